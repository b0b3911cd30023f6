/*
 * Finds the user's current city. It asks for the coarse location permission, takes a last known
 * location, reverse-geocodes its locality on the IO dispatcher and looks that name up in the city
 * table. onSuccess receives the matched city's code and name. onFail covers a denied permission,
 * no location, a geocoder error and a name with no matching city.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.location.Geocoder
import android.location.LocationManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.permissionx.guolindev.PermissionX
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * 定位当前城市：申请定位权限，取系统最近一次的位置，反查城市名，在城市表中找到它；
 * 回调城市编码与城市名，取不到时回调 onFail
 */
object LocationUtil {

    fun startLocation(
        activity: FragmentActivity,
        onSuccess: (code: String, city: String) -> Unit,
        onFail: () -> Unit
    ) {
        PermissionX.init(activity)
            .permissions(Manifest.permission.ACCESS_COARSE_LOCATION)
            .request { allGranted, _, _ ->
                val manager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                val location = if (allGranted) {
                    // Takes the first enabled provider that has a last location, not the newest
                    // fix.
                    manager.getProviders(true).firstNotNullOfOrNull { manager.getLastKnownLocation(it) }
                } else null
                if (location == null) {
                    onFail()
                    return@request
                }
                // Tied to the activity's lifecycle: if the activity is destroyed while geocoding
                // runs, neither callback fires.
                activity.lifecycleScope.launch {
                    val cityName = withContext(Dispatchers.IO) {
                        runCatching {
                            Geocoder(activity, Locale.CHINA)
                                .getFromLocation(location.latitude, location.longitude, 1)
                                ?.firstOrNull()?.locality
                        }.getOrNull()
                    }
                    // Only the first match is used; a null locality skips the lookup and ends in
                    // onFail.
                    val city = cityName?.let { CityRepository.findCitiesByName(it).firstOrNull() }
                    if (city == null) onFail() else onSuccess(city.code, city.name)
                }
            }
    }
}
