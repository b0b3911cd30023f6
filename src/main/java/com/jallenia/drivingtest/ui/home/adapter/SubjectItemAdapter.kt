/*
 * Draws one answer option per row, with colour, icon and background chosen by answerMode,
 * item.correct, item.selected and the active theme style. convert picks the state, and
 * bindPositionIcon first returns a row to its neutral, unjudged look with the letter for its
 * position. Rows are recycled, so every path sets the title colour and icon again instead of
 * relying on what a previous item left.
 */
package com.jallenia.drivingtest.ui.home.adapter

import android.view.View
import com.allen.library.shape.ShapeTextView
import com.obsadex.drivingtest.databinding.ItemSubjectItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.repository.bean.AnswerBean
import unnamed.ThemeUtils
import unnamed.color
import unnamed.hide
import unnamed.show

class SubjectItemAdapter : BaseQuickAdapter<AnswerBean, BaseDataBindingHolder<ItemSubjectItemBinding>>(
    R.layout.item_subject_item){

    //true为答题模式，false为模拟考试模式
    var answerMode = true
    override fun convert(
        holder: BaseDataBindingHolder<ItemSubjectItemBinding>,
        item: AnswerBean
    ) {
        val dataBinding = holder.dataBinding
        if (dataBinding != null) {
            if (answerMode){
                // A null correct means the option has not been judged yet, so the row keeps its
                // neutral look.
                if (item.correct == null){
                    //答题模式，不弹出对错信息，恢复原UI
                    bindPositionIcon(holder)
                }else{
                    //展示对错信息
                    dataBinding.iconView.show()
                    if (item.correct!!){
                        //回答正确
                        dataBinding.titleView.setTextColor("#21C17C".color())
                        dataBinding.iconView.setImageResource(R.drawable.icon_answer_correct)
                        // Under style A a letter badge replaces the icon. Position 1 gives "B",
                        // and any position past 2 shows "D". The icon is made INVISIBLE rather
                        // than GONE, so it still holds its space in the layout.
                        if (ThemeUtils.isStyleA()){
                            val tv=dataBinding.root.findViewById<ShapeTextView>(R.id.tv_index)
                            tv?.run {
                                text= when(holder.layoutPosition){
                                    0->"A"
                                    1->"B"
                                    2->"C"
                                    else->"D"
                                }
                                visibility = View.VISIBLE
                                setTextColor("#FFFFFF".color())
                                // The badge shape takes the same colour as a correct title and is
                                // applied back onto the badge through into().
                                shapeBuilder?.setShapeSolidColor("#21C17C".color())?.into(this)
                            }
                            dataBinding.iconView.visibility = View.INVISIBLE

                        }else if (ThemeUtils.isStyleC()){
                            // Style C marks a correct row by tinting the whole row background
                            // instead of using a badge.
                            dataBinding.rootLayout.shapeBuilder?.setShapeSolidColor("#E1FAEC".color())
                                ?.into(dataBinding.rootLayout)
                        }
                    }else{
                        //回答错误
                        dataBinding.iconView.setImageResource(R.drawable.icon_answer_error)
                        dataBinding.titleView.setTextColor("#FF0010".color())
                        if (ThemeUtils.isStyleC()){
                            dataBinding.rootLayout.shapeBuilder?.setShapeSolidColor("#FCEEEC".color())
                                ?.into(dataBinding.rootLayout)
                        }
                    }
                }
            }else{
                //模拟考试模式
                if (item.correct == null){
                    // The selected colour is set after bindPositionIcon, because the reset writes
                    // the default title colour and would otherwise overwrite it.
                    if (item.selected){
                        //选中答案变色
                        bindPositionIcon(holder)
                        dataBinding.titleView.setTextColor("#3D7EFF".color())
                    }else{
                        bindPositionIcon(holder)
                    }
                }else{
                    if (item.correct!!){
                        dataBinding.titleView.setTextColor("#21C17C".color())
                        dataBinding.iconView.show()
                        dataBinding.iconView.setImageResource(R.drawable.icon_answer_correct)
                        if (ThemeUtils.isStyleC()){
                            dataBinding.rootLayout.shapeBuilder?.setShapeSolidColor("#E1FAEC".color())
                                ?.into(dataBinding.rootLayout)
                        }
                    }else{
                        // In mock mode a wrong option gets no error styling and is drawn exactly
                        // like an unanswered one.
                        bindPositionIcon(holder)
                    }
                }
            }

            // The title text depends on style. Style C prefixes the letter for positions 0 to 3,
            // so position 2 gives "C. " plus the answer. Style A shows the bare answer at those
            // positions, and other styles show it at any position.
            if (ThemeUtils.isStyleC()){
                when(holder.layoutPosition){
                    0 -> dataBinding.titleView.text = "A. ${item.answer}"
                    1 -> dataBinding.titleView.text = "B. ${item.answer}"
                    2 -> dataBinding.titleView.text = "C. ${item.answer}"
                    3 -> dataBinding.titleView.text = "D. ${item.answer}"
                }
            }else if (ThemeUtils.isStyleA()){
                when(holder.layoutPosition){
                    0 -> dataBinding.titleView.text = "${item.answer}"
                    1 -> dataBinding.titleView.text = "${item.answer}"
                    2 -> dataBinding.titleView.text = "${item.answer}"
                    3 -> dataBinding.titleView.text = "${item.answer}"
                }
            }else{
                dataBinding.titleView.text = item.answer
            }

        }
    }

    /**
     * Restores the neutral look: the default title colour, plus either a plain background with no
     * icon (style C) or the letter icon for positions 0 to 3 with the style A badge hidden.
     * convert calls it before adding any selection colour.
     */
    private fun bindPositionIcon(holder: BaseDataBindingHolder<ItemSubjectItemBinding>){
        val dataBinding = holder.dataBinding
        if (dataBinding != null) {
            dataBinding.titleView.setTextColor("#1E1E35".color())

            if (ThemeUtils.isStyleC()){
                dataBinding.iconView.hide()
                dataBinding.rootLayout.shapeBuilder?.setShapeSolidColor("#F8F8F8".color())?.into(dataBinding.rootLayout)
            }else{
                dataBinding.iconView.show()
                if (ThemeUtils.isStyleA()){
                    dataBinding.root.findViewById<ShapeTextView>(R.id.tv_index)?.visibility = View.GONE
                }
                when(holder.layoutPosition){
                    0 -> dataBinding.iconView.setImageResource(R.drawable.icon_a)
                    1 -> dataBinding.iconView.setImageResource(R.drawable.icon_b)
                    2 -> dataBinding.iconView.setImageResource(R.drawable.icon_c)
                    3 -> dataBinding.iconView.setImageResource(R.drawable.icon_d)
                }
            }
        }
    }
}
