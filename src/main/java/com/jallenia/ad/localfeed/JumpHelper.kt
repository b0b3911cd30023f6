package com.jallenia.ad.localfeed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.jallenia.ad.activity.AdWebViewActivity
import com.jallenia.ad.util.MarketHelper

object JumpHelper {
    /**
     * 跳转类型：1-跳转H5页面；2-跳转应用市场；3-快应用；其他-不跳转
     */
    fun jump(context: Context, jumpType: String, jumpUrl: String) {
        // Any jumpType other than "1", "2" or "3" matches no branch, so nothing opens.
        when (jumpType) {
            "1" -> {
                AdWebViewActivity.startActivity(context, jumpUrl)
            }

            "2" -> {
                MarketHelper.open(context, jumpUrl)
            }

            "3" -> {
                val uri = Uri.parse("hap://app/${jumpUrl}")
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = uri
                }
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
        }
    }
}
