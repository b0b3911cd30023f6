/*
 * Shows a location's weather as a horizontal row of days, a detail panel and a curve of future
 * weather. loadData asks the view model for home weather at a default coordinate, then locates the
 * user, asking for permission first if needed. A successful location replaces the coordinate and
 * asks again. Each home-weather result rebuilds the day row and requests one day's detail. Each
 * selectedDaily emission fills the panel, and tapping a day moves the selection and requests that
 * day's detail.
 */
package com.jallenia.tools.weather

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallenia.tools.R
import com.jallenia.tools.base.BaseFragment
import com.jallenia.tools.model.WeatherDailyBeanV2
import com.jallenia.tools.model.WeatherDailyBeanV2.ItemWeatherDailyBeanV2
import com.jallenia.tools.util.DateLabelHelper
import com.jallenia.tools.util.PermissionHelper
import com.gyf.immersionbar.ImmersionBar
import unnamed.LocationHelper

class WeatherLineFragment : BaseFragment<NewWeatherViewModel>() {


    private lateinit var tvPosition: TextView
    private lateinit var tvStatus: TextView
    private lateinit var tvTemperature: TextView
    private lateinit var tvAirStatus: TextView
    private lateinit var tvAir: TextView
    private lateinit var tvWind: TextView
    private lateinit var tvWindLevel: TextView
    private lateinit var tvWet: TextView
    private lateinit var tvLight: TextView
    private lateinit var tvPressure: TextView
    private lateinit var tvVisibility: TextView
    private lateinit var tvSun: TextView
    private lateinit var recycleDate: RecyclerView
    private lateinit var recycleLineweather: RecyclerView
    private lateinit var ivWeatherIcon: ImageView
    private lateinit var llFuture: View
    /**
     * Created empty on first use. initView attaches it to the date row, and the homeWeather
     * observer replaces its items.
     */
    private val recent15Adapter by lazy {
        Recent15WeatherAdapter(ArrayList())
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_weather_line
    }


    /**
     * Default coordinates, passed as strings to the view model until the location callback
     * overwrites both.
     */
    private var longitude = "113"
    private var latitude = "28"
    override fun initDataObserver() {

        mViewModel.homeWeather.observe(this) {
            val weatherBean = WeatherDailyBeanV2()
            val futureWeatherList = mutableListOf<ItemWeatherDailyBeanV2>()
            // Each new item copies only morningSkyconNum from the source day and leaves its other
            // fields at their defaults.
            it.weatherHomeBean.weatherDailyList.forEachIndexed { index, bean ->
                val itemWeatherDaily = ItemWeatherDailyBeanV2()
                itemWeatherDaily.morningSkyconNum = bean.morningSkyconNum
                // The label is looked up for index - 1, so the first entry is checked against the
                // label for -1. Every entry whose label equals 今天 starts out selected.
                if (DateLabelHelper.getDayLabel(index - 1) == "今天") {
                    itemWeatherDaily.isSelect = true
                }
                futureWeatherList.add(itemWeatherDaily)
            }
            // 展示15天天气
            weatherBean.weatherDailyList = futureWeatherList
            mViewModel.dailyWeather = weatherBean
            recent15Adapter.setNewInstance(futureWeatherList)
            // The day argument 2 is the same value onItemClick sends for position 1, since it
            // passes position + 1.
            mViewModel.fetchDailyDetail(longitude, latitude, 2)
        }
        mViewModel.selectedDaily.observe(this) {
            // The observer is bound to the fragment rather than its view, so it can fire with no
            // view. It returns early then, and also on a null value.
            if (view == null || it == null) return@observe
            tvStatus.text = WeatherHelper.weatherDescByCode(it.morningSkyconNum)
            tvTemperature.text = "${it.minTemperature}~${it.maxTemperature}°"
            val weatherBean = WeatherHelper.weatherByCode(it.afternoonSkyconNum)
            ivWeatherIcon.let {  img ->
                WeatherHelper.setWeatherIcon(img, weatherBean.status)
            }
            tvAir.text = "空气质量： ${it.airQualityNum}"
            tvAirStatus.text =  WeatherHelper.qualityName(it.airQuality).toString()
            tvWind.text = WeatherHelper.windDirection(it.windDescNum).toString()

            // Wind values are compared as strings. Max 0 and min 0 gives 微风. Max 0 and min 3 gives
            // "3级". Max 5 and min 0 gives "5级". Max 5 and min 3 gives "3~5级".
            val start = it.maxWind.toString()
            val end = it.minWind.toString()
            when {
                "0" == start && "0" == end -> tvWindLevel.text = "微风"
                "0" == start && "0" != end -> tvWindLevel.text = "${it.minWind}级"
                start != "0" && end == "0" -> tvWindLevel.text = "${it.maxWind}级"
                else -> tvWindLevel.text = "${it.minWind}~${it.maxWind}级"

            }
            tvWet.text = "${it.humidity}%"
            tvLight.text = it.ultraviolet
            tvPressure.text = "${it.pressure}hPa"
            tvVisibility.text = "${it.visibility}km"
            tvSun.text = "${it.sunRise}～${it.sunSet}"
            // 天气曲线
            val adapter =
                FutureWeatherLineAdapter(it.futureWeatherList, false)

            recycleLineweather.layoutManager =
                androidx.recyclerview.widget.LinearLayoutManager(
                    requireActivity(),
                    RecyclerView.HORIZONTAL,
                    false
                )
            // maxTop is passed as the display mode and minTop as the selected index, exactly as
            // the model holds them.
            adapter.setDisplayMode(it.maxTop)
            adapter.setSelectedIndex(it.minTop)
            recycleLineweather.adapter = adapter
            // The future section is hidden when the list is empty.
            if (it.futureWeatherList.size > 0) {
                llFuture.visibility = View.VISIBLE
            } else {
                llFuture.visibility = View.GONE
            }
        }
    }

    override fun initView() {
        // ImmersionBar's titleBar uses the position view to lay out beneath the status bar.
        tvPosition = requireView().findViewById(R.id.must_position_tv)
        ImmersionBar.with(this).titleBar(tvPosition).init()

        recycleDate = requireView().findViewById(R.id.must_recycle_date_rv)
        tvStatus = requireView().findViewById(R.id.must_status_tv)
        tvTemperature = requireView().findViewById(R.id.must_temperature_tv)
        tvAirStatus = requireView().findViewById(R.id.must_air_status_tv)
        tvAir = requireView().findViewById(R.id.must_air_tv)
        tvWind = requireView().findViewById(R.id.must_wind_tv)
        tvWindLevel = requireView().findViewById(R.id.must_wind_level_tv)
        tvWet = requireView().findViewById(R.id.must_wet_tv)
        tvLight = requireView().findViewById(R.id.must_light_tv)
        tvPressure = requireView().findViewById(R.id.must_pressure_tv)
        tvVisibility = requireView().findViewById(R.id.must_visibility_tv)
        tvSun = requireView().findViewById(R.id.must_sun_tv)
        recycleLineweather = requireView().findViewById(R.id.must_recycle_line_weather_rv)
        ivWeatherIcon = requireView().findViewById(R.id.must_weather_icon_iv)
        llFuture = requireView().findViewById(R.id.must_ll_future_any)
        recycleDate.layoutManager = LinearLayoutManager(
            requireActivity(), LinearLayoutManager.HORIZONTAL, false
        )
        recycleDate.adapter = recent15Adapter
        // Taps are forwarded to onItemClick, which updates the selection and the detail request.
        recent15Adapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // 更新选中状态
        recent15Adapter.data.forEachIndexed { index, item ->
            item.isSelect = false
            if (position == index) {
                item.isSelect = true
            }
        }
        recent15Adapter.notifyDataSetChanged()

        // The zero-based row position is sent as position + 1. For example, tapping the third day
        // (position 2) requests day 3.
        mViewModel.fetchDailyDetail(longitude, latitude, position + 1)
    }

    private fun showCityPicker() {
        // On success it shows the city name, stores the coordinates and reloads home weather for
        // them. The failure callback does nothing, so the default coordinates stay in use.
        LocationHelper.locate(
            requireActivity(),
            { _, cityName, lon, lat ->
                tvPosition.text = cityName
                longitude = lon
                latitude = lat
                mViewModel.fetchHomeWeather(lon, lat)
            },
            {}
        )
    }

    override fun loadData() {
        // Fetches with the default coordinates before locating, so a result can appear before the
        // location is known. A later successful location triggers a second fetch that replaces it.
        mViewModel.fetchHomeWeather(longitude, latitude)

        if (LocationHelper.check(requireActivity())) {
            showCityPicker()
        } else {
            // Only the second callback continues to showCityPicker; the first does nothing.
            PermissionHelper.request(
                this,
                {},
                {
                    showCityPicker()
                }
            )
        }

        // The banner loads only when the view exists and the layout contains fl_ad.
        view?.findViewById<FrameLayout>(R.id.fl_ad)?.let {
            loadBanner(it)
        }

    }

    companion object {

    }
}
