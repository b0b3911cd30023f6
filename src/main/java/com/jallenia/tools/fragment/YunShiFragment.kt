/*
 * Shows a constellation fortune screen: initView binds every view, attaches the list adapters and
 * click handlers, then starts loading the star list and the first banner. loadStarData fetches the
 * list on the IO dispatcher, caches it in starList, and hands the response to a UI block on the
 * Main dispatcher. Period cards and the constellation dialog change selectedPeriod or the star,
 * then ask for detail data through helper objects that receive this fragment. The remaining
 * banners load once each, as scrolling brings their containers near the viewport, and three flags
 * keep them one-shot. Every click and scroll path reads lateinit views, so initView must run
 * before any of them.
 */
package com.jallenia.tools.fragment

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.tools.R
import com.jallenia.tools.activity.TipsDetailActivity
import com.jallenia.tools.adapter.StarChatAdapter
import com.jallenia.tools.adapter.StarReadAdapter
import com.jallenia.tools.base.BaseFragment
import com.jallenia.tools.base.BaseViewModel
import com.jallenia.tools.dialog.ConstellationCheckDialog
import com.jallenia.tools.model.StarInfo
import com.jallenia.tools.net.apiLib
import com.jallenia.tools.util.clickNoRepeat
import com.jallenia.tools.view.rating.BaseRatingBar
import com.core.util.DensityUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Extends BaseFragment with a wildcard BaseViewModel, but initDataObserver is empty. Data
 * therefore comes straight from apiLib calls launched here rather than from observed ViewModel
 * state.
 */
class YunShiFragment : BaseFragment<BaseViewModel<*>>() {

    companion object

    /**
     * Used twice: as the scroll listener source, and in onScrollChanged to measure its single
     * content child so the bottom banner can be triggered.
     */
    private lateinit var scrollView: NestedScrollView

    /**
     * These fields are internal rather than private, so other classes in the module can reach
     * them; this fragment is passed as an argument to the loader and listener objects.
     */
    internal lateinit var starNameTv: TextView
    internal lateinit var starTipsTv: TextView
    internal lateinit var starDateTv: TextView
    internal lateinit var starManagerTv: TextView
    internal lateinit var starAttrTv: TextView
    internal lateinit var constellationIcon: ImageView
    /**
     * Tapping it opens checkDialog with the current starList.
     */
    private lateinit var switchConstellation: View
    private lateinit var chatRecycler: RecyclerView
    private lateinit var readRecycler: RecyclerView

    // Period tabs (cards)
    private lateinit var layoutToday: View
    /**
     * Cards carry the click handlers that change the period, and they share the selected state
     * with the matching tab labels.
     */
    private lateinit var layoutWeek: View
    private lateinit var layoutMonth: View
    private lateinit var layoutYear: View

    // Period tabs (labels)
    private lateinit var todayTab: View
    private lateinit var weekTab: TextView
    private lateinit var monthTab: TextView
    private lateinit var yearTab: TextView

    // Tips entries
    private lateinit var tipMale: View       //男生
    private lateinit var tipFemale: View       //女生
    private lateinit var tipTrait: View    //特质
    private lateinit var tipLove: View     //爱情
    private lateinit var tipMerit: View       //优缺点
    private lateinit var tipWork: View     //事业

    /**
     * updatePeriodTabs makes exactly one of these visible for a known period. It uses INVISIBLE
     * rather than GONE for the others, so the layout keeps their space.
     */
    private lateinit var todayBg: View
    private lateinit var weekBg: View
    private lateinit var monthBg: View
    private lateinit var yearBg: View

    // Detail info fields
    internal lateinit var synthesisRating: BaseRatingBar
    /**
     * Rating bars, like the text fields below, are only bound here; this file never writes values
     * into them.
     */
    internal lateinit var loveRating: BaseRatingBar
    internal lateinit var workRating: BaseRatingBar
    internal lateinit var wealthRating: BaseRatingBar

    internal lateinit var healthTv: TextView
    internal lateinit var constellationTv: TextView
    internal lateinit var luckColorTv: TextView
    internal lateinit var luckNumTv: TextView
    internal lateinit var summaryTv: TextView

    internal lateinit var layoutSynthesis: View   //综合
    internal lateinit var layoutWork: View   //事业
    internal lateinit var layoutTreasure: View
    internal lateinit var synthesisDescTv: TextView
    internal lateinit var workDescTv: TextView
    internal lateinit var wealthDescTv: TextView

    internal lateinit var layoutHealth: View

    // ads containers
    private lateinit var adViewSummary: FrameLayout
    private lateinit var adViewBlood: FrameLayout
    private lateinit var adViewReadTop: FrameLayout
    private lateinit var adViewReadBelow: FrameLayout

    /**
     * The lazy initializer calls requireContext, so the adapter must first be touched while the
     * fragment is attached; initView is the first place that does so.
     */
    internal val chatAdapter by lazy { StarChatAdapter(requireContext(), arrayListOf()) }
    internal val readAdapter by lazy { StarReadAdapter(ArrayList()) }

    /**
     * Always one of "today", "week", "month" or "year" in the shown code. The click guards compare
     * against it before reloading, and its default matches the tab that initView preselects.
     */
    internal var selectedPeriod: String = "today"

    /**
     * Stays empty until the first successful loadStarData. It is cleared and refilled on each
     * success and is the list handed to the dialog, so an early tap shows an empty list.
     */
    internal val starList = arrayListOf<StarInfo>()

    override fun getLayoutId(): Int = R.layout.fragment_yun_shi

    /**
     * Every lookup goes through requireView, so this must run after the view is created. The order
     * matters: views first, then adapters, then clicks, the data load and the scroll listener,
     * which all depend on the bound fields.
     */
    override fun initView() {
        // find views
        scrollView = requireView().findViewById(R.id.must_scrollView_nsv)

        starNameTv = requireView().findViewById(R.id.must_star_name_tv)
        starTipsTv = requireView().findViewById(R.id.must_star_tips_tv)
        starDateTv = requireView().findViewById(R.id.must_star_date_tv)
        starManagerTv = requireView().findViewById(R.id.must_star_manager_tv)
        starAttrTv = requireView().findViewById(R.id.must_star_attr_tv)
        constellationIcon = requireView().findViewById(R.id.must_constellation_icon_iv)
        todayTab = requireView().findViewById(R.id.must_today_any)
        weekTab = requireView().findViewById(R.id.must_week_any)
        monthTab = requireView().findViewById(R.id.must_month_any)
        yearTab = requireView().findViewById(R.id.must_year_any)
        chatRecycler = requireView().findViewById(R.id.must_star_chat_rv)
        readRecycler = requireView().findViewById(R.id.must_star_read_rv)
        switchConstellation = requireView().findViewById(R.id.must_switch_constellation_any)

        layoutToday = requireView().findViewById(R.id.must_layout_today_any)
        layoutWeek = requireView().findViewById(R.id.must_layout_week_any)
        layoutMonth = requireView().findViewById(R.id.must_layout_month_any)
        layoutYear = requireView().findViewById(R.id.must_layout_year_any)

        tipMale = requireView().findViewById(R.id.must_tip_male_any)
        tipFemale = requireView().findViewById(R.id.must_tip_female_any)
        tipTrait = requireView().findViewById(R.id.must_tip_trait_any)
        tipLove = requireView().findViewById(R.id.must_tip_love_any)
        tipMerit = requireView().findViewById(R.id.must_tip_merit_any)
        tipWork = requireView().findViewById(R.id.must_tip_work_any)

        todayBg = requireView().findViewById(R.id.must_today_bg_any)
        weekBg =  requireView().findViewById(R.id.must_week_bg_iv)
        monthBg = requireView().findViewById(R.id.must_month_bg_any)
        yearBg =  requireView().findViewById(R.id.must_year_bg_any)

        // detail info
        synthesisRating = requireView().findViewById(R.id.must_synthetical_rating)
        loveRating = requireView().findViewById(R.id.must_love_rating)
        workRating = requireView().findViewById(R.id.must_work_rating)
        wealthRating = requireView().findViewById(R.id.must_wealth_rating)

        healthTv = requireView().findViewById(R.id.must_health_tv)
        constellationTv = requireView().findViewById(R.id.must_constellation_tv)
        luckColorTv = requireView().findViewById(R.id.must_luck_color_tv)
        luckNumTv = requireView().findViewById(R.id.must_luck_num_tv)
        summaryTv = requireView().findViewById(R.id.must_summary_tv)

        layoutSynthesis = requireView().findViewById(R.id.must_layout_synthetical_any)
        layoutWork = requireView().findViewById(R.id.must_layout_work_any)
        layoutTreasure = requireView().findViewById(R.id.layout_treasure)
        synthesisDescTv = requireView().findViewById(R.id.must_synthetical_desc_tv)
        workDescTv = requireView().findViewById(R.id.must_work_desc_tv)
        wealthDescTv = requireView().findViewById(R.id.must_wealth_desc_tv)

        layoutHealth = requireView().findViewById(R.id.must_layout_health_any)

        // ads containers
        adViewSummary = requireView().findViewById(R.id.must_ad_view_summary_fl)
        adViewBlood = requireView().findViewById(R.id.must_ad_view_blood_fl)
        adViewReadTop = requireView().findViewById(R.id.must_ad_view_read_top_fl)
        adViewReadBelow = requireView().findViewById(R.id.must_ad_view_read_below_fl)

        // Matches the default selectedPeriod of "today" without going through updatePeriodTabs, so
        // only the selected states are set here.
        todayTab.isSelected = true
        layoutToday.isSelected = true

        // recycler
        chatRecycler.layoutManager =
            LinearLayoutManager(requireContext()).apply { orientation = LinearLayoutManager.VERTICAL }
        chatRecycler.adapter = chatAdapter

        readRecycler.layoutManager =
            LinearLayoutManager(requireContext()).apply { orientation = LinearLayoutManager.VERTICAL }
        readRecycler.adapter = readAdapter

        // setup click listeners
        setupClicks()

        // initial load of the star list
        loadStarData()

        // All four containers are shown at once, but only the summary banner is loaded now; the
        // other three wait for onScrollChanged.
        adViewSummary.visibility = View.VISIBLE
        adViewBlood.visibility = View.VISIBLE
        adViewReadTop.visibility = View.VISIBLE
        adViewReadBelow.visibility = View.VISIBLE
        // show summary ad
        loadBanner(adViewSummary)

        // attach scroll listener to NSV
        scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            onScrollChanged(
                v,
                scrollX,
                scrollY,
                oldScrollX,
                oldScrollY
            )
        })
    }

    override fun initDataObserver() {

    }

    /**
     * Clears every background, tab and card first, then selects one set, so any earlier selection
     * never lingers. For "week", only weekTab and layoutWeek are selected and only weekBg is
     * visible. A string matching no branch leaves everything cleared and every background
     * invisible.
     */
    internal fun updatePeriodTabs(period: String) {
        todayBg.visibility = View.INVISIBLE
        weekBg.visibility = View.INVISIBLE
        monthBg.visibility = View.INVISIBLE
        yearBg.visibility = View.INVISIBLE

        todayTab.isSelected = false
        weekTab.isSelected = false
        monthTab.isSelected = false
        yearTab.isSelected = false

        layoutToday.isSelected = false
        layoutWeek.isSelected = false
        layoutMonth.isSelected = false
        layoutYear.isSelected = false

        when (period) {
            "today" -> {

                todayTab.isSelected = true
                layoutToday.isSelected = true
                todayBg.visibility = View.VISIBLE

            }

            "week" -> {
                weekTab.isSelected = true
                layoutWeek.isSelected = true
                weekBg.visibility = View.VISIBLE
            }

            "month" -> {

                monthTab.isSelected = true
                layoutMonth.isSelected = true
                monthBg.visibility = View.VISIBLE


            }

            "year" -> {

                yearTab.isSelected = true
                layoutYear.isSelected = true
                yearBg.visibility = View.VISIBLE

            }
        }

    }

    /**
     * One flag per deferred banner. Each is set before loadBanner runs and is never reset here, so
     * each banner loads at most once for the life of this fragment object.
     */
    private var bloodAdShown = false
    private var topAdShown = false
    private var belowAdShown = false

    /**
     * Only scrollY and the scroll view's own sizes are used; the x offsets and old positions are
     * ignored. The three checks run independently, so one scroll event can trigger several
     * banners.
     */
    private fun onScrollChanged(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // show each ad once its container comes within 300 of the viewport
        if (!bloodAdShown) {
            val target = adViewBlood
            // top is the container's offset inside its parent, so subtracting scrollY gives its
            // distance from the viewport top. If top is 2000, scrollY is 1300 and the threshold
            // evaluates to 900, then 700 <= 900 and the banner loads.
            val targetTop = target.top - scrollY  // since NestedScrollView offset
            if (targetTop <= DensityUtils.dp(300f)) {
                bloodAdShown = true
                loadBanner(adViewBlood)
            }
        }

        if (!topAdShown) {
            val topTarget = adViewReadTop
            val top = topTarget.top - scrollY
            if (top <= DensityUtils.dp(300f)) {
                topAdShown = true
                loadBanner(adViewReadTop)
            }
        }

        if (!belowAdShown) {
            // compute total height of scrollable content
            val child = scrollView.getChildAt(0)
            val childHeight = child.measuredHeight
            val scrollBottom = scrollY + scrollView.height
            // With a content height of 5000, scrollY of 3500 and a view height of 1200, the
            // visible bottom is at 4700, leaving 300 below. That loads the banner whenever the
            // threshold is at least 300.
            val distanceToBottom = childHeight - scrollBottom
            if (distanceToBottom <= DensityUtils.dp(300f)) {
                belowAdShown = true
                loadBanner(adViewReadBelow)
            }
        }
    }

    internal fun loadPeriodData(period: String) {
        // Work is delegated to a LoadChatReadCoroutine built from the period and this fragment,
        // and it runs on the IO dispatcher.
        launch(Dispatchers.IO, block = LoadChatReadCoroutine(period, this))
    }

    /**
     * The period handlers pass in the name currently shown in starNameTv, so the request follows
     * whatever star the screen displays.
     */
    internal fun loadStarDetail(starName: String, period: String) {
        //根据星座名称加载旗下的详情
        launch(Dispatchers.IO, block = LoadFateInfoCoroutine(starName, period, this))

    }

    /**
     * load star list and show it
     */
    private fun loadStarData() {
        launch(Dispatchers.IO) {
            // Any Throwable from the request becomes null. A failure then leaves starList as it
            // was and skips the UI update, with nothing reported.
            val apiResponse = try {
                apiLib.getStarList(HashMap())
            } catch (e: Throwable) {
                null
            }
            if (apiResponse != null) {
                // starList is replaced on the IO thread before switching to Main, so the UI block
                // and later dialog taps see the new contents.
                starList.clear()
                starList.addAll(apiResponse.data)
                withContext(Dispatchers.Main, LoadStarDataUiCoroutine(apiResponse, this@YunShiFragment))
            }
        }
    }

    /**
     * Created on the first tap of switchConstellation. Star choices from the dialog reach this
     * fragment through a StarSelectListener that is given this fragment.
     */
    internal val checkDialog by lazy {
        ConstellationCheckDialog(requireContext()).apply {
            setOnStarSelectedListener(StarSelectListener(this@YunShiFragment))
        }
    }

    /**
     * Every handler is registered through clickNoRepeat. The handlers read lateinit views and the
     * lazy dialog, so this is called from initView after all views are bound.
     */
    fun setupClicks() {
        switchConstellation.clickNoRepeat {

            checkDialog.showWithStars(starList)
        }

        layoutToday.clickNoRepeat {
            // Tapping the period that is already selected does nothing. Otherwise the state is
            // updated first, then the visuals, then the detail request, so the request uses the
            // new period.
            if (selectedPeriod != "today") {
                selectedPeriod = "today"
                updatePeriodTabs(selectedPeriod)
                loadStarDetail(starNameTv.text.toString(), selectedPeriod)
            }
        }

        layoutWeek.clickNoRepeat {
            if (selectedPeriod != "week") {
                selectedPeriod = "week"
                updatePeriodTabs(selectedPeriod)
                loadStarDetail(starNameTv.text.toString(), selectedPeriod)
            }
        }

        layoutMonth.clickNoRepeat {
            if (selectedPeriod != "month") {
                selectedPeriod = "month"
                updatePeriodTabs(selectedPeriod)
                loadStarDetail(starNameTv.text.toString(), selectedPeriod)
            }
        }

        layoutYear.clickNoRepeat {
            if (selectedPeriod != "year") {
                selectedPeriod = "year"
                updatePeriodTabs(selectedPeriod)
                loadStarDetail(starNameTv.text.toString(), selectedPeriod)
            }
        }

        // Each tips entry opens TipsDetailActivity with its fixed label. The flag comes from the
        // "darkID" fragment argument and falls back to false when the fragment has no arguments.
        tipMale.clickNoRepeat {
            TipsDetailActivity.start(
                requireContext(),
                "男生",
                arguments?.getBoolean("darkID") ?: false
            )
        }
        tipFemale.clickNoRepeat {
            TipsDetailActivity.start(
                requireContext(),
                "女生",
                arguments?.getBoolean("darkID") ?: false
            )
        }
        tipTrait.clickNoRepeat {
            TipsDetailActivity.start(
                requireContext(),
                "特质",
                arguments?.getBoolean("darkID") ?: false
            )
        }
        tipLove.clickNoRepeat {
            TipsDetailActivity.start(
                requireContext(),
                "爱情",
                arguments?.getBoolean("darkID") ?: false
            )
        }
        tipMerit.clickNoRepeat {
            TipsDetailActivity.start(
                requireContext(),
                "优缺点",
                arguments?.getBoolean("darkID") ?: false
            )
        }
        tipWork.clickNoRepeat {
            TipsDetailActivity.start(
                requireContext(),
                "事业",
                arguments?.getBoolean("darkID") ?: false
            )
        }
    }
}
