/*
 * Renders one past exam result per row: score, time used, date and a verdict label. Under theme
 * one the same row gets compact time and date formats and a tinted fill on alternating rows.
 */
package com.jallenia.drivingtest.ui.mine.adapter

import com.allen.library.shape.ShapeLinearLayout
import com.obsadex.drivingtest.databinding.ItemTranscriptsBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.repository.bean.GradeDetails
import unnamed.ColorHelper
import unnamed.ThemeUtils
import com.didichuxing.doraemonkit.util.TimeUtils

class TranscriptsAdapter :
    BaseQuickAdapter<GradeDetails, BaseDataBindingHolder<ItemTranscriptsBinding>>
        (R.layout.item_transcripts) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemTranscriptsBinding>,
        item: GradeDetails
    ) {
        holder.dataBinding?.apply {
            tvScore.text = "${item.score}分"

            // using_time is taken in seconds: rem 86400 drops whole days, rem 3600 drops whole
            // hours, then div 60 and rem 60 give minutes and seconds; e.g. 3725 gives 2 minutes 5
            // seconds.
            val remainingSeconds = item.using_time?.rem(86400)
            val minutes1 = remainingSeconds?.rem(3600)?.div(60)
            val remainingSeconds1 = remainingSeconds?.rem(3600)
            val seconds1 = remainingSeconds1?.rem(60)

            tvUsingTime.text = "${minutes1}分${seconds1}秒"

            val createMillis = TimeUtils.string2Millis(item.create_time)
            tvDate.text = TimeUtils.millis2String(createMillis, "yyyy年MM月dd日")

            val score = item.score

            // Scores 0 to 59 get the first label; a null score, a negative score or 60 and above
            // get the second.
            tvResult.text = if (score != null && score in 0..59) "马路杀手" else "马路老司机"

            if (ThemeUtils.isThemeOne()){
                val findViewById =
                    holder.itemView.findViewById<ShapeLinearLayout>(R.id.ll_item_transcripts)

                // Even layout positions (0, 2, 4, ...), i.e. the first, third and fifth rows, get
                // the light fill.
                if (holder.layoutPosition % 2 == 0){
                    //奇数
                    findViewById.shapeBuilder?.setShapeSolidColor(ColorHelper.toColor("#F4F8FE"))?.into(findViewById)
                }
                // These overwrite the texts set above, so theme one shows 2:5 for the 3725-second
                // case, without zero padding.
                tvUsingTime.text = "$minutes1:$seconds1"
                tvDate.text = TimeUtils.millis2String(createMillis, "yyyy.MM.dd")
            }
        }
    }
}
