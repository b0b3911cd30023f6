/*
 * Binds each solar term and its date, and marks the selected one by changing the solid fill color
 * of its shape layout.
 */
package com.jallenia.tools.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.allen.library.shape.ShapeLinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.tools.R
import com.jallenia.tools.model.SolarTermModel

class SolarTermAdapter : BaseQuickAdapter<SolarTermModel, BaseViewHolder>(R.layout.item_solar_term) {

  /**
   * Resolved lazily on first use, so the adapter's context is read while binding rather than at
   * construction.
   */
  private val selectBgColor by lazy {
    ContextCompat.getColor(context, R.color.color_solar_term_select_bg)
  }

  private val normalBgColor by lazy {
    ContextCompat.getColor(context, R.color.color_solar_term_normal_bg)
  }

  override fun convert(holder: BaseViewHolder, item: SolarTermModel) {
    val solarTerm = holder.getView<TextView>(R.id.must_solar_term_tv)
    val date = holder.getView<TextView>(R.id.must_date_tv)
    val contentLayout = holder.getView<ShapeLinearLayout>(R.id.must_content_ll)
    solarTerm.text = item.solarTerm
    date.text = item.date
    // The color is set on every bind so a recycled row never keeps the highlight of an earlier
    // item; a null shapeBuilder skips the update.
    contentLayout.shapeBuilder?.setShapeSolidColor(if (item.isSelect) selectBgColor else normalBgColor)?.into(contentLayout)
  }
}
