/*
 * Invoked as a function, sets one fixed hex color, parsed by ColorHelper, as the span on a
 * SpanBuilder.
 */
package com.jallenia.drivingtest.ui.mine.fragment

import unnamed.ColorHelper
import unnamed.SpanBuilder

internal object BlueSpan : (SpanBuilder) -> Unit {
    override fun invoke(builder: SpanBuilder) {
        applySpanColor(builder)
    }

    private fun applySpanColor(builder: SpanBuilder) {
        builder.setSpan(ColorHelper.colorOf("#3D7EFF"))
    }
}
