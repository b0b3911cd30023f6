/*
 * Base ViewModel whose repository is built by reflection on first access, needing a no-argument
 * constructor.
 */
package com.jallenia.base.base

import androidx.lifecycle.ViewModel
import com.jallenia.base.extension.getClazz

open class BaseViewModel<R : BaseRepository> : ViewModel() {

    protected val repository: R by lazy {
        val clazz1 = getClazz<R>(this)
        clazz1.getDeclaredConstructor().newInstance()
    }

}
