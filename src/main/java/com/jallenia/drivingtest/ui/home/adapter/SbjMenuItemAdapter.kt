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

    private var selectedPosition: Int = 0

    override fun convert(holder: BaseDataBindingHolder<ItemSbjMenuBinding>, item: SbjMenuBean) {
        holder.dataBinding?.run {
            numberView.text = item.number.toString()

            // 答案（0未做 1做对 2做错）
            when(item.status ){
                1 -> {
                    if(ThemeUtils.isThemeC()){
                        numberView.shapeBuilder?.strokeColor(ColorHelper.parseColor("#E1FAEC"))
                            ?.solidColor(ColorHelper.parseColor("#E1FAEC"))
                            ?.applyTo(numberView)
                        numberView.setTextColor(ColorHelper.parseColor("#43AD6E"))
                    }else if(ThemeUtils.isThemeB()){
                        numberView.shapeBuilder?.strokeColor(ColorHelper.parseColor("#21C17C"))
                            ?.solidColor(ColorHelper.parseColor("#21C17C"))
                            ?.applyTo(numberView)
                        numberView.setTextColor(ColorHelper.parseColor("#FFFFFF"))
                    }
                    else {
                        numberView.shapeBuilder?.strokeColor(ColorHelper.parseColor("#D2F2E4"))
                            ?.solidColor(ColorHelper.parseColor("#D2F2E4"))
                            ?.applyTo(numberView)
                        numberView.setTextColor(ColorHelper.parseColor("#21C17C"))
                    }
                }
                2 -> {
                    if(ThemeUtils.isThemeC()){
                        numberView.shapeBuilder?.strokeColor(ColorHelper.parseColor("#FCEEEC"))
                            ?.solidColor(ColorHelper.parseColor("#FCEEEC"))
                            ?.applyTo(numberView)
                        numberView.setTextColor(ColorHelper.parseColor("#CE3035"))
                    }else if(ThemeUtils.isThemeB()){
                        numberView.shapeBuilder?.strokeColor(ColorHelper.parseColor("#EA424C"))
                            ?.solidColor(ColorHelper.parseColor("#EA424C"))
                            ?.applyTo(numberView)
                        numberView.setTextColor(ColorHelper.parseColor("#FFFFFF"))
                    } else {
                        numberView.shapeBuilder?.strokeColor(ColorHelper.parseColor("#FFEEE6"))
                            ?.solidColor(ColorHelper.parseColor("#FFEEE6"))
                            ?.applyTo(numberView)
                        numberView.setTextColor(ColorHelper.parseColor("#FF0010"))
                    }
                }
                else -> {
                    if(ThemeUtils.isThemeC()){
                        numberView.shapeBuilder?.strokeColor(ColorHelper.parseColor("#F8F8F8"))
                            ?.solidColor(ColorHelper.parseColor("#F8F8F8"))
                            ?.applyTo(numberView)
                        numberView.setTextColor(ColorHelper.parseColor("#666666"))
                    }else if(ThemeUtils.isThemeB()){
                        numberView.shapeBuilder?.strokeColor(ColorHelper.parseColor("#F9F9F9"))
                            ?.solidColor(ColorHelper.parseColor("#F9F9F9"))
                            ?.applyTo(numberView)
                        numberView.setTextColor(ColorHelper.parseColor("#666666"))
                    }
                    else {
                        numberView.shapeBuilder?.strokeColor(ColorHelper.parseColor("#EDEDED"))
                            ?.solidColor(ColorHelper.parseColor("#FFFFFFFF"))
                            ?.applyTo(numberView)
                        numberView.setTextColor(ColorHelper.parseColor("#C1C1C1"))
                    }
                }
            }

            // 选择
            val ivSelected= root.findViewById<android.view.View>(R.id.iv_selected)
            ivSelected?.gone()

            if(selectedPosition == holder.layoutPosition){
                if(ThemeUtils.isThemeC()){
                    numberView.shapeBuilder?.strokeColor(ColorHelper.parseColor("#EFF5FF"))
                        ?.solidColor(ColorHelper.parseColor("#EFF5FF"))
                        ?.applyTo(numberView)
                    ivSelected?.show()
                    numberView.setTextColor(ColorHelper.parseColor("#2C77EF"))
                }else {
                    numberView.shapeBuilder?.strokeColor(ColorHelper.parseColor("#FF0010"))
                        ?.applyTo(numberView)
                }
            }

            // 新规
            if (item.isXinGui == 1) {
                tvXingui.show()
            } else {
                tvXingui.gone()
            }
        }
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }
}
