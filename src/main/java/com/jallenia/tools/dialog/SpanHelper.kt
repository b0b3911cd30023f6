/*
 * Appends text styled through SpanBuilder.span, or runs a caller block directly on the builder.
 */
package com.jallenia.tools.dialog

import unnamed.SpanBuilder

/**
 * 给 SpanBuilder 拼接一段带样式的文字，或一组文字
 */
object SpanHelper {
    fun appendStyled(span: SpanBuilder, text: String, style: (SpanBuilder) -> Unit) = span.span(text, style)

    fun appendBlock(span: SpanBuilder, block: (SpanBuilder) -> Unit) = block(span)
}
