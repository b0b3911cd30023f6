// Stand-in for MPAndroidChart's data classes (com.github.mikephil), written from this app's calls.
package com.github.mikephil.charting.data

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

open class Entry(val x: Float, val y: Float)

typealias l = LineDataSet

class LineDataSet(internal val entries: List<Entry>, internal val label: String) : ILineDataSet {
    enum class Mode { CUBIC_BEZIER }

    internal var color = 0xFF8CEAFF.toInt()
    internal var circleColor = color
    internal var lineWidth = 1f
    internal var circleRadius = 4f
    internal var drawValues = true
    internal var drawCircleHole = true
    internal var lineMode: Mode? = null

    fun R0(color: Int) { this.color = color }
    fun b1(color: Int) { circleColor = color }
    fun Z0(width: Float) { lineWidth = width }
    fun c1(radius: Float) { circleRadius = radius }
    fun S0(enabled: Boolean) { drawValues = enabled }
    fun d1(enabled: Boolean) { drawCircleHole = enabled }
    fun e1(mode: Mode) { lineMode = mode }
    fun setMode(mode: Mode) = e1(mode)
}

class LineData(internal val dataSets: List<ILineDataSet>)
