/*
 * Forwards logging to LogUtil: log and d at debug level with a tag, e at error level and print at
 * info level without one.
 */
package unnamed

import com.jallenia.ad.util.LogUtil

/**
 * 启动库日志
 */
object AppLogger {
    fun log(tag: String, msg: String) = LogUtil.d(tag, msg)

    fun d(tag: String, msg: String) = LogUtil.d(tag, msg)

    fun e(msg: String) = LogUtil.e(msg)

    fun print(msg: String) = LogUtil.i(msg)
}
