/*
 * Binds one row of a multi-type home list, made of two tabs, a grid of SbjOneVideoBean items and a
 * footer that expands or shrinks the grid. convert reads the row's data list and builds a fresh
 * SubjectTwoCenterListAdapter on a grid whose spans depend on the theme. It shows a prefix of the
 * list and opens VipVideoDetailActivity with the whole list on item click. A tab click flips
 * tab1Selected, restyles both tabs through updateTabStyles and reports to the TabClickListener,
 * while the footer flips collapsed. Both flags live on the provider rather than the holder, so
 * every row it binds shares them.
 */
package com.jallenia.drivingtest.ui.home.provider

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.allen.library.shape.ShapeTextView
import com.obsadex.drivingtest.databinding.CommonFootViewBinding
import com.obsadex.drivingtest.databinding.ItemSubjectThreeCenterBinding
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
import com.core.util.DensityUtils
import unnamed.DrawableHelper
import unnamed.ThemeUtils

/**
 * The listener only hears which tab was chosen, and this provider does not change the grid's list
 * on a tab click.
 */
class SubjectThreeCenterProvider(private val tabClickLintener: SubjectTwoCenterProvider.TabClickListener) :
    BaseItemProvider<HomeSubjectAdapterTypeModel>() {

    /**
     * Holds the view binding so convert can reach views by field. convert returns early for any
     * other holder type, so onCreateViewHolder must keep creating this one.
     */
    inner class ViewHolder(val binding: ItemSubjectThreeCenterBinding) :
        BaseViewHolder(binding.root)

    /**
     * True means the first tab is the chosen one, and it starts that way for every row.
     */
    private var tab1Selected = true
    /**
     * True means the grid shows only the first few items. The footer toggles it and
     * updateTabStyles resets it.
     */
    private var collapsed = true

    /**
     * Gives the chosen tab the highlight style and the other the muted one. Under theme C only the
     * text colours change. Theme A uses gradients with rounded outer corners, theme B uses solid
     * fills with 12dp corners, and any other theme uses gradients with no corner change.
     */
    private fun updateTabStyles(tab1: ShapeTextView, tab2: ShapeTextView) {
        // Resetting here makes the footer's next click after a tab switch treat the grid as
        // collapsed and expand it.
        collapsed = true
        if (tab1Selected) {
            if(ThemeUtils.isThemeC()){
                tab1.setTextColor(ColorHelper.color("#2C77EF"))
                tab2.setTextColor(ColorHelper.color("#A9B7CE"))
            }else{
                if(ThemeUtils.isThemeA()){
                    // Only the chosen tab gets radii, on its left corners because it sits first.
                    // 4f is passed as is, not converted from dp.
                    tab1.shapeBuilder
                        ?.setShapeGradientStartColor(ColorHelper.color("#4B453A"))
                        ?.setShapeGradientEndColor(ColorHelper.color("#0F1828"))
                        ?.setShapeCornersTopLeftRadius(4f)
                        ?.setShapeCornersBottomLeftRadius(4f)
                        ?.into(tab1)
                    tab1.setTextColor(ColorHelper.color("#ffffffff"))

                    tab2.shapeBuilder
                        ?.setShapeGradientStartColor(ColorHelper.color("#F7F7F7"))
                        ?.setShapeGradientEndColor(ColorHelper.color("#F7F7F7"))
                        ?.into(tab2)
                    tab2.setTextColor(ColorHelper.color("#999999"))
                }else if(ThemeUtils.isThemeB()){
                    tab1.shapeBuilder
                        ?.setShapeSolidColor(ColorHelper.color("#4591F7"))
                        ?.setShapeCornersRadius(DensityUtils.dp(12f))
                        ?.into(tab1)
                    tab1.setTextColor(ColorHelper.color("#ffffffff"))

                    tab2.shapeBuilder
                        ?.setShapeSolidColor(ColorHelper.color("#F0F0F0"))
                        ?.setShapeCornersRadius(DensityUtils.dp(12f))
                        ?.into(tab2)
                    tab2.setTextColor(ColorHelper.color("#666666"))
                }else{
                    tab1.shapeBuilder
                        ?.setShapeGradientStartColor(ColorHelper.color("#06BAFF"))
                        ?.setShapeGradientEndColor(ColorHelper.color("#2A7AF7"))
                        ?.into(tab1)
                    tab1.setTextColor(ColorHelper.color("#ffffffff"))

                    tab2.shapeBuilder
                        ?.setShapeGradientStartColor(ColorHelper.color("#F7F7F7"))
                        ?.setShapeGradientEndColor(ColorHelper.color("#F7F7F7"))
                        ?.into(tab2)
                    tab2.setTextColor(ColorHelper.color("#999999"))
                }
            }
        } else {
            // This mirrors the branch above with the roles swapped, so theme A rounds tab2's
            // right-hand corners.
            if(ThemeUtils.isThemeA()){
                tab2.shapeBuilder
                    ?.setShapeGradientStartColor(ColorHelper.color("#4B453A"))
                    ?.setShapeCornersTopRightRadius(4f)
                    ?.setShapeCornersBottomRightRadius(4f)
                    ?.setShapeGradientEndColor(ColorHelper.color("#0F1828"))
                    ?.into(tab2)
                tab2.setTextColor(ColorHelper.color("#ffffffff"))

                tab1.shapeBuilder
                    ?.setShapeGradientStartColor(ColorHelper.color("#ffffff"))
                    ?.setShapeGradientEndColor(ColorHelper.color("#ffffff"))
                    ?.into(tab1)
                tab1.setTextColor(ColorHelper.color("#999999"))
            }else if(ThemeUtils.isThemeC()){
                tab1.setTextColor(ColorHelper.color("#A9B7CE"))
                tab2.setTextColor(ColorHelper.color("#2C77EF"))
            }else{
                if(ThemeUtils.isThemeB()){
                    tab2.shapeBuilder
                        ?.setShapeSolidColor(ColorHelper.color("#4591F7"))
                        ?.setShapeCornersRadius(DensityUtils.dp(12f))
                        ?.into(tab2)
                    tab2.setTextColor(ColorHelper.color("#ffffffff"))

                    tab1.shapeBuilder
                        ?.setShapeSolidColor(ColorHelper.color("#F0F0F0"))
                        ?.setShapeCornersRadius(DensityUtils.dp(12f))
                        ?.into(tab1)
                    tab1.setTextColor(ColorHelper.color("#666666"))
                }else{
                    tab2.shapeBuilder
                        ?.setShapeGradientStartColor(ColorHelper.color("#06BAFF"))
                        ?.setShapeGradientEndColor(ColorHelper.color("#2A7AF7"))
                        ?.into(tab2)
                    tab2.setTextColor(ColorHelper.color("#ffffffff"))

                    tab1.shapeBuilder
                        ?.setShapeGradientStartColor(ColorHelper.color("#F7F7F7"))
                        ?.setShapeGradientEndColor(ColorHelper.color("#F7F7F7"))
                        ?.into(tab1)
                    tab1.setTextColor(ColorHelper.color("#999999"))
                }
            }
        }

    }

    override val layoutId: Int
        get() = R.layout.item_subject_three_center
    /**
     * This value must match the type the multi-type adapter reports for this row, or the row is
     * bound by a different provider.
     */
    override val itemViewType: Int
        get() = 5

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        val binding = ItemSubjectThreeCenterBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun convert(
        helper: BaseViewHolder,
        item: HomeSubjectAdapterTypeModel
    ) {
        val holder = helper as? ViewHolder ?: return
        val binding = holder.binding ?: return
        // If data is not a list, nothing is bound and the row keeps whatever views it already had.
        val list = item.data as? List<SbjOneVideoBean> ?: return

        // Listeners are set again on every bind, so each one captures the current binding.
        binding.tvTab1.setOnClickListener {
            tab1Selected = true
            updateTabStyles(binding.tvTab1, binding.tvTab2)
            tabClickLintener.onFirstTabSelected()
        }

        binding.tvTab2.setOnClickListener {
            tab1Selected = false
            updateTabStyles(binding.tvTab1, binding.tvTab2)
            tabClickLintener.onSecondTabSelected()
        }
        val recycleView = binding.recycleView
        // Theme C splits the row into 6 spans so its span sizes below can mix 2-wide and 3-wide
        // rows, and every other theme uses 2.
        val spanCount = if(ThemeUtils.isThemeC()){
            6
        }else{
            2
        }
        recycleView.layoutManager = GridLayoutManager(recycleView.context, spanCount).apply {
            if(ThemeUtils.isThemeA()){
                // With 2 spans, position 0 takes both spans and the rest take one each. Five items
                // then lay out as 1, 2 and 2 across three rows.
                spanSizeLookup =object :GridLayoutManager.SpanSizeLookup(){
                    override fun getSpanSize(position: Int): Int {
                        return if (position < 1) 2 else 1
                    }
                }
            }else if(ThemeUtils.isThemeC()){
                // With 6 spans, positions 0 and 1 take 3 each, filling one row, and later items
                // take 2 each. Five items lay out as 2 then 3.
                spanSizeLookup =object :GridLayoutManager.SpanSizeLookup(){
                    override fun getSpanSize(position: Int): Int {
                        return if (position < 2) 3 else 2
                    }
                }
            }else{
                // A recycled RecyclerView keeps its decorations across binds, so this check stops
                // another 10dp divider being stacked on each rebind.
                if(recycleView.itemDecorationCount==0) {
                    recycleView.addItemDecoration(
                        GridDividerItemDecoration(
                            spanCount, DensityUtils.dp(10), DensityUtils.dp(
                                10
                            )
                        )
                    )
                }
            }

        }
        // A new adapter is created on every bind, so any earlier footer or expanded state of the
        // grid is dropped.
        val adapter = SubjectTwoCenterListAdapter()
        recycleView.adapter = adapter
        // The grid always shows a prefix of list, so pos is also the index into the full copy
        // passed to the detail screen.
        adapter.setOnItemClickListener { _, _, pos ->
            VipVideoDetailActivity.startActivity(
                recycleView.context,
                ArrayList(list),
                pos,
                StageEnum.STAGE3
            )
        }

        // 显示前4或5个子项
        val size = if(ThemeUtils.isThemeC()||ThemeUtils.isThemeA()){5}else{4}
        // With 7 items and a limit of 5, the first 5 are shown. With 3 items, all 3 are shown.
        if (list.size > size) {
            adapter.setList(list.subList(0, size))
        } else adapter.setList(list)

        // The footer is inflated with no parent on each bind and added to the new adapter, so only
        // one footer exists per adapter.
        val footBinding = CommonFootViewBinding.inflate(LayoutInflater.from(recycleView.context), null, false)
        adapter.addFooterView(footBinding.root)

        footBinding.layoutFooter.setOnClickListener {
            // Because collapsed starts true, the first click on the footer expands the grid to the
            // full list.
            collapsed = !collapsed
            if (collapsed) {
                footBinding.tv.text = "查看全部"
                // This uses the same prefix rule as the first fill, so shrinking the grid restores
                // the starting view.
                if (list.size > size) {
                    adapter.setList(list.subList(0, size))
                } else {
                    adapter.setList(list)
                }
                DrawableHelper.setDrawable(footBinding.tv, R.drawable.common_down_grey_icon)
            } else {
                footBinding.tv.text = "收起"
                adapter.setList(list)
                DrawableHelper.setDrawable(footBinding.tv, R.drawable.common_up_grey_icon)
            }
        }
    }
}
