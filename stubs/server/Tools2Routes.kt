// Replacement server (stubs/server/Server.kt): the tools module's fortune, weather, calendar and wallpaper calls.
// Signs, matches, holidays and the character type are computed from the request over the server's own tables;
// weather is the server's own, the same for the same place and day.
package server

import com.nlf.calendar.Lunar
import com.nlf.calendar.Solar
import java.io.ByteArrayOutputStream
import java.util.Base64
import java.util.Calendar
import java.util.Random

object Tools2Routes {
    /** name, dates, ruling planet, element, first day (month*100+day) */
    private val stars = listOf(
        arrayOf("白羊座", "3.21-4.19", "火星", "火象", 321), arrayOf("金牛座", "4.20-5.20", "金星", "土象", 420),
        arrayOf("双子座", "5.21-6.21", "水星", "风象", 521), arrayOf("巨蟹座", "6.22-7.22", "月亮", "水象", 622),
        arrayOf("狮子座", "7.23-8.22", "太阳", "火象", 723), arrayOf("处女座", "8.23-9.22", "水星", "土象", 823),
        arrayOf("天秤座", "9.23-10.23", "金星", "风象", 923), arrayOf("天蝎座", "10.24-11.22", "冥王星", "水象", 1024),
        arrayOf("射手座", "11.23-12.21", "木星", "火象", 1123), arrayOf("摩羯座", "12.22-1.19", "土星", "土象", 1222),
        arrayOf("水瓶座", "1.20-2.18", "天王星", "风象", 120), arrayOf("双鱼座", "2.19-3.20", "海王星", "水象", 219)
    )
    private val elementText = mapOf(
        "火象" to "热情主动，行动力强，做事直来直去，喜欢挑战。", "土象" to "踏实稳重，重视实际，耐心可靠，做事有计划。",
        "风象" to "思维敏捷，善于交流，崇尚自由，兴趣广泛。", "水象" to "感受细腻，重感情，直觉敏锐，富有同情心。"
    )
    private val animals = "鼠牛虎兔龙蛇马羊猴鸡狗猪"
    private val directions = listOf("东", "东南", "南", "西南", "西", "西北", "北", "东北")
    private val colors = listOf("红色", "黄色", "蓝色", "绿色", "白色", "紫色", "金色", "黑色")
    private val flowers = listOf("百合", "郁金香", "兰花", "菊花", "茉莉", "玫瑰", "向日葵", "牡丹")
    private val bloods = listOf("A", "B", "AB", "O")
    private val bloodText = listOf(
        "同型相配，想法相近，相处自然默契，需留意彼此都不肯先让步。",
        "一方稳重一方活泼，互补性强，多些包容就能长久。",
        "兴趣各异却彼此吸引，沟通是维系感情的关键。"
    )
    /** The character test's four pairs: a question's two answers count for one side each. */
    private val traits = listOf(
        Triple("E", "I", "喜欢热闹的聚会" to "喜欢安静地独处"), Triple("S", "N", "相信看得见的事实" to "相信直觉和灵感"),
        Triple("T", "F", "做决定先讲道理" to "做决定先顾感受"), Triple("J", "P", "凡事提前计划" to "随机应变更自在")
    )
    private val traitText = mapOf(
        "E" to "外向：从与人交往中获得能量", "I" to "内向：从独处与思考中获得能量", "S" to "实感：关注具体的事实与细节",
        "N" to "直觉：关注整体的可能与未来", "T" to "思考：以逻辑和原则做判断", "F" to "情感：以价值和感受做判断",
        "J" to "判断：喜欢有条理、有计划的生活", "P" to "知觉：喜欢灵活、开放的生活"
    )

    fun register() {
        val base = "constellation-api/constellation/"
        val v2 = "constellation-api/v2/constellation/"
        Server.route(v2 + "list") {
            stars.mapIndexed { i, s -> mapOf("name" to s[0], "date" to s[1], "manage" to s[2], "attr" to s[3], "index" to i) }
        }
        Server.route(v2 + "fate") { call -> fate(star(call["consName"]), call["type"] ?: "today") }
        Server.route(v2 + "articleRandom") { call ->
            val name = call["keyword"] ?: ""
            mapOf("article" to articles(name, "yunshi", 0), "article2" to articles(name, "hunlian", 3))
        }
        Server.route(base + "zodiac") { call -> zodiac(animal(call["keyword"])) }
        Server.route(base + "zodiacMatch") { call ->
            mapOf("men" to call["men"], "women" to call["women"], "data" to zodiacMatch(animal(call["men"]), animal(call["women"])))
        }
        Server.route(base + "bloodMatch") { call ->
            val me = bloods.indexOf(call["me"]).also { if (it < 0) throw Refused(400, "血型有误") }
            val he = bloods.indexOf(call["he"]).also { if (it < 0) throw Refused(400, "血型有误") }
            mapOf("content" to "${bloods[me]}型女和${bloods[he]}型男：" + bloodText[if (me == he) 0 else (me + he) % 2 + 1])
        }
        Server.route(base + "birthPersonality") { call ->
            val s = stars[signOf(call.int("m"), call.int("d"))]
            mapOf("title" to s[0], "content" to "${s[0]}（${s[1]}），守护星${s[2]}，${s[3]}星座。" + elementText[s[3] as String])
        }
        Server.route(base + "characterTest") { call ->
            (0 until call.int("level", 12)).map { i ->
                val (a, b, q) = traits[i % traits.size]
                mapOf("q" to "第${i + 1}题：你更接近哪一种？", "a" to q.first, "b" to q.second, "ia" to a, "ib" to b)
            }
        }
        Server.route(base + "characterAnalysis") { call -> character(call["answer"] ?: "") }
        Server.route("v2/weather/homeV2") { call -> home(place(call)) }
        Server.route("v2/weather/dailyDetail") { call -> daily(place(call), call.int("daily", 2) - 2) }
        // Ignores the text: every call gets the same tenth of a second of silence rather than
        // speech of what was sent, and it is sent as a bare data URI outside the envelope.
        Server.route("v2/juhe/text2audio") { Bare("data:audio/mp3;base64," + Base64.getEncoder().encodeToString(silentWav())) }
        Server.route("wallpaper-api/wallpaper/list") { call -> wallpapers(call, false) }
        Server.route("wallpaper-api/video/list") { call -> wallpapers(call, true) }
        Server.route("juhe/getYearHoliday") { call -> mapOf("list" to holidays(call.int("year", Calendar.getInstance().get(Calendar.YEAR)))) }
    }

    private fun star(name: String?) = stars.indexOfFirst { it[0] == name }.also { if (it < 0) throw Refused(400, "星座不存在") }

    private fun animal(name: String?) = animals.indexOf(name ?: "-").also { if (it < 0 || name!!.length != 1) throw Refused(400, "生肖不存在") }

    /** The sign of a birthday: the last sign whose first day is not after it. */
    fun signOf(month: Int, day: Int): Int {
        if (month !in 1..12 || day !in 1..31) throw Refused(400, "日期有误")
        val md = month * 100 + day
        return stars.indices.maxByOrNull { i -> (stars[i][4] as Int).let { if (it <= md) it else it - 1300 } }!!
    }

    private fun fate(i: Int, type: String): Any {
        // Fortunes are not read from any source. A seed made from the sign, the type and the day
        // of the year gives every caller the same numbers for that day, and the same day of
        // another year repeats them.
        val r = Random(i * 31L + type.hashCode() + Calendar.getInstance().get(Calendar.DAY_OF_YEAR))
        val rate = { (r.nextInt(7) + 4) / 2f }
        val name = stars[i][0] as String
        return mapOf(
            "up" to mapOf("synthesis" to rate(), "love" to rate(), "work" to rate(), "treasure" to rate(),
                "health" to "${r.nextInt(30) + 70}%", "color" to colors[r.nextInt(colors.size)], "number" to "${r.nextInt(9) + 1}",
                "mate" to stars[r.nextInt(12)][0], "summary" to "$name${periodName(type)}整体运势平稳，宜把握机会。"),
            "down" to mapOf("synthesis" to "$name${periodName(type)}心态积极，做事顺利。", "love" to "感情甜蜜，多些陪伴。",
                "work" to "工作中多与人合作，效率更高。", "treasure" to "财运平稳，理性消费。")
        )
    }

    private fun periodName(type: String) = mapOf("today" to "今日", "week" to "本周", "month" to "本月", "year" to "今年")[type] ?: ""

    private fun articles(name: String, type: String, from: Int) = (from until from + 3).map {
        mapOf("type" to type, "title" to "${name}的星座小知识${it + 1}", "date" to "2025-01-0${it + 1}",
            "content" to "${name}的人${elementText.values.elementAt(it % 4)}", "image" to "")
    }

    private fun zodiac(i: Int): Any {
        val years = (1948..2032).filter { (it - 1948) % 12 == i }.joinToString("、")
        return mapOf("name" to "属${animals[i]}", "years" to years, "fw" to directions[i % 8], "sz" to "${i % 9 + 1}、${(i + 4) % 9 + 1}",
            "xyh" to flowers[i % 8], "sc" to colors[i % 8], "ys" to "属${animals[i]}的人今年运势平稳，贵人相助。",
            "sy" to "事业上踏实肯干，容易得到认可。", "aq" to "感情上真诚专一，注重承诺。", "xg" to "性格${elementText.values.elementAt(i % 4)}",
            "yd" to "做事认真负责", "qd" to "有时过于固执")
    }

    /** 六合, 三合, 六冲, 相害 of the two animals, else plain. */
    private fun zodiacMatch(men: Int, women: Int): String {
        val pair = "男${animals[men]}女${animals[women]}："
        return pair + when {
            (men + women) % 12 == 1 -> "六合，天作之合，相互扶持，婚姻美满。"
            men != women && men % 4 == women % 4 -> "三合，志同道合，同心协力，生活和睦。"
            Math.abs(men - women) == 6 -> "六冲，个性相冲，需多包容忍让。"
            (men + women) % 12 == 7 -> "相害，易生误会，需多沟通理解。"
            else -> "相处平和，用心经营便能幸福。"
        }
    }

    /** The type: per pair the letter chosen more often (ties to the first). */
    private fun character(answer: String): Any {
        val picks = answer.split(",").map { it.trim() }
        val type = traits.joinToString("") { (a, b, _) -> if (picks.count { it == b } > picks.count { it == a }) b else a }
        return mapOf("name" to type, "desc" to "你的性格类型是$type。",
            "list" to type.map { mapOf("title" to it.toString(), "content" to traitText[it.toString()], "desc" to emptyList<String>()) })
    }

    private fun place(call: Call) = (call["lon"] ?: "0") + "," + (call["lat"] ?: "0")

    /** One day's weather at a place, offset days from today. */
    private fun day(place: String, offset: Int): Random {
        val d = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, offset) }
        // Weather is made up, not observed. The seed is built from the place string and the date,
        // so the same place and day always get the same values.
        return Random(place.hashCode() * 1000L + d.get(Calendar.YEAR) * 400 + d.get(Calendar.DAY_OF_YEAR))
    }

    private fun dayValues(place: String, offset: Int): Map<String, Int> {
        val r = day(place, offset)
        val min = r.nextInt(15) + 5
        return mapOf("air" to r.nextInt(3) + 1, "am" to r.nextInt(5) + 1, "pm" to r.nextInt(11) + 1, "max" to min + r.nextInt(8) + 2,
            "min" to min, "maxWind" to r.nextInt(3) + 2, "minWind" to r.nextInt(2), "wind" to r.nextInt(8) * 2 + 1)
    }

    private fun home(place: String): Any {
        val today = dayValues(place, 0)
        return mapOf(
            "dailyList" to (-1..14).map { dayValues(place, it) }.map {
                mapOf("b" to it["air"], "c" to it["am"], "d" to it["pm"], "e" to it["max"], "f" to it["min"], "g" to it["maxWind"], "h" to it["minWind"], "i" to it["wind"])
            },
            "hourlyList" to (0 until 24).map { mapOf("a" to "%02d:00".format(it), "b" to "${today.getValue("min") + it % 8}", "c" to "CLEAR_DAY") },
            "realtimeData" to mapOf("aqi" to 40, "aqiEnum" to today["air"], "windSpeed" to today["maxWind"], "alertShortTitle" to "",
                "humidity" to "45%", "skycon" to listOf("CLEAR_DAY", "CLEAR_DAY", "PARTLY_CLOUDY_DAY", "CLOUDY", "LIGHT_RAIN")[today.getValue("am") - 1],
                "skyconDescription" to "", "temperature" to "${today["max"]}", "windDirection" to "东北风", "lifeIndexList" to emptyList<Any>())
        )
    }

    private fun daily(place: String, offset: Int): Any {
        val v = dayValues(place, offset)
        val r = day(place, offset)
        return mapOf("morningSkyconNum" to v["am"], "afternoonSkyconNum" to v["pm"], "minTemperature" to v["min"], "maxTemperature" to v["max"],
            "airQuality" to v["air"], "airQualityNum" to v.getValue("air") * 30, "windDescNum" to v["wind"], "maxWind" to v["maxWind"],
            "minWind" to v["minWind"], "humidity" to 40 + r.nextInt(40), "ultraviolet" to "中等", "pressure" to 1010 + r.nextInt(10),
            "visibility" to 10 + r.nextInt(20), "sunRise" to "06:40", "sunSet" to "17:50",
            "futureWeatherList" to (0 until 24).map {
                mapOf("temperature" to "${v.getValue("min") + (if (it < 14) it / 2 else (24 - it) / 2)}", "windDescNum" to v["wind"],
                    "windSpeed" to v["maxWind"], "airQuality" to v["air"], "skyconNum" to if (it < 12) v["am"] else v["pm"])
            })
    }

    /** The statutory holidays of a year: first day from the solar or lunar calendar, length from the table. */
    private fun holidays(year: Int): List<Map<String, Any>> {
        // Dates come only from calendar rules and fixed lengths, so no adjusted working days are
        // returned.
        return listOf(
            Triple("元旦", Solar.fromYmd(year, 1, 1), 1), Triple("春节", Lunar.fromYmd(year, 1, 1).solar.next(-1), 8),
            Triple("清明节", Lunar.fromYmd(year, 3, 1).jieQiTable.getValue("清明"), 3), Triple("劳动节", Solar.fromYmd(year, 5, 1), 5),
            Triple("端午节", Lunar.fromYmd(year, 5, 5).solar, 3), Triple("中秋节", Lunar.fromYmd(year, 8, 15).solar, 3),
            Triple("国庆节", Solar.fromYmd(year, 10, 1), 7)
        ).map { (name, start, days) ->
            val end = start.next(days - 1)
            mapOf("name" to name, "startDay" to start.toYmd(), "endDay" to end.toYmd(), "holiday" to "${start.toYmd()}至${end.toYmd()}",
                "tip" to "${start.month}月${start.day}日至${end.month}月${end.day}日放假，共${days}天", "dayCount" to days,
                "startDayWeek" to "星期" + start.weekInChinese)
        }
    }

    /** A page of a class's wallpapers (the server's own pictures), 45 to a class. */
    private fun wallpapers(call: Call, video: Boolean): Any {
        val size = call.int("pageSize", 20)
        val from = (call.int("pageNo", 1) - 1) * size
        val classId = call["classId"] ?: throw Refused(400, "classId 为空")
        // Every class has 45 items whatever classId is. The URLs point under files/, which the
        // server answers with the same blank PNG, even for the .mp4 video URL.
        return (from until minOf(from + size, 45)).map {
            val id = "${classId}0$it"
            mapOf("id" to id, "name" to "壁纸$it", "url" to "http://${call.host}/files/wallpaper_$id.png", "isVideo" to video,
                "videoUrl" to if (video) "http://${call.host}/files/wallpaper_$id.mp4" else "")
        }
    }

    /** A tenth of a second of silence, as a WAV file. */
    private fun silentWav(): ByteArray {
        val samples = 800
        val out = ByteArrayOutputStream()
        fun le(v: Int, n: Int) = repeat(n) { out.write(v shr (8 * it) and 0xff) }
        out.write("RIFF".toByteArray()); le(36 + samples * 2, 4); out.write("WAVEfmt ".toByteArray())
        le(16, 4); le(1, 2); le(1, 2); le(8000, 4); le(16000, 4); le(2, 2); le(16, 2)
        out.write("data".toByteArray()); le(samples * 2, 4); out.write(ByteArray(samples * 2))
        return out.toByteArray()
    }
}
