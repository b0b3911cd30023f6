/*
 * Binds each year group to a row showing the year and a nested vertical list of that year's
 * holidays, rendered by PublicVacationChildAdapter.
 */
package com.jallenia.tools.adapter

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.tools.R
import com.jallenia.tools.model.PublicVacationModel

class PublicVacationAdapter : BaseQuickAdapter<PublicVacationModel, BaseViewHolder>(R.layout.item_public_vacation) {

  /**
   * This is a getter, so every read builds a new LinearLayoutManager from the adapter context; it
   * is read only inside the null check below.
   */
  private val layoutManager get() = LinearLayoutManager(context)

  override fun convert(holder: BaseViewHolder, item: PublicVacationModel) {
    val year = holder.getView<TextView>(R.id.must_year_tv)
    val recycleView = holder.getView<RecyclerView>(R.id.must_recycle_view)
    year.text = item.year

    // Setup runs only for a fresh view; reused rows keep their manager and child adapter, and only
    // the list passed below is replaced.
    if (recycleView.layoutManager == null) {
      recycleView.isNestedScrollingEnabled = false
      recycleView.layoutManager = layoutManager
      recycleView.adapter = PublicVacationChildAdapter()
    }
    (recycleView.adapter as? PublicVacationChildAdapter)?.setList(item.list)
  }
}
