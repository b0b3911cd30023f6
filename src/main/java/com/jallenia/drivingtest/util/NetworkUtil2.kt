/*
 * Reports whether the device has a connected active network by asking ConnectivityManager through
 * the given context; callers need the ACCESS_NETWORK_STATE permission.
 */
package com.jallenia.drivingtest.util

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.annotation.RequiresPermission

object NetworkUtil2 {
    @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
    private fun queryActiveNetworkInfo(context: Context): NetworkInfo? {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.activeNetworkInfo
    }

    @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
    fun isNetworkConnected(context: Context): Boolean {
        val networkInfo = queryActiveNetworkInfo(context)
        // A missing active network gives null and returns false, and so does a network that exists
        // but is not connected yet.
        return networkInfo != null && networkInfo.isConnected
    }
}
