/*
 * Lets the host app report whether test mode and debug mode are on.
 */
package unnamed

/**
 * 工具库的调试与测试环境开关
 */
interface FlagProvider {
    val isTestFlag: Boolean
    val isDebugFlag: Boolean
}
