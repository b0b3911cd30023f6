/*
 * Room-style data access over the area table that turns query rows into CityEntity objects. Each
 * query method runs the same steps in order: it acquires a pooled RoomSQLiteQuery, binds any
 * parameters, checks that no suspending transaction is open, and runs the query on the shared
 * RoomDatabase. It then resolves column indexes by name and maps the rows. A finally block closes
 * the cursor and releases the statement. Three reads are offered: a keyword search, a full listing
 * that skips level 0 rows, and a single-row lookup that returns null when nothing matches.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.jallenia.drivingtest.db.table.CityEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class UnlockSkillsDaoImpl implements UnlockSkillsDao {
    /**
     * Database every query runs against; set once by the constructor and never replaced.
     */
    private final RoomDatabase __db;

    public UnlockSkillsDaoImpl(RoomDatabase database) {
        __db = database;
    }

    /**
     * No type converters are needed because each mapped column is read as a plain int or String;
     * Collections.emptyList is immutable.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Returns the area rows whose name contains the keyword anywhere and whose level is not 0,
     * highest id first. The list is empty, not null, when nothing matches.
     */
    @Override
    public List<CityEntity> searchCitiesByName(String keyword) {
        // The SQL concatenation wraps the bound value in % wildcards, so callers pass the bare
        // keyword: "ab" becomes %ab% and matches a name such as "cabin". A % or _ inside the
        // keyword still acts as a LIKE wildcard.
        final String sql = "SELECT * FROM area where name LIKE '%' || ? || '%' and level!=0 order by id DESC";
        // Takes a statement sized for one argument from Room's pool; the finally block below must
        // release it after use.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);

        // bind the keyword param
        if (keyword == null) {
            // A null keyword binds SQL NULL, and '%' || NULL || '%' is NULL, so LIKE matches no
            // row and an empty list comes back.
            statement.bindNull(1);
        } else {
            statement.bindString(1, keyword);
        }

        // Room check that throws if a suspending transaction is active, run before this blocking
        // query.
        __db.assertNotSuspendingTransaction();
        // The false flag asks Room not to copy the cursor into memory, and null means no
        // cancellation signal; the cursor stays open until the finally block.
        final Cursor cursor = DBUtil.query(__db, statement, false, null);
        try {
            // Indexes are resolved by column name once, before the loop, so the column order of
            // SELECT * does not matter; a missing column throws instead of reading the wrong data.
            final int idxId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int idxParentId = CursorUtil.getColumnIndexOrThrow(cursor, "parent_id");
            final int idxCode = CursorUtil.getColumnIndexOrThrow(cursor, "code");
            final int idxLevel = CursorUtil.getColumnIndexOrThrow(cursor, "level");
            final int idxName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int idxFirstLetter = CursorUtil.getColumnIndexOrThrow(cursor, "first_letter");
            final int idxCreateTime = CursorUtil.getColumnIndexOrThrow(cursor, "create_time");
            final int idxUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "update_time");

            // getCount pre-sizes the list to the row count so adding rows does not grow the
            // backing array.
            List<CityEntity> result = new ArrayList<>(cursor.getCount());
            // The cursor starts before the first row, so each pass reads exactly one row and the
            // loop ends after the last.
            while (cursor.moveToNext()) {
                final int item_id = cursor.getInt(idxId);
                final int item_parent_id = cursor.getInt(idxParentId);
                // Text columns are checked with isNull first so SQL NULL maps to a Java null; the
                // int columns id, parent_id and level are read without that check.
                String item_code = null;
                if (cursor.isNull(idxCode)) item_code = null;
                else item_code = cursor.getString(idxCode);
                final int item_level = cursor.getInt(idxLevel);
                String item_name = null;
                if (cursor.isNull(idxName)) item_name = null;
                else item_name = cursor.getString(idxName);
                String item_first_letter = null;
                if (cursor.isNull(idxFirstLetter)) item_first_letter = null;
                else item_first_letter = cursor.getString(idxFirstLetter);
                String item_create_time = null;
                if (cursor.isNull(idxCreateTime)) item_create_time = null;
                else item_create_time = cursor.getString(idxCreateTime);
                String item_update_time = null;
                if (cursor.isNull(idxUpdateTime)) item_update_time = null;
                else item_update_time = cursor.getString(idxUpdateTime);

                // Values go into CityEntity in the same order the columns were resolved above.
                result.add(new CityEntity(item_id, item_parent_id, item_code, item_level, item_name, item_first_letter, item_create_time, item_update_time));
            }
            return result;
        } finally {
            // The cursor is closed and the statement returned to Room's pool even when mapping
            // throws, so neither stays held.
            cursor.close();
            statement.release();
        }
    }

    /**
     * Lists the area rows whose level is not 0. There are no parameters and no ORDER BY, so rows
     * arrive in whatever order SQLite returns them.
     */
    @Override
    public List<CityEntity> getAllCities() {
        // Columns are listed with aliases that equal the names looked up below, so
        // getColumnIndexOrThrow finds each one.
        final String sql = "SELECT `area`.`id` AS `id`, `area`.`parent_id` AS `parent_id`, `area`.`code` AS `code`, `area`.`level` AS `level`, `area`.`name` AS `name`, `area`.`first_letter` AS `first_letter`, `area`.`create_time` AS `create_time`, `area`.`update_time` AS `update_time` FROM area where level!=0";
        // Zero arguments, since this SQL has no placeholders.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(__db, statement, false, null);
        try {
            final int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(cursor, "parent_id");
            final int cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(cursor, "code");
            final int cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(cursor, "level");
            final int cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int cursorIndexOfFirstLetter = CursorUtil.getColumnIndexOrThrow(cursor, "first_letter");
            final int cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(cursor, "create_time");
            final int cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "update_time");
            final List<CityEntity> result = new ArrayList<CityEntity>(cursor.getCount());
            // Same per-row mapping as searchCitiesByName: the int columns are read directly, and
            // the text columns go through an isNull check first.
            while (cursor.moveToNext()) {
                final CityEntity item;
                final int _tmpId;
                _tmpId = cursor.getInt(cursorIndexOfId);
                final int _tmpParentId;
                _tmpParentId = cursor.getInt(cursorIndexOfParentId);
                final String _tmpCode;
                if (cursor.isNull(cursorIndexOfCode)) {
                    _tmpCode = null;
                } else {
                    _tmpCode = cursor.getString(cursorIndexOfCode);
                }
                final int _tmpLevel;
                _tmpLevel = cursor.getInt(cursorIndexOfLevel);
                final String _tmpName;
                if (cursor.isNull(cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = cursor.getString(cursorIndexOfName);
                }
                final String _tmpFirstLetter;
                if (cursor.isNull(cursorIndexOfFirstLetter)) {
                    _tmpFirstLetter = null;
                } else {
                    _tmpFirstLetter = cursor.getString(cursorIndexOfFirstLetter);
                }
                final String _tmpCreateTime;
                if (cursor.isNull(cursorIndexOfCreateTime)) {
                    _tmpCreateTime = null;
                } else {
                    _tmpCreateTime = cursor.getString(cursorIndexOfCreateTime);
                }
                final String _tmpUpdateTime;
                if (cursor.isNull(cursorIndexOfUpdateTime)) {
                    _tmpUpdateTime = null;
                } else {
                    _tmpUpdateTime = cursor.getString(cursorIndexOfUpdateTime);
                }
                item = new CityEntity(_tmpId, _tmpParentId, _tmpCode, _tmpLevel, _tmpName, _tmpFirstLetter, _tmpCreateTime, _tmpUpdateTime);
                result.add(item);
            }
            // When no row qualifies, the loop never runs and an empty list is returned, never
            // null.
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Returns the single matching row with the highest id, or null when no row matches; q1 is
     * matched as a substring of code and q2 as an exact name.
     */
    @Override
    public CityEntity findCityByName(String q1, String q2) {
        // order by id DESC combined with limit 1 keeps only the top-id row among the matches.
        final String sql = "SELECT * FROM area where code LIKE '%' || ? || '%'  or name=? and level!=0 order by id DESC limit 1";
        // Two placeholders: index 1 takes q1 for the code pattern and index 2 takes q2 for the
        // name, bound in that order.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 2);
        if (q1 == null) {
            // A null q1 makes the LIKE pattern NULL, so the code test never matches and only the
            // name comparison can select a row.
            statement.bindNull(1);
        } else {
            statement.bindString(1, q1);
        }
        if (q2 == null) {
            // A null q2 makes name=? evaluate to NULL, so only a code match can return a row.
            statement.bindNull(2);
        } else {
            statement.bindString(2, q2);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(__db, statement, false, null);
        try {
            final int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(cursor, "parent_id");
            final int cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(cursor, "code");
            final int cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(cursor, "level");
            final int cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int cursorIndexOfFirstLetter = CursorUtil.getColumnIndexOrThrow(cursor, "first_letter");
            final int cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(cursor, "create_time");
            final int cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "update_time");
            final CityEntity result;
            // moveToFirst returns false on an empty cursor, which leads to the null result;
            // because of limit 1, at most one row is ever read.
            if (cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = cursor.getInt(cursorIndexOfId);
                final int _tmpParentId;
                _tmpParentId = cursor.getInt(cursorIndexOfParentId);
                final String _tmpCode;
                if (cursor.isNull(cursorIndexOfCode)) {
                    _tmpCode = null;
                } else {
                    _tmpCode = cursor.getString(cursorIndexOfCode);
                }
                final int _tmpLevel;
                _tmpLevel = cursor.getInt(cursorIndexOfLevel);
                final String _tmpName;
                if (cursor.isNull(cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = cursor.getString(cursorIndexOfName);
                }
                final String _tmpFirstLetter;
                if (cursor.isNull(cursorIndexOfFirstLetter)) {
                    _tmpFirstLetter = null;
                } else {
                    _tmpFirstLetter = cursor.getString(cursorIndexOfFirstLetter);
                }
                final String _tmpCreateTime;
                if (cursor.isNull(cursorIndexOfCreateTime)) {
                    _tmpCreateTime = null;
                } else {
                    _tmpCreateTime = cursor.getString(cursorIndexOfCreateTime);
                }
                final String _tmpUpdateTime;
                if (cursor.isNull(cursorIndexOfUpdateTime)) {
                    _tmpUpdateTime = null;
                } else {
                    _tmpUpdateTime = cursor.getString(cursorIndexOfUpdateTime);
                }
                result = new CityEntity(_tmpId, _tmpParentId, _tmpCode, _tmpLevel, _tmpName, _tmpFirstLetter, _tmpCreateTime, _tmpUpdateTime);
            } else {
                result = null;
            }
            return result;
        } finally {
            // The cursor and the statement are cleaned up on both the found path and the null
            // path, and also when mapping throws.
            cursor.close();
            statement.release();
        }
    }
}
