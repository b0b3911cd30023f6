/*
 * Checks the member gate on the pre-exam papers for a tourist login. The first paper is clicked
 * until the plans dialog with its pay button shows, and no screen must start. Clicking pay then
 * only creates an order in the replacement server's State, while stage-one access stays denied.
 */
package com.jallenia.drivingtest.ui.home

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.ui.home.activity.MustDoActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.State
import unnamed.UserInfoManager

/** Q3: the pre-exam papers are for members; a non-member gets the plans, and paying (WeChat answers unpaid here) makes nobody a member. */
@RunWith(RobolectricTestRunner::class)
class MustDoTest {

    @Before
    fun setUp() = initWithApp()

    @Test
    fun aNonMemberIsOfferedThePlansNotThePaper() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        MustDoActivity.startActivity(host, StageEnum.STAGE1)
        val mustDo = Robolectric.buildActivity(MustDoActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The click sits inside the wait, so it repeats until a dialog with tv_pay shows.
        waitFor("the plans") {
            mustDo.findViewById<View>(R.id.ll_must_do1).performClick()
            ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_pay) != null
        }
        assertNull(shadowOf(mustDo).nextStartedActivity)

        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.tv_pay).performClick()
        // The order is read from the server's in-memory State for this user's token, as proof that
        // the pay click reached the server.
        waitFor("the order") { State.users[UserInfoManager.getToken()]!!.orders.isNotEmpty() }
        assertFalse(UserInfoManager.hasStageAccess(StageEnum.STAGE1))
        assertNull(shadowOf(mustDo).nextStartedActivity)
    }
}
