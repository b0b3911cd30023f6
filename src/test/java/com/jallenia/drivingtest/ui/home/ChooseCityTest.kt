/*
 * Drives the city picker under Robolectric and checks that picking a hot city saves it as the
 * selected city and puts that city's questions into the local bank. Each test starts from
 * initWithApp and ends with resetExamTables. pickHangzhou builds the activity, waits for the list,
 * may cut the network, clicks the city and waits for the screen to finish; hangzhouHasItsQuestions
 * then reads the bank directly. The offline test relies on an online pick having stored the
 * questions first, so its two calls must stay in that order.
 */
package com.jallenia.drivingtest.ui.home

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.widget.GridLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.ui.home.activity.ChooseCityActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.QuestionBankRepository
import unnamed.UserInfoManager

/** H3: a hot city picked, then its own questions paged in. */
@RunWith(RobolectricTestRunner::class)
class ChooseCityTest {

    @Before
    fun setUp() = initWithApp()

    @After
    fun tearDown() = resetExamTables()

    /** Opens the city screen and picks 杭州市 among the hot cities, [online] or not by then. */
    private fun pickHangzhou(online: Boolean = true) {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(ChooseCityActivity::class.java, Intent(app, ChooseCityActivity::class.java)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // A count above one is taken to mean the list has filled, since row 0 is cast to the
        // hot-city grid below.
        waitFor("the cities") { (list.adapter?.itemCount ?: 0) > 1 }
        list.laidOut()
        // The network is cut only after the list has loaded, so the offline pick still reaches the
        // grid and only the pick itself runs without a connection.
        if (!online) shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val hotCities = list.getChildAt(0) as GridLayout
        (0 until hotCities.childCount).map { hotCities.getChildAt(it) as TextView }.first { it.text == "杭州市" }.performClick()
        waitFor("the city's questions") { activity.isFinishing }
    }

    private fun hangzhouHasItsQuestions() = runBlocking { QuestionBankRepository.queryListBySubjectAndCity(1, 11).any { it.qid == 10040 } }

    @Test
    fun pickingAHotCitySavesItAndSyncsItsQuestions() {
        pickHangzhou()
        assertEquals("杭州市", UserInfoManager.getSelectedCity().name)
        assertTrue(hangzhouHasItsQuestions())
    }

    @Test
    fun pickingTheCityAgainOfflineKeepsItsQuestions() {
        pickHangzhou()
        pickHangzhou(online = false)
        assertTrue(hangzhouHasItsQuestions())
    }
}
