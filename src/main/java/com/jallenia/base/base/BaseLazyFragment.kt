/*
 * Lazy-loading fragment base: lazyLoadData runs once, on the first onResume, while onResume and
 * onPause keep isFragmentVisible current.
 */
package com.jallenia.base.base

import androidx.databinding.ViewDataBinding

/**
 * @description: 基于懒加载过的fragment
 */
abstract class BaseLazyFragment<VM : BaseViewModel<*>, DB : ViewDataBinding> : AdBaseFragment<VM, DB>() {

    var isFragmentVisible: Boolean = false

    var isFirstLoad = true

    override fun onResume() {
        super.onResume()
        isFragmentVisible = true
        if (isFirstLoad) {
            isFirstLoad = false
            lazyLoadData()
            return
        }
    }

    override fun onPause() {
        super.onPause()
        isFragmentVisible = false
    }

    abstract fun lazyLoadData()
}
