/*
 * Room database over nine entity tables, reached through eight DAO getters and a process-wide
 * singleton. getDatabase uses double-checked locking on a volatile field, so only the first caller
 * builds the database and later calls return the cached instance without locking. The database
 * file is seeded from a bundled asset when first created, and a version change with no migration
 * drops the existing data instead of failing.
 */
package com.jallenia.drivingtest.db.daobase

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.jallenia.drivingtest.db.table.AchievementEntity
import com.jallenia.drivingtest.db.table.AnswerProgressEntity
import com.jallenia.drivingtest.db.table.CityEntity
import com.jallenia.drivingtest.db.table.ExamTimeEntity
import com.jallenia.drivingtest.db.table.FoundationQuestionBankEntity
import com.jallenia.drivingtest.db.table.QuestionBankEntity
import com.jallenia.drivingtest.db.table.SearchHistoryEntity
import com.jallenia.drivingtest.db.table.UnlockSkillsEntity
import com.jallenia.drivingtest.db.table.UserQuestionBankEntity
import unnamed.AchievementDao
import unnamed.AnswerProgressDao
import unnamed.CityDao
import unnamed.ExamTimeDao
import unnamed.QuestionBankDao
import unnamed.SearchHistoryDao
import unnamed.UnlockSkillsDao
import unnamed.UserQuestionBankDao

@Database(
    entities = [
        SearchHistoryEntity::class,
        FoundationQuestionBankEntity::class,
        QuestionBankEntity::class,
        CityEntity::class,
        UserQuestionBankEntity::class,
        AnswerProgressEntity::class,
        ExamTimeEntity::class,
        UnlockSkillsEntity::class,
        AchievementEntity::class
    ],
    version = 2, exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun getExamTimeDao(): ExamTimeDao
    abstract fun getSearchHistoryDao(): SearchHistoryDao
    abstract fun getUnlockSkillsDao(): UnlockSkillsDao
    abstract fun getAchievementDao(): AchievementDao
    abstract fun getCityDao(): CityDao
    abstract fun getAnswerProgressDao(): AnswerProgressDao
    abstract fun getUserQuestionBankDao(): UserQuestionBankDao
    abstract fun getQuestionBankDao(): QuestionBankDao

    companion object {
        /**
         * Volatile makes sure a thread reading outside the lock sees a fully published reference.
         */
        @Volatile
        private var instance: AppDatabase? = null
        private val lock = Any()

        /**
         * Only the first call's context is used to build the database; contexts passed in later
         * calls are ignored.
         */
        fun getDatabase(context: Context): AppDatabase =
            instance ?: synchronized(lock) {
                // Second null check inside the lock: if two threads both saw null, the one that
                // enters second finds the instance already set, so buildDatabase runs only once.
                instance ?: buildDatabase(context).also { instance = it }
            }

        private fun buildDatabase(context: Context) =
            Room.databaseBuilder(
                context,
                AppDatabase::class.java, "cssq.db"
            )
                .fallbackToDestructiveMigration()
                .createFromAsset("database/qustion_bank.db")
                .build()
    }
}
