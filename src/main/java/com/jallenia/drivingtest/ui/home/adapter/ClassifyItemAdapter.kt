/*
 * Binds practice-category rows: every row shows the category title and its question count with the
 * 题 suffix, and the rest depends on the first ThemeUtils check that passes, tried in the order A,
 * D, C, B. In each themed branch getClassifyIcon maps the title to a drawable. Titles it does not
 * recognise get the fallback ic_classify_icon, and those rows are numbered by their place in the
 * adapter's data. When no theme check passes, only the title and count are bound.
 */
package com.jallenia.drivingtest.ui.home.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.obsadex.drivingtest.databinding.ItemCalssifyItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.repository.bean.ClassifyPracticeItemBean

import unnamed.ColorHelper
import unnamed.hideView
import unnamed.showView
import unnamed.ThemeUtils

class ClassifyItemAdapter :
    BaseQuickAdapter<ClassifyPracticeItemBean, BaseDataBindingHolder<ItemCalssifyItemBinding>>(R.layout.item_calssify_item) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemCalssifyItemBinding>,
        item: ClassifyPracticeItemBean
    ) {
        // dataBinding is nullable, so a holder without a binding skips every step below.
        holder.dataBinding?.apply {
            tvTitleItemClassifyItem.text = item.title
            tvNumItemClassifyItem.text = "${item.question_num}题"

            if (ThemeUtils.isThemeA()) {
                val endIv = holder.itemView.findViewById<ImageView>(R.id.iv_classify_item_end_iv)
                val countLayout =
                    holder.itemView.findViewById<RelativeLayout>(R.id.rl_classify_item_count)
                // A null title skips both the icon and the numbering, so the row shows only the
                // title and count text.
                item.title?.apply {
                    endIv.setImageResource(getClassifyIcon(this))
                }
                item.title?.apply {
                    // Matching the fallback drawable is how a row is recognised as a numbered
                    // category; any title missing from getClassifyIcon's list takes this branch.
                    if (getClassifyIcon(this) == R.drawable.ic_classify_icon) {
                        countLayout.hideView()
                        endIv.showView()
                        // getItemPosition gives the item's index in the adapter's data, so the
                        // first item shows 1 and the fourth shows 4; an item equal to an earlier
                        // one gets the earlier one's number.
                        tvItemClassifyItem.text = "${getItemPosition(item) + 1}"
                        tvTitleItemClassifyItem.visibility = View.GONE
                        tvNumItemClassifyItem.visibility = View.GONE
                        // The _peo views are fetched with null-safe calls, so a layout without
                        // them skips these assignments; the title and count move here while the
                        // two standard text views are hidden.
                        val title =
                            root.findViewById<TextView>(R.id.tv_title_item_classify_item_peo)
                        title?.text = item.title
                        val llBottom = root.findViewById<View>(R.id.ll_bottom)
                        llBottom?.visibility = View.GONE
                        val ivClassifyItemEndIv =
                            root.findViewById<View>(R.id.iv_classify_item_end_iv)
                        ivClassifyItemEndIv?.visibility = View.GONE
                        val numItem =
                            root.findViewById<TextView>(R.id.tv_num_item_classify_item_peo)
                        numItem?.text = "${item.question_num}题"
                    }
                }
            } else if (ThemeUtils.isThemeD()) {
                // Theme D shows the icon in ivItemClassifyItem, and for numbered rows it makes the
                // number visible and fills the container solid white; a null shapeBuilder skips
                // the fill.
                item.title?.apply {
                    ivItemClassifyItem.setImageResource(getClassifyIcon(this))
                }
                item.title?.apply {
                    //查看是否是正常数字的题目
                    if (getClassifyIcon(this) == R.drawable.ic_classify_icon) {
                        //判断那是哪个数字题目
                        tvItemClassifyItem.text = "${getItemPosition(item) + 1}"
                        tvItemClassifyItem.visibility = View.VISIBLE
                        llItemClassifyItem.shapeBuilder
                            ?.setShapeSolidColor(Color.WHITE)
                            ?.into(llItemClassifyItem)
                    }
                }
            } else if (ThemeUtils.isThemeC()) {
                // Themes C and B hide the count layout, show the end icon and number the row as
                // theme A does, but they keep the title in place and give the container a
                // theme-specific fill.
                val endIv = holder.itemView.findViewById<ImageView>(R.id.iv_classify_item_end_iv)
                val countLayout =
                    holder.itemView.findViewById<RelativeLayout>(R.id.rl_classify_item_count)
                item.title?.apply {
                    endIv.setImageResource(getClassifyIcon(this))
                }
                item.title?.apply {
                    //查看是否是正常数字的题目
                    if (getClassifyIcon(this) == R.drawable.ic_classify_icon) {
                        //判断那是哪个数字题目
                        countLayout.hideView()
                        endIv.showView()
                        tvItemClassifyItem.text = "${getItemPosition(item) + 1}"
                        llItemClassifyItem.shapeBuilder
                            ?.setShapeSolidColor(ColorHelper.parseColor("#F0F5FF"))
                            ?.into(llItemClassifyItem)
                    }
                }
            } else if (ThemeUtils.isThemeB()) {
                val endIv = holder.itemView.findViewById<ImageView>(R.id.iv_classify_item_end_iv)
                val countLayout =
                    holder.itemView.findViewById<RelativeLayout>(R.id.rl_classify_item_count)
                item.title?.apply {
                    endIv.setImageResource(getClassifyIcon(this))
                }
                item.title?.apply {
                    //查看是否是正常数字的题目
                    if (getClassifyIcon(this) == R.drawable.ic_classify_icon) {
                        //判断那是哪个数字题目
                        countLayout.hideView()
                        endIv.showView()
                        tvItemClassifyItem.text = "${getItemPosition(item) + 1}"
                        llItemClassifyItem.shapeBuilder
                            ?.setShapeSolidColor(ColorHelper.parseColor("#F3F8FF"))
                            ?.into(llItemClassifyItem)
                    }
                }
            }
        }
    }

    /**
     * Matches the exact title against nine known categories. Any other title returns
     * ic_classify_icon, which convert treats as the signal to number the row.
     */
    private fun getClassifyIcon(title: String): Int {
        return when (title) {
            "文字题" -> R.drawable.ic_classify_text
            "图片题" -> R.drawable.ic_classify_img
            "单选题" -> R.drawable.ic_classify_single
            "多选题" -> R.drawable.ic_classify_more
            "判断题" -> R.drawable.ic_classify_yes_or_no
            "正确题" -> R.drawable.ic_classify_yes
            "错误题" -> R.drawable.ic_classify_no
            "难题攻克" -> R.drawable.ic_classify_puzzle
            "新增题" -> R.drawable.ic_classify_new
            else -> R.drawable.ic_classify_icon
        }
    }
}
