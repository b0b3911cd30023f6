/*
 * Binds speed-test entries, each with an icon, a name and speed text, into a row layout the caller
 * chooses, using a mutable copy of the given list.
 */
package com.jallenia.tools.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.tools.R
import com.jallenia.tools.model.TestSpeedModel

class TestSpeedAdapter(data: List<TestSpeedModel>, layout: Int) :
    BaseQuickAdapter<TestSpeedModel, BaseViewHolder>(layout, data.toMutableList()) {

    override fun convert(helper: BaseViewHolder, item: TestSpeedModel) {
        // getViewOrNull lets a layout leave out any of the three views; a missing one is skipped,
        // so one adapter can serve several layouts.
        helper.getViewOrNull<ImageView>(
            R.id.must_icon_iv
        )?.setImageResource(item.icon)
        helper.getViewOrNull<TextView>(R.id.must_name_tv)?.text = item.name
        helper.getViewOrNull<TextView>(R.id.must_speed_tv)?.text = item.speed
    }
}
