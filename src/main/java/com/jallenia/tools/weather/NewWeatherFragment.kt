/*
 * Shows the home weather screen and reads the forecast aloud. The ViewModel's homeWeather LiveData
 * fills the current-conditions and two-day views. handleWeatherUpdate works as a play/stop toggle
 * keyed on mViewModel.loading: it builds a spoken text and reuses the saved audio when the text
 * matches mViewModel.cityName, or else asks the ViewModel to convert the text. The audioUrl
 * observer then writes the decoded bytes to audioFilePath and calls loadAndPlayAudio. That method
 * mixes background music with the speech in a SoundPool, and a delayed runnable resets the
 * animation and the flag when the speech ends.
 */
package com.jallenia.tools.weather

import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.media.SoundPool
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.jallenia.tools.R
import com.jallenia.tools.base.BaseFragment
import com.jallenia.tools.model.HomeWeatherTotalData
import com.jallenia.tools.model.WeatherHomeBean
import com.jallenia.tools.util.AppHelper
import com.jallenia.tools.util.ErrorReporter
import com.jallenia.tools.util.FileUtil
import com.jallenia.tools.util.LogUtil2
import com.jallenia.tools.util.PermissionHelper
import com.jallenia.tools.util.clickNoRepeat
import com.gyf.immersionbar.ImmersionBar
import unnamed.BASE64Decoder
import unnamed.LocationHelper
import java.io.File
import java.io.FileOutputStream

class NewWeatherFragment : BaseFragment<NewWeatherViewModel>() {

    /**
     * Every method that touches the animation looks this view up again before using it, so a stale
     * reference from an earlier view is replaced.
     */
    internal var lottieView: LottieAnimationView? = null
    internal lateinit var tvPosition: TextView
    private var soundPool: SoundPool? = null
    /**
     * Set only when the sound is actually played; handleWeatherUpdate uses it to stop that stream
     * when the user taps again during a broadcast.
     */
    private var musicStreamId: Int? = null
    private var audioStreamId: Int? = null
    /**
     * Main-thread handler that posts stopAnimationRunnable; removeCallbacksAndMessages(null) in
     * the stop branch cancels that pending reset.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * The audioUrl observer writes to this single path and loadAndPlayAudio reads from it, so each
     * new broadcast overwrites the previous audio.
     */
    internal val audioFilePath =
        AppHelper.getApplicationContext().getExternalFilesDir("/Download/")?.path + "/audio/weatherforecast.mp3"
    /**
     * Default coordinates for the first fetch in loadData, used until startLocation replaces them
     * with a real fix.
     */
    internal var longitude = "113"
    internal var latitude = "28"

    override fun getLayoutId(): Int {
        return R.layout.fragment_new_weather
    }

    override fun initDataObserver() {
        mViewModel.homeWeather.observe(this, FunctionObserver { totalData ->
            val data = (totalData as HomeWeatherTotalData).weatherHomeBean
            data.realtimeData.run {
                view?.findViewById<TextView>(R.id.must_temperature_tv)?.text = temperature
                val desc = WeatherHelper.weatherDescByStatus(skycon)
                view?.findViewById<TextView>(R.id.must_desc_tv)?.text = desc
                view?.findViewById<TextView>(R.id.must_quality_tv)?.text = WeatherHelper.qualityName(aqiEnum)
                view?.findViewById<TextView>(R.id.must_weather_today_tv)?.text = WeatherHelper.weatherDescByStatus(skycon)
                view?.findViewById<ImageView>(R.id.must_weather_iv)?.let {
                    WeatherHelper.setWeatherIcon(it, skycon)
                }
                // A positive speed is shown as a level, e.g. 3 becomes "3级"; zero or negative is
                // shown as "微风".
                val windLevel = if (windSpeed > 0) "${windSpeed}级" else "微风"
                view?.findViewById<TextView>(R.id.must_wind_tv)?.text = windDirection
                view?.findViewById<TextView>(R.id.must_wind_level_tv)?.text = windLevel
                view?.findViewById<TextView>(R.id.must_wet_level_tv)?.text = humidity
                // The alert label is hidden when there is no alert title, so an empty label never
                // takes up space.
                if (alertShortTitle.isEmpty()) {
                    view?.findViewById<View>(R.id.must_notice_tv)?.visibility = View.GONE
                } else {
                    view?.findViewById<View>(R.id.must_notice_tv)?.visibility = View.VISIBLE
                    view?.findViewById<TextView>(R.id.must_notice_tv)?.text = alertShortTitle
                }
                if (TextUtils.isEmpty(skyconDescription)) {
                    view?.findViewById<View>(R.id.must_rain_notice_any)?.visibility = View.GONE
                } else {
                    view?.findViewById<View>(R.id.must_rain_notice_any)?.visibility = View.VISIBLE
                    view?.findViewById<TextView>(R.id.must_rain_status_tv)?.text = skyconDescription
                }
            }
            val dailyForeCastList = data.weatherDailyList
            // Index 1 is treated as today and index 2 as tomorrow, so at least three entries are
            // needed; with fewer, the forecast views keep their previous contents.
            if (dailyForeCastList.size > 2) {
                val today = dailyForeCastList[1]
                val tomorrow = dailyForeCastList[2]
                val weatherDesDayNow = WeatherHelper.weatherDescByCode(tomorrow.morningSkyconNum)
                val weatherDesNightNow = WeatherHelper.weatherDescByCode(tomorrow.afternoonSkyconNum)
                // Joins the two halves only when they differ, e.g. sunny then cloudy gives "晴转多云",
                // while two equal descriptions give just one.
                val weatherDesTomorrow = if (weatherDesDayNow == weatherDesNightNow) weatherDesDayNow else "$weatherDesDayNow" + "转" + weatherDesNightNow
                // A single value is shown when min equals max, e.g. 20 gives "20°C"; otherwise the
                // range is shown, e.g. "15/22°C".
                view?.findViewById<TextView>(R.id.must_temperature_section_tv)?.text = if (today.minTemperature == today.maxTemperature) "${today.maxTemperature}°C" else "${today.minTemperature}/${today.maxTemperature}°C"
                view?.findViewById<TextView>(R.id.must_weather_next_tv)?.text = weatherDesTomorrow
                view?.findViewById<TextView>(R.id.must_temperature_next_tv)?.text = if (tomorrow.minTemperature == tomorrow.maxTemperature) "${tomorrow.maxTemperature}°C" else "${tomorrow.minTemperature}/${tomorrow.maxTemperature}°C"
                //空气质量
                view?.findViewById<TextView>(R.id.must_quality_today_tv)?.text =
                    WeatherHelper.qualityName(today.airQuality)
                view?.findViewById<TextView>(R.id.must_quality_next_tv)?.text =
                    WeatherHelper.qualityName(tomorrow.airQuality)
                view?.findViewById<TextView>(R.id.must_quality_today_tv)?.setBackgroundResource(
                    WeatherHelper.qualityBackground(
                        today.airQuality
                    )
                )
                view?.findViewById<TextView>(R.id.must_quality_next_tv)?.setBackgroundResource(
                    WeatherHelper.qualityBackground(
                        tomorrow.airQuality
                    )
                )
                // Today's icon comes from the realtime skycon, not from the daily entry.
                view?.findViewById<ImageView>(R.id.must_today_icon_iv)?.let {
                    WeatherHelper.setWeatherImageLevel(it, data.realtimeData.skycon)
                }
                // Tomorrow's icon uses only the morning code, even when the afternoon differs.
                val todayType =
                    WeatherHelper.weatherByCode(tomorrow.morningSkyconNum)
                view?.findViewById<ImageView>(R.id.must_tor_icon_iv)?.setImageResource(todayType.iconRes)
                // clickNoRepeat stops rapid repeated taps from firing more than once; the listener
                // gets this fragment and the current data.
                view?.findViewById<View>(R.id.must_rain_notice_any)
                    ?.clickNoRepeat(action = WeatherCardClickListener(this, data))
            }
        })
        // Receives the converted speech as a Base64 string and restarts the looping play animation
        // before writing it out.
        mViewModel.audioUrl.observe(this, FunctionObserver { audio ->
            lottieView = view?.findViewById(R.id.must_audio_lottie)
            lottieView?.run {
                cancelAnimation()
                setAnimation("weather_play_icon.json")
                repeatCount = LottieDrawable.INFINITE
                playAnimation()
            }
            //预播报文件
            val fileOutputStream: FileOutputStream? =
                if (FileUtil.ensureFile(audioFilePath)) {
                    //有了文件，在写一个文件，将转过来的文件复制进去
                    FileOutputStream(audioFilePath)
                } else {
                    // When the file cannot be created, nothing is written, and loadAndPlayAudio
                    // plays whatever file already exists at the path.
                    LogUtil2.i("create $audioFilePath failed!")
                    null
                }
            //将音频流保存到文件
            val decoder = BASE64Decoder()
            // The decoded bytes go straight to the file, which must be complete before
            // loadAndPlayAudio loads it on the next line.
            val filLeBytes = decoder.decodeBuffer(audio as String)
            fileOutputStream?.write(filLeBytes)
            loadAndPlayAudio()
        })
    }

    override fun initView() {
        // requireView means this must run after the view exists; tvPosition must be set here
        // before the location callback writes the city into it.
        tvPosition = requireView().findViewById(R.id.must_position_tv)
        // titleBar lets the transparent status bar sit over the position label without covering
        // it.
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(false)
            .titleBar(tvPosition)
            .init()
        onInitComplete()
    }

    override fun loadData() {
        // Fetches at once with the current coordinates so the screen fills before location
        // finishes; a successful fix triggers a second fetch.
        mViewModel.fetchHomeWeather(longitude,latitude)
        val activity = requireActivity()
        if (LocationHelper.check(activity)) {
            startLocation()
        } else {
            // An empty onDenied means a refusal keeps the default coordinates.
            PermissionHelper.request(this, onDenied = {}) {
                startLocation()
            }
        }
        view?.findViewById<FrameLayout>(R.id.must_ad_view_fl)?.apply {
            this@NewWeatherFragment.loadBanner(this@apply)
        }
    }

    // Locates the user, then shows the city and reloads the weather for its coordinates
    internal fun startLocation() {
        val activity = requireActivity()
        // The lambda parameters shadow the fields, hence this.longitude and this.latitude; the
        // empty failure callback keeps the earlier coordinates.
        LocationHelper.locate(activity, onLocationSuccess = { _, city, longitude, latitude ->
            tvPosition.text = city
            this.longitude = longitude
            this.latitude = latitude
            mViewModel.fetchHomeWeather(longitude, latitude)
        }, onLocationFailed = {})
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Only on restore from saved state, closing any loading indicator that may still be
        // showing.
        if (null != savedInstanceState) {
            ErrorReporter.dismissLoading()
        }
    }


    private fun onInitComplete() {
    }

    internal fun handleWeatherUpdate(data: WeatherHomeBean) {
        // loading may be null, so comparing with true treats null as not playing.
        val clickAgain = mViewModel.loading.value
        if (true == clickAgain) {
            mViewModel.loading.value = false
            musicStreamId?.let { soundPool?.stop(it) }
            audioStreamId?.let { soundPool?.stop(it) }
            // Removes the pending stopAnimationRunnable so it cannot clear the flag later for a
            // broadcast that was already stopped.
            handler.removeCallbacksAndMessages(null)
            lottieView = view?.findViewById(R.id.must_audio_lottie)
            lottieView?.run {
                cancelAnimation()
                // Leaves the animation on its final frame to show the stopped state.
                setProgress(1f)
            }
            return
        }
        // Set before any work so that a second tap during a broadcast takes the stop branch above.
        mViewModel.loading.value = true
        val dailyForeCastList = data.weatherDailyList
        val realtimeData = data.realtimeData
        if (dailyForeCastList.size > 2) {
            val today = dailyForeCastList[1]
            val tomorrow = dailyForeCastList[2]
            //温度
            val todayTemperature =
                if (today.minTemperature == today.maxTemperature) "${today.maxTemperature}度" else "${today.minTemperature}到${today.maxTemperature}度"
            val tomorrowTemperature =
                if (tomorrow.minTemperature == tomorrow.maxTemperature) "${tomorrow.maxTemperature}度" else "${tomorrow.minTemperature}到${tomorrow.maxTemperature}度"
            //天气描述
            val todayWeatherDes =
                WeatherHelper.weatherDescByStatus(realtimeData.skycon)
            val weatherDesDayNow =
                WeatherHelper.weatherDescByCode(tomorrow.morningSkyconNum)
            val weatherDesNightNow =
                WeatherHelper.weatherDescByCode(tomorrow.afternoonSkyconNum)
            val weatherDesTomorrow =
                if (weatherDesDayNow == weatherDesNightNow) weatherDesDayNow else "$weatherDesDayNow" + "转" + weatherDesNightNow
            //空气质量
            val todayAirQuality =
                WeatherHelper.qualityName(today.airQuality)
            val tomorrowAirQuality =
                WeatherHelper.qualityName(tomorrow.airQuality)
            //播报文本
            val cityName = resources.getString(R.string.app_name)
            // Gives e.g. "…今天天气晴，温度15到22度，空气质量优，明天天气，晴转多云，…"; equal min and max give "20度".
            val baobao =
                "$cityName，为您播报，今天天气${todayWeatherDes}，温度${todayTemperature}，空气质量${todayAirQuality}，明天天气，${weatherDesTomorrow}，温度${tomorrowTemperature}，空气质量${tomorrowAirQuality}"
            // A text equal to the last one reuses the file already at audioFilePath. A new text is
            // stored and sent for conversion, and its audio arrives through the audioUrl observer.
            if (mViewModel.cityName == baobao) {
                loadAndPlayAudio()
            } else {
                mViewModel.cityName = baobao
                ErrorReporter.showLoading(requireContext())
                mViewModel.convertTextToAudio(baobao)
            }
        }
    }

    internal fun loadAndPlayAudio() {
        lottieView = view?.findViewById(R.id.must_audio_lottie)
        lottieView?.run {
            cancelAnimation()
            setAnimation("weather_play_icon.json")
            repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }
        var successLoadCount = 0
        // Two streams, one for the music and one for the speech, so both can sound together.
        soundPool = SoundPool.Builder().setMaxStreams(2).build()
        // Loading is asynchronous; each load later reports through the listener below.
        val musicSoundId = soundPool?.load(requireContext(), R.raw.weatherbeijingmusic, 1)
        val audioSoundId = soundPool?.load(audioFilePath, 1)
        val file = File(audioFilePath)
        // If the file is missing, no listener is attached, so neither sound is played.
        if (!file.exists()) {
            return
        }
        // The MediaPlayer is used only to read the speech length in milliseconds for the delayed
        // reset.
        val mYMediaPlayer = MediaPlayer()
        mYMediaPlayer.setDataSource(audioFilePath)
        mYMediaPlayer.prepare()
        val audioDuration = mYMediaPlayer.duration
        // The callback runs once per loaded sample, so the counter reaches 2 only when both loads
        // succeed, and then both start together.
        soundPool?.setOnLoadCompleteListener { soundPool, _, status ->
            ErrorReporter.dismissLoading()
            if (status == 0) {
                successLoadCount++
                if (successLoadCount == 2) {
                    musicSoundId?.let {
                        // Music plays at 0.6 volume under the full-volume speech; loop 0 plays
                        // each once at normal rate.
                        musicStreamId = soundPool.play(it, 0.6f, 0.6f, 1, 0, 1f)
                    }
                    audioSoundId?.let {
                        audioStreamId = soundPool.play(it, 1f, 1f, 1, 0, 1f)
                        // Schedules the reset for when the speech ends, e.g. 8000 ms for an
                        // 8-second clip.
                        handler.postDelayed(stopAnimationRunnable, audioDuration.toLong())
                    }
                }
            } else {
                // A failed load ends the attempt with a toast; the other sound is not played.
                Toast.makeText(requireContext(), "播放失败，请重试", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * The lint suppression covers the progress value passed below, which lies outside the 0 to 1
     * range.
     */
    @SuppressLint("Range")
    private val stopAnimationRunnable = Runnable {
        lottieView = view?.findViewById(R.id.must_audio_lottie)
        lottieView?.run {
            cancelAnimation()
            setProgress(3f)
        }
        // Clearing the flag lets the next tap start a new broadcast instead of taking the stop
        // branch.
        mViewModel.loading.value = false
    }

    companion object Holder
}
