/*
 * Binds a row in a multi-type list that holds SkillVideoBean items as a nested grid, with three
 * columns on tablets and two elsewhere. Each bind installs a fresh SubjectOneListAdapter filled
 * with the row's data. A click on any cell turns the whole list into VideoBean entries and opens
 * VideoListActivity, passing along the clicked position.
 */
package com.jallenia.drivingtest.ui.home.provider

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obsadex.drivingtest.databinding.ItemSubjectFourListBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.repository.bean.HomeSubjectAdapterTypeModel
import com.jallenia.drivingtest.repository.bean.SkillVideoBean
import com.jallenia.drivingtest.repository.bean.VideoBean
import com.jallenia.drivingtest.ui.callvideo.VideoListActivity
import com.jallenia.drivingtest.ui.home.adapter.SubjectOneListAdapter
import com.jallenia.drivingtest.view.decoration.GridDividerItemDecoration
import com.core.util.DensityUtils
import unnamed.ThemeUtils

class SubjectFourListProvider : BaseItemProvider<HomeSubjectAdapterTypeModel>() {
    // item view type
    override val itemViewType: Int
        get() = 1

    // layout id
    override val layoutId: Int
        get() = R.layout.item_subject_four_list

    /**
     * Keeps the view binding so that convert can reach the nested RecyclerView directly.
     */
    inner class ViewHolder(val binding: ItemSubjectFourListBinding) : BaseViewHolder(binding.root)

    // creates the view holder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        /**
         * The view is inflated without attaching it to parent, because the RecyclerView attaches
         * the row itself.
         */
        return ViewHolder(
            ItemSubjectFourListBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )
        )
    }

    // binds the item
    override fun convert(helper: BaseViewHolder, item: HomeSubjectAdapterTypeModel) {
        val vh = helper as? ViewHolder ?: return
        val binding = vh.binding ?: return
        // A row whose data is not a List returns here, leaving its nested grid as it was last
        // bound.
        val items = item.data as? List<SkillVideoBean> ?: return

        binding.recycleView.run {
            // The same tablet check picks the second spacing below: 14dp on tablets and 10dp
            // otherwise.
            val columns = if (ThemeUtils.isTablet()) 3 else 2

            layoutManager = GridLayoutManager(context, columns)
            // Recycled rows keep their decorations, so adding one only when there is none stops
            // the gaps from growing on each rebind.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    GridDividerItemDecoration(
                        columns, DensityUtils.dp(10),
                        DensityUtils.dp(if (ThemeUtils.isTablet()) 14 else 10)
                    )
                )
            }

            val mAdapter = SubjectOneListAdapter()
            adapter = mAdapter

            // The listener captures this bind's items, so a click opens the list that the row
            // currently shows.
            mAdapter.setOnItemClickListener { adapter, view, pos ->
                openVideoList(
                    items,
                    this,
                    adapter,
                    view,
                    pos
                )
            }

            mAdapter.setList(items)
        }
    }

    private fun openVideoList(
        data: List<SkillVideoBean>,
        recyclerView: RecyclerView,
        mAdapter: BaseQuickAdapter<*, *>,
        view: View,
        pos: Int
    ) {
        val videoList = ArrayList<VideoBean>()
        // Builds one VideoBean per item in the same order, so pos from the grid indexes the same
        // video in videoList.
        data.forEachIndexed { index: Int, skillVideoBean: SkillVideoBean ->
            videoList.add(
                VideoBean(
                    id = data[index].id.toString(),
                    title = data[index].url.toString(),
                    coverImgUrl = "",
                    videoUrl = data[index].url.toString(),
                    "",
                    "",
                    ""
                )
            )
        }

        VideoListActivity.startActivity(recyclerView.context, videoList, pos)
    }

}
