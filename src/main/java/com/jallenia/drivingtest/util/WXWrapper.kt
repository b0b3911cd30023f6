/*
 * Wraps the WeChat Open SDK for login authorisation, payment and image sharing. Construction
 * creates an IWXAPI on the application context and registers the app id; each public method builds
 * an SDK request and sends it through that api. Auth is sent only when WeChat is installed,
 * otherwise a toast is shown.
 */
package com.jallenia.drivingtest.util

import android.content.Context
import android.graphics.Bitmap
import com.jallenia.base.util.ToastUtil
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.ByteArrayOutputStream

@Suppress("DEPRECATION")
class WXWrapper(val context: Context) {
    companion object {
        /**
         * Shared by all instances and set to true once an auth request is sent.
         */
        private var authRequested = false
    }
    private val api: IWXAPI =
        WXAPIFactory.createWXAPI(context.applicationContext, "WX_APP_ID_PLACEHOLDER", true)
            .also {
                it.registerApp("WX_APP_ID_PLACEHOLDER")
            }

    /**
     * PNG 压缩
     */
    private fun toPngBytes(bitmap: Bitmap): ByteArray {
        val out = ByteArrayOutputStream()
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        return out.toByteArray()
    }
    fun sendAuthRequest(state: String?) {
        if (api.isWXAppInstalled) {
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = state
            api.sendReq(req)
            authRequested = true
        } else {
            ToastUtil.showShort("您尚未安装微信")
        }
    }

    fun sendPayRequest(req: PayReq) {
        // Requests without an appId are dropped silently.
        if (req.appId != null) {
            api.sendReq(req)
        }
    }

    fun shareImage(bitmap: Bitmap?, timeline: Boolean) {
        // Null or recycled bitmaps are skipped, since the SDK objects below read their pixels.
        if (bitmap == null || bitmap.isRecycled) return

        val imgObj = WXImageObject(bitmap)
        val msg = WXMediaMessage().apply {
            mediaObject = imgObj
            // 缩略图
            val thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true)
            thumbData = toPngBytes(thumbBmp)
        }
        val req = SendMessageToWX.Req().apply {
            message = msg
            // true posts to Moments, false sends to a chat.
            scene = if (timeline) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
        }
        api.sendReq(req)
    }

}
