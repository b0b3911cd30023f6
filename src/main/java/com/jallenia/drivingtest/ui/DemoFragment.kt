/*
 * Provides a placeholder fragment that only supplies its layout id; the view setup, observer and
 * lazy-load hooks from AdBaseLazyFragment are all left empty.
 */
package com.jallenia.drivingtest.ui

import com.obsadex.drivingtest.databinding.FragmentDemoBinding
import com.jallenia.base.base.AdBaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.drivingtest.R

/**
 * The star projection lets this fragment use any BaseViewModel without naming its type argument.
 */
class DemoFragment: AdBaseLazyFragment<BaseViewModel<*>, FragmentDemoBinding>() {

    companion object {
    }

    override fun getLayoutId(): Int = R.layout.fragment_demo

    override fun initView() {
    }

    override fun initDataObserver() {
    }

    override fun lazyLoadData() {
    }
}
