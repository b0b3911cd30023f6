/*
 * Binds a site row. The item's name goes to tvClassAddress, its address to tvSiteName and its
 * subjects to tvSiteSubjects, and Glide loads the cover image.
 */
package com.jallenia.drivingtest.ui.home.adapter

import com.obsadex.drivingtest.databinding.ItemDriversSiteBinding
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.repository.bean.SchoolRoomBean

class DriversSiteAdapter :
    BaseQuickAdapter<SchoolRoomBean, BaseDataBindingHolder<ItemDriversSiteBinding>>(R.layout.item_drivers_site) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemDriversSiteBinding>,
        item: SchoolRoomBean
    ) {
        holder.dataBinding?.apply {
            tvClassAddress.text = item.name
            tvSiteName.text = item.address
            tvSiteSubjects.text = item.subjects
            // ic_def_room is shown while the image loads and also when the load fails.
            Glide.with(context)
                .load(item.image)
                .placeholder(R.drawable.ic_def_room)
                .error(R.drawable.ic_def_room)
                .into(ivSiteCover)
        }
    }
}
