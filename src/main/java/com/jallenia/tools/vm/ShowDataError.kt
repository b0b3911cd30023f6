/*
 * Shows a short toast with a fixed data-problem message through DoraemonKit's ToastUtils.
 */
package com.jallenia.tools.vm

import com.didichuxing.doraemonkit.util.ToastUtils

/**
 * 显示数据异常提示
 */
internal fun showDataError() {
    ToastUtils.showShort("数据出现点问题")
}
