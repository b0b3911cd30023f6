/*
 * Once loadData runs, it requests today's events from apiLib and fills the RecyclerView with them.
 * Each group is labelled with today's month and day. A request that fails leaves the list without
 * an adapter.
 */
package com.jallenia.tools.fragment

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.tools.R
import com.jallenia.tools.adapter.TodayInHistoryAdapter
import com.jallenia.tools.base.BaseFragment
import com.jallenia.tools.base.BaseViewModel
import com.jallenia.tools.model.TodayInHistoryData
import com.jallenia.tools.net.ToolsResult
import com.jallenia.tools.net.apiLib
import com.jallenia.tools.net.execute
import java.util.Calendar
import kotlinx.coroutines.launch

/**
 * 历史上的今天：今天发生过的事，两件一组；itemStyle 2 为第二种条目样式
 */
class TodayHistoryFragment : BaseFragment<BaseViewModel<*>>() {

    companion object {
        fun newInstance(itemStyle: Int, @LayoutRes layoutResID: Int?): TodayHistoryFragment {
            val fragment = TodayHistoryFragment()
            val args = Bundle()
            args.putInt("itemStyle", itemStyle)
            // layoutResID is stored only when it is given, so a null leaves the key absent.
            if (layoutResID != null) {
                args.putInt("layoutResID", layoutResID)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId() = R.layout.fragment_today_history

    override fun initView() {
    }

    override fun initDataObserver() {
    }

    override fun loadData() {
        val today = Calendar.getInstance()
        // Calendar.MONTH counts from 0, so 1 is added for both the request and the label.
        val month = today.get(Calendar.MONTH) + 1
        val day = today.get(Calendar.DAY_OF_MONTH)
        launch {
            val result = execute { apiLib.todayInHistory(hashMapOf("month" to "$month", "day" to "$day")) }
            if (result !is ToolsResult.Success) return@launch
            // Any itemStyle other than 2, including a missing argument, uses the first row layout.
            val item = if (arguments?.getInt("itemStyle") == 2) R.layout.item_history_today_style2_layout
            else R.layout.item_history_today_layout
            // Example: 5 events on 3月7日 become three groups of 2, 2 and 1, each labelled 3月7日.
            val groups = result.data.chunked(2).map { TodayInHistoryData("${month}月${day}日", it) }
            // view is checked again because the request may finish after the view is destroyed.
            view?.findViewById<RecyclerView>(R.id.must_layout_today_any)?.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = TodayInHistoryAdapter(groups, item)
            }
        }
    }
}
