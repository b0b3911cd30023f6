/*
 * Draws each type as a rounded label in a selected or unselected style. A type counts as selected
 * when its id equals selectedId or its own selector flag is set, so either setSelectedId or the
 * caller's flags can highlight it.
 */
package com.jallenia.drivingtest.ui.home.popup.adapter

import android.annotation.SuppressLint
import com.obsadex.drivingtest.databinding.ItemDriversTypeBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.repository.bean.DriversTypeBean
import unnamed.ColorHelper
import com.core.util.DensityUtils

class DriversTypeAdapter :
    BaseQuickAdapter<DriversTypeBean, BaseDataBindingHolder<ItemDriversTypeBinding>>(R.layout.item_drivers_type) {

    /**
     * This starts at 0, so until setSelectedId is called, a type whose id is 0 is drawn as
     * selected.
     */
    private var selectedId = 0

    override fun convert(holder: BaseDataBindingHolder<ItemDriversTypeBinding>, item: DriversTypeBean) {
        val binding = holder.dataBinding ?: return

        // Both branches set the shape and the text colour, because a recycled label keeps whatever
        // the previous item gave it.
        if (item.id != selectedId && !item.selector) {
            binding.typeLabel.shapeBuilder
                ?.setShapeSolidColor(ColorHelper.parseColor("#F6F6F6"))
                ?.setShapeCornersRadius(DensityUtils.dp(10))
                ?.setShapeStrokeColor(ColorHelper.parseColor("#F6F6F6"))
                ?.into(binding.typeLabel)

            binding.typeLabel.setTextColor(ColorHelper.parseColor("#666666"))
        } else {
            binding.typeLabel.shapeBuilder
                ?.setShapeSolidColor(ColorHelper.parseColor("#1A2A7AF7"))
                ?.setShapeStrokeColor(ColorHelper.parseColor("#2A7AF7"))
                ?.setShapeCornersRadius(DensityUtils.dp(10))
                ?.setShapeStrokeWidth(DensityUtils.dp(1))
                ?.into(binding.typeLabel)

            binding.typeLabel.setTextColor(ColorHelper.parseColor("#2A7AF7"))
        }

        binding.typeLabel.text = item.title
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedId(id: Int) {
        selectedId = id
        // Every row is redrawn, since the old and new selections can sit at any positions.
        notifyDataSetChanged()
    }
}
