/*
 * Posts form requests to the in-process Server and checks the JSON code and data in each reply.
 * post sends the given fields plus this instance's token. at replaces NetRewardRoutes.clock, so
 * the routes judge daily and hourly rules by a chosen time. In the body, code 200 means accepted
 * and 400 means refused.
 */
package server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL
import java.util.Calendar

/** The counting rules and refusals of the red packet, draw and sign-in endpoints (in Robolectric's sandbox, which holds the one server). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NetRewardRoutesTest {
    private fun post(path: String, vararg fields: Pair<String, String>): JsonObject {
        // Called before every request, so each test relies on start being callable again while the
        // server already runs.
        Server.start()
        val c = URL("http://127.0.0.1:${Server.PORT}/$path").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        // Fields are joined as name=value pairs with & and are not URL-encoded, so values must
        // stay plain. The token always comes last, for example redPackageCount=3&token=t123.
        c.outputStream.use { it.write((fields.toList() + ("token" to token)).joinToString("&") { "${it.first}=${it.second}" }.toByteArray()) }
        // HttpURLConnection.getInputStream throws for HTTP statuses of 400 and above, so refusals
        // are read from the body's code while the HTTP status stays successful.
        return JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject
    }

    /**
     * JUnit builds a new instance for each test, so each test gets its own token from
     * System.nanoTime and its own daily counts on the server.
     */
    private val token = "t" + System.nanoTime()

    private fun at(hour: Int) {
        // Fixes the time at minute 30 of the given hour on one fixed day. Seconds and milliseconds
        // keep the values they had when at was called, and the lambda returns that same instant
        // every time.
        val c = Calendar.getInstance().apply { set(2026, 0, 5, hour, 30) }
        NetRewardRoutes.clock = { c.timeInMillis }
    }

    @Test
    fun rainCountsDownAndIsRefusedWhenNoneLeft() {
        at(10)
        // Each of the RAIN_PER_DAY starts with three packets must award 30 points. The next start
        // that day is refused.
        repeat(NetRewardRoutes.RAIN_PER_DAY) {
            val data = post("app/redPackageRain/start", "redPackageCount" to "3")["data"].asJsonObject
            assertEquals(30, data["receivePoint"].asInt)
        }
        assertEquals(400, post("app/redPackageRain/start", "redPackageCount" to "3")["code"].asInt)
        // Every video addition up to VIDEO_ADD_PER_DAY is accepted and the next is refused. After
        // that, index must report 3 rains left.
        repeat(NetRewardRoutes.VIDEO_ADD_PER_DAY) { assertEquals(200, post("app/redPackageRain/videoAddLeftCount")["code"].asInt) }
        assertEquals(400, post("app/redPackageRain/videoAddLeftCount")["code"].asInt)
        assertEquals(3, post("app/redPackageRain/index")["data"].asJsonObject["leftCount"].asInt)
    }

    @Test
    fun doubleAndDrawAndSignsAreGivenOnce() {
        at(12)
        val secret = post("app/redPackageRain/start", "redPackageCount" to "1")["data"].asJsonObject["doublePointSecret"].asString
        // The secret from a one-packet start pays 20 points on its first claim and is refused on
        // the second.
        assertEquals(20, post("app/point/receiveDoublePoint", "doublePointSecret" to secret)["data"].asJsonObject["point"].asInt)
        assertEquals(400, post("app/point/receiveDoublePoint", "doublePointSecret" to secret)["code"].asInt)
        assertEquals(200, post("app/redPackageDailyDraw/start", "index" to "4")["code"].asInt)
        assertEquals(400, post("app/redPackageDailyDraw/start", "index" to "4")["code"].asInt)
        // statusList is zero-based, so draw index 4 shows as 1 at position 3.
        assertEquals(1, post("app/redPackageDailyDraw/index")["data"].asJsonObject["statusList"].asJsonArray[3].asInt)
        // At half past 12, type 2 is accepted once and type 1 is also accepted, while types 3 and
        // 0 are refused. After the clock moves to half past 21, type 0 is accepted once, and
        // getSleepSing then reports status 1.
        assertEquals(200, post("app/sign/EatSleepSign/addEatInfo", "type" to "2")["code"].asInt)
        assertEquals(400, post("app/sign/EatSleepSign/addEatInfo", "type" to "2")["code"].asInt)
        assertEquals(200, post("app/sign/EatSleepSign/addEatInfo", "type" to "1")["code"].asInt)
        assertEquals(400, post("app/sign/EatSleepSign/addEatInfo", "type" to "3")["code"].asInt)
        assertEquals(400, post("app/sign/EatSleepSign/addEatInfo", "type" to "0")["code"].asInt)
        at(21)
        assertEquals(200, post("app/sign/EatSleepSign/addEatInfo", "type" to "0")["code"].asInt)
        assertEquals(400, post("app/sign/EatSleepSign/addEatInfo", "type" to "0")["code"].asInt)
        assertEquals(1, post("app/sign/EatSleepSign/getSleepSing")["data"].asJsonObject["status"].asInt)
    }
}
