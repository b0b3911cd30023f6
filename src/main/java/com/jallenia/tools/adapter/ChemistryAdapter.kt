/*
 * Shows chemistry formulas, with name, formula and notes on each row. It starts with no data, so
 * the caller must supply the items before anything appears.
 */
package com.jallenia.tools.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.tools.R
import com.jallenia.tools.model.FormulaPhysicsBean

class ChemistryAdapter() : BaseQuickAdapter<FormulaPhysicsBean, BaseViewHolder>(R.layout.item_chemistry_formula, null) {
    override fun convert(holder: BaseViewHolder, item: FormulaPhysicsBean) {
        holder.setText(R.id.tv_formula_name, item.name)
        holder.setText(R.id.tv_hide_formula, item.formula)
        holder.setText(R.id.tv_hide_notes, item.notes)
    }
}
