// Replacement server for the app's remote services (ring-api, report-api, the driving API and the tools hosts),
// which can't be had: on loopback, it answers the app's calls from its own data and state (README, "stubs/").
package server

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

/** One call: its path, its form/query/JSON fields, and its user when it carries a known token. */
class Call(val path: String, val params: Map<String, String>, val body: ByteArray, val host: String, val remote: String) {
    val token: String? get() = params["token"]
    val user: User? get() = token?.let { State.users[it] }
    operator fun get(name: String): String? = params[name]
    fun int(name: String, default: Int = 0): Int = params[name]?.toIntOrNull() ?: default
}

/** An answer sent as it is, without the envelope. */
class Bare(val value: Any)

/** A business failure: the envelope's code is not 200. */
class Refused(val code: Int, message: String) : Exception(message)

object Server {
    const val PORT = 8765
    private val gson = Gson()
    private val routes = HashMap<String, (Call) -> Any?>()
    private var http: HttpServer? = null

    fun route(path: String, handler: (Call) -> Any?) {
        routes[path.trimStart('/')] = handler
    }

    /** Starts the server once on this machine's loopback address (the app's api_host setting points here). */
    @JvmStatic
    @Synchronized
    fun start(): Server {
        if (http == null) {
            StartOverRoutes.register()
            AdRoutes.register()
            NetRewardRoutes.register()
            Tools2Routes.register()
            DrivingRoutes.register()
            ToolsRoutes.register()
            http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0).apply {
                executor = Executors.newCachedThreadPool()
                createContext("/") { exchange -> exchange.use { answer(it) } }
                start()
            }
        }
        return this
    }

    /** Frees the port again, for the tests of other sandboxes (each sandbox loads its own copy of this class). */
    @JvmStatic
    @Synchronized
    fun stop() {
        http?.stop(0)
        http = null
    }

    private fun answer(exchange: HttpExchange) {
        val body = exchange.requestBody.readBytes()
        val path = exchange.requestURI.path.trimStart('/')
        val params = HashMap<String, String>()
        parseForm(exchange.requestURI.rawQuery, params)
        val text = String(body)
        if (text.trimStart().startsWith("{")) {
            JsonParser.parseString(text).asJsonObject.entrySet().forEach { (k, v) ->
                params[k] = if (v.isJsonPrimitive) v.asString else v.toString()
            }
        } else if (exchange.requestHeaders.getFirst("Content-Type")?.startsWith("application/x-www-form-urlencoded") == true) {
            parseForm(text, params)
        }
        if (path.startsWith("files/")) {  // the server's own pictures: blank
            exchange.sendResponseHeaders(200, BLANK_PNG.size.toLong())
            exchange.responseBody.write(BLANK_PNG)
            return
        }
        val handler = routes[path]
        if (handler == null) {
            exchange.sendResponseHeaders(404, -1)
            return
        }
        val envelope = try {
            handler(Call(path, params, body, exchange.requestHeaders.getFirst("Host") ?: "", exchange.remoteAddress.address.hostAddress))
                .let { if (it is Bare) it.value else envelope(200, "success", it) }
        } catch (e: Refused) {
            envelope(e.code, e.message ?: "", null)
        }
        val out = gson.toJson(envelope).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=UTF-8")
        exchange.sendResponseHeaders(200, out.size.toLong())
        exchange.responseBody.write(out)
    }

    private val BLANK_PNG = java.util.Base64.getDecoder().decode(
        "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg=="
    )

    private fun envelope(code: Int, msg: String, data: Any?) =
        mapOf("code" to code, "msg" to msg, "time" to (System.currentTimeMillis() / 1000).toString(), "data" to data)

    private fun parseForm(text: String?, into: MutableMap<String, String>) {
        text?.split('&')?.filter { it.isNotEmpty() }?.forEach {
            val i = it.indexOf('=')
            val key = URLDecoder.decode(if (i < 0) it else it.substring(0, i), "UTF-8")
            into[key] = if (i < 0) "" else URLDecoder.decode(it.substring(i + 1), "UTF-8")
        }
    }
}
