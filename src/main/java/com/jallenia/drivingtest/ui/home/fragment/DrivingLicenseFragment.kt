/*
 * Shows a grid of driving-licence service entries loaded by DrivingLicenseViewModel, and opens an
 * entry's url in WebViewActivity when it is tapped. initView requests the data and builds the grid
 * and its adapter. The observer in initDataObserver then fills the adapter. When
 * ThemeUtils.isFeatureEnabled() is true, it moves the first three entries out of the grid onto the
 * fixed iv_tab1 to iv_tab3 views, which find their target by title keyword. refreshAd runs on
 * every resume: it hides the ad container for active members and otherwise starts a feed ad once.
 */
package com.jallenia.drivingtest.ui.home.fragment

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.obsadex.drivingtest.databinding.FragmentDrivingLicenseBinding
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.event.AdRefreshEvent
import com.jallenia.drivingtest.repository.bean.DrivingLicenseBean
import com.jallenia.drivingtest.ui.home.adapter.DrivingLicenseAdapter
import com.jallenia.drivingtest.ui.home.viewmodel.DrivingLicenseViewModel
import com.jallenia.drivingtest.ui.web.WebViewActivity
import com.jallenia.drivingtest.view.decoration.GridDividerItemDecoration
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.core.util.DensityUtils
import unnamed.ThemeUtils
import unnamed.UserInfoManager
import unnamed.hide
import unnamed.show

class DrivingLicenseFragment : BaseLazyFragment<DrivingLicenseViewModel, FragmentDrivingLicenseBinding>() {

    companion object {
        fun create(): DrivingLicenseFragment {
            return DrivingLicenseFragment()
        }
    }


    /**
     * Created in initView. The observer reaches it through ?., so an emission that comes before it
     * exists leaves the list unset.
     */
    private var adapter: DrivingLicenseAdapter? = null


    override fun onResume() {
        super.onResume()
        // Runs on each resume, so a change in membership shows or hides the ad container without
        // recreating the fragment.
        refreshAd()
    }

    override fun regEvent(): Boolean {
        return true
    }

    override fun lazyLoadData() {

    }

    override fun initDataObserver() {
        mViewModel.drivingLicenses.observe(this) { drivingLicenses ->
            if (ThemeUtils.isFeatureEnabled()) {
                // 前三项显示为顶部的固定入口
                if (drivingLicenses.size > 3) {
                    // For example, 10 entries give subList(3, 10), the last 7, for the grid. With
                    // three or fewer entries in this mode, neither the grid nor the tabs are set.
                    val size = drivingLicenses.size
                    val finalData = drivingLicenses.subList(3, size)
                    adapter?.setList(finalData)
                    // The tabs look up entries by title keyword in the full list rather than by
                    // position, so a tab with no matching title does nothing on click. The
                    // listeners are replaced on each emission and use the newest list.
                    mDataBinding.root.findViewById<View>(R.id.iv_tab1)?.setOnClickListener { v: View? ->
                        findByTitle("哪里领", drivingLicenses)?.url?.let {
                            WebViewActivity.launch(requireContext(), it)
                        }
                    }

                    mDataBinding.root.findViewById<View>(R.id.iv_tab2)?.setOnClickListener { v: View? ->
                        findByTitle("遗失挂失", drivingLicenses)?.url?.let {
                            WebViewActivity.launch(requireContext(), it)
                        }
                    }
                    mDataBinding.root.findViewById<View>(R.id.iv_tab3)?.setOnClickListener { v: View? ->
                        findByTitle("驾照换证", drivingLicenses)?.url?.let {
                            WebViewActivity.launch(requireContext(), it)
                        }
                    }
                }
            } else {
                // Without the feature, every entry, the first three included, goes into the grid.
                adapter?.setList(drivingLicenses)
            }
        }
    }

    override fun initView() {
        mViewModel.getDrivingLicense()
        val recyclerView = mDataBinding.recyclerView
        // 初始化 GridLayoutManager
        val spanCount = if (ThemeUtils.isCompactMode()) 3 else 4
        // Three columns in compact mode, four otherwise. The divider below takes the same
        // spanCount so it lines up with the columns.
        recyclerView.layoutManager = GridLayoutManager(requireContext(), spanCount)

        recyclerView.addItemDecoration(
            GridDividerItemDecoration(
                spanCount,
                DensityUtils.dp(12),
                0
            )
        )
        // 初始化适配器
        adapter = DrivingLicenseAdapter()
        // 设置适配器
        recyclerView.adapter = adapter
        // 设置点击事件
        adapter?.setOnItemClickListener { _, _, position ->
            adapter?.getItem(position)?.let {
                // position indexes the adapter's own list, which in feature mode starts at the
                // fourth entry of the source data. Entries without a url are ignored.
                it.url?.let { url ->
                    WebViewActivity.launch(requireContext(), url)
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_driving_license
    }



    private fun refreshAd() {
        if (UserInfoManager.hasActiveMember()) {
            mDataBinding.frameLayout.hide()
        } else {
            mDataBinding.frameLayout.show()
            // The feed ad is requested at most once per fragment: adStarted stays true afterwards,
            // and an empty container and a visible fragment are also required. The host context
            // must be an AdBaseActivity for the cast to succeed.
            if (mDataBinding.frameLayout.childCount == 0 && !adStarted && isVisible) {
                adStarted = true
                (requireContext() as AdBaseActivity<*, *>).adStartFeed(mDataBinding.frameLayout)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun adRefreshEvent(event: AdRefreshEvent) {
        lazyLoadData()
    }

    /**
     * Set by refreshAd before the first feed request and never reset in this class, so later
     * resumes only toggle the container's visibility.
     */
    private var adStarted = false

    /**
     * Returns the first entry whose title contains keyword, or null when none does. A null title
     * is treated as having no text.
     */
    private fun findByTitle(keyword: String, list: List<DrivingLicenseBean>): DrivingLicenseBean? {
        return list.filter { data -> (data.title ?: "").contains(keyword) }
            .takeIf { filtered -> filtered.isNotEmpty() }?.get(0)
    }

}
