/*
 * Requests coarse and fine location through PermissionX after LocationPermissionDialog, passing
 * onDenied to that dialog and the system request as its last lambda.
 */
package com.jallenia.tools.util

import android.Manifest
import com.jallenia.tools.base.BaseFragment
import com.permissionx.guolindev.PermissionX

/**
 * 定位权限：先说明，同意后再向系统申请
 */
object PermissionHelper {
    fun request(fragment: BaseFragment<*>, onDenied: () -> Unit, onGranted: () -> Unit) {
        LocationPermissionDialog.showLocationPermissionDialog(fragment, onDenied) {
            // onGranted needs both permissions; a partial grant calls onDenied.
            PermissionX.init(fragment)
                .permissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .request { allGranted, _, _ -> if (allGranted) onGranted() else onDenied() }
        }
    }
}
