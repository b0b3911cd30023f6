/*
 * Network probes share one cached thread pool and post their results through a single main-looper
 * Handler. ping, getHttpDelay and scanRoutes run that way. pingDelay and scan are synchronous, and
 * pingDelay blocks up to a second per attempt, so it belongs off the main thread as ping uses it.
 * The WiFi helpers read deprecated WifiManager and ConnectivityManager APIs.
 */
package com.jallenia.tools.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.jallenia.tools.model.NetWorkWifiBean
import com.jallenia.tools.model.NetWorkWifiRouteBean
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.URL
import java.util.concurrent.Executors

/**
 * 网络测量：ping 延时、网页打开延时、当前 WiFi、局域网设备扫描。测量在后台线程，结果回到主线程
 */
object RouteScanner {
    private const val TIMEOUT = 1000
    private val executor = Executors.newCachedThreadPool()
    private val main = Handler(Looper.getMainLooper())

    /** 到 host（空为本机回环地址）的往返时间，count 次取平均，毫秒；不通为 -1 */
    fun pingDelay(host: String, count: Int): Long {
        var total = 0L
        // A count below 1 is treated as 1, both here and in the divisor.
        repeat(count.coerceAtLeast(1)) {
            val start = System.nanoTime()
            // The timed span includes name resolution; any exception counts as unreachable.
            val reachable = runCatching { InetAddress.getByName(host).isReachable(TIMEOUT) }.getOrDefault(false)
            // One failed attempt returns -1 for the whole call and discards earlier timings.
            if (!reachable) return -1
            total += (System.nanoTime() - start) / 1_000_000
        }
        // Integer division: 3 attempts totalling 100 ms give 33.
        return total / count.coerceAtLeast(1)
    }

    fun ping(host: String, count: Int, callback: (Long) -> Unit) {
        executor.execute {
            val delay = pingDelay(host, count)
            main.post { callback(delay) }
        }
    }

    /** 打开 url 的耗时，count 次取平均，毫秒；打不开为 -1 */
    fun getHttpDelay(url: String, count: Int, callback: (Long) -> Unit) {
        executor.execute {
            var total = 0L
            // An exception on any attempt turns the whole result into -1.
            val delay = runCatching {
                repeat(count.coerceAtLeast(1)) {
                    val start = System.nanoTime()
                    val connection = URL(if (url.contains("://")) url else "http://$url").openConnection() as HttpURLConnection
                    connection.connectTimeout = TIMEOUT * 3
                    connection.readTimeout = TIMEOUT * 3
                    // Reading responseCode forces the connection and request, and that is the span
                    // being timed.
                    connection.responseCode
                    connection.disconnect()
                    total += (System.nanoTime() - start) / 1_000_000
                }
                total / count.coerceAtLeast(1)
            }.getOrDefault(-1L)
            main.post { callback(delay) }
        }
    }

    /** 当前网络类型（ConnectivityManager.TYPE_*），无网络为 -1 */
    @Suppress("DEPRECATION")
    fun getNetworkType(context: Context): Int =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
            ?.takeIf { it.isConnected }?.type ?: -1

    /** WifiInfo 的 int 地址转为点分形式 */
    fun getIpAddress(ip: Int): String = "${ip and 0xFF}.${ip shr 8 and 0xFF}.${ip shr 16 and 0xFF}.${ip shr 24 and 0xFF}"

    /** 当前 WiFi 的名称与信号强度；WiFi 未开为 null */
    @Suppress("DEPRECATION")
    fun scan(context: Context): NetWorkWifiBean? {
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        if (!wifiManager.isWifiEnabled) return null
        val info = wifiManager.connectionInfo
        // The SSID comes wrapped in quotes, which are stripped.
        return NetWorkWifiBean(info.ssid.replace("\"", ""), info.rssi)
    }

    /**
     * 扫描局域网：本机回环地址与当前 WiFi 地址所在网段（/24）。
     * 每台应答的设备回调 (设备, false)，扫描结束回调 (本机, true)
     */
    @Suppress("DEPRECATION")
    fun scanRoutes(context: Context, callback: (NetWorkWifiRouteBean, Boolean) -> Unit) {
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val ip = wifiManager.connectionInfo?.ipAddress ?: 0
        val self = NetWorkWifiRouteBean(InetAddress.getLoopbackAddress().hostAddress ?: "127.0.0.1", Build.MODEL)
        // WifiInfo holds the address low byte first, so 0x0101A8C0 becomes 192.168.1.1.
        val own = getIpAddress(ip)
        // With no WiFi address (0) the sweep is empty; otherwise hosts .1 to .254 of the own /24
        // are probed, skipping the own address.
        val subnet = if (ip == 0) emptyList() else (1..254).map { own.substringBeforeLast('.') + ".$it" }.filter { it != own }
        executor.execute {
            // The loopback entry is reported first, then again with true after every probe has
            // finished.
            main.post { callback(self, false) }
            // Each address gets its own pool task, and the following get() calls block until all
            // have ended, so the final callback follows every device callback.
            subnet.map { address ->
                executor.submit {
                    val host = InetAddress.getByName(address)
                    // Each probe waits at most 250 ms.
                    if (runCatching { host.isReachable(TIMEOUT / 4) }.getOrDefault(false)) {
                        // hostName may perform a reverse lookup on this pool thread.
                        val bean = NetWorkWifiRouteBean(address, host.hostName)
                        main.post { callback(bean, false) }
                    }
                }
            }.forEach { it.get() }
            main.post { callback(self, true) }
        }
    }
}
