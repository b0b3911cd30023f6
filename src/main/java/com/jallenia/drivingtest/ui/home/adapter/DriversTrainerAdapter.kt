/*
 * Binds a trainer row from a CoachBean. The name goes into tvTrainerAge, the teaching age into
 * tvTrainerName and the student count into tvTrainerStudent, and Glide loads the avatar into
 * civTrainerCover.
 */
package com.jallenia.drivingtest.ui.home.adapter

import com.obsadex.drivingtest.databinding.ItemDriversTrainerBinding
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.repository.bean.CoachBean

class DriversTrainerAdapter :
    BaseQuickAdapter<CoachBean, BaseDataBindingHolder<ItemDriversTrainerBinding>>(R.layout.item_drivers_trainer) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemDriversTrainerBinding>,
        item: CoachBean
    ) {
        holder.dataBinding?.apply {
            tvTrainerAge.text = item.name
            tvTrainerName.text = item.teach_age
            tvTrainerStudent.text = item.student_count
            // common_default_head_icon is shown while the avatar loads and also when the load
            // fails.
            Glide.with(context)
                .load(item.avatar)
                .placeholder(R.drawable.common_default_head_icon)
                .error(R.drawable.common_default_head_icon)
                .into(civTrainerCover)
        }
    }
}
