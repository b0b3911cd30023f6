/*
 * Fills each signal history row with the entry's name and signal value, and skips either view when
 * the row layout lacks its id.
 */
package com.jallenia.tools.wifi.ui.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.tools.R
import unnamed.WifiAnalysisItem

/**
 * 信号-历史记录-Adapter
 */
class WifiAnalysisHistoryAdapter(
    layoutResId: Int,
    data: ArrayList<WifiAnalysisItem>
) : BaseQuickAdapter<WifiAnalysisItem, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: WifiAnalysisItem) {
        val mustNameTv = holder.getViewOrNull<TextView>(R.id.must_name_tv)
        val mustSignalTv = holder.getViewOrNull<TextView>(R.id.must_signal_tv)
        mustNameTv?.setText(item.name)
        // signal is passed to setText unchanged, so it must already be text or a string resource
        // id.
        mustSignalTv?.setText(item.signal)
    }
}
