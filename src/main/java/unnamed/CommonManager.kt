/*
 * Holds one Gson instance with default settings; Gson is thread-safe, so callers can share GSON.
 */
package unnamed

import com.google.gson.Gson

object CommonManager {
    val GSON = Gson()
}
