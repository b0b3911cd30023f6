/*
 * Robolectric test of XXPermissions. A permission is denied at first. Once the shadow application
 * grants it, isGranted reports it and a request's onGranted receives it with all set.
 */
package com.hjq.permissions

import android.Manifest
import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class XXPermissionsTest {
    @Test
    fun grantedPermissionIsReportedThroughPermissionX() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val permission = Manifest.permission.READ_PHONE_STATE
        assertFalse(XXPermissions.isGranted(activity, permission))
        // The shadow application grants the permission directly, so no system dialog is involved.
        shadowOf(activity.application).grantPermissions(permission)
        assertTrue(XXPermissions.isGranted(activity, permission))
        var granted: List<String>? = null
        XXPermissions.with(activity).permission(permission).request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                if (all) granted = permissions
            }
        })
        // Idling the main looper lets any posted callback run before granted is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(permission), granted)
    }
}
