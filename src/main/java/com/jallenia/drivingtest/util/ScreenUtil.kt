/*
 * Looks up the system navigation_bar_height dimension by name. getIdentifier returns 0 when no
 * such resource exists, which is why the id is checked.
 */
package com.jallenia.drivingtest.util

import android.annotation.SuppressLint
import android.content.Context

/**
 * 屏幕尺寸
 */
object ScreenUtil {
    /** 底部导航栏高度，没有时为 0 */
    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    fun getNavigationBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
