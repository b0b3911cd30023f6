/*
 * Shows how many red-packet rain chances the user has left, starts the game when there is at least
 * one, and lets the user earn extra chances by watching reward videos. On the first onResume it
 * fetches the play count and the remaining video allowance from the server, then updates the
 * buttons and may start a pulsing animation. Later resumes read the count saved in SpManager under
 * "red_packet_play_times" instead. Each successful video-reward call adds one chance, saves it,
 * and uses up one video. A single AnimatorSet is built in startScaleAnimation and is restarted or
 * ended elsewhere.
 */
package com.jallenia.tools.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.TextView
import com.jallenia.tools.R
import com.jallenia.tools.base.BaseLibActivity
import com.jallenia.tools.base.BaseViewModel
import com.jallenia.tools.net.apiLib
import com.jallenia.tools.util.SpManager
import com.jallenia.tools.util.clickNoRepeat
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StartRedPacketRainActivity : BaseLibActivity<BaseViewModel<*>>() {

    companion object

    /**
     * Remaining chances on screen. It is 0 until a server reply arrives, and every change is
     * copied to SpManager.
     */
    private var playTimes = 0

    /**
     * Lets only the first onResume call the server; later resumes rely on the stored count.
     */
    private var hasLoaded = false //避免多次重复请求接口

    /**
     * Both flags come from the launching intent, default to false, and are passed unchanged to
     * RedPacketRainActivity.start2.
     */
    private val doubleCoinFlag by lazy { intent.getBooleanExtra("open_double_coin", false)  }

    private val haveDoubleModelFlag by lazy { intent.getBooleanExtra("have_double_model", false)  }

    private lateinit var startPlayRedPacketRain: View
    private lateinit var playTimesView: TextView
    private lateinit var playRewardVideo: View
    /**
     * Videos that can still grant a chance; at 0 or below, the grey button replaces the active
     * one.
     */
    private var rewardVideoLeftCount = 0

    private lateinit var animationView: View
    private lateinit var greyRewardVideo: View
    /**
     * One shared set: startScaleAnimation fills it, while the click handler, increaseTimes and
     * onResume start or end it.
     */
    private val animatorSet by lazy { AnimatorSet() }

    override fun getLayoutId(): Int = R.layout.activity_start_red_packet_rain

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(isDarkMode()).init()

        val adContainer = findViewById<ViewGroup>(R.id.must_ad_view_summary_fl)
        loadBanner(adContainer)

        // Sets the stored count to 0 for this screen until getPlayTimes replaces it with the
        // server value.
        SpManager.put("red_packet_play_times", 0)

        startPlayRedPacketRain = findViewById(R.id.must_start_play_any)
        playTimesView = findViewById(R.id.must_packet_times_tv)
        playRewardVideo = findViewById(R.id.must_play_reward_video_any)
        greyRewardVideo = findViewById(R.id.must_play_reward_grey_any)
        //一直闪烁的动画
        animationView = findViewById(R.id.must_btn_animation_any)

        playTimesView.text = "剩余${playTimes}次机会"
        // The two checks cannot both pass. With chances left the game opens; at zero the button is
        // deselected and the pulse is stopped.
        startPlayRedPacketRain.clickNoRepeat {
            if (playTimes > 0) {
                RedPacketRainActivity.start2(this, doubleCoinFlag, haveDoubleModelFlag)
            }
            if (playTimes <= 0) {
                startPlayRedPacketRain.isSelected = false
                animatorSet.end()
            }
        }

        //发放一次 获取一次红包雨次数
        playRewardVideo.clickNoRepeat {
            // The grant request runs in the always callback, so the server's reply alone decides
            // whether a chance is added.
            startRewardVideo(true, onReward = {}, always = { increaseTimes() })
        }

        val backView = findViewById<View>(R.id.must_back_any)
        backView.clickNoRepeat { finish() }
    }

    private fun getPlayTimes() {
        // The request runs on IO. A thrown error or a code other than 200 is dropped silently and
        // the UI stays unchanged. View updates switch to Main.
        launch(Dispatchers.IO) {
            kotlin.runCatching {
                apiLib.getRedPacketRainTimes(HashMap())
            }.getOrNull()?.takeIf { it.code == 200 }?.run {
                withContext(Dispatchers.Main){

                    rewardVideoLeftCount = data.videoAddLeftCountNum
                    if (rewardVideoLeftCount == 0) {
                        greyRewardVideo.visibility = View.VISIBLE
                        playRewardVideo.visibility = View.INVISIBLE
                    } else {
                        greyRewardVideo.visibility = View.INVISIBLE
                        playRewardVideo.visibility = View.VISIBLE
                    }

                    playTimes = data.leftCount
                    playTimesView.text = "剩余${data.leftCount}次机会"
                    SpManager.put("red_packet_play_times", playTimes)

                    // The animation is only built and started when leftCount is above 0.
                    if (playTimes > 0) {
                        startPlayRedPacketRain.isSelected = true
                        startScaleAnimation(animationView)
                    }
                }
            }
        }
    }

    // 增加次数
    private fun increaseTimes() {
        launch(Dispatchers.IO){
            kotlin.runCatching {
                apiLib.playRewardVideoIncreaseTimes(HashMap())
            }.getOrNull()?.takeIf { it.code == 200 }?.run {
                withContext(Dispatchers.Main) {
                    //成功后才算成功 没有走回调都视为无效
                    playTimes++
                    playTimesView.text = "剩余${playTimes}次机会"
                    SpManager.put("red_packet_play_times", playTimes)

                    // Always true here, since playTimes was just incremented to at least 1.
                    startPlayRedPacketRain.isSelected = true
                    if (playTimes >= 1) {
                        animatorSet.start()
                    }

                    // Example: an allowance of 1 drops to 0, so the grey button is shown.
                    rewardVideoLeftCount -= 1
                    if (rewardVideoLeftCount <= 0) {
                        greyRewardVideo.visibility = View.VISIBLE
                        playRewardVideo.visibility = View.INVISIBLE
                    } else {
                        greyRewardVideo.visibility = View.INVISIBLE
                        playRewardVideo.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun startScaleAnimation(view: View) {
        // Each view scales 1.0 → 1.1 → 1.0 over 2000 ms at a linear rate and repeats without end.
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.1f, 1.0f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.1f, 1.0f)

        // 设置无限重复动画
        scaleX.repeatCount = ObjectAnimator.INFINITE
        scaleY.repeatCount = ObjectAnimator.INFINITE

        animatorSet.playTogether(scaleX, scaleY)
        animatorSet.duration = 2000
        animatorSet.interpolator = LinearInterpolator()
        animatorSet.start()
    }

    override fun onResume() {
        super.onResume()

        // After returning from the game, the stored count is read, so the label and pulse match
        // it.
        if (!hasLoaded){
            hasLoaded = true
            getPlayTimes()
        } else {
            // The cast assumes SpManager returns an Int for this key.
            playTimes = SpManager.get("red_packet_play_times", 0) as Int  // 避免 重进的时候 播放动画角标还是旧的
            playTimesView.text = "剩余${playTimes}次机会"
            if (playTimes <= 0) {
                startPlayRedPacketRain.isSelected = false
                animatorSet.end()
            }
        }
    }

    /**
     * This screen uses the plain BaseViewModel.
     */
    override fun getViewModelClass(): Class<BaseViewModel<*>> {
        return BaseViewModel::class.java
    }

    /**
     * No LiveData is observed; all updates come from the coroutines above.
     */
    override fun initDataObserver() {
    }
}
