/*
 * Shows each characteristic's title and content in its own row, using the list passed to the
 * constructor as the adapter data.
 */
package com.jallenia.tools.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.tools.R
import com.jallenia.tools.model.Characteristic

class CharacterTestResultAdapter
    (private val characteristics: ArrayList<Characteristic>) :
    BaseQuickAdapter<Characteristic, BaseViewHolder>(
        R.layout.item_character_des,
        characteristics
    ){
    override fun convert(holder: BaseViewHolder, item: Characteristic) {
        holder.setText(R.id.tv_subtitle,item.title)
        holder.setText(R.id.tv_content,item.content)

    }
}
