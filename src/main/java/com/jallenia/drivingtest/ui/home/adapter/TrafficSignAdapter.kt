/*
 * Binds one traffic sign category per row: its name, a count, and a horizontal strip of its sign
 * images. The strip is a nested RecyclerView that gets a new TrafficSignSimpleAdapter, filled from
 * the item's sign list, each time the row is bound.
 */
package com.jallenia.drivingtest.ui.home.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obsadex.drivingtest.databinding.ItemTrafficSignBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.repository.bean.TrafficSignBean
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import unnamed.ThemeUtils
import unnamed.color
import unnamed.dp

class TrafficSignAdapter : BaseQuickAdapter<TrafficSignBean, BaseDataBindingHolder<ItemTrafficSignBinding>>(R.layout.item_traffic_sign) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemTrafficSignBinding>,
        item: TrafficSignBean
    ) {
        val dataBinding = holder.dataBinding
        if (dataBinding != null) {
            dataBinding.nameView.text = item.name
            // sign_count is shown as-is followed by the unit 张, so 12 becomes "12张".
            dataBinding.countView.text = "${item.sign_count}张"
            item.run {
                val recyclerView = dataBinding.recyclerView
                // A new horizontal layout manager is set on every bind, so a recycled row always
                // scrolls sideways.
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context,RecyclerView.HORIZONTAL,false)
                // Decorations stay on a recycled RecyclerView, so spacing is added only when none
                // exists; otherwise each rebind would widen the gaps. The transparent divider only
                // acts as a gap: 20dp for style D, 10dp for C or A, 25dp for B, and none for other
                // styles.
                if (recyclerView.itemDecorationCount <= 0){
                    if (ThemeUtils.isStyleD()){
                        recyclerView.addItemDecoration(VerticalDividerItemDecoration.Builder(recyclerView.context)
                            .size(20.dp)
                            .color("#00000000".color())
                            .build())
                    }else if (ThemeUtils.isStyleC() || ThemeUtils.isStyleA()){
                        recyclerView.addItemDecoration(VerticalDividerItemDecoration.Builder(recyclerView.context)
                            .size(10.dp)
                            .color("#00000000".color())
                            .build())
                    }else if (ThemeUtils.isStyleB()){
                        recyclerView.addItemDecoration(VerticalDividerItemDecoration.Builder(recyclerView.context)
                            .size(25.dp)
                            .color("#00000000".color())
                            .build())
                    }

                }
                val newList = ArrayList<TrafficSignSimpleBean>()
                // Only each sign's banner is kept. A null sign list leaves newList empty, which
                // gives an empty strip.
                sign?.forEach {
                    newList.add(TrafficSignSimpleBean(imgUrl = it.banner))
                }

                TrafficSignSimpleAdapter().run {
                    setList(newList)
                    recyclerView.adapter = this
                }
            }
        }
    }

}
