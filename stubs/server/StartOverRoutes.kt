// Replacement server (stubs/server/Server.kt): report-api calls of the start-over library.
package server

object StartOverRoutes {
    fun register() {
        Server.route("ad/oaidOrSerialIdBlack") { call ->
            State.record(call)
            mapOf("isBlack" to Settings.isBlack)
        }
        // Ignores the call's fields and, unlike oaidOrSerialIdBlack, records nothing.
        Server.route("ad/getAdSwitchV4") {
            mapOf(
                "isBlack" to Settings.isBlack, "isCompliant" to Settings.isCompliant,
                "compliantAdInit" to Settings.compliantAdInit, "businessId" to Settings.businessId,
                "blackType" to Settings.blackType
            )
        }
    }
}
