/*
 * Reads the device's most recent known location and reverse-geocodes it into a province and a
 * city, then reports them with the coordinates through one of two callbacks. check tests the
 * coarse location permission. locate does not test it itself, so it depends on that permission
 * already being granted.
 */
package unnamed

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.LocationManager
import androidx.core.content.ContextCompat
import java.util.Locale

/**
 * 定位：取设备最近的位置，再解析出省市
 */
object LocationHelper {

    fun check(activity: Activity): Boolean =
        ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    @SuppressLint("MissingPermission")
    fun locate(
        activity: Activity,
        onLocationSuccess: (province: String, city: String, longitude: String, latitude: String) -> Unit,
        onLocationFailed: () -> Unit
    ) {
        val manager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Of the enabled providers, keeps the fix with the latest time; null when no provider has
        // one.
        val location = manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        val address = location?.let {
            // Any exception from the geocoder becomes null, which leads to onLocationFailed.
            runCatching { Geocoder(activity, Locale.CHINA).getFromLocation(it.latitude, it.longitude, 1)?.firstOrNull() }.getOrNull()
        }
        if (location == null || address == null) {
            onLocationFailed()
            return
        }
        // City falls back from locality to subAdminArea and then to an empty string; the
        // coordinates are passed as Double.toString values.
        onLocationSuccess(address.adminArea ?: "", address.locality ?: address.subAdminArea ?: "", location.longitude.toString(), location.latitude.toString())
    }
}
