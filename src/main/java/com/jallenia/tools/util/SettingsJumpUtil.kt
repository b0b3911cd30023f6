/*
 * Opens the system details screen for the app's own package; the new-task flag lets any Context,
 * including a non-Activity one, start it.
 */
package com.jallenia.tools.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object SettingsJumpUtil {
    /**
     * 打开本应用的设置页
     */
    fun openAppSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
