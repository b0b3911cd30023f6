package com.jallenia.tools

import android.app.Application
import android.os.Looper
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.robolectric.Shadows.shadowOf
import server.Server

/** The tools module as the app sets it up (with App's refresh header and footer), against the replacement server. */
class ToolsTestApp : Application() {
    init {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
    }

    override fun onCreate() {
        super.onCreate()
        ToolsConfig.init(this, "", "1.0.0", "test", "3", "10003")
        Server.start()
    }
}

/** Idles the main looper until [done] holds (network calls answer on other threads). */
fun waitFor(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
