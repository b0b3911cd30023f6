package com.jallenia.drivingtest.ui.home

import android.os.Looper
import com.jallenia.drivingtest.db.daobase.getDatabase
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Idles the main looper while the network and Room work on their threads, until [done] holds. */
fun waitFor(what: String = "the screen", done: () -> Boolean) {
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(25)
    }
    assertTrue("waited for $what", done())
}

/** The database outlives a test: put back what the screens wrote. */
fun resetExamTables() = getDatabase().openHelper.writableDatabase.run {
    execSQL("DELETE FROM questions_bank_all WHERE id BETWEEN 34 AND 900")
    for (table in listOf("user_question_bank", "answer_progress_table", "exam_time_table", "achievement_table", "unlock_skills_table")) execSQL("DELETE FROM $table")
}
