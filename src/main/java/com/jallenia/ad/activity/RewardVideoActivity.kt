/*
 * Plays a server-chosen reward video and runs a countdown that decides whether closing the page
 * grants the reward. The companion's startActivity passes loop, mute and countdown values through
 * the intent, and initView reads them, binds views and starts the video request. The countdown
 * starts when the player reports a play state of 3, and pauses, errors and lifecycle events stop
 * it. residueTime keeps the seconds left, so a restart resumes where it stopped. Results go to
 * LocalRewardBridge: onShow once, onReward when the count ends, and inValid, inValidAndClose or
 * onRewardAndClose depending on how the page ends.
 */
package com.jallenia.ad.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.jallenia.ad.R
import com.jallenia.ad.SQAdManager
import com.jallenia.ad.localfeed.JumpHelper
import com.jallenia.ad.rewardvideo.BaseViewModel
import com.jallenia.ad.rewardvideo.LocalRewardBridge
import com.jallenia.ad.rewardvideo.countDownCoroutines
import com.jallenia.ad.util.AdReportUtil
import com.jallenia.ad.util.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

/**
 * 激励视频页
 */
class RewardVideoActivity : LocalBaseActivity<BaseViewModel<*>>() {

    companion object {
        const val LOOP_PLAYER = "loop_player"
        const val IS_MUTE = "is_mute"
        const val COUNTDOWN_TIME = "countdown_time"
        /**
         * Default countdown length in seconds, used when the caller or the intent gives none.
         */
        const val MAX_TIME = 10
        /**
         * 启动Activity
         * @param loopPlayer 循环播放，默认true
         * @param isMute 是否关闭音频，默认false
         */
        fun startActivity(
            context: Context,
            countdownTime: Int = MAX_TIME,
            loopPlayer: Boolean = true,
            isMute: Boolean = false
        ) {
            // The three extras are read back in initView under the same keys.
            val intent = Intent(context, RewardVideoActivity::class.java)
            intent.putExtra(LOOP_PLAYER, loopPlayer)
            intent.putExtra(IS_MUTE, isMute)
            intent.putExtra(COUNTDOWN_TIME, countdownTime)
            context.startActivity(intent)
        }
    }

    /**
     * Full countdown length from the intent; residueTime starts from it, and the leave dialog
     * shows this full value rather than the time left.
     */
    private var countdownTime: Int = MAX_TIME
    var videoView: VideoView? = null
    var ll: View? = null
    var ivClose: View? = null
    var tvRewardTime: TextView? = null
    var ivBottom: ImageView? = null
    internal var mIsMute = false
    internal var loopPlayer = true
    /**
     * Coroutine of the running countdown; it is replaced on each start and cancelled on each stop.
     */
    private var job: Job? = null
    /**
     * Kept so onDestroy can dismiss a dialog that is still showing.
     */
    private var leaveDialog: Dialog? = null


    override fun finish() {
        super.finish()
        // Removes the exit animation, matching the enter animation removed in onCreate.
        overridePendingTransition(0, 0)
    }

    private fun getVideoUrl() {
        val map = HashMap<String, String>()
        map["projectId"] = SQAdManager.getAdConfig().projectId
        map["channel"] = SQAdManager.getAdConfig().channel
        map["version"] = SQAdManager.getAdConfig().version
        map["appClient"] = SQAdManager.getAdConfig().appClient
        // The request runs on IO, and every view change switches to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = AdReportUtil.api.randomAdVideo(map)
                val data = response.data
                withContext(Dispatchers.Main) {
                    val videoUrl = data.videoUrl
                    // With no video to play, the page reports the ad as invalid and closes at
                    // once.
                    if (videoUrl.isNullOrEmpty()) {
                        LocalRewardBridge.inValidAndClose()
                        this@RewardVideoActivity.finish()
                        return@withContext
                    }
                    // Stops here if the view is not bound, so nothing below runs.
                    videoView ?: return@withContext

                    videoView?.run {
                        setPlayerFactory(ExoMediaPlayerFactory.create())
                        setUrl(videoUrl)
                        setLooping(loopPlayer)
                        // Mute and looping come from the intent values read in initView.
                        this@RewardVideoActivity.videoView?.setMute(mIsMute)
                        start()
                    }
                    // 加载底部图标
                    ivBottom?.run {
                        // This delay suspends the Main coroutine without blocking it, so the
                        // bottom image appears about one second after playback starts.
                        delay(1000L)
                        Glide.with(this)
                            .load(data.imgUrl ?: "")
                            .into(this)
                        setOnClickListener {
                            // Null jump fields are passed on as empty strings.
                            JumpHelper.jump(
                                this@RewardVideoActivity, data.jumpType ?: "", data.jumpUrl ?: ""
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                // On a failed request, invalid is reported but the page stays open, and the
                // countdown never starts because nothing plays.
                LogUtil.e("xcy-load_localVideo-error")
                LocalRewardBridge.inValid()
            }
        }
    }

    override fun initDataObserver() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_local_reward
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(0, 0)
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        // These defaults match the startActivity defaults, so a launch without extras behaves the
        // same way.
        loopPlayer = intent?.getBooleanExtra(LOOP_PLAYER, true) ?: true
        mIsMute = intent?.getBooleanExtra(IS_MUTE, false) ?: false
        countdownTime = intent?.getIntExtra(COUNTDOWN_TIME, MAX_TIME) ?: MAX_TIME
        residueTime = countdownTime

        videoView = findViewById(R.id.videoView)
        ll = findViewById(R.id.ll)
        ivClose = findViewById(R.id.iv_close)
        tvRewardTime = findViewById(R.id.tv_reward_time)
        ivBottom = findViewById(R.id.iv_bottom)

        // The countdown row and the close button stay hidden until playback reaches state 3.
        ll?.visibility = View.GONE
        ivClose?.visibility = View.GONE
        initListener()
        // Listeners are set before the request, whose callback is what starts the player.
        getVideoUrl()
    }

    /**
     * Seconds still to watch. Each tick updates it, so a countdown of 10 that is stopped at 4
     * restarts from 4.
     */
    private var residueTime = 0
    /**
     * Ensures LocalRewardBridge.onShow fires only on the first countdown start, and lets onResume
     * restart counting only after that.
     */
    private var invokeOnShow = false
    /**
     * Guards against a second countdown starting when play state 3 and onResume both call
     * startCountDownCoroutines.
     */
    private var timing = false

    private fun initListener() {
        ivClose?.setOnClickListener {
            // If time is left, the video and countdown pause behind a confirm dialog; otherwise
            // closing grants the reward.
            if (residueTime > 0) {
                videoView?.pause()
                stopCountDownCoroutines()
                // Give up reports invalid and closes; continue restarts the count from residueTime
                // and resumes the video.
                leaveDialog = showLeaveDialog(countdownTime.toString(), {
                    LocalRewardBridge.inValidAndClose()
                    this@RewardVideoActivity.finish()
                }, {
                    startCountDownCoroutines()
                    videoView?.resume()
                })
            } else {
                LocalRewardBridge.onRewardAndClose()
                finish()
            }
        }

        videoView?.setOnStateChangeListener(object : BaseVideoView.OnStateChangeListener {
            override fun onPlayerStateChanged(playerState: Int) {

            }

            override fun onPlayStateChanged(playState: Int) {
                when (playState) {
                    -1 -> {
                        // 停止倒计时并通知失效
                        stopCountDownCoroutines()
                        // Invalid is reported but the page stays open.
                        LocalRewardBridge.inValid()
                    }

                    0 -> {
                        stopCountDownCoroutines()
                    }

                    3 -> {
                        // 还有剩余时间时显示倒计时并开始计时
                        if (residueTime > 0) {
                            ll?.visibility = View.VISIBLE
                            ivClose?.visibility = View.VISIBLE
                            startCountDownCoroutines()
                        }
                    }
                }
            }
        })
    }

    /**
     * 显示退出确认弹窗
     * @param time 倒计时时长 秒
     */
    private fun showLeaveDialog(
        time: String, giveUpBack: () -> Unit, continueBack: () -> Unit
    ): Dialog {
        val dialog = Dialog(this, R.style.NormalDialogStyle)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_close_confirm, null)

        val tvTip = view.findViewById<TextView>(R.id.tv_tip)
        val tvGiveUp = view.findViewById<View>(R.id.tv_give_up)
        val tvContinue = view.findViewById<View>(R.id.tv_continue)
        // The tip shows the full countdown length passed in as time.
        tvTip.text = "观看视频${time}s后即可获得奖励"
        tvGiveUp.setOnClickListener {
            dialog.dismiss()
            giveUpBack.invoke()
        }
        tvContinue.setOnClickListener {
            dialog.dismiss()
            continueBack.invoke()
        }
        dialog.setContentView(view)

        dialog.window?.let { dw ->
            val attributes = dw.attributes
            val width = -1
            val height = -2
            attributes.height = height
            attributes.width = width
            // The attributes are assigned back so the window applies the new size.
            dw.attributes = attributes
        }

        // Dismissing by outside touch or back calls neither callback, so the video stays paused
        // and the countdown stays stopped.
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()
        return dialog
    }

    internal fun startCountDownCoroutines() {
        // 当前处于计时状态
        if (timing) return
        timing = true

        // 首次开始倒计时时通知已展示
        if (!invokeOnShow) {
            LocalRewardBridge.onShow()
            invokeOnShow = true
        }
        // Any earlier job is cancelled before the new one, so only one countdown runs at a time.
        job?.cancel()
        job = countDownCoroutines(residueTime, {
            residueTime = it
            // The tick value is saved into residueTime before it is shown, which is what lets a
            // stop and restart resume.
            tvRewardTime?.text = "奖励将于${it}s后发放"
        }, {
            tvRewardTime?.text = ""
            ll?.visibility = View.GONE
            // At the end the countdown row is hidden and the reward is reported, while the close
            // button stays visible.
            LocalRewardBridge.onReward()
        }, lifecycleScope)
    }

    private fun stopCountDownCoroutines() {
        job?.cancel()
        // Clearing timing allows a later startCountDownCoroutines to run again.
        timing = false
    }

    override fun onPause() {
        super.onPause()
        videoView?.pause()
        stopCountDownCoroutines()
    }

    override fun onResume() {
        super.onResume()
        videoView?.resume()
        // Counting resumes only if it had already started, so a resume before playback begins
        // leaves it to play state 3.
        if (residueTime > 0 && invokeOnShow) {
            startCountDownCoroutines()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released and the countdown cancelled so neither outlives the page.
        videoView?.release()
        stopCountDownCoroutines()
        leaveDialog?.dismiss()
        leaveDialog = null
    }

    /**
     * Back does nothing, so the close button is the only way out.
     */
    override fun onBackPressed() {
        // 屏蔽返回键
    }
}
