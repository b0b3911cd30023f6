/*
 * Implements AppDatabase on Room. It defines a nine-table SQLite schema at version 2, checks an
 * existing file against that schema when it opens, and hands out one lazily created DAO per
 * interface. createOpenHelper wires up a RoomOpenHelper delegate, and RoomOpenHelper calls its
 * hooks on create, open and migration. The identity hash that createAllTables writes into
 * room_master_table must equal the hash passed to RoomOpenHelper, so the two strings change
 * together. The same nine table names appear in createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables, so a table added or renamed in one place must be
 * mirrored in all of them.
 */
package com.jallenia.drivingtest.db.daobase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AnswerProgressDao;
import unnamed.QuestionBankDaoImpl;
import unnamed.Converters;
import unnamed.ConvertersRegistry;
import unnamed.UserQuestionBankDao;
import unnamed.UserQuestionBankDaoImpl;
import unnamed.QuestionBankDao;
import unnamed.QuestionBankDaoImpl2;
import unnamed.ExamTimeDao;
import unnamed.ExamTimeDaoImpl;
import unnamed.SearchHistoryDao;
import unnamed.SearchHistoryDaoImpl;
import unnamed.UnlockSkillsDao;
import unnamed.UnlockSkillsDaoImpl;
import unnamed.AchievementDao;
import unnamed.AchievementDaoImpl;
import unnamed.CityDao;
import unnamed.QuestionBankDaoImpl3;

/**
 * Concrete database class. Each DAO getter builds its implementation on first use and passes this
 * instance to its constructor. The schema hooks below use the inherited mCallbacks and mDatabase
 * fields of the base class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached DAO instance, null until the matching getter first runs. It is volatile so the unlocked
  // null check in the getter sees the object only once its construction is visible to the reading
  // thread. The same holds for the seven fields below.
  private volatile CityDao cityDao;

  private volatile AnswerProgressDao answerProgressDao;

  private volatile UnlockSkillsDao unlockSkillsDao;

  private volatile QuestionBankDao questionBankDao;

  private volatile SearchHistoryDao searchHistoryDao;

  private volatile AchievementDao achievementDao;

  private volatile UserQuestionBankDao userQuestionBankDao;

  private volatile ExamTimeDao examTimeDao;

  // Builds the open helper used for every connection. The delegate supplies the schema version,
  // table creation, the destructive drop, schema validation and lifecycle hooks. RoomOpenHelper
  // picks which of these to call by comparing the file's stored version and identity hash with the
  // values given here.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 2 is the schema version that RoomOpenHelper compares with the file's stored version. A
    // schema change needs this number raised, plus either a migration or permission for
    // destructive migration; otherwise Room refuses to open a file written at the older version.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Runs for a new file and again after dropAllTables in a destructive migration. IF NOT
        // EXISTS keeps a repeated call from failing. AUTOINCREMENT on the id columns means SQLite
        // never hands out an id again after its row is deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `search_history_table` (`name` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // questions_bank_copy and questions_bank_all share the same 42 columns. Here most columns
        // carry NOT NULL, while in questions_bank_all only id, qid, category_id and city_id do.
        // The notNull flags in onValidateSchema mirror each statement exactly, so editing one
        // requires editing the other.
        db.execSQL("CREATE TABLE IF NOT EXISTS `questions_bank_copy` (`id` INTEGER NOT NULL, `qid` INTEGER NOT NULL, `is_memory` INTEGER NOT NULL, `external_qid` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, `category_name` TEXT NOT NULL, `city_id` INTEGER NOT NULL, `city_province` TEXT, `subject` INTEGER NOT NULL, `question_type` INTEGER NOT NULL, `stem` TEXT NOT NULL, `an_one` TEXT, `an_two` TEXT, `an_three` TEXT, `an_four` TEXT, `right_key` TEXT NOT NULL, `picturt_video_url` TEXT NOT NULL, `stem_voice` TEXT NOT NULL, `analysis` TEXT, `error_rate` REAL NOT NULL, `skill` TEXT NOT NULL, `skill_voice` TEXT NOT NULL, `skill_kword` TEXT NOT NULL, `skill_gif` TEXT NOT NULL, `skill_sort` INTEGER NOT NULL, `chapter` TEXT, `chapter_sort` INTEGER NOT NULL, `is_xingui` INTEGER NOT NULL, `is_secretPaper` INTEGER NOT NULL, `is_choice` INTEGER NOT NULL, `is_zhenxuan` INTEGER NOT NULL, `is_three_force` INTEGER NOT NULL, `zhenxuan_sort` INTEGER NOT NULL, `high_exam` INTEGER NOT NULL, `new_or_falliblerefine` INTEGER NOT NULL, `picturt_size` TEXT NOT NULL, `create_time` TEXT, `delete_time` TEXT, `update_time` TEXT, `special_sort` INTEGER NOT NULL, `special_type` TEXT, `difficulty_star` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `questions_bank_all` (`id` INTEGER NOT NULL, `qid` INTEGER NOT NULL, `is_memory` INTEGER, `external_qid` INTEGER, `category_id` INTEGER NOT NULL, `category_name` TEXT, `city_id` INTEGER NOT NULL, `city_province` TEXT, `subject` INTEGER, `question_type` INTEGER, `stem` TEXT, `an_one` TEXT, `an_two` TEXT, `an_three` TEXT, `an_four` TEXT, `right_key` TEXT, `picturt_video_url` TEXT, `stem_voice` TEXT, `analysis` TEXT, `error_rate` REAL, `skill` TEXT, `skill_voice` TEXT, `skill_kword` TEXT, `skill_gif` TEXT, `skill_sort` INTEGER, `chapter` TEXT, `chapter_sort` INTEGER, `is_xingui` INTEGER, `is_secretPaper` INTEGER, `is_choice` INTEGER, `is_zhenxuan` INTEGER, `is_three_force` INTEGER, `zhenxuan_sort` INTEGER, `high_exam` INTEGER, `new_or_falliblerefine` INTEGER, `picturt_size` TEXT, `create_time` TEXT, `delete_time` TEXT, `update_time` TEXT, `special_sort` INTEGER, `special_type` TEXT, `difficulty_star` INTEGER, PRIMARY KEY(`id`))");
        // Unlike the progress tables below, area and both question tables use a plain integer
        // primary key with no AUTOINCREMENT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `area` (`id` INTEGER NOT NULL, `parent_id` INTEGER NOT NULL, `code` TEXT NOT NULL, `level` INTEGER NOT NULL, `name` TEXT NOT NULL, `first_letter` TEXT NOT NULL, `create_time` TEXT, `update_time` TEXT, PRIMARY KEY(`id`))");
        // In user_question_bank, select_answer is the only column without NOT NULL. The id column
        // here is INTEGER, while question_bank_id is stored as TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_question_bank` (`question_bank_id` TEXT NOT NULL, `sbjId` INTEGER NOT NULL, `carType` INTEGER NOT NULL, `select_answer` INTEGER, `answer_result` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `answer_progress_table` (`question_bank_id` TEXT NOT NULL, `sbjId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `exam_time_table` (`question_bank_id` TEXT NOT NULL, `time` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `unlock_skills_table` (`question_bank_id` TEXT NOT NULL, `sbjId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `achievement_table` (`question_bank_id` TEXT NOT NULL, `total` INTEGER NOT NULL, `correct_count` INTEGER NOT NULL, `error_count` INTEGER NOT NULL, `time` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // room_master_table is not one of the nine entity tables. dropAllTables and clearAllTables
        // leave it untouched, so the identity row survives both.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // There is a single row, keyed 42, and INSERT OR REPLACE overwrites it instead of adding a
        // second row. RoomOpenHelper reads this stored hash back on later opens and compares it
        // with the hash passed at the end of createOpenHelper, so the two strings must stay equal.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '92cd2a5ba4f4b72a6c9b9dbe85b3d031')");
      }

      // Used when RoomOpenHelper falls back to a destructive migration. It drops the nine entity
      // tables, then notifies each registered callback in list order so it can react to the data
      // loss. createAllTables rebuilds the tables afterwards.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `search_history_table`");
        db.execSQL("DROP TABLE IF EXISTS `questions_bank_copy`");
        db.execSQL("DROP TABLE IF EXISTS `questions_bank_all`");
        db.execSQL("DROP TABLE IF EXISTS `area`");
        db.execSQL("DROP TABLE IF EXISTS `user_question_bank`");
        db.execSQL("DROP TABLE IF EXISTS `answer_progress_table`");
        db.execSQL("DROP TABLE IF EXISTS `exam_time_table`");
        db.execSQL("DROP TABLE IF EXISTS `unlock_skills_table`");
        db.execSQL("DROP TABLE IF EXISTS `achievement_table`");
        // mCallbacks is null when no callback was registered on the builder, hence the guard. The
        // size is read once, before the loop starts.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables has built a new file. It only forwards the event to the
      // registered callbacks, in order.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // mDatabase must be assigned before internalInitInvalidationTracker sets up change tracking
      // on this connection. Both steps must come before the user callbacks, so those callbacks see
      // a database whose tracker is ready.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Before any migration step, this removes the FTS sync triggers managed by DBUtil. No table
      // in this schema is FTS and no views are declared, so onPostMigrate has nothing to rebuild
      // and stays empty.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Run by RoomOpenHelper to check an existing file against the expected schema. For each
      // table in turn it builds a TableInfo from hard-coded column descriptions and reads the real
      // one with TableInfo.read. It returns on the first mismatch, with a message naming the table
      // and its entity class and printing both structures.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each Column takes the name, declared type, notNull, the column's position in the primary
        // key (0 when it is not part of it), the default value and its origin. The map's initial
        // capacity equals the table's column count.
        final HashMap<String, TableInfo.Column> _columnsSearchHistoryTable = new HashMap<String, TableInfo.Column>(2);
        _columnsSearchHistoryTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id is the sole primary key column, at position 1. notNull is true to match its INTEGER
        // PRIMARY KEY AUTOINCREMENT NOT NULL declaration.
        _columnsSearchHistoryTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are declared for any table, so every table is expected to
        // have empty sets for both.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchHistoryTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchHistoryTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchHistoryTable = new TableInfo("search_history_table", _columnsSearchHistoryTable, _foreignKeysSearchHistoryTable, _indicesSearchHistoryTable);
        final TableInfo _existingSearchHistoryTable = TableInfo.read(db, "search_history_table");
        // TableInfo.equals compares the table name, columns, foreign keys and indices. A changed
        // type, nullability or primary-key position in any column therefore fails here. A table
        // that does not exist reads back with no columns and fails as well.
        if (!_infoSearchHistoryTable.equals(_existingSearchHistoryTable)) {
          return new RoomOpenHelper.ValidationResult(false, "search_history_table(com.jallenia.drivingtest.db.table.SearchHistoryEntity).\n"
                  + " Expected:\n" + _infoSearchHistoryTable + "\n"
                  + " Found:\n" + _existingSearchHistoryTable);
        }
        // Expected shape of questions_bank_copy. Exactly eleven columns may be NULL:
        // city_province, the four an_ columns, analysis, chapter, the three time columns and
        // special_type. These match the columns declared without NOT NULL in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsQuestionsBankCopy = new HashMap<String, TableInfo.Column>(42);
        _columnsQuestionsBankCopy.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankCopy.put("qid", new TableInfo.Column("qid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankCopy.put("is_memory", new TableInfo.Column("is_memory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankCopy.put("external_qid", new TableInfo.Column("external_qid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankCopy.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankCopy.put("category_name", new TableInfo.Column("category_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankCopy.put("city_id", new TableInfo.Column("city_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankCopy.put("city_province", new TableInfo.Column("city_province", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankCopy.put("subject", new TableInfo.Column("subject", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankCopy.put("question_type", new TableInfo.Column("question_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankCopy.put("stem", new TableInfo.Column("stem", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankCopy.put("an_one", new TableInfo.Column("an_one", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankCopy.put("an_two", new TableInfo.Column("an_two", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankCopy.put("an_three", new TableInfo.Column("an_three", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankCopy.put("an_four", new TableInfo.Column("an_four", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankCopy.put("right_key", new TableInfo.Column("right_key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankCopy.put("picturt_video_url", new TableInfo.Column("picturt_video_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankCopy.put("stem_voice", new TableInfo.Column("stem_voice", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankCopy.put("analysis", new TableInfo.Column("analysis", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankCopy.put("error_rate", new TableInfo.Column("error_rate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankCopy.put("skill", new TableInfo.Column("skill", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankCopy.put("skill_voice", new TableInfo.Column("skill_voice", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankCopy.put("skill_kword", new TableInfo.Column("skill_kword", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankCopy.put("skill_gif", new TableInfo.Column("skill_gif", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankCopy.put("skill_sort", new TableInfo.Column("skill_sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankCopy.put("chapter", new TableInfo.Column("chapter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankCopy.put("chapter_sort", new TableInfo.Column("chapter_sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankCopy.put("is_xingui", new TableInfo.Column("is_xingui", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankCopy.put("is_secretPaper", new TableInfo.Column("is_secretPaper", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankCopy.put("is_choice", new TableInfo.Column("is_choice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankCopy.put("is_zhenxuan", new TableInfo.Column("is_zhenxuan", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankCopy.put("is_three_force", new TableInfo.Column("is_three_force", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankCopy.put("zhenxuan_sort", new TableInfo.Column("zhenxuan_sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankCopy.put("high_exam", new TableInfo.Column("high_exam", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankCopy.put("new_or_falliblerefine", new TableInfo.Column("new_or_falliblerefine", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankCopy.put("picturt_size", new TableInfo.Column("picturt_size", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankCopy.put("create_time", new TableInfo.Column("create_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankCopy.put("delete_time", new TableInfo.Column("delete_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankCopy.put("update_time", new TableInfo.Column("update_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankCopy.put("special_sort", new TableInfo.Column("special_sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankCopy.put("special_type", new TableInfo.Column("special_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankCopy.put("difficulty_star", new TableInfo.Column("difficulty_star", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestionsBankCopy = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestionsBankCopy = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestionsBankCopy = new TableInfo("questions_bank_copy", _columnsQuestionsBankCopy, _foreignKeysQuestionsBankCopy, _indicesQuestionsBankCopy);
        final TableInfo _existingQuestionsBankCopy = TableInfo.read(db, "questions_bank_copy");
        if (!_infoQuestionsBankCopy.equals(_existingQuestionsBankCopy)) {
          return new RoomOpenHelper.ValidationResult(false, "questions_bank_copy(com.jallenia.drivingtest.db.table.FoundationQuestionBankEntity).\n"
                  + " Expected:\n" + _infoQuestionsBankCopy + "\n"
                  + " Found:\n" + _existingQuestionsBankCopy);
        }
        // Expected shape of questions_bank_all. It has the same 42 columns as the copy table, but
        // apart from the key id only qid, category_id and city_id are notNull, so every other
        // column may hold NULL.
        final HashMap<String, TableInfo.Column> _columnsQuestionsBankAll = new HashMap<String, TableInfo.Column>(42);
        _columnsQuestionsBankAll.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankAll.put("qid", new TableInfo.Column("qid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankAll.put("is_memory", new TableInfo.Column("is_memory", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankAll.put("external_qid", new TableInfo.Column("external_qid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankAll.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankAll.put("category_name", new TableInfo.Column("category_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankAll.put("city_id", new TableInfo.Column("city_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankAll.put("city_province", new TableInfo.Column("city_province", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankAll.put("subject", new TableInfo.Column("subject", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankAll.put("question_type", new TableInfo.Column("question_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankAll.put("stem", new TableInfo.Column("stem", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankAll.put("an_one", new TableInfo.Column("an_one", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankAll.put("an_two", new TableInfo.Column("an_two", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankAll.put("an_three", new TableInfo.Column("an_three", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankAll.put("an_four", new TableInfo.Column("an_four", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankAll.put("right_key", new TableInfo.Column("right_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankAll.put("picturt_video_url", new TableInfo.Column("picturt_video_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankAll.put("stem_voice", new TableInfo.Column("stem_voice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankAll.put("analysis", new TableInfo.Column("analysis", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankAll.put("error_rate", new TableInfo.Column("error_rate", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankAll.put("skill", new TableInfo.Column("skill", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankAll.put("skill_voice", new TableInfo.Column("skill_voice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankAll.put("skill_kword", new TableInfo.Column("skill_kword", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankAll.put("skill_gif", new TableInfo.Column("skill_gif", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankAll.put("skill_sort", new TableInfo.Column("skill_sort", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankAll.put("chapter", new TableInfo.Column("chapter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankAll.put("chapter_sort", new TableInfo.Column("chapter_sort", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankAll.put("is_xingui", new TableInfo.Column("is_xingui", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankAll.put("is_secretPaper", new TableInfo.Column("is_secretPaper", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankAll.put("is_choice", new TableInfo.Column("is_choice", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankAll.put("is_zhenxuan", new TableInfo.Column("is_zhenxuan", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankAll.put("is_three_force", new TableInfo.Column("is_three_force", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankAll.put("zhenxuan_sort", new TableInfo.Column("zhenxuan_sort", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankAll.put("high_exam", new TableInfo.Column("high_exam", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankAll.put("new_or_falliblerefine", new TableInfo.Column("new_or_falliblerefine", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankAll.put("picturt_size", new TableInfo.Column("picturt_size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankAll.put("create_time", new TableInfo.Column("create_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankAll.put("delete_time", new TableInfo.Column("delete_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankAll.put("update_time", new TableInfo.Column("update_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankAll.put("special_sort", new TableInfo.Column("special_sort", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankAll.put("special_type", new TableInfo.Column("special_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionsBankAll.put("difficulty_star", new TableInfo.Column("difficulty_star", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestionsBankAll = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestionsBankAll = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestionsBankAll = new TableInfo("questions_bank_all", _columnsQuestionsBankAll, _foreignKeysQuestionsBankAll, _indicesQuestionsBankAll);
        final TableInfo _existingQuestionsBankAll = TableInfo.read(db, "questions_bank_all");
        if (!_infoQuestionsBankAll.equals(_existingQuestionsBankAll)) {
          return new RoomOpenHelper.ValidationResult(false, "questions_bank_all(com.jallenia.drivingtest.db.table.QuestionBankEntity).\n"
                  + " Expected:\n" + _infoQuestionsBankAll + "\n"
                  + " Found:\n" + _existingQuestionsBankAll);
        }
        // area has eight columns. Only create_time and update_time may be NULL, and the key is
        // position 1 of id.
        final HashMap<String, TableInfo.Column> _columnsArea = new HashMap<String, TableInfo.Column>(8);
        _columnsArea.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArea.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArea.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArea.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArea.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArea.put("first_letter", new TableInfo.Column("first_letter", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArea.put("create_time", new TableInfo.Column("create_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArea.put("update_time", new TableInfo.Column("update_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArea = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesArea = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArea = new TableInfo("area", _columnsArea, _foreignKeysArea, _indicesArea);
        final TableInfo _existingArea = TableInfo.read(db, "area");
        if (!_infoArea.equals(_existingArea)) {
          return new RoomOpenHelper.ValidationResult(false, "area(com.jallenia.drivingtest.db.table.CityEntity).\n"
                  + " Expected:\n" + _infoArea + "\n"
                  + " Found:\n" + _existingArea);
        }
        // Six columns, matching the user_question_bank statement. select_answer is the only
        // nullable column and the only notNull false entry.
        final HashMap<String, TableInfo.Column> _columnsUserQuestionBank = new HashMap<String, TableInfo.Column>(6);
        _columnsUserQuestionBank.put("question_bank_id", new TableInfo.Column("question_bank_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserQuestionBank.put("sbjId", new TableInfo.Column("sbjId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserQuestionBank.put("carType", new TableInfo.Column("carType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserQuestionBank.put("select_answer", new TableInfo.Column("select_answer", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserQuestionBank.put("answer_result", new TableInfo.Column("answer_result", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserQuestionBank.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserQuestionBank = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserQuestionBank = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserQuestionBank = new TableInfo("user_question_bank", _columnsUserQuestionBank, _foreignKeysUserQuestionBank, _indicesUserQuestionBank);
        final TableInfo _existingUserQuestionBank = TableInfo.read(db, "user_question_bank");
        if (!_infoUserQuestionBank.equals(_existingUserQuestionBank)) {
          return new RoomOpenHelper.ValidationResult(false, "user_question_bank(com.jallenia.drivingtest.db.table.UserQuestionBankEntity).\n"
                  + " Expected:\n" + _infoUserQuestionBank + "\n"
                  + " Found:\n" + _existingUserQuestionBank);
        }
        // answer_progress_table and unlock_skills_table have identical columns and differ only in
        // table name and entity class. A check that passes for one says nothing about the other.
        final HashMap<String, TableInfo.Column> _columnsAnswerProgressTable = new HashMap<String, TableInfo.Column>(3);
        _columnsAnswerProgressTable.put("question_bank_id", new TableInfo.Column("question_bank_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswerProgressTable.put("sbjId", new TableInfo.Column("sbjId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswerProgressTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnswerProgressTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAnswerProgressTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAnswerProgressTable = new TableInfo("answer_progress_table", _columnsAnswerProgressTable, _foreignKeysAnswerProgressTable, _indicesAnswerProgressTable);
        final TableInfo _existingAnswerProgressTable = TableInfo.read(db, "answer_progress_table");
        if (!_infoAnswerProgressTable.equals(_existingAnswerProgressTable)) {
          return new RoomOpenHelper.ValidationResult(false, "answer_progress_table(com.jallenia.drivingtest.db.table.AnswerProgressEntity).\n"
                  + " Expected:\n" + _infoAnswerProgressTable + "\n"
                  + " Found:\n" + _existingAnswerProgressTable);
        }
        // exam_time_table replaces sbjId with an INTEGER time column. All three columns are
        // notNull.
        final HashMap<String, TableInfo.Column> _columnsExamTimeTable = new HashMap<String, TableInfo.Column>(3);
        _columnsExamTimeTable.put("question_bank_id", new TableInfo.Column("question_bank_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExamTimeTable.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExamTimeTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExamTimeTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExamTimeTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExamTimeTable = new TableInfo("exam_time_table", _columnsExamTimeTable, _foreignKeysExamTimeTable, _indicesExamTimeTable);
        final TableInfo _existingExamTimeTable = TableInfo.read(db, "exam_time_table");
        if (!_infoExamTimeTable.equals(_existingExamTimeTable)) {
          return new RoomOpenHelper.ValidationResult(false, "exam_time_table(com.jallenia.drivingtest.db.table.ExamTimeEntity).\n"
                  + " Expected:\n" + _infoExamTimeTable + "\n"
                  + " Found:\n" + _existingExamTimeTable);
        }
        final HashMap<String, TableInfo.Column> _columnsUnlockSkillsTable = new HashMap<String, TableInfo.Column>(3);
        _columnsUnlockSkillsTable.put("question_bank_id", new TableInfo.Column("question_bank_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnlockSkillsTable.put("sbjId", new TableInfo.Column("sbjId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnlockSkillsTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnlockSkillsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUnlockSkillsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnlockSkillsTable = new TableInfo("unlock_skills_table", _columnsUnlockSkillsTable, _foreignKeysUnlockSkillsTable, _indicesUnlockSkillsTable);
        final TableInfo _existingUnlockSkillsTable = TableInfo.read(db, "unlock_skills_table");
        if (!_infoUnlockSkillsTable.equals(_existingUnlockSkillsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "unlock_skills_table(com.jallenia.drivingtest.db.table.UnlockSkillsEntity).\n"
                  + " Expected:\n" + _infoUnlockSkillsTable + "\n"
                  + " Found:\n" + _existingUnlockSkillsTable);
        }
        // achievement_table has five notNull data columns plus the key. No CHECK constraint links
        // total to correct_count and error_count at the database level.
        final HashMap<String, TableInfo.Column> _columnsAchievementTable = new HashMap<String, TableInfo.Column>(6);
        _columnsAchievementTable.put("question_bank_id", new TableInfo.Column("question_bank_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAchievementTable.put("total", new TableInfo.Column("total", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAchievementTable.put("correct_count", new TableInfo.Column("correct_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAchievementTable.put("error_count", new TableInfo.Column("error_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAchievementTable.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAchievementTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAchievementTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAchievementTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAchievementTable = new TableInfo("achievement_table", _columnsAchievementTable, _foreignKeysAchievementTable, _indicesAchievementTable);
        final TableInfo _existingAchievementTable = TableInfo.read(db, "achievement_table");
        if (!_infoAchievementTable.equals(_existingAchievementTable)) {
          return new RoomOpenHelper.ValidationResult(false, "achievement_table(com.jallenia.drivingtest.db.table.AchievementEntity).\n"
                  + " Expected:\n" + _infoAchievementTable + "\n"
                  + " Found:\n" + _existingAchievementTable);
        }
        // Reached only when all nine tables match. The null message signals success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "92cd2a5ba4f4b72a6c9b9dbe85b3d031", "d383ead528e54e630f86b59748217315");
    // The configuration carries the context, the database name and the callback above. The helper
    // built from it calls the callback's create, upgrade and open hooks.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder configuration, so the concrete SQLite helper class is
    // chosen outside this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Registers the nine entity tables for change tracking; a table left out of this list would not
  // be tracked. Both maps are empty because the schema has no FTS shadow tables and no database
  // views.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "search_history_table","questions_bank_copy","questions_bank_all","area","user_question_bank","answer_progress_table","exam_time_table","unlock_skills_table","achievement_table");
  }

  // Empties every entity table while keeping the schema and room_master_table. assertNotMainThread
  // rejects a call from the main thread unless the builder allowed main-thread queries.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // If any DELETE throws, setTransactionSuccessful is never reached. endTransaction in the
    // finally block then rolls back every delete, so no table is left half-cleared.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `search_history_table`");
      _db.execSQL("DELETE FROM `questions_bank_copy`");
      _db.execSQL("DELETE FROM `questions_bank_all`");
      _db.execSQL("DELETE FROM `area`");
      _db.execSQL("DELETE FROM `user_question_bank`");
      _db.execSQL("DELETE FROM `answer_progress_table`");
      _db.execSQL("DELETE FROM `exam_time_table`");
      _db.execSQL("DELETE FROM `unlock_skills_table`");
      _db.execSQL("DELETE FROM `achievement_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint copies the logged changes into the main file. The cursor is closed
      // at once because only the side effect matters. This step and the VACUUM below also run when
      // a DELETE failed and the transaction rolled back.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection, for example when clearAllTables is called from inside
      // another transaction. The rows are then deleted but the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps Converters and each DAO interface to the converter classes listed by the static
  // getRequiredConverters of its paired class. Room uses this map to check that each required
  // converter was supplied to the builder.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(Converters.class, ConvertersRegistry.getRequiredConverters());
    // Each DAO key is paired with the class its getter actually instantiates: CityDao with
    // QuestionBankDaoImpl3, and AnswerProgressDao with QuestionBankDaoImpl. If a getter switches
    // to another class, its pairing here must change too.
    _typeConvertersMap.put(CityDao.class, QuestionBankDaoImpl3.getRequiredConverters());
    _typeConvertersMap.put(AnswerProgressDao.class, QuestionBankDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UnlockSkillsDao.class, UnlockSkillsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(QuestionBankDao.class, QuestionBankDaoImpl2.getRequiredConverters());
    _typeConvertersMap.put(SearchHistoryDao.class, SearchHistoryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AchievementDao.class, AchievementDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserQuestionBankDao.class, UserQuestionBankDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ExamTimeDao.class, ExamTimeDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Double-checked lazy creation. The unlocked read returns the cached DAO on the common path.
  // Otherwise the thread locks this database, checks again so two racing threads build only one
  // ExamTimeDaoImpl, and returns it. All eight getters share this lock, so one slow first
  // construction briefly blocks first calls to the other getters.
  @Override
  public ExamTimeDao getExamTimeDao() {
    if (examTimeDao != null) {
      return examTimeDao;
    } else {
      synchronized(this) {
        // Another thread may have assigned the field between the unlocked read and acquiring the
        // monitor. Without this check a second instance would replace the first.
        if(examTimeDao == null) {
          examTimeDao = new ExamTimeDaoImpl(this);
        }
        return examTimeDao;
      }
    }
  }

  // Caches one SearchHistoryDaoImpl bound to this database, using the same lock and re-check as
  // getExamTimeDao.
  @Override
  public SearchHistoryDao getSearchHistoryDao() {
    if (searchHistoryDao != null) {
      return searchHistoryDao;
    } else {
      synchronized(this) {
        if(searchHistoryDao == null) {
          searchHistoryDao = new SearchHistoryDaoImpl(this);
        }
        return searchHistoryDao;
      }
    }
  }

  // Builds an UnlockSkillsDaoImpl once under the shared lock. Later calls return the volatile
  // field without locking.
  @Override
  public UnlockSkillsDao getUnlockSkillsDao() {
    if (unlockSkillsDao != null) {
      return unlockSkillsDao;
    } else {
      synchronized(this) {
        if(unlockSkillsDao == null) {
          unlockSkillsDao = new UnlockSkillsDaoImpl(this);
        }
        return unlockSkillsDao;
      }
    }
  }

  // Caches one AchievementDaoImpl. Its converter list is registered under AchievementDao in
  // getRequiredTypeConverters.
  @Override
  public AchievementDao getAchievementDao() {
    if (achievementDao != null) {
      return achievementDao;
    } else {
      synchronized(this) {
        if(achievementDao == null) {
          achievementDao = new AchievementDaoImpl(this);
        }
        return achievementDao;
      }
    }
  }

  // Returns a QuestionBankDaoImpl3, typed as CityDao and created once. Its converters are listed
  // under the CityDao key in getRequiredTypeConverters.
  @Override
  public CityDao getCityDao() {
    if (cityDao != null) {
      return cityDao;
    } else {
      synchronized(this) {
        if(cityDao == null) {
          cityDao = new QuestionBankDaoImpl3(this);
        }
        return cityDao;
      }
    }
  }

  // Backed by a QuestionBankDaoImpl that is created on the first call and then reused for every
  // caller.
  @Override
  public AnswerProgressDao getAnswerProgressDao() {
    if (answerProgressDao != null) {
      return answerProgressDao;
    } else {
      synchronized(this) {
        if(answerProgressDao == null) {
          answerProgressDao = new QuestionBankDaoImpl(this);
        }
        return answerProgressDao;
      }
    }
  }

  // Caches one UserQuestionBankDaoImpl, guarded by the lock on this database that the other
  // getters share.
  @Override
  public UserQuestionBankDao getUserQuestionBankDao() {
    if (userQuestionBankDao != null) {
      return userQuestionBankDao;
    } else {
      synchronized(this) {
        if(userQuestionBankDao == null) {
          userQuestionBankDao = new UserQuestionBankDaoImpl(this);
        }
        return userQuestionBankDao;
      }
    }
  }

  // Backed by a QuestionBankDaoImpl2 that is created once. Its converter list is registered under
  // QuestionBankDao, matching this getter.
  @Override
  public QuestionBankDao getQuestionBankDao() {
    if (questionBankDao != null) {
      return questionBankDao;
    } else {
      synchronized(this) {
        if(questionBankDao == null) {
          questionBankDao = new QuestionBankDaoImpl2(this);
        }
        return questionBankDao;
      }
    }
  }
}
