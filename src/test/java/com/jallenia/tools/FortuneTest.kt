/*
 * Walks through the fortune tools: the birthday sign, the zodiac reading, zodiac and blood-type
 * matches, the character test and the fortune page. Each screen is started from a bare
 * FragmentActivity through its own startActivity helper, and the intent Robolectric records is
 * then built into the real activity; result screens are reached the same way with next. Lists and
 * pickers are measured and laid out by hand so their view holders exist before a click, and
 * results filled in later are polled with waitFor.
 */
package com.jallenia.tools

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.tools.activity.BirthdayPersonActivity
import com.jallenia.tools.activity.BloodMatchActivity
import com.jallenia.tools.activity.CharacterTestActivity
import com.jallenia.tools.activity.ZodiacMatchActivity
import com.jallenia.tools.activity.ZodiacQueryActivity
import com.jallenia.tools.activity.ZodiacQueryResultActivity
import com.jallenia.tools.dialog.PickerLayoutManager
import com.jallenia.tools.fragment.YunShiFragment
import com.jallenia.tools.view.rating.BaseRatingBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FortuneTest {
    /**
     * Created on first use and shared by every open call in a test, as the context that starts
     * each screen.
     */
    private val from by lazy { Robolectric.buildActivity(FragmentActivity::class.java).setup().get() }

    @Before
    fun setUp() = toolsSetUp()

    /** Opens the screen that [start] starts, as the app would. */
    private fun open(start: (Context) -> Unit): Activity {
        // Under Robolectric the helper only records the intent; the activity it names is built
        // next.
        start(from)
        return launch(shadowOf(from).nextStartedActivity)
    }

    /**
     * Loads the activity class from the intent's component name; the cast is unchecked.
     */
    private fun launch(intent: android.content.Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    /**
     * Builds and sets up the screen this activity last started.
     */
    private fun Activity.next(): Activity = launch(shadowOf(this).nextStartedActivity)

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Measures and lays out at exact sizes so a RecyclerView binds its items; 1000 × 3000 unless
     * sizes are given.
     */
    private fun View.lay(width: Int = 1000, height: Int = 3000) {
        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        layout(0, 0, width, height)
    }

    private fun RecyclerView.clickItem(position: Int) {
        lay()
        // Without the layout pass above there is no holder for the position and the !! throws.
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** Past the click helper's half second. */
    private fun later() = shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))

    @Test
    fun aBirthDateGivesItsSign() {
        val screen = open { BirthdayPersonActivity.startActivity(it, null, false) }
        screen.findViewById<View>(R.id.must_query_any).performClick()
        // Querying before a date is chosen is refused with a toast.
        assertEquals("请选择生日", waitForToast())
        screen.findViewById<View>(R.id.must_birth_date_tv).performClick()
        // Lets the click helper's delay pass so the date dialog opens.
        later()
        val dialog = ShadowDialog.getLatestDialog()
        // Positions are zero-based: month 7 and day 22 give 8-23.
        for ((id, position) in listOf(R.id.must_date_month_rv to 7, R.id.must_date_day_rv to 22)) {
            val picker = dialog.findViewById<RecyclerView>(id)
            // Measured with unspecified size to learn the picker's own height.
            picker.measure(0, 0)
            val height = picker.measuredHeight
            (picker.layoutManager as PickerLayoutManager).scrollToPositionWithOffset(position, 0)
            // After the scroll, laying out at that height binds and places the chosen item before
            // the picker is told its scroll is idle.
            picker.lay(200, height)
            (picker.layoutManager as PickerLayoutManager).onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE)
        }
        dialog.findViewById<View>(R.id.must_sure_tv).performClick()
        assertEquals("8-23", screen.text(R.id.must_birth_date_tv))
        screen.findViewById<View>(R.id.must_query_any).performClick()
        val result = screen.next()
        waitFor { result.text(R.id.must_content_tv).isNotEmpty() }
        assertTrue(result.text(R.id.must_sub_title_tv).startsWith("8月23日  处女座"))
    }

    /**
     * Polls until any toast has shown, then returns its text.
     */
    private fun waitForToast(): String {
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun aZodiacGivesItsReadingAndAnEmptyKeywordIsRefused() {
        val screen = open { ZodiacQueryActivity.startActivity(it) }
        screen.findViewById<View>(R.id.must_zodiac_query_any).performClick()
        assertEquals("请先选择生肖", waitForToast())
        // Position 4 is the item whose reading the result names 属龙.
        screen.findViewById<RecyclerView>(R.id.must_zodiac_rv).clickItem(4)
        // Lets the click helper's delay pass before the query.
        later()
        screen.findViewById<View>(R.id.must_zodiac_query_any).performClick()
        val result = screen.next()
        waitFor { result.text(R.id.tvZodiacName).isNotEmpty() }
        assertEquals("属龙", result.text(R.id.tvZodiacName))
        // Started with an empty keyword, the result screen finishes at once.
        val refused = open { ZodiacQueryResultActivity.startActivity(it, "") }
        assertTrue(refused.isFinishing)
    }

    @Test
    fun twoSignsOrTwoBloodTypesGiveAMatch() {
        val zodiac = open { ZodiacMatchActivity.startActivity(it, null, null, 0, false) }
        // Only the female side is chosen, at position 1; the male side stays as the screen opened.
        zodiac.findViewById<RecyclerView>(R.id.must_female_zodiac_rv).clickItem(1)
        zodiac.findViewById<View>(R.id.must_query_zodiac_any).performClick()
        val zodiacResult = zodiac.next()
        waitFor { zodiacResult.text(R.id.must_match_content_tv).isNotEmpty() }
        assertTrue(zodiacResult.text(R.id.must_match_content_tv).contains("男鼠女牛：六合"))

        val blood = open { BloodMatchActivity.startActivity(it, null, 0, false) }
        // Blood types are chosen by tapping one button per side.
        blood.findViewById<View>(R.id.must_female_b_any).performClick()
        blood.findViewById<View>(R.id.must_male_o_any).performClick()
        blood.findViewById<View>(R.id.must_blood_query_any).performClick()
        val bloodResult = blood.next()
        waitFor { bloodResult.text(R.id.tv_match_content).isNotEmpty() }
        assertTrue(bloodResult.text(R.id.tv_match_content).startsWith("B型女和O型男"))
        assertEquals("B型女和O型男", bloodResult.text(R.id.must_title_tv))
    }

    @Test
    fun theCharacterTestRunsItsQuestionsToAType() {
        val screen = open { CharacterTestActivity.startActivity(it, null, false) }
        val questions = screen.findViewById<RecyclerView>(R.id.must_question_rv)
        val next = screen.findViewById<TextView>(R.id.must_next_tv)
        // The twelve questions load in the background.
        waitFor { questions.adapter!!.itemCount == 12 }
        next.performClick()
        // Moving on without an answer is refused.
        assertEquals("请选择答案", waitForToast())
        for (i in 0 until 12) {
            // Each question is scrolled into view and laid out so its holder exists.
            questions.scrollToPosition(i)
            questions.lay(1000, 2000)
            // the first answer to the E/I questions, the second to the others
            val (other, answer) = if (i % 4 == 0) R.id.rb_q_2 to R.id.rb_q_1 else R.id.rb_q_1 to R.id.rb_q_2
            val item = questions.findViewHolderForAdapterPosition(i)!!.itemView
            // a recycled page may hold an earlier answer: choose afresh
            item.findViewById<RadioButton>(other).isChecked = true
            item.findViewById<RadioButton>(answer).isChecked = true
            // next records the answer and moves on; after the twelfth question it opens the
            // result.
            next.performClick()
        }
        val result = screen.next()
        waitFor { result.text(R.id.must_character_name_tv).isNotEmpty() }
        // These answers give ENFP, with four items in the result list.
        assertEquals("ENFP", result.text(R.id.must_character_name_tv))
        assertEquals(4, result.findViewById<RecyclerView>(R.id.must_recycle_view).adapter!!.itemCount)
    }

    @Test
    fun theFortunePageShowsASignAndItsFate() {
        // The fortune page is a fragment, shown through host and read from its view.
        val view = host(YunShiFragment()).requireView()
        // The readings load later, so the health text is polled.
        waitFor { view.findViewById<TextView>(R.id.must_health_tv).text.isNotEmpty() }
        // Opened without a choice, the page shows 白羊座.
        assertEquals("白羊座", view.findViewById<TextView>(R.id.must_star_name_tv).text)
        // The love rating bar holds five children.
        assertTrue(view.findViewById<BaseRatingBar>(R.id.must_love_rating).childCount == 5)
        view.findViewById<View>(R.id.must_layout_week_any).performClick()
        // Tapping the week entry makes its background visible.
        assertTrue(view.findViewById<View>(R.id.must_week_bg_iv).visibility == View.VISIBLE)
    }
}
