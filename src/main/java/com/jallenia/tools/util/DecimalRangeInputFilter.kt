/*
 * Accepts an edit only if the resulting text parses as a float between min and max with at most
 * four decimals; returning null keeps the edit, returning "" drops the inserted text.
 */
package com.jallenia.tools.util

import android.text.InputFilter
import android.text.Spanned

class DecimalRangeInputFilter(private val min: Float, private val max: Float) : InputFilter {
    override fun filter(
        source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int
    ): CharSequence? {
        try {
            if (source == "." && dest.toString().isEmpty()) {
                return "0."
            }
            val input = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length)
            if (input.contains(".")) {
                val index = input.indexOf(".")
                val mlen = input.substring(index)
                // mlen keeps the point itself, so "1.2345" (length 5) passes and "1.23456" is
                // rejected.
                if (mlen.length > 5) {
                    return ""
                }
            }
            val result = input.toFloat()
            return if (isInRange(min, max, result)) {
                null
            } else ""
        } catch (ignored: java.lang.Exception) { }

        // Text that fails to parse, such as a lone "-", lands here and the inserted characters are
        // dropped.
        return ""
    }

    private fun isInRange(a: Float, b: Float, c: Float): Boolean {
        return if (b > a) c in a..b else c in b..a
    }
}
