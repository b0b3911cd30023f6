/*
 * Checks the exam tab's header and subject tabs for two car types, and the fast edition's entries
 * atop subject one. tabsOf stores a type, builds a fresh main screen and asserts the header text
 * built from that type. It leaves main and tabs set for the caller, so its last call decides which
 * screen the test goes on with. The fast-edition test clicks each entry through clicked and
 * compares only the class name of the started screen.
 */
package com.jallenia.drivingtest.ui.home

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.repository.bean.CarTypeEnum
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.switchOn
import com.jallenia.drivingtest.ui.home.activity.MockExamActivity
import com.jallenia.drivingtest.ui.home.activity.SequentialExerciseActivity
import com.jallenia.drivingtest.ui.home.fragment.HomeFragment
import com.jallenia.drivingtest.ui.main.MainActivity
import com.jallenia.drivingtest.ui.main.MainViewModel
import com.jallenia.tools.activity.UnitConvertActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.UserInfoManager

/** H1 (with the real App): the exam tab's header and its subject tabs (five for cars, three for the other car types); subject one's entries of the fast edition. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @Before
    fun setUp() = initWithApp()

    @After
    fun tearDown() = UserInfoManager.saveSbjInfoType(CarTypeEnum.TROLLEY)

    /**
     * These are set by tabsOf and are usable only after it has run. A second call replaces them
     * with the newer main screen's views.
     */
    private lateinit var main: MainActivity
    private lateinit var tabs: TabLayout

    private fun tabsOf(type: CarTypeEnum): List<String> {
        UserInfoManager.saveSbjInfoType(type)
        val app = RuntimeEnvironment.getApplication()
        main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        lateinit var home: HomeFragment
        waitFor("the exam tab") {
            main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull { it.view != null }?.also { home = it } != null
        }
        val view = home.requireView()
        // The header must read title(licensePlate) for the stored type; for example, a type with
        // title A and plate B shows A(B).
        assertEquals("${type.title}(${type.licensePlate})", view.findViewById<TextView>(R.id.text_first).text.toString())
        tabs = view.findViewById(R.id.tab_layout)
        return (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
    }

    @Test
    fun carsHaveFiveSubjectTabsMotorbikesThree() {
        assertEquals(listOf("科目一", "科目二", "科目三", "科目四", "拿本"), tabsOf(CarTypeEnum.TROLLEY))
        assertEquals(listOf("科目一", "科目四", "拿本"), tabsOf(CarTypeEnum.MOTORCYCLE))
        // a motorbike's second tab is its subject four: the other screens then open subject four
        tabs.getTabAt(1)!!.select()
        // idle runs the queued main-looper work, so the tab selection has reached MainViewModel
        // before getStage is read.
        shadowOf(Looper.getMainLooper()).idle()
        // ViewModelProvider(main) returns the instance already kept for this activity, which is
        // the one the tab selection updated.
        assertEquals(StageEnum.STAGE4, ViewModelProvider(main)[MainViewModel::class.java].getStage())
    }

    @Test
    fun fastEditionEntriesOpenPracticeTheMockExamAndTheConverter() {
        // Switched on before the main screen is built, so subject one's top shows the fast
        // edition's entries.
        switchOn("isFastMode")
        val main = subjectOneTop().first
        // Each clicked call lays the screen out again and takes the next started intent, so each
        // check matches exactly one click.
        assertEquals(SequentialExerciseActivity::class.java.name, clicked(main, R.id.cv_practice).component?.className)
        assertEquals(MockExamActivity::class.java.name, clicked(main, R.id.cv_exam).component?.className)
        assertEquals(UnitConvertActivity::class.java.name, clicked(main, R.id.fl_time).component?.className)
    }
}
