/*
 * Extension that ORs the strike-through flag into a TextView's paint flags, keeping its other
 * flags.
 */
package com.jallenia.drivingtest.utils

import android.graphics.Paint
import android.widget.TextView

/** 文字加删除线（原价） */
fun TextView.applyStrikeThrough() {
    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
}
