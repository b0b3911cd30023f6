/*
 * Exposes two style resource IDs from R through a companion object.
 */
package com.jallenia.tools.dialog

import com.jallenia.tools.R

interface DialogAnimStyles {
    companion object {
        val iosAnimStyle = R.style.IOSAnimStyle
        val bottomAnimStyle = R.style.BottomAnimStyle
    }
}
