/*
 * Opens the video detail screen with the subject-two list built from the server's data. It then
 * steps the main looper's clock to check the preview-end overlay on both sides of fifteen seconds.
 * The overlay's unlock button must start the VIP page, and tapping the content must open the
 * picture screen.
 */
package com.jallenia.drivingtest.ui.home

import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.repository.bean.SbjOneVideoBean
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.ui.home.activity.ImageDetailActivity
import com.jallenia.drivingtest.ui.home.activity.VipVideoDetailActivity
import com.jallenia.drivingtest.ui.mine.activity.VipActivity
import com.jallenia.startover_lib.net.Result
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.NetRepository
import java.time.Duration

/** V1: a non-member watches 15 seconds of an exam-hall video, then is offered the VIP page; the video's picture opens. */
@RunWith(RobolectricTestRunner::class)
class VipVideoTest {

    @Before
    fun setUp() = initWithApp()

    @Test
    fun aNonMemberSeesAFifteenSecondPreview() {
        // the subject-two list as its view model makes it from the server's videos
        val videos = runBlocking { (NetRepository().getVipList(StageEnum.STAGE2.subject, 1) as Result.Success).data!! }
            .map { SbjOneVideoBean(it.id.toString(), it.surface ?: "", it.title ?: "", it.info ?: "", it.video_url ?: "") }
        // A bare FragmentActivity acts as the host, so the detail screen's intent can be taken
        // from its queue.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Index 0 opens the first video of the list.
        VipVideoDetailActivity.startActivity(host, ArrayList(videos), 0, StageEnum.STAGE2)
        val detail = Robolectric.buildActivity(VipVideoDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val previewEnd = detail.findViewById<View>(R.id.layout_preview_end)

        // Ten seconds of looper time, still inside the preview, so the overlay must stay hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(View.GONE, previewEnd.visibility)
        // Seven more seconds make 17 in all, past the 15-second preview, so the overlay must show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        assertEquals(View.VISIBLE, previewEnd.visibility)

        detail.findViewById<View>(R.id.btn_unlock).performClick()
        // Each nextStartedActivity read takes that intent off the queue, so the next read below
        // gets the picture screen's intent.
        assertEquals(VipActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)

        detail.findViewById<View>(R.id.layout_content).performClick()
        val picture = Robolectric.buildActivity(ImageDetailActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        // The picture is loaded asynchronously, so the test waits until iv_content has a drawable.
        waitFor("the picture") { picture.findViewById<ImageView>(R.id.iv_content).drawable != null }
    }
}
