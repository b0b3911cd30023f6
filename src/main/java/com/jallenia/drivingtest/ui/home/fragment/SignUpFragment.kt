/*
 * Shows a paged, filterable list of driving schools for the user's selected city, under a header
 * that holds filter buttons, shortcut links and a feed ad. Refresh and load-more callbacks, plus
 * the three filter popups, change the fields score, price, type, startPrice, endPrice and page,
 * then call requestSchools. requestSchools turns those fields into a parameter map for the view
 * model. The schoolList result comes back through handleSchoolList, which replaces or appends rows
 * depending on page. cityEntity and schoolAdapter must be set in initView before any request is
 * made.
 */
package com.jallenia.drivingtest.ui.home.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.drivingtest.databinding.FragmentSignUpBinding
import com.obsadex.drivingtest.databinding.ViewSignUpHeadBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.ad.util.LogUtil
import com.jallenia.base.util.ToastUtil
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.db.table.CityEntity
import com.jallenia.drivingtest.event.AdRefreshEvent
import com.jallenia.drivingtest.repository.bean.DriverSchoolBean
import com.jallenia.drivingtest.repository.bean.DriversBean
import com.jallenia.drivingtest.ui.home.activity.ChooseCityActivity
import com.jallenia.drivingtest.ui.home.activity.DriversSchoolDetailsActivity
import com.jallenia.drivingtest.ui.home.activity.DriversSearchActivity
import com.jallenia.drivingtest.ui.home.adapter.DriversSchoolAdapter
import com.jallenia.drivingtest.ui.home.popup.ComprehensivePopup
import com.jallenia.drivingtest.ui.home.popup.DriversLicensePopup
import com.jallenia.drivingtest.ui.home.popup.PriceRangePopup
import com.jallenia.drivingtest.ui.home.viewmodel.SignUpViewModel
import com.jallenia.drivingtest.ui.mine.activity.ThreeForcesTestActivity
import com.jallenia.drivingtest.ui.web.WebViewActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.UserInfoManager
import unnamed.ViewVisibilityUtils

/**
 * 报名
 */
class SignUpFragment : BaseLazyFragment<SignUpViewModel, FragmentSignUpBinding>(), OnRefreshLoadMoreListener {
    /**
     * Created in initView; being lateinit, any use before initView runs throws.
     */
    private lateinit var schoolAdapter: DriversSchoolAdapter
    /**
     * Kept so adRefreshEvent can reach the header's ad container after initView has finished.
     */
    private lateinit var mHeaderView: ViewSignUpHeadBinding
    /**
     * Set once the feed ad has been started and never reset here, so each fragment instance asks
     * for the ad at most once.
     */
    private var adRequested = false

    /**
     * Read in initView and again on every onResume; requestSchools takes the city code from it.
     */
    private lateinit var cityEntity: CityEntity
    /**
     * Last chosen price-range index, passed back to PriceRangePopup so it can show the current
     * choice.
     */
    private var priceIndex = 0
    /**
     * Starts at 1, which matches the default score "2" ordering that showComprehensivePopup sets
     * for option 1.
     */
    private var sortType = 1

    // 当前选择的驾照类型
    private lateinit var driversType: DriversBean

    // 筛选条件：口碑评价、价格、驾照类型、价格区间（可选）
    private var score = "2"
    /**
     * An empty string means the filter is left out of the request; startPrice and endPrice are
     * kept as text and parsed back to Int in requestSchools.
     */
    private var price: String = ""
    private var type: String = ""
    private var startPrice: String = ""
    private var endPrice: String = ""

    // 当前页码
    private var page = 1

    companion object {
        fun newInstance(): SignUpFragment {
            return SignUpFragment()
        }
    }

    /**
     * Returns true; adRefreshEvent below is the EventBus subscriber this fragment exposes.
     */
    override fun regEvent(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_sign_up
    }

    /**
     * Left empty because initView already starts both requests.
     */
    override fun lazyLoadData() {
    }

    /**
     * After returning from ChooseCityActivity, the stored city is compared with the shown name, so
     * a reload from page 1 happens only when the city changed.
     */
    override fun onResume() {
        super.onResume()

        // 更新城市名字
        cityEntity = UserInfoManager.getSelectedCity()
        val textView = mDataBinding.textView
        if (cityEntity.name != textView.text) {
            textView.setText(cityEntity.name)
            page = 1
            requestSchools()
        }
    }

    /**
     * 监听会员信息发生变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun adRefreshEvent(event: AdRefreshEvent) {
        // Runs on the main thread because it changes header views; it only repeats the member and
        // ad check.
        LogUtil.d("dev", "会员信息发生变化，刷新我的界面")
        updateHeaderAd(mHeaderView)
    }

    /**
     * Both observers use this fragment as lifecycle owner; the view model fills these LiveData
     * objects from the two requests.
     */
    override fun initDataObserver() {
        // 驾校列表
        mViewModel.schoolList.observe(this) { list ->
            handleSchoolList(list)
        }

        // 驾照类型
        mViewModel.drivers.observe(this) { item ->
            handleDriversType(item)
        }
    }

    /**
     * The adapter is created before the header so that addHeaderView and the item listener have a
     * target, and the requests go out last, once cityEntity and the adapter exist.
     */
    override fun initView() {
        // 拿到选择的城市
        cityEntity = UserInfoManager.getSelectedCity()

        mDataBinding.run {
            // 驾校搜索
            shapeTextView.setOnClickListener(::openSearch)

            // 选择城市
            textView.setOnClickListener(::openCityPicker)

            // The fragment itself handles both pull-to-refresh and load-more.
            refreshLayout.setOnRefreshLoadMoreListener(this@SignUpFragment)

            recyclerView
                .apply {
                    layoutManager = LinearLayoutManager(requireContext())
                    val adapter = DriversSchoolAdapter()
                    schoolAdapter = adapter
                    setAdapter(adapter)
                }
            schoolAdapter.setOnItemClickListener { adapter, view, position ->
                onSchoolItemClick(adapter, view, position)
            }

            // 头布局 ViewSignUpHeadBinding
            val headBinding = ViewSignUpHeadBinding
                .inflate(
                    LayoutInflater.from(requireContext()),
                    null,
                    false
                ).also { mHeaderView = it }

            // The header is inflated with no parent and attached as an adapter header, so it
            // scrolls with the school list.
            schoolAdapter.addHeaderView(headBinding.root)

            // 三力测试
            headBinding
                .ivLabelSl
                .setOnClickListener(::openThreeForcesTest)

            // 价格
            headBinding
                .tvSignUpPrice
                .setOnClickListener {
                    showPriceRangePopup(headBinding, it)
                }

            // 驾照类型
            headBinding
                .tvSignUpType
                .setOnClickListener {
                    showDriversLicensePopup(headBinding, it)
                }

            // 综合排序
            headBinding
                .tvSignUpSort
                .setOnClickListener {
                    showComprehensivePopup(headBinding, it)
                }

            // First ad check; if the fragment is not yet visible, no ad is requested here, and a
            // later AdRefreshEvent can retry.
            updateHeaderAd(headBinding)

            // 报名TIP
            bindTipClicks(headBinding)

            // 请求头部布局信息
            requestHeaderInfo()

            // 请求驾校列表数据
            requestSchools()
        }
    }

    /**
     * Resets to page 1, so handleSchoolList replaces the list and ends the refresh.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // 请求新数据
        page = 1
        requestSchools()
    }

    /**
     * page is raised before the request, so the result is appended rather than replacing rows.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // 请求新数据
        page++
        requestSchools()
    }

    /**
     * 综合排序
     */
    private fun showComprehensivePopup(headBinding: ViewSignUpHeadBinding, it: View) {
        // Option 1 sets score "2" and clears price, and option 2 sets price "1" and clears score,
        // so only one sort key is sent. Any other index leaves both unchanged, but it still
        // updates sortType and reloads.
        ComprehensivePopup(requireContext(), sortType)
            .apply {
                showPopupWindow(headBinding.tvSignUpSort)
                setClickListener { comprehensiveIndex ->
                    page = 1
                    val comprehensiveStr = when (comprehensiveIndex) {
                        1 -> {
                            score = "2"
                            price = ""
                            "口碑优先"
                        }
                        2 -> {
                            price = "1"
                            score = ""
                            "价格排序"
                        }
                        else -> {
                            null
                        }
                    }

                    sortType = comprehensiveIndex

                    headBinding.tvSignUpSort.setText(comprehensiveStr)

                    requestSchools()
                }
            }
    }

    /**
     * 驾照类型
     */
    private fun showDriversLicensePopup(headBinding: ViewSignUpHeadBinding, it: View) {
        // Needs driversType, which is set only after the drivers LiveData has emitted.
        DriversLicensePopup(requireContext(), driversType)
            .apply {
                showPopupWindow(headBinding.tvSignUpType)
                setActionListener { type ->
                    page = 1
                    // The chosen code goes into the request as "type", replacing the "C1" default.
                    this@SignUpFragment.type = type.code
                    requestSchools()
                }
            }
    }

    /**
     * 显示价格区间列表
     */
    @SuppressLint("SetTextI18n")
    private fun showPriceRangePopup(
        headBinding: ViewSignUpHeadBinding,
        it: View
    ) {
        PriceRangePopup(requireContext(), priceIndex)
            .apply {
                showPopupWindow(headBinding.tvSignUpPrice)

                // Both bounds go back to text; for example, 3000 to 5000 is stored as "3000" and
                // "5000" and sent as the integers 3000 and 5000.
                setRangeListener(object : PriceRangePopup.OnPriceRangeListener { override fun onPriceRange(index: Int, startPrice: Int, endPrice: Int) {
                    page = 1
                    priceIndex = index
                    this@SignUpFragment.startPrice = startPrice.toString()
                    this@SignUpFragment.endPrice = endPrice.toString()
                    requestSchools()
                } })
            }
    }

    /**
     * 驾校详情
     */
    private fun onSchoolItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The cast assumes every item at a clicked data position is a DriverSchoolBean.
        val item = (schoolAdapter.getItem(position) as DriverSchoolBean)
        DriversSchoolDetailsActivity.startActivity(
            requireContext(),
            item.id, // 驾校ID
            item.name, // 驾校名称
        )
    }

    /**
     * 三力测试
     */
    private fun openThreeForcesTest(it: View) {
        // Opens the three-forces test screen with no extras.
        Intent(requireContext(), ThreeForcesTestActivity::class.java)
            .also {
                startActivity(it)
            }
    }


    /**
     * 跳转城市选择
     */
    private fun openCityPicker(it: View) {
        Intent(requireContext(), ChooseCityActivity::class.java)
            .also {
                startActivity(it)
            }
    }

    /**
     * 驾校搜索
     */
    private fun openSearch(it: View) {
        Intent(requireContext(), DriversSearchActivity::class.java)
            .also {
                startActivity(it)
            }
    }


    /**
     * 驾照类型
     */
    private fun handleDriversType(list: DriversBean) {
        // Stores the latest license types for the next DriversLicensePopup.
        driversType = list
    }

    /**
     * 驾校列表
     */
    private fun handleSchoolList(list: List<DriverSchoolBean>?) {
        // 第一页
        if (page == 1) {
            // On page 1 the whole list is replaced and the refresh ends; a null or empty result
            // shows a toast.
            schoolAdapter.setList(list)
            mDataBinding.refreshLayout.finishRefresh(true)
            if (list == null || list.isEmpty()) {
                ToastUtil.showShort("暂无数据")
            }
        } else {
            // 是否还有更多数据
            if (list == null || list.isEmpty() || list.size < 20) {
                // Fewer rows than the page size of 20 set in requestSchools means this was the
                // last page. For example, 13 rows on page 3 turns load-more off. The two 20s must
                // stay equal.
                mDataBinding.refreshLayout.finishLoadMoreWithNoMoreData()
            }

            schoolAdapter.addData(list!!)
            mDataBinding.refreshLayout.finishLoadMore(true)
        }
    }

    /**
     * 请求头布局数据
     */
    private fun requestHeaderInfo() {
        // Sends an empty parameter map; the answer arrives through the drivers observer.
        mViewModel.getDriverLicenseType(HashMap())
    }

    /**
     * 请求驾校列表数据
     */
    private fun requestSchools() {
        // 城市编码为 "0" 时使用 110100
        val cityId: Any = if (cityEntity.code.equals("0")) {
            // cityId is typed Any because it holds either this integer fallback, used when the
            // code is "0", or the stored code itself.
            110100
        } else {
            cityEntity.code
        }
        // Every key is rebuilt from the fields on each call, so any filter field left empty is
        // simply not sent.
        val params = HashMap<String, Any>()
        // 城市ID
        params["city"] = cityId

        // 驾照类型
        params["type"] = "C1"

        // 页码
        params["page"] = page

        // 分页大小
        params["pageSize"] = 20

        // 口碑
        if (!TextUtils.isEmpty(score)) {
            // score and price are cleared in turn by the sort popup, so at most one of them is
            // added.
            params["score"] = score
        }

        // 价格排序
        if (!TextUtils.isEmpty(price)) {
            params["price"] = price
        }

        // 驾照类型
        if (!TextUtils.isEmpty(type)) {
            params["type"] = type
        }

        // 价格区间
        if (!TextUtils.isEmpty(startPrice)) {
            // These strings only ever come from Int.toString in showPriceRangePopup, so toInt
            // parses them back.
            params["startPrice"] = startPrice.toInt()
        }

        // 价格区间
        if (!TextUtils.isEmpty(endPrice)) {
            params["endPrice"] = endPrice.toInt()
        }

        // 如果是第一页
        if (page == 1) {
            // 先清空旧数据
            schoolAdapter.setList(mutableListOf())
        }

        // 请求数据
        mViewModel.getDriverSchoolList(params)
    }

    /**
     * 头部广告，会员隐藏
     */
    private fun updateHeaderAd(binding: ViewSignUpHeadBinding) {
        // 会员隐藏广告
        if (UserInfoManager.hasActiveMember()) {
            // Members get the container hidden, and no ad is requested.
            ViewVisibilityUtils.hide(binding.flAd)
            return
        }
        // 显示广告占位容器
        ViewVisibilityUtils.show(binding.flAd)

        // 仅在未添加过视图、且Fragment已可见时触发一次，避免重复加载
        if (binding.flAd.childCount == 0 && !adRequested && isFragmentVisible) {
            // childCount catches an ad already in place, and adRequested catches one still
            // loading. The cast requires the host activity to be an AdBaseActivity.
            adRequested = true
            (requireContext() as AdBaseActivity<*, *>).adStartFeed(binding.flAd)
        }
    }

    /**
     * Each tip label opens its own fixed H5 page in WebViewActivity.
     */
    private fun bindTipClicks(binding: ViewSignUpHeadBinding) {
        // 申请流程
        binding.tvSignUpH5.setOnClickListener { v -> openApplicationTips(v) }
        // 学习流程
        binding.tvExamH5.setOnClickListener { v -> openLearnFlow(v) }
        // 体检流程
        binding.tvCheckupH5.setOnClickListener { v -> openPhysExamTips(v) }
    }

    private fun openApplicationTips(view: View) {
        // 申请流程
        val url = "https://h5.example/applicatTips"
        // Both options are passed as true, the same as in the other two tip handlers.
        WebViewActivity.launchWithOptions(requireContext(), url, true, true)
    }

    private fun openLearnFlow(view: View) {
        // 学习流程
        val url = "https://h5.example/learnDrivFlow"
        WebViewActivity.launchWithOptions(requireContext(), url, true, true)
    }

    private fun openPhysExamTips(view: View) {
        // 体检流程
        val url = "https://h5.example/physExamTips"
        WebViewActivity.launchWithOptions(requireContext(), url, true, true)
    }
}
