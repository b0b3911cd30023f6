/*
 * Shows a list of latency results, each row with an icon, a name, the latency in milliseconds and
 * a badge whose label, text color and outline color depend on the latency band. The caller passes
 * six colors and six labels, which are copied into fields during construction. convert then reads
 * those fields for every row it binds. The bands are closed ranges checked from top to bottom, so
 * each whole latency value lands in exactly one branch.
 */
package com.jallenia.tools.wifi.ui.adapter

import android.widget.ImageView
import android.widget.TextView

import com.allen.library.shape.ShapeTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.ad.rewardvideo.toColor
import com.jallenia.tools.R
import unnamed.SpeedTestItem

/**
 * 延时Adapter
 */
class RemoveObstaclesTestSpeedAdapter(
    layoutResId: Int,
    data: ArrayList<SpeedTestItem>,
    // 优秀-颜色 <= 30
    newExcellentColor: Int,
    // 很快颜色 31-50
    newGoodColor: Int,
    // 正常颜色 51-100
    newNormalColor: Int,
    // 较慢颜色 101-200
    newSlowColor: Int,
    // 很差颜色 201-500
    newPoorColor: Int,
    // 极差 > 500
    newTerribleColor: Int,
    // 优秀
    newExcellentDesc: String,
    // 很快
    newGoodDesc: String,
    // 正常
    newNormalDesc: String,
    // 较慢
    newSlowDesc: String,
    // 很差
    newPoorDesc: String,
    // 极差
    newTerribleDesc: String,
) : BaseQuickAdapter<SpeedTestItem, BaseViewHolder>(layoutResId, data) {

    // 优秀-颜色 <= 30
    private var excellentColor = "#3BD021".toColor()

    // 很快颜色 31-50
    private var goodColor = "#21CC62".toColor()

    // 正常颜色 51-100
    private var normalColor = "#3085FF".toColor()

    // 较慢颜色 101-200
    private var slowColor = "#FF501E".toColor()

    // 很差颜色 201-500
    private var poorColor = "#E40D0D".toColor()

    // 极差 > 500
    private var terribleColor = "#880E0E".toColor()

    // 优秀
    private var excellentDesc = "极好"

    // 很快
    private var goodDesc = "很快"

    // 正常
    private var normalDesc = "正常"

    // 较慢
    private var slowDesc = "较慢"

    // 很差
    private var poorDesc = "很差"

    // 极差
    private var terribleDesc = "极差"

    /**
     * Field initializers run first, then this block replaces each one with the matching
     * constructor argument, so the colors and labels shown always come from the caller.
     */
    init {
        excellentColor = newExcellentColor
        goodColor = newGoodColor
        normalColor = newNormalColor
        slowColor = newSlowColor
        poorColor = newPoorColor
        terribleColor = newTerribleColor
        excellentDesc = newExcellentDesc
        goodDesc = newGoodDesc
        normalDesc = newNormalDesc
        slowDesc = newSlowDesc
        poorDesc = newPoorDesc
        terribleDesc = newTerribleDesc
    }


    /**
     * Views are looked up with getViewOrNull, so a row layout that lacks any of these ids still
     * binds without error and just skips that view.
     */
    override fun convert(holder: BaseViewHolder, item: SpeedTestItem) {
        val mustIconIv = holder.getViewOrNull<ImageView>(R.id.must_icon_iv)
        val mustTitleTv = holder.getViewOrNull<TextView>(R.id.must_title_tv)
        val mustSpeedTv = holder.getViewOrNull<TextView>(R.id.must_speed_tv)
        val tvSpeedDescStv = holder.getViewOrNull<ShapeTextView>(R.id.tv_speed_desc_stv)
        mustIconIv?.setImageResource(item.icon)
        mustTitleTv?.setText(item.name)
        mustSpeedTv?.text = "${item.latency}ms"
        // Example: latency 75 falls in 51..100 and gets the normal color and label, 500 still
        // counts as poor, and 501 goes to the else branch.
        when (item.latency) {
            in Long.MIN_VALUE..30L -> {
                tvSpeedDescStv?.setTextColor(excellentColor)
                // The stroke color is set on the view's shape builder and then applied with
                // into(view); without that call only the text color would change. If the view has
                // no builder, only the text color and the label are updated.
                tvSpeedDescStv?.let { view -> view.shapeBuilder?.let { builder -> builder.setShapeStrokeColor(excellentColor); builder.into(view) } }
                tvSpeedDescStv?.setText(excellentDesc)
            }

            in 31..50L -> {
                tvSpeedDescStv?.setTextColor(goodColor)
                tvSpeedDescStv?.let { view -> view.shapeBuilder?.let { builder -> builder.setShapeStrokeColor(goodColor); builder.into(view) } }
                tvSpeedDescStv?.setText(goodDesc)
            }

            in 51..100L -> {
                tvSpeedDescStv?.setTextColor(normalColor)
                tvSpeedDescStv?.let { view -> view.shapeBuilder?.let { builder -> builder.setShapeStrokeColor(normalColor); builder.into(view) } }
                tvSpeedDescStv?.setText(normalDesc)
            }

            in 101..200L -> {
                tvSpeedDescStv?.setTextColor(slowColor)
                tvSpeedDescStv?.let { view -> view.shapeBuilder?.let { builder -> builder.setShapeStrokeColor(slowColor); builder.into(view) } }
                tvSpeedDescStv?.setText(slowDesc)
            }

            in 201..500L -> {
                tvSpeedDescStv?.setTextColor(poorColor)
                tvSpeedDescStv?.let { view -> view.shapeBuilder?.let { builder -> builder.setShapeStrokeColor(poorColor); builder.into(view) } }
                tvSpeedDescStv?.setText(poorDesc)
            }

            else -> {
                tvSpeedDescStv?.setTextColor(terribleColor)
                tvSpeedDescStv?.let { view -> view.shapeBuilder?.let { builder -> builder.setShapeStrokeColor(terribleColor); builder.into(view) } }
                tvSpeedDescStv?.setText(terribleDesc)

            }
        }
    }

}
