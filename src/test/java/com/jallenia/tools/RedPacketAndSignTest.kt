/*
 * Exercises the reward screens (red packet rain, a lottery of packets, and meal and sleep
 * sign-ins) against the test server's NetRewardRoutes. The class's own waitFor advances the main
 * looper's clock by 20 ms each round, so countdowns and delayed ad callbacks fire while it polls.
 * The shared waitFor only idles. serverAt fixes the server's clock at a given day and hour. Each
 * test reads server state back through apiLib to check that a tap was recorded.
 */
package com.jallenia.tools

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.didichuxing.doraemonkit.util.Utils
import com.jallenia.tools.activity.LotteryRedPacketActivity
import com.jallenia.tools.activity.LotteryRedPacketRuleActivity
import com.jallenia.tools.activity.LunchTimeActivity
import com.jallenia.tools.activity.RedPacketRainActivity
import com.jallenia.tools.activity.SleepTimeActivity
import com.jallenia.tools.customview.redpacket.RedPacketRainView
import com.jallenia.tools.net.apiLib
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.NetRewardRoutes
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class RedPacketAndSignTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Runs the main looper and its clock while the countdowns, the server and the stand-in ads go on, until [done]. */
    private fun waitFor(seconds: Long = 20, done: () -> Boolean) {
        // The deadline uses wall time, so the default of 20 seconds limits real waiting, not
        // looper time.
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // idleFor moves the scheduler clock forward and runs any posted delays that fall due.
            // The short sleep gives the server threads time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
    }

    /** The server's clock on a day of its own (each test starts that day's counts afresh) at [hour]. */
    private fun serverAt(day: Int, hour: Int) {
        // Month 0 is January, so for example day 1 and hour 10 give 10:30 on the first of January
        // of a fixed year. Seconds and millis are kept from now.
        val time = Calendar.getInstance().apply { set(2030, 0, day, hour, 30) }.timeInMillis
        // The server reads the time through this lambda, so every later call sees the same
        // instant.
        NetRewardRoutes.clock = { time }
    }

    private fun <T : android.app.Activity> open(cls: Class<T>, intent: Intent = Intent(app, cls)) =
        Robolectric.buildActivity(cls, intent).setup().get()

    @Before
    fun setUp() {
        toolsSetUp()
        Utils.init(app)
        // Setup blocks until the ad SDK reports ready, because these screens show ads as part of
        // their flow.
        waitFor { TTAdSdk.isSdkReady() }
    }

    @Test
    fun rainCountsCaughtPacketsAndClaimsThemUntilNoneAreLeft() {
        serverAt(1, 10)
        val activity = open(RedPacketRainActivity::class.java,
            Intent(app, RedPacketRainActivity::class.java).putExtra("have_double_model", true))
        val rain = activity.findViewById<RedPacketRainView>(R.id.must_red_packets_view)
        // The falling packets live in a private list, so it is read by reflection. The list fills
        // once the rain starts.
        val packets = RedPacketRainView::class.java.getDeclaredField("packets").apply { isAccessible = true }
        waitFor { (packets.get(rain) as List<*>).isNotEmpty() }
        repeat(3) {
            // Each round taps whichever packet is last in the list at that moment.
            val packet = (packets.get(rain) as List<*>).last() as RedPacketRainView.RedPacket
            // Aiming at the centre, x + size / 2, keeps the touch inside the packet's square.
            val x = packet.x + packet.size / 2
            val y = packet.y + packet.size / 2
            // Only an ACTION_DOWN is dispatched; no up event follows.
            rain.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, y, 0))
        }
        val receive = activity.findViewById<View>(R.id.must_receive_layout)
        waitFor { receive.visibility == View.VISIBLE }
        // Three taps give "+3".
        assertEquals("+3", activity.findViewById<TextView>(R.id.must_packet_count_tv).text)
        val claim = activity.findViewById<View>(R.id.must_receive_packet_any)
        claim.performClick()
        // After the claim, the server's remaining count drops by one, from RAIN_PER_DAY to
        // RAIN_PER_DAY - 1.
        waitFor { runBlocking { apiLib.getRedPacketRainTimes(HashMap()) }.data.leftCount == NetRewardRoutes.RAIN_PER_DAY - 1 }
        // With one of the day's rains used, RAIN_PER_DAY more requests go one past what is left.
        // The last answer must therefore be the used-up toast.
        repeat(NetRewardRoutes.RAIN_PER_DAY) { activity.requestCoinByRedPacket() }
        waitFor { ShadowToast.getTextOfLatestToast() == "今日红包雨次数已用完" }
    }

    @Test
    fun lotteryDrawsAPacketAndOpensItsRules() {
        serverAt(2, 10)
        val activity = open(LotteryRedPacketActivity::class.java)
        val title = activity.findViewById<TextView>(R.id.must_title_tv)
        // The counter of 9 in the title shows that the server's state has loaded.
        waitFor { title.text == "幸运红包(9)" }
        val packet = activity.findViewById<ImageView>(R.id.must_packet_1_iv)
        packet.performClick()
        // A drawn packet stops being clickable, and the server then reports status 1 at index 0.
        waitFor { !packet.isClickable }
        assertEquals(1, runBlocking { apiLib.getLotteryPacketStatus(HashMap()) }.data.statusList[0])
        // Moves the clock on one second before the title tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        title.performClick()
        assertEquals(LotteryRedPacketRuleActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun mealAndSleepSignInsAreRecordedOncePerPeriod() {
        // 12:30 on day 3 falls in the lunch period, so the current slot offers the lunch claim.
        serverAt(3, 12)
        val lunch = open(LunchTimeActivity::class.java)
        val current = lunch.findViewById<TextView>(R.id.tv_current_must)
        waitFor { current.text == "领取午饭补贴" }
        lunch.findViewById<View>(R.id.ll_current_must).performClick()
        // After lunch is claimed, the current slot moves on to a make-up claim for breakfast.
        waitFor { current.text == "补签领取早饭补贴" }
        // The server's entry with type 2 now has status 1.
        assertEquals(1, runBlocking { apiLib.getEatList(HashMap()) }.data.first { it.type == 2 }.status)

        // Same day at 21:30, so day 3's counts carry over. At this hour the sleep screen's next
        // slot is the selected one.
        serverAt(3, 21)
        val sleep = open(SleepTimeActivity::class.java)
        val next = sleep.findViewById<View>(R.id.ll_next_must)
        waitFor { next.isSelected }
        next.performClick()
        waitFor { runBlocking { apiLib.getSleepSing(HashMap()) }.data.status == 1 }
        // The reward dialog opens after the server call, and its text names SIGN_POINT coins.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("恭喜获得${NetRewardRoutes.SIGN_POINT}金币",
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_get_gold_must).text)
    }
}
