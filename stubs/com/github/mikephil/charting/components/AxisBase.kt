// Stand-in for MPAndroidChart's chart components (com.github.mikephil), written from this app's calls.
package com.github.mikephil.charting.components

import android.graphics.Color
import com.github.mikephil.charting.formatter.ValueFormatter

abstract class ComponentBase {
    internal var enabled = true
    internal var textColor = Color.BLACK

    fun g(enabled: Boolean) { this.enabled = enabled }
    fun h(color: Int) { textColor = color }
}

abstract class AxisBase : ComponentBase() {
    internal var drawGridLines = true
    internal var gridColor = Color.LTGRAY
    internal var axisLineColor = Color.GRAY
    internal var min: Float? = null
    internal var max: Float? = null
    internal var formatter: ValueFormatter? = null

    fun G(enabled: Boolean) { drawGridLines = enabled }
    fun H(color: Int) { gridColor = color }
    fun D(color: Int) { axisLineColor = color }
    fun F(min: Float) { this.min = min }
    fun E(max: Float) { this.max = max }
    fun K(formatter: ValueFormatter) { this.formatter = formatter }
    fun setValueFormatter(formatter: ValueFormatter) = K(formatter)
}

class XAxis : AxisBase() {
    enum class XAxisPosition { BOTTOM }

    internal var side = XAxisPosition.BOTTOM

    fun O(position: XAxisPosition) { side = position }
    fun setPosition(position: XAxisPosition) = O(position)
}

class YAxis : AxisBase()

class Legend : ComponentBase()

class Description : ComponentBase() {
    internal var label = ""

    fun l(text: String) { label = text }
    fun setText(text: String) = l(text)
}
