package com.jallenia.drivingtest.ui.home

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.ui.home.activity.DriversSchoolDetailsActivity
import com.jallenia.drivingtest.ui.home.activity.DriversSearchActivity
import com.jallenia.drivingtest.ui.home.activity.NoticeBlurbActivity
import com.jallenia.drivingtest.ui.home.fragment.BlurbFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** N1: the exam introduction of each subject; N2: a driving school found by name, then its details. */
@RunWith(RobolectricTestRunner::class)
class NoticeAndSchoolTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = initWithApp()

    @Test
    fun examIntroductionListsTheFirstSubject() {
        val activity = Robolectric.buildActivity(NoticeBlurbActivity::class.java, Intent(app, NoticeBlurbActivity::class.java)).setup().get()
        lateinit var list: RecyclerView
        waitFor("the first tab") {
            activity.supportFragmentManager.fragments.firstOrNull { it is BlurbFragment }?.view?.findViewById<RecyclerView>(R.id.recycler_view)
                ?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }?.also { list = it } != null
        }
        val titles = (0 until list.laidOut().childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_blurb_text).text.toString() }
        assertEquals("满分100分，成绩达到90分为合格。", titles.last())
    }

    @Test
    fun searchFindsASchoolAndOpensItsDetails() {
        val search = Robolectric.buildActivity(DriversSearchActivity::class.java, Intent(app, DriversSearchActivity::class.java)).setup().get()
        val box = search.findViewById<EditText>(R.id.search_box)
        box.setText("安顺")
        box.onEditorAction(EditorInfo.IME_NULL)
        val list = search.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor("the search result") { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, list.adapter!!.itemCount)
        list.laidOut().findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val toDetails = shadowOf(search).nextStartedActivity
        assertEquals(2, toDetails.getIntExtra("INTENT_KEY_SCHOOL_ID", 0))
        val details = Robolectric.buildActivity(DriversSchoolDetailsActivity::class.java, toDetails).setup().get()
        waitFor("the school's details") { details.findViewById<TextView>(R.id.address_text).text.isNotEmpty() }
        assertEquals("西湖区文三路120号", details.findViewById<TextView>(R.id.address_text).text.toString())
    }
}
