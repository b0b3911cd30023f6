/*
 * Runs one speed test at a time on a worker thread: delay to the host first, then a download and
 * an upload, each sampled as bytes per second into one shared Result. The running field names the
 * current worker, and both the transfer loops and the queued callbacks check it, so stopping or
 * restarting a test silences any older one.
 */
package com.jallenia.tools.util

import android.os.Handler
import android.os.Looper
import com.didichuxing.doraemonkit.util.Utils
import com.jallenia.tools.R
import java.net.HttpURLConnection
import java.net.URL

/**
 * 网速测试：先测延时，再从测速服务器下载、向它上传，按已传字节与用时算出速度（字节/秒）。
 * 回调在主线程：1 下载中，3 下载失败，4 上传中，6 上传失败，8 延时，9 完成
 */
class SpeedTestManager private constructor() {

    class Result {
        val listDownloadingSpeed = ArrayList<Long>()
        val listUploadSpeed = ArrayList<Long>()
        var netDelay = 0L

        override fun toString() = "Result(download=$listDownloadingSpeed, upload=$listUploadSpeed, delay=$netDelay)"
    }

    /**
     * Callbacks are posted here, so the caller always receives them on the main thread.
     */
    private val main = Handler(Looper.getMainLooper())
    /**
     * Written by callers and read by the worker, so volatile makes each write visible there; null
     * stops any test.
     */
    @Volatile
    private var running: Thread? = null

    /**
     * Falls back to a fixed host when the string resource is empty, and drops trailing slashes so
     * the paths in measure join with a single slash.
     */
    private fun baseUrl(): String =
        Utils.getApp().getString(R.string.api_host).ifEmpty { "https://wifi-api-cdn.example" }.trimEnd('/')

    fun startTestSpeed(callback: (Result, Int) -> Unit) {
        stopTestSpeed()
        val result = Result()
        val base = baseUrl()
        val thread = Thread {
            val me = Thread.currentThread()
            fun post(state: Int) {
                // The check runs when the main thread handles the message, so nothing arrives
                // after a stop even if it was already queued.
                main.post { if (running === me) callback(result, state) }
            }
            result.netDelay = RouteScanner.pingDelay(URL(base).host, 1)
            post(8)
            if (!measure(base, result.listDownloadingSpeed, true) { post(1) }) return@Thread post(3)
            if (!measure(base, result.listUploadSpeed, false) { post(4) }) return@Thread post(6)
            post(9)
        }
        // Assigned before start so the worker's first identity checks already pass.
        running = thread
        thread.start()
    }

    fun stopTestSpeed() {
        running = null
    }

    /** 下载或上传一次，每满一块记一次速度；失败或停止为 false */
    private fun measure(base: String, speeds: ArrayList<Long>, download: Boolean, onSpeed: () -> Unit): Boolean = runCatching {
        val me = Thread.currentThread()
        val path = if (download) "/speedtest/download" else "/speedtest/upload"
        val connection = URL(base + path).openConnection() as HttpURLConnection
        connection.connectTimeout = TIMEOUT
        connection.readTimeout = TIMEOUT
        val buffer = ByteArray(CHUNK)
        val start = System.nanoTime()
        var bytes = 0L
        fun record() {
            // Elapsed time is at least one nanosecond, which avoids division by zero; 131072 bytes
            // after 0.5 s records 262144.
            val seconds = (System.nanoTime() - start).coerceAtLeast(1) / 1e9
            speeds.add((bytes / seconds).toLong())
            onSpeed()
        }
        if (download) {
            connection.inputStream.use { input ->
                while (running === me) {
                    val n = input.read(buffer)
                    if (n < 0) break
                    bytes += n
                    // Samples once per CHUNK boundary crossed: 60000 bytes plus a read of 8192
                    // gives 68192, remainder 2656, below 8192, so it records.
                    if (bytes % CHUNK < n) record()
                }
            }
        } else {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setFixedLengthStreamingMode(UPLOAD_SIZE)
            connection.outputStream.use { output ->
                while (bytes < UPLOAD_SIZE && running === me) {
                    output.write(buffer)
                    bytes += CHUNK
                    record()
                }
            }
            // Reading the response completes the POST after the fixed-length body is sent.
            connection.inputStream.use { it.readBytes() }
        }
        connection.disconnect()
        // Guarantees at least one sample even when the transfer ended before a full chunk.
        if (speeds.isEmpty()) record()
        // A stopped or replaced test reports failure, and any exception also becomes false.
        running === me
    }.getOrDefault(false)

    companion object {
        private const val TIMEOUT = 15_000
        private const val CHUNK = 64 * 1024
        private const val UPLOAD_SIZE = 16 * CHUNK
        private val manager by lazy { SpeedTestManager() }

        fun getInstance(): SpeedTestManager = manager
    }
}
