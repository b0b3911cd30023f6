/*
 * Starts the VIP study plan for subject one from a bare host activity and waits for the resumed
 * plan page. Once the page has received its data from the server, its practice stage is tapped,
 * and for a non-member this must start the VIP page.
 */
package com.jallenia.drivingtest.ui.home

import android.view.View
import android.widget.ProgressBar
import androidx.fragment.app.FragmentActivity
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.ui.home.activity.VipProgrammeActivity
import com.jallenia.drivingtest.ui.home.fragment.VipProgrammeSbjOneFragment
import com.jallenia.drivingtest.ui.mine.activity.VipActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Q10: the VIP study plan of subject one, from the server; its practice sends a non-member to the VIP page. */
@RunWith(RobolectricTestRunner::class)
class VipProgrammeTest {

    @Before
    fun setUp() = initWithApp()

    @Test
    fun thePlanShowsAndItsPracticeIsForMembers() {
        // A bare FragmentActivity serves as a host whose started intents can be read back.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        VipProgrammeActivity.startActivity(host, true)
        val programme = Robolectric.buildActivity(VipProgrammeActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        lateinit var plan: View
        waitFor("the study plan") {
            programme.window.decorView.laidOut()
            // Only the resumed page counts, and only once pb_list_practice has a max other than
            // 100.
            programme.supportFragmentManager.fragments.filterIsInstance<VipProgrammeSbjOneFragment>().firstOrNull { it.isResumed }?.view
                ?.takeIf { it.findViewById<ProgressBar>(R.id.pb_list_practice).max != 100 }?.also { plan = it } != null
        }
        // The practice stage is tapped on the page captured by the wait, not looked up again.
        plan.findViewById<View>(R.id.ll_stage_practice).performClick()
        assertEquals(VipActivity::class.java.name, shadowOf(programme).nextStartedActivity.component!!.className)
    }
}
