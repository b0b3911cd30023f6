/*
 * Shows a local splash ad. startSplash counts each request and checks it against LocalAdConfig. If
 * the ad is needed, it passes request parameters to a coroutine body run on the IO dispatcher in
 * the activity's lifecycle scope. renderAd builds the ad view from a SplashBean and image files,
 * then arms three exits: image taps, an optional accelerometer shake, and a skip button. It also
 * starts a five-second countdown from countDownCoroutines. The local isJump flag lets the
 * countdown skip calling onFinished when one of those exits has already called it. downloadImage
 * turns Glide's callback target into a suspend call that returns the file.
 */
package com.jallenia.ad.splash

import android.content.Context
import android.graphics.drawable.Drawable
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.jallenia.ad.R
import com.jallenia.ad.SQAdManager
import com.jallenia.ad.config.LocalAdConfig
import com.jallenia.ad.config.LocalAdType
import com.jallenia.ad.localfeed.JumpHelper
import com.jallenia.ad.net.SplashBean
import com.jallenia.ad.util.LogUtil
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.abs
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

object LocalSplashManager {

    /**
     * Counts every startSplash call made during the life of the object, including calls that end
     * up showing nothing; being atomic, concurrent calls each get a distinct value.
     */
    private val splashAdCount = AtomicInteger(0)

    internal suspend fun Context.downloadImage(url: String?): File? {
        url ?: return null
        // The coroutine resumes with the downloaded file on success and with null when the load
        // fails or the target is cleared; a null url returns null before Glide is touched.
        return suspendCoroutine { con ->
            Glide.with(this).asFile().load(url).into(object : CustomTarget<File>() {
                override fun onLoadCleared(placeholder: Drawable?) {
                    con.resume(null)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    con.resume(null)
                }

                override fun onResourceReady(
                    resource: File,
                    transition: Transition<in File>?
                ) {
                    con.resume(resource)
                }
            })
        }
    }

    // 计算手机旋转角度
    internal fun getRotationAngle(x: Float, y: Float): Float {
        // atan2 takes y first, so this is the angle of the (x, y) vector from the positive x axis,
        // in the range -180..180 degrees; x = 0, y = 9.8 gives 90, and x = 3, y = 4 gives about
        // 53.1.
        return Math.toDegrees(Math.atan2(y.toDouble(), x.toDouble())).toFloat()
    }

    /**
     * True only when the context is itself a FragmentActivity that is finishing; any other context
     * type yields false.
     */
    private fun isOnDestroy(view: View): Boolean {
        if (view.context is FragmentActivity) {
            return (view.context as FragmentActivity).isFinishing
        }
        return false
    }

    internal fun renderAd(
        bean: SplashBean,
        img1File: File?,
        img2File: File?,
        img3File: File?,
        activity: FragmentActivity,
        group: ViewGroup,
        onShow: () -> Unit = {},
        onFinished: (() -> Unit)?
    ) {

        // 初始化视图
        val view = LayoutInflater.from(activity)
            .inflate(R.layout.layout_local_splash, group, false)
        val iv1 = view.findViewById<ImageView>(R.id.iv1)
        val iv2 = view.findViewById<ImageView>(R.id.iv2)
        val iv3 = view.findViewById<ImageView>(R.id.iv3)
        val tvSkip = view.findViewById<View>(R.id.tv_skip)

        // 加载图片
        bean.img1_url?.apply {
            // A url ending in ".gif" is loaded as an animated GIF, anything else as a still image;
            // for the first image the GIF comes straight from the url string while the still image
            // comes from img1File.
            if (endsWith(".gif")) {
                Glide.with(iv1).asGif().load(this).into(iv1) // 加载.gif
            } else {
                Glide.with(iv1).load(img1File).into(iv1)
            }
        }

        // Set by a tap, shake or skip so that the countdown reaching zero does not call onFinished
        // as well.
        var isJump = false

        bean.img2_url?.apply {
            if (endsWith(".gif")) {
                Glide.with(iv2).asGif().load(img2File).fitCenter().into(iv2) // 加载.gif
            } else {
                Glide.with(iv2).load(img2File).fitCenter().into(iv2)
            }
            // Only the second and third images are clickable, and only when their urls are
            // present; a tap calls onFinished before jumping, with a null jump_type or jump_url
            // passed as an empty string.
            iv2.setOnClickListener {
                isJump = true
                onFinished?.invoke()
                JumpHelper.jump(view.context, bean.jump_type ?: "", bean.jump_url ?: "")
            }
        }

        bean.img3_url?.apply {
            if (endsWith(".gif")) {
                Glide.with(iv3).asGif().load(img3File).fitCenter().into(iv3) // 加载.gif
            } else {
                Glide.with(iv3).load(img3File).fitCenter().into(iv3)
            }
            iv3.setOnClickListener {
                isJump = true
                onFinished?.invoke()
                JumpHelper.jump(view.context, bean.jump_type ?: "", bean.jump_url ?: "")
            }
        }

        val sensorManager = view.context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        var shaking = false // 是否晃动
        // 重力感应事件监听
        val listener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent?) {
                // 各个方向的重力加速度
                val x = event!!.values[0]
                val y = event.values[1]
                val z = event.values[2]
                // gravity = sqrt(x²+y²+z²)
                val gravity = sqrt((x * x + y * y + z * z).toDouble())
                LogUtil.d("splashlog", "acceleration:$gravity")

                // 手机旋转角度
                val rotationAngle = getRotationAngle(x, y)

                // Both the magnitude must exceed bean.trigger and the absolute tilt angle must
                // exceed bean.angle. shaking stops a second firing on consecutive events above the
                // thresholds, and it resets on any event below them.
                if (gravity > bean.trigger && abs(rotationAngle) > bean.angle) {
                    if (!shaking) {
                        shaking = true
                        isJump = true
                        onFinished?.invoke()
                        // The listener removes itself so that later sensor events cannot jump
                        // again.
                        sensorManager.unregisterListener(this)
                        // 做自己的业务逻辑
                        JumpHelper.jump(view.context, bean.jump_type ?: "", bean.jump_url ?: "")
                    }
                }else {
                    shaking = false
                }
            }

            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
            }
        }
        // 注册监听  SENSOR_DELAY_NORMAL 正常  UI SENSOR_DELAY_GAME 游戏更快  SENSOR_DELAY_FASTEST 最快获取速度
        if (bean.is_shake == "1") {
            sensorManager.registerListener(
                listener,
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL
            )
        }

        // 启动倒计时
        countDownCoroutines(5,{second->
            // 监听倒计时
            LogUtil.d("splashlog", "计时:$second")
            // Counting down from 5 emits 5, 4, 3, 2, 1 and 0 one second apart, so zero arrives
            // about five seconds after the start.
            if (second <= 0) {
                if (!isJump)
                    onFinished?.invoke()
                sensorManager.unregisterListener(listener)
            }
        },{
            // onCompletion also runs when the lifecycle scope is cancelled, so the sensor listener
            // is released even if the activity is destroyed mid-countdown.
            sensorManager.unregisterListener(listener)
        },activity.lifecycleScope)


        // onShow fires before the view is attached to group.
        onShow.invoke()
        // 展示
        tvSkip.visibility = View.VISIBLE
        // Skip does not cancel the countdown job, which keeps ticking; isJump keeps it from
        // calling onFinished a second time.
        tvSkip.setOnClickListener {
            isJump = true
            sensorManager.unregisterListener(listener)
            onFinished?.invoke()
        }

        group.visibility = View.VISIBLE
        group.addView(view)


    }

    /**
     *  total 倒计时总时间/s
     *  onTick 倒计时回调
     *  onFinish 倒计时完成回调
     *  scope 协程作用域
     */
    fun countDownCoroutines(
        total: Long, onTick: (Long) -> Unit, onFinish: () -> Unit,
        scope: CoroutineScope
    ): Job {
        // Counts from total down to 0 inclusive, so total = 5 gives six ticks and total = 0 gives
        // one, while a negative total emits nothing and only onFinish runs. A one-second delay
        // follows every emission, including 0, so completion comes about total + 1 seconds after
        // the start.
        return flow {
            for (i in total downTo 0) {
                emit(i)
                delay(1000)
            }
        }.flowOn(Dispatchers.Default) // 指定在默认线程池执行
            .onCompletion {
                onFinish.invoke()
            }
            .onEach {
                onTick.invoke(it)
            }
            .flowOn(Dispatchers.Main) // 指定在Android主线程运行
            .launchIn(scope)
    }

    /**
     * 入口
     */
    fun startSplash(
        activity: FragmentActivity,
        adContainer: ViewGroup,
        onShow: () -> Unit = {},
        onFinished: (() -> Unit)?
    ) {
        // The count rises before the check, so a request that is refused still advances it.
        val currentCount = splashAdCount.incrementAndGet()
        if (!LocalAdConfig.isNeedLoad(currentCount, LocalAdType.SPLASH)) {
            onFinished?.invoke()
            return
        }

        val map = HashMap<String, String>()
        map["projectId"] = SQAdManager.getAdConfig().projectId
        map["channel"] = SQAdManager.getAdConfig().channel
        map["version"] = SQAdManager.getAdConfig().version
        map["appClient"] = SQAdManager.getAdConfig().appClient

        // The coroutine body is tied to the activity's lifecycle and is cancelled when the
        // activity is destroyed.
        activity.lifecycleScope.launch(
            Dispatchers.IO,
            block = LoadLocalSplashCoroutine(map, activity, onFinished, adContainer, onShow)
        )

    }


}
