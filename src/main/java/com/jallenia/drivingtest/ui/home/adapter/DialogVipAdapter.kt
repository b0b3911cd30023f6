/*
 * Binds VIP plan rows for a dialog, drawing the row at selectedPosition as the chosen plan and
 * every other row as unchosen. Each row shows the plan title. The first passing ThemeUtils check
 * picks the fill, the stroke, whether the selector is shown and the text colour. The selection
 * lives only in this adapter, and setSelectedPosition changes it without redrawing any row.
 */
package com.jallenia.drivingtest.ui.home.adapter

import android.view.View

import com.obsadex.drivingtest.databinding.ItemDialogVipBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.repository.bean.VipComboModel

import unnamed.ColorHelper
import com.core.util.DensityUtils
import com.core.util.dpToPx
import unnamed.ThemeUtils

class DialogVipAdapter :
    BaseQuickAdapter<VipComboModel, BaseDataBindingHolder<ItemDialogVipBinding>>(R.layout.item_dialog_vip) {
    /**
     * Starts at 0, so the first row is drawn as selected until the caller picks another.
     */
    private var selectedPosition = 0

    override fun convert(
        holder: BaseDataBindingHolder<ItemDialogVipBinding>,
        item: VipComboModel
    ) {
        holder.dataBinding?.apply {
            // A null title shows an empty label.
            tvType.text = item.title ?: ""
            // Each branch sets only the properties it names. Anything it leaves out keeps what the
            // recycled view last had, such as tvSelector and the text colour under theme C.
            if (selectedPosition == holder.layoutPosition) {
                when {
                    ThemeUtils.isThemeA() -> {
                        // Only theme A also rounds the corners with DensityUtils.dp(10) and uses a
                        // stroke of 2.dpToPx(). Every chain uses ?., so a rootLayout without a
                        // shapeBuilder keeps its old background.
                        rootLayout.shapeBuilder?.setShapeStrokeColor(ColorHelper.parseColor("#D6D6D6"))
                            ?.setShapeStrokeWidth(2.dpToPx())
                            ?.setShapeCornersRadius(DensityUtils.dp(10))
                            ?.setShapeSolidColor(
                                color = ColorHelper.parseColor(
                                    hexColor = "#FFF6E8"
                                )
                            )
                            ?.into(rootLayout)
                        tvSelector.visibility = View.VISIBLE
                    }

                    ThemeUtils.isThemeC() -> {
                        rootLayout.shapeBuilder?.setShapeSolidColor(color = ColorHelper.parseColor("#FEF9F0"))
                            ?.setShapeStrokeColor(ColorHelper.parseColor("#F5C78F"))
                            ?.setShapeStrokeWidth(dpSize = 2.dpToPx())
                            ?.into(rootLayout)

                    }

                    ThemeUtils.isThemeB() -> {
                        rootLayout.shapeBuilder?.setShapeSolidColor(color = ColorHelper.parseColor("#ECD5A4"))
                            ?.setShapeStrokeColor(ColorHelper.parseColor("#6D4B3A"))
                            ?.setShapeStrokeWidth(dpSize = 1.dpToPx())
                            ?.into(rootLayout)
                        tvSelector.visibility = View.VISIBLE
                        tvType.setTextColor(ColorHelper.parseColor("#6D4B3A"))
                    }

                    else -> {
                        rootLayout.shapeBuilder?.setShapeSolidColor(color = ColorHelper.parseColor("#5191FE"))
                            ?.setShapeStrokeColor(ColorHelper.parseColor("#5191FE"))
                            ?.setShapeStrokeWidth(dpSize = 1.dpToPx())
                            ?.into(rootLayout)
                        tvSelector.visibility = View.VISIBLE
                        tvType.setTextColor(ColorHelper.parseColor("#FFFFFF"))
                    }
                }
            } else {
                // Theme A has no branch of its own for unselected rows and falls through to else.
                when {

                    ThemeUtils.isThemeC() -> {
                        rootLayout.shapeBuilder?.setShapeSolidColor(color = ColorHelper.parseColor("#ffffff"))
                            ?.setShapeStrokeColor(ColorHelper.parseColor("#E3E3E3"))
                            ?.setShapeStrokeWidth(dpSize = 1.dpToPx())
                            ?.into(rootLayout)
                    }

                    ThemeUtils.isThemeB() -> {
                        rootLayout.shapeBuilder?.setShapeSolidColor(color = ColorHelper.parseColor("#FFFFFF"))
                            ?.setShapeStrokeColor(ColorHelper.parseColor("#6D4B3A"))
                            ?.setShapeStrokeWidth(dpSize = 1.dpToPx())
                            ?.into(rootLayout)
                        tvSelector.visibility = View.GONE
                        tvType.setTextColor(ColorHelper.parseColor("#6D4B3A"))
                    }

                    else -> {
                        rootLayout.shapeBuilder?.setShapeSolidColor(color = ColorHelper.parseColor("#FFFFFF"))
                            ?.setShapeStrokeColor(ColorHelper.parseColor("#D6D6D6"))
                            ?.setShapeStrokeWidth(dpSize = 1.dpToPx())
                            ?.into(rootLayout)
                        tvSelector.visibility = View.GONE
                        tvType.setTextColor(ColorHelper.parseColor("#6D4B3A"))
                    }
                }
            }
        }
    }

    /**
     * Only stores the position. The caller must then notify the adapter, for example with
     * notifyDataSetChanged, so that the old and new selected rows are rebound.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }
}
