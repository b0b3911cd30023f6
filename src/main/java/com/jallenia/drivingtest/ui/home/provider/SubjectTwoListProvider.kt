/*
 * Binds a home-screen row that shows the item's video list in a two-column grid with 10dp spacing.
 * onCreateViewHolder wraps the view binding in ViewHolder, and convert casts the item's data to a
 * list, builds a fresh adapter holding every video and sends item taps to onItemClick.
 */
package com.jallenia.drivingtest.ui.home.provider

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.obsadex.drivingtest.databinding.ItemSubjectTwoListBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.repository.bean.HomeSubjectAdapterTypeModel
import com.jallenia.drivingtest.repository.bean.SbjOneVideoBean
import com.jallenia.drivingtest.ui.home.adapter.SubjectTwoListAdapter
import com.jallenia.drivingtest.view.decoration.GridDividerItemDecoration
import unnamed.dp

class SubjectTwoListProvider : BaseItemProvider<HomeSubjectAdapterTypeModel>() {

    inner class ViewHolder(val binding: ItemSubjectTwoListBinding) : BaseViewHolder(binding.root)

    /**
     * Type key 4: the multi-provider adapter sends items of this type to this provider.
     */
    override val itemViewType: Int get() = 4

    override val layoutId: Int get() = R.layout.item_subject_two_list

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val itemBinding: ItemSubjectTwoListBinding =
            ItemSubjectTwoListBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun convert(helper: BaseViewHolder, item: HomeSubjectAdapterTypeModel) {
        // Returns without binding if the holder is not this provider's ViewHolder or the data is
        // not a List; only the List type itself is checked at runtime.
        val itemBinding = (helper as? ViewHolder)?.binding ?: return
        val list = item.data as? List<SbjOneVideoBean> ?: return
        
        // 配置RecyclerView
        itemBinding.recycleView.apply {
            layoutManager = GridLayoutManager(context, 2)
            // Stops a recycled RecyclerView from gaining one more divider every time convert runs.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    GridDividerItemDecoration(
                        2,
                        10.dp,
                        10.dp
                    )
                )
            }
            // A new adapter is made on each bind and gets the whole list, with no shortening and
            // no footer.
            adapter = SubjectTwoListAdapter().apply {
                setOnItemClickListener { adapter, view, position ->
                    onItemClick(adapter, view, position)
                }
                setList(list)
            }
        }
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

    }
}
