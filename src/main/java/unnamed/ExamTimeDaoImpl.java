/*
 * Room DAO implementation for exam_time_table. insert writes one row through a prepared insertion
 * adapter, getExamTime reads the newest row for a bank, and deleteByBank removes a bank's rows
 * with one shared delete statement. All three are blocking calls that run on the calling thread;
 * ExamTimeStore runs them on Dispatchers.IO.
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

import com.jallenia.drivingtest.db.table.ExamTimeEntity;

import java.util.Collections;
import java.util.List;

public final class ExamTimeDaoImpl implements ExamTimeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ExamTimeEntity> __insertionAdapterOfExamTimeEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByBank;

  public ExamTimeDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExamTimeEntity = new EntityInsertionAdapter<ExamTimeEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new row id; with OR ABORT, a
        // constraint violation throws.
        return "INSERT OR ABORT INTO `exam_time_table` (`question_bank_id`,`time`,`id`) VALUES (?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExamTimeEntity value) {
        // Indexes 1 to 3 follow the column order of the INSERT above.
        stmt.bindString(1, value.getQuestionBankId());
        stmt.bindLong(2, value.getTime());
        stmt.bindLong(3, value.getId());
      }
    };
    // One compiled DELETE is kept and reused; deleteByBank acquires and releases it around each
    // use.
    this.__preparedStmtOfDeleteByBank = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM exam_time_table WHERE question_bank_id = ?";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(ExamTimeEntity entity) {
    // Throws if called from inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    // The insert commits only if setTransactionSuccessful is reached; on an exception,
    // endTransaction rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfExamTimeEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ExamTimeEntity getExamTime(String bankId) {
    final String _sql = "SELECT * FROM exam_time_table WHERE question_bank_id = ? ORDER BY id DESC LIMIT 1";
    // Takes a pooled query holder with one argument slot; the finally block returns it to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, bankId);
    __db.assertNotSuspendingTransaction();
    // The false and null arguments mean the cursor is not copied and has no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQuestionBankId = CursorUtil.getColumnIndexOrThrow(_cursor, "question_bank_id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final ExamTimeEntity _result;
      // Only the first row is read; ORDER BY id DESC makes it the newest.
      if (_cursor.moveToFirst()) {
        final String _tmpQuestionBankId;
        _tmpQuestionBankId = _cursor.getString(_cursorIndexOfQuestionBankId);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        // The constructor takes the bank id and time; the id is set afterwards.
        _result = new ExamTimeEntity(_tmpQuestionBankId,_tmpTime);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
      } else {
        // A bank with no saved time gives null.
        _result = null;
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
    // The bank id is bound before the transaction starts; the statement is released in finally
    // even if the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByBank.acquire();
    _stmt.bindString(1, bankId);
    __db.beginTransaction();
    try {
      // The count of deleted rows is ignored; no matching rows is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByBank.release(_stmt);
    }
  }
}
