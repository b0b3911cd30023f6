/*
 * Contract that launches the system folder picker at a URI given as a string and, on return, takes
 * a persistable grant on the chosen tree. The activity field must be set before a result arrives,
 * because parseResult uses its content resolver.
 */
package com.jallenia.tools.download

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract

import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContract

/**
 * 返回结果需要做处理，需要手动调用{{@link contentResolver.takePersistableUriPermission()} }
 * 否则后面无法获取读写权限
 */
class AndroidDataAccessContract : ActivityResultContract<String, Boolean>() {

    internal lateinit var activity: ComponentActivity

    override fun createIntent(context: Context, input: String): Intent {
        val initialUri = Uri.parse(input)
        return Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
            .putExtra(DocumentsContract.EXTRA_INITIAL_URI, initialUri)
    }

    @SuppressLint("WrongConstant")
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // A cancelled picker gives no intent or no data URI, which yields false without touching
        // permissions.
        val data = intent?.data ?: return false
        // 持久化授权,系统会记录授权的时间和URI，用于权限校验，重启后授权依然有效
        activity.contentResolver.takePersistableUriPermission(
            data,
            (intent.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION))
        )
        // True means a tree was picked, not that both read and write flags were granted.
        return true
    }
}
