/*
 * Lets the user pick a city and saves it, then syncs before closing the screen. The city can come
 * from a letter-indexed sectioned list, a search box, a fixed set of hot cities or the device
 * location. The view model feeds three observed streams. `cities` fills `allCities` and builds the
 * RecyclerView, `searchResults` swaps in filtered lists, and `locatedCity` updates the
 * current-city label. Every choice goes through `UserInfoManager.saveSelectedCity` and then
 * `mViewModel.sync`, whose callback leaves the screen.
 */
package com.jallenia.drivingtest.ui.home.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obsadex.drivingtest.databinding.ActivityChooseCityBinding
import com.jallenia.ad.util.LogUtil
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.base.BusinessBaseActivity
import com.jallenia.drivingtest.db.table.CityEntity
import com.jallenia.drivingtest.repository.bean.City
import com.jallenia.drivingtest.repository.bean.HotCity
import com.jallenia.drivingtest.ui.home.adapter.CityListAdapter
import com.jallenia.drivingtest.ui.home.adapter.OnCityClickListener
import com.jallenia.drivingtest.ui.home.viewmodel.ChooseCityViewModel
import com.jallenia.drivingtest.util.DialogHelper
import com.jallenia.drivingtest.util.ScreenUtil
import com.jallenia.drivingtest.view.SideIndexBar
import com.jallenia.drivingtest.view.decoration.DividerItemDecoration
import com.jallenia.drivingtest.view.decoration.SectionItemDecoration
import com.google.gson.Gson
import unnamed.LocationUtil
import unnamed.UserInfoManager

class ChooseCityActivity : BusinessBaseActivity<ChooseCityViewModel, ActivityChooseCityBinding>(), SideIndexBar.OnLetterChangeListener, OnCityClickListener  {

    /**
     * The list being shown, either `allCities` or the latest search result. It is also passed to
     * the section decoration so headers match the adapter's rows.
     */
    private var cityList: List<City>? = null
    private var cityAdapter: CityListAdapter? = null
    /**
     * Fixed hot cities, filled once in `initView` and handed to the adapter in `setupCityList`.
     */
    private val hotCities = arrayListOf<HotCity>()
    /**
     * City behind the current-city label. An id of 0 makes a tap start location instead of saving.
     */
    private var selectedCity: CityEntity? = null
    /**
     * Holds the placeholder hot-city entry at index 0, followed by the cities from the view model
     * in arrival order.
     */
    private var allCities = ArrayList<City>()
    /**
     * Passed to the adapter as its location state when the list is built.
     */
    private var locationState = 0

    /**
     * 搜索框监听
     * */
    private val searchWatcher = object : TextWatcher {
        // An empty keyword restores the full list locally. A non-empty one asks the view model to
        // search, and the results arrive through the `searchResults` observer.
        override fun afterTextChanged(s: Editable?) {
            val keyword = s.toString()
            if (TextUtils.isEmpty(keyword)) {
                mDataBinding.searchBar.apply {
                    this.findViewById<ImageView>(R.id.cp_clear_all).visibility = View.GONE
                }

                mDataBinding.emptyView.visibility = View.GONE
                cityList = allCities
                mDataBinding.recyclerView.apply {
                    // Decorations exist only after `setupCityList` has run, which puts the
                    // `SectionItemDecoration` at index 0. Before the city list loads, the count
                    // check skips the cast.
                    if (itemDecorationCount > 0) {
                        val sectionDecoration = getItemDecorationAt(0) as SectionItemDecoration
                        sectionDecoration.setCities(cityList)
                    }
                }
                // `cityAdapter` stays null until `cities` first arrives, so clearing the box
                // earlier changes only `cityList`.
                cityAdapter?.updateData(cityList)
            } else {
                mDataBinding.searchBar.apply {
                    this.findViewById<ImageView>(R.id.cp_clear_all).visibility = View.VISIBLE
                }
                mViewModel.searchCity(keyword)
            }
            // Runs for both branches, so a new result set starts at its first row.
            mDataBinding.recyclerView.scrollToPosition(0)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }


    override fun initView() {
        mDataBinding.toolbar.apply {
            ivBack.setOnClickListener {
                onBackPressed()
            }
            tvTitle.text = "选择城市"
        }

        hotCities.apply {
            add(HotCity(35, 1, "110100", 1, "北京市", "热门城市"))
            add(HotCity(109, 9, "310100", 1, "上海市", "热门城市"))
            add(HotCity(37, 2, "120100", 1, "天津市", "热门城市"))
            add(HotCity(124, 11, "330100", 1, "杭州市", "热门城市"))
            add(HotCity(111, 10, "320100", 1, "南京市", "热门城市"))
        }
        // The placeholder gives the list a leading hot-city section ahead of the loaded cities. It
        // must be in place before the `cities` observer appends to the list.
        allCities.apply { add(0, HotCity(0, 0, "0", 0, "", "热门城市")) }

        // Asynchronous; the result lands in the `cities` observer in `initDataObserver`.
        mViewModel.getCity()
        selectedCity = UserInfoManager.getSelectedCity()
        mDataBinding.tvCurrentCity.text = selectedCity?.name

        mDataBinding.apply {
            sideIndexBar.apply {
                setNavigationBarHeight(ScreenUtil.getNavigationBarHeight(this@ChooseCityActivity))
                // Letter changes on the bar come back through `onLetterChanged`.
                this.setOverlayView(mDataBinding.overlayView).setOnLetterChangeListener(this@ChooseCityActivity)
            }
            searchBar.apply {
                this.findViewById<EditText>(R.id.cp_search_box).addTextChangedListener(searchWatcher)
                this.findViewById<TextView>(R.id.cp_cancel).setOnClickListener {
                    onBackPressed()
                }
                this.findViewById<ImageView>(R.id.cp_clear_all).setOnClickListener {
                    // Setting empty text fires `afterTextChanged` with an empty keyword, which
                    // restores the full list.
                    this.findViewById<EditText>(R.id.cp_search_box).setText("")
                }
            }

            locateView.setOnClickListener{
                // Location starts only from the dialog's first callback; the second callback does
                // nothing.
                DialogHelper.showHomeLocationHintDialog(this@ChooseCityActivity, {
                    tvCurrentCity.text = "正在定位中.."
                    requestLocation()
                }, {
                })

            }
            tvCurrentCity.setOnClickListener {
                if (selectedCity != null) {
                    // An id of 0 is treated as no real city yet, so the tap locates rather than
                    // saves.
                    if (selectedCity?.id == 0) {
                        tvCurrentCity.text = "正在定位中.."
                        requestLocation()
                    } else {
                        UserInfoManager.saveSelectedCity(selectedCity!!)
                        // Saves first, then syncs with the stored copy read back from
                        // `UserInfoManager`. Leaving the screen waits for the sync callback.
                        mViewModel.sync(requireContext(), UserInfoManager.getSelectedCity()) {
                            this@ChooseCityActivity.onBackPressed()
                        }
                    }
                }
            }
        }
    }


    /**
     * 定位
     * */
    private fun requestLocation() {
        // On success the code and city go to the view model, which publishes `locatedCity`. The
        // failure callback is empty, so the label keeps its locating text.
        LocationUtil.startLocation(requireActivity(), {code, city->
            mViewModel.getLocationCity(code, city)
        }, {

        })
    }

    override fun getLayoutId(): Int = R.layout.activity_choose_city

    override fun statusBarView(): View = mDataBinding.toolbar.vStatusBar

    override fun enterLoadInterstitialAd(): Boolean = true

    override fun initDataObserver() {
        mViewModel.cities.observe(this) {
            // Each emission appends to `allCities` and calls `setupCityList`, which adds its two
            // decorations and a new adapter again.
            allCities.addAll(it)
            cityList = allCities
            setupCityList(allCities)
        }

        mViewModel.searchResults.observe(this) {
            cityList = it
            // Logs the search result as JSON.
            LogUtil.d("zl", Gson().toJson(cityList))
            mDataBinding.recyclerView.apply {
                if (itemDecorationCount > 0) {
                    val sectionDecoration = getItemDecorationAt(0) as SectionItemDecoration
                    sectionDecoration.setCities(cityList)
                }
            }
            // On an empty result the adapter keeps its previous rows and the empty view is shown
            // over them. The section decoration has already received the empty list.
            if (!cityList.isNullOrEmpty()) {
                mDataBinding.emptyView.visibility = View.GONE
                cityAdapter?.updateData(cityList)
            } else {
                mDataBinding.emptyView.visibility = View.VISIBLE
            }
        }

        mViewModel.locatedCity.observe(this) {
            mDataBinding.tvCurrentCity.text = it.name
            selectedCity = it
            // The located city only updates the label and `selectedCity`. Saving it to
            // `UserInfoManager` waits for a tap on the label.
            mViewModel.startSyncData(this, it)
        }
    }


    /**
     * 添加城市列表
     * */
    private fun setupCityList(cities: List<City>) {
        val layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mDataBinding.recyclerView.apply {
            setLayoutManager(layoutManager)
            setHasFixedSize(true)

            // Inserting at index 0 is what the casts in `searchWatcher` and the `searchResults`
            // observer rely on.
            addItemDecoration(
                SectionItemDecoration(this@ChooseCityActivity, cities),
                0
            )
            addItemDecoration(DividerItemDecoration(this@ChooseCityActivity), 1)

            // The adapter keeps the same `cities` list object as `allCities`, so later additions
            // to `allCities` are visible to it.
            cityAdapter = CityListAdapter(this@ChooseCityActivity, cities, hotCities, locationState)
            cityAdapter?.autoLocate(true)
            cityAdapter?.setOnCityClickListener(this@ChooseCityActivity)
            cityAdapter?.setLayoutManager(layoutManager)
            adapter = cityAdapter

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // State 0 is `RecyclerView.SCROLL_STATE_IDLE`, so the adapter is told only
                    // when scrolling stops.
                    if (newState == 0) {
                        cityAdapter?.onScrollIdle()
                    }
                }
            })
        }
    }

    /**
     * 字母索引点击事件
     * */
    override fun onLetterChanged(letter: String, index: Int) {
        // The adapter does the scrolling, using the layout manager given to it in `setupCityList`.
        cityAdapter?.scrollToSection(letter)
    }

    override fun onIndexReleased() {

    }

    /**
     * A null city is ignored. Otherwise a `CityEntity` is built from the city's fields with empty
     * strings for its last two values, then saved and synced before leaving.
     */
    override fun onCitySelected(position: Int, city: City?) {
        if(city != null) {
            UserInfoManager.saveSelectedCity(CityEntity(city.id, city.parentId, city.code, city.level, city.name, city.firstLetter,"", ""))
            mViewModel.sync(requireContext(), UserInfoManager.getSelectedCity()){
                this@ChooseCityActivity.onBackPressed()
            }
        }
    }
}
