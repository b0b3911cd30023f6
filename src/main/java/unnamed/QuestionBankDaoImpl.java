/*
 * Stores and reads driving-test question rows in the SQLite table questions_bank_all through Room,
 * turning each row into a QuestionBankEntity and back. Writes go through insert, which opens a
 * transaction and lets an insertion adapter bind all 42 entity fields into one INSERT OR REPLACE
 * statement per entity. Reads acquire a pooled RoomSQLiteQuery, bind arguments in placeholder
 * order, run it with DBUtil.query, find columns by name, and build entities field by field. Each
 * read then closes the cursor and releases the query in a finally block. The database handle, the
 * adapter and the shared delete statements are created once in the constructor and reused by every
 * call.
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

import com.jallenia.drivingtest.db.table.QuestionBankEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements AnswerProgressDao over the single table questions_bank_all. Every public method runs
 * its SQL synchronously on the calling thread and returns only after the cursor is fully read or
 * the write has committed. The methods share no mutable Java state beyond the statements held in
 * the final fields, so calls do not depend on each other's order. Reads also never start a
 * transaction of their own.
 */
public final class QuestionBankDaoImpl implements AnswerProgressDao {

    /**
     * Database handle that every query, transaction and shared statement in this class goes
     * through. Each method calls assertNotSuspendingTransaction on it before doing any work, and
     * the writes begin and end their transactions on this same object.
     */
    private final RoomDatabase __db;

    /**
     * Reusable writer that turns one QuestionBankEntity into a bound INSERT OR REPLACE statement.
     * Its SQL text and its bind method must agree on the position of every one of the 42 columns.
     * Only insert uses it, and always inside a transaction.
     */
    private final EntityInsertionAdapter<QuestionBankEntity> __insertionAdapterOfQuestionBankEntity;

    /**
     * Builds the insertion adapter and the three delete statements, each tied to the given
     * database. No SQL runs here: each object only supplies its SQL through createQuery, and Room
     * compiles it when the statement is first acquired. The three delete fields are declared at
     * the bottom of the class, and Java allows that because they are assigned here before any
     * method can use them.
     */
    public QuestionBankDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Anonymous adapter whose two overrides give the SQL text and the per-entity binding.
        // EntityInsertionAdapter calls bind once for each entity before it executes the statement.
        this.__insertionAdapterOfQuestionBankEntity = new EntityInsertionAdapter<QuestionBankEntity>(__db) {
            @Override
            public String createQuery() {
                // Lists the 42 columns in the exact order used by the bind indices below, so slot
                // 1 is id and slot 42 is difficulty_star. OR REPLACE means that a new row clashing
                // with an existing row on a primary key or unique constraint deletes the old row
                // and writes the new one, so calling insert again with the same entity does not
                // fail. Adding a column requires a new name here, a new ? and a matching bind call
                // with the next index.
                return "INSERT OR REPLACE INTO `questions_bank_all` (`id`,`qid`,`is_memory`,`external_qid`,`category_id`,`category_name`,`city_id`,`city_province`,`subject`,`question_type`,`stem`,`an_one`,`an_two`,`an_three`,`an_four`,`right_key`,`picturt_video_url`,`stem_voice`,`analysis`,`error_rate`,`skill`,`skill_voice`,`skill_kword`,`skill_gif`,`skill_sort`,`chapter`,`chapter_sort`,`is_xingui`,`is_secretPaper`,`is_choice`,`is_zhenxuan`,`is_three_force`,`zhenxuan_sort`,`high_exam`,`new_or_falliblerefine`,`picturt_size`,`create_time`,`delete_time`,`update_time`,`special_sort`,`special_type`,`difficulty_star`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, QuestionBankEntity value) {
                // Slots 1 and 2 take id and qid with no null test, because the read methods
                // rebuild both as primitive int values.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getQid());
                // is_memory is nullable, so the column can hold NULL as well as a number. For
                // example, a null value calls bindNull(3), while a value of 1 calls bindLong(3,
                // 1), and the reading code turns those back into null and 1.
                if (value.is_memory() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.is_memory());
                }
                // external_qid follows the same nullable integer rule in slot 4, so a missing
                // external id is stored as NULL and not as 0.
                if (value.getExternal_qid() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getExternal_qid());
                }
                // category_id goes into slot 5 with no null check. The queries filter on this
                // column, so every stored row carries a concrete value here.
                stmt.bindLong(5, value.getCategory_id());
                // category_name is text in slot 6. A null name becomes SQL NULL, while an empty
                // string is stored as an empty text value, so the two stay distinct when read
                // back.
                if (value.getCategory_name() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCategory_name());
                }
                // city_id goes into slot 7 with no null check. This is the column that
                // deleteByCityId and the city-filtered queries compare against.
                stmt.bindLong(7, value.getCity_id());
                // city_province is nullable text in slot 8 and follows the same null-or-string
                // rule as category_name.
                if (value.getCity_province() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getCity_province());
                }
                // subject is a nullable Integer in slot 9. getBySubjectAndCity and
                // countBySubjectAndCity compare it with an int, so a row stored with NULL here
                // never matches those filters.
                if (value.getSubject() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.getSubject());
                }
                // question_type goes into slot 10 as a nullable integer code. It is stored exactly
                // as given, with no checking of its range.
                if (value.getQuestion_type() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getQuestion_type());
                }
                // Slots 11 to 15 hold the question stem and the four answer texts an_one to
                // an_four. Each is stored verbatim or as NULL, so a question with only two answers
                // can leave an_three and an_four empty.
                if (value.getStem() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getStem());
                }
                if (value.getAn_one() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getAn_one());
                }
                if (value.getAn_two() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getAn_two());
                }
                if (value.getAn_three() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getAn_three());
                }
                if (value.getAn_four() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getAn_four());
                }
                // right_key is stored as text in slot 16, so its content is kept exactly as the
                // entity holds it and is never parsed here.
                if (value.getRight_key() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getRight_key());
                }
                // Slots 17 and 18 hold the picture-or-video reference and the stem audio reference
                // as plain text. Nothing here checks whether they point anywhere.
                if (value.getPicturt_video_url() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getPicturt_video_url());
                }
                if (value.getStem_voice() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getStem_voice());
                }
                // analysis is free text in slot 19 and follows the same null-to-NULL rule as the
                // other strings.
                if (value.getAnalysis() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getAnalysis());
                }
                // error_rate is the only real-number column and is bound with bindDouble in slot
                // 20. The getter's value is widened to double on the way in, and every float
                // converts to double exactly, so for example 0.25f is stored as exactly 0.25.
                if (value.getError_rate() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindDouble(20, value.getError_rate());
                }
                // Slots 21 to 24 hold four skill-related texts: skill, skill_voice, skill_kword
                // and skill_gif. Each is optional on its own, so any mix of NULL and text can be
                // stored.
                if (value.getSkill() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getSkill());
                }
                if (value.getSkill_voice() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getSkill_voice());
                }
                if (value.getSkill_kword() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getSkill_kword());
                }
                if (value.getSkill_gif() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getSkill_gif());
                }
                // skill_sort is a nullable integer in slot 25. It is kept apart from the text
                // fields because sorting on it in SQL compares numbers, not strings.
                if (value.getSkill_sort() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindLong(25, value.getSkill_sort());
                }
                // chapter text goes into slot 26 and its numeric chapter_sort into slot 27. Both
                // are nullable and independent of each other.
                if (value.getChapter() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getChapter());
                }
                if (value.getChapter_sort() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindLong(27, value.getChapter_sort());
                }
                // Slots 28 to 32 hold five is_* flags as nullable integers, not booleans. Any
                // integer is stored unchanged, but the three-force queries and the three-force
                // delete test is_three_force = 1, so only a value of exactly 1 in slot 32 puts a
                // row into that set. A 2 or a NULL leaves it out.
                if (value.is_xingui() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindLong(28, value.is_xingui());
                }
                if (value.is_secretPaper() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindLong(29, value.is_secretPaper());
                }
                if (value.is_choice() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindLong(30, value.is_choice());
                }
                if (value.is_zhenxuan() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindLong(31, value.is_zhenxuan());
                }
                // is_three_force in slot 32 is the flag that getThreeForceQuestions,
                // countThreeForce and the three-force delete statement all filter on.
                if (value.is_three_force() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindLong(32, value.is_three_force());
                }
                // Slots 33 to 35 hold zhenxuan_sort, high_exam and new_or_falliblerefine as
                // nullable integers, each bound with bindLong when present.
                if (value.getZhenxuan_sort() == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindLong(33, value.getZhenxuan_sort());
                }
                if (value.getHigh_exam() == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindLong(34, value.getHigh_exam());
                }
                if (value.getNew_or_falliblerefine() == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindLong(35, value.getNew_or_falliblerefine());
                }
                // picturt_size is stored as text in slot 36 rather than as numbers, so any size
                // format the entity carries passes through unchanged.
                if (value.getPicturt_size() == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindString(36, value.getPicturt_size());
                }
                // The three time fields in slots 37 to 39 are strings. Any ordering or comparison
                // done on them in SQL would therefore be textual, not chronological, unless the
                // strings share one fixed-width format.
                if (value.getCreate_time() == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindString(37, value.getCreate_time());
                }
                if (value.getDelete_time() == null) {
                    stmt.bindNull(38);
                } else {
                    stmt.bindString(38, value.getDelete_time());
                }
                if (value.getUpdate_time() == null) {
                    stmt.bindNull(39);
                } else {
                    stmt.bindString(39, value.getUpdate_time());
                }
                // special_sort is a nullable integer in slot 40, and special_type is nullable text
                // in slot 41.
                if (value.getSpecial_sort() == null) {
                    stmt.bindNull(40);
                } else {
                    stmt.bindLong(40, value.getSpecial_sort());
                }
                if (value.getSpecial_type() == null) {
                    stmt.bindNull(41);
                } else {
                    stmt.bindString(41, value.getSpecial_type());
                }
                // difficulty_star takes the last placeholder, 42. The count of bind calls must
                // equal the count of ? marks in createQuery, or the statement would have an
                // unbound slot or an out-of-range index.
                if (value.getDifficulty_star() == null) {
                    stmt.bindNull(42);
                } else {
                    stmt.bindLong(42, value.getDifficulty_star());
                }
            }
        };
        // Shared statement that would remove every row of the table. It takes no arguments, so it
        // needs no binding between acquire and release.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM questions_bank_all";
            }
        };
        // Shared statement that removes exactly the rows whose is_three_force equals 1. These are
        // the same rows that getThreeForceQuestions returns and that countThreeForce counts.
        this.__preparedStmtOfDeleteThreeForce = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM questions_bank_all WHERE is_three_force = 1 ";
            }
        };
        // Shared statement with one placeholder for the city. deleteByCityId binds it to an int,
        // acquires it before the transaction and releases it afterwards.
        this.__preparedStmtOfDeleteByCityId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM questions_bank_all WHERE city_id=?";
            }
        };
    }

    /**
     * Returns an empty list, which tells Room that this DAO needs no type converters. Every entity
     * field maps directly to an SQLite integer, real or text value.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Returns up to count rows that match the city, the category and the subject, in random order.
     * For example, with 50 matching rows and count 20 it returns 20 distinct rows, and with 10
     * matching rows and count 20 it returns all 10. Each call draws a fresh order, so two calls
     * can return different sets.
     */
    @Override
    public List<QuestionBankEntity> getRandomQuestions(String city, String category, int subject, int count) {
        // ORDER BY RANDOM() shuffles the matching rows inside SQLite before LIMIT cuts them down,
        // so the sample is taken in the database rather than in Java. A count of 0 yields an empty
        // list. In SQLite a negative LIMIT means no bound, so a negative count returns every
        // match.
        final String sql = "SELECT * FROM questions_bank_all where city_id = ? and category_id = ?  and subject=? order by  RANDOM()  limit ?";
        // Takes a query from Room's shared pool, sized for four arguments. The same object must be
        // handed back with release in the finally block, and it must not be used after that.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 4);
        // Placeholder indices are one-based, so the first ? in the SQL is index 1.
        int _argIndex = 1;
        
        // A null city binds SQL NULL. Because city_id = NULL is never true in SQL, no row matches
        // and the method returns an empty list rather than ignoring the filter.
        if (city == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, city);
        }
        // The increment moves to placeholder 2 for category_id. The two later slots are set to
        // fixed numbers instead, and either way each ? is bound exactly once.
        _argIndex++;
        // category follows the same null rule as city: null gives an empty result, not "any
        // category".
        if (category == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, category);
        }
        
        // subject is a primitive int, so it always binds a value and can never produce the
        // NULL-match case.
        _argIndex = 3;
        _statement.bindLong(_argIndex, subject);
        
        // count fills the LIMIT placeholder, the fourth ?, and sets the upper bound on the list
        // size.
        _argIndex = 4;
        _statement.bindLong(_argIndex, count);
        // Room's guard against running this blocking query inside a coroutine-based transaction.
        // It throws instead of running the query there.
        __db.assertNotSuspendingTransaction();
        
        // Runs the query on __db. false asks Room not to copy the cursor into memory, and null
        // means there is no cancellation signal, so the call cannot be cancelled once started.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        // Everything that reads the cursor sits inside this try, so a failure while mapping still
        // reaches the finally block that closes the cursor and returns the query to its pool.
        try {
            // Columns are looked up by name, so their position in SELECT * does not matter. If the
            // table lacks any of the 42 names, the lookup throws before any row is read, and the
            // finally block still runs.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfQid = CursorUtil.getColumnIndexOrThrow(_cursor, "qid");
            final int _cursorIndexOfIsMemory = CursorUtil.getColumnIndexOrThrow(_cursor, "is_memory");
            final int _cursorIndexOfExternalQid = CursorUtil.getColumnIndexOrThrow(_cursor, "external_qid");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
            final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
            final int _cursorIndexOfCityProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "city_province");
            final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
            final int _cursorIndexOfQuestionType = CursorUtil.getColumnIndexOrThrow(_cursor, "question_type");
            final int _cursorIndexOfStem = CursorUtil.getColumnIndexOrThrow(_cursor, "stem");
            final int _cursorIndexOfAnOne = CursorUtil.getColumnIndexOrThrow(_cursor, "an_one");
            final int _cursorIndexOfAnTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "an_two");
            final int _cursorIndexOfAnThree = CursorUtil.getColumnIndexOrThrow(_cursor, "an_three");
            final int _cursorIndexOfAnFour = CursorUtil.getColumnIndexOrThrow(_cursor, "an_four");
            final int _cursorIndexOfRightKey = CursorUtil.getColumnIndexOrThrow(_cursor, "right_key");
            final int _cursorIndexOfPicturtVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "picturt_video_url");
            final int _cursorIndexOfStemVoice = CursorUtil.getColumnIndexOrThrow(_cursor, "stem_voice");
            final int _cursorIndexOfAnalysis = CursorUtil.getColumnIndexOrThrow(_cursor, "analysis");
            // The index for error_rate is resolved like every other column. Later it is read with
            // getFloat, even though the adapter writes it through bindDouble.
            final int _cursorIndexOfErrorRate = CursorUtil.getColumnIndexOrThrow(_cursor, "error_rate");
            final int _cursorIndexOfSkill = CursorUtil.getColumnIndexOrThrow(_cursor, "skill");
            final int _cursorIndexOfSkillVoice = CursorUtil.getColumnIndexOrThrow(_cursor, "skill_voice");
            final int _cursorIndexOfSkillKword = CursorUtil.getColumnIndexOrThrow(_cursor, "skill_kword");
            final int _cursorIndexOfSkillGif = CursorUtil.getColumnIndexOrThrow(_cursor, "skill_gif");
            final int _cursorIndexOfSkillSort = CursorUtil.getColumnIndexOrThrow(_cursor, "skill_sort");
            final int _cursorIndexOfChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter");
            final int _cursorIndexOfChapterSort = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_sort");
            final int _cursorIndexOfIsXingui = CursorUtil.getColumnIndexOrThrow(_cursor, "is_xingui");
            final int _cursorIndexOfIsSecretPaper = CursorUtil.getColumnIndexOrThrow(_cursor, "is_secretPaper");
            final int _cursorIndexOfIsChoice = CursorUtil.getColumnIndexOrThrow(_cursor, "is_choice");
            final int _cursorIndexOfIsZhenxuan = CursorUtil.getColumnIndexOrThrow(_cursor, "is_zhenxuan");
            final int _cursorIndexOfIsThreeForce = CursorUtil.getColumnIndexOrThrow(_cursor, "is_three_force");
            final int _cursorIndexOfZhenxuanSort = CursorUtil.getColumnIndexOrThrow(_cursor, "zhenxuan_sort");
            final int _cursorIndexOfHighExam = CursorUtil.getColumnIndexOrThrow(_cursor, "high_exam");
            final int _cursorIndexOfNewOrFallibleRefine = CursorUtil.getColumnIndexOrThrow(_cursor, "new_or_falliblerefine");
            final int _cursorIndexOfPicturtSize = CursorUtil.getColumnIndexOrThrow(_cursor, "picturt_size");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final int _cursorIndexOfSpecialSort = CursorUtil.getColumnIndexOrThrow(_cursor, "special_sort");
            final int _cursorIndexOfSpecialType = CursorUtil.getColumnIndexOrThrow(_cursor, "special_type");
            final int _cursorIndexOfDifficultyStar = CursorUtil.getColumnIndexOrThrow(_cursor, "difficulty_star");
            // Sizes the list to the row count so it does not grow while rows are added. With LIMIT
            // applied, this is at most count.
            final List<QuestionBankEntity> _result = new ArrayList<>(_cursor.getCount());
            // moveToNext starts before the first row, so an empty cursor skips the loop entirely
            // and the method returns an empty list.
            while(_cursor.moveToNext()) {
                final QuestionBankEntity _item;
                final int _tmpId;
                // id and qid are read straight into int values with no isNull check, so the code
                // treats these columns as always filled.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpQid;
                _tmpQid = _cursor.getInt(_cursorIndexOfQid);
                // Each nullable column is tested with isNull before it is read. Without that check
                // a NULL would come back as a number or an empty value instead of null, and the
                // entity could not tell "unset" from a real value.
                final Integer _tmp_is_memory;
                if (_cursor.isNull(_cursorIndexOfIsMemory)) {
                    _tmp_is_memory = null;
                } else {
                    _tmp_is_memory = _cursor.getInt(_cursorIndexOfIsMemory);
                }
                final Integer _tmpExternal_qid;
                if (_cursor.isNull(_cursorIndexOfExternalQid)) {
                    _tmpExternal_qid = null;
                } else {
                    _tmpExternal_qid = _cursor.getInt(_cursorIndexOfExternalQid);
                }
                // category_id is read as a primitive int like id, matching the adapter, which
                // binds it with no null check.
                final int _tmpCategory_id;
                _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
                final String _tmpCategory_name;
                if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                    _tmpCategory_name = null;
                } else {
                    _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
                }
                // city_id is read the same way, so a city-filtered result always carries a numeric
                // city on each entity.
                final int _tmpCity_id;
                _tmpCity_id = _cursor.getInt(_cursorIndexOfCityId);
                final String _tmpCity_province;
                if (_cursor.isNull(_cursorIndexOfCityProvince)) {
                    _tmpCity_province = null;
                } else {
                    _tmpCity_province = _cursor.getString(_cursorIndexOfCityProvince);
                }
                // subject is boxed as Integer here even though this query filtered on it, because
                // the entity's constructor takes it as nullable.
                final Integer _tmpSubject;
                if (_cursor.isNull(_cursorIndexOfSubject)) {
                    _tmpSubject = null;
                } else {
                    _tmpSubject = _cursor.getInt(_cursorIndexOfSubject);
                }
                final Integer _tmpQuestion_type;
                if (_cursor.isNull(_cursorIndexOfQuestionType)) {
                    _tmpQuestion_type = null;
                } else {
                    _tmpQuestion_type = _cursor.getInt(_cursorIndexOfQuestionType);
                }
                // The text columns from stem onward use getString after the null test, so empty
                // strings survive as empty strings and NULL becomes null.
                final String _tmpStem;
                if (_cursor.isNull(_cursorIndexOfStem)) {
                    _tmpStem = null;
                } else {
                    _tmpStem = _cursor.getString(_cursorIndexOfStem);
                }
                final String _tmpAn_one;
                if (_cursor.isNull(_cursorIndexOfAnOne)) {
                    _tmpAn_one = null;
                } else {
                    _tmpAn_one = _cursor.getString(_cursorIndexOfAnOne);
                }
                final String _tmpAn_two;
                if (_cursor.isNull(_cursorIndexOfAnTwo)) {
                    _tmpAn_two = null;
                } else {
                    _tmpAn_two = _cursor.getString(_cursorIndexOfAnTwo);
                }
                final String _tmpAn_three;
                if (_cursor.isNull(_cursorIndexOfAnThree)) {
                    _tmpAn_three = null;
                } else {
                    _tmpAn_three = _cursor.getString(_cursorIndexOfAnThree);
                }
                final String _tmpAn_four;
                if (_cursor.isNull(_cursorIndexOfAnFour)) {
                    _tmpAn_four = null;
                } else {
                    _tmpAn_four = _cursor.getString(_cursorIndexOfAnFour);
                }
                final String _tmpRight_key;
                if (_cursor.isNull(_cursorIndexOfRightKey)) {
                    _tmpRight_key = null;
                } else {
                    _tmpRight_key = _cursor.getString(_cursorIndexOfRightKey);
                }
                final String _tmpPicturt_video_url;
                if (_cursor.isNull(_cursorIndexOfPicturtVideoUrl)) {
                    _tmpPicturt_video_url = null;
                } else {
                    _tmpPicturt_video_url = _cursor.getString(_cursorIndexOfPicturtVideoUrl);
                }
                final String _tmpStem_voice;
                if (_cursor.isNull(_cursorIndexOfStemVoice)) {
                    _tmpStem_voice = null;
                } else {
                    _tmpStem_voice = _cursor.getString(_cursorIndexOfStemVoice);
                }
                final String _tmpAnalysis;
                if (_cursor.isNull(_cursorIndexOfAnalysis)) {
                    _tmpAnalysis = null;
                } else {
                    _tmpAnalysis = _cursor.getString(_cursorIndexOfAnalysis);
                }
                // getFloat narrows the stored double to float precision. For example, 0.25
                // round-trips exactly, while a value with more significant digits than a float can
                // hold comes back rounded.
                final Float _tmpError_rate;
                if (_cursor.isNull(_cursorIndexOfErrorRate)) {
                    _tmpError_rate = null;
                } else {
                    _tmpError_rate = _cursor.getFloat(_cursorIndexOfErrorRate);
                }
                final String _tmpSkill;
                if (_cursor.isNull(_cursorIndexOfSkill)) {
                    _tmpSkill = null;
                } else {
                    _tmpSkill = _cursor.getString(_cursorIndexOfSkill);
                }
                final String _tmpSkill_voice;
                if (_cursor.isNull(_cursorIndexOfSkillVoice)) {
                    _tmpSkill_voice = null;
                } else {
                    _tmpSkill_voice = _cursor.getString(_cursorIndexOfSkillVoice);
                }
                final String _tmpSkill_kword;
                if (_cursor.isNull(_cursorIndexOfSkillKword)) {
                    _tmpSkill_kword = null;
                } else {
                    _tmpSkill_kword = _cursor.getString(_cursorIndexOfSkillKword);
                }
                final String _tmpSkill_gif;
                if (_cursor.isNull(_cursorIndexOfSkillGif)) {
                    _tmpSkill_gif = null;
                } else {
                    _tmpSkill_gif = _cursor.getString(_cursorIndexOfSkillGif);
                }
                final Integer _tmpSkill_sort;
                if (_cursor.isNull(_cursorIndexOfSkillSort)) {
                    _tmpSkill_sort = null;
                } else {
                    _tmpSkill_sort = _cursor.getInt(_cursorIndexOfSkillSort);
                }
                final String _tmpChapter;
                if (_cursor.isNull(_cursorIndexOfChapter)) {
                    _tmpChapter = null;
                } else {
                    _tmpChapter = _cursor.getString(_cursorIndexOfChapter);
                }
                final Integer _tmpChapter_sort;
                if (_cursor.isNull(_cursorIndexOfChapterSort)) {
                    _tmpChapter_sort = null;
                } else {
                    _tmpChapter_sort = _cursor.getInt(_cursorIndexOfChapterSort);
                }
                // The flags are read back as Integer without converting them to booleans, so
                // callers see the raw stored value, whether 0, 1, another number or null.
                final Integer _tmp_is_xingui;
                if (_cursor.isNull(_cursorIndexOfIsXingui)) {
                    _tmp_is_xingui = null;
                } else {
                    _tmp_is_xingui = _cursor.getInt(_cursorIndexOfIsXingui);
                }
                final Integer _tmp_is_secretPaper;
                if (_cursor.isNull(_cursorIndexOfIsSecretPaper)) {
                    _tmp_is_secretPaper = null;
                } else {
                    _tmp_is_secretPaper = _cursor.getInt(_cursorIndexOfIsSecretPaper);
                }
                final Integer _tmp_is_choice;
                if (_cursor.isNull(_cursorIndexOfIsChoice)) {
                    _tmp_is_choice = null;
                } else {
                    _tmp_is_choice = _cursor.getInt(_cursorIndexOfIsChoice);
                }
                final Integer _tmp_is_zhenxuan;
                if (_cursor.isNull(_cursorIndexOfIsZhenxuan)) {
                    _tmp_is_zhenxuan = null;
                } else {
                    _tmp_is_zhenxuan = _cursor.getInt(_cursorIndexOfIsZhenxuan);
                }
                final Integer _tmp_is_three_force;
                if (_cursor.isNull(_cursorIndexOfIsThreeForce)) {
                    _tmp_is_three_force = null;
                } else {
                    _tmp_is_three_force = _cursor.getInt(_cursorIndexOfIsThreeForce);
                }
                final Integer _tmpZhenxuan_sort;
                if (_cursor.isNull(_cursorIndexOfZhenxuanSort)) {
                    _tmpZhenxuan_sort = null;
                } else {
                    _tmpZhenxuan_sort = _cursor.getInt(_cursorIndexOfZhenxuanSort);
                }
                final Integer _tmpHigh_exam;
                if (_cursor.isNull(_cursorIndexOfHighExam)) {
                    _tmpHigh_exam = null;
                } else {
                    _tmpHigh_exam = _cursor.getInt(_cursorIndexOfHighExam);
                }
                final Integer _tmpNew_or_falliblerefine;
                if (_cursor.isNull(_cursorIndexOfNewOrFallibleRefine)) {
                    _tmpNew_or_falliblerefine = null;
                } else {
                    _tmpNew_or_falliblerefine = _cursor.getInt(_cursorIndexOfNewOrFallibleRefine);
                }
                final String _tmpPicturt_size;
                if (_cursor.isNull(_cursorIndexOfPicturtSize)) {
                    _tmpPicturt_size = null;
                } else {
                    _tmpPicturt_size = _cursor.getString(_cursorIndexOfPicturtSize);
                }
                // Time strings are returned exactly as stored. No parsing happens here, so a
                // malformed time stays malformed in the entity.
                final String _tmpCreate_time;
                if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                    _tmpCreate_time = null;
                } else {
                    _tmpCreate_time = _cursor.getString(_cursorIndexOfCreateTime);
                }
                final String _tmpDelete_time;
                if (_cursor.isNull(_cursorIndexOfDeleteTime)) {
                    _tmpDelete_time = null;
                } else {
                    _tmpDelete_time = _cursor.getString(_cursorIndexOfDeleteTime);
                }
                final String _tmpUpdate_time;
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                    _tmpUpdate_time = null;
                } else {
                    _tmpUpdate_time = _cursor.getString(_cursorIndexOfUpdateTime);
                }
                final Integer _tmpSpecial_sort;
                if (_cursor.isNull(_cursorIndexOfSpecialSort)) {
                    _tmpSpecial_sort = null;
                } else {
                    _tmpSpecial_sort = _cursor.getInt(_cursorIndexOfSpecialSort);
                }
                final String _tmpSpecial_type;
                if (_cursor.isNull(_cursorIndexOfSpecialType)) {
                    _tmpSpecial_type = null;
                } else {
                    _tmpSpecial_type = _cursor.getString(_cursorIndexOfSpecialType);
                }
                final Integer _tmpDifficulty_star;
                if (_cursor.isNull(_cursorIndexOfDifficultyStar)) {
                    _tmpDifficulty_star = null;
                } else {
                    _tmpDifficulty_star = _cursor.getInt(_cursorIndexOfDifficultyStar);
                }
                // The 42 values are passed by position, in the same order as the constructor's
                // parameters. Swapping two arguments of the same type, such as two Strings, would
                // still compile but would put values into the wrong fields, so this list must
                // follow the entity's constructor exactly.
                _item = new QuestionBankEntity(_tmpId,_tmpQid,_tmp_is_memory,_tmpExternal_qid,_tmpCategory_id,_tmpCategory_name,_tmpCity_id,_tmpCity_province,_tmpSubject,_tmpQuestion_type,_tmpStem,_tmpAn_one,_tmpAn_two,_tmpAn_three,_tmpAn_four,_tmpRight_key,_tmpPicturt_video_url,_tmpStem_voice,_tmpAnalysis,_tmpError_rate,_tmpSkill,_tmpSkill_voice,_tmpSkill_kword,_tmpSkill_gif,_tmpSkill_sort,_tmpChapter,_tmpChapter_sort,_tmp_is_xingui,_tmp_is_secretPaper,_tmp_is_choice,_tmp_is_zhenxuan,_tmp_is_three_force,_tmpZhenxuan_sort,_tmpHigh_exam,_tmpNew_or_falliblerefine,_tmpPicturt_size,_tmpCreate_time,_tmpDelete_time,_tmpUpdate_time,_tmpSpecial_sort,_tmpSpecial_type,_tmpDifficulty_star);
                // Each row becomes a new entity appended in cursor order, which here is the random
                // order SQLite produced.
                _result.add(_item);
            }
            // The result is never null: no match gives an empty list.
            return _result;
        } finally {
            // The cursor is closed before the query is released, so the pooled query is not handed
            // to another caller while this cursor still uses it.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks up a single question by qid and returns null when no row matches. Callers must check
     * for null before using the result.
     */
    @Override
    public QuestionBankEntity getByQid(String qid) {
        // LIMIT 1 stops at the first match. The SQL has no ORDER BY, so if several rows share a
        // qid, which one comes back is not fixed by the query.
        final String _sql = "SELECT * FROM questions_bank_all where qid = ? limit 1";
        // Acquired with one argument slot for the single ? in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null qid binds SQL NULL. qid = NULL matches nothing, so the method returns null.
        if (qid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, qid);
        }
        // The same coroutine-transaction guard as in the other reads runs before the query touches
        // the database.
        __db.assertNotSuspendingTransaction();
        // Same call shape as the list queries: no in-memory copy of the cursor and no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // All 42 columns are still resolved even though at most one row is read, so a missing
            // column fails here just as it does in the list queries.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfQid = CursorUtil.getColumnIndexOrThrow(_cursor, "qid");
            final int _cursorIndexOfIsMemory = CursorUtil.getColumnIndexOrThrow(_cursor, "is_memory");
            final int _cursorIndexOfExternalQid = CursorUtil.getColumnIndexOrThrow(_cursor, "external_qid");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
            final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
            final int _cursorIndexOfCityProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "city_province");
            final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
            final int _cursorIndexOfQuestionType = CursorUtil.getColumnIndexOrThrow(_cursor, "question_type");
            final int _cursorIndexOfStem = CursorUtil.getColumnIndexOrThrow(_cursor, "stem");
            final int _cursorIndexOfAnOne = CursorUtil.getColumnIndexOrThrow(_cursor, "an_one");
            final int _cursorIndexOfAnTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "an_two");
            final int _cursorIndexOfAnThree = CursorUtil.getColumnIndexOrThrow(_cursor, "an_three");
            final int _cursorIndexOfAnFour = CursorUtil.getColumnIndexOrThrow(_cursor, "an_four");
            final int _cursorIndexOfRightKey = CursorUtil.getColumnIndexOrThrow(_cursor, "right_key");
            final int _cursorIndexOfPicturtVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "picturt_video_url");
            final int _cursorIndexOfStemVoice = CursorUtil.getColumnIndexOrThrow(_cursor, "stem_voice");
            final int _cursorIndexOfAnalysis = CursorUtil.getColumnIndexOrThrow(_cursor, "analysis");
            final int _cursorIndexOfErrorRate = CursorUtil.getColumnIndexOrThrow(_cursor, "error_rate");
            final int _cursorIndexOfSkill = CursorUtil.getColumnIndexOrThrow(_cursor, "skill");
            final int _cursorIndexOfSkillVoice = CursorUtil.getColumnIndexOrThrow(_cursor, "skill_voice");
            final int _cursorIndexOfSkillKword = CursorUtil.getColumnIndexOrThrow(_cursor, "skill_kword");
            final int _cursorIndexOfSkillGif = CursorUtil.getColumnIndexOrThrow(_cursor, "skill_gif");
            final int _cursorIndexOfSkillSort = CursorUtil.getColumnIndexOrThrow(_cursor, "skill_sort");
            final int _cursorIndexOfChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter");
            final int _cursorIndexOfChapterSort = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_sort");
            final int _cursorIndexOfIsXingui = CursorUtil.getColumnIndexOrThrow(_cursor, "is_xingui");
            final int _cursorIndexOfIsSecretPaper = CursorUtil.getColumnIndexOrThrow(_cursor, "is_secretPaper");
            final int _cursorIndexOfIsChoice = CursorUtil.getColumnIndexOrThrow(_cursor, "is_choice");
            final int _cursorIndexOfIsZhenxuan = CursorUtil.getColumnIndexOrThrow(_cursor, "is_zhenxuan");
            final int _cursorIndexOfIsThreeForce = CursorUtil.getColumnIndexOrThrow(_cursor, "is_three_force");
            final int _cursorIndexOfZhenxuanSort = CursorUtil.getColumnIndexOrThrow(_cursor, "zhenxuan_sort");
            final int _cursorIndexOfHighExam = CursorUtil.getColumnIndexOrThrow(_cursor, "high_exam");
            final int _cursorIndexOfNewOrFallibleRefine = CursorUtil.getColumnIndexOrThrow(_cursor, "new_or_falliblerefine");
            final int _cursorIndexOfPicturtSize = CursorUtil.getColumnIndexOrThrow(_cursor, "picturt_size");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final int _cursorIndexOfSpecialSort = CursorUtil.getColumnIndexOrThrow(_cursor, "special_sort");
            final int _cursorIndexOfSpecialType = CursorUtil.getColumnIndexOrThrow(_cursor, "special_type");
            final int _cursorIndexOfDifficultyStar = CursorUtil.getColumnIndexOrThrow(_cursor, "difficulty_star");
            final QuestionBankEntity _result;
            // moveToFirst returns false on an empty cursor. That is the only way the method
            // reaches the null result.
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                // The one row is mapped with the same per-column rules as each row in
                // getRandomQuestions, so both methods produce identical entities for the same
                // stored row.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpQid;
                _tmpQid = _cursor.getInt(_cursorIndexOfQid);
                final Integer _tmp_is_memory;
                if (_cursor.isNull(_cursorIndexOfIsMemory)) {
                    _tmp_is_memory = null;
                } else {
                    _tmp_is_memory = _cursor.getInt(_cursorIndexOfIsMemory);
                }
                final Integer _tmpExternal_qid;
                if (_cursor.isNull(_cursorIndexOfExternalQid)) {
                    _tmpExternal_qid = null;
                } else {
                    _tmpExternal_qid = _cursor.getInt(_cursorIndexOfExternalQid);
                }
                final int _tmpCategory_id;
                _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
                final String _tmpCategory_name;
                if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                    _tmpCategory_name = null;
                } else {
                    _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
                }
                final int _tmpCity_id;
                _tmpCity_id = _cursor.getInt(_cursorIndexOfCityId);
                final String _tmpCity_province;
                if (_cursor.isNull(_cursorIndexOfCityProvince)) {
                    _tmpCity_province = null;
                } else {
                    _tmpCity_province = _cursor.getString(_cursorIndexOfCityProvince);
                }
                final Integer _tmpSubject;
                if (_cursor.isNull(_cursorIndexOfSubject)) {
                    _tmpSubject = null;
                } else {
                    _tmpSubject = _cursor.getInt(_cursorIndexOfSubject);
                }
                final Integer _tmpQuestion_type;
                if (_cursor.isNull(_cursorIndexOfQuestionType)) {
                    _tmpQuestion_type = null;
                } else {
                    _tmpQuestion_type = _cursor.getInt(_cursorIndexOfQuestionType);
                }
                final String _tmpStem;
                if (_cursor.isNull(_cursorIndexOfStem)) {
                    _tmpStem = null;
                } else {
                    _tmpStem = _cursor.getString(_cursorIndexOfStem);
                }
                final String _tmpAn_one;
                if (_cursor.isNull(_cursorIndexOfAnOne)) {
                    _tmpAn_one = null;
                } else {
                    _tmpAn_one = _cursor.getString(_cursorIndexOfAnOne);
                }
                final String _tmpAn_two;
                if (_cursor.isNull(_cursorIndexOfAnTwo)) {
                    _tmpAn_two = null;
                } else {
                    _tmpAn_two = _cursor.getString(_cursorIndexOfAnTwo);
                }
                final String _tmpAn_three;
                if (_cursor.isNull(_cursorIndexOfAnThree)) {
                    _tmpAn_three = null;
                } else {
                    _tmpAn_three = _cursor.getString(_cursorIndexOfAnThree);
                }
                final String _tmpAn_four;
                if (_cursor.isNull(_cursorIndexOfAnFour)) {
                    _tmpAn_four = null;
                } else {
                    _tmpAn_four = _cursor.getString(_cursorIndexOfAnFour);
                }
                final String _tmpRight_key;
                if (_cursor.isNull(_cursorIndexOfRightKey)) {
                    _tmpRight_key = null;
                } else {
                    _tmpRight_key = _cursor.getString(_cursorIndexOfRightKey);
                }
                final String _tmpPicturt_video_url;
                if (_cursor.isNull(_cursorIndexOfPicturtVideoUrl)) {
                    _tmpPicturt_video_url = null;
                } else {
                    _tmpPicturt_video_url = _cursor.getString(_cursorIndexOfPicturtVideoUrl);
                }
                final String _tmpStem_voice;
                if (_cursor.isNull(_cursorIndexOfStemVoice)) {
                    _tmpStem_voice = null;
                } else {
                    _tmpStem_voice = _cursor.getString(_cursorIndexOfStemVoice);
                }
                final String _tmpAnalysis;
                if (_cursor.isNull(_cursorIndexOfAnalysis)) {
                    _tmpAnalysis = null;
                } else {
                    _tmpAnalysis = _cursor.getString(_cursorIndexOfAnalysis);
                }
                // error_rate is narrowed to float here as well, so a single-row lookup and a list
                // query agree on its value.
                final Float _tmpError_rate;
                if (_cursor.isNull(_cursorIndexOfErrorRate)) {
                    _tmpError_rate = null;
                } else {
                    _tmpError_rate = _cursor.getFloat(_cursorIndexOfErrorRate);
                }
                final String _tmpSkill;
                if (_cursor.isNull(_cursorIndexOfSkill)) {
                    _tmpSkill = null;
                } else {
                    _tmpSkill = _cursor.getString(_cursorIndexOfSkill);
                }
                final String _tmpSkill_voice;
                if (_cursor.isNull(_cursorIndexOfSkillVoice)) {
                    _tmpSkill_voice = null;
                } else {
                    _tmpSkill_voice = _cursor.getString(_cursorIndexOfSkillVoice);
                }
                final String _tmpSkill_kword;
                if (_cursor.isNull(_cursorIndexOfSkillKword)) {
                    _tmpSkill_kword = null;
                } else {
                    _tmpSkill_kword = _cursor.getString(_cursorIndexOfSkillKword);
                }
                final String _tmpSkill_gif;
                if (_cursor.isNull(_cursorIndexOfSkillGif)) {
                    _tmpSkill_gif = null;
                } else {
                    _tmpSkill_gif = _cursor.getString(_cursorIndexOfSkillGif);
                }
                final Integer _tmpSkill_sort;
                if (_cursor.isNull(_cursorIndexOfSkillSort)) {
                    _tmpSkill_sort = null;
                } else {
                    _tmpSkill_sort = _cursor.getInt(_cursorIndexOfSkillSort);
                }
                final String _tmpChapter;
                if (_cursor.isNull(_cursorIndexOfChapter)) {
                    _tmpChapter = null;
                } else {
                    _tmpChapter = _cursor.getString(_cursorIndexOfChapter);
                }
                final Integer _tmpChapter_sort;
                if (_cursor.isNull(_cursorIndexOfChapterSort)) {
                    _tmpChapter_sort = null;
                } else {
                    _tmpChapter_sort = _cursor.getInt(_cursorIndexOfChapterSort);
                }
                final Integer _tmp_is_xingui;
                if (_cursor.isNull(_cursorIndexOfIsXingui)) {
                    _tmp_is_xingui = null;
                } else {
                    _tmp_is_xingui = _cursor.getInt(_cursorIndexOfIsXingui);
                }
                final Integer _tmp_is_secretPaper;
                if (_cursor.isNull(_cursorIndexOfIsSecretPaper)) {
                    _tmp_is_secretPaper = null;
                } else {
                    _tmp_is_secretPaper = _cursor.getInt(_cursorIndexOfIsSecretPaper);
                }
                final Integer _tmp_is_choice;
                if (_cursor.isNull(_cursorIndexOfIsChoice)) {
                    _tmp_is_choice = null;
                } else {
                    _tmp_is_choice = _cursor.getInt(_cursorIndexOfIsChoice);
                }
                final Integer _tmp_is_zhenxuan;
                if (_cursor.isNull(_cursorIndexOfIsZhenxuan)) {
                    _tmp_is_zhenxuan = null;
                } else {
                    _tmp_is_zhenxuan = _cursor.getInt(_cursorIndexOfIsZhenxuan);
                }
                final Integer _tmp_is_three_force;
                if (_cursor.isNull(_cursorIndexOfIsThreeForce)) {
                    _tmp_is_three_force = null;
                } else {
                    _tmp_is_three_force = _cursor.getInt(_cursorIndexOfIsThreeForce);
                }
                final Integer _tmpZhenxuan_sort;
                if (_cursor.isNull(_cursorIndexOfZhenxuanSort)) {
                    _tmpZhenxuan_sort = null;
                } else {
                    _tmpZhenxuan_sort = _cursor.getInt(_cursorIndexOfZhenxuanSort);
                }
                final Integer _tmpHigh_exam;
                if (_cursor.isNull(_cursorIndexOfHighExam)) {
                    _tmpHigh_exam = null;
                } else {
                    _tmpHigh_exam = _cursor.getInt(_cursorIndexOfHighExam);
                }
                final Integer _tmpNew_or_falliblerefine;
                if (_cursor.isNull(_cursorIndexOfNewOrFallibleRefine)) {
                    _tmpNew_or_falliblerefine = null;
                } else {
                    _tmpNew_or_falliblerefine = _cursor.getInt(_cursorIndexOfNewOrFallibleRefine);
                }
                final String _tmpPicturt_size;
                if (_cursor.isNull(_cursorIndexOfPicturtSize)) {
                    _tmpPicturt_size = null;
                } else {
                    _tmpPicturt_size = _cursor.getString(_cursorIndexOfPicturtSize);
                }
                final String _tmpCreate_time;
                if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                    _tmpCreate_time = null;
                } else {
                    _tmpCreate_time = _cursor.getString(_cursorIndexOfCreateTime);
                }
                final String _tmpDelete_time;
                if (_cursor.isNull(_cursorIndexOfDeleteTime)) {
                    _tmpDelete_time = null;
                } else {
                    _tmpDelete_time = _cursor.getString(_cursorIndexOfDeleteTime);
                }
                final String _tmpUpdate_time;
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                    _tmpUpdate_time = null;
                } else {
                    _tmpUpdate_time = _cursor.getString(_cursorIndexOfUpdateTime);
                }
                final Integer _tmpSpecial_sort;
                if (_cursor.isNull(_cursorIndexOfSpecialSort)) {
                    _tmpSpecial_sort = null;
                } else {
                    _tmpSpecial_sort = _cursor.getInt(_cursorIndexOfSpecialSort);
                }
                final String _tmpSpecial_type;
                if (_cursor.isNull(_cursorIndexOfSpecialType)) {
                    _tmpSpecial_type = null;
                } else {
                    _tmpSpecial_type = _cursor.getString(_cursorIndexOfSpecialType);
                }
                final Integer _tmpDifficulty_star;
                if (_cursor.isNull(_cursorIndexOfDifficultyStar)) {
                    _tmpDifficulty_star = null;
                } else {
                    _tmpDifficulty_star = _cursor.getInt(_cursorIndexOfDifficultyStar);
                }
                // The constructor argument order is the same as in the list queries, and it must
                // be kept in step with them when the entity changes.
                _result = new QuestionBankEntity(_tmpId,_tmpQid,_tmp_is_memory,_tmpExternal_qid,_tmpCategory_id,_tmpCategory_name,_tmpCity_id,_tmpCity_province,_tmpSubject,_tmpQuestion_type,_tmpStem,_tmpAn_one,_tmpAn_two,_tmpAn_three,_tmpAn_four,_tmpRight_key,_tmpPicturt_video_url,_tmpStem_voice,_tmpAnalysis,_tmpError_rate,_tmpSkill,_tmpSkill_voice,_tmpSkill_kword,_tmpSkill_gif,_tmpSkill_sort,_tmpChapter,_tmpChapter_sort,_tmp_is_xingui,_tmp_is_secretPaper,_tmp_is_choice,_tmp_is_zhenxuan,_tmp_is_three_force,_tmpZhenxuan_sort,_tmpHigh_exam,_tmpNew_or_falliblerefine,_tmpPicturt_size,_tmpCreate_time,_tmpDelete_time,_tmpUpdate_time,_tmpSpecial_sort,_tmpSpecial_type,_tmpDifficulty_star);
            } else {
                // An empty cursor yields null rather than an exception.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the query released whether the row was found, missing, or
            // mapping threw.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the row with the highest id for the given city and category, or null if there is
     * none. For example, with matching ids 3, 7 and 12, it returns the row with id 12.
     */
    @Override
    public QuestionBankEntity getLatestByCityAndCategory(String cityId, String categoryId) {
        // ORDER BY id DESC with LIMIT 1 picks the maximum id. This is the only single-row query
        // that fixes which row wins.
        final String _sql = "SELECT * FROM questions_bank_all where city_id = ? and category_id = ? order by id DESC limit 1";
        // Two argument slots, one for each ? in the WHERE clause.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null cityId binds NULL, so nothing matches and the result is null, just as with a null
        // categoryId below.
        if (cityId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, cityId);
        }
        // The index is set directly to 2 instead of being incremented. Either way it must point at
        // the second placeholder, which is category_id.
        _argIndex = 2;
        if (categoryId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, categoryId);
        }
        // Guard against running this blocking read inside a coroutine transaction.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Name lookups keep the mapping correct even though SELECT * returns the columns in
            // table order.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfQid = CursorUtil.getColumnIndexOrThrow(_cursor, "qid");
            final int _cursorIndexOfIsMemory = CursorUtil.getColumnIndexOrThrow(_cursor, "is_memory");
            final int _cursorIndexOfExternalQid = CursorUtil.getColumnIndexOrThrow(_cursor, "external_qid");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
            final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
            final int _cursorIndexOfCityProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "city_province");
            final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
            final int _cursorIndexOfQuestionType = CursorUtil.getColumnIndexOrThrow(_cursor, "question_type");
            final int _cursorIndexOfStem = CursorUtil.getColumnIndexOrThrow(_cursor, "stem");
            final int _cursorIndexOfAnOne = CursorUtil.getColumnIndexOrThrow(_cursor, "an_one");
            final int _cursorIndexOfAnTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "an_two");
            final int _cursorIndexOfAnThree = CursorUtil.getColumnIndexOrThrow(_cursor, "an_three");
            final int _cursorIndexOfAnFour = CursorUtil.getColumnIndexOrThrow(_cursor, "an_four");
            final int _cursorIndexOfRightKey = CursorUtil.getColumnIndexOrThrow(_cursor, "right_key");
            final int _cursorIndexOfPicturtVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "picturt_video_url");
            final int _cursorIndexOfStemVoice = CursorUtil.getColumnIndexOrThrow(_cursor, "stem_voice");
            final int _cursorIndexOfAnalysis = CursorUtil.getColumnIndexOrThrow(_cursor, "analysis");
            final int _cursorIndexOfErrorRate = CursorUtil.getColumnIndexOrThrow(_cursor, "error_rate");
            final int _cursorIndexOfSkill = CursorUtil.getColumnIndexOrThrow(_cursor, "skill");
            final int _cursorIndexOfSkillVoice = CursorUtil.getColumnIndexOrThrow(_cursor, "skill_voice");
            final int _cursorIndexOfSkillKword = CursorUtil.getColumnIndexOrThrow(_cursor, "skill_kword");
            final int _cursorIndexOfSkillGif = CursorUtil.getColumnIndexOrThrow(_cursor, "skill_gif");
            final int _cursorIndexOfSkillSort = CursorUtil.getColumnIndexOrThrow(_cursor, "skill_sort");
            final int _cursorIndexOfChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter");
            final int _cursorIndexOfChapterSort = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_sort");
            final int _cursorIndexOfIsXingui = CursorUtil.getColumnIndexOrThrow(_cursor, "is_xingui");
            final int _cursorIndexOfIsSecretPaper = CursorUtil.getColumnIndexOrThrow(_cursor, "is_secretPaper");
            final int _cursorIndexOfIsChoice = CursorUtil.getColumnIndexOrThrow(_cursor, "is_choice");
            final int _cursorIndexOfIsZhenxuan = CursorUtil.getColumnIndexOrThrow(_cursor, "is_zhenxuan");
            final int _cursorIndexOfIsThreeForce = CursorUtil.getColumnIndexOrThrow(_cursor, "is_three_force");
            final int _cursorIndexOfZhenxuanSort = CursorUtil.getColumnIndexOrThrow(_cursor, "zhenxuan_sort");
            final int _cursorIndexOfHighExam = CursorUtil.getColumnIndexOrThrow(_cursor, "high_exam");
            final int _cursorIndexOfNewOrFallibleRefine = CursorUtil.getColumnIndexOrThrow(_cursor, "new_or_falliblerefine");
            final int _cursorIndexOfPicturtSize = CursorUtil.getColumnIndexOrThrow(_cursor, "picturt_size");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final int _cursorIndexOfSpecialSort = CursorUtil.getColumnIndexOrThrow(_cursor, "special_sort");
            final int _cursorIndexOfSpecialType = CursorUtil.getColumnIndexOrThrow(_cursor, "special_type");
            final int _cursorIndexOfDifficultyStar = CursorUtil.getColumnIndexOrThrow(_cursor, "difficulty_star");
            final QuestionBankEntity _result;
            // Only the first row is read. Because of the DESC order, that row has the largest id
            // among the matches.
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpQid;
                _tmpQid = _cursor.getInt(_cursorIndexOfQid);
                final Integer _tmp_is_memory;
                if (_cursor.isNull(_cursorIndexOfIsMemory)) {
                    _tmp_is_memory = null;
                } else {
                    _tmp_is_memory = _cursor.getInt(_cursorIndexOfIsMemory);
                }
                final Integer _tmpExternal_qid;
                if (_cursor.isNull(_cursorIndexOfExternalQid)) {
                    _tmpExternal_qid = null;
                } else {
                    _tmpExternal_qid = _cursor.getInt(_cursorIndexOfExternalQid);
                }
                final int _tmpCategory_id;
                _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
                final String _tmpCategory_name;
                if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                    _tmpCategory_name = null;
                } else {
                    _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
                }
                final int _tmpCity_id;
                _tmpCity_id = _cursor.getInt(_cursorIndexOfCityId);
                final String _tmpCity_province;
                if (_cursor.isNull(_cursorIndexOfCityProvince)) {
                    _tmpCity_province = null;
                } else {
                    _tmpCity_province = _cursor.getString(_cursorIndexOfCityProvince);
                }
                final Integer _tmpSubject;
                if (_cursor.isNull(_cursorIndexOfSubject)) {
                    _tmpSubject = null;
                } else {
                    _tmpSubject = _cursor.getInt(_cursorIndexOfSubject);
                }
                final Integer _tmpQuestion_type;
                if (_cursor.isNull(_cursorIndexOfQuestionType)) {
                    _tmpQuestion_type = null;
                } else {
                    _tmpQuestion_type = _cursor.getInt(_cursorIndexOfQuestionType);
                }
                final String _tmpStem;
                if (_cursor.isNull(_cursorIndexOfStem)) {
                    _tmpStem = null;
                } else {
                    _tmpStem = _cursor.getString(_cursorIndexOfStem);
                }
                final String _tmpAn_one;
                if (_cursor.isNull(_cursorIndexOfAnOne)) {
                    _tmpAn_one = null;
                } else {
                    _tmpAn_one = _cursor.getString(_cursorIndexOfAnOne);
                }
                final String _tmpAn_two;
                if (_cursor.isNull(_cursorIndexOfAnTwo)) {
                    _tmpAn_two = null;
                } else {
                    _tmpAn_two = _cursor.getString(_cursorIndexOfAnTwo);
                }
                final String _tmpAn_three;
                if (_cursor.isNull(_cursorIndexOfAnThree)) {
                    _tmpAn_three = null;
                } else {
                    _tmpAn_three = _cursor.getString(_cursorIndexOfAnThree);
                }
                final String _tmpAn_four;
                if (_cursor.isNull(_cursorIndexOfAnFour)) {
                    _tmpAn_four = null;
                } else {
                    _tmpAn_four = _cursor.getString(_cursorIndexOfAnFour);
                }
                final String _tmpRight_key;
                if (_cursor.isNull(_cursorIndexOfRightKey)) {
                    _tmpRight_key = null;
                } else {
                    _tmpRight_key = _cursor.getString(_cursorIndexOfRightKey);
                }
                final String _tmpPicturt_video_url;
                if (_cursor.isNull(_cursorIndexOfPicturtVideoUrl)) {
                    _tmpPicturt_video_url = null;
                } else {
                    _tmpPicturt_video_url = _cursor.getString(_cursorIndexOfPicturtVideoUrl);
                }
                final String _tmpStem_voice;
                if (_cursor.isNull(_cursorIndexOfStemVoice)) {
                    _tmpStem_voice = null;
                } else {
                    _tmpStem_voice = _cursor.getString(_cursorIndexOfStemVoice);
                }
                final String _tmpAnalysis;
                if (_cursor.isNull(_cursorIndexOfAnalysis)) {
                    _tmpAnalysis = null;
                } else {
                    _tmpAnalysis = _cursor.getString(_cursorIndexOfAnalysis);
                }
                // error_rate is read as float with the same narrowing as in the other mappers.
                final Float _tmpError_rate;
                if (_cursor.isNull(_cursorIndexOfErrorRate)) {
                    _tmpError_rate = null;
                } else {
                    _tmpError_rate = _cursor.getFloat(_cursorIndexOfErrorRate);
                }
                final String _tmpSkill;
                if (_cursor.isNull(_cursorIndexOfSkill)) {
                    _tmpSkill = null;
                } else {
                    _tmpSkill = _cursor.getString(_cursorIndexOfSkill);
                }
                final String _tmpSkill_voice;
                if (_cursor.isNull(_cursorIndexOfSkillVoice)) {
                    _tmpSkill_voice = null;
                } else {
                    _tmpSkill_voice = _cursor.getString(_cursorIndexOfSkillVoice);
                }
                final String _tmpSkill_kword;
                if (_cursor.isNull(_cursorIndexOfSkillKword)) {
                    _tmpSkill_kword = null;
                } else {
                    _tmpSkill_kword = _cursor.getString(_cursorIndexOfSkillKword);
                }
                final String _tmpSkill_gif;
                if (_cursor.isNull(_cursorIndexOfSkillGif)) {
                    _tmpSkill_gif = null;
                } else {
                    _tmpSkill_gif = _cursor.getString(_cursorIndexOfSkillGif);
                }
                final Integer _tmpSkill_sort;
                if (_cursor.isNull(_cursorIndexOfSkillSort)) {
                    _tmpSkill_sort = null;
                } else {
                    _tmpSkill_sort = _cursor.getInt(_cursorIndexOfSkillSort);
                }
                final String _tmpChapter;
                if (_cursor.isNull(_cursorIndexOfChapter)) {
                    _tmpChapter = null;
                } else {
                    _tmpChapter = _cursor.getString(_cursorIndexOfChapter);
                }
                final Integer _tmpChapter_sort;
                if (_cursor.isNull(_cursorIndexOfChapterSort)) {
                    _tmpChapter_sort = null;
                } else {
                    _tmpChapter_sort = _cursor.getInt(_cursorIndexOfChapterSort);
                }
                final Integer _tmp_is_xingui;
                if (_cursor.isNull(_cursorIndexOfIsXingui)) {
                    _tmp_is_xingui = null;
                } else {
                    _tmp_is_xingui = _cursor.getInt(_cursorIndexOfIsXingui);
                }
                final Integer _tmp_is_secretPaper;
                if (_cursor.isNull(_cursorIndexOfIsSecretPaper)) {
                    _tmp_is_secretPaper = null;
                } else {
                    _tmp_is_secretPaper = _cursor.getInt(_cursorIndexOfIsSecretPaper);
                }
                final Integer _tmp_is_choice;
                if (_cursor.isNull(_cursorIndexOfIsChoice)) {
                    _tmp_is_choice = null;
                } else {
                    _tmp_is_choice = _cursor.getInt(_cursorIndexOfIsChoice);
                }
                final Integer _tmp_is_zhenxuan;
                if (_cursor.isNull(_cursorIndexOfIsZhenxuan)) {
                    _tmp_is_zhenxuan = null;
                } else {
                    _tmp_is_zhenxuan = _cursor.getInt(_cursorIndexOfIsZhenxuan);
                }
                final Integer _tmp_is_three_force;
                if (_cursor.isNull(_cursorIndexOfIsThreeForce)) {
                    _tmp_is_three_force = null;
                } else {
                    _tmp_is_three_force = _cursor.getInt(_cursorIndexOfIsThreeForce);
                }
                final Integer _tmpZhenxuan_sort;
                if (_cursor.isNull(_cursorIndexOfZhenxuanSort)) {
                    _tmpZhenxuan_sort = null;
                } else {
                    _tmpZhenxuan_sort = _cursor.getInt(_cursorIndexOfZhenxuanSort);
                }
                final Integer _tmpHigh_exam;
                if (_cursor.isNull(_cursorIndexOfHighExam)) {
                    _tmpHigh_exam = null;
                } else {
                    _tmpHigh_exam = _cursor.getInt(_cursorIndexOfHighExam);
                }
                final Integer _tmpNew_or_falliblerefine;
                if (_cursor.isNull(_cursorIndexOfNewOrFallibleRefine)) {
                    _tmpNew_or_falliblerefine = null;
                } else {
                    _tmpNew_or_falliblerefine = _cursor.getInt(_cursorIndexOfNewOrFallibleRefine);
                }
                final String _tmpPicturt_size;
                if (_cursor.isNull(_cursorIndexOfPicturtSize)) {
                    _tmpPicturt_size = null;
                } else {
                    _tmpPicturt_size = _cursor.getString(_cursorIndexOfPicturtSize);
                }
                final String _tmpCreate_time;
                if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                    _tmpCreate_time = null;
                } else {
                    _tmpCreate_time = _cursor.getString(_cursorIndexOfCreateTime);
                }
                final String _tmpDelete_time;
                if (_cursor.isNull(_cursorIndexOfDeleteTime)) {
                    _tmpDelete_time = null;
                } else {
                    _tmpDelete_time = _cursor.getString(_cursorIndexOfDeleteTime);
                }
                final String _tmpUpdate_time;
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                    _tmpUpdate_time = null;
                } else {
                    _tmpUpdate_time = _cursor.getString(_cursorIndexOfUpdateTime);
                }
                final Integer _tmpSpecial_sort;
                if (_cursor.isNull(_cursorIndexOfSpecialSort)) {
                    _tmpSpecial_sort = null;
                } else {
                    _tmpSpecial_sort = _cursor.getInt(_cursorIndexOfSpecialSort);
                }
                final String _tmpSpecial_type;
                if (_cursor.isNull(_cursorIndexOfSpecialType)) {
                    _tmpSpecial_type = null;
                } else {
                    _tmpSpecial_type = _cursor.getString(_cursorIndexOfSpecialType);
                }
                final Integer _tmpDifficulty_star;
                if (_cursor.isNull(_cursorIndexOfDifficultyStar)) {
                    _tmpDifficulty_star = null;
                } else {
                    _tmpDifficulty_star = _cursor.getInt(_cursorIndexOfDifficultyStar);
                }
                // The 42 values go in the same positional order as in every other mapper in this
                // class.
                _result = new QuestionBankEntity(_tmpId,_tmpQid,_tmp_is_memory,_tmpExternal_qid,_tmpCategory_id,_tmpCategory_name,_tmpCity_id,_tmpCity_province,_tmpSubject,_tmpQuestion_type,_tmpStem,_tmpAn_one,_tmpAn_two,_tmpAn_three,_tmpAn_four,_tmpRight_key,_tmpPicturt_video_url,_tmpStem_voice,_tmpAnalysis,_tmpError_rate,_tmpSkill,_tmpSkill_voice,_tmpSkill_kword,_tmpSkill_gif,_tmpSkill_sort,_tmpChapter,_tmpChapter_sort,_tmp_is_xingui,_tmp_is_secretPaper,_tmp_is_choice,_tmp_is_zhenxuan,_tmp_is_three_force,_tmpZhenxuan_sort,_tmpHigh_exam,_tmpNew_or_falliblerefine,_tmpPicturt_size,_tmpCreate_time,_tmpDelete_time,_tmpUpdate_time,_tmpSpecial_sort,_tmpSpecial_type,_tmpDifficulty_star);
            } else {
                // No matching row for the city and category pair returns null.
                _result = null;
            }
            return _result;
        } finally {
            // Cleanup order: close the cursor, then return the pooled query.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every row whose subject and city_id equal the two ints. The SQL has no ORDER BY, so
     * the order of the list is whatever SQLite yields. countBySubjectAndCity uses the same WHERE
     * clause, so the two agree on size if the table does not change between the calls.
     */
    @Override
    public List<QuestionBankEntity> getBySubjectAndCity(int subject, int cityId) {
        // There is no LIMIT, so the whole matching set is loaded into memory at once.
        final String _sql = "SELECT * FROM questions_bank_all WHERE subject=? and city_id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Both arguments are primitive ints, so neither can bind NULL. Rows whose subject is NULL
        // can never match.
        _statement.bindLong(_argIndex, subject);
        _argIndex = 2;
        _statement.bindLong(_argIndex, cityId);
        // The same guard runs before this blocking read.
        __db.assertNotSuspendingTransaction();
        // The cursor is read row by row, with no in-memory copy and no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // The column lookups repeat here for this query's own cursor. Indices are not cached
            // between methods.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfQid = CursorUtil.getColumnIndexOrThrow(_cursor, "qid");
            final int _cursorIndexOfIsMemory = CursorUtil.getColumnIndexOrThrow(_cursor, "is_memory");
            final int _cursorIndexOfExternalQid = CursorUtil.getColumnIndexOrThrow(_cursor, "external_qid");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
            final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
            final int _cursorIndexOfCityProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "city_province");
            final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
            final int _cursorIndexOfQuestionType = CursorUtil.getColumnIndexOrThrow(_cursor, "question_type");
            final int _cursorIndexOfStem = CursorUtil.getColumnIndexOrThrow(_cursor, "stem");
            final int _cursorIndexOfAnOne = CursorUtil.getColumnIndexOrThrow(_cursor, "an_one");
            final int _cursorIndexOfAnTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "an_two");
            final int _cursorIndexOfAnThree = CursorUtil.getColumnIndexOrThrow(_cursor, "an_three");
            final int _cursorIndexOfAnFour = CursorUtil.getColumnIndexOrThrow(_cursor, "an_four");
            final int _cursorIndexOfRightKey = CursorUtil.getColumnIndexOrThrow(_cursor, "right_key");
            final int _cursorIndexOfPicturtVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "picturt_video_url");
            final int _cursorIndexOfStemVoice = CursorUtil.getColumnIndexOrThrow(_cursor, "stem_voice");
            final int _cursorIndexOfAnalysis = CursorUtil.getColumnIndexOrThrow(_cursor, "analysis");
            final int _cursorIndexOfErrorRate = CursorUtil.getColumnIndexOrThrow(_cursor, "error_rate");
            final int _cursorIndexOfSkill = CursorUtil.getColumnIndexOrThrow(_cursor, "skill");
            final int _cursorIndexOfSkillVoice = CursorUtil.getColumnIndexOrThrow(_cursor, "skill_voice");
            final int _cursorIndexOfSkillKword = CursorUtil.getColumnIndexOrThrow(_cursor, "skill_kword");
            final int _cursorIndexOfSkillGif = CursorUtil.getColumnIndexOrThrow(_cursor, "skill_gif");
            final int _cursorIndexOfSkillSort = CursorUtil.getColumnIndexOrThrow(_cursor, "skill_sort");
            final int _cursorIndexOfChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter");
            final int _cursorIndexOfChapterSort = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_sort");
            final int _cursorIndexOfIsXingui = CursorUtil.getColumnIndexOrThrow(_cursor, "is_xingui");
            final int _cursorIndexOfIsSecretPaper = CursorUtil.getColumnIndexOrThrow(_cursor, "is_secretPaper");
            final int _cursorIndexOfIsChoice = CursorUtil.getColumnIndexOrThrow(_cursor, "is_choice");
            final int _cursorIndexOfIsZhenxuan = CursorUtil.getColumnIndexOrThrow(_cursor, "is_zhenxuan");
            final int _cursorIndexOfIsThreeForce = CursorUtil.getColumnIndexOrThrow(_cursor, "is_three_force");
            final int _cursorIndexOfZhenxuanSort = CursorUtil.getColumnIndexOrThrow(_cursor, "zhenxuan_sort");
            final int _cursorIndexOfHighExam = CursorUtil.getColumnIndexOrThrow(_cursor, "high_exam");
            final int _cursorIndexOfNewOrFallibleRefine = CursorUtil.getColumnIndexOrThrow(_cursor, "new_or_falliblerefine");
            final int _cursorIndexOfPicturtSize = CursorUtil.getColumnIndexOrThrow(_cursor, "picturt_size");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final int _cursorIndexOfSpecialSort = CursorUtil.getColumnIndexOrThrow(_cursor, "special_sort");
            final int _cursorIndexOfSpecialType = CursorUtil.getColumnIndexOrThrow(_cursor, "special_type");
            final int _cursorIndexOfDifficultyStar = CursorUtil.getColumnIndexOrThrow(_cursor, "difficulty_star");
            // The list is sized to the full match count, since no LIMIT applies.
            final List<QuestionBankEntity> _result = new ArrayList<QuestionBankEntity>(_cursor.getCount());
            // An empty match set skips the loop and returns an empty list.
            while(_cursor.moveToNext()) {
                final QuestionBankEntity _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpQid;
                _tmpQid = _cursor.getInt(_cursorIndexOfQid);
                final Integer _tmp_is_memory;
                if (_cursor.isNull(_cursorIndexOfIsMemory)) {
                    _tmp_is_memory = null;
                } else {
                    _tmp_is_memory = _cursor.getInt(_cursorIndexOfIsMemory);
                }
                final Integer _tmpExternal_qid;
                if (_cursor.isNull(_cursorIndexOfExternalQid)) {
                    _tmpExternal_qid = null;
                } else {
                    _tmpExternal_qid = _cursor.getInt(_cursorIndexOfExternalQid);
                }
                final int _tmpCategory_id;
                _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
                final String _tmpCategory_name;
                if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                    _tmpCategory_name = null;
                } else {
                    _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
                }
                final int _tmpCity_id;
                _tmpCity_id = _cursor.getInt(_cursorIndexOfCityId);
                final String _tmpCity_province;
                if (_cursor.isNull(_cursorIndexOfCityProvince)) {
                    _tmpCity_province = null;
                } else {
                    _tmpCity_province = _cursor.getString(_cursorIndexOfCityProvince);
                }
                final Integer _tmpSubject;
                if (_cursor.isNull(_cursorIndexOfSubject)) {
                    _tmpSubject = null;
                } else {
                    _tmpSubject = _cursor.getInt(_cursorIndexOfSubject);
                }
                final Integer _tmpQuestion_type;
                if (_cursor.isNull(_cursorIndexOfQuestionType)) {
                    _tmpQuestion_type = null;
                } else {
                    _tmpQuestion_type = _cursor.getInt(_cursorIndexOfQuestionType);
                }
                final String _tmpStem;
                if (_cursor.isNull(_cursorIndexOfStem)) {
                    _tmpStem = null;
                } else {
                    _tmpStem = _cursor.getString(_cursorIndexOfStem);
                }
                final String _tmpAn_one;
                if (_cursor.isNull(_cursorIndexOfAnOne)) {
                    _tmpAn_one = null;
                } else {
                    _tmpAn_one = _cursor.getString(_cursorIndexOfAnOne);
                }
                final String _tmpAn_two;
                if (_cursor.isNull(_cursorIndexOfAnTwo)) {
                    _tmpAn_two = null;
                } else {
                    _tmpAn_two = _cursor.getString(_cursorIndexOfAnTwo);
                }
                final String _tmpAn_three;
                if (_cursor.isNull(_cursorIndexOfAnThree)) {
                    _tmpAn_three = null;
                } else {
                    _tmpAn_three = _cursor.getString(_cursorIndexOfAnThree);
                }
                final String _tmpAn_four;
                if (_cursor.isNull(_cursorIndexOfAnFour)) {
                    _tmpAn_four = null;
                } else {
                    _tmpAn_four = _cursor.getString(_cursorIndexOfAnFour);
                }
                final String _tmpRight_key;
                if (_cursor.isNull(_cursorIndexOfRightKey)) {
                    _tmpRight_key = null;
                } else {
                    _tmpRight_key = _cursor.getString(_cursorIndexOfRightKey);
                }
                final String _tmpPicturt_video_url;
                if (_cursor.isNull(_cursorIndexOfPicturtVideoUrl)) {
                    _tmpPicturt_video_url = null;
                } else {
                    _tmpPicturt_video_url = _cursor.getString(_cursorIndexOfPicturtVideoUrl);
                }
                final String _tmpStem_voice;
                if (_cursor.isNull(_cursorIndexOfStemVoice)) {
                    _tmpStem_voice = null;
                } else {
                    _tmpStem_voice = _cursor.getString(_cursorIndexOfStemVoice);
                }
                final String _tmpAnalysis;
                if (_cursor.isNull(_cursorIndexOfAnalysis)) {
                    _tmpAnalysis = null;
                } else {
                    _tmpAnalysis = _cursor.getString(_cursorIndexOfAnalysis);
                }
                // error_rate again goes through isNull and then getFloat, so NULL stays null and
                // other values become float.
                final Float _tmpError_rate;
                if (_cursor.isNull(_cursorIndexOfErrorRate)) {
                    _tmpError_rate = null;
                } else {
                    _tmpError_rate = _cursor.getFloat(_cursorIndexOfErrorRate);
                }
                final String _tmpSkill;
                if (_cursor.isNull(_cursorIndexOfSkill)) {
                    _tmpSkill = null;
                } else {
                    _tmpSkill = _cursor.getString(_cursorIndexOfSkill);
                }
                final String _tmpSkill_voice;
                if (_cursor.isNull(_cursorIndexOfSkillVoice)) {
                    _tmpSkill_voice = null;
                } else {
                    _tmpSkill_voice = _cursor.getString(_cursorIndexOfSkillVoice);
                }
                final String _tmpSkill_kword;
                if (_cursor.isNull(_cursorIndexOfSkillKword)) {
                    _tmpSkill_kword = null;
                } else {
                    _tmpSkill_kword = _cursor.getString(_cursorIndexOfSkillKword);
                }
                final String _tmpSkill_gif;
                if (_cursor.isNull(_cursorIndexOfSkillGif)) {
                    _tmpSkill_gif = null;
                } else {
                    _tmpSkill_gif = _cursor.getString(_cursorIndexOfSkillGif);
                }
                final Integer _tmpSkill_sort;
                if (_cursor.isNull(_cursorIndexOfSkillSort)) {
                    _tmpSkill_sort = null;
                } else {
                    _tmpSkill_sort = _cursor.getInt(_cursorIndexOfSkillSort);
                }
                final String _tmpChapter;
                if (_cursor.isNull(_cursorIndexOfChapter)) {
                    _tmpChapter = null;
                } else {
                    _tmpChapter = _cursor.getString(_cursorIndexOfChapter);
                }
                final Integer _tmpChapter_sort;
                if (_cursor.isNull(_cursorIndexOfChapterSort)) {
                    _tmpChapter_sort = null;
                } else {
                    _tmpChapter_sort = _cursor.getInt(_cursorIndexOfChapterSort);
                }
                final Integer _tmp_is_xingui;
                if (_cursor.isNull(_cursorIndexOfIsXingui)) {
                    _tmp_is_xingui = null;
                } else {
                    _tmp_is_xingui = _cursor.getInt(_cursorIndexOfIsXingui);
                }
                final Integer _tmp_is_secretPaper;
                if (_cursor.isNull(_cursorIndexOfIsSecretPaper)) {
                    _tmp_is_secretPaper = null;
                } else {
                    _tmp_is_secretPaper = _cursor.getInt(_cursorIndexOfIsSecretPaper);
                }
                final Integer _tmp_is_choice;
                if (_cursor.isNull(_cursorIndexOfIsChoice)) {
                    _tmp_is_choice = null;
                } else {
                    _tmp_is_choice = _cursor.getInt(_cursorIndexOfIsChoice);
                }
                final Integer _tmp_is_zhenxuan;
                if (_cursor.isNull(_cursorIndexOfIsZhenxuan)) {
                    _tmp_is_zhenxuan = null;
                } else {
                    _tmp_is_zhenxuan = _cursor.getInt(_cursorIndexOfIsZhenxuan);
                }
                final Integer _tmp_is_three_force;
                if (_cursor.isNull(_cursorIndexOfIsThreeForce)) {
                    _tmp_is_three_force = null;
                } else {
                    _tmp_is_three_force = _cursor.getInt(_cursorIndexOfIsThreeForce);
                }
                final Integer _tmpZhenxuan_sort;
                if (_cursor.isNull(_cursorIndexOfZhenxuanSort)) {
                    _tmpZhenxuan_sort = null;
                } else {
                    _tmpZhenxuan_sort = _cursor.getInt(_cursorIndexOfZhenxuanSort);
                }
                final Integer _tmpHigh_exam;
                if (_cursor.isNull(_cursorIndexOfHighExam)) {
                    _tmpHigh_exam = null;
                } else {
                    _tmpHigh_exam = _cursor.getInt(_cursorIndexOfHighExam);
                }
                final Integer _tmpNew_or_falliblerefine;
                if (_cursor.isNull(_cursorIndexOfNewOrFallibleRefine)) {
                    _tmpNew_or_falliblerefine = null;
                } else {
                    _tmpNew_or_falliblerefine = _cursor.getInt(_cursorIndexOfNewOrFallibleRefine);
                }
                final String _tmpPicturt_size;
                if (_cursor.isNull(_cursorIndexOfPicturtSize)) {
                    _tmpPicturt_size = null;
                } else {
                    _tmpPicturt_size = _cursor.getString(_cursorIndexOfPicturtSize);
                }
                final String _tmpCreate_time;
                if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                    _tmpCreate_time = null;
                } else {
                    _tmpCreate_time = _cursor.getString(_cursorIndexOfCreateTime);
                }
                final String _tmpDelete_time;
                if (_cursor.isNull(_cursorIndexOfDeleteTime)) {
                    _tmpDelete_time = null;
                } else {
                    _tmpDelete_time = _cursor.getString(_cursorIndexOfDeleteTime);
                }
                final String _tmpUpdate_time;
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                    _tmpUpdate_time = null;
                } else {
                    _tmpUpdate_time = _cursor.getString(_cursorIndexOfUpdateTime);
                }
                final Integer _tmpSpecial_sort;
                if (_cursor.isNull(_cursorIndexOfSpecialSort)) {
                    _tmpSpecial_sort = null;
                } else {
                    _tmpSpecial_sort = _cursor.getInt(_cursorIndexOfSpecialSort);
                }
                final String _tmpSpecial_type;
                if (_cursor.isNull(_cursorIndexOfSpecialType)) {
                    _tmpSpecial_type = null;
                } else {
                    _tmpSpecial_type = _cursor.getString(_cursorIndexOfSpecialType);
                }
                final Integer _tmpDifficulty_star;
                if (_cursor.isNull(_cursorIndexOfDifficultyStar)) {
                    _tmpDifficulty_star = null;
                } else {
                    _tmpDifficulty_star = _cursor.getInt(_cursorIndexOfDifficultyStar);
                }
                // The positional constructor call matches the other mappers, so the same stored
                // row yields equal field values here.
                _item = new QuestionBankEntity(_tmpId,_tmpQid,_tmp_is_memory,_tmpExternal_qid,_tmpCategory_id,_tmpCategory_name,_tmpCity_id,_tmpCity_province,_tmpSubject,_tmpQuestion_type,_tmpStem,_tmpAn_one,_tmpAn_two,_tmpAn_three,_tmpAn_four,_tmpRight_key,_tmpPicturt_video_url,_tmpStem_voice,_tmpAnalysis,_tmpError_rate,_tmpSkill,_tmpSkill_voice,_tmpSkill_kword,_tmpSkill_gif,_tmpSkill_sort,_tmpChapter,_tmpChapter_sort,_tmp_is_xingui,_tmp_is_secretPaper,_tmp_is_choice,_tmp_is_zhenxuan,_tmp_is_three_force,_tmpZhenxuan_sort,_tmpHigh_exam,_tmpNew_or_falliblerefine,_tmpPicturt_size,_tmpCreate_time,_tmpDelete_time,_tmpUpdate_time,_tmpSpecial_sort,_tmpSpecial_type,_tmpDifficulty_star);
                _result.add(_item);
            }
            // The method returns an empty list, never null, when no row has this subject and city.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every row with is_three_force equal to 1, ordered by id from lowest to highest. A
     * row whose flag is NULL, 0 or 2 is left out.
     */
    @Override
    public List<QuestionBankEntity> getThreeForceQuestions() {
        // The columns are named one by one with aliases instead of using *, so each result column
        // carries exactly the name the lookups below expect. ORDER BY id ASC gives a stable order:
        // ids 9, 2 and 5 come back as 2, 5 and 9.
        final String sql = "SELECT `questions_bank_all`.`id` AS `id`, `questions_bank_all`.`qid` AS `qid`, `questions_bank_all`.`is_memory` AS `is_memory`, `questions_bank_all`.`external_qid` AS `external_qid`, `questions_bank_all`.`category_id` AS `category_id`, `questions_bank_all`.`category_name` AS `category_name`, `questions_bank_all`.`city_id` AS `city_id`, `questions_bank_all`.`city_province` AS `city_province`, `questions_bank_all`.`subject` AS `subject`, `questions_bank_all`.`question_type` AS `question_type`, `questions_bank_all`.`stem` AS `stem`, `questions_bank_all`.`an_one` AS `an_one`, `questions_bank_all`.`an_two` AS `an_two`, `questions_bank_all`.`an_three` AS `an_three`, `questions_bank_all`.`an_four` AS `an_four`, `questions_bank_all`.`right_key` AS `right_key`, `questions_bank_all`.`picturt_video_url` AS `picturt_video_url`, `questions_bank_all`.`stem_voice` AS `stem_voice`, `questions_bank_all`.`analysis` AS `analysis`, `questions_bank_all`.`error_rate` AS `error_rate`, `questions_bank_all`.`skill` AS `skill`, `questions_bank_all`.`skill_voice` AS `skill_voice`, `questions_bank_all`.`skill_kword` AS `skill_kword`, `questions_bank_all`.`skill_gif` AS `skill_gif`, `questions_bank_all`.`skill_sort` AS `skill_sort`, `questions_bank_all`.`chapter` AS `chapter`, `questions_bank_all`.`chapter_sort` AS `chapter_sort`, `questions_bank_all`.`is_xingui` AS `is_xingui`, `questions_bank_all`.`is_secretPaper` AS `is_secretPaper`, `questions_bank_all`.`is_choice` AS `is_choice`, `questions_bank_all`.`is_zhenxuan` AS `is_zhenxuan`, `questions_bank_all`.`is_three_force` AS `is_three_force`, `questions_bank_all`.`zhenxuan_sort` AS `zhenxuan_sort`, `questions_bank_all`.`high_exam` AS `high_exam`, `questions_bank_all`.`new_or_falliblerefine` AS `new_or_falliblerefine`, `questions_bank_all`.`picturt_size` AS `picturt_size`, `questions_bank_all`.`create_time` AS `create_time`, `questions_bank_all`.`delete_time` AS `delete_time`, `questions_bank_all`.`update_time` AS `update_time`, `questions_bank_all`.`special_sort` AS `special_sort`, `questions_bank_all`.`special_type` AS `special_type`, `questions_bank_all`.`difficulty_star` AS `difficulty_star` FROM questions_bank_all where is_three_force = 1  order by id ASC";
        // The query has no placeholders, so it is acquired with zero arguments and nothing is
        // bound.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
        // The same coroutine-transaction guard runs before the read.
        __db.assertNotSuspendingTransaction();

        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // The aliases guarantee these names exist in the result, so the lookups match the
            // aliased columns one for one.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfQid = CursorUtil.getColumnIndexOrThrow(_cursor, "qid");
            final int _cursorIndexOfIsMemory = CursorUtil.getColumnIndexOrThrow(_cursor, "is_memory");
            final int _cursorIndexOfExternalQid = CursorUtil.getColumnIndexOrThrow(_cursor, "external_qid");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
            final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
            final int _cursorIndexOfCityProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "city_province");
            final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
            final int _cursorIndexOfQuestionType = CursorUtil.getColumnIndexOrThrow(_cursor, "question_type");
            final int _cursorIndexOfStem = CursorUtil.getColumnIndexOrThrow(_cursor, "stem");
            final int _cursorIndexOfAnOne = CursorUtil.getColumnIndexOrThrow(_cursor, "an_one");
            final int _cursorIndexOfAnTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "an_two");
            final int _cursorIndexOfAnThree = CursorUtil.getColumnIndexOrThrow(_cursor, "an_three");
            final int _cursorIndexOfAnFour = CursorUtil.getColumnIndexOrThrow(_cursor, "an_four");
            final int _cursorIndexOfRightKey = CursorUtil.getColumnIndexOrThrow(_cursor, "right_key");
            final int _cursorIndexOfPicturtVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "picturt_video_url");
            final int _cursorIndexOfStemVoice = CursorUtil.getColumnIndexOrThrow(_cursor, "stem_voice");
            final int _cursorIndexOfAnalysis = CursorUtil.getColumnIndexOrThrow(_cursor, "analysis");
            final int _cursorIndexOfErrorRate = CursorUtil.getColumnIndexOrThrow(_cursor, "error_rate");
            final int _cursorIndexOfSkill = CursorUtil.getColumnIndexOrThrow(_cursor, "skill");
            final int _cursorIndexOfSkillVoice = CursorUtil.getColumnIndexOrThrow(_cursor, "skill_voice");
            final int _cursorIndexOfSkillKword = CursorUtil.getColumnIndexOrThrow(_cursor, "skill_kword");
            final int _cursorIndexOfSkillGif = CursorUtil.getColumnIndexOrThrow(_cursor, "skill_gif");
            final int _cursorIndexOfSkillSort = CursorUtil.getColumnIndexOrThrow(_cursor, "skill_sort");
            final int _cursorIndexOfChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter");
            final int _cursorIndexOfChapterSort = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_sort");
            final int _cursorIndexOfIsXingui = CursorUtil.getColumnIndexOrThrow(_cursor, "is_xingui");
            final int _cursorIndexOfIsSecretPaper = CursorUtil.getColumnIndexOrThrow(_cursor, "is_secretPaper");
            final int _cursorIndexOfIsChoice = CursorUtil.getColumnIndexOrThrow(_cursor, "is_choice");
            final int _cursorIndexOfIsZhenxuan = CursorUtil.getColumnIndexOrThrow(_cursor, "is_zhenxuan");
            final int _cursorIndexOfIsThreeForce = CursorUtil.getColumnIndexOrThrow(_cursor, "is_three_force");
            final int _cursorIndexOfZhenxuanSort = CursorUtil.getColumnIndexOrThrow(_cursor, "zhenxuan_sort");
            final int _cursorIndexOfHighExam = CursorUtil.getColumnIndexOrThrow(_cursor, "high_exam");
            final int _cursorIndexOfNewOrFallibleRefine = CursorUtil.getColumnIndexOrThrow(_cursor, "new_or_falliblerefine");
            final int _cursorIndexOfPicturtSize = CursorUtil.getColumnIndexOrThrow(_cursor, "picturt_size");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final int _cursorIndexOfSpecialSort = CursorUtil.getColumnIndexOrThrow(_cursor, "special_sort");
            final int _cursorIndexOfSpecialType = CursorUtil.getColumnIndexOrThrow(_cursor, "special_type");
            final int _cursorIndexOfDifficultyStar = CursorUtil.getColumnIndexOrThrow(_cursor, "difficulty_star");
            // The list is sized to the number of flagged rows, which countThreeForce reports for
            // the same table state.
            final List<QuestionBankEntity> _result = new ArrayList<QuestionBankEntity>(_cursor.getCount());
            // Rows arrive in ascending id order, and the list keeps that order.
            while(_cursor.moveToNext()) {
                final QuestionBankEntity _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpQid;
                _tmpQid = _cursor.getInt(_cursorIndexOfQid);
                final Integer _tmp_is_memory;
                if (_cursor.isNull(_cursorIndexOfIsMemory)) {
                    _tmp_is_memory = null;
                } else {
                    _tmp_is_memory = _cursor.getInt(_cursorIndexOfIsMemory);
                }
                final Integer _tmpExternal_qid;
                if (_cursor.isNull(_cursorIndexOfExternalQid)) {
                    _tmpExternal_qid = null;
                } else {
                    _tmpExternal_qid = _cursor.getInt(_cursorIndexOfExternalQid);
                }
                final int _tmpCategory_id;
                _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
                final String _tmpCategory_name;
                if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                    _tmpCategory_name = null;
                } else {
                    _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
                }
                final int _tmpCity_id;
                _tmpCity_id = _cursor.getInt(_cursorIndexOfCityId);
                final String _tmpCity_province;
                if (_cursor.isNull(_cursorIndexOfCityProvince)) {
                    _tmpCity_province = null;
                } else {
                    _tmpCity_province = _cursor.getString(_cursorIndexOfCityProvince);
                }
                final Integer _tmpSubject;
                if (_cursor.isNull(_cursorIndexOfSubject)) {
                    _tmpSubject = null;
                } else {
                    _tmpSubject = _cursor.getInt(_cursorIndexOfSubject);
                }
                final Integer _tmpQuestion_type;
                if (_cursor.isNull(_cursorIndexOfQuestionType)) {
                    _tmpQuestion_type = null;
                } else {
                    _tmpQuestion_type = _cursor.getInt(_cursorIndexOfQuestionType);
                }
                final String _tmpStem;
                if (_cursor.isNull(_cursorIndexOfStem)) {
                    _tmpStem = null;
                } else {
                    _tmpStem = _cursor.getString(_cursorIndexOfStem);
                }
                final String _tmpAn_one;
                if (_cursor.isNull(_cursorIndexOfAnOne)) {
                    _tmpAn_one = null;
                } else {
                    _tmpAn_one = _cursor.getString(_cursorIndexOfAnOne);
                }
                final String _tmpAn_two;
                if (_cursor.isNull(_cursorIndexOfAnTwo)) {
                    _tmpAn_two = null;
                } else {
                    _tmpAn_two = _cursor.getString(_cursorIndexOfAnTwo);
                }
                final String _tmpAn_three;
                if (_cursor.isNull(_cursorIndexOfAnThree)) {
                    _tmpAn_three = null;
                } else {
                    _tmpAn_three = _cursor.getString(_cursorIndexOfAnThree);
                }
                final String _tmpAn_four;
                if (_cursor.isNull(_cursorIndexOfAnFour)) {
                    _tmpAn_four = null;
                } else {
                    _tmpAn_four = _cursor.getString(_cursorIndexOfAnFour);
                }
                final String _tmpRight_key;
                if (_cursor.isNull(_cursorIndexOfRightKey)) {
                    _tmpRight_key = null;
                } else {
                    _tmpRight_key = _cursor.getString(_cursorIndexOfRightKey);
                }
                final String _tmpPicturt_video_url;
                if (_cursor.isNull(_cursorIndexOfPicturtVideoUrl)) {
                    _tmpPicturt_video_url = null;
                } else {
                    _tmpPicturt_video_url = _cursor.getString(_cursorIndexOfPicturtVideoUrl);
                }
                final String _tmpStem_voice;
                if (_cursor.isNull(_cursorIndexOfStemVoice)) {
                    _tmpStem_voice = null;
                } else {
                    _tmpStem_voice = _cursor.getString(_cursorIndexOfStemVoice);
                }
                final String _tmpAnalysis;
                if (_cursor.isNull(_cursorIndexOfAnalysis)) {
                    _tmpAnalysis = null;
                } else {
                    _tmpAnalysis = _cursor.getString(_cursorIndexOfAnalysis);
                }
                final Float _tmpError_rate;
                if (_cursor.isNull(_cursorIndexOfErrorRate)) {
                    _tmpError_rate = null;
                } else {
                    // error_rate is read with getFloat here too, so flagged questions carry the
                    // same precision as questions from any other query.
                    _tmpError_rate = _cursor.getFloat(_cursorIndexOfErrorRate);
                }
                final String _tmpSkill;
                if (_cursor.isNull(_cursorIndexOfSkill)) {
                    _tmpSkill = null;
                } else {
                    _tmpSkill = _cursor.getString(_cursorIndexOfSkill);
                }
                final String _tmpSkill_voice;
                if (_cursor.isNull(_cursorIndexOfSkillVoice)) {
                    _tmpSkill_voice = null;
                } else {
                    _tmpSkill_voice = _cursor.getString(_cursorIndexOfSkillVoice);
                }
                final String _tmpSkill_kword;
                if (_cursor.isNull(_cursorIndexOfSkillKword)) {
                    _tmpSkill_kword = null;
                } else {
                    _tmpSkill_kword = _cursor.getString(_cursorIndexOfSkillKword);
                }
                final String _tmpSkill_gif;
                if (_cursor.isNull(_cursorIndexOfSkillGif)) {
                    _tmpSkill_gif = null;
                } else {
                    _tmpSkill_gif = _cursor.getString(_cursorIndexOfSkillGif);
                }
                final Integer _tmpSkill_sort;
                if (_cursor.isNull(_cursorIndexOfSkillSort)) {
                    _tmpSkill_sort = null;
                } else {
                    _tmpSkill_sort = _cursor.getInt(_cursorIndexOfSkillSort);
                }
                final String _tmpChapter;
                if (_cursor.isNull(_cursorIndexOfChapter)) {
                    _tmpChapter = null;
                } else {
                    _tmpChapter = _cursor.getString(_cursorIndexOfChapter);
                }
                final Integer _tmpChapter_sort;
                if (_cursor.isNull(_cursorIndexOfChapterSort)) {
                    _tmpChapter_sort = null;
                } else {
                    _tmpChapter_sort = _cursor.getInt(_cursorIndexOfChapterSort);
                }
                final Integer _tmp_is_xingui;
                if (_cursor.isNull(_cursorIndexOfIsXingui)) {
                    _tmp_is_xingui = null;
                } else {
                    _tmp_is_xingui = _cursor.getInt(_cursorIndexOfIsXingui);
                }
                final Integer _tmp_is_secretPaper;
                if (_cursor.isNull(_cursorIndexOfIsSecretPaper)) {
                    _tmp_is_secretPaper = null;
                } else {
                    _tmp_is_secretPaper = _cursor.getInt(_cursorIndexOfIsSecretPaper);
                }
                final Integer _tmp_is_choice;
                if (_cursor.isNull(_cursorIndexOfIsChoice)) {
                    _tmp_is_choice = null;
                } else {
                    _tmp_is_choice = _cursor.getInt(_cursorIndexOfIsChoice);
                }
                final Integer _tmp_is_zhenxuan;
                if (_cursor.isNull(_cursorIndexOfIsZhenxuan)) {
                    _tmp_is_zhenxuan = null;
                } else {
                    _tmp_is_zhenxuan = _cursor.getInt(_cursorIndexOfIsZhenxuan);
                }
                final Integer _tmp_is_three_force;
                if (_cursor.isNull(_cursorIndexOfIsThreeForce)) {
                    _tmp_is_three_force = null;
                } else {
                    _tmp_is_three_force = _cursor.getInt(_cursorIndexOfIsThreeForce);
                }
                final Integer _tmpZhenxuan_sort;
                if (_cursor.isNull(_cursorIndexOfZhenxuanSort)) {
                    _tmpZhenxuan_sort = null;
                } else {
                    _tmpZhenxuan_sort = _cursor.getInt(_cursorIndexOfZhenxuanSort);
                }
                final Integer _tmpHigh_exam;
                if (_cursor.isNull(_cursorIndexOfHighExam)) {
                    _tmpHigh_exam = null;
                } else {
                    _tmpHigh_exam = _cursor.getInt(_cursorIndexOfHighExam);
                }
                final Integer _tmpNew_or_falliblerefine;
                if (_cursor.isNull(_cursorIndexOfNewOrFallibleRefine)) {
                    _tmpNew_or_falliblerefine = null;
                } else {
                    _tmpNew_or_falliblerefine = _cursor.getInt(_cursorIndexOfNewOrFallibleRefine);
                }
                final String _tmpPicturt_size;
                if (_cursor.isNull(_cursorIndexOfPicturtSize)) {
                    _tmpPicturt_size = null;
                } else {
                    _tmpPicturt_size = _cursor.getString(_cursorIndexOfPicturtSize);
                }
                final String _tmpCreate_time;
                if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                    _tmpCreate_time = null;
                } else {
                    _tmpCreate_time = _cursor.getString(_cursorIndexOfCreateTime);
                }
                final String _tmpDelete_time;
                if (_cursor.isNull(_cursorIndexOfDeleteTime)) {
                    _tmpDelete_time = null;
                } else {
                    _tmpDelete_time = _cursor.getString(_cursorIndexOfDeleteTime);
                }
                final String _tmpUpdate_time;
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                    _tmpUpdate_time = null;
                } else {
                    _tmpUpdate_time = _cursor.getString(_cursorIndexOfUpdateTime);
                }
                final Integer _tmpSpecial_sort;
                if (_cursor.isNull(_cursorIndexOfSpecialSort)) {
                    _tmpSpecial_sort = null;
                } else {
                    _tmpSpecial_sort = _cursor.getInt(_cursorIndexOfSpecialSort);
                }
                final String _tmpSpecial_type;
                if (_cursor.isNull(_cursorIndexOfSpecialType)) {
                    _tmpSpecial_type = null;
                } else {
                    _tmpSpecial_type = _cursor.getString(_cursorIndexOfSpecialType);
                }
                final Integer _tmpDifficulty_star;
                if (_cursor.isNull(_cursorIndexOfDifficultyStar)) {
                    _tmpDifficulty_star = null;
                } else {
                    _tmpDifficulty_star = _cursor.getInt(_cursorIndexOfDifficultyStar);
                }
                // Positional construction is identical to the other mappers. If the entity
                // changes, all four copies of this call must be updated together.
                _item = new QuestionBankEntity(_tmpId,_tmpQid,_tmp_is_memory,_tmpExternal_qid,_tmpCategory_id,_tmpCategory_name,_tmpCity_id,_tmpCity_province,_tmpSubject,_tmpQuestion_type,_tmpStem,_tmpAn_one,_tmpAn_two,_tmpAn_three,_tmpAn_four,_tmpRight_key,_tmpPicturt_video_url,_tmpStem_voice,_tmpAnalysis,_tmpError_rate,_tmpSkill,_tmpSkill_voice,_tmpSkill_kword,_tmpSkill_gif,_tmpSkill_sort,_tmpChapter,_tmpChapter_sort,_tmp_is_xingui,_tmp_is_secretPaper,_tmp_is_choice,_tmp_is_zhenxuan,_tmp_is_three_force,_tmpZhenxuan_sort,_tmpHigh_exam,_tmpNew_or_falliblerefine,_tmpPicturt_size,_tmpCreate_time,_tmpDelete_time,_tmpUpdate_time,_tmpSpecial_sort,_tmpSpecial_type,_tmpDifficulty_star);
                _result.add(_item);
            }
            // With no flagged rows, the method returns an empty list.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts the rows with is_three_force equal to 1, using the same filter as
     * getThreeForceQuestions and the three-force delete statement.
     */
    @Override
    public int countThreeForce() {
        // count(*) in SQLite always yields exactly one row, holding 0 when nothing matches.
        final String _sql = "select count(*) from questions_bank_all WHERE is_three_force = 1 ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // The count is in the first and only column, so index 0 is read without a name lookup.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                // This fallback is reached only if the cursor has no row at all. It reports 0, the
                // same as an empty match.
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts the rows for a subject and city pair without loading them. For example, if
     * getBySubjectAndCity(1, 5) would return 120 entities, this returns 120 for the same table
     * state.
     */
    @Override
    public int countBySubjectAndCity(int subject, int cityId) {
        // Uses the same WHERE clause as getBySubjectAndCity, so the two must change together to
        // stay in agreement.
        final String _sql = "select count(*) from questions_bank_all WHERE subject=? and city_id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, subject);
        _argIndex = 2;
        _statement.bindLong(_argIndex, cityId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // One aggregate row is read from column 0. The else branch mirrors the one in
            // countThreeForce.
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

    /**
     * Deletes every row for one city inside a transaction, so either all of that city's rows go
     * or, if the delete throws, none do.
     */
    @Override
    public void deleteByCityId(int cityId) {
        // Guard first, before any statement is taken or transaction opened. If the guard throws,
        // nothing needs cleaning up.
        __db.assertNotSuspendingTransaction();
        // Takes the shared compiled DELETE statement. It must be handed back with release in the
        // finally block so later calls can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCityId.acquire();
        int _argIndex = 1;
        // The only placeholder receives the city as a long. A city with no rows simply deletes
        // nothing.
        _stmt.bindLong(_argIndex, cityId);
        // The transaction begins after binding and before execution, so the try/finally that
        // follows always ends it.
        __db.beginTransaction();
        try {
            // Runs the DELETE. The number of rows removed is returned but not kept, so callers
            // cannot tell whether any row existed.
            _stmt.executeUpdateDelete();
            // Marks the work as successful. If the delete throws, this line is skipped and
            // endTransaction rolls back.
            __db.setTransactionSuccessful();
        } finally {
            // Commits or rolls back depending on whether the transaction was marked successful.
            __db.endTransaction();
            // The statement is released after the transaction ends, so it returns to the shared
            // slot for the next call.
            __preparedStmtOfDeleteByCityId.release(_stmt);
        }
    }

    /**
     * Writes any number of entities in one transaction using INSERT OR REPLACE. For example,
     * inserting three entities writes three rows, or all three writes are rolled back together.
     * With no arguments the loop does nothing and an empty transaction commits.
     */
    @Override
    public void insert(QuestionBankEntity... entities) {
        // Guard against calling this blocking write from inside a coroutine-based transaction.
        __db.assertNotSuspendingTransaction();
        // One transaction covers the whole array, so a failure on any entity undoes the entities
        // already written in this call.
        __db.beginTransaction();
        try {
            // The adapter binds and executes once per entity, in array order. If two entities
            // clash on a key, the later one replaces the earlier one.
            __insertionAdapterOfQuestionBankEntity.insert(entities);
            // Reached only if every entity was written without an exception.
            __db.setTransactionSuccessful();
        } finally {
            // Ends the transaction, committing it after success or rolling it back if the adapter
            // threw.
            __db.endTransaction();
        }
    }

    // ====================== 预编译语句 ======================
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Holds the DELETE for rows with is_three_force equal to 1. Like its neighbours, it is final
     * and assigned once in the constructor.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteThreeForce;

    /**
     * Holds the parameterised DELETE used by deleteByCityId. It is shared across calls through
     * acquire and release, not created again on each call.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByCityId;
}
