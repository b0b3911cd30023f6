/*
 * Returns a new, empty list on every call, so callers never share one.
 */
package com.jallenia.tools.fragment

import com.jallenia.tools.model.StarInfo

/**
 * 星座列表工厂
 */
object StarListFactory : () -> ArrayList<StarInfo> {
    override fun invoke(): ArrayList<StarInfo> = ArrayList()
}
