// Stand-in for MPAndroidChart's value formatter (com.github.mikephil), written from this app's calls.
package com.github.mikephil.charting.formatter

abstract class ValueFormatter {
    open fun getFormattedValue(value: Float): String = value.toString()
}
