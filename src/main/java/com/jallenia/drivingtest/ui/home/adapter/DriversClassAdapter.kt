/*
 * Binds a class row with the class name, its price as text and its course labels joined into one
 * line.
 */
package com.jallenia.drivingtest.ui.home.adapter

import com.obsadex.drivingtest.databinding.ItemDriversClassBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.repository.bean.SchoolClassBean

class DriversClassAdapter :
    BaseQuickAdapter<SchoolClassBean, BaseDataBindingHolder<ItemDriversClassBinding>>(R.layout.item_drivers_class) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemDriversClassBinding>,
        item: SchoolClassBean
    ) {
        holder.dataBinding?.apply {
            tvDriversClassSecond.text = item.name
            tvDriversClassThird.text = item.price.toString()
            val sb = StringBuilder()
            // Adds " | " after every label except the last, so ["A", "B", "C"] becomes "A | B |
            // C". An empty list leaves the text empty, and a single label shows on its own.
            for (i in 0 until item.course_labels.size){
                if (i < item.course_labels.size - 1){
                    sb.append(item.course_labels[i]).append(" | ")
                }else{
                    sb.append(item.course_labels[i])
                }
            }
            tvDriversClassFirst.text = sb
        }
    }
}
