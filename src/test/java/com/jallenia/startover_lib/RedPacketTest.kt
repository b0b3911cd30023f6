/*
 * Exercises the red-packet sign-in page: the daily sign on opening, reward chances, the withdrawal
 * and leave dialogs, and the rules page. setUp starts the ads as the app does and deletes the
 * stored sign list, so opening the page starts a fresh week; keep rewrites that stored list to set
 * up a later day or a used-up day. Dialogs are found by the simple name of their class used as
 * fragment tag, and today's entry is read back from RedPacketDataManager after each action.
 */
package com.jallenia.startover_lib

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.ad.util.MMKVUtil
import com.jallenia.startover_lib.redpacket.RedPacketActivity
import com.jallenia.startover_lib.redpacket.RedPacketDataManager
import com.jallenia.startover_lib.redpacket.RedPacketRuleActivity
import com.jallenia.startover_lib.redpacket.dialog.LeaveDialog
import com.jallenia.startover_lib.redpacket.dialog.SignAwardDialog
import com.jallenia.startover_lib.redpacket.dialog.WithdrawalDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class RedPacketTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set by open; read only after open has run.
     */
    private lateinit var page: RedPacketActivity

    @Before
    fun setUp() {
        startAds(app)
        MMKVUtil.delete("SAVE_SIGN_DATA_KEY")
    }

    private fun open() {
        page = Robolectric.buildActivity(RedPacketActivity::class.java, Intent(app, RedPacketActivity::class.java)).setup().get()
    }

    private fun text(id: Int) = page.findViewById<TextView>(id).text.toString()
    /**
     * Today's entry in the stored list; the !! throws if no date in it matches today.
     */
    private fun today() = RedPacketDataManager.findSignByDate(RedPacketDataManager.getSignList())!!
    /**
     * Dialog fragments are looked up by a tag equal to their class's simple name; null when not
     * shown.
     */
    private fun dialog(cls: Class<out DialogFragment>) =
        page.supportFragmentManager.findFragmentByTag(cls.simpleName) as DialogFragment?

    /** Today's state as kept on the device: [count] chances used; today is day [day] of seven. */
    private fun keep(count: Int, day: Int = 1) {
        val list = RedPacketDataManager.getSignList()
        list.forEach {
            // Moves each date back by day − 1 days, so for a week that starts today the entry at
            // index day − 1 becomes today; with day = 7 every date goes six days earlier and the
            // last entry is today.
            it.date = Calendar.getInstance().apply { timeInMillis = it.date; add(Calendar.DAY_OF_MONTH, 1 - day) }.timeInMillis
        }
        // Marks that entry signed, with count chances used and a 70.0 award, so opening the page
        // does not sign it again.
        list[day - 1].apply { isSign = true; signCount = count; awardSize = 70.0 }
        RedPacketDataManager.saveSignList(list)
    }

    @Test
    fun signsTodayOnOpeningAndAddsGoldForARewardVideo() {
        open()
        val list = RedPacketDataManager.getSignList()
        // The new week numbers its days 1 to 7.
        assertEquals((1..7).toList(), list.map { it.indexDate })
        assertEquals(1, today().signCount)
        assertTrue(today().awardSize > 66)
        assertTrue(dialog(SignAwardDialog::class.java) != null)
        assertEquals("已签", text(R.id.status_1_must_tv))
        // The count shown is the chances left: 1 used leaves 9, and after the reward video 2 used
        // leave 8, in line with 10 used exhausting a day below.
        assertEquals("× 9", text(R.id.num_must_tv))
        // On day one, six days remain before the cash expires.
        assertEquals("6天后现金失效", text(R.id.tv_time_up_must_tv))
        assertEquals(RedPacketDataManager.formatAmount(today().awardSize), text(R.id.money_must_tv))

        val before = today().awardSize
        // The reward entry runs a reward video whose completion comes later, so the count is
        // polled.
        page.findViewById<View>(R.id.ll_reward_must_any).performClick()
        waitFor { today().signCount == 2 }
        assertTrue(today().awardSize > before)
        // One history row per sign: the one on opening and the one from the video.
        assertEquals(2, page.findViewById<RecyclerView>(R.id.history_must_rcv).adapter!!.itemCount)
        assertEquals("× 8", text(R.id.num_must_tv))
    }

    @Test
    fun onceTodaysChancesAreUsedNothingMoreIsGiven() {
        // All ten chances used on day one.
        keep(10)
        open()
        // Today is already signed, so no sign dialog opens.
        assertNull(dialog(SignAwardDialog::class.java))
        // With no chance left the grey reward button is the one shown, and it only toasts.
        page.findViewById<View>(R.id.reward_gray_must_any).performClick()
        assertEquals("当天赚钱机会已经用光咯~", ShadowToast.getTextOfLatestToast())

        page.findViewById<View>(R.id.deposit_must_any).performClick()
        waitFor { dialog(WithdrawalDialog::class.java) != null }
        // Continuing from the withdrawal dialog is refused with a toast, and the count stays at
        // 10.
        dialog(WithdrawalDialog::class.java)!!.requireView().findViewById<View>(R.id.bt_continue_must_any).performClick()
        assertEquals("当天赚钱次数已经用光了，请明天再来~", ShadowToast.getTextOfLatestToast())
        assertEquals(10, today().signCount)
    }

    @Test
    fun onTheLastDayTheCashCountsDownAndLeavingAsksToStay() {
        // Day seven, with three chances used.
        keep(3, day = 7)
        open()
        // On the last day the expiry text is an hh:mm:ss countdown instead of a day count.
        assertTrue(text(R.id.tv_time_up_must_tv).matches(Regex("\\d\\d:\\d\\d:\\d\\d后现金失效")))
        // Dismissed first so the back press reaches the page itself.
        dialog(SignAwardDialog::class.java)!!.dismiss()

        // Leaving is intercepted with a dialog instead of finishing at once.
        page.onBackPressed()
        waitFor { dialog(LeaveDialog::class.java) != null }
        dialog(LeaveDialog::class.java)!!.requireView().findViewById<View>(R.id.bt_leave_must_any).performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun theRulesPageShowsItsRules() {
        open()
        page.findViewById<View>(R.id.rule_must_any).performClick()
        // The rules activity is built from the intent the page started.
        val rules = Robolectric.buildActivity(RedPacketRuleActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        // Collects the texts of all TextViews beside the back button to look for the withdrawal
        // rules among them.
        val texts = (rules.findViewById<View>(R.id.bt_back_must_any).parent as android.view.ViewGroup).let { group ->
            (0 until group.childCount).mapNotNull { (group.getChildAt(it) as? TextView)?.text?.toString() }
        }
        assertTrue(app.getString(R.string.rule_withdrawal_rules) in texts)
        rules.findViewById<View>(R.id.bt_back_must_any).performClick()
        assertTrue(rules.isFinishing)
    }
}
