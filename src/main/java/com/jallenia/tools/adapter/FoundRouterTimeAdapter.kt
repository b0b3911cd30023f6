/*
 * Binds each row's name, a progress bar filled from the model's progress value and a rate text.
 */
package com.jallenia.tools.adapter

import android.widget.ProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.tools.R

class FoundRouterTimeAdapter : BaseQuickAdapter<FoundRouterTimeSpModel, BaseViewHolder>(R.layout.item_found_time_router) {


    override fun convert(holder: BaseViewHolder, item: FoundRouterTimeSpModel) {

        holder.setText(R.id.must_name_tv, item.name)
        val pb = holder.itemView.findViewById<ProgressBar>(R.id.must_pb)
        // toInt() truncates rather than rounds, so a progress of 45.7 fills the bar to 45.
        pb.progress=item.process.toInt()
        holder.setText(R.id.must_rate_tv, item.rate)
    }
}
