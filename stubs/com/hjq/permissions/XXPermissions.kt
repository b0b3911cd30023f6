// Stand-in for XXPermissions (com.hjq.permissions), written from this app's calls: asks through PermissionX.
package com.hjq.permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX

interface OnPermissionCallback {
    fun onGranted(permissions: MutableList<String>, all: Boolean)
    fun onDenied(permissions: MutableList<String>, never: Boolean) {}
}

class XXPermissions private constructor(private val activity: FragmentActivity) {
    private val permissions = mutableListOf<String>()

    fun permission(vararg permissions: String) = apply { this.permissions += permissions }

    fun request(callback: OnPermissionCallback) {
        PermissionX.init(activity).permissions(permissions).request { allGranted, granted, denied ->
            if (granted.isNotEmpty()) callback.onGranted(granted.toMutableList(), allGranted)
            if (denied.isNotEmpty()) callback.onDenied(denied.toMutableList(),
                denied.any { !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) })
        }
    }

    companion object {
        @JvmStatic
        fun with(activity: FragmentActivity) = XXPermissions(activity)

        @JvmStatic
        fun isGranted(context: Context, vararg permissions: String) = permissions.all {
            // Each permission is checked with checkSelfPermission only; the real XXPermissions
            // checks special ones, such as overlay access, through their own system APIs.
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }
}
