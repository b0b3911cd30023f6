// Replacement server's state (stubs/server/Server.kt): users and their tokens, recorded reports, its settings.
package server

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class User(val id: Int, val token: String, val deviceId: String) {
    var nickname = "驾考学员$id"
    var mobile = ""
}

/** The server's own settings: what it answers for the ad switch and the device black list. */
object Settings {
    @Volatile var isBlack = "0"
    @Volatile var isCompliant = "0"
    @Volatile var compliantAdInit = "1"
    @Volatile var blackType = "0"
    @Volatile var businessId = "000"
    /** Which of each run of own ads load ("1") or not ("0"). */
    @Volatile var loopPlay = "101001"
}

object State {
    val users = ConcurrentHashMap<String, User>()
    /** Every report the app sent: path and fields, in order. */
    val reports = CopyOnWriteArrayList<Pair<String, Map<String, String>>>()

    @Synchronized
    fun registerTourist(deviceId: String): User =
        users.values.firstOrNull { it.deviceId == deviceId && deviceId.isNotEmpty() }
            ?: User(users.size + 1, UUID.randomUUID().toString().replace("-", ""), deviceId).also { users[it.token] = it }

    fun record(call: Call): Any {
        reports.add(call.path to call.params)
        return emptyMap<String, Any>()
    }
}
