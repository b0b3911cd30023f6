/*
 * Shows physics formulas, with name, formula and notes on each row. It starts with no data, so the
 * caller must supply the items before anything appears.
 */
package com.jallenia.tools.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.tools.R
import com.jallenia.tools.model.FormulaPhysicsBean

class FormulaAdapter() : BaseQuickAdapter<FormulaPhysicsBean, BaseViewHolder>(R.layout.item_physics_formula, null) {
    override fun convert(holder: BaseViewHolder, item: FormulaPhysicsBean) {
        holder.setText(R.id.must_formula_name_tv, item.name)
        holder.setText(R.id.must_hide_formula_tv, item.formula)
        holder.setText(R.id.must_hide_notes_tv, item.notes)
    }
}
