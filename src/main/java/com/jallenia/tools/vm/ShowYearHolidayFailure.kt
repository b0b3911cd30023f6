/*
 * Toasts the error message of a failed holiday result, and passing any other result type makes the
 * cast throw.
 */
package com.jallenia.tools.vm

import com.jallenia.tools.model.YearHolidayResult
import com.jallenia.tools.net.ToolsResult
import com.didichuxing.doraemonkit.util.ToastUtils

/**
 * 显示年度节假日获取失败提示
 */
internal fun showYearHolidayFailure(result: ToolsResult<YearHolidayResult>) {
    ToastUtils.showShort((result as ToolsResult.Failure).errorMsg)
}
