/*
 * A WebView whose constructors pass super a context built from a fresh Configuration on API 21 and
 * 22. On other versions they pass the given context unchanged.
 */
package com.jallenia.tools.view

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebView

class FixedWebView : WebView {

    constructor(context: Context) : super(wrapContext(context))

    constructor(context: Context, attrs: AttributeSet) : super(wrapContext(context), attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) :
            super(wrapContext(context), attrs, defStyleAttr)

    companion object {

        // Android 5.0~5.1 使用新的 Configuration 创建 Context
        private fun wrapContext(context: Context): Context {
            // Only 21..22 is wrapped. createConfigurationContext returns a new Context rather than
            // changing the given one.
            return if (Build.VERSION.SDK_INT in 21..22) {
                context.createConfigurationContext(Configuration())
            } else context
        }
    }

}
