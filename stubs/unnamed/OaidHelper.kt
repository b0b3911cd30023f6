// Stand-in for the app's helper over the MSA OAID SDK (libmsaoaidsec), a device service that cannot run here:
// it answers at once with a device id made for this install, as the SDK would report one.
package unnamed

import android.content.Context
import java.util.UUID

class OaidHelper(private val callback: (String?) -> Unit) {
    fun getDeviceIds(context: Context, accessPem: String) {
        callback(UUID.randomUUID().toString().replace("-", ""))
    }
}
