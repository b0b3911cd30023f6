/*
 * Fills each item_found_router row from a FoundRouterSpModel, showing a 1-based rank, image, name,
 * point text and star rating, with a blue rank badge for the top three positions.
 */
package com.jallenia.tools.adapter

import android.graphics.Color
import android.widget.RatingBar
import com.allen.library.shape.ShapeTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.tools.R

class FoundRouterAdapter : BaseQuickAdapter<FoundRouterSpModel, BaseViewHolder>(R.layout.item_found_router) {


    override fun convert(holder: BaseViewHolder, item: FoundRouterSpModel) {


        // The rank is layoutPosition plus one, so position 0 shows "1".
        holder.setText(R.id.must_tv1, (holder.layoutPosition + 1).toString())
            .setImageResource(R.id.must_iv1, item.img)
            .setText(R.id.must_name_tv, item.name)
            .setText(R.id.must_point_tv, item.point)
        // The first three ranks get a highlighted badge colour
        if (holder.layoutPosition <= 2) {
            val tv1 = holder.itemView.findViewById<ShapeTextView>(R.id.must_tv1)
            tv1.shapeBuilder?.setShapeSolidColor(Color.parseColor("#1B74FF"))?.into(tv1)
        } else {
            // Recycled holders may still carry the blue fill from an earlier top-three binding, so
            // lower rows reset it to transparent.
            val tv1 = holder.itemView.findViewById<ShapeTextView>(R.id.must_tv1)
            tv1.shapeBuilder?.setShapeSolidColor(Color.TRANSPARENT)?.into(tv1)
        }
        // The rating is set on every bind so a reused row never keeps an older value.
        val rb = holder.itemView.findViewById<RatingBar>(R.id.must_rb)
        rb.rating = item.start
    }
}
