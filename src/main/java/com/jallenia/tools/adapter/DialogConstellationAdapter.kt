/*
 * Shows a selectable list of constellations, with each row showing its date and an icon looked up
 * by name. Tapping a row stores its position and redraws every row, so only the tapped row's
 * stroke view is marked selected. getSelectedItem then returns that entry, or null before any tap.
 */
package com.jallenia.tools.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.tools.R
import com.jallenia.tools.model.StarInfo
import com.jallenia.tools.util.ViewClickUtil
import unnamed.ConstellationIcons

class DialogConstellationAdapter
    (private val stars: ArrayList<StarInfo>) :
    BaseQuickAdapter<StarInfo, BaseViewHolder>(R.layout.item_dialog_constellation, null) {

    // -1 means nothing has been tapped yet. Any other value is an index into data.
    private var selectedPosition = -1 //选中的item


    fun getSelectedItem(): StarInfo?{
        // Reads from the adapter's data, not from the stars list given to the constructor.
        return if(selectedPosition == -1) {
            null
        }else {
            data[selectedPosition]
        }
    }
    fun isDataEmpty():Boolean{
        return data.isEmpty()
    }
    //更新数据源
    fun updateData(list:ArrayList<StarInfo>){
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }
    override fun onBindViewHolder(holder: BaseViewHolder, @SuppressLint("RecyclerView") position: Int) {
        super.onBindViewHolder(holder,position)
        val startInfo = data[position]

        holder.setText(R.id.must_date_tv,startInfo.date)

        //设置图标
        val icoIv = holder.getView<ImageView>(R.id.must_constellation_icon_iv)
        // If the name has no entry in the map, the image is not set, and a recycled row keeps its
        // old icon.
        val drawResId = ConstellationIcons.getIconMap().get(startInfo.name)
        if(drawResId != null)
            icoIv.setImageResource(drawResId)
        val targeView = holder.getView<View>(R.id.must_stroke_any)
        // Every rebind resets the selected state, so the full refresh after a tap clears the
        // highlight on the row that was selected before.
        if(position == selectedPosition) targeView.isSelected = true
        else targeView.isSelected = false
        //点击事件
        ViewClickUtil.click(holder.itemView, action = {
            selectedPosition = position
            notifyDataSetChanged()
        })
    }
    // Empty, because binding is done in onBindViewHolder.
    override fun convert(holder: BaseViewHolder, item: StarInfo) {

    }
}
