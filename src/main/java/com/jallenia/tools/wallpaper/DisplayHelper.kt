/*
 * Style switches for the wallpaper list, each returning false, plus a navigation-bar check.
 */
package com.jallenia.tools.wallpaper

import android.app.Activity
import android.content.Context
import com.gyf.immersionbar.ImmersionBar

/**
 * 壁纸列表在本应用里的样式
 */
object DisplayHelper {
    //数量加括号
    fun isSizeInBrackets(context: Context): Boolean = false

    //方形封面
    fun isSquareCover(context: Context): Boolean = false

    //分类图固定高度
    fun isFixedClassifyHeight(context: Context): Boolean = false

    /**
     * Non-Activity contexts return false without asking ImmersionBar.
     */
    fun hasNavigationBar(context: Context): Boolean = context is Activity && ImmersionBar.hasNavigationBar(context)
}
