package com.jallenia.drivingtest.ui.home

import android.app.Application
import android.content.Intent
import com.jallenia.drivingtest.repository.bean.CarTypeEnum
import com.jallenia.drivingtest.ui.home.activity.ConfigurationSelectionActivity
import com.obsadex.drivingtest.databinding.ActivityConfigurationSelectionBinding
import androidx.databinding.DataBindingUtil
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
        val binding = DataBindingUtil.getBinding<ActivityConfigurationSelectionBinding>(
            activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)
        )!!
        binding.clMotorcycle.performClick()
        binding.tvStudyShiningStarRedPack.performClick()
        waitFor("the sync") { activity.isFinishing }
        assertEquals(CarTypeEnum.MOTORCYCLE, UserInfoManager.getSbjInfoType())
        runBlocking {
            val synced = QuestionBankRepository.queryLastRecordById("0", CarTypeEnum.MOTORCYCLE.categoryId.toString())
            assertNotNull(synced)
        }
    }
}
