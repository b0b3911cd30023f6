/*
 * Stores one Application globally so any code can fetch its application context.
 */
package com.prisarex.core

import android.app.Application
import android.content.Context

object ApplicationHolder {
    private lateinit var application: Application

    fun setApplication(app: Application) {
        application = app
    }

    /**
     * Throws UninitializedPropertyAccessException if read before setApplication runs.
     */
    val context: Context
        get() = application.applicationContext
}
