/*
 * Binds each troubleshooting list entry to its row: the item's drawable resource goes into the
 * icon view, its title into the text view, and a marker view appears only for items flagged as
 * hot.
 */
package com.jallenia.tools.wifi.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.tools.R
import unnamed.RemoveObstaclesItem

/**
 * 排除障碍列表Adapter
 */
class RemoveObstaclesAdapter(
    layoutResId: Int,
    data: ArrayList<RemoveObstaclesItem>
) : BaseQuickAdapter<RemoveObstaclesItem, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: RemoveObstaclesItem) {
        val mustIconIv = holder.getViewOrNull<ImageView>(R.id.must_icon_iv)
        val mustTitleTv = holder.getViewOrNull<TextView>(R.id.must_title_tv)
        val mustHotAny = holder.getViewOrNull<View>(R.id.must_hot_any)
        mustIconIv?.setImageResource(item.icon)
        mustTitleTv?.setText(item.title)
        // The else branch is needed because a recycled row may still be VISIBLE from an earlier
        // hot item; GONE also frees the marker's space.
        if (item.isHot) {
            mustHotAny?.visibility = View.VISIBLE
        } else {
            mustHotAny?.visibility = View.GONE
        }
    }
}
