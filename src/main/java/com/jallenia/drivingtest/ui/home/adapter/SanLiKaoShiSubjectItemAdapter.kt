/*
 * Styles the answer options of one question from each AnswerBean's correct and selected flags and
 * from the active theme. convert first sets colours and the icon or badge, then sets the option
 * text. Both steps use holder.layoutPosition, so row 0 is option A, row 1 is B, and so on.
 * applyUnselectedStyle returns a row to its unanswered look and serves both the unselected and the
 * wrong-answer cases, which clears styling a recycled holder may still carry.
 */
package com.jallenia.drivingtest.ui.home.adapter

import android.view.View
import com.allen.library.shape.ShapeTextView
import com.obsadex.drivingtest.databinding.ItemSubjectItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.repository.bean.AnswerBean
import unnamed.ColorHelper
import unnamed.ThemeUtils
import unnamed.invisible

class SanLiKaoShiSubjectItemAdapter : BaseQuickAdapter<AnswerBean, BaseDataBindingHolder<ItemSubjectItemBinding>>(R.layout.item_subject_item) {
    var selectable: Boolean = true

    /**
     * 将选项恢复为“未作答/未选择”的默认样式。
     */
    private fun applyUnselectedStyle(holder: BaseDataBindingHolder<ItemSubjectItemBinding>) {
        val binding = holder.dataBinding ?: return
        // 文本默认颜色
        binding.titleView.setTextColor(ColorHelper.parseColor("#1E1E35"))
        // In theme C the option letter is part of the text, so the icon is hidden and the grey
        // fill restored. Other themes hide any tv_index badge that a correct answer showed and
        // bring back the letter icon.
        if (ThemeUtils.isThemeC()) {
            // 主题C：隐藏图标，默认背景
            binding.iv.invisible()
            // 恢复背景色
            binding.rootLayout.shapeBuilder?.setShapeSolidColor(ColorHelper.parseColor("#F8F8F8"))?.into(binding.rootLayout)
        } else {
            // 非C主题：按位置恢复 A/B/C/D 图标
            binding.root.findViewById<ShapeTextView>(R.id.tv_index)?.visibility = View.GONE
            binding.iv.visibility = View.VISIBLE
            // The icon follows the row position, so row 2 gets icon_c.
            when(holder.layoutPosition){
                0 -> binding.iv.setImageResource(R.drawable.icon_a)
                1 -> binding.iv.setImageResource(R.drawable.icon_b)
                2 -> binding.iv.setImageResource(R.drawable.icon_c)
                3 -> binding.iv.setImageResource(R.drawable.icon_d)
            }
        }
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemSubjectItemBinding>,
        item: AnswerBean
    ) {
        holder.dataBinding?.run {
            // 1. 应用颜色状态
            when(item.correct){
                // null：用户已选中则展示蓝色，否则恢复默认样式
                null -> {
                    // A null correct means the answer is not judged yet. A selected row only turns
                    // its text blue, leaving background and icon as they are, while an unselected
                    // row is fully reset.
                    if (item.selected) {
                        titleView.setTextColor(ColorHelper.parseColor("#3D7EFF"))
                    } else {
                        applyUnselectedStyle(holder)
                    }
                }

                // true：正确
                true -> {
                    // 通用正确文字颜色
                    titleView.setTextColor(ColorHelper.parseColor("#21C17C"))

                    // 主题A：在XML已有的子View中控制显示
                    if (ThemeUtils.isThemeA()) {
                        // A. 获取XML中提供的 TextView
                        val indexView = root.findViewById<ShapeTextView>(R.id.tv_index)

                        // findViewById gives null when the layout has no tv_index, and then only
                        // the icon is hidden.
                        if (indexView != null) {
                            // B. 根据位置动态更新文字内容 (0->A, 1->B...)
                            val letter = when(holder.layoutPosition) {
                                // Row 0 reads A, 1 reads B and 2 reads C, while row 3 and any
                                // later row read D.
                                0 -> "A"
                                1 -> "B"
                                2 -> "C"
                                else -> "D"
                            }
                            indexView.setText(letter)

                            // C. 设置显示属性
                            indexView.visibility = View.VISIBLE
                            indexView.setTextColor(ColorHelper.parseColor("#FFFFFF"))

                            // D. 设置 ShapeTextView 的背景色
                            indexView.shapeBuilder
                                ?.setShapeSolidColor(ColorHelper.parseColor("#21C17C"))
                                ?.into(indexView)
                        }

                        // INVISIBLE rather than GONE keeps the icon's space, so the row layout
                        // does not shift.
                        iv.visibility = View.INVISIBLE
                    }
                    // 主题C：整体背景变浅绿
                    else if (ThemeUtils.isThemeC()) {
                        rootLayout.shapeBuilder?.setShapeSolidColor(ColorHelper.parseColor("#E1FAEC"))?.into(rootLayout)
                    }
                }

                // false：错误
                false -> {
                    // 恢复未选默认样式
                    applyUnselectedStyle(holder)
                }
            }

            // 2. 按主题设置选项文字
            if (ThemeUtils.isThemeA()) {
                // Theme A shows the bare answer because the letter comes from the icon or badge.
                // Theme C prefixes the letter, so row 2 with answer "Stop" shows "C. Stop". Other
                // themes show the bare answer.
                when(holder.layoutPosition){
                    0 -> titleView.setText(item.answer.toString())
                    1 -> titleView.setText(item.answer.toString())
                    2 -> titleView.setText(item.answer.toString())
                    3 -> titleView.setText(item.answer.toString())
                }
            } else if(ThemeUtils.isThemeC()){
                when(holder.layoutPosition){
                    0 -> titleView.setText("A. ${item.answer}")
                    1 -> titleView.setText("B. ${item.answer}")
                    2 -> titleView.setText("C. ${item.answer}")
                    3 -> titleView.setText("D. ${item.answer}")
                }
            } else {
                titleView.setText(item.answer)
            }
        }
    }
}
