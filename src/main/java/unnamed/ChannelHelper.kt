/*
 * Reads the channel from the app's own manifest meta-data. Bundle.getString gives null if the
 * value was stored as a number rather than text.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager

/**
 * 渠道号：清单 meta-data UMENG_CHANNEL，未设置时为 null
 */
object ChannelHelper {
    fun getChannel(context: Context): String? = context.packageManager
        .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData?.getString("UMENG_CHANNEL")
}
