/*
 * Span style function that sets a span builder's text color to opaque black.
 */
package com.jallenia.drivingtest.ui.mine.activity

import unnamed.SpanBuilder
import unnamed.parseColor

internal object HighlightBlackStyle : (SpanBuilder) -> Unit {
    override fun invoke(builder: SpanBuilder) {
        builder.textColor = "#000000".parseColor()
    }
}
