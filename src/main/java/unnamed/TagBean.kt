/*
 * Draws a label tag after a TextView's text. d appends the tag text and covers it with a span that
 * paints a rounded background with the text inside. The tag's size comes from its paddings, margin
 * and measured text.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ReplacementSpan
import android.widget.TextView

enum class TagType { TEXT }

/**
 * 题目前的文字标签（题型、新规题）：圆角底色上的文字；尺寸为 px，textSize 为 0 时随 TextView
 */
class TagBean(val type: TagType) {
    var text: String = ""
    var textSize: Float = 0f
    var textColor: Int = Color.WHITE
    var bgColor: Int = Color.BLUE
    var radius: Float = 0f
    var paddingLeft: Int = 0
    var paddingRight: Int = 0
    var marginRight: Int = 0
}

/** 在文字后追加一个标签 */
fun TextView.d(tag: TagBean) {
    // Keeps the existing text and appends the tag, so each call adds one more tag at the end.
    val builder = SpannableStringBuilder(text)
    val start = builder.length
    builder.append(tag.text)
    builder.setSpan(TagSpan(tag), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    text = builder
}

private class TagSpan(private val tag: TagBean) : ReplacementSpan() {

    /**
     * Uses a new Paint each time, so the TextView's own paint is left unchanged; a textSize of 0
     * or less keeps the TextView's size.
     */
    private fun textPaint(paint: Paint) = Paint(paint).apply {
        if (tag.textSize > 0) textSize = tag.textSize
        color = tag.textColor
    }

    /**
     * The width reserved in the line includes marginRight, but draw fills only the padding plus
     * the text, so the margin shows as a gap after the tag.
     */
    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        (tag.paddingLeft + textPaint(paint).measureText(tag.text) + tag.paddingRight + tag.marginRight).toInt()

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val textPaint = textPaint(paint)
        val width = tag.paddingLeft + textPaint.measureText(tag.text) + tag.paddingRight
        val bg = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = tag.bgColor }
        canvas.drawRoundRect(RectF(x, top.toFloat(), x + width, bottom.toFloat()), tag.radius, tag.radius, bg)
        // Centres the text vertically, with ascent negative: for top 0, bottom 40, ascent -30 and
        // descent 8, the baseline is (0+40+30-8)/2 = 31.
        val baseline = (top + bottom - textPaint.fontMetrics.ascent - textPaint.fontMetrics.descent) / 2
        canvas.drawText(tag.text, x + tag.paddingLeft, baseline, textPaint)
    }
}
