/*
 * Shows the traffic sign categories as a vertical list and opens the sign list for a tapped
 * category. initView styles the toolbar and list for the active theme, attaches a new adapter and
 * asks the view model to load. The loaded categories come back through the trafficSigns observer
 * and are pushed into that adapter. A tap reads the name and id of the category at the tapped
 * position and passes them to TrafficSignListActivity.
 */
package com.jallenia.drivingtest.ui.home.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.drivingtest.databinding.ActivityTrafficSignBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.base.BusinessBaseActivity
import com.jallenia.drivingtest.repository.bean.TrafficSignBean
import com.jallenia.drivingtest.ui.home.adapter.TrafficSignAdapter
import com.jallenia.drivingtest.ui.home.viewmodel.TrafficSignViewModel
import com.jallenia.drivingtest.view.decoration.GridDividerItemDecoration
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import unnamed.ColorHelper
import com.core.util.DensityUtils
import unnamed.ThemeUtils

// 交通标志
class TrafficSignActivity : BusinessBaseActivity<TrafficSignViewModel, ActivityTrafficSignBinding>() {
    /**
     * Held so the observer and the click handler can reach the list. It stays null until initView
     * creates it, and the safe calls drop any list submitted before then.
     */
    private var adapter: TrafficSignAdapter? = null

    override fun initDataObserver() {
        mViewModel.trafficSigns.observe(this) {
            submitList(it)
        }
    }
    private fun submitList(list: List<TrafficSignBean>?) {
        adapter?.setList(list)
    }

    override fun initView() {
        mDataBinding.apply {
            // 标题栏
            toolbar.apply {
                ivBack.setOnClickListener(::onBackClicked)
                tvTitle.text = "交通标志"

                // 该主题下标题栏文字和返回图标改为白色
                if (ThemeUtils.isDarkTitleTheme()) {
                    tvTitle.setTextColor(ColorHelper.parseColor("#ffffff"))
                    ivBack.setImageResource(R.drawable.ic_back_white)
                }
            }

            // 初始化recyclerView和adapter
            recyclerView.apply {
                // Both branches stack items vertically. The dark-title theme draws a full-width
                // 1dp divider; the others draw a lighter divider inset by 12dp and add a
                // one-column GridDividerItemDecoration.
                if (ThemeUtils.isDarkTitleTheme()) {
                    layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                    // 添加item间分隔线
                    addItemDecoration(
                        HorizontalDividerItemDecoration.Builder(context)
                            .size(DensityUtils.dp(1))
                            .color(ColorHelper.parseColor("#E9E9E9"))
                            .build()
                    )
                } else {
                    layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                    // 添加item间分隔线
                    addItemDecoration(
                        HorizontalDividerItemDecoration.Builder(context)
                            .size(DensityUtils.dp(1))
                            .color(ColorHelper.parseColor("#F7F7F7"))
                            .margin(DensityUtils.dp(12))
                            .build()
                    )
                    addItemDecoration(GridDividerItemDecoration(1, DensityUtils.dp(15), 0))
                }
                // Inside recyclerView.apply, a bare adapter means the RecyclerView's own property,
                // so the activity field is qualified. This keeps a single instance shared by the
                // view and submitList.
                this@TrafficSignActivity.adapter = TrafficSignAdapter()
                adapter = this@TrafficSignActivity.adapter
                this@TrafficSignActivity.adapter?.setOnItemClickListener(
                    ::onItemClicked
                )
            }

            // Loading starts only after the adapter is attached, and results arrive through the
            // trafficSigns observer rather than as a return value.
            mViewModel.loadTrafficSigns()
        }
    }

    override fun statusBarView(): View = mDataBinding.toolbar.vStatusBar
    override fun getLayoutId(): Int = R.layout.activity_traffic_sign
    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    private fun onItemClicked(listAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The name becomes the next screen's title and the id its category filter. If the adapter
        // or item is missing, both are null, and the list screen then reads the id back as 0.
        val title = adapter?.getItem(position)?.name
        val categoryId = adapter?.getItem(position)?.id
        TrafficSignListActivity.startActivity(requireContext(), title, categoryId)
    }
}
