/*
 * Builds styled text by appending segments. span(text) appends the text and then runs its style
 * block with start set to the segment's first character, so each style call covers the range from
 * start to the current end. start is restored afterwards. A style called outside any segment
 * therefore covers only text already appended.
 */
package unnamed

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View

/**
 * 文字 span 的构建 DSL：span(text) { 样式 } 追加一段文字，样式加在这段文字上；块外层的样式加在全部文字上。
 * 样式即 (SpanBuilder) -> Unit，可写成对象、函数引用或带接收者的 lambda。
 */
class SpanBuilder : SpannableStringBuilder() {
    /**
     * Where the current segment begins; 0 at the top level.
     */
    private var start = 0

    fun span(text: CharSequence, style: SpanBuilder.() -> Unit = {}): SpanBuilder = apply {
        // Example: span("ab") { color(red) } followed by span("cd") { size(20) } colours 0..2 and
        // sizes 2..4. A color(red) placed after both, at the top level, covers 0..4.
        val outer = start
        start = length
        append(text)
        style()
        start = outer
    }

    /** 加在当前这段文字上的 span；Int 为前景色 */
    fun addSpan(what: Any): SpanBuilder = apply {
        // Exclusive at both ends, so text appended later is not pulled into the span. An Int
        // becomes a foreground colour; anything else is set as given.
        setSpan(if (what is Int) ForegroundColorSpan(what) else what, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun color(color: Int) = addSpan(color)
    fun size(px: Int) = addSpan(AbsoluteSizeSpan(px))
    /**
     * Only "bold" gives bold and any other string gives normal; likewise, decoration strikes
     * through only for "line-through" and underlines otherwise.
     */
    fun textStyle(style: String) = addSpan(StyleSpan(if (style == "bold") Typeface.BOLD else Typeface.NORMAL))
    fun decoration(line: String) = addSpan(if (line == "line-through") StrikethroughSpan() else UnderlineSpan())
    /**
     * Clicks reach this span only when the TextView has a movement method such as
     * LinkMovementMethod.
     */
    fun onClick(action: () -> Unit) = addSpan(object : ClickableSpan() {
        override fun onClick(widget: View) = action()
    })
    fun build(): SpanBuilder = this

    // 同一样式在调用处的其他写法
    var textColor = 0
        /**
         * Each assignment stores the value and adds another span on the current segment; JvmName
         * keeps these setters from clashing with the setTextColor and setColor functions.
         */
        @JvmName("textColorValue") set(value) { field = value; color(value) }
    var color = 0
        @JvmName("colorValue") set(value) { field = value; color(value) }
    var textStyle = ""
        @JvmName("textStyleValue") set(value) { field = value; textStyle(value) }
    fun setColor(color: Int) = color(color)
    fun setTextColor(color: Int) = color(color)
    fun textColor(color: Int) = color(color)
    fun setForegroundColor(color: Int) = color(color)
    fun foregroundColor(color: Int) = color(color)
    fun setSpan(what: Any) = addSpan(what)
    fun absoluteSize(px: Int) = size(px)
    fun fontWeight(style: String) = textStyle(style)
    fun setClickableSpan(action: () -> Unit) = onClick(action)
    fun setClickable(action: () -> Unit) = onClick(action)
    fun clickable(action: () -> Unit) = onClick(action)
    fun append(text: CharSequence, style: SpanBuilder.() -> Unit) = span(text, style)
    fun appendClickable(text: CharSequence, style: SpanBuilder.() -> Unit) = span(text, style)
    fun toSpanned(): Spanned = this
}

fun span(block: SpanBuilder.() -> Unit): SpanBuilder = SpanBuilder().apply(block)

fun SpanBuilder.appendText(text: CharSequence) = span(text)
fun SpanBuilder.appendStyled(text: CharSequence, style: SpanBuilder.() -> Unit = {}) = span(text, style)
fun SpanBuilder.appendSpan(text: CharSequence, style: SpanBuilder.() -> Unit = {}) = span(text, style)

/** 同一 DSL 的静态写法：SpanHelper.appendStyled(builder, text, style) 即 builder.span(text, style) */
object SpanHelper {
    fun create(block: SpanBuilder.() -> Unit) = span(block)
    fun build(block: SpanBuilder.() -> Unit) = span(block)
    fun buildSpan(block: SpanBuilder.() -> Unit) = span(block)
    // Names the top-level span explicitly, because inside this object a plain span(block) would
    // call this member itself.
    fun span(block: SpanBuilder.() -> Unit) = unnamed.span(block)
    fun span(builder: SpanBuilder, text: CharSequence, style: SpanBuilder.() -> Unit = {}) = builder.span(text, style)
    fun append(builder: SpanBuilder, text: CharSequence) = builder.span(text)
    fun appendText(builder: SpanBuilder, text: CharSequence) = builder.span(text)
    fun appendStyled(builder: SpanBuilder, text: CharSequence, style: SpanBuilder.() -> Unit = {}) = builder.span(text, style)
    fun appendSpan(builder: SpanBuilder, text: CharSequence, style: SpanBuilder.() -> Unit = {}) = builder.span(text, style)
    fun appendBlock(builder: SpanBuilder, block: (SpanBuilder) -> Unit) = builder.apply(block)
}
