// Replacement server (stubs/server/Server.kt): the tools module's red packet rain, daily draw, meal and sleep
// sign-ins and double points (report-api), the IP lookup and the speed test's download and upload (wifi-api).
package server

import java.util.Calendar
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/** One user's coins and today's counts; a new day starts them over. */
class RewardAccount {
    var point = 0
    var day = ""
    var rainLeft = 0
    var videoAddLeft = 0
    val drawStatus = IntArray(9)
    val eatSigned = HashSet<Int>()
    var sleepSigned = false
    val doubles = HashMap<String, Int>()
}

object NetRewardRoutes {
    const val RAIN_PER_DAY = 3
    const val VIDEO_ADD_PER_DAY = 3
    const val POINT_PER_PACKET = 10
    const val DRAW_POINT = 50
    const val SIGN_POINT = 100
    /** Size of the speed test's download, in characters of its data. */
    const val DOWNLOAD_SIZE = 2 * 1024 * 1024

    /** The server's clock for the day and the meal and sleep periods (a test may set it). */
    @Volatile var clock: () -> Long = System::currentTimeMillis
    private val accounts = ConcurrentHashMap<String, RewardAccount>()

    /** Meals: type, field, start and end hour. */
    private val meals = listOf(Triple(1, "morning", 5 to 9), Triple(2, "noon", 11 to 14),
        Triple(3, "night", 17 to 20), Triple(4, "supper", 21 to 24))
    private const val SLEEP_HOUR = 20

    /** Number segments of the three operators, and the server's own table of a few number blocks' regions. */
    private val operators = mapOf(
        "中国移动" to setOf("134", "135", "136", "137", "138", "139", "147", "150", "151", "152", "157", "158", "159", "178", "182", "183", "184", "187", "188", "198"),
        "中国联通" to setOf("130", "131", "132", "145", "155", "156", "166", "175", "176", "185", "186"),
        "中国电信" to setOf("133", "149", "153", "173", "177", "180", "181", "189", "191", "199"))
    private val regions = mapOf("1380013" to ("北京" to "北京"), "1390210" to ("上海" to "上海"),
        "1860755" to ("广东" to "深圳"), "1330571" to ("浙江" to "杭州"), "1510280" to ("四川" to "成都"))

    private fun now() = Calendar.getInstance().apply { timeInMillis = clock() }

    fun account(call: Call): RewardAccount = accounts.getOrPut(call.token ?: "") { RewardAccount() }.also {
        val c = now()
        val day = "${c.get(Calendar.YEAR)}-${c.get(Calendar.DAY_OF_YEAR)}"
        if (it.day != day) {
            it.day = day; it.rainLeft = RAIN_PER_DAY; it.videoAddLeft = VIDEO_ADD_PER_DAY
            it.drawStatus.fill(0); it.eatSigned.clear(); it.sleepSigned = false
        }
    }

    /** Adds the points and answers what was received, with a secret that doubles them once. */
    private fun reward(a: RewardAccount, received: Int, double: Boolean): Map<String, Any> {
        a.point += received
        val secret = if (double) UUID.randomUUID().toString().also { a.doubles[it] = received } else ""
        return mapOf("accessDoublePoint" to if (double) 1 else 0, "doublePointSecret" to secret,
            "money" to a.point / 10000.0, "point" to a.point, "receivePoint" to received, "timeSlot" to 0, "ticketCode" to "")
    }

    /** 1 signed, 2 open now, 0 missed today (may be made up), 3 not yet. */
    private fun mealStatus(a: RewardAccount, type: Int, hours: Pair<Int, Int>, hour: Int) = when {
        type in a.eatSigned -> 1
        hour in hours.first until hours.second -> 2
        hour >= hours.second -> 0
        else -> 3
    }

    fun register() {
        Server.route("app/redPackageRain/index") { call ->
            val a = account(call)
            synchronized(a) { mapOf("leftCount" to a.rainLeft, "videoAddLeftCountNum" to a.videoAddLeft) }
        }
        Server.route("app/redPackageRain/videoAddLeftCount") { call ->
            val a = account(call)
            synchronized(a) {
                if (a.videoAddLeft <= 0) throw Refused(400, "今日看视频加次数已用完")
                a.videoAddLeft--; a.rainLeft++
                emptyMap<String, Any>()
            }
        }
        Server.route("app/redPackageRain/start") { call ->
            val a = account(call)
            synchronized(a) {
                if (a.rainLeft <= 0) throw Refused(400, "今日红包雨次数已用完")
                a.rainLeft--
                reward(a, call.int("redPackageCount").coerceIn(0, 100) * POINT_PER_PACKET, true)
            }
        }
        Server.route("app/point/receiveDoublePoint") { call ->
            val a = account(call)
            synchronized(a) {
                val received = a.doubles.remove(call["doublePointSecret"] ?: "") ?: throw Refused(400, "奖励已领取")
                reward(a, received, false)
            }
        }
        Server.route("app/redPackageDailyDraw/index") { call ->
            val a = account(call)
            synchronized(a) { mapOf("statusList" to a.drawStatus.toList()) }
        }
        Server.route("app/redPackageDailyDraw/start") { call ->
            val a = account(call)
            val i = call.int("index") - 1
            synchronized(a) {
                if (i !in 0..8) throw Refused(400, "红包不存在")
                if (a.drawStatus[i] == 1) throw Refused(400, "该红包已开启")
                a.drawStatus[i] = 1
                reward(a, DRAW_POINT, false)
            }
        }
        Server.route("app/sign/EatSleepSign/getEatSing") { call ->
            mapOf("eatTaskParams" to "", "point" to account(call).point, "systemTime" to clock())
        }
        Server.route("app/sign/EatSleepSign/getEatList") { call ->
            val a = account(call)
            val hour = now().get(Calendar.HOUR_OF_DAY)
            synchronized(a) {
                meals.map { (type, field, hours) ->
                    mapOf("type" to type, "filed" to field, "point" to SIGN_POINT, "status" to mealStatus(a, type, hours, hour),
                        "startTime" to "%02d:00".format(hours.first), "endTime" to "%02d:00".format(hours.second))
                }
            }
        }
        Server.route("app/sign/EatSleepSign/getSleepSing") { call ->
            val a = account(call)
            val status = if (a.sleepSigned) 1 else if (now().get(Calendar.HOUR_OF_DAY) >= SLEEP_HOUR) 2 else 0
            mapOf("eatTaskParams" to "", "point" to a.point, "status" to status, "systemTime" to clock())
        }
        Server.route("app/sign/EatSleepSign/addEatInfo") { call ->
            val a = account(call)
            val type = call.int("type", -1)
            val hour = now().get(Calendar.HOUR_OF_DAY)
            synchronized(a) {
                if (type == 0) {
                    if (a.sleepSigned) throw Refused(400, "今日已领取睡觉补贴")
                    if (hour < SLEEP_HOUR) throw Refused(400, "还没到睡觉时间")
                    a.sleepSigned = true
                } else {
                    val meal = meals.firstOrNull { it.first == type } ?: throw Refused(400, "补贴类型不存在")
                    when (mealStatus(a, type, meal.third, hour)) {
                        1 -> throw Refused(400, "该饭点补贴已领取")
                        3 -> throw Refused(400, "还没到饭点")
                    }
                    a.eatSigned += type
                }
                reward(a, SIGN_POINT, true)
            }
        }
        Server.route("tools/ipGetCity") { call ->
            val ip = call["ip"]?.takeIf { it.isNotEmpty() } ?: call.remote
            val local = ip.startsWith("127.") || ip.startsWith("10.") || ip.startsWith("192.168.") || ip == "0:0:0:0:0:0:0:1"
            if (local) mapOf("country" to "中国", "province" to "本机", "city" to "局域网", "isp" to "本地网络")
            else mapOf("country" to "中国", "province" to "", "city" to "", "isp" to "")
        }
        Server.route("tools/getMobileInfo") { call ->
            val mobile = call["mobile"] ?: call["phone"] ?: ""
            if (!mobile.matches(Regex("1\\d{10}"))) throw Refused(400, "手机号格式不正确")
            val company = operators.entries.firstOrNull { mobile.take(3) in it.value }?.key ?: "未知运营商"
            val (province, city) = regions[mobile.take(7)] ?: ("未知" to "未知")
            mapOf("mobile" to mobile, "province" to province, "city" to city, "company" to company)
        }
        Server.route("speedtest/download") { "0".repeat(DOWNLOAD_SIZE) }
        Server.route("speedtest/upload") { call -> mapOf("received" to call.body.size) }
    }
}
