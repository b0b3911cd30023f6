/*
 * Holds a lazily created instance of the class findGenericClass resolves, built through its
 * no-argument constructor.
 */
package com.jallenia.tools.base

import com.jallenia.tools.util.findGenericClass

open class BaseUiState<D : BaseModel> {
    private val lazyInstance by lazy {
        findGenericClass<D>().getDeclaredConstructor().newInstance()
    }
}
