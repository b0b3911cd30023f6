/*
 * Shows one lesson video from a list passed in by intent, with its picture below and a horizontal
 * strip for switching items. startActivity packs the list, start index and stage into extras.
 * initView reads them, sets up the player on the chosen item, and rebinds the player and picture
 * when a strip item is tapped. A progress listener caps playback for users without access, using
 * the isVip flag that onResume recomputes from the stage extra. Lifecycle overrides pause, resume
 * and release the player, and back first leaves fullscreen.
 */
package com.jallenia.drivingtest.ui.home.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.ImageView

import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager

import com.obsadex.drivingtest.databinding.ActivityVipVideoDetailBinding
import com.bumptech.glide.Glide
import com.jallenia.base.config.AppInfo
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.base.BusinessBaseActivity
import com.jallenia.drivingtest.repository.bean.SbjOneVideoBean
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.ui.home.adapter.VipVideoAdapter
import com.jallenia.drivingtest.ui.home.viewmodel.VipVideoViewModel
import com.jallenia.drivingtest.ui.mine.activity.VipActivity
import com.jallenia.drivingtest.ui.web.WebViewActivity
import com.jallenia.drivingtest.view.decoration.GridDividerItemDecoration
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

import com.core.util.DensityUtils
import unnamed.ThemeUtils
import unnamed.UserInfoManager
import unnamed.appendSpan
import unnamed.appendText
import unnamed.span
import unnamed.parseColorInt

class VipVideoDetailActivity : BusinessBaseActivity<VipVideoViewModel, ActivityVipVideoDetailBinding>() {

    /**
     * Read from the intent in initView; if the extra is missing it stays null, and every lookup by
     * position then yields null.
     */
    private var sbjOneBeans: ArrayList<SbjOneVideoBean>? = null
    private var adapter: VipVideoAdapter? = null
    /**
     * Recomputed in each onResume, so it reflects access gained while another screen was on top;
     * it is read on every progress tick.
     */
    private var isVip = false

    // Non-VIP users may only watch this many milliseconds of a video
    private val previewLimitMs = 15_000

    companion object {
        /**
         * These extras keys must match the ones read in initView and onResume: SBJ_ONE_BEAN,
         * POSITION and STAGE_ENUM.
         */
        fun startActivity(
            context: Context,
            sbjOneBeans: ArrayList<SbjOneVideoBean>?,
            position: Int?,
            stageEnum: StageEnum
        ) {
            val intent = Intent(context, VipVideoDetailActivity::class.java)
            intent.putExtra("SBJ_ONE_BEAN", sbjOneBeans)
            intent.putExtra("POSITION", position)
            intent.putExtra("STAGE_ENUM", stageEnum)
            context.startActivity(intent)
        }
    }

    override fun initDataObserver() {
        // Fills the price label each time the view model publishes a value; the request is started
        // by getVipList in initView.
        mViewModel.priceData.observe(this) {
            mDataBinding.tvPrice.text = "￥${it}/科二+科三VIP"
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun initView() {
        sbjOneBeans = intent.getParcelableArrayListExtra("SBJ_ONE_BEAN")
        // This is a var because the strip's click handler reassigns it, and it defaults to 0 when
        // no index was passed. The closures below capture the variable itself, so later taps on
        // layoutContent open the picture of the item currently selected.
        var position = intent.getIntExtra("POSITION", 0)
        mViewModel.getVipList()

        mDataBinding.run {
            ivBack.setOnClickListener {
                // 退出当前页面
                finish()
            }
            // Resetting replays from the start and hides the overlay; for a user without access
            // the cap fires again once playback passes the limit.
            btnReplay.setOnClickListener {
                //刷新视频
                videoPlayer.onVideoReset()
                layoutPreviewEnd.visibility = View.GONE
            }
            // Reuses the open-VIP handler so both buttons lead to the same purchase screen.
            btnUnlock.setOnClickListener {
                btnOpenVip.performClick()
            }
            layoutContent.setOnClickListener {
                //查看图片详细
                ImageDetailActivity.startActivity(
                    requireContext(),
                    sbjOneBeans?.get(position)?.content
                )
            }
            btnOpenVip.setOnClickListener {
                VipActivity.startActivity(
                    requireContext(),
                    StageEnum.STAGE2
                )
            }
            // Link colour for the agreement text; the pink API theme swaps in a different blue.
            var agreementColor = "#3D7EFF"
            if (ThemeUtils.isApiThemePink()) {
                agreementColor = "#2C77EF"
            }
            tvAgreement.text = span {
                // The sign theme shows only the agreement title, while other themes put the
                // purchase-consent phrase in front of it.
                if (ThemeUtils.isSignTheme()) {
                    appendSpan("《驾考无忧会员协议》") {
                        foregroundColor(agreementColor.parseColorInt())
                    }
                } else {
                    appendText("购买即同意")
                    appendSpan("《驾考无忧会员协议》") {
                        foregroundColor(agreementColor.parseColorInt())
                    }
                }
            }.build()
            tvAgreement.setOnClickListener {
                WebViewActivity.launch(
                    requireContext(),
                    "https://portal.example/member?appId=YOUR_APP_ID&aliasCode=${AppInfo.channel}"
                )
            }
            rvVideo.run {
                layoutManager =
                    LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                addItemDecoration(
                    GridDividerItemDecoration(
                        1,
                        0,
                        DensityUtils.dp(15)
                    )
                )
                // The adapter must be created here, before the click listener and list are
                // attached below. Those calls are null-safe and would silently do nothing without
                // an adapter.
                this@VipVideoDetailActivity.adapter = VipVideoAdapter()
                setAdapter(this@VipVideoDetailActivity.adapter)
            }

            Glide.with(requireActivity()).load(sbjOneBeans?.get(position)?.content).into(ivContent)
            val videoOptionBuilder = GSYVideoOptionBuilder()
            // A separate ImageView holds the cover loaded from the item's url field; it serves as
            // the player thumbnail before playback starts.
            val imageView = ImageView(requireContext())
            Glide.with(requireActivity()).load(sbjOneBeans?.get(position)?.url).into(imageView)
            mDataBinding.videoPlayer.backButton.setOnClickListener {
                onBackPressed()
            }
            mDataBinding.videoPlayer.fullscreenButton.setOnClickListener {
                mDataBinding.videoPlayer.startWindowFullscreen(this@VipVideoDetailActivity, true, true)
            }
            // Configures the player on the starting item: landscape locked in fullscreen, no auto
            // rotation, caching while playing, and the media address taken from the item's data
            // field.
            videoOptionBuilder.setThumbImageView(imageView)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(true)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)
                .setUrl(sbjOneBeans?.get(position)?.data.toString())
                .setCacheWithPlay(true)
                .setVideoTitle("")
                .setVideoAllCallBack(object : GSYSampleCallBack() {
                    override fun onEvent(url: String?, vararg objects: Any?) {
                        super.onEvent(url, *objects)
                    }
                })
                .setGSYVideoProgressListener { progress, secProgress, currentPosition, duration ->
                    if (currentPosition > previewLimitMs && !isVip) {
                        // Reached once currentPosition exceeds previewLimitMs while isVip is
                        // false, for example at 15,001 ms. The overlay appears, playback pauses,
                        // and any fullscreen window is closed, returning to the layout that holds
                        // the overlay.
                        mDataBinding.layoutPreviewEnd.visibility = View.VISIBLE
                        videoPlayer.onVideoPause()
                        if (videoPlayer.isIfCurrentIsFullscreen) {
                            GSYVideoManager.backFromWindowFull(requireContext())
                        }
                    }
                }
                .build(mDataBinding.videoPlayer)
            // Starts the first item straight away.
            mDataBinding.videoPlayer.startPlayLogic()

            // Tapping a strip item updates the shared position and marks it selected. It then
            // points the player at the new item, resets it, hides the overlay and restarts
            // playback, and finally swaps the picture.
            adapter?.setOnItemClickListener { _, _, index ->
                position = index
                this@VipVideoDetailActivity.adapter?.setSelectedPosition(position)
                this@VipVideoDetailActivity.adapter?.notifyDataSetChanged()

                mDataBinding.videoPlayer.setUp(
                    sbjOneBeans?.get(position)?.data.toString(),
                    true,
                    ""
                )
                mDataBinding.videoPlayer.onVideoReset()
                mDataBinding.layoutPreviewEnd.visibility = View.GONE
                mDataBinding.videoPlayer.startPlayLogic()
                Glide.with(requireActivity()).load(sbjOneBeans?.get(position)?.content)
                    .into(mDataBinding.ivContent)
            }
            // Initial selection and scroll both match the index from the intent.
            adapter?.setList(sbjOneBeans)
            adapter?.setSelectedPosition(position)
            mDataBinding.rvVideo.scrollToPosition(position)
        }
    }

    override fun onBackPressed() {
        //先返回正常状态
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Frees the player after the base teardown.
        mDataBinding.videoPlayer.release()
    }

    override fun onPause() {
        // Pausing here and resuming in onResume keep playback tied to whether the screen is in the
        // foreground.
        mDataBinding.videoPlayer.onVideoPause()
        super.onPause()
    }

    override fun onResume() {
        mDataBinding.videoPlayer.onVideoResume(false)
        super.onResume()
        // The stage falls back to STAGE2 when the extra is absent or of another type, and access
        // is checked against that stage.
        val stageEnum = intent.getSerializableExtra("STAGE_ENUM") as? StageEnum
            ?: StageEnum.STAGE2
        isVip = UserInfoManager.hasStageAccess(stageEnum)
    }

    override fun statusBarView() = mDataBinding.vStatusBar

    override fun getLayoutId() = R.layout.activity_vip_video_detail
}
