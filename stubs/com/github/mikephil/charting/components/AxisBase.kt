// Stand-in for MPAndroidChart's chart components (com.github.mikephil), written from this app's calls.
package com.github.mikephil.charting.components

import android.graphics.Color
import com.github.mikephil.charting.formatter.ValueFormatter

abstract class ComponentBase {
    internal var enabled = true
    internal var textColor = Color.BLACK

    fun setEnabled(enabled: Boolean) { this.enabled = enabled }
    fun setTextColor(color: Int) { textColor = color }
}

abstract class AxisBase : ComponentBase() {
    internal var drawGridLines = true
    internal var gridColor = Color.LTGRAY
    internal var axisLineColor = Color.GRAY
    internal var min: Float? = null
    internal var max: Float? = null
    internal var formatter: ValueFormatter? = null

    fun setDrawGridLines(enabled: Boolean) { drawGridLines = enabled }
    fun setGridColor(color: Int) { gridColor = color }
    fun setAxisLineColor(color: Int) { axisLineColor = color }
    fun setAxisMinimum(min: Float) { this.min = min }
    fun setAxisMaximum(max: Float) { this.max = max }
    fun setValueFormatter(formatter: ValueFormatter) { this.formatter = formatter }
}

class XAxis : AxisBase() {
    enum class XAxisPosition { BOTTOM }

    /**
     * Labels are always drawn at the bottom in this stub. MPAndroidChart's XAxis defaults to TOP.
     */
    internal var side = XAxisPosition.BOTTOM

    fun setPosition(position: XAxisPosition) { side = position }
}

class YAxis : AxisBase()

class Legend : ComponentBase()

class Description : ComponentBase() {
    internal var label = ""

    fun setText(text: String) { label = text }
}
