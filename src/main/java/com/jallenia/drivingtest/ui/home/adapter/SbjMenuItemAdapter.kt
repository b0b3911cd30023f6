/*
 * Builds the question-number grid. Each SbjMenuBean becomes a numbered cell coloured by its answer
 * status and the active theme, and one cell is marked as current. convert paints the status
 * colours first and then overlays the selection look on the row at selectedPosition, so selection
 * is drawn over the status. setSelectedPosition moves the mark and rebinds every row so that both
 * the old and the new cell repaint.
 */
package com.jallenia.drivingtest.ui.home.adapter

import com.obsadex.drivingtest.databinding.ItemSbjMenuBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.repository.bean.SbjMenuBean
import unnamed.ColorHelper
import unnamed.ThemeUtils
import unnamed.gone
import unnamed.show

class SbjMenuItemAdapter: BaseQuickAdapter<SbjMenuBean, BaseDataBindingHolder<ItemSbjMenuBinding>>(R.layout.item_sbj_menu) {

    /**
     * Row index of the current cell, compared with holder.layoutPosition. It starts at 0, so the
     * first cell is marked until setSelectedPosition is called, and a value outside the list marks
     * no cell.
     */
    private var selectedPosition: Int = 0

    override fun convert(holder: BaseDataBindingHolder<ItemSbjMenuBinding>, item: SbjMenuBean) {
        holder.dataBinding?.run {
            numberView.text = item.number.toString()

            // 答案（0未做 1做对 2做错）
            when(item.status ){
                // Status 1 paints fill and stroke in the same green-family colour for each theme,
                // and status 2 does the same in red. Any other value, including 0, gets the
                // neutral look.
                1 -> {
                    if(ThemeUtils.isThemeC()){
                        numberView.shapeBuilder?.setShapeStrokeColor(ColorHelper.parseColor("#E1FAEC"))
                            ?.setShapeSolidColor(ColorHelper.parseColor("#E1FAEC"))
                            ?.into(numberView)
                        numberView.setTextColor(ColorHelper.parseColor("#43AD6E"))
                    }else if(ThemeUtils.isThemeB()){
                        numberView.shapeBuilder?.setShapeStrokeColor(ColorHelper.parseColor("#21C17C"))
                            ?.setShapeSolidColor(ColorHelper.parseColor("#21C17C"))
                            ?.into(numberView)
                        numberView.setTextColor(ColorHelper.parseColor("#FFFFFF"))
                    }
                    else {
                        numberView.shapeBuilder?.setShapeStrokeColor(ColorHelper.parseColor("#D2F2E4"))
                            ?.setShapeSolidColor(ColorHelper.parseColor("#D2F2E4"))
                            ?.into(numberView)
                        numberView.setTextColor(ColorHelper.parseColor("#21C17C"))
                    }
                }
                2 -> {
                    if(ThemeUtils.isThemeC()){
                        numberView.shapeBuilder?.setShapeStrokeColor(ColorHelper.parseColor("#FCEEEC"))
                            ?.setShapeSolidColor(ColorHelper.parseColor("#FCEEEC"))
                            ?.into(numberView)
                        numberView.setTextColor(ColorHelper.parseColor("#CE3035"))
                    }else if(ThemeUtils.isThemeB()){
                        numberView.shapeBuilder?.setShapeStrokeColor(ColorHelper.parseColor("#EA424C"))
                            ?.setShapeSolidColor(ColorHelper.parseColor("#EA424C"))
                            ?.into(numberView)
                        numberView.setTextColor(ColorHelper.parseColor("#FFFFFF"))
                    } else {
                        numberView.shapeBuilder?.setShapeStrokeColor(ColorHelper.parseColor("#FFEEE6"))
                            ?.setShapeSolidColor(ColorHelper.parseColor("#FFEEE6"))
                            ?.into(numberView)
                        numberView.setTextColor(ColorHelper.parseColor("#FF0010"))
                    }
                }
                else -> {
                    if(ThemeUtils.isThemeC()){
                        numberView.shapeBuilder?.setShapeStrokeColor(ColorHelper.parseColor("#F8F8F8"))
                            ?.setShapeSolidColor(ColorHelper.parseColor("#F8F8F8"))
                            ?.into(numberView)
                        numberView.setTextColor(ColorHelper.parseColor("#666666"))
                    }else if(ThemeUtils.isThemeB()){
                        numberView.shapeBuilder?.setShapeStrokeColor(ColorHelper.parseColor("#F9F9F9"))
                            ?.setShapeSolidColor(ColorHelper.parseColor("#F9F9F9"))
                            ?.into(numberView)
                        numberView.setTextColor(ColorHelper.parseColor("#666666"))
                    }
                    else {
                        // Here the stroke and fill differ, which gives an outlined white cell with
                        // grey text.
                        numberView.shapeBuilder?.setShapeStrokeColor(ColorHelper.parseColor("#EDEDED"))
                            ?.setShapeSolidColor(ColorHelper.parseColor("#FFFFFFFF"))
                            ?.into(numberView)
                        numberView.setTextColor(ColorHelper.parseColor("#C1C1C1"))
                    }
                }
            }

            // 选择
            val ivSelected= root.findViewById<android.view.View>(R.id.iv_selected)
            // The marker is hidden on every bind before the check below, so a recycled holder that
            // was selected does not keep it. If the layout lacks iv_selected the lookup is null,
            // and the safe calls skip it.
            ivSelected?.gone()

            // In theme C this replaces the fill, stroke and text with the blue selected look and
            // shows the marker. In other themes it only sets a red stroke, so the status fill and
            // text colour stay visible underneath.
            if(selectedPosition == holder.layoutPosition){
                if(ThemeUtils.isThemeC()){
                    numberView.shapeBuilder?.setShapeStrokeColor(ColorHelper.parseColor("#EFF5FF"))
                        ?.setShapeSolidColor(ColorHelper.parseColor("#EFF5FF"))
                        ?.into(numberView)
                    ivSelected?.show()
                    numberView.setTextColor(ColorHelper.parseColor("#2C77EF"))
                }else {
                    numberView.shapeBuilder?.setShapeStrokeColor(ColorHelper.parseColor("#FF0010"))
                        ?.into(numberView)
                }
            }

            // 新规
            if (item.isXinGui == 1) {
                // tvXingui shows only when isXinGui is 1. Any other value hides it, which also
                // resets recycled rows.
                tvXingui.show()
            } else {
                tvXingui.gone()
            }
        }
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // notifyDataSetChanged rebinds all rows. Moving from 3 to 7 repaints cell 3 without the
        // selection and cell 7 with it.
        notifyDataSetChanged()
    }
}
