// Replacement server's state (stubs/server/Server.kt): users and their tokens, what each did, the SMS codes it "sent",
// recorded reports, its settings.
package server

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

fun now(pattern: String = "yyyy-MM-dd HH:mm:ss"): String = SimpleDateFormat(pattern, Locale.CHINA).format(Date())

class User(val id: Int, val token: String, val deviceId: String) {
    var nickname = "驾考学员$id"
    var mobile = ""
    var openid = ""
    var password = ""
    val createTime = now()
    /** Every answer submitted, in order. */
    val answers = CopyOnWriteArrayList<Answer>()
    /** Collected questions by qid, with the day they were collected. */
    val collects = ConcurrentHashMap<Int, String>()
    val exams = CopyOnWriteArrayList<Exam>()
    /** Orders placed: none is ever paid. */
    val orders = CopyOnWriteArrayList<String>()
}

class Answer(val question: Question, val right: Boolean, val day: String = now("yyyy-MM-dd"))

class Exam(val id: Int, val categoryId: Int, val subject: Int, val usingTime: Int, val passNum: Int, val isPass: Int) {
    val score = passNum * (if (subject == 4 || categoryId == 6) 2 else 1) // 50 questions: 2 points each (ScoreCalculator)
    val time = now()
}

/** The server's own settings: what it answers for the ad switch and the device black list. */
object Settings {
    @Volatile var isBlack = "0"
    @Volatile var isCompliant = "0"
    @Volatile var compliantAdInit = "1"
    @Volatile var blackType = "0"
    @Volatile var businessId = "000"
    /** Which of each run of own ads load ("1") or not ("0"). */
    @Volatile var loopPlay = "101001"
}

object State {
    val users = ConcurrentHashMap<String, User>()
    /** Every report the app sent: path and fields, in order. */
    val reports = CopyOnWriteArrayList<Pair<String, Map<String, String>>>()
    /** The last SMS code "sent" to each mobile number (no SMS leaves this machine). */
    val smsCodes = ConcurrentHashMap<String, String>()
    private val lastId = AtomicInteger()

    fun newUser(deviceId: String): User =
        User(lastId.incrementAndGet(), UUID.randomUUID().toString().replace("-", ""), deviceId).also { users[it.token] = it }

    @Synchronized
    fun registerTourist(deviceId: String): User =
        users.values.firstOrNull { it.deviceId == deviceId && deviceId.isNotEmpty() }
            ?: newUser(deviceId)

    fun record(call: Call): Any {
        reports.add(call.path to call.params)
        return emptyMap<String, Any>()
    }
}
