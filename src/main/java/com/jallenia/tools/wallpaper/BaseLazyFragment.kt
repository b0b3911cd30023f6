/*
 * Runs lazyLoadData once, on the first onResume, for subclasses that put off loading until the
 * fragment is shown.
 */
package com.jallenia.tools.wallpaper

import com.jallenia.tools.base.BaseFragment
import com.jallenia.tools.base.BaseViewModel

/*
基础懒加载抽象类
 */
abstract class BaseLazyFragment<VM : BaseViewModel<*>> : BaseFragment<VM>() {
    private var isResume = false
    private var pendingLoad = true

    override fun onPause() {
        super.onPause()
        isResume = false
    }

    override fun onResume() {
        super.onResume()
        isResume = true
        // pendingLoad is cleared before the call, so later resumes never load again.
        if (pendingLoad) {
            pendingLoad = false
            lazyLoadData()
        }
    }
    abstract fun lazyLoadData()
}
