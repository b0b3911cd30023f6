/*
 * Binds a list of groups, each drawn as a title over a two-column grid of its types, and keeps one
 * type selected across all groups. A click in a nested grid marks that type, reports it to the
 * listener, rewrites every type's selector flag, and then rebinds the whole outer list so each
 * grid redraws from those flags.
 */
package com.jallenia.drivingtest.ui.home.popup.adapter

import androidx.recyclerview.widget.GridLayoutManager
import com.obsadex.drivingtest.databinding.ItemDriversLicenseBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.repository.bean.DriversInfo
import com.jallenia.drivingtest.repository.bean.DriversTypeBean
import com.jallenia.drivingtest.view.decoration.GridDividerItemDecoration
import com.core.util.DensityUtils

class DriversAdapter : BaseQuickAdapter<DriversInfo, BaseDataBindingHolder<ItemDriversLicenseBinding>>(R.layout.item_drivers_license) {

    private var listener: OnTypeSelectListener? = null

    override fun convert(holder: BaseDataBindingHolder<ItemDriversLicenseBinding>, item: DriversInfo) {
        val binding = holder.dataBinding ?: return

        binding.carTypeText.text = item.name
        binding.driversTypeList.run {
            layoutManager = GridLayoutManager(context, 2)
            // Recycled rows keep their decorations, so this guard stops the spacing from stacking
            // up on each bind.
            if (itemDecorationCount == 0) {
                addItemDecoration(GridDividerItemDecoration(2, DensityUtils.dp(10), DensityUtils.dp(10)))
            }
            // Each bind makes a new type adapter whose selectedId is 0, so after the rebind the
            // highlight comes from the selector flags.
            val typeAdapter = DriversTypeAdapter()
            typeAdapter.setList(item.array)
            adapter = typeAdapter

            typeAdapter.setOnItemClickListener { _, _, position ->
                val selectId = item.array[position].id
                typeAdapter.setSelectedId(item.array[position].id)

                listener?.onTypeSelect(item.array[position])

                // Matching is by id across all groups, so types that share an id in two groups are
                // both marked selected.
                data.forEach {
                    it.array.forEach { typeItem ->
                        // 全部取消选中，当前选中项选中
                        typeItem.selector = typeItem.id == selectId
                    }
                }
                this@DriversAdapter.notifyDataSetChanged()
            }
        }
    }

    interface OnTypeSelectListener {
        fun onTypeSelect(bean: DriversTypeBean)
    }

    fun setOnTypeSelectListener(actionListener: OnTypeSelectListener) {
        listener = actionListener
    }
}
