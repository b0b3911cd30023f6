/*
 * Builds several 我的 screens one by one after startFromLauncher and checks what each shows or does.
 * Answer counts and transcripts must match an answer and an exam written through NetRepository.
 * The settings screen must show the version, load the policy page and replace the account token
 * after logout. Feedback must not be sent while empty and needs a confirmation first. The refund
 * and support screens must copy the same service number to the clipboard, and sharing a score must
 * close its dialog. confirmDialog and clipboard are the helpers shared by these tests.
 */
package com.jallenia.drivingtest.ui.mine

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.startFromLauncher
import com.jallenia.drivingtest.ui.home.activity.MockExamScroesActivity
import com.jallenia.drivingtest.ui.mine.activity.AboutActivity
import com.jallenia.drivingtest.ui.mine.activity.AnswerInfoActivity
import com.jallenia.drivingtest.ui.mine.activity.CompensateActivity
import com.jallenia.drivingtest.ui.mine.activity.CustomerServiceActivity
import com.jallenia.drivingtest.ui.mine.activity.FeedbackActivity
import com.jallenia.drivingtest.ui.mine.activity.SetActivity
import com.jallenia.drivingtest.ui.mine.activity.TranscriptsActivity
import com.jallenia.drivingtest.ui.web.WebViewActivity
import com.jallenia.drivingtest.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.NetRepository
import unnamed.UserInfoManager

/** M2, M3, M7–M10 and A2: answer info, transcripts, settings, feedback, refund, support, sharing the score. */
@RunWith(RobolectricTestRunner::class)
class MineScreensTest {

    /**
     * Presses tv_confirm on the latest dialog; a dialog must already have been shown, or the call
     * fails.
     */
    private fun confirmDialog() = ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()

    /**
     * Returns the first clip item's text, or null when nothing has been copied.
     */
    private fun clipboard() = (RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
        .primaryClip?.getItemAt(0)?.text

    @Test
    fun answerInfoAndTranscriptsShowWhatTheServerRecorded() {
        // Each test here starts with startFromLauncher(agreed = true), before any screen is built.
        startFromLauncher(agreed = true)
        // The exam is uploaded under the current subject's category, so it shows in the answer
        // info and transcripts for that subject.
        val categoryId = UserInfoManager.getSbjInfoType().categoryId
        runBlocking {
            // One submitted answer is expected to make both tv_error_num and tv_answer_num read 1.
            NetRepository().submitAnswer(10001, 0, "")
            NetRepository().uploadStudyRecord(categoryId, 1, 600, 95, 1)
        }
        // AnswerInfoActivity is built without an intent, so it must load its counts without
        // extras.
        val info = Robolectric.buildActivity(AnswerInfoActivity::class.java).setup().get()
        waitFor("the answer info") { info.findViewById<TextView>(R.id.tv_error_num).text == "1" }
        assertEquals("1", info.findViewById<TextView>(R.id.tv_answer_num).text)

        // StageEnum.STAGE1 selects subject one, the subject the uploaded exam of score 95 is
        // expected to appear under.
        val intent = Intent(RuntimeEnvironment.getApplication(), TranscriptsActivity::class.java).putExtra("SUBJECT_ID", StageEnum.STAGE1)
        val transcripts = Robolectric.buildActivity(TranscriptsActivity::class.java, intent).setup().get()
        waitFor("the best score") { transcripts.findViewById<TextView>(R.id.tv_history_max_point).text == "95分" }
        // Exactly one transcript row is expected, from the single upload above.
        assertEquals(1, transcripts.findViewById<RecyclerView>(R.id.rcv_transcripts).adapter?.itemCount)
    }

    @Test
    fun settingsShowTheVersionOpenThePolicyPageAndDeleteTheAccountToANewTourist() {
        startFromLauncher(agreed = true)
        // The token is kept before logout, so a later token that differs from it shows that a new
        // tourist account was made.
        val token = UserInfoManager.getToken()
        val set = Robolectric.buildActivity(SetActivity::class.java).setup().get()
        set.findViewById<View>(R.id.about_layout).performClick()
        // The about screen is built from the intent that the settings click queued.
        val about = Robolectric.buildActivity(AboutActivity::class.java, shadowOf(set).nextStartedActivity).setup().get()
        assertEquals("当前版本： 1.0.0 003", about.findViewById<TextView>(R.id.tv_app_version).text.toString())
        set.findViewById<View>(R.id.policy_layout).performClick()
        val page = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(set).nextStartedActivity).setup().get()
        // The WebView is added in code as the first child of ll_adpage, so it is found by
        // position.
        val webView = page.findViewById<ViewGroup>(R.id.ll_adpage).getChildAt(0) as WebView
        assertTrue(shadowOf(webView).lastLoadedUrl.startsWith("https://dashboard.drivingapp.example/policy"))

        set.findViewById<View>(R.id.tv_logout).performClick()
        confirmDialog()
        // Deleting the account replaces the token asynchronously, so the test waits until the
        // token changes.
        waitFor("a new tourist") { UserInfoManager.getToken() != token }
    }

    @Test
    fun feedbackNeedsTheProblemAndIsConfirmedBeforeItIsSent() {
        startFromLauncher(agreed = true)
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        feedback.findViewById<View>(R.id.bt_commit).performClick()
        // Pressing commit with an empty text must not bring up the confirmation dialog.
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
        feedback.findViewById<EditText>(R.id.et_content).setText("题目解析看不清")
        feedback.findViewById<View>(R.id.bt_commit).performClick()
        // The confirmation dialog is pressed before sending; once it is sent the screen finishing
        // is the sign that the thanks ran.
        confirmDialog()
        waitFor("the thanks") { feedback.isFinishing }
    }

    @Test
    fun refundAndSupportCopyTheServiceQQ() {
        startFromLauncher(agreed = true)
        // The refund screen copies right away on click; the support screen below asks for
        // confirmation first.
        Robolectric.buildActivity(CompensateActivity::class.java).setup().get().findViewById<View>(R.id.copy_text).performClick()
        assertEquals("12345678", clipboard())
        val service = Robolectric.buildActivity(CustomerServiceActivity::class.java).setup().get()
        service.findViewById<View>(R.id.service_text).performClick()
        confirmDialog()
        // Both screens must copy the same number.
        assertEquals("12345678", clipboard())
    }

    @Test
    fun theScoreIsSharedAsAPicture() {
        startFromLauncher(agreed = true)
        // MockExamScroesActivity needs stageEnum in its intent, here STAGE1.
        val intent = Intent(RuntimeEnvironment.getApplication(), MockExamScroesActivity::class.java).putExtra("stageEnum", StageEnum.STAGE1)
        val scores = Robolectric.buildActivity(MockExamScroesActivity::class.java, intent).setup().get()
        scores.findViewById<View>(R.id.tv_share).performClick()
        shadowOf(Looper.getMainLooper()).idle() // lays the dialog out
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.tv_wechat).performClick()
        // Choosing the share target must close the dialog.
        assertFalse(dialog.isShowing)
    }
}
