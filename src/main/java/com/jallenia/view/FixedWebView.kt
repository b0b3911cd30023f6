/*
 * A WebView whose constructors all pass the incoming context through wrapContext before reaching
 * the superclass, so it is built on a replacement context on API 21–22 and on the given one
 * elsewhere.
 */
package com.jallenia.view

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebView

class FixedWebView : WebView {

    constructor(context: Context) : super(ContextFixer.wrapContext(context))

    constructor(context: Context, attrs: AttributeSet) : super(ContextFixer.wrapContext(context), attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) :
        super(ContextFixer.wrapContext(context), attrs, defStyleAttr)

    companion object ContextFixer {
        // API 21-22: build the WebView on a context with a default Configuration
        private fun wrapContext(context: Context): Context {
            // The until bound excludes M, so API 23 and above keep the original context.
            return if (Build.VERSION.SDK_INT in Build.VERSION_CODES.LOLLIPOP until Build.VERSION_CODES.M) {
                context.createConfigurationContext(Configuration())
            } else {
                context
            }
        }
    }
}
