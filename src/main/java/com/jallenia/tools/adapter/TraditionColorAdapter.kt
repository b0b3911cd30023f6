/*
 * Shows traditional colours as swatches. Each item's colour string is parsed and applied to a
 * shape view, then the name and the raw string are listed beside it.
 */
package com.jallenia.tools.adapter

import android.graphics.Color
import com.allen.library.shape.ShapeTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.tools.R
import com.jallenia.tools.model.TraditionColorBean

class TraditionColorAdapter(private val colorList: List<TraditionColorBean>) :
    BaseQuickAdapter<TraditionColorBean, BaseViewHolder>(R.layout.item_tradition_color, colorList.toMutableList()) {
    override fun convert(helper: BaseViewHolder, item: TraditionColorBean) {
        val colorView = helper.getView<ShapeTextView>(R.id.color_view)
        // Color.parseColor throws IllegalArgumentException on strings it cannot parse; catching it
        // lets the row still bind with the swatch's previous fill.
        try {
            val color = Color.parseColor(item.color)
            colorView.attributeSetData.setSolidColor(color)
        } catch (e: Exception) {
            val s = "" + item.color
        }
        // Re-initialises the builder after the attribute change so the swatch is drawn from the
        // updated attribute data.
        colorView.shapeBuilder?.init(colorView, colorView.attributeSetData)
        helper.setText(R.id.tv_name, item.name)
        helper.setText(R.id.tv_color, item.color)
    }
}
