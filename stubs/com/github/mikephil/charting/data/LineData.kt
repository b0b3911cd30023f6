// Stand-in for MPAndroidChart's data classes (com.github.mikephil), written from this app's calls.
package com.github.mikephil.charting.data

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

open class Entry(val x: Float, val y: Float)

class LineDataSet(internal val entries: List<Entry>, internal val label: String) : ILineDataSet {
    enum class Mode { CUBIC_BEZIER }

    internal var color = 0xFF8CEAFF.toInt()
    internal var circleColor = color
    internal var lineWidth = 1f
    internal var circleRadius = 4f
    internal var drawValues = true
    internal var drawCircleHole = true
    internal var lineMode: Mode? = null

    fun setColor(color: Int) { this.color = color }
    fun setCircleColor(color: Int) { circleColor = color }
    fun setLineWidth(width: Float) { lineWidth = width }
    fun setCircleRadius(radius: Float) { circleRadius = radius }
    fun setDrawValues(enabled: Boolean) { drawValues = enabled }
    fun setDrawCircleHole(enabled: Boolean) { drawCircleHole = enabled }
    fun setMode(mode: Mode) { lineMode = mode }
}

class LineData(internal val dataSets: List<ILineDataSet>)
