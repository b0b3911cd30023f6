/*
 * Binds each AgreementModel to an item_agreement row: Glide loads the icon into ivIcon and
 * tvContent shows the text. A holder without a data binding is left unbound.
 */
package com.jallenia.drivingtest.ui.main

import com.obsadex.drivingtest.databinding.ItemAgreementBinding
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.drivingtest.R

class AgreementAdapter : BaseQuickAdapter<AgreementModel, BaseDataBindingHolder<ItemAgreementBinding>>(R.layout.item_agreement){
    override fun convert(holder: BaseDataBindingHolder<ItemAgreementBinding>, item: AgreementModel) {
        holder.dataBinding?.apply {
            Glide.with(ivIcon).load(item.icon).into(ivIcon)
            tvContent.text = item.content
        }
    }
}
