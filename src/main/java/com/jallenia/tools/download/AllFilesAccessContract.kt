/*
 * Contract that opens the settings page for all-files access for a package and reports whether
 * this app now holds that access.
 */
package com.jallenia.tools.download

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.Settings

import androidx.activity.result.contract.ActivityResultContract

//管理文件权限
class AllFilesAccessContract internal constructor() : ActivityResultContract<String, Boolean>() {
    override fun createIntent(context: Context, input: String) =
        Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION).apply {
            data = Uri.parse("package:" + input)
        }

    /**
     * Ignores the result code and intent and asks the platform directly, so an access granted
     * earlier still reports true.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) =
        Environment.isExternalStorageManager()
}
