package com.jallenia.ad.util

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * 打开应用市场详情页
 */
object MarketHelper {
    fun open(context: Context, packageName: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            LogUtil.e("MarketHelper", "open market failed: $e")
        }
    }
}
