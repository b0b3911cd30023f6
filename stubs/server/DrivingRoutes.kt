// Replacement server (stubs/server/Server.kt): the driving API (unnamed.ApiService; its paths are named after its
// methods). Answers from each user's state and from its copy of the question bank (QuestionBank.kt).
package server

import kotlin.random.Random

object DrivingRoutes {
    /** Rows a question page holds. */
    const val PAGE = 3

    private fun Call.me(): User = user ?: throw Refused(401, "登录已失效，请重新登录")

    private fun Call.checkCode() {
        if (this["verifyCode"].isNullOrEmpty() || State.smsCodes[this["mobile"]] != this["verifyCode"]) {
            throw Refused(400, "验证码错误")
        }
    }

    private fun login(u: User) = mapOf(
        "valid" to "1", "id" to u.id.toString(), "nickname" to u.nickname, "headImgUrl" to "", "token" to u.token,
        "mobile" to u.mobile, "openid" to u.openid, "isVip" to "false", "create_time" to u.createTime
    )

    private fun rate(part: Int, all: Int) = if (all == 0) 0.0 else Math.round(1000.0 * part / all) / 10.0

    private fun <T> page(list: List<T>, call: Call, size: Int = call.int("pageSize", 20)) =
        mapOf("total" to list.size, "list" to list.drop((call.int("page", 1) - 1) * size).take(size))

    private fun ids(list: List<Question>) = mapOf("total" to list.size.toString(), "list" to list.map { mapOf("qid" to it.qid) })

    /** The national questions of the call's subject and car type. */
    private fun bank(call: Call) = QuestionBank.questions.filter {
        it.city_id == 0 && it.subject == call.int("subject") && it.category_id == call.int("categoryId")
    }

    private fun Question.of(call: Call) = subject == call.int("subject") && category_id == call.int("categoryId")

    private fun answers(call: Call) = call.me().answers.filter { it.question.of(call) }

    private fun exams(call: Call) = call.me().exams.filter { it.subject == call.int("subject") && it.categoryId == call.int("categoryId") }

    private fun today(call: Call, day: String) = call.int("isToday") != 1 || day == now("yyyy-MM-dd")

    private fun wrong(call: Call) = answers(call).filter { !it.right && today(call, it.day) }.map { it.question.qid }.distinct()

    private fun collected(call: Call) = call.me().collects.filter { (qid, day) ->
        QuestionBank.questions.any { it.qid == qid && it.of(call) } && today(call, day)
    }.keys.sorted()

    private val chapters = mapOf(1 to "道路交通安全法律、法规和规章", 4 to "安全文明驾驶常识")

    /** Classify ids: car type, subject and chapter (0: the new rules, 99: every chapter). */
    private fun classify(category: Int, subject: Int, chapter: Int, title: String, num: Int) = mapOf(
        "id" to category * 1000 + subject * 100 + chapter, "category_id" to category, "subject" to subject, "title" to title,
        "question_num" to num, "is_chapter" to if (chapter > 0) 1 else 0, "is_xingui" to if (chapter == 0) 1 else 0
    )

    private fun file(call: Call, name: String) = "http://${call.host}/files/$name"

    /** Driving schools, with the licences (codes of driverLicenseType) each one teaches. */
    private val schools = listOf(
        mapOf("id" to 1, "name" to "东方驾校", "price" to "4280", "score" to 4.8, "student_count" to 1260, "address" to "滨江区江南大道88号", "types" to "C1,C2"),
        mapOf("id" to 2, "name" to "安顺驾校", "price" to "3980", "score" to 4.6, "student_count" to 860, "address" to "西湖区文三路120号", "types" to "C1,C2,D,E"),
        mapOf("id" to 3, "name" to "通达驾校", "price" to "4580", "score" to 4.9, "student_count" to 2030, "address" to "拱墅区莫干山路66号", "types" to "C1,A2,B2"),
        mapOf("id" to 4, "name" to "平安驾校", "price" to "2880", "score" to 4.3, "student_count" to 540, "address" to "余杭区文一西路9号", "types" to "C1,C2"),
        mapOf("id" to 5, "name" to "金牌驾校", "price" to "5680", "score" to 4.7, "student_count" to 1580, "address" to "上城区解放路200号", "types" to "C1,A1,B1")
    )

    private fun school(call: Call) = schools.firstOrNull { it["id"] == call.int("driverSchoolId") } ?: throw Refused(404, "驾校不存在")

    private fun coaches(s: Map<String, Any>, host: Call) = listOf("王", "李").mapIndexed { i, name ->
        mapOf("avatar" to file(host, "coach_$i.png"), "name" to "${name}教练", "score" to 4.7 + i / 10.0, "student_count" to "${120 + i * 30}",
            "teach_age" to "${6 + i}", "rank_num" to i + 1, "driver_school_id" to s["id"]!!)
    }

    private fun classes(s: Map<String, Any>) = listOf("C1普通班" to 0, "C1VIP班" to 800, "C2自动挡班" to 300).map { (name, extra) ->
        mapOf("name" to name, "course_labels" to listOf("一人一车", "包接送"), "price" to (s["price"] as String).toDouble() + extra,
            "driver_school_id" to s["id"]!!)
    }

    private fun rooms(s: Map<String, Any>, call: Call) = listOf(
        mapOf("name" to "${s["name"]}训练场", "address" to s["address"]!!, "image" to file(call, "room.png"), "latitude" to "30.21",
            "longitude" to "120.21", "subjects" to "科目二、科目三", "driver_school_id" to s["id"]!!)
    )

    private fun licence(id: Int, code: String, title: String, type: String) = mapOf("id" to id, "code" to code, "title" to title, "type" to type)

    private fun combo(id: String, title: String, price: String, fake: String, subject: String) = mapOf(
        "id" to id, "title" to title, "price" to price, "fake_price" to fake, "is_forever" to "0", "months_number" to "3",
        "desc" to subject, "is_online" to "1", "is_recommend" to if (id == "3") "1" else "0", "refund_rights" to "1",
        "intro" to listOf(mapOf("text" to "精选题库"), mapOf("text" to "考前密卷"), mapOf("text" to "考场视频"))
    )

    private val combos = listOf(combo("1", "科一科四VIP", "28", "68", "1,4"), combo("2", "科二科三VIP", "38", "88", "2,3"), combo("3", "全科VIP", "58", "128", "1,2,3,4"))

    /** A new order of the user (never paid): its number and price. */
    private fun order(call: Call): Pair<String, Any?> {
        val combo = combos.firstOrNull { it["id"] == call["vipConfigId"] } ?: throw Refused(400, "套餐不存在")
        return "JK${System.currentTimeMillis()}${Random.nextInt(1000, 9999)}".also { call.me().orders.add(it) } to combo["price"]
    }

    private val signs = listOf(
        Triple(1, "警告标志", listOf("注意儿童", "急弯路", "注意行人")),
        Triple(2, "禁令标志", listOf("禁止驶入", "禁止鸣喇叭", "限制速度")),
        Triple(3, "指示标志", listOf("直行", "环岛行驶"))
    )

    private fun sign(call: Call, category: Int, i: Int, title: String) = mapOf(
        "id" to category * 100 + i, "category_id" to category, "title" to title, "banner" to file(call, "sign_${category}_$i.png"),
        "content" to "${title}标志，提示驾驶人注意前方道路情况，按标志要求谨慎驾驶。"
    )

    fun register() {
        Server.route("registerTourist") { call -> login(State.registerTourist(call["deviceId"] ?: "")) }
        Server.route("submitRequestMap") { call ->
            val mobile = call["mobile"] ?: throw Refused(400, "请输入手机号")
            State.smsCodes[mobile] = Random.nextInt(1000, 10000).toString()
            emptyMap<String, Any>()
        }
        Server.route("loginByDevice") { call ->
            call.checkCode()
            val mobile = call["mobile"]!!
            val u = State.users.values.firstOrNull { it.mobile == mobile }
                ?: (call.user ?: State.newUser(call["deviceId"] ?: "")).also { it.mobile = mobile }
            login(u)
        }
        Server.route("loginWithCode") { call ->
            val openid = "wx_" + (call["code"] ?: throw Refused(400, "授权失败"))
            val u = State.users.values.firstOrNull { it.openid == openid }
                ?: (call.user ?: State.newUser(call["deviceId"] ?: "")).also { it.openid = openid }
            login(u)
        }
        Server.route("register") { call ->
            mapOf("isRegister" to if (State.users.values.any { it.mobile == call["mobile"] }) "1" else "0")
        }
        Server.route("bindMobile") { call ->
            call.checkCode()
            if (State.users.values.any { it.mobile == call["mobile"] }) throw Refused(400, "该手机号已绑定其他账号")
            call.me().mobile = call["mobile"]!!
            emptyMap<String, Any>()
        }
        Server.route("centerInfo") { call ->
            val u = call.me()
            call["mobile"]?.let { State.smsCodes[it] = Random.nextInt(1000, 10000).toString() }
            mapOf(
                "ringCollectCounts" to u.collects.size.toString(), "videoCollectCounts" to "0",
                "userInfo" to mapOf("id" to u.id.toString(), "nickname" to u.nickname, "mobile" to u.mobile, "openid" to u.openid,
                    "device_id" to u.deviceId, "create_time" to u.createTime, "is_unregister" to "0")
            )
        }
        Server.route("uploadRecord") { call -> call.checkCode(); emptyMap<String, Any>() }
        Server.route("updateUserInfo") { call ->
            call["nickname"]?.let { call.me().nickname = it }
            emptyMap<String, Any>()
        }
        Server.route("changePassword") { call ->
            val password = call["newPassword"] ?: ""
            if (password.length < 6 || password != call["confirmPassword"]) throw Refused(400, "两次输入的密码不一致或少于6位")
            call.me().password = password
            emptyMap<String, Any>()
        }
        Server.route("reportDeviceInfo") { call -> State.users.remove(call.me().token); emptyMap<String, Any>() }
        Server.route("memberList") { call -> call.me(); emptyList<Any>() }
        Server.route("vipComboList") { combos }
        Server.route("buyVipAli") { call ->
            val (no, price) = order(call)
            // The sign is left empty here. An order string that the Alipay SDK accepts carries an
            // RSA2 signature of its other fields, made by the server.
            mapOf("applyPayStr" to "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&biz_content=" +
                "{\"out_trade_no\":\"$no\",\"total_amount\":\"$price\",\"subject\":\"驾考VIP\"}&sign_type=RSA2&sign=")
        }
        Server.route("buyVipWechat") { call ->
            val (no, _) = order(call)
            // The sign is empty here, whereas WeChat Pay checks a sign that the server computes
            // over these fields before it starts a payment.
            mapOf("appid" to "wx0000000000000000", "partnerid" to "1600000000", "prepayid" to "wx$no", "package" to "Sign=WXPay",
                "noncestr" to no, "timestamp" to (System.currentTimeMillis() / 1000).toString(), "sign" to "")
        }

        Server.route("questionIds") { call ->
            val flag: (Question) -> Int = when (call.int("type")) {
                2 -> { q -> q.is_zhenxuan }
                6 -> { q -> q.is_secretPaper }
                8 -> { q -> q.is_choice }
                else -> { _ -> 1 }
            }
            ids(bank(call).filter { flag(it) == 1 })
        }
        Server.route("classifyPractice") { call ->
            val bank = bank(call)
            val (category, subject) = call.int("categoryId") to call.int("subject")
            val chapterItems = bank.groupBy { it.chapter_sort }.map { (sort, list) -> classify(category, subject, sort, chapters[sort] ?: "", list.size) }
            listOf(
                classify(category, subject, 99, "章节练习", chapterItems.size) + ("children" to chapterItems),
                classify(category, subject, 0, "新规题", bank.count { it.is_xingui == 1 }).let { it + ("children" to listOf(it)) }
            )
        }
        Server.route("questionByClassify") { call ->
            val id = call.int("id")
            val chapter = id % 100
            ids(QuestionBank.questions.filter {
                it.city_id == 0 && it.category_id == id / 1000 && it.subject == id / 100 % 10 &&
                    (if (chapter == 0) it.is_xingui == 1 else chapter == 99 || it.chapter_sort == chapter)
            })
        }
        Server.route("submitAnswer") { call ->
            val question = QuestionBank.questions.firstOrNull { it.qid == call.int("qid") } ?: throw Refused(404, "题目不存在")
            call.me().answers.add(Answer(question, call.int("isTrue") == 1))
            emptyMap<String, Any>()
        }
        Server.route("collectQuestion") { call ->
            val u = call.me()
            if (call.int("isCollect") == 1) u.collects[call.int("qid")] = now("yyyy-MM-dd") else u.collects.remove(call.int("qid"))
            emptyMap<String, Any>()
        }
        Server.route("myWrong") { call -> mapOf("qids" to wrong(call)) }
        Server.route("dailyQuestions") { call -> mapOf("qids" to collected(call)) }
        Server.route("saveProgress") { call ->
            collected(call).forEach { call.me().collects.remove(it) }
            emptyMap<String, Any>()
        }
        Server.route("saveExamResult") { call ->
            call.me().answers.removeAll(answers(call).filter { !it.right }.toSet())
            emptyMap<String, Any>()
        }
        Server.route("uploadStudyRecord") { call ->
            val u = call.me()
            u.exams.add(Exam(u.exams.size + 1, call.int("categoryId"), call.int("subject"), call.int("usingTime"), call.int("passNum"), call.int("isPass")))
            emptyMap<String, Any>()
        }
        Server.route("answerAndExamCounts") { call ->
            val answers = answers(call)
            val exams = exams(call)
            mapOf("answer_num" to answers.size, "answer_true_rate" to rate(answers.count { it.right }, answers.size),
                "exam_num" to exams.size, "exam_pass_rate" to rate(exams.count { it.isPass == 1 }, exams.size))
        }
        Server.route("answerInfo") { call ->
            val answers = answers(call)
            val exams = exams(call)
            mapOf("answerNum" to answers.size, "collectNum" to collected(call).size, "errorAnswerNum" to wrong(call).size,
                "examNum" to exams.size, "isPassExamNum" to exams.count { it.isPass == 1 }, "questionNum" to bank(call).size,
                "examPassRate" to rate(exams.count { it.isPass == 1 }, exams.size).toInt(),
                "rate" to rate(answers.count { it.right }, answers.size).toInt())
        }
        Server.route("transcripts") { call ->
            val u = call.me()
            val exams = exams(call)
            mapOf("max_score" to (exams.maxOfOrNull { it.score } ?: 0), "list" to exams.reversed().map { // newest first
                mapOf("id" to it.id, "user_id" to u.id, "category_id" to it.categoryId, "subject" to it.subject, "score" to it.score,
                    "pass_num" to it.passNum, "is_pass" to it.isPass, "using_time" to it.usingTime, "create_time" to it.time, "update_time" to it.time)
            })
        }
        Server.route("vipStudyPlan") { call ->
            val bank = bank(call)
            val answered = answers(call).map { it.question }.toSet()
            val exams = exams(call)
            mapOf("examPassNum" to exams.count { it.isPass == 1 }, "examTotal" to exams.size,
                "isChoiceAnswer" to answered.count { it.is_choice == 1 }, "isChoiceTotal" to bank.count { it.is_choice == 1 },
                "isSecretAnswer" to answered.count { it.is_secretPaper == 1 }, "isSecretPaper" to bank.count { it.is_secretPaper == 1 })
        }
        Server.route("fetchCategoryQuestions") { call ->
            val list = QuestionBank.questions.filter { it.category_id == call.int("categoryId") && it.id > call.int("lastId") }
            mapOf("total" to list.size.toString(), "list" to list.take(PAGE))
        }
        Server.route("fetchCityQuestions") { call ->
            val province = mapOf(35 to 1, 37 to 2, 109 to 9, 111 to 10, 124 to 11, 125 to 11, 236 to 19, 238 to 19)[call.int("cityId")] ?: call.int("cityId")
            page(QuestionBank.questions.filter { it.city_id == province }, call, PAGE)
        }
        Server.route("fetchSanLiQuestions") { QuestionBank.questions.filter { it.is_three_force == 1 } }

        Server.route("skillVideos") { call ->
            listOf("考试技巧精讲", "易错题速记").mapIndexed { i, intro ->
                mapOf("id" to call.int("subject") * 10 + i + 1, "intro" to intro, "url" to file(call, "skill_$i.mp4"), "surface" to file(call, "skill_$i.png"))
            }
        }
        Server.route("vipList") { call ->
            val subject = call.int("subject")
            listOf("倒车入库", "侧方停车", "坡道定点停车和起步").mapIndexed { i, title ->
                mapOf("id" to subject * 10 + i + 1, "subject" to subject, "gears_type" to call.int("gearsType"), "title" to title,
                    "info" to file(call, "vip_info_$i.png"), "surface" to file(call, "vip_$i.png"), "video_url" to file(call, "vip_$i.mp4"))
            }
        }
        Server.route("trafficSigns") { call ->
            signs.map { (id, name, titles) ->
                mapOf("id" to id, "name" to name, "sign_count" to titles.size, "sign" to titles.mapIndexed { i, t -> sign(call, id, i + 1, t) })
            }
        }
        Server.route("trafficSignsByCategory") { call ->
            signs.firstOrNull { it.first == call.int("categoryId") }?.let { (id, _, titles) -> titles.mapIndexed { i, t -> sign(call, id, i + 1, t) } }
                ?: emptyList<Any>()
        }
        Server.route("drivingLicenses") { call ->
            listOf("驾照哪里领", "遗失挂失", "驾照换证").mapIndexed { i, title ->
                mapOf("id" to i + 1, "title" to title, "icon" to file(call, "licence_$i.png"), "url" to "https://h5.example/licence/${i + 1}")
            }
        }
        Server.route("drivers") {
            mapOf(
                "car" to mapOf("name" to "小车", "array" to listOf(licence(1, "C1", "手动挡小车", "car"), licence(2, "C2", "自动挡小车", "car"))),
                "motorcycle" to mapOf("name" to "摩托车", "array" to listOf(licence(3, "D", "三轮摩托车", "motorcycle"), licence(4, "E", "二轮摩托车", "motorcycle"))),
                "van" to mapOf("name" to "货车", "array" to listOf(licence(5, "A2", "牵引车", "van"), licence(6, "B2", "大型货车", "van"))),
                "bus" to mapOf("name" to "客车", "array" to listOf(licence(7, "A1", "大型客车", "bus"), licence(8, "B1", "中型客车", "bus")))
            )
        }
        Server.route("driverSchoolData") { call ->
            // licence, price range (an end price of 0: no upper bound) and sort (price=1: cheapest first, score=2: best rated first)
            val found = schools.filter {
                val price = (it["price"] as String).toInt()
                it["name"].toString().contains(call["name"] ?: "") && (call["type"]?.let { t -> t in (it["types"] as String).split(",") } ?: true) &&
                    price >= call.int("startPrice") && (call.int("endPrice") == 0 || price <= call.int("endPrice"))
            }
            page(when {
                call["price"] == "1" -> found.sortedBy { (it["price"] as String).toInt() }
                call["score"] == "2" -> found.sortedByDescending { it["score"] as Double }
                else -> found
            }, call)
        }
        Server.route("driverSchoolDetails") { call ->
            val s = school(call)
            s + mapOf("logo" to file(call, "school_${s["id"]}.png"), "labels" to "通过率高,一人一车", "coach" to coaches(s, call),
                "school_class_type" to classes(s), "driver_school_room" to rooms(s, call))
        }
        Server.route("driverSchoolClass") { call -> school(call).let { page(classes(it), call) + ("driverName" to it["name"]) } }
        Server.route("driverCoach") { call -> school(call).let { page(coaches(it, call), call) + ("driverName" to it["name"]) } }
        Server.route("driverSchoolRoom") { call -> school(call).let { page(rooms(it, call), call) + ("driverName" to it["name"]) } }
    }
}
