package com.core.util

import android.content.res.Resources

/**
 * Get Dp in pixel values for any type using the device's pixel density.
 */
fun Number.dpToPx(): Int = (this.toFloat() * Resources.getSystem().displayMetrics.density + 0.5).toInt()
