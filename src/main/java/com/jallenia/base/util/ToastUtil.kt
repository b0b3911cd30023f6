package com.jallenia.base.util

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.didichuxing.doraemonkit.util.Utils

/**
 * 短/长提示，可在任意线程调用
 */
object ToastUtil {
    private val handler = Handler(Looper.getMainLooper())

    fun showShort(msg: String) = show(msg, Toast.LENGTH_SHORT)

    fun showLong(msg: String) = show(msg, Toast.LENGTH_LONG)

    private fun show(msg: String, duration: Int) {
        handler.post { Toast.makeText(Utils.getApp(), msg, duration).show() }
    }
}
