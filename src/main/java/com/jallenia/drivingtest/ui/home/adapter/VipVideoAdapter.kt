/*
 * Draws each video entry as a title chip. The item whose layout position equals selectedPosition
 * gets a theme-dependent fill with white text, and every other item gets a light fill with grey
 * text. setSelectedPosition only stores the index and triggers no redraw, so the caller must
 * rebind items for a new selection to show.
 */
package com.jallenia.drivingtest.ui.home.adapter

import com.obsadex.drivingtest.databinding.ItemVipVideoListBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.repository.bean.SbjOneVideoBean
import unnamed.ThemeUtils
import unnamed.toColor

class VipVideoAdapter:
    BaseQuickAdapter<SbjOneVideoBean, BaseDataBindingHolder<ItemVipVideoListBinding>>(R.layout.item_vip_video_list) {

    /**
     * Starts at 0, so the first item is highlighted until a selection is set.
     */
    private var selectedPosition = 0

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }
    override fun convert(
        holder: BaseDataBindingHolder<ItemVipVideoListBinding>,
        item: SbjOneVideoBean
    ) {

        val binding = holder.dataBinding

        binding?.let {
            it.tvItemVipTitle.text = item.title
            // Dark mode is checked before the green theme, so dark mode wins when both apply.
            val bg = if (ThemeUtils.isDarkMode()) {
                "#2C77EF"
            }else{
                if (ThemeUtils.isGreenTheme()) {
                    "#21C17C"
                } else {
                    "#3D7EFF"
                }
            }
            val bg1 = if (ThemeUtils.isDarkMode()) {
                "#F8F8F8"
            }else{
                 "#F7F7F7"
            }
            // Compares against the holder's current layout position, which can differ from the
            // data index while items are moving.
            if  (selectedPosition == holder.layoutPosition ) {
                // If shapeBuilder is null the fill stays as it was, but the text colour below is
                // still applied.
                it.tvItemVipTitle.shapeBuilder?.setShapeSolidColor(bg.toColor())?.into(it.tvItemVipTitle)
                it.tvItemVipTitle.setTextColor("#ffffff".toColor())

            } else {
                it.tvItemVipTitle.shapeBuilder?.setShapeSolidColor(bg1.toColor())?.into(it.tvItemVipTitle)
                it.tvItemVipTitle.setTextColor("#999999".toColor())
            }
        }
    }
}
