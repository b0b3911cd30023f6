package com.core.util

import android.content.res.Resources
import unnamed.dp

/**
 * Get Dp in pixel values for any type using the device's pixel density.
 */
fun Number.dpToPx(): Int = (this.toFloat() * Resources.getSystem().displayMetrics.density + 0.5).toInt()

/**
 * dp/sp 转 px 与屏幕宽度
 */
object DensityUtils {
    fun dp(value: Int): Int = value.dp
    fun dp(value: Float): Float = value.dp
    // Adding 0.5 before truncating rounds to nearest: 10sp at scaledDensity 2.75 gives 27.5 + 0.5,
    // which becomes 28.
    fun sp(value: Int): Int = (value * Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels
}
