// Replacement server (stubs/server/Server.kt): the ad module's calls — its own ads and the ad reports.
package server

object AdRoutes {
    /** The server's own ads, shown when the device is on the black list. */
    private fun feeds(host: String) = listOf(
        mapOf("url" to "http://$host/files/feed_1.png", "jumpType" to "1", "jumpUrl" to "https://h5.example/learnDrivFlow",
            "topUrl" to "http://$host/files/feed_top.png", "bottomUrl" to "http://$host/files/feed_bottom.png")
    )

    private fun inserts(host: String) = listOf(
        mapOf("video_url" to "http://$host/files/insert_1.mp4", "jump_type" to "1", "jump_url" to "https://h5.example/applicatTips",
            "top_url" to "http://$host/files/insert_top.png", "down_url" to "http://$host/files/insert_bottom.png")
    )

    private fun splashes(host: String) = listOf(
        mapOf("img1_url" to "http://$host/files/splash_1.png", "img2_url" to "http://$host/files/splash_2.png",
            "img3_url" to "http://$host/files/splash_3.png", "jump_type" to "1", "jump_url" to "https://h5.example/physExamTips",
            "is_shake" to "0", "trigger" to 12, "angle" to 30)
    )

    private fun videos(host: String) = listOf(
        mapOf("videoUrl" to "http://$host/files/video_1.mp4", "imgUrl" to "http://$host/files/video_bottom.png",
            "jumpType" to "1", "jumpUrl" to "https://h5.example/carLearnExpense")
    )

    fun register() {
        Server.route("app/ad/getShuquAdPlayConfig") {
            mapOf("videoLoopPlay" to Settings.loopPlay, "feedLoopPlay" to Settings.loopPlay,
                "splashLoopPlay" to Settings.loopPlay, "insertLoopPlay" to Settings.loopPlay)
        }
        Server.route("app/ad/randomAdFeed") { feeds(it.host).random() }
        Server.route("app/ad/randomAdInsert") { inserts(it.host).random() }
        Server.route("app/ad/randomAdSplash") { splashes(it.host).random() }
        Server.route("app/ad/randomAdVideo") { videos(it.host).random() }
        Server.route("v4/report/launch") { call ->
            State.record(call)
            mapOf("activePlan" to 1, "topAdCount" to 0, "adValueCount" to 0, "cpmComplete" to 0, "delayActivateCpm" to 0,
                "splashCpm" to 0, "insertCpm" to 0, "videoCpm" to 0, "feedCpm" to 0)
        }
        for (path in listOf("v3/report/behavior", "v3/report/reportCpm", "v3/report/reportLoadData")) {
            Server.route(path) { call -> State.record(call) }
        }
    }
}
