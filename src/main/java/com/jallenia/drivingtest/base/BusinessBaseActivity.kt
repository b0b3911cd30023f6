/*
 * Abstract base activity over AdBaseActivity that only forces statusBarIsDark to true for every
 * subclass.
 */
package com.jallenia.drivingtest.base

import androidx.databinding.ViewDataBinding
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel

abstract class BusinessBaseActivity<VM : BaseViewModel<*>, DB : ViewDataBinding> :
    AdBaseActivity<VM, DB>() {
    override fun statusBarIsDark(): Boolean {
        return true
    }
}
