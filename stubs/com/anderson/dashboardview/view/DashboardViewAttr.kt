// Stand-in for DashboardView's attribute set (com.anderson.dashboardview), written from this app's calls: the library's defaults.
package com.anderson.dashboardview.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

/**
 * attrs and defStyleAttr are ignored, so XML attributes never reach the dashboard here, unlike the
 * library, which reads them.
 */
class DashboardViewAttr(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
    private val density = context.resources.displayMetrics.density
    private val textSize = (14 * context.resources.displayMetrics.scaledDensity).toInt()

    fun getCenterColor() = 0
    fun getTickColor() = Color.LTGRAY
    fun getEndColor() = 0
    fun getMaxNumber() = 100f
    fun getArcPadding() = 0
    fun getProgressColor() = Color.parseColor("#2C77EF")
    fun getProgressStroke() = (10 * density).toInt()
    fun getStartColor() = 0
    fun getStartNumber() = 0f
    fun getTextColor() = Color.DKGRAY
    fun getTickLabels(): Array<CharSequence>? = null
    fun getValueTextColor() = Color.DKGRAY
    fun getValueTextSize() = textSize.toFloat()
    fun getUnit() = ""
    fun getText() = ""
    fun getTextSize() = textSize
}
