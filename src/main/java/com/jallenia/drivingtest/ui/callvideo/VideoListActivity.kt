/*
 * Shows a vertically paged list of videos passed in through the intent and plays the video on the
 * current page. A caller opens it with startActivity. initView builds the ViewPagerAdapter and,
 * after layout, schedules playback of the starting page. Each later page change releases the old
 * player and schedules the new page. Playback runs through the shared GSYVideoManager, and its
 * pause, resume, release and full-screen back handling follow this activity's lifecycle.
 */
package com.jallenia.drivingtest.ui.callvideo

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.obsadex.drivingtest.databinding.ActivityVideoListBinding
import com.jallenia.base.base.BaseViewModel
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.base.BusinessBaseActivity
import com.jallenia.drivingtest.repository.bean.VideoBean
import com.jallenia.drivingtest.ui.callvideo.adapter.RecyclerItemNormalHolder
import com.jallenia.drivingtest.ui.callvideo.adapter.ViewPagerAdapter
import com.shuyu.gsyvideoplayer.GSYVideoManager

class VideoListActivity : BusinessBaseActivity<BaseViewModel<*>, ActivityVideoListBinding>() {

    companion object {

        fun startActivity(context: Context, dataList: ArrayList<VideoBean>?, index: Int?) {
            val intent = Intent(context, VideoListActivity::class.java).apply {
                putParcelableArrayListExtra("VIDEO_BEAN", dataList)
                putExtra("POSITION", index)
            }
            context.startActivity(intent)
        }

        /**
         * Reaches the page's holder through ViewPager2's first child, its internal RecyclerView;
         * if the holder for that position is not laid out yet, the lookup yields null and nothing
         * plays.
         */
        private fun startPlayAtPosition(activity: VideoListActivity, position: Int) {
            activity.mDataBinding.viewPager2
                .getChildAt(0)
                .let { (it as RecyclerView).findViewHolderForAdapterPosition(position) }
                ?.let {
                    val gsyVideoView = (it as RecyclerItemNormalHolder).gsyVideoPlayer
                    gsyVideoView.startPlayLogic()
                }
        }
    }

    private fun schedulePlay(index: Int) {
        // The 50 ms delay gives the pager time to bind the page's holder before
        // startPlayAtPosition looks it up.
        mDataBinding.viewPager2.postDelayed({ startPlayAtPosition(this, index) }, 50)
    }

    private var adapter: ViewPagerAdapter? = null

    override fun getLayoutId(): Int = R.layout.activity_video_list

    override fun initView() {
        //获取全部数据集合
        val beanList = intent.getParcelableArrayListExtra<VideoBean>("VIDEO_BEAN")
        val index = intent.getIntExtra("POSITION", 0)

        mDataBinding.apply {
            adapter = ViewPagerAdapter(requireContext(), beanList)
            viewPager2.orientation = ViewPager2.ORIENTATION_VERTICAL
            viewPager2.adapter = adapter

            viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)

                    //检查是否滑动了新页面
                    val playPosition = GSYVideoManager.instance().playPosition
                    // The switch only happens when the manager reports a non-negative play
                    // position, its tag is "RecyclerView2List" and the selected page differs;
                    // selecting the page that is already playing leaves it running.
                    if (playPosition >= 0) {
                        //如果滑动了新页面,则停止之前的页面的播放
                        if (GSYVideoManager.instance().playTag == "RecyclerView2List"
                            && position != playPosition
                        ) {
                            GSYVideoManager.releaseAllVideos()

                            schedulePlay(position)
                        }
                    }
                }
            })
            // Jumps to the start page without animation; posting schedulePlay afterwards lets
            // layout run first.
            viewPager2.setCurrentItem(index, false)
            viewPager2.post {
                schedulePlay(index)
            }
        }
    }

    override fun onBackPressed() {
        // When the player is in full screen, this back press only leaves full screen and the
        // activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        GSYVideoManager.releaseAllVideos()
    }

    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume(false)
    }

    override fun statusBarView(): View {
        return mDataBinding.vStatusBar
    }

    override fun initDataObserver() {

    }

}
