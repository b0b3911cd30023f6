/*
 * Shows one row per currency, with an icon resource and a label made of the name and sName.
 */
package com.jallenia.tools.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.tools.R
import com.jallenia.tools.model.MoneyModel

class CurrencyAdapter(data: MutableList<MoneyModel>) :
    BaseQuickAdapter<MoneyModel, BaseViewHolder>(R.layout.item_data_currency, data) {
    override fun convert(holder: BaseViewHolder, item: MoneyModel) {
        holder.setImageResource(R.id.item_currency_iv,item.icon)
        // For example, a name of "A" and an sName of "B" give the label "A B".
        val sb = StringBuilder()
        sb.append(item.name)
        sb.append(" ")
        sb.append(item.sName)
        holder.setText(R.id.item_currency_tv, sb)
    }

}
