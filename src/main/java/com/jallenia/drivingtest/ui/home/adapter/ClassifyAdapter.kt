/*
 * Binds each practice category to a title and a nested grid of its child items, with the layout
 * chosen by the current theme and the category title. Each bind first resets visibility, then
 * hides parts by title and theme, sets the grid's column count and spacing, filters the children,
 * and gives the nested list a fresh ClassifyItemAdapter. Taps on a child are passed out to the
 * itemClick callback supplied by the owner.
 */
package com.jallenia.drivingtest.ui.home.adapter

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.obsadex.drivingtest.databinding.ItemClassifyBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.repository.bean.ClassifyPracticeBean
import com.jallenia.drivingtest.repository.bean.ClassifyPracticeItemBean
import com.jallenia.drivingtest.view.decoration.GridDividerItemDecoration
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import unnamed.ThemeUtils
import unnamed.dp
import unnamed.toColor

class ClassifyAdapter(
    private val itemClick: (ClassifyPracticeItemBean) -> Unit
) : BaseQuickAdapter<ClassifyPracticeBean, BaseDataBindingHolder<ItemClassifyBinding>>(R.layout.item_classify) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemClassifyBinding>,
        item: ClassifyPracticeBean
    ) {
        holder.dataBinding?.run {

            // Rows are recycled, so every part is made visible again before the hiding rules run.
            // Otherwise a row last bound to a hidden category would stay hidden.
            flItemClassify.visibility = View.VISIBLE
            viewItemClassify.visibility = View.VISIBLE
            rcvItemClassify.visibility = View.VISIBLE
            tvItemClassifyTitle.visibility = View.VISIBLE
            if (!ThemeUtils.isThemeA()) {
                // Outside theme A these two categories disappear entirely: the frame, the divider
                // view, the grid and the title all become GONE.
                if (item.title == "新规题" || item.title == "章节练习") {
                    flItemClassify.visibility = View.GONE
                    viewItemClassify.visibility = View.GONE
                    rcvItemClassify.visibility = View.GONE
                    tvItemClassifyTitle.visibility = View.GONE
                }
            }

            if (ThemeUtils.isThemeA()) {
                // 仅“知识点分类”保留 A 主题标题，其它分类 A 主题下隐藏标题
                if (item.title != "知识点分类") {
                    tvItemClassifyTitle.visibility = View.GONE
                }
            }
            tvItemClassifyTitle.text = item.title

            // For example, theme A with "知识点分类" gives 2 columns and any other title gives 4; every
            // other theme uses 2.
            val spanCount: Int = if (ThemeUtils.isThemeA()) {
                // A 主题“知识点分类”下为 2 列，其它分类为 4 列
                if (item.title == "知识点分类") 2 else 4
            } else {
                2
            }

            // Spacing is 5dp in both directions for theme A and 10dp for the other themes.
            val spacingHorizontal = if (ThemeUtils.isThemeA()) { // A 主题使用较小间距
                5.dp
            } else {
                10.dp
            }
            val spacingVertical = if (ThemeUtils.isThemeA()) {
                5.dp
            } else { // 其它主题保持 10dp
                10.dp
            }
            rcvItemClassify.run {
                layoutManager = GridLayoutManager(context, spanCount)

                // Decorations are added only when the grid has none yet. Rebinding a recycled row
                // would otherwise stack another divider and another spacing decoration each time.
                if (itemDecorationCount <= 0) {
                    HorizontalDividerItemDecoration.Builder(context)
                        .size(1.dp)
                        .color("#F7F7F7".toColor())
                        .build()
                        .apply { addItemDecoration(this) }

                    addItemDecoration(GridDividerItemDecoration(spanCount,spacingHorizontal, spacingVertical))
                }

                // A 主题下不展示以下分类
                val list = ArrayList<ClassifyPracticeItemBean>()
                // Theme A drops any child whose title exactly equals one of the titles in this
                // fixed list; every other child is kept in order.
                if (ThemeUtils.isThemeA()) {
                    item.children?.forEach { bean ->
                        if (bean.title != "驾驶证和机动车管理规定"
                            && bean.title != "道路通行条件及通行规定"
                            && bean.title != "道路交通安全违法行为及处罚"
                            && bean.title != "道路交通事故处理相关规定"
                            && bean.title != "机动车基础知识"
                            && bean.title != "安全行车和急救知识"
                            && bean.title != "安全行车常识"
                            && bean.title != "文明行车常识"
                            && bean.title != "道路交通信号在交通场景中的综合应用"
                            && bean.title != "恶劣气象和复杂道路条件下安全驾驶知识"
                            && bean.title != "紧急情况下避险常识"
                            && bean.title != "防范次生事故处置与伤员急救知识"
                            && bean.title != "典型事故案例分析"
                        ) {
                            list.add(bean)
                        }
                    }
                } else {
                    // Other themes keep all children, and a null children list gives an empty
                    // grid.
                    list.addAll(item.children ?: ArrayList())
                }

                // A new inner adapter is built on every bind, so the click listener below belongs
                // to this instance only.
                val itemAdapter = ClassifyItemAdapter().apply {
                    this.setList(list)
                }
                adapter = itemAdapter

                itemAdapter.setOnItemClickListener { adapter, _, position ->

                    val clickedItem = adapter.getItem(position) as ClassifyPracticeItemBean
                    itemClick.invoke(clickedItem)

                }
            }
        }
    }

}
