/*
 * Shows one tab's items in a grid under a SmartRefreshLayout. Pull-down calls refresh and pull-up
 * calls loadMore on the view model with the tab id. Every memeList emission goes to the adapter
 * and ends both the refresh and the load-more animations. loadData starts with a refresh.
 */
package com.jallenia.tools.fragment

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.tools.R
import com.jallenia.tools.adapter.CommonTabViewPageAdapter
import com.jallenia.tools.base.BaseFragment
import com.jallenia.tools.vm.CommonTabViewPageFragmentViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 一个分类的表情：网格展示，下拉刷新，上拉加载下一页
 */
class CommonTabViewPageFragment : BaseFragment<CommonTabViewPageFragmentViewModel>() {

    companion object {
        fun newInstance(tabId: Int, spanCount: Int, wxShare: Boolean): CommonTabViewPageFragment {
            val fragment = CommonTabViewPageFragment()
            val args = Bundle()
            args.putInt("tabId", tabId)
            args.putInt("spanCount", spanCount)
            args.putBoolean("wxShare", wxShare)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Bundle.getInt already returns 0 for a missing key; the ?: 0 covers a fragment built without
     * arguments.
     */
    private val tabId by lazy { arguments?.getInt("tabId") ?: 0 }
    private val adapter = CommonTabViewPageAdapter()
    private lateinit var refreshLayout: SmartRefreshLayout

    override fun getLayoutId() = R.layout.fragment_common_tab_viewpage

    override fun initView() {
        refreshLayout = requireView().findViewById(R.id.must_smart_refresh_srl)
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.must_recycle_view_rv)
        // The column count comes from newInstance; 2 is used only when arguments is null.
        recyclerView.layoutManager = GridLayoutManager(requireContext(), arguments?.getInt("spanCount") ?: 2)
        recyclerView.adapter = adapter
        refreshLayout.setOnRefreshListener { mViewModel.refresh(tabId) }
        refreshLayout.setOnLoadMoreListener { mViewModel.loadMore(tabId) }
    }

    override fun initDataObserver() {
        mViewModel.memeList.observe(viewLifecycleOwner) { list ->
            adapter.setList(list)
            // Both are finished because the observer cannot tell which gesture started the load.
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
        }
    }

    override fun loadData() {
        mViewModel.refresh(tabId)
    }
}
