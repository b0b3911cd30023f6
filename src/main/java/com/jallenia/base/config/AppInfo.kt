/*
 * Holds the app's version name, install channel and a channel derived from the device maker as
 * process-wide state. The version and channel stay empty strings, and realChannel stays DEFAULT,
 * until init is called with a Context, which fills all three in one pass.
 */
package com.jallenia.base.config

import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.jallenia.ad.util.LogUtil
import java.util.Locale
import unnamed.ChannelHelper

object AppInfo {

    private var version = ""

    val versionName: String
        get() = version

    var channel = ""
        private set

    private var realChannel: RealChannel = RealChannel.DEFAULT

    enum class RealChannel(var value: String) {
        OPPO("001"),
        VIVO("002"),
        XIAOMI("003"),
        HUEWAI("004"),
        DEFAULT("000")
    }

    /**
     * Lowercases Build.MANUFACTURER and returns the first enum whose lowercased name it contains,
     * checking HUEWAI, VIVO, XIAOMI, then OPPO. For example, "Xiaomi" becomes "xiaomi" and yields
     * XIAOMI, while an empty or unmatched maker yields DEFAULT.
     */
    fun getRealChannel1(): RealChannel {
        val manufacturer = Build.MANUFACTURER.lowercase(Locale.getDefault())
        if (TextUtils.isEmpty(manufacturer)) {
            return RealChannel.DEFAULT
        } else {
            LogUtil.d("当前手机厂商", manufacturer)
            if (manufacturer.contains(
                    RealChannel.HUEWAI.name.lowercase(Locale.getDefault())
                )
            ) {
                return RealChannel.HUEWAI
            } else if (manufacturer.contains(
                    RealChannel.VIVO.name.lowercase(Locale.getDefault())
                )
            ) {
                return RealChannel.VIVO
            } else if (manufacturer.contains(
                    RealChannel.XIAOMI.name.lowercase(Locale.getDefault())
                )
            ) {
                return RealChannel.XIAOMI
            } else if (manufacturer.contains(
                    RealChannel.OPPO.name.lowercase(Locale.getDefault())
                )
            ) {
                return RealChannel.OPPO
            }else{
                return RealChannel.DEFAULT
            }
        }
    }

    fun init(context: Context) {
        version = getVersionName(context)
        channel = getChannelName(context)
        realChannel = getRealChannel1()
        val info = "$version || $channel || ${realChannel.name} || ${realChannel.value}"
    }

    private fun getVersionName(context: Context): String {
        return try {
            val packageManager = context.packageManager
            // Any failure, such as the package not being found, makes the version an empty string.
            packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            ""
        }
    }

    private fun getChannelName(context: Context): String {
        // A null channel from ChannelHelper maps to "003" and an empty one maps to "001"; any
        // other value passes through unchanged.
        val channelName = ChannelHelper.getChannel(context) ?: return "003"
        return if (channelName.isEmpty()) "001" else channelName
    }
}
