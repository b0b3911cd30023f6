/*
 * Each call builds a new StarReadAdapter over its own empty list.
 */
package com.jallenia.tools.fragment

import com.jallenia.tools.adapter.StarReadAdapter

/**
 * 星座阅读适配器工厂
 */
object StarReadAdapterFactory : () -> StarReadAdapter {
    override fun invoke(): StarReadAdapter = StarReadAdapter(ArrayList())
}
