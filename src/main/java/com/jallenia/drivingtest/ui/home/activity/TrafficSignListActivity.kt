/*
 * Shows the traffic signs of one category in a grid and opens the detail screen for a tapped sign.
 * startActivity packs a title and a category id into the intent, and initView reads them back.
 * initView then sets the toolbar, picks the column count and dividers from the theme, attaches the
 * adapter and asks the view model to load that category. Loaded signs arrive through the LiveData
 * observer, which fills the adapter and keeps the same list in results. A tapped position can
 * therefore be passed straight to TrafficDetailActivity.
 */
package com.jallenia.drivingtest.ui.home.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.obsadex.drivingtest.databinding.ActivityTrafficSignListBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.base.BusinessBaseActivity
import com.jallenia.drivingtest.repository.bean.TrafficSignResult
import com.jallenia.drivingtest.ui.home.adapter.TrafficSignListAdapter
import com.jallenia.drivingtest.ui.home.viewmodel.TrafficSignListViewModel
import com.jallenia.drivingtest.view.decoration.GridDividerItemDecoration
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import unnamed.ColorHelper
import com.core.util.DensityUtils
import unnamed.ThemeUtils

/**
 * Description: 交通标志列表
 */
class TrafficSignListActivity : BusinessBaseActivity<TrafficSignListViewModel, ActivityTrafficSignListBinding>() {

    private var adapter: TrafficSignListAdapter? = null
    /**
     * Holds the same list the adapter shows, so an adapter position indexes it directly when the
     * detail screen opens. It is null until the first load arrives.
     */
    private var results: ArrayList<TrafficSignResult>? = null
    /**
     * Read from the CATEGORY_ID extra; a missing or null extra becomes 0 through the getIntExtra
     * default.
     */
    private var categoryId: Int? = null

    override fun initDataObserver() {
        mViewModel.getTrafficSignsLiveData().observe(this) {
            showResults(it)
        }
    }

    private fun showResults(list: List<TrafficSignResult>?) {
        results = list as ArrayList<TrafficSignResult>?
        adapter?.setList(list)
    }

    override fun initView() {
        categoryId = intent.getIntExtra("CATEGORY_ID", 0)
        mDataBinding.apply {
            toolbar.apply {
                ivBack.setOnClickListener(::onBackClicked)
                // The title extra wins when present; otherwise the fixed default title is used.
                // onItemClicked later reads whichever title ended up on screen.
                if (intent.getStringExtra("title") != null) {
                    tvTitle.text = intent.getStringExtra("title")
                } else {
                    tvTitle.text = "交通标志"
                }
                if (ThemeUtils.isDarkTitleTheme()) {
                    tvTitle.setTextColor(ColorHelper.parseColor("#ffffff"))
                    ivBack.setImageResource(R.drawable.ic_back_white)
                }
            }

            // 初始化recyclerView和adapter
            recyclerView.apply {
                // The theme decides the grid. Light or inset divider themes and the dark-title
                // theme use two columns, and the three-column theme uses three. The first
                // GridDividerItemDecoration argument matches that column count in every branch.
                if (ThemeUtils.isLightDividerTheme() || ThemeUtils.isInsetDividerTheme()) {
                    layoutManager = GridLayoutManager(requireContext(), 2)
                    // 添加item间分隔线
                    addItemDecoration(
                        HorizontalDividerItemDecoration.Builder(context)
                            .size(DensityUtils.dp(1))
                            .color(ColorHelper.parseColor("#F7F7F7"))
                            .margin(DensityUtils.dp(12))
                            .build()
                    )
                    addItemDecoration(GridDividerItemDecoration(2, DensityUtils.dp(15), DensityUtils.dp(20)))
                } else if (ThemeUtils.isThreeColumnTheme()) {
                    layoutManager = GridLayoutManager(requireContext(), 3)
                    addItemDecoration(GridDividerItemDecoration(3, DensityUtils.dp(10), DensityUtils.dp(10)))
                } else if (ThemeUtils.isDarkTitleTheme()) {
                    layoutManager = GridLayoutManager(requireContext(), 2)
                    addItemDecoration(
                        HorizontalDividerItemDecoration.Builder(context)
                            .size(DensityUtils.dp(1))
                            .color(ColorHelper.parseColor("#E9E9E9"))
                            .build()
                    )
                    // Unlike the other spacing values, 75 is passed as is rather than through
                    // DensityUtils.dp.
                    addItemDecoration(GridDividerItemDecoration(2, DensityUtils.dp(15), 75))
                }
                this@TrafficSignListActivity.adapter = TrafficSignListAdapter()
                adapter = this@TrafficSignListActivity.adapter
                // The lambda wraps the click so the handler also receives the binding it reads the
                // title from.
                this@TrafficSignListActivity.adapter?.setOnItemClickListener { listAdapter, view, position ->
                    onItemClicked(mDataBinding, listAdapter, view, position)
                }
            }
            mViewModel.loadTrafficSigns(categoryId)
        }
    }

    override fun statusBarView(): View = mDataBinding.toolbar.vStatusBar
    override fun getLayoutId(): Int = R.layout.activity_traffic_sign_list
    /**
     * The extra keys here must match the ones initView reads, title and CATEGORY_ID, or the list
     * screen falls back to the default title and category 0.
     */
    companion object {
        fun startActivity(context: Context, title: String?, categoryId: Int?) {
            val intent = Intent(context, TrafficSignListActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("CATEGORY_ID", categoryId)
            context.startActivity(intent)
        }
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    private fun onItemClicked(binding: ActivityTrafficSignListBinding, listAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val title = binding.toolbar.tvTitle.text.toString()
        // The detail screen gets the whole results list, the tapped index and the title currently
        // shown in the toolbar.
        TrafficDetailActivity.startActivity(requireContext(), title, results, position)
    }
}
