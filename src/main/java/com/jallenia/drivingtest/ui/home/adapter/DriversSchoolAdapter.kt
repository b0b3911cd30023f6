/*
 * Binds a school row with its name, its address, its price prefixed by ￥ and its score. The score
 * is shown both on the rating bar and as text with the 分 suffix.
 */
package com.jallenia.drivingtest.ui.home.adapter

import android.annotation.SuppressLint

import com.obsadex.drivingtest.databinding.ItemDriversSchoolLayoutBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.repository.bean.DriverSchoolBean

class DriversSchoolAdapter :
    BaseQuickAdapter<DriverSchoolBean, BaseDataBindingHolder<ItemDriversSchoolLayoutBinding>>(
        R.layout.item_drivers_school_layout
    ) {

    /**
     * The lint check for concatenated text is suppressed because the price and score labels are
     * built by joining strings.
     */
    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: BaseDataBindingHolder<ItemDriversSchoolLayoutBinding>,
        item: DriverSchoolBean
    ) {
        holder.dataBinding?.apply {
            tvSchoolName.text = item.name
            tvSchoolAddress.text = item.address
            tvSchoolPrice.text = "￥" + item.price
            rbSchoolScore.rating = item.score.toFloat()
            tvSchoolScoreNum.text = "${item.score}分"
        }
    }
}
