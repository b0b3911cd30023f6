package unnamed

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

/**
 * 富文本：span("文字") { 样式 } 依次拼接，样式作用于该段文字
 */
class SpanBuilder {
    val builder = SpannableStringBuilder()

    fun span(text: CharSequence, style: SpanBuilder.() -> Unit = {}) {
        builder.append(SpanBuilder().apply { builder.append(text); style() }.builder)
    }

    fun foregroundColor(color: Int) = setSpan(ForegroundColorSpan(color))

    fun onClick(action: () -> Unit) = setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) = action()
    })

    private fun setSpan(what: Any) = builder.setSpan(what, 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

fun span(block: SpanBuilder.() -> Unit): CharSequence = SpanBuilder().apply(block).builder
