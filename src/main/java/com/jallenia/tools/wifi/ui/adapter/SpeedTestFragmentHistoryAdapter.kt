/*
 * Binds one saved speed test to a history row: the upload and download strings are shown as given,
 * ping gets an ms suffix and the timestamp is formatted as a date and time.
 */
package com.jallenia.tools.wifi.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.tools.R

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 历史记录Adapter
 */
class SpeedTestFragmentHistoryAdapter : BaseQuickAdapter<SptFHHistoryModel, BaseViewHolder>(R.layout.item_speed_test_fragment) {
    override fun convert(holder: BaseViewHolder, item: SptFHHistoryModel) {
        holder.setText(R.id.must_item_up_tv, item.upSpeed)
        holder.setText(R.id.must_item_dl_tv, item.dlSpeed)
        holder.setText(R.id.must_item_ping_tv, "${item.ping}ms")
        // dateTime is read as epoch milliseconds and formatted in the default time zone.
        holder.setText(R.id.must_date_time, SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(item.dateTime))
    }
}
