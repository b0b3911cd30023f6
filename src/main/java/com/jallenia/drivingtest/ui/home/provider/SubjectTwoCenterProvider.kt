/*
 * Binds one home-screen row with a two-tab strip above a grid of stage-two videos and a footer
 * that switches the grid between a shortened prefix and the full list. convert reads the item's
 * video list, picks the grid's columns and span sizes from the active theme, shows the first few
 * videos and wires up the tab, item and footer taps. A tab tap restyles both tabs through
 * updateTabStyles and then hands the choice to the injected TabClickListener. The fields
 * firstTabSelected and footerExpanded live on the provider instance, so every row it binds shares
 * them.
 */
package com.jallenia.drivingtest.ui.home.provider

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allen.library.shape.ShapeTextView
import com.obsadex.drivingtest.databinding.CommonFootViewBinding
import com.obsadex.drivingtest.databinding.ItemSubjectTwoCenterBinding
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.repository.bean.HomeSubjectAdapterTypeModel
import com.jallenia.drivingtest.repository.bean.SbjOneVideoBean
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.ui.home.activity.VipVideoDetailActivity
import com.jallenia.drivingtest.ui.home.adapter.SubjectTwoCenterListAdapter
import com.jallenia.drivingtest.view.decoration.GridDividerItemDecoration
import unnamed.ColorHelper
import unnamed.ThemeUtils
import unnamed.dp
import unnamed.setRightDrawable

/**
 * The single listener passed in here receives the tab taps from every row this provider binds,
 * always after the tabs have been restyled.
 */
class SubjectTwoCenterProvider(
    private val tabClickLintener: TabClickListener
) : BaseItemProvider<HomeSubjectAdapterTypeModel>() {

    /**
     * Both callbacks fire only after firstTabSelected and both tab styles have changed, so a
     * receiver can rely on the tabs on screen already matching the choice.
     */
    interface TabClickListener {
        fun onFirstTabSelected()
        fun onSecondTabSelected()
    }

    /**
     * Keeps the generated binding so convert can reach the views directly; convert binds only
     * holders of this type.
     */
    inner class ViewHolder(val binding: ItemSubjectTwoCenterBinding) : BaseViewHolder(binding.root)

    /**
     * Starts on the first tab; updateTabStyles reads it to decide which tab is highlighted.
     */
    private var firstTabSelected = true
    /**
     * true goes with the collapsed grid (prefix only) and false with the full list; toggleFooter
     * flips it before acting, and updateTabStyles sets it back to true.
     */
    private var footerExpanded = true

    override val layoutId: Int get() = R.layout.item_subject_two_center

    /**
     * Type key 3: the multi-provider adapter sends items of this type to this provider.
     */
    override val itemViewType: Int get() = 3

    /**
     * Inflates through view binding rather than layoutId and wraps the view in ViewHolder, which
     * is the type convert's cast expects.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = ItemSubjectTwoCenterBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return ViewHolder(binding)
    }

    /**
     * The cast checks only that data is a List because the element type is erased at runtime;
     * anything else leaves the row unbound.
     */
    override fun convert(helper: BaseViewHolder, item: HomeSubjectAdapterTypeModel) {
        (helper as? ViewHolder)?.binding?.let { binding ->
            val list = item.data as? List<SbjOneVideoBean> ?: return

            // The listeners are set again on every bind so that each one captures the binding of
            // the row now shown.
            binding.tvTab1.setOnClickListener { onTab1Click(binding) }
            binding.tvTab2.setOnClickListener { onTab2Click(binding) }

            // 配置RecyclerView
            binding.recycleView.apply {
                // isThemeA uses six columns so that span sizes of 3 and 2 give rows of two and
                // three items; every other theme uses two columns.
                val columnCount = if (ThemeUtils.isThemeA()) 6 else 2
                layoutManager = GridLayoutManager(context, columnCount).apply {
                    when {
                        // isThemeB: the first item fills both columns and each later item takes
                        // one, so five items lay out as 1, 2, 2.
                        ThemeUtils.isThemeB() -> {
                            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                                override fun getSpanSize(position: Int): Int =
                                    if (position < 1) 2 else 1
                            }
                        }

                        // isThemeA: items 0 and 1 take 3 of the 6 spans (two per row) and later
                        // items take 2 (three per row), so the default five items fill a 2 + 3
                        // grid.
                        ThemeUtils.isThemeA() -> {
                            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                                override fun getSpanSize(position: Int): Int =
                                    if (position < 2) 3 else 2
                            }
                        }

                        else -> {
                            // Only themes other than A and B get spacing, and the count check
                            // stops a recycled RecyclerView from gaining one more divider each
                            // time convert runs.
                            if (itemDecorationCount == 0) {
                                addItemDecoration(
                                    GridDividerItemDecoration(
                                        columnCount, 
                                        10.dp, 
                                        10.dp
                                    )
                                )
                            }
                        }
                    }
                }

                // 创建并配置适配器
                val listAdapter = SubjectTwoCenterListAdapter()
                adapter = listAdapter
                // The tapped position indexes the full list: the grid always shows a prefix of it
                // and has no header, so the same index is right whether the grid is collapsed or
                // expanded.
                listAdapter.setOnItemClickListener { _, _, position ->
                    openVideoDetail(list, this, position)
                }

                // 设置列表数据
                // 控制显示的数量，超出部分通过底部的查看全部按钮展开
                val defaultShowSize = if (ThemeUtils.isThemeA() || ThemeUtils.isThemeB()) 5 else 4
                // defaultShowSize is 5 for isThemeA and isThemeB and 4 otherwise; for example, 8
                // videos under isThemeA show items 0 to 4, and a list at or under the limit shows
                // in full.
                if (list.size > defaultShowSize) {
                    listAdapter.setList(list.subList(0, defaultShowSize))
                } else {
                    listAdapter.setList(list)
                }

                // 添加底部视图
                val footerBinding = CommonFootViewBinding.inflate(
                    LayoutInflater.from(context), null, false
                )
                // The footer's click handler gets the same list, limit and adapter as the grid, so
                // toggleFooter can swap between the prefix and the full list without looking
                // anything up.
                listAdapter.addFooterView(footerBinding.root)

                // 设置底部视图点击事件
                footerBinding.footerContainer.setOnClickListener { v ->
                    toggleFooter(footerBinding, list, defaultShowSize, listAdapter, v)
                }
            }
        }
    }

    /**
     * The field must change before updateTabStyles runs, since that method reads it, and the
     * listener is told last.
     */
    private fun onTab1Click(binding: ItemSubjectTwoCenterBinding) {
        firstTabSelected = true
        updateTabStyles(binding.tvTab1, binding.tvTab2)
        tabClickLintener.onFirstTabSelected()
    }

    /**
     * Same order as onTab1Click, but for the second tab.
     */
    private fun onTab2Click(binding: ItemSubjectTwoCenterBinding) {
        firstTabSelected = false
        updateTabStyles(binding.tvTab1, binding.tvTab2)
        tabClickLintener.onSecondTabSelected()
    }

    // 根据选中的标签和当前主题更新两个标签的样式
    private fun updateTabStyles(tvTab1: ShapeTextView, tvTab2: ShapeTextView) {
        footerExpanded = true  // Reset footer state when changing tabs

        // Every theme branch sets both tabs, so no style from the earlier selection is left
        // behind. isThemeA changes only text colours, isThemeB and the default branch use gradient
        // shapes, and isThemeC uses solid shapes with 12dp corners.
        if (firstTabSelected) {
            // Tab1 selected
            when {
                ThemeUtils.isThemeA() -> {
                    tvTab1.setTextColor(ColorHelper.parseColor("#2C77EF"))
                    tvTab2.setTextColor(ColorHelper.parseColor("#A9B7CE"))
                }
                ThemeUtils.isThemeB() -> {
                    // The shapeBuilder chain is null-safe, so a tab without a builder only gets
                    // its text colour; here every corner of the selected first tab is rounded by
                    // 4.
                    tvTab1.shapeBuilder
                        ?.setShapeGradientStartColor(ColorHelper.parseColor("#4B453A"))
                        ?.setShapeGradientEndColor(ColorHelper.parseColor("#0F1828"))
                        ?.setShapeCornersTopLeftRadius(4f)?.setShapeCornersBottomLeftRadius(4f)
                        ?.setShapeCornersTopRightRadius(4f)?.setShapeCornersBottomRightRadius(4f)
                        ?.into(tvTab1)
                    tvTab1.setTextColor(ColorHelper.parseColor("#ffffffff"))
                    tvTab2.shapeBuilder
                        ?.setShapeGradientStartColor(ColorHelper.parseColor("#F7F7F7"))
                        ?.setShapeGradientEndColor(ColorHelper.parseColor("#F7F7F7"))
                        ?.into(tvTab2)
                    tvTab2.setTextColor(ColorHelper.parseColor("#999999"))
                }
                ThemeUtils.isThemeC() -> {
                    tvTab1.shapeBuilder
                        ?.setShapeSolidColor(ColorHelper.parseColor("#4591F7"))
                        ?.setShapeCornersRadius(12f.dp)
                        ?.into(tvTab1)
                    tvTab1.setTextColor(ColorHelper.parseColor("#ffffffff"))
                    tvTab2.shapeBuilder
                        ?.setShapeSolidColor(ColorHelper.parseColor("#F0F0F0"))
                        ?.setShapeCornersRadius(12f.dp)
                        ?.into(tvTab2)
                    tvTab2.setTextColor(ColorHelper.parseColor("#666666"))
                }
                else -> {
                    tvTab1.shapeBuilder
                        ?.setShapeGradientStartColor(ColorHelper.parseColor("#06BAFF"))
                        ?.setShapeGradientEndColor(ColorHelper.parseColor("#2A7AF7"))
                        ?.into(tvTab1)
                    tvTab1.setTextColor(ColorHelper.parseColor("#ffffffff"))
                    tvTab2.shapeBuilder
                        ?.setShapeGradientStartColor(ColorHelper.parseColor("#F7F7F7"))
                        ?.setShapeGradientEndColor(ColorHelper.parseColor("#F7F7F7"))
                        ?.into(tvTab2)
                    tvTab2.setTextColor(ColorHelper.parseColor("#999999"))
                }
            }
        } else {
            // Tab2 selected
            when {
                ThemeUtils.isThemeA() -> {
                    tvTab1.setTextColor(ColorHelper.parseColor("#A9B7CE"))
                    tvTab2.setTextColor(ColorHelper.parseColor("#2C77EF"))
                }
                ThemeUtils.isThemeB() -> {
                    // When the second tab is selected under isThemeB, only its right corners are
                    // rounded, and the unselected first tab gets a white fill.
                    tvTab2.shapeBuilder
                        ?.setShapeGradientStartColor(ColorHelper.parseColor("#4B453A"))
                        ?.setShapeCornersTopRightRadius(4f)
                        ?.setShapeCornersBottomRightRadius(4f)
                        ?.setShapeGradientEndColor(ColorHelper.parseColor("#0F1828"))
                        ?.into(tvTab2)
                    tvTab2.setTextColor(ColorHelper.parseColor("#ffffffff"))
                    tvTab1.shapeBuilder
                        ?.setShapeGradientStartColor(ColorHelper.parseColor("#ffffff"))
                        ?.setShapeGradientEndColor(ColorHelper.parseColor("#ffffff"))
                        ?.into(tvTab1)
                    tvTab1.setTextColor(ColorHelper.parseColor("#999999"))
                }
                ThemeUtils.isThemeC() -> {
                    tvTab2.shapeBuilder
                        ?.setShapeSolidColor(ColorHelper.parseColor("#4591F7"))
                        ?.setShapeCornersRadius(12f.dp)
                        ?.into(tvTab2)
                    tvTab2.setTextColor(ColorHelper.parseColor("#ffffffff"))
                    tvTab1.shapeBuilder
                        ?.setShapeSolidColor(ColorHelper.parseColor("#F0F0F0"))
                        ?.setShapeCornersRadius(12f.dp)
                        ?.into(tvTab1)
                    tvTab1.setTextColor(ColorHelper.parseColor("#666666"))
                }
                else -> {
                    tvTab2.shapeBuilder
                        ?.setShapeGradientStartColor(ColorHelper.parseColor("#06BAFF"))
                        ?.setShapeGradientEndColor(ColorHelper.parseColor("#2A7AF7"))
                        ?.into(tvTab2)
                    tvTab2.setTextColor(ColorHelper.parseColor("#ffffffff"))
                    tvTab1.shapeBuilder
                        ?.setShapeGradientStartColor(ColorHelper.parseColor("#F7F7F7"))
                        ?.setShapeGradientEndColor(ColorHelper.parseColor("#F7F7F7"))
                        ?.into(tvTab1)
                    tvTab1.setTextColor(ColorHelper.parseColor("#999999"))
                }
            }
        }
    }

    /**
     * Sends the whole list, not just the visible prefix, together with the tapped index and
     * STAGE2; the list is first copied into an ArrayList for the start call.
     */
    private fun openVideoDetail(
        list: List<SbjOneVideoBean>,
        recyclerView: RecyclerView,
        position: Int
    ) {
        // 转换为 ArrayList 类型
        val arrayList = ArrayList(list)

        VipVideoDetailActivity.startActivity(
            context = recyclerView.context,
            sbjOneBeans = arrayList,
            position = position,
            stageEnum = StageEnum.STAGE2
        )
    }

    /**
     * The flag is flipped first, and then its new value is shown. true puts back the prefix with
     * 查看全部 and a down arrow, and false shows the full list with 收起 and an up arrow. For example,
     * with 8 videos and a limit of 4, the first tap after a bind turns true into false and shows
     * all 8, and a second tap goes back to 4.
     */
    private fun toggleFooter(
        footerBinding: CommonFootViewBinding,
        list: List<SbjOneVideoBean>,
        defaultShowSize: Int,
        listAdapter: SubjectTwoCenterListAdapter,
        v: View
    ) {
        footerExpanded = !footerExpanded

        if (footerExpanded) {
            // Collapsed state
            footerBinding.tv.text = "查看全部"
            // This is the same size check as in convert; without it, subList would throw for a
            // list shorter than the limit.
            if (list.size > defaultShowSize) {
                listAdapter.setList(list.subList(0, defaultShowSize))
            } else {
                listAdapter.setList(list)
            }
            footerBinding.tv.setRightDrawable(R.drawable.common_down_grey_icon)
        } else {
            // Expanded state
            footerBinding.tv.text = "收起"
            // The full list is shown whatever its size, so for a list at or under the limit,
            // expanding changes only the label and the arrow.
            listAdapter.setList(list)
            footerBinding.tv.setRightDrawable(R.drawable.common_up_grey_icon)
        }
    }
}
