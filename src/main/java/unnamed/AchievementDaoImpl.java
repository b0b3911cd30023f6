/*
 * Implements AchievementDao over a RoomDatabase with prepared statements. The constructor builds
 * the insert adapter and the shared delete statement once. insert and deleteAll run inside a
 * transaction, and queryAchievements maps cursor rows back to entities. Every statement and cursor
 * is released in a finally block.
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

import com.jallenia.drivingtest.db.table.AchievementEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AchievementDaoImpl implements AchievementDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AchievementEntity> __insertionAdapterOfAchievementEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AchievementDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAchievementEntity = new EntityInsertionAdapter<AchievementEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a conflicting row fail the insert with an exception; nullif turns an id
        // of 0 into NULL so SQLite assigns a new id.
        return "INSERT OR ABORT INTO `achievement_table` (`question_bank_id`,`total`,`correct_count`,`error_count`,`time`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AchievementEntity value) {
        // Placeholders bind in column order: bank id, total, correct, error, time, then id.
        stmt.bindString(1, value.getQuestionBankId());
        stmt.bindLong(2, value.getTotal());
        stmt.bindLong(3, value.getCorrectCount());
        stmt.bindLong(4, value.getErrorCount());
        stmt.bindLong(5, value.getTime());
        stmt.bindLong(6, value.getId());
      }
    };
    // One compiled DELETE reused across calls, acquired and released around each use.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM achievement_table";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed for this entity.
    return Collections.emptyList();
  }

  @Override
  public void insert(AchievementEntity entity) {
    // Throws if the calling thread is inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAchievementEntity.insert(entity);
      // Marked successful only when the insert did not throw, so endTransaction commits or rolls
      // back accordingly.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AchievementEntity> queryAchievements(String bankId, int count) {
    final String _sql = "SELECT * FROM achievement_table WHERE question_bank_id = ? ORDER BY id DESC LIMIT ?";
    // Pooled query with two bind slots: bank id and row limit.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindString(1, bankId);
    _statement.bindLong(2, count);
    __db.assertNotSuspendingTransaction();
    // No cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are resolved once before the loop; a missing column throws.
      final int _cursorIndexOfQuestionBankId = CursorUtil.getColumnIndexOrThrow(_cursor, "question_bank_id");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfCorrectCount = CursorUtil.getColumnIndexOrThrow(_cursor, "correct_count");
      final int _cursorIndexOfErrorCount = CursorUtil.getColumnIndexOrThrow(_cursor, "error_count");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<AchievementEntity> _result = new ArrayList<AchievementEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AchievementEntity _item;
        final String _tmpQuestionBankId;
        _tmpQuestionBankId = _cursor.getString(_cursorIndexOfQuestionBankId);
        final int _tmpTotal;
        _tmpTotal = _cursor.getInt(_cursorIndexOfTotal);
        final int _tmpCorrectCount;
        _tmpCorrectCount = _cursor.getInt(_cursorIndexOfCorrectCount);
        final int _tmpErrorCount;
        _tmpErrorCount = _cursor.getInt(_cursorIndexOfErrorCount);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        // The constructor takes no id, so it is set afterwards from its own column.
        _item = new AchievementEntity(_tmpQuestionBankId,_tmpTotal,_tmpCorrectCount,_tmpErrorCount,_tmpTime);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to the pool even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The deleted row count is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends so the next deleteAll can reuse it.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
