/*
 * Implements QuestionBankDao on a RoomDatabase. Inserts go through insertion adapters, deletes go
 * through reusable shared statements, and reads build a one-off query and map the first cursor row
 * by hand. Each write runs in its own transaction. Every method first calls
 * assertNotSuspendingTransaction, which rejects a call made inside a coroutine-based transaction.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jallenia.drivingtest.db.table.AnswerProgressEntity;
import com.jallenia.drivingtest.db.table.UnlockSkillsEntity;

import java.util.Collections;
import java.util.List;

public final class QuestionBankDaoImpl2 implements QuestionBankDao {
  private final RoomDatabase __db;

  /**
   * One adapter per table is reused for every insert, binding and running its INSERT.
   */
  private final EntityInsertionAdapter<AnswerProgressEntity> __insertionAdapterOfAnswerProgressEntity;

  private final EntityInsertionAdapter<UnlockSkillsEntity> __insertionAdapterOfUnlockSkillsEntity;

  /**
   * Shared statements are reused between calls by taking them with acquire and handing them back
   * with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteProgress;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllProgress;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUnlockSkills;

  /**
   * Creates each adapter and delete statement once per DAO instance.
   */
  public QuestionBankDaoImpl2(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAnswerProgressEntity = new EntityInsertionAdapter<AnswerProgressEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound 0 into NULL, so an entity still holding id 0 does not insert the
        // literal 0. Any other id is inserted as given, and a clash aborts the statement.
        return "INSERT OR ABORT INTO `answer_progress_table` (`question_bank_id`,`sbjId`,`id`) VALUES (?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AnswerProgressEntity value) {
        // Bind positions 1 to 3 follow the column order in createQuery; changing that order means
        // changing these indexes.
        stmt.bindString(1, value.getQuestionBankId());
        stmt.bindLong(2, value.getSbjId());
        stmt.bindLong(3, value.getId());
      }
    };
    this.__insertionAdapterOfUnlockSkillsEntity = new EntityInsertionAdapter<UnlockSkillsEntity>(__db) {
      @Override
      public String createQuery() {
        // Same shape as the progress insert: an id of 0 goes in as NULL.
        return "INSERT OR ABORT INTO `unlock_skills_table` (`question_bank_id`,`sbjId`,`id`) VALUES (?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnlockSkillsEntity value) {
        stmt.bindString(1, value.getQuestionBankId());
        stmt.bindLong(2, value.getSbjId());
        stmt.bindLong(3, value.getId());
      }
    };
    this.__preparedStmtOfDeleteProgress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM answer_progress_table WHERE question_bank_id = ?";
      }
    };
    this.__preparedStmtOfDeleteAllProgress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM answer_progress_table";
      }
    };
    this.__preparedStmtOfDeleteAllUnlockSkills = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM unlock_skills_table";
      }
    };
  }

  /**
   * Every column is bound and read as a string or an integer, so no converter classes are listed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertProgress(AnswerProgressEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAnswerProgressEntity.insert(entity);
      // endTransaction rolls back unless this ran, so an exception from insert, such as an id
      // clash under OR ABORT, leaves nothing inserted.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public AnswerProgressEntity getProgress(String bankId) {
    final String _sql = "SELECT * FROM answer_progress_table WHERE question_bank_id = ? ORDER BY id DESC LIMIT 1";
    // A query object with one bind slot; the finally block releases it after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, bankId);
    __db.assertNotSuspendingTransaction();
    // The cursor is closed in finally whether the mapping succeeds or throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name, so a renamed or missing column throws here instead of
      // reading the wrong column.
      final int _cursorIndexOfQuestionBankId = CursorUtil.getColumnIndexOrThrow(_cursor, "question_bank_id");
      final int _cursorIndexOfSbjId = CursorUtil.getColumnIndexOrThrow(_cursor, "sbjId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final AnswerProgressEntity _result;
      // Only the first row is read; with the SQL's ORDER BY id DESC LIMIT 1 that is the highest-id
      // row, and an empty result gives null.
      if (_cursor.moveToFirst()) {
        final String _tmpQuestionBankId;
        _tmpQuestionBankId = _cursor.getString(_cursorIndexOfQuestionBankId);
        final int _tmpSbjId;
        _tmpSbjId = _cursor.getInt(_cursorIndexOfSbjId);
        // id is not a constructor parameter, so it is set after construction.
        _result = new AnswerProgressEntity(_tmpQuestionBankId,_tmpSbjId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteProgress(String bankId) {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally, so the shared statement goes back
    // even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProgress.acquire();
    _stmt.bindString(1, bankId);
    __db.beginTransaction();
    try {
      // Deletes every progress row of the bank; a bank with no rows deletes nothing and does not
      // fail.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteProgress.release(_stmt);
    }
  }

  @Override
  public void deleteAllProgress() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllProgress.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllProgress.release(_stmt);
    }
  }

  @Override
  public void insertUnlockSkills(UnlockSkillsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUnlockSkillsEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public UnlockSkillsEntity getUnlockSkills(String bankId, int sbjId) {
    final String _sql = "SELECT * FROM unlock_skills_table WHERE question_bank_id = ? AND sbjId = ? LIMIT 1";
    // Two bind slots: the bank id, then sbjId bound as a long.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindString(1, bankId);
    _statement.bindLong(2, sbjId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQuestionBankId = CursorUtil.getColumnIndexOrThrow(_cursor, "question_bank_id");
      final int _cursorIndexOfSbjId = CursorUtil.getColumnIndexOrThrow(_cursor, "sbjId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final UnlockSkillsEntity _result;
      // The SQL has no ORDER BY, so when several rows match, this is whichever row the database
      // returns first.
      if (_cursor.moveToFirst()) {
        final String _tmpQuestionBankId;
        _tmpQuestionBankId = _cursor.getString(_cursorIndexOfQuestionBankId);
        final int _tmpSbjId;
        _tmpSbjId = _cursor.getInt(_cursorIndexOfSbjId);
        _result = new UnlockSkillsEntity(_tmpQuestionBankId,_tmpSbjId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAllUnlockSkills() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUnlockSkills.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllUnlockSkills.release(_stmt);
    }
  }
}
