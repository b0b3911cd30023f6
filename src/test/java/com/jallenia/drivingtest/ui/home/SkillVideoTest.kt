/*
 * Opens the 科目一 page of the exam tab and waits until its video list has laid out exactly two rows.
 * It taps the second row and checks that the started intent carries the server's whole list.
 * VideoListActivity, built from that intent, must then play position 1 on page 1 of its pager. The
 * player's global GSYVideoManager is where both the playing position and the tag are read.
 */
package com.jallenia.drivingtest.ui.home

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.repository.bean.VideoBean
import com.jallenia.drivingtest.ui.callvideo.VideoListActivity
import com.jallenia.drivingtest.ui.home.fragment.SubjectOneFragment
import com.shuyu.gsyvideoplayer.GSYVideoManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Q9: subject one's skill videos (cars), from the server; the one tapped plays on its page of the video list. */
@RunWith(RobolectricTestRunner::class)
class SkillVideoTest {

    @Before
    fun setUp() = initWithApp()

    @Test
    fun theTappedSkillVideoPlaysInTheVideoList() {
        // examTabPage returns the host activity as well as the fragment, because started intents
        // are read from the activity.
        val (main, subjectOne) = examTabPage<SubjectOneFragment>("科目一")
        lateinit var videos: RecyclerView
        waitFor("the skill videos") {
            subjectOne.requireView().laidOut()
            // The wait ends only when exactly two rows are laid out, and the second one is the row
            // that is tapped.
            subjectOne.requireView().findViewById<RecyclerView>(R.id.recycle_view)?.takeIf { it.childCount == 2 }?.also { videos = it } != null
        }
        assertEquals("易错题速记", videos.getChildAt(1).findViewById<TextView>(R.id.tv_title).text)
        videos.getChildAt(1).performClick()

        val intent = shadowOf(main).nextStartedActivity
        // The extra holds every video, not only the tapped one; index 1 must point to the file of
        // the second skill video.
        assertTrue(intent.getParcelableArrayListExtra<VideoBean>("VIDEO_BEAN")!![1].videoUrl.endsWith("/files/skill_1.mp4"))
        val player = Robolectric.buildActivity(VideoListActivity::class.java, intent).setup().get()
        // Layout is forced on each check so the pager can attach its page and start playback.
        waitFor("the second video playing") {
            player.window.decorView.laidOut()
            GSYVideoManager.instance().playPosition == 1
        }
        assertEquals(1, player.findViewById<ViewPager2>(R.id.view_pager2).currentItem)
        // The tag identifies which list the playing video belongs to; the expected value is the
        // one the list screen uses.
        assertEquals("RecyclerView2List", GSYVideoManager.instance().playTag)
    }
}
