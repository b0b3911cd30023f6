/*
 * Walks the traffic-sign screens from category to sign to detail. clickFirstItem waits for a list
 * to be filled from the server, clicks its first row and returns the intent that the click
 * started. Each next screen is built from that intent with open. The detail screen must receive
 * position 0 and must stay open after setup.
 */
package com.jallenia.drivingtest.ui.home

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.ui.home.activity.TrafficDetailActivity
import com.jallenia.drivingtest.ui.home.activity.TrafficSignActivity
import com.jallenia.drivingtest.ui.home.activity.TrafficSignListActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Q6: categories of traffic signs, a category's signs, a sign's detail. */
@RunWith(RobolectricTestRunner::class)
class TrafficSignTest {

    @Before
    fun setUp() = initWithApp()

    /**
     * Builds and fully sets up a screen of the given class from an intent, so each step of the
     * walk is started the same way.
     */
    private fun <T : Activity> open(intent: Intent, type: Class<T>): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /** Clicks the first item of the screen's list once the server's answer has filled it, returns the next screen's intent. */
    private fun clickFirstItem(activity: Activity, listId: Int): Intent {
        val list = activity.findViewById<RecyclerView>(listId)
        // The adapter may be null or empty at first; both count as 0, so the wait lasts until a
        // row exists.
        waitFor("the list") { (list.adapter?.itemCount ?: 0) > 0 }
        // Without a layout pass the RecyclerView has no view holders, and
        // findViewHolderForAdapterPosition(0) would return null.
        list.laidOut()
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Returns the intent the click queued and takes it off the activity's queue.
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun fromCategoryToSignToDetail() {
        val app = RuntimeEnvironment.getApplication()
        val signs = open(Intent(app, TrafficSignActivity::class.java), TrafficSignActivity::class.java)
        val toList = clickFirstItem(signs, R.id.recycler_view)
        assertEquals(TrafficSignListActivity::class.java.name, toList.component!!.className)

        val list = open(toList, TrafficSignListActivity::class.java)
        val toDetail = clickFirstItem(list, R.id.recycler_view)
        assertEquals(TrafficDetailActivity::class.java.name, toDetail.component!!.className)
        // The default of -1 makes a missing POSITION extra fail the check instead of passing as 0.
        assertEquals(0, toDetail.getIntExtra("POSITION", -1))

        val detail = open(toDetail, TrafficDetailActivity::class.java)
        // The screen must still be open after setup; a screen that finishes at once, for example
        // on missing data, would fail here.
        assertEquals(false, detail.isFinishing)
    }
}
