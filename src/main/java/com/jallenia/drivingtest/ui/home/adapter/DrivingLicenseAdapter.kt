/*
 * Binds a list of DrivingLicenseBean items to item_driving_license rows, showing each title next
 * to an icon chosen from that title. BaseQuickAdapter inflates the layout and calls convert once
 * for each bound row.
 */
package com.jallenia.drivingtest.ui.home.adapter

import com.obsadex.drivingtest.databinding.ItemDrivingLicenseBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.repository.bean.DrivingLicenseBean

class DrivingLicenseAdapter: BaseQuickAdapter<DrivingLicenseBean, BaseDataBindingHolder<ItemDrivingLicenseBinding>>(
    R.layout.item_driving_license) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemDrivingLicenseBinding>,
        item: DrivingLicenseBean
    ) {
        // If the holder has no binding, the row is left untouched.
        holder.dataBinding?.run {
            // Matching is on the exact title text. Any title outside the six listed cases,
            // including an empty one, falls back to ic_driving_license1.
            val iconRes: Int = when (item.title) {
                "驾驶事项" -> {
                    R.drawable.ic_driving_license5
                }

                "驾驶技巧" -> {
                    R.drawable.ic_driving_license6
                }

                "交通法规" -> {
                    R.drawable.ic_driving_license7
                }

                "遗失挂失" -> {
                    R.drawable.ic_driving_license2
                }

                "驾照换证" -> {
                    R.drawable.ic_driving_license3
                }

                "上路事项" -> {
                    R.drawable.ic_driving_license4
                }

                else -> {
                    R.drawable.ic_driving_license1
                }
            }

            ivDrivingLicense.setImageResource(iconRes)
            tvDrivingLicense.text = item.title
        }
    }
}
