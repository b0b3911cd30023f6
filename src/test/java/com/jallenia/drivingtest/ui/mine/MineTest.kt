/*
 * Drives the Mine screens in Robolectric against the in-process server's State: the tab and its
 * entry for a tourist, SMS login, the VIP page and the profile. Activities are built and clicked
 * directly, background answers are awaited by polling with waitFor, and outcomes are checked both
 * on screen and in State, which keys users by token and SMS codes by mobile. bindAccount goes
 * straight through NetRepository to bind an account without the login screen. Every test first
 * runs startFromLauncher with the agreement accepted.
 */
package com.jallenia.drivingtest.ui.mine

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.startover_lib.net.Result
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.startFromLauncher
import com.jallenia.drivingtest.ui.login.activity.LoginActivity
import com.jallenia.drivingtest.ui.main.MainActivity
import com.jallenia.drivingtest.ui.mine.activity.PersonActivity
import com.jallenia.drivingtest.ui.mine.activity.VipActivity
import com.jallenia.drivingtest.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.State
import unnamed.NetRepository
import unnamed.UserInfoManager

/** M1, M4, M5, M6: the Mine tab, buying VIP (never a member here), SMS login, the profile. */
@RunWith(RobolectricTestRunner::class)
class MineTest {

    /**
     * Looks a view up in the most recently shown dialog; there is none to search until some dialog
     * has been shown.
     */
    private fun dialogView(id: Int): View = ShadowDialog.getLatestDialog().findViewById(id)

    /** A tourist whose account is bound to [mobile], as the SMS login leaves it. */
    private fun bindAccount(mobile: String) = runBlocking {
        val repository = NetRepository()
        // Asks the server for an SMS code for this mobile; the code is then read from
        // State.smsCodes, so this call must come first or the !! below throws.
        repository.submitRequestMap(hashMapOf("mobile" to mobile))
        // Logs in with the number and the code the server issued, the same pair the login screen
        // sends.
        val login = repository.loginByDevice(hashMapOf("mobile" to mobile, "verifyCode" to State.smsCodes[mobile]!!))
        // Any result other than Success fails the cast, so a refused login stops the test here.
        UserInfoManager.saveLoginInfo((login as Result.Success).data!!)
    }

    @Test
    fun mineTabShowsCountsAndToolsAndSendsTouristsToLogin() {
        // startFromLauncher supplies the launch intent with the agreement marked accepted.
        val main = Robolectric.buildActivity(MainActivity::class.java, startFromLauncher(agreed = true)).setup().get()
        // The second child of the tab bar, index 1, is the Mine tab.
        main.findViewById<LinearLayout>(R.id.ll_tab_host).getChildAt(1).performClick()
        // The tool grid fills later, so the test polls until its adapter holds eight entries, then
        // until the answer count reads 0 for a new user.
        waitFor("the Mine tab") { main.findViewById<RecyclerView>(R.id.rv_tools)?.adapter?.itemCount == 8 }
        waitFor("the counts") { main.findViewById<TextView>(R.id.tv_answer_num).text == "0" }
        // With no bound account, tapping the user header starts the login screen; Robolectric
        // records that start in nextStartedActivity instead of launching it.
        main.findViewById<View>(R.id.ll_user).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun smsLoginNeedsTheAgreementAndTheRightCode() {
        startFromLauncher(agreed = true)
        // Built directly with its own intent rather than reached through the Mine tab.
        val login = Robolectric.buildActivity(LoginActivity::class.java, Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java)).setup().get()
        login.findViewById<EditText>(R.id.et_phone).setText("13900000011")
        login.findViewById<View>(R.id.tv_send_sms).performClick()
        waitFor("the SMS code") { State.smsCodes["13900000011"] != null }
        // A code that cannot match the issued one, so the refusal is checked first.
        login.findViewById<EditText>(R.id.et_code).setText("0")
        login.findViewById<View>(R.id.bt_login).performClick()
        dialogView(R.id.tv_confirm).performClick() // 请先阅读并同意协议
        // The second tap, with the agreement now accepted, sends the wrong code.
        login.findViewById<View>(R.id.bt_login).performClick()
        // The answer comes back off the main thread; the sleep gives it time, and idling the main
        // looper then runs what it posted, so the asserts see the outcome.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(login.isFinishing) // 验证码错误
        assertFalse(UserInfoManager.hasBoundAccount())

        // The right code, read from the server's record for this number.
        login.findViewById<EditText>(R.id.et_code).setText(State.smsCodes["13900000011"])
        login.findViewById<View>(R.id.bt_login).performClick()
        waitFor("the login") { login.isFinishing }
        assertEquals("13900000011", UserInfoManager.getMobile())
    }

    @Test
    fun payingForVipNeedsABoundAccountAndMakesNoMemberHere() {
        startFromLauncher(agreed = true)
        val app = RuntimeEnvironment.getApplication()
        // The same intent, always for STAGE1, serves both VIP screens below.
        val vipIntent = Intent(app, VipActivity::class.java).putExtra("stageEnum", StageEnum.STAGE1)
        val vip = Robolectric.buildActivity(VipActivity::class.java, vipIntent).setup().get()
        waitFor("the plans") { (vip.findViewById<RecyclerView>(R.id.recycler_view).adapter?.itemCount ?: 0) > 0 }
        vip.findViewById<View>(R.id.tv_vip_pay).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(vip).nextStartedActivity.component?.className)

        // Binds an account without the login screen, then builds a new VIP screen so it is created
        // in the bound state.
        bindAccount("13900000012")
        val bound = Robolectric.buildActivity(VipActivity::class.java, vipIntent).setup().get()
        waitFor("the plans") { (bound.findViewById<RecyclerView>(R.id.recycler_view).adapter?.itemCount ?: 0) > 0 }
        bound.findViewById<View>(R.id.tv_vip_pay).performClick()
        // Paying with a bound account places an order on the server; the user is found by mobile
        // because State.users is keyed by token.
        waitFor("the WeChat order") { State.users.values.any { it.mobile == "13900000012" && it.orders.isNotEmpty() } }
        // The order leaves the status text at its unopened value and the local member flag false.
        waitFor("the member list") { bound.findViewById<TextView>(R.id.tv_vip_status).text == "未开通" }
        assertFalse(UserInfoManager.hasActiveMember())
    }

    @Test
    fun profileChangesTheNicknameAndLogsOutToANewTourist() {
        startFromLauncher(agreed = true)
        bindAccount("13900000013")
        // Kept both to find this user in State.users after the nickname change and to tell the new
        // tourist token apart after logout.
        val oldToken = UserInfoManager.getToken()
        val person = Robolectric.buildActivity(PersonActivity::class.java).setup().get()
        // Opens the nickname dialog, whose field and commit button are reached through dialogView.
        person.findViewById<View>(R.id.rl_nick).performClick()
        (dialogView(R.id.etNickName) as EditText).setText("小李")
        dialogView(R.id.btCommit).performClick()
        waitFor("the new nickname") { person.findViewById<TextView>(R.id.tv_nick_name).text == "小李" }
        // The server's record under the old token holds the new nickname too.
        assertEquals("小李", State.users[oldToken]!!.nickname)

        person.findViewById<View>(R.id.tv_logout).performClick()
        // Logging out logs in again as a tourist, which yields a different token; the screen
        // closes only after that.
        waitFor("the tourist login") { UserInfoManager.getToken() != oldToken }
        assertFalse(UserInfoManager.hasBoundAccount())
        waitFor("the profile to close") { person.isFinishing }
    }
}
