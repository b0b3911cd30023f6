/*
 * Network troubleshooting items, each with its display label; the number in each constant name
 * follows declaration order, so the ordinal is that number minus one.
 */
package unnamed

/**
 * 网络排障的功能项：1 网络检测，2-9 排障问答，10 归属地查询，11-13 测速，14 信号检测，15 蹭网检测
 */
enum class ScanFunction(val label: String) {
    function1("网络检测"),
    function2("上不了网"),
    function3("网速太慢"),
    function4("下载慢"),
    function5("打不开网页"),
    function6("游戏卡顿"),
    function7("视频卡顿"),
    function8("直播卡顿"),
    function9("网络优化"),
    function10("归属地查询"),
    function11("视频测速"),
    function12("游戏测速"),
    function13("直播测速"),
    function14("信号检测"),
    function15("蹭网检测")
}
