/*
 * Stores and queries answer records in the user_question_bank table through Room, one row per
 * answer with its bank id, subject, car type, chosen answer, result and id. The constructor builds
 * the insert adapter and the three delete statements once against the shared database. Each write
 * checks that the caller is not inside a suspending transaction, runs in a transaction and then
 * gives back its shared statement. Each read acquires a pooled query and binds it. It then reads
 * the cursor and, in finally, closes the cursor and releases the query, even when reading throws.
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

import com.jallenia.drivingtest.db.table.UserQuestionBankEntity;

import java.util.Collections;
import java.util.List;

public final class UserQuestionBankDaoImpl implements UserQuestionBankDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserQuestionBankEntity> __insertionAdapterOfUserQuestionBankEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByBank;

  private final SharedSQLiteStatement __preparedStmtOfDeleteWrong;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserQuestionBankDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserQuestionBankEntity = new EntityInsertionAdapter<UserQuestionBankEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite picks the key itself: an entity with
        // id 0 gets a new key, while one with id 7 is written as 7. With OR ABORT, a row that
        // breaks a constraint, such as an id already taken, makes the insert throw.
        return "INSERT OR ABORT INTO `user_question_bank` (`question_bank_id`,`sbjId`,`carType`,`select_answer`,`answer_result`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserQuestionBankEntity value) {
        // bindString rejects null with an exception, so the question bank id must be set before
        // insert.
        stmt.bindString(1, value.getQuestionBankId());
        stmt.bindLong(2, value.getSbjId());
        stmt.bindLong(3, value.getCarType());
        // A null chosen answer is stored as SQL NULL rather than a number, and findByQuestion
        // reads it back as null.
        if (value.getSelectAnswer() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getSelectAnswer());
        }
        stmt.bindLong(5, value.getAnswerResult());
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfDeleteByBank = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM user_question_bank WHERE question_bank_id = ?";
      }
    };
    this.__preparedStmtOfDeleteWrong = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows of the given car type whose answer_result equals 1 are removed; bank id and
        // subject are not checked, so this spans every bank.
        return "DELETE FROM user_question_bank WHERE carType = ? AND answer_result = 1";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM user_question_bank";
      }
    };
  }

  /**
   * No type converters are needed, since every column binds as a plain string, integer or null.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(UserQuestionBankEntity entity) {
    __db.assertNotSuspendingTransaction();
    // endTransaction in finally rolls the insert back unless setTransactionSuccessful was reached,
    // so a failed insert leaves no row.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserQuestionBankEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public UserQuestionBankEntity findByQuestion(String bankId, int sbjId) {
    // Several rows can exist for one question; ORDER BY id DESC LIMIT 1 keeps the highest id, so
    // rows with ids 3 and 9 for bank A, subject 2 give row 9.
    final String _sql = "SELECT * FROM user_question_bank WHERE question_bank_id = ? AND sbjId = ? ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindString(1, bankId);
    _statement.bindLong(2, sbjId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name; a column missing from the result throws instead of reading
      // the wrong field.
      final int _cursorIndexOfQuestionBankId = CursorUtil.getColumnIndexOrThrow(_cursor, "question_bank_id");
      final int _cursorIndexOfSbjId = CursorUtil.getColumnIndexOrThrow(_cursor, "sbjId");
      final int _cursorIndexOfCarType = CursorUtil.getColumnIndexOrThrow(_cursor, "carType");
      final int _cursorIndexOfSelectAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "select_answer");
      final int _cursorIndexOfAnswerResult = CursorUtil.getColumnIndexOrThrow(_cursor, "answer_result");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final UserQuestionBankEntity _result;
      // No matching row gives null, not an exception.
      if (_cursor.moveToFirst()) {
        final String _tmpQuestionBankId;
        _tmpQuestionBankId = _cursor.getString(_cursorIndexOfQuestionBankId);
        final int _tmpSbjId;
        _tmpSbjId = _cursor.getInt(_cursorIndexOfSbjId);
        final int _tmpCarType;
        _tmpCarType = _cursor.getInt(_cursorIndexOfCarType);
        final Integer _tmpSelectAnswer;
        if (_cursor.isNull(_cursorIndexOfSelectAnswer)) {
          _tmpSelectAnswer = null;
        } else {
          _tmpSelectAnswer = _cursor.getInt(_cursorIndexOfSelectAnswer);
        }
        final int _tmpAnswerResult;
        _tmpAnswerResult = _cursor.getInt(_cursorIndexOfAnswerResult);
        // The id is not a constructor argument, so it is set after construction, read as a 32-bit
        // int.
        _result = new UserQuestionBankEntity(_tmpQuestionBankId,_tmpSbjId,_tmpCarType,_tmpSelectAnswer,_tmpAnswerResult);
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
  public int countByBank(String bankId) {
    final String _sql = "SELECT COUNT(*) FROM user_question_bank WHERE question_bank_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, bankId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields one row even for a bank with no rows, so 0 normally comes from the query
      // itself and this branch only covers an empty cursor.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countByResult(String bankId, int answerResult) {
    final String _sql = "SELECT COUNT(*) FROM user_question_bank WHERE question_bank_id = ? AND answer_result = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindString(1, bankId);
    _statement.bindLong(2, answerResult);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteByBank(String bankId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound before the transaction opens and released in finally after
    // endTransaction, so the next call can reuse it even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByBank.acquire();
    _stmt.bindString(1, bankId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByBank.release(_stmt);
    }
  }

  @Override
  public void deleteWrong(int carType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWrong.acquire();
    _stmt.bindLong(1, carType);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteWrong.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
