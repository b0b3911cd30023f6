/*
 * Reads rows of the questions_bank_copy table through Room's low-level query helpers and turns
 * them into FoundationQuestionBankEntity objects or a row count. Each method takes a pooled
 * RoomSQLiteQuery, binds any arguments by 1-based position, checks the transaction state, and runs
 * the query to get a Cursor. The three entity readers then look up every column index by name and
 * copy each row, field by field, into the entity's constructor. Every method closes the cursor and
 * releases the statement in a finally block. The only shared state is the RoomDatabase given at
 * construction, and no method keeps anything between calls, so the methods can be called in any
 * order.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.jallenia.drivingtest.db.table.FoundationQuestionBankEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements the CityDao methods as blocking calls: each runs its SQL on the calling thread and
 * returns only after the cursor has been read to the end and closed.
 */
public final class QuestionBankDaoImpl3 implements CityDao {
  /**
   * The database every query runs against. It is assigned once in the constructor and never
   * reassigned, and it supplies both the connection for DBUtil.query and the transaction check
   * before each query.
   */
  private final RoomDatabase __db;

  /**
   * Stores the database handle without running any SQL, so problems such as a missing table or
   * column show up only when a query method is first called.
   */
  public QuestionBankDaoImpl3(RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Returns an empty list because every column read below maps directly to an int, float or String
   * through plain Cursor getters, so no type converter class takes part in any mapping.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Returns every row whose is_three_force equals 1, ordered by ascending id, as a new list. When
   * no row matches, the result is an empty list, never null.
   */
  @Override
  public List<FoundationQuestionBankEntity> getThreeForceQuestions() {
    // The SQL names all 42 columns and aliases each to its own name, so the cursor exposes exactly
    // the names looked up below. A row whose is_three_force is NULL is left out, because NULL = 1
    // is never true in SQL.
    final String _sql = "SELECT `questions_bank_copy`.`id` AS `id`, `questions_bank_copy`.`qid` AS `qid`, `questions_bank_copy`.`is_memory` AS `is_memory`, `questions_bank_copy`.`external_qid` AS `external_qid`, `questions_bank_copy`.`category_id` AS `category_id`, `questions_bank_copy`.`category_name` AS `category_name`, `questions_bank_copy`.`city_id` AS `city_id`, `questions_bank_copy`.`city_province` AS `city_province`, `questions_bank_copy`.`subject` AS `subject`, `questions_bank_copy`.`question_type` AS `question_type`, `questions_bank_copy`.`stem` AS `stem`, `questions_bank_copy`.`an_one` AS `an_one`, `questions_bank_copy`.`an_two` AS `an_two`, `questions_bank_copy`.`an_three` AS `an_three`, `questions_bank_copy`.`an_four` AS `an_four`, `questions_bank_copy`.`right_key` AS `right_key`, `questions_bank_copy`.`picturt_video_url` AS `picturt_video_url`, `questions_bank_copy`.`stem_voice` AS `stem_voice`, `questions_bank_copy`.`analysis` AS `analysis`, `questions_bank_copy`.`error_rate` AS `error_rate`, `questions_bank_copy`.`skill` AS `skill`, `questions_bank_copy`.`skill_voice` AS `skill_voice`, `questions_bank_copy`.`skill_kword` AS `skill_kword`, `questions_bank_copy`.`skill_gif` AS `skill_gif`, `questions_bank_copy`.`skill_sort` AS `skill_sort`, `questions_bank_copy`.`chapter` AS `chapter`, `questions_bank_copy`.`chapter_sort` AS `chapter_sort`, `questions_bank_copy`.`is_xingui` AS `is_xingui`, `questions_bank_copy`.`is_secretPaper` AS `is_secretPaper`, `questions_bank_copy`.`is_choice` AS `is_choice`, `questions_bank_copy`.`is_zhenxuan` AS `is_zhenxuan`, `questions_bank_copy`.`is_three_force` AS `is_three_force`, `questions_bank_copy`.`zhenxuan_sort` AS `zhenxuan_sort`, `questions_bank_copy`.`high_exam` AS `high_exam`, `questions_bank_copy`.`new_or_falliblerefine` AS `new_or_falliblerefine`, `questions_bank_copy`.`picturt_size` AS `picturt_size`, `questions_bank_copy`.`create_time` AS `create_time`, `questions_bank_copy`.`delete_time` AS `delete_time`, `questions_bank_copy`.`update_time` AS `update_time`, `questions_bank_copy`.`special_sort` AS `special_sort`, `questions_bank_copy`.`special_type` AS `special_type`, `questions_bank_copy`.`difficulty_star` AS `difficulty_star` FROM questions_bank_copy where is_three_force = 1  order by id ASC";
    // Takes a query object from Room's shared pool with zero argument slots, because this SQL has
    // no placeholders. The object must go back through release() in the finally block so the pool
    // can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's guard throws here if this blocking call is made while a suspending transaction is
    // open on the database. It runs before the cursor is opened.
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so once the query starts it runs to completion. The try
    // block begins only after the cursor exists, which lets the finally block close it without a
    // null check.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column position is resolved by name once, before the row loop. getColumnIndexOrThrow
      // throws IllegalArgumentException if a name is absent, so a renamed or dropped column fails
      // here instead of silently filling the wrong field.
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
      final int _cursorIndexOfNewOrFalliblerefine = CursorUtil.getColumnIndexOrThrow(_cursor, "new_or_falliblerefine");
      final int _cursorIndexOfPicturtSize = CursorUtil.getColumnIndexOrThrow(_cursor, "picturt_size");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfSpecialSort = CursorUtil.getColumnIndexOrThrow(_cursor, "special_sort");
      final int _cursorIndexOfSpecialType = CursorUtil.getColumnIndexOrThrow(_cursor, "special_type");
      final int _cursorIndexOfDifficultyStar = CursorUtil.getColumnIndexOrThrow(_cursor, "difficulty_star");
      // The list is presized to the cursor's row count, so adding every row never has to grow the
      // backing array.
      final List<FoundationQuestionBankEntity> _result = new ArrayList<FoundationQuestionBankEntity>(_cursor.getCount());
      // A fresh cursor sits before its first row, so moveToNext visits each row exactly once, and
      // the loop body never runs on an empty result.
      while(_cursor.moveToNext()) {
        final FoundationQuestionBankEntity _item;
        final int _tmpId;
        // On Android's SQLite cursors, getInt returns 0 for a NULL cell. A NULL in any integer
        // column therefore reaches the entity as 0, with no exception, because only the String
        // columns are checked with isNull.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpQid;
        _tmpQid = _cursor.getInt(_cursorIndexOfQid);
        final int _tmpIs_memory;
        _tmpIs_memory = _cursor.getInt(_cursorIndexOfIsMemory);
        final int _tmpExternal_qid;
        _tmpExternal_qid = _cursor.getInt(_cursorIndexOfExternalQid);
        final int _tmpCategory_id;
        _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
        final String _tmpCategory_name;
        // Each text column is tested with isNull first and passes null through, so the entity
        // receives a Java null for a missing value. The same pattern repeats for every String
        // field below.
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
        final int _tmpSubject;
        _tmpSubject = _cursor.getInt(_cursorIndexOfSubject);
        final int _tmpQuestion_type;
        _tmpQuestion_type = _cursor.getInt(_cursorIndexOfQuestionType);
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
        final float _tmpError_rate;
        // error_rate is read as a float. A NULL cell becomes 0.0, just as integer columns become
        // 0, and a stored double is narrowed to float precision on the way into the entity.
        _tmpError_rate = _cursor.getFloat(_cursorIndexOfErrorRate);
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
        final int _tmpSkill_sort;
        _tmpSkill_sort = _cursor.getInt(_cursorIndexOfSkillSort);
        final String _tmpChapter;
        if (_cursor.isNull(_cursorIndexOfChapter)) {
          _tmpChapter = null;
        } else {
          _tmpChapter = _cursor.getString(_cursorIndexOfChapter);
        }
        final int _tmpChapter_sort;
        _tmpChapter_sort = _cursor.getInt(_cursorIndexOfChapterSort);
        final int _tmpIs_xingui;
        _tmpIs_xingui = _cursor.getInt(_cursorIndexOfIsXingui);
        final int _tmpIs_secretPaper;
        _tmpIs_secretPaper = _cursor.getInt(_cursorIndexOfIsSecretPaper);
        final int _tmpIs_choice;
        _tmpIs_choice = _cursor.getInt(_cursorIndexOfIsChoice);
        final int _tmpIs_zhenxuan;
        _tmpIs_zhenxuan = _cursor.getInt(_cursorIndexOfIsZhenxuan);
        final int _tmpIs_three_force;
        _tmpIs_three_force = _cursor.getInt(_cursorIndexOfIsThreeForce);
        final int _tmpZhenxuan_sort;
        _tmpZhenxuan_sort = _cursor.getInt(_cursorIndexOfZhenxuanSort);
        final int _tmpHigh_exam;
        _tmpHigh_exam = _cursor.getInt(_cursorIndexOfHighExam);
        final int _tmpNew_or_falliblerefine;
        _tmpNew_or_falliblerefine = _cursor.getInt(_cursorIndexOfNewOrFalliblerefine);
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
        final int _tmpSpecial_sort;
        _tmpSpecial_sort = _cursor.getInt(_cursorIndexOfSpecialSort);
        final String _tmpSpecial_type;
        if (_cursor.isNull(_cursorIndexOfSpecialType)) {
          _tmpSpecial_type = null;
        } else {
          _tmpSpecial_type = _cursor.getString(_cursorIndexOfSpecialType);
        }
        final int _tmpDifficulty_star;
        _tmpDifficulty_star = _cursor.getInt(_cursorIndexOfDifficultyStar);
        // The arguments are positional and must follow the entity constructor's parameter order
        // exactly. Many neighbouring parameters share the type int or String, so swapping two of
        // them still compiles but stores values in the wrong fields.
        _item = new FoundationQuestionBankEntity(_tmpId,_tmpQid,_tmpIs_memory,_tmpExternal_qid,_tmpCategory_id,_tmpCategory_name,_tmpCity_id,_tmpCity_province,_tmpSubject,_tmpQuestion_type,_tmpStem,_tmpAn_one,_tmpAn_two,_tmpAn_three,_tmpAn_four,_tmpRight_key,_tmpPicturt_video_url,_tmpStem_voice,_tmpAnalysis,_tmpError_rate,_tmpSkill,_tmpSkill_voice,_tmpSkill_kword,_tmpSkill_gif,_tmpSkill_sort,_tmpChapter,_tmpChapter_sort,_tmpIs_xingui,_tmpIs_secretPaper,_tmpIs_choice,_tmpIs_zhenxuan,_tmpIs_three_force,_tmpZhenxuan_sort,_tmpHigh_exam,_tmpNew_or_falliblerefine,_tmpPicturt_size,_tmpCreate_time,_tmpDelete_time,_tmpUpdate_time,_tmpSpecial_sort,_tmpSpecial_type,_tmpDifficulty_star);
        // Rows are appended in cursor order, which keeps the ascending-id order set by the SQL.
        _result.add(_item);
      }
      // Returning from inside try still runs the finally block, so the cursor and statement are
      // closed before the caller receives the list.
      return _result;
    } finally {
      // Closing the cursor frees its query resources. This runs whether the loop finished or a
      // column lookup or constructor call threw part way through.
      _cursor.close();
      // release() hands the query object back to Room's pool, so this statement must not be used
      // after this point.
      _statement.release();
    }
  }

  /**
   * Counts the rows with is_three_force equal to 1 using the same filter as
   * getThreeForceQuestions. If the table does not change between the two calls, the count equals
   * the size of that list.
   */
  @Override
  public int countThreeForceQuestions() {
    // An aggregate with no GROUP BY yields exactly one row, even on an empty table, where count(*)
    // is 0. The value is therefore read from column 0 of that single row.
    final String _sql = "select count(*) from questions_bank_copy WHERE is_three_force = 1 ";
    // There are zero argument slots, because the filter value is written into the SQL text rather
    // than bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // moveToFirst is false only if the cursor has no rows, and then the result falls back to 0.
      // The single count row normally makes the first branch the one taken.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor and pooled statement are freed on both the normal and the exception path, the
      // same as in the entity readers.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Picks up to count random rows that match the city, category and subject. For example, count 10
   * with 4 matching rows gives a list of 4 in random order, and a repeat call may return the same
   * rows in a different order.
   */
  @Override
  public List<FoundationQuestionBankEntity> getRandomQuestions(String cityId, String categoryId,
      int subject, int count) {
    // ORDER BY RANDOM() gives each matching row a new random sort key on every execution, and
    // LIMIT then keeps the first count rows. In SQLite a negative limit means no limit, so count
    // -1 returns every match, while count 0 returns an empty list.
    final String _sql = "SELECT * FROM questions_bank_copy where city_id = ? and category_id = ? and subject=? order by RANDOM()  limit ?";
    // Four argument slots, one for each ? in the SQL, are filled by 1-based index in the order the
    // placeholders appear: city, category, subject, limit.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // A null cityId is bound as SQL NULL. Since city_id = NULL is never true, such a call returns
    // an empty list rather than skipping the city filter.
    if (cityId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, cityId);
    }
    // The same rule applies as for cityId: a null categoryId binds NULL, which matches no row, so
    // the result is empty.
    if (categoryId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, categoryId);
    }
    // subject and count are bound through bindLong, and each int widens to a long without loss.
    _statement.bindLong(3, subject);
    _statement.bindLong(4, count);
    // The guard runs after binding and before execution, so a call rejected here has already
    // filled its pooled statement.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * columns are matched by name, not by position, so the table's column order does
      // not matter. Every name below must still exist in questions_bank_copy, or the lookup throws
      // before any row is read.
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
      final int _cursorIndexOfNewOrFalliblerefine = CursorUtil.getColumnIndexOrThrow(_cursor, "new_or_falliblerefine");
      final int _cursorIndexOfPicturtSize = CursorUtil.getColumnIndexOrThrow(_cursor, "picturt_size");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfSpecialSort = CursorUtil.getColumnIndexOrThrow(_cursor, "special_sort");
      final int _cursorIndexOfSpecialType = CursorUtil.getColumnIndexOrThrow(_cursor, "special_type");
      final int _cursorIndexOfDifficultyStar = CursorUtil.getColumnIndexOrThrow(_cursor, "difficulty_star");
      // When count is zero or positive, the row count, and so the list's initial capacity, is at
      // most count, because LIMIT is applied inside the query.
      final List<FoundationQuestionBankEntity> _result = new ArrayList<FoundationQuestionBankEntity>(_cursor.getCount());
      // An empty cursor, for example from unmatched filters or a null id, skips the loop and
      // yields an empty list.
      while(_cursor.moveToNext()) {
        final FoundationQuestionBankEntity _item;
        final int _tmpId;
        // This row mapping matches getThreeForceQuestions and getQuestionByQid field for field. A
        // column added to or removed from the entity needs the same change in all three readers.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpQid;
        _tmpQid = _cursor.getInt(_cursorIndexOfQid);
        final int _tmpIs_memory;
        _tmpIs_memory = _cursor.getInt(_cursorIndexOfIsMemory);
        final int _tmpExternal_qid;
        _tmpExternal_qid = _cursor.getInt(_cursorIndexOfExternalQid);
        final int _tmpCategory_id;
        _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
        final String _tmpCategory_name;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategory_name = null;
        } else {
          _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final int _tmpCity_id;
        // city_id is read back as an int. A NULL cell would become 0, although the WHERE clause
        // has already required a non-NULL value equal to the bound argument.
        _tmpCity_id = _cursor.getInt(_cursorIndexOfCityId);
        final String _tmpCity_province;
        if (_cursor.isNull(_cursorIndexOfCityProvince)) {
          _tmpCity_province = null;
        } else {
          _tmpCity_province = _cursor.getString(_cursorIndexOfCityProvince);
        }
        final int _tmpSubject;
        _tmpSubject = _cursor.getInt(_cursorIndexOfSubject);
        final int _tmpQuestion_type;
        _tmpQuestion_type = _cursor.getInt(_cursorIndexOfQuestionType);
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
        final float _tmpError_rate;
        // The float read here follows the same NULL-to-0.0 rule as in the first reader.
        _tmpError_rate = _cursor.getFloat(_cursorIndexOfErrorRate);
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
        final int _tmpSkill_sort;
        _tmpSkill_sort = _cursor.getInt(_cursorIndexOfSkillSort);
        final String _tmpChapter;
        if (_cursor.isNull(_cursorIndexOfChapter)) {
          _tmpChapter = null;
        } else {
          _tmpChapter = _cursor.getString(_cursorIndexOfChapter);
        }
        final int _tmpChapter_sort;
        _tmpChapter_sort = _cursor.getInt(_cursorIndexOfChapterSort);
        final int _tmpIs_xingui;
        _tmpIs_xingui = _cursor.getInt(_cursorIndexOfIsXingui);
        final int _tmpIs_secretPaper;
        _tmpIs_secretPaper = _cursor.getInt(_cursorIndexOfIsSecretPaper);
        final int _tmpIs_choice;
        _tmpIs_choice = _cursor.getInt(_cursorIndexOfIsChoice);
        final int _tmpIs_zhenxuan;
        _tmpIs_zhenxuan = _cursor.getInt(_cursorIndexOfIsZhenxuan);
        final int _tmpIs_three_force;
        _tmpIs_three_force = _cursor.getInt(_cursorIndexOfIsThreeForce);
        final int _tmpZhenxuan_sort;
        _tmpZhenxuan_sort = _cursor.getInt(_cursorIndexOfZhenxuanSort);
        final int _tmpHigh_exam;
        _tmpHigh_exam = _cursor.getInt(_cursorIndexOfHighExam);
        final int _tmpNew_or_falliblerefine;
        _tmpNew_or_falliblerefine = _cursor.getInt(_cursorIndexOfNewOrFalliblerefine);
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
        final int _tmpSpecial_sort;
        _tmpSpecial_sort = _cursor.getInt(_cursorIndexOfSpecialSort);
        final String _tmpSpecial_type;
        if (_cursor.isNull(_cursorIndexOfSpecialType)) {
          _tmpSpecial_type = null;
        } else {
          _tmpSpecial_type = _cursor.getString(_cursorIndexOfSpecialType);
        }
        final int _tmpDifficulty_star;
        _tmpDifficulty_star = _cursor.getInt(_cursorIndexOfDifficultyStar);
        // Same 42-argument order as the other readers. Here the values come from SELECT * rather
        // than the aliased column list, but both paths resolve columns by name, so the mapping is
        // the same.
        _item = new FoundationQuestionBankEntity(_tmpId,_tmpQid,_tmpIs_memory,_tmpExternal_qid,_tmpCategory_id,_tmpCategory_name,_tmpCity_id,_tmpCity_province,_tmpSubject,_tmpQuestion_type,_tmpStem,_tmpAn_one,_tmpAn_two,_tmpAn_three,_tmpAn_four,_tmpRight_key,_tmpPicturt_video_url,_tmpStem_voice,_tmpAnalysis,_tmpError_rate,_tmpSkill,_tmpSkill_voice,_tmpSkill_kword,_tmpSkill_gif,_tmpSkill_sort,_tmpChapter,_tmpChapter_sort,_tmpIs_xingui,_tmpIs_secretPaper,_tmpIs_choice,_tmpIs_zhenxuan,_tmpIs_three_force,_tmpZhenxuan_sort,_tmpHigh_exam,_tmpNew_or_falliblerefine,_tmpPicturt_size,_tmpCreate_time,_tmpDelete_time,_tmpUpdate_time,_tmpSpecial_sort,_tmpSpecial_type,_tmpDifficulty_star);
        _result.add(_item);
      }
      // The finally block runs after this return, so the caller never receives a list backed by an
      // open cursor.
      return _result;
    } finally {
      // The cursor is closed even when the row mapping throws, so a failed call does not leave the
      // query open.
      _cursor.close();
      // The pooled statement is returned last, after the cursor that used it is closed.
      _statement.release();
    }
  }

  /**
   * Returns the first row whose qid equals the argument, or null when no row matches, so callers
   * must check the result for null.
   */
  @Override
  public FoundationQuestionBankEntity getQuestionByQid(String qid) {
    // LIMIT 1 stops after one row. The SQL has no ORDER BY, so if several rows share a qid, the
    // query itself does not fix which one comes back.
    final String _sql = "SELECT * FROM questions_bank_copy where qid = ? limit 1";
    // One argument slot, matching the single ? in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null qid binds SQL NULL, which matches nothing, so the method returns null for it.
    if (qid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, qid);
    }
    // The guard runs before the query opens, as in the other methods.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All 42 indexes are resolved even when no row matches, so a missing column throws here even
      // for a qid that is not present.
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
      final int _cursorIndexOfNewOrFalliblerefine = CursorUtil.getColumnIndexOrThrow(_cursor, "new_or_falliblerefine");
      final int _cursorIndexOfPicturtSize = CursorUtil.getColumnIndexOrThrow(_cursor, "picturt_size");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfSpecialSort = CursorUtil.getColumnIndexOrThrow(_cursor, "special_sort");
      final int _cursorIndexOfSpecialType = CursorUtil.getColumnIndexOrThrow(_cursor, "special_type");
      final int _cursorIndexOfDifficultyStar = CursorUtil.getColumnIndexOrThrow(_cursor, "difficulty_star");
      // _result is final and assigned in exactly one branch, so the compiler guarantees it is set
      // once before the return.
      final FoundationQuestionBankEntity _result;
      // moveToFirst returns false on an empty cursor, which selects the null branch. Otherwise it
      // reads the first row, which is the only row because of LIMIT 1.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpQid;
        // qid is read with getInt, so the returned entity's qid is the integer form of the stored
        // value.
        _tmpQid = _cursor.getInt(_cursorIndexOfQid);
        final int _tmpIs_memory;
        _tmpIs_memory = _cursor.getInt(_cursorIndexOfIsMemory);
        final int _tmpExternal_qid;
        _tmpExternal_qid = _cursor.getInt(_cursorIndexOfExternalQid);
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
        final int _tmpSubject;
        _tmpSubject = _cursor.getInt(_cursorIndexOfSubject);
        final int _tmpQuestion_type;
        _tmpQuestion_type = _cursor.getInt(_cursorIndexOfQuestionType);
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
        final float _tmpError_rate;
        _tmpError_rate = _cursor.getFloat(_cursorIndexOfErrorRate);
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
        final int _tmpSkill_sort;
        _tmpSkill_sort = _cursor.getInt(_cursorIndexOfSkillSort);
        final String _tmpChapter;
        if (_cursor.isNull(_cursorIndexOfChapter)) {
          _tmpChapter = null;
        } else {
          _tmpChapter = _cursor.getString(_cursorIndexOfChapter);
        }
        final int _tmpChapter_sort;
        _tmpChapter_sort = _cursor.getInt(_cursorIndexOfChapterSort);
        final int _tmpIs_xingui;
        _tmpIs_xingui = _cursor.getInt(_cursorIndexOfIsXingui);
        final int _tmpIs_secretPaper;
        _tmpIs_secretPaper = _cursor.getInt(_cursorIndexOfIsSecretPaper);
        final int _tmpIs_choice;
        _tmpIs_choice = _cursor.getInt(_cursorIndexOfIsChoice);
        final int _tmpIs_zhenxuan;
        _tmpIs_zhenxuan = _cursor.getInt(_cursorIndexOfIsZhenxuan);
        final int _tmpIs_three_force;
        _tmpIs_three_force = _cursor.getInt(_cursorIndexOfIsThreeForce);
        final int _tmpZhenxuan_sort;
        _tmpZhenxuan_sort = _cursor.getInt(_cursorIndexOfZhenxuanSort);
        final int _tmpHigh_exam;
        _tmpHigh_exam = _cursor.getInt(_cursorIndexOfHighExam);
        final int _tmpNew_or_falliblerefine;
        _tmpNew_or_falliblerefine = _cursor.getInt(_cursorIndexOfNewOrFalliblerefine);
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
        final int _tmpSpecial_sort;
        _tmpSpecial_sort = _cursor.getInt(_cursorIndexOfSpecialSort);
        final String _tmpSpecial_type;
        if (_cursor.isNull(_cursorIndexOfSpecialType)) {
          _tmpSpecial_type = null;
        } else {
          _tmpSpecial_type = _cursor.getString(_cursorIndexOfSpecialType);
        }
        final int _tmpDifficulty_star;
        _tmpDifficulty_star = _cursor.getInt(_cursorIndexOfDifficultyStar);
        // The same positional 42-argument constructor call as in the list readers, made here only
        // once for the single row.
        _result = new FoundationQuestionBankEntity(_tmpId,_tmpQid,_tmpIs_memory,_tmpExternal_qid,_tmpCategory_id,_tmpCategory_name,_tmpCity_id,_tmpCity_province,_tmpSubject,_tmpQuestion_type,_tmpStem,_tmpAn_one,_tmpAn_two,_tmpAn_three,_tmpAn_four,_tmpRight_key,_tmpPicturt_video_url,_tmpStem_voice,_tmpAnalysis,_tmpError_rate,_tmpSkill,_tmpSkill_voice,_tmpSkill_kword,_tmpSkill_gif,_tmpSkill_sort,_tmpChapter,_tmpChapter_sort,_tmpIs_xingui,_tmpIs_secretPaper,_tmpIs_choice,_tmpIs_zhenxuan,_tmpIs_three_force,_tmpZhenxuan_sort,_tmpHigh_exam,_tmpNew_or_falliblerefine,_tmpPicturt_size,_tmpCreate_time,_tmpDelete_time,_tmpUpdate_time,_tmpSpecial_sort,_tmpSpecial_type,_tmpDifficulty_star);
      } else {
        // No matching row gives a null result, not an exception and not an entity with default
        // values.
        _result = null;
      }
      // The finally block runs after this return, closing the cursor and releasing the statement.
      return _result;
    } finally {
      // Runs on every path, including when moveToFirst finds no row.
      _cursor.close();
      // Returns the single-slot query object to Room's pool once the cursor is closed.
      _statement.release();
    }
  }
}
