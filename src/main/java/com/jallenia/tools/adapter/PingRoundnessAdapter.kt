/*
 * Same bar binding as the plain ping list, but it uses the roundness item layout and its own
 * height dimension; the delay shows as text and the bar is capped at 80 steps.
 */
package com.jallenia.tools.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.tools.R
import com.jallenia.tools.model.NetWorkPingBean

class PingRoundnessAdapter(data: MutableList<NetWorkPingBean>) :
    BaseQuickAdapter<NetWorkPingBean, BaseViewHolder>(R.layout.item_ping_roundness, data) {

    override fun convert(holder: BaseViewHolder, item: NetWorkPingBean) {
        holder.getView<TextView>(R.id.tv_item_ping).text =
            if (item.netDelay > 80L) "80+" else item.netDelay.toString()

        //设置控件的高度
        holder.getView<View>(R.id.vi_item_ping).apply {
            // Pixels divided by 80 and truncated; e.g. 240 gives 3, so a delay of 20 draws 60
            // pixels and 80 or more draws 240, while a dimension under 80 pixels gives 0.
            val itemUnit = (context.resources.getDimension(R.dimen.ping_item_hig_roundness).toInt()) / 80
            val layoutParams = layoutParams
            layoutParams.height = if (item.netDelay >= 80L) {
                itemUnit * 80
            } else {
                (item.netDelay * itemUnit).toInt()
            }
            // Reassigning the params makes the view take the new height.
            this.layoutParams = layoutParams
        }
    }
}
