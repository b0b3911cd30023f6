/*
 * Binds a coach row. Teaching age and student count are joined by " | ", the score appears both as
 * text with the 分 suffix and as the rating bar value, and Glide loads the avatar.
 */
package com.jallenia.drivingtest.ui.home.adapter

import android.annotation.SuppressLint

import com.obsadex.drivingtest.databinding.ItemDriversVerticalTrainerBinding
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.repository.bean.CoachBean

class DriversCoachAdapter :
    BaseQuickAdapter<CoachBean, BaseDataBindingHolder<ItemDriversVerticalTrainerBinding>>(
        R.layout.item_drivers_vertical_trainer
    ) {
    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: BaseDataBindingHolder<ItemDriversVerticalTrainerBinding>,
        item: CoachBean
    ) {
        holder.dataBinding?.apply {
            tvClassName.text = item.name
            tvClassAgeStudent.text = "${item.teach_age} | ${item.student_count}"
            tvScoreNum.text = "${item.score}分"
            rbTrainerScore.rating = item.score.toFloat()
            // Glide shows ic_placeholder1 while the avatar loads and also when the load fails.
            Glide.with(context)
                .load(item.avatar)
                .placeholder(R.drawable.ic_placeholder1)
                .error(R.drawable.ic_placeholder1)
                .into(ivClassCover)

        }
    }
}
