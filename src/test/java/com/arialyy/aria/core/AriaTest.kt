/*
 * Robolectric test of the Aria download library against an HTTP server on the loopback address. It
 * registers two receivers. One is handled by a hand-written class named with the
 * $$DownloadListenerProxy suffix. The other has only an annotated method. It then downloads a
 * 200,000-byte body. It checks that both receivers learn of completion, that running progress was
 * recorded, and that the saved file matches byte for byte.
 */
package com.arialyy.aria.core

import android.app.Application
import android.os.Looper
import com.arialyy.annotations.Download
import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.DownloadTask
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

class ProxiedReceiver {
    var percents = mutableListOf<Int>()
    var completed: DownloadTask? = null
}

/**
 * setListener receives the registered receiver. Each running callback appends the task's percent,
 * and the complete callback stores the task.
 */
class `ProxiedReceiver$$DownloadListenerProxy` : AptNormalTaskListener<DownloadTask>() {
    private lateinit var obj: ProxiedReceiver
    override fun setListener(obj: Any) { this.obj = obj as ProxiedReceiver }
    override fun onTaskRunning(task: DownloadTask?) { obj.percents += task!!.percent }
    override fun onTaskComplete(task: DownloadTask?) { obj.completed = task }
}

class AnnotatedReceiver {
    var completed: DownloadTask? = null

    @Download.onTaskComplete
    fun onComplete(task: DownloadTask?) { completed = task }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AriaTest {
    @Test
    fun downloadsToTheFileAndCallsTheRegisteredListeners() {
        // Each byte is its index truncated to a byte, so a shifted or cut-short download fails the
        // array comparison.
        val body = ByteArray(200_000) { it.toByte() }
        // Port 0 makes the system pick a free port, which the URL below reads back from the
        // server's address.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/file.bin") { exchange ->
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            val proxied = ProxiedReceiver()
            val annotated = AnnotatedReceiver()
            Aria.init(app)
            Aria.download(proxied).register()
            Aria.download(annotated).register()
            val url = "http://${server.address.address.hostAddress}:${server.address.port}/file.bin"
            val file = File(app.cacheDir, "download/file.bin")
            // The ignore calls skip Aria's path-occupied and permission checks. create returns the
            // task id, and -1 would fail the next assertion.
            val id = Aria.download(proxied).load(url).ignoreFilePathOccupy().ignoreCheckPermissions()
                .setFilePath(file.path).create()
            assertNotEquals(-1L, id)
            val deadline = System.currentTimeMillis() + 10_000
            // Callbacks arrive on the main looper, which Robolectric runs only when idled. So the
            // loop idles it until both receivers hold a task or 10 seconds of wall time pass.
            while ((proxied.completed == null || annotated.completed == null) && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            assertEquals(url, proxied.completed?.key)
            assertEquals(file.path, annotated.completed?.filePath)
            // The completed task reports 100 percent.
            assertEquals(100, proxied.completed?.percent)
            assertTrue(proxied.percents.isNotEmpty())
            assertArrayEquals(body, file.readBytes())
        } finally {
            server.stop(0)
        }
    }
}
