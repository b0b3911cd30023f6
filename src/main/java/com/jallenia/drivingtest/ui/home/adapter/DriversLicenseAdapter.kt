/*
 * Supplies rows of the static item_drivers_license layout, one per string in the data; the strings
 * only decide how many rows appear.
 */
package com.jallenia.drivingtest.ui.home.adapter

import com.obsadex.drivingtest.databinding.ItemDriversLicenseBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.drivingtest.R

class DriversLicenseAdapter :
    BaseQuickAdapter<String, BaseDataBindingHolder<ItemDriversLicenseBinding>>(R.layout.item_drivers_license) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemDriversLicenseBinding>,
        item: String
    ) {
        // The item layout is static; nothing to bind.
    }
}
