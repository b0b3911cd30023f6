/*
 * WebView subclass whose four constructors all pass the caller's context through a helper before
 * reaching the WebView superclass. On SDK 21 and 22 the helper swaps in a context made by
 * createConfigurationContext with an empty Configuration; on any other level the context passes
 * through unchanged.
 */
package com.jallenia.base.view

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebView

class FixedWebView : WebView {
    constructor(context: Context) : super(fixedContextFowWebView(context))

    constructor(context: Context, attrs: AttributeSet) : super(fixedContextFowWebView(context), attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        fixedContextFowWebView(context),
        attrs,
        defStyleAttr
    )

    /**
     * Maps to the superclass constructor taking two style ints; like the others, it must route
     * through the helper so no construction path skips the swap.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr1: Int, defStyleAttr2: Int) : super(
        fixedContextFowWebView(context),
        attrs,
        defStyleAttr1,
        defStyleAttr2
    )

    companion object {

        /**
         * API 21、22 上改用 createConfigurationContext 生成的 Context 创建 WebView，
         * 其他版本直接使用传入的 context
         */
        private fun fixedContextFowWebView(context: Context): Context {
            return when (Build.VERSION.SDK_INT) {
                in 21..22 -> context.createConfigurationContext(Configuration())
                else -> context
            }
        }
    }
}
