/*
 * Runs subject one's classified practice against the replacement server that initWithApp starts.
 * The test saves a city, clicks the collect entry atop subject one and builds the
 * ClassifyTestActivity that the click started. It waits until both the chapter count and the city
 * count have loaded, then clicks the chapter class and checks the practice intent it starts.
 * resetExamTables afterwards deletes the saved city and the rows the screens wrote.
 */
package com.jallenia.drivingtest.ui.home

import android.view.View
import android.widget.TextView
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.db.table.CityEntity
import com.jallenia.drivingtest.ui.home.activity.AnswerActivity
import com.jallenia.drivingtest.ui.home.activity.ClassifyTestActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.UserInfoManager

/** Q5: subject one's classified practice: its chapters, the new rules and this city's questions; the chapters practised. */
@RunWith(RobolectricTestRunner::class)
class ClassifyTest {

    @Before
    fun setUp() = initWithApp()

    @After
    fun tearDown() = resetExamTables()

    @Test
    fun chaptersNewRulesAndTheCitysQuestionsAreOffered() {
        val (main, top) = subjectOneTop()
        // The city is saved before the classify screen is built, so the city title and count
        // asserted below can come from it.
        UserInfoManager.saveSelectedCity(CityEntity(124, 11, "330100", 1, "杭州市", "H", null, null)) // as the city screen (H3) saves it
        top.findViewById<View>(R.id.collect_entry).performClick()
        val classify = Robolectric.buildActivity(ClassifyTestActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val text = { id: Int -> classify.findViewById<TextView>(id).text.toString() }
        // Both counts load off the main thread, so they are awaited together. The new-rule count
        // and the city title are asserted only once this wait succeeds.
        waitFor("the classes") { text(R.id.tv_chapter_count) == "共1章" && text(R.id.tv_city_question_count) == "共2题" }
        assertEquals("共1题", text(R.id.tv_new_rule_count))
        assertEquals("杭州市考题", text(R.id.tv_city_title))

        classify.findViewById<View>(R.id.chapter_view).performClick()
        // The chapter's questions are read before the practice starts, so the started intent is
        // peeked at until it appears.
        waitFor("the chapters' questions") { shadowOf(classify).peekNextStartedActivity() != null }
        val practice = shadowOf(classify).nextStartedActivity
        assertEquals(AnswerActivity::class.java.name, practice.component!!.className)
        // The ids extra is a serializable list; 108 is the size expected for the single chapter
        // counted above.
        assertEquals(108, (practice.getSerializableExtra("ids") as List<*>).size)
    }
}
