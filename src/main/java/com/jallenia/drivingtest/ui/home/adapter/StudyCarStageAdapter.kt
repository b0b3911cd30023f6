/*
 * Binds StageEnum values as rows showing each title, with the row at selectedPosition styled as
 * selected and every other row as unselected. The fill, corners, stroke, text colour and
 * ivSelected marker are chosen separately for themes A, D, C and B. setSelectedPosition moves the
 * selection and rebinds all rows.
 */
package com.jallenia.drivingtest.ui.home.adapter

import android.graphics.Color
import com.obsadex.drivingtest.databinding.ItemStudyCarStageBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.repository.bean.StageEnum
import unnamed.ColorHelper
import unnamed.ThemeUtils
import unnamed.dp
import unnamed.gone
import unnamed.show

class StudyCarStageAdapter :
    BaseQuickAdapter<StageEnum, BaseDataBindingHolder<ItemStudyCarStageBinding>>(R.layout.item_study_car_stage) {

    /**
     * This is compared against holder.layoutPosition. It defaults to 0, so the first stage starts
     * selected.
     */
    private var selectedPosition: Int = 0

    override fun convert(holder: BaseDataBindingHolder<ItemStudyCarStageBinding>, item: StageEnum) {
        holder.dataBinding?.run {
            titleView.text=item.title
            if(holder.layoutPosition == selectedPosition){
                // Theme A uses green fill, white text and a 10dp radius, and the radius is set in
                // both states so the shape stays the same. Theme C selects with a 1dp blue stroke
                // over a pale fill. Theme B shows no marker and signals selection by blue fill and
                // white text.
                if(ThemeUtils.isThemeA()) {
                    ivSelected.show()
                    rootLayout.shapeBuilder?.setShapeSolidColor(ColorHelper.parseColor("#21C17C"))?.setShapeCornersRadius(10.dp)
                        ?.into(rootLayout)
                    titleView.setTextColor(Color.WHITE)
                } else if(ThemeUtils.isThemeD()){
                    ivSelected.show()
                    rootLayout.shapeBuilder?.setShapeSolidColor(ColorHelper.parseColor("#ECF1FE"))
                        ?.into(rootLayout)
                }
                else if(ThemeUtils.isThemeC()){
                    ivSelected.show()
                    rootLayout.shapeBuilder?.setShapeSolidColor(ColorHelper.parseColor("#F3F7FE"))?.setShapeStrokeColor(ColorHelper.parseColor("#2C77EF"))?.setShapeStrokeWidth(1.dp)
                        ?.into(rootLayout)
                } else if(ThemeUtils.isThemeB()){
                    rootLayout.shapeBuilder?.setShapeSolidColor(ColorHelper.parseColor("#4591F7"))
                        ?.into(rootLayout)
                    titleView.setTextColor(ColorHelper.parseColor("#ffffff"))
                }
            }else {
                // The marker is hidden first. Theme C then uses a fully transparent fill with a
                // 1dp grey stroke, so only the outline shows.
                ivSelected.gone()
                if(ThemeUtils.isThemeA()) {
                    rootLayout.shapeBuilder?.setShapeSolidColor(ColorHelper.parseColor("#FFFFFF"))?.setShapeCornersRadius(10.dp)
                        ?.into(rootLayout)
                    titleView.setTextColor(Color.parseColor("#6B6E75"))
                } else if(ThemeUtils.isThemeD()){
                    rootLayout.shapeBuilder?.setShapeSolidColor(ColorHelper.parseColor("#F7F7F7"))
                        ?.into(rootLayout)
                } else if(ThemeUtils.isThemeC()){
                    rootLayout.shapeBuilder?.setShapeStrokeColor(ColorHelper.parseColor("#EBEBEB"))?.setShapeSolidColor(ColorHelper.parseColor("#00FFFFFF"))?.setShapeStrokeWidth(1.dp)
                        ?.into(rootLayout)
                } else if(ThemeUtils.isThemeB()){
                    rootLayout.shapeBuilder?.setShapeSolidColor(ColorHelper.parseColor("#F7F7F7"))
                        ?.into(rootLayout)
                    titleView.setTextColor(ColorHelper.parseColor("#000000"))
                }
            }

        }
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // Rebinds every row so the previously selected row goes back to the unselected style.
        notifyDataSetChanged()
    }
}
