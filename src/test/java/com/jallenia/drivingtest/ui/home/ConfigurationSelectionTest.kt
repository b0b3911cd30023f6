/*
 * Checks the configuration screen's car-type choice from start to end. A type's card and the
 * confirm view are clicked; the type must then be stored, its questions written to Room through
 * the replacement server, and the screen finished. A second test picks the truck from the exam
 * tab, then picks a city, and checks that the city pick keeps the stored type while the exam tab
 * starts its sync. The tests share the database and the stored settings, so tearDown clears the
 * written tables and sets the car type back.
 */
package com.jallenia.drivingtest.ui.home

import android.app.Application
import android.content.Intent
import com.jallenia.drivingtest.repository.bean.CarTypeEnum
import com.jallenia.drivingtest.ui.home.activity.ConfigurationSelectionActivity
import com.obsadex.drivingtest.databinding.ActivityConfigurationSelectionBinding
import androidx.databinding.DataBindingUtil
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.ui.home.activity.ChooseCityActivity
import com.jallenia.drivingtest.ui.home.fragment.HomeFragment
import com.jallenia.drivingtest.ui.home.viewmodel.HomeFragmentViewModel
import com.jallenia.drivingtest.ui.main.MainActivity
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.QuestionBankRepository
import unnamed.UserInfoManager

/** H2: the car type chosen on the configuration screen, then its questions paged into Room. */
@RunWith(RobolectricTestRunner::class)
class ConfigurationSelectionTest {

    @Before
    fun setUp() = initWithApp()

    @After
    fun tearDown() {
        resetExamTables()
        // The stored car type outlives the test, as the database does, so it goes back to TROLLEY
        // for the tests after this one.
        UserInfoManager.saveSbjInfoType(CarTypeEnum.TROLLEY)
    }

    @Test
    fun choosingMotorbikeSyncsItsQuestionsAndCloses() {
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(
            ConfigurationSelectionActivity::class.java,
            Intent(app, ConfigurationSelectionActivity::class.java)
        ).setup()
        val activity = controller.get()
        // The screen uses data binding. Its binding is fetched from the first child of the content
        // view, so the cards and the confirm view can be reached as fields.
        val binding = DataBindingUtil.getBinding<ActivityConfigurationSelectionBinding>(
            activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)
        )!!
        binding.clMotorcycle.performClick()
        binding.tvStudyShiningStarRedPack.performClick()
        // The screen finishing is taken as the end of the sync, and the Room query below relies on
        // that.
        waitFor("the sync") { activity.isFinishing }
        assertEquals(CarTypeEnum.MOTORCYCLE, UserInfoManager.getSbjInfoType())
        runBlocking {
            // A non-null last record for the motorcycle's categoryId is taken as proof that
            // motorcycle questions reached Room.
            val synced = QuestionBankRepository.queryLastRecordById("0", CarTypeEnum.MOTORCYCLE.categoryId.toString())
            assertNotNull(synced)
        }
    }

    @Test
    fun theCarTypeChosenStaysWhenACityIsPicked() {
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        lateinit var home: HomeFragment
        waitFor("the exam tab") {
            // The fragment list can hold a HomeFragment before its view exists. Only one with a
            // view is kept, because requireView is called on it next.
            main.get().supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull { it.view != null }?.also { home = it } != null
        }
        home.requireView().findViewById<View>(R.id.text_first).performClick()
        // The intent that text_first started is replayed into a real
        // ConfigurationSelectionActivity, as the system would do.
        val config = Robolectric.buildActivity(ConfigurationSelectionActivity::class.java, shadowOf(main.get()).nextStartedActivity).setup().get()
        DataBindingUtil.getBinding<ActivityConfigurationSelectionBinding>(config.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!.run {
            clGoodsTrain.performClick()
            tvStudyShiningStarRedPack.performClick()
        }
        waitFor("the truck's questions") { config.isFinishing }
        // Pausing and resuming the main screen mimics the user coming back to it, so the exam tab
        // can react to the new type.
        main.pause().resume()

        home.requireView().findViewById<View>(R.id.text_third).performClick()
        val cities = Robolectric.buildActivity(ChooseCityActivity::class.java, shadowOf(main.get()).nextStartedActivity).setup().get()
        val list = cities.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor("the cities") { (list.adapter?.itemCount ?: 0) > 1 }
        // Laying out the list makes it create its item views, so the city's TextView can be found
        // among its children.
        list.laidOut()
        (0 until list.childCount).map { list.getChildAt(it) }.first { (it as? TextView)?.text == "杭州市" }.performClick()
        waitFor("the city's questions") { cities.isFinishing }
        main.pause().resume()

        // The loading flag of HomeFragment's view model turning true shows that the tab started a
        // sync after the city pick. The stored type must still be the truck.
        waitFor("the exam tab's sync") { ViewModelProvider(home)[HomeFragmentViewModel::class.java].loadingLiveData.value == true }
        assertEquals(CarTypeEnum.GOODS_TRAIN, UserInfoManager.getSbjInfoType())
    }
}
