/*
 * Binds each formula group to a row that shows its name and notes, plus a nested two-column grid
 * listing that group's formula strings through a MathsSonAdapter.
 */
package com.jallenia.tools.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.tools.R
import com.jallenia.tools.model.FormulaMathsBean

class MathsAdapter : BaseQuickAdapter<FormulaMathsBean, BaseViewHolder>(R.layout.item_maths_formula) {

  override fun convert(holder: BaseViewHolder, item: FormulaMathsBean) {
    holder.setText(R.id.must_formula_name_tv, item.name)
    holder.setText(R.id.must_hide_notes_tv, item.notes)

    val recycleView = holder.getView<RecyclerView>(R.id.must_maths_son_rv)

    // A recycled row already has its grid set up, so the manager and child adapter are created
    // only once per view, with nested scrolling turned off for the inner grid.
    if (recycleView.layoutManager == null) {
      recycleView.isNestedScrollingEnabled = false
      recycleView.layoutManager = GridLayoutManager(recycleView.context, 2)
      recycleView.adapter = MathsSonAdapter()
    }
    (recycleView.adapter as? MathsSonAdapter)?.setList(item.formulaList)
  }
}
