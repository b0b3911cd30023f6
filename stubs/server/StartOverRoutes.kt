// Replacement server (stubs/server/Server.kt): ring-api and report-api calls of the start-over library.
package server

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object StartOverRoutes {
    fun register() {
        Server.route("login/doRegisterTourist") { call ->
            State.registerTourist(call["deviceId"] ?: call["oaid"] ?: "").token
        }
        Server.route("reportIp/report") { call ->
            State.record(call)
            mapOf("businessId" to Settings.businessId, "ip" to call.remote, "ipCity" to "")
        }
        Server.route("ad/oaidOrSerialIdBlack") { call ->
            State.record(call)
            mapOf("isBlack" to Settings.isBlack)
        }
        Server.route("ad/getAdSwitchV4") {
            mapOf(
                "isBlack" to Settings.isBlack, "isCompliant" to Settings.isCompliant,
                "compliantAdInit" to Settings.compliantAdInit, "businessId" to Settings.businessId,
                "blackType" to Settings.blackType
            )
        }
        Server.route("tools/getCurrentTime") {
            val now = System.currentTimeMillis()
            mapOf(
                "dateTime" to SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(now)),
                "time" to now / 1000, "millisecondTime" to now
            )
        }
        Server.route("report/eventReport") { call -> State.record(call) }
    }
}
