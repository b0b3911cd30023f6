// Replacement server (stubs/server/Server.kt): the tools module's calls — fuel prices, zip codes, jokes, articles,
// constellation tips, character conversion and emoticons, from the server's own data; conversions and paging are computed.
package server

object ToolsRoutes {
    /**
     * Prices are fixed for six regions and never change with the day.
     */
    private val fuelPrices = listOf(
        listOf("北京", "7.89", "8.40", "9.90", "7.57"),
        listOf("上海", "7.85", "8.35", "10.35", "7.52"),
        listOf("广东", "7.91", "8.56", "10.53", "7.55"),
        listOf("浙江", "7.86", "8.36", "9.90", "7.53"),
        listOf("四川", "7.97", "8.52", "9.46", "7.66"),
        listOf("湖北", "7.90", "8.47", "9.70", "7.61"),
    ).map { (city, p92, p95, p98, p0) -> mapOf("city" to city, "92h" to p92, "95h" to p95, "98h" to p98, "0h" to p0) }

    /**
     * Only these six codes are known; any other postcode gives an empty list, not a refusal.
     */
    private val zipCodes = listOf(
        listOf("100000", "北京市", "北京市", "东城区", "东城区"),
        listOf("200000", "上海市", "上海市", "黄浦区", "黄浦区"),
        listOf("510000", "广东省", "广州市", "越秀区", "越秀区"),
        listOf("518000", "广东省", "深圳市", "福田区", "福田区"),
        listOf("310000", "浙江省", "杭州市", "上城区", "上城区"),
        listOf("610000", "四川省", "成都市", "锦江区", "锦江区"),
    ).map { (code, province, city, district, address) ->
        mapOf("PostNumber" to code, "Province" to province, "City" to city, "District" to district, "Address" to address)
    }

    private val jokes = listOf(
        "教练说：方向盘要握紧。我握得太紧，下车时方向盘跟着我走了。",
        "科目二倒车入库，我把车停进了隔壁考场。",
        "考官问我为什么闯红灯，我说我看见前面的车也是红的。",
        "学车三个月，我最熟练的操作是熄火。",
        "教练：看后视镜！我：挺好看的，就是有点脏。",
        "侧方停车考了五次，现在我家车位旁边的树都认识我了。",
        "考科目三时我打了左转灯，然后往右拐了，考官说我很有创意。",
        "教练让我松离合，我松得太快，车没动，教练先蹦起来了。",
        "拿到驾照那天，我妈把家里的车钥匙藏起来了。",
        "我问教练怎么判断车身位置，教练说：靠缘分。",
        "模拟考试满分，真考试紧张得把雨刷当转向灯开了。",
        "教练说坡道起步要稳，我稳稳地溜回了起点。",
    )

    private val todayInHistory = listOf("1886" to "第一辆汽车取得专利", "1913" to "流水线开始生产汽车",
        "1958" to "第一辆国产轿车下线", "1988" to "第一条高速公路通车")

    private val articleTypes = mapOf("hunlian" to "婚恋", "mingxing" to "明星", "yunshi" to "运势", "shiye" to "事业", "qita" to "其他")

    private fun articles(host: String, type: String) = (1..23).map { i ->
        mapOf("type" to type, "title" to "${articleTypes[type]}话题第${i}篇", "date" to "2024-%02d-%02d".format(i % 12 + 1, i),
            "image" to "http://$host/files/article_${type}_$i.png", "content" to "${articleTypes[type]}话题第${i}篇：正文。")
    }

    private val emotClasses = listOf(1 to "熊猫头", 2 to "猫咪", 3 to "驾考")

    /** Letters and digits to their circled forms; the rest unchanged. */
    private fun special(text: String) = text.map {
        when (it) {
            in 'a'..'z' -> (0x24D0 + (it - 'a')).toChar()
            in 'A'..'Z' -> (0x24B6 + (it - 'A')).toChar()
            in '1'..'9' -> (0x2460 + (it - '1')).toChar()
            '0' -> '\u24EA'
            else -> it
        }
    }.joinToString("")

    /** The page [page] (from 1) of [size] items. */
    private fun <T> List<T>.page(page: Int, size: Int): List<T> = drop((page - 1).coerceAtLeast(0) * size).take(size)

    fun register() {
        Server.route("tools/todayOilPrice") { mapOf("list" to fuelPrices) }
        // The same four events are given for every date; month and day are only echoed into the
        // titles.
        Server.route("juhe/todayInHistory") { call ->
            todayInHistory.map { (year, title) -> mapOf("date" to year, "title" to "${call["month"]}月${call["day"]}日，$title") }
        }
        Server.route("tools/postcodeQuery") { call ->
            mapOf("list" to zipCodes.filter { it["PostNumber"] == call["postcode"] })
        }
        Server.route("tools/randJoke") {
            // Ten of twelve fixed jokes, shuffled; unixtime is made up from the position.
            mapOf("list" to jokes.shuffled().take(10).mapIndexed { i, content ->
                mapOf("content" to content, "hashId" to "joke${jokes.indexOf(content)}", "unixtime" to 1700000000 + i)
            })
        }
        Server.route("constellation-api/v2/constellation/article") { call ->
            val type = call["type"] ?: ""
            if (type !in articleTypes) throw Refused(400, "文章分类不存在")
            articles(call.host, type).page(call.int("page", 1), call.int("size", 10))
        }
        Server.route("constellation-api/v2/constellation/information") { call ->
            val consName = call["consName"] ?: ""
            if (consName.isEmpty()) throw Refused(400, "请先选择星座")
            mapOf("text" to "${consName}的${call["name"] ?: ""}：${consName}的小知识。")
        }
        Server.route("tools/charConvert") { call ->
            val content = call["content"] ?: ""
            if (content.isEmpty()) throw Refused(400, "请输入要转换的内容")
            val result = when (call["type"]) {
                "upper" -> content.uppercase()
                "lower" -> content.lowercase()
                "special" -> special(content)
                else -> throw Refused(400, "不支持的转换类型")
            }
            mapOf("result" to result)
        }
        Server.route("emots-api/emots/classList") {
            mapOf("records" to emotClasses.map { (id, name) -> mapOf("id" to id, "name" to name) })
        }
        Server.route("emots-api/emots/list") { call ->
            val classId = call.int("classId")
            // Every known class has the same thirty placeholder emoticons, each URL served as the
            // blank PNG; an unknown classId gives an empty list.
            val emots = (1..30).map { i ->
                mapOf("id" to classId * 100 + i, "emotsClassId" to classId, "name" to "表情$i",
                    "url" to "http://${call.host}/files/emots_${classId}_$i.png")
            }
            mapOf("records" to if (emotClasses.any { it.first == classId }) emots.page(call.int("pageNo", 1), call.int("pageSize", 20)) else emptyList())
        }
    }
}
