/*
 * Each call builds a new DelegateSplash for the stored activity, so callers get a fresh delegate
 * every time.
 */
package com.jallenia.ad

import androidx.fragment.app.FragmentActivity
import com.jallenia.ad.delegate.DelegateSplash

internal class DelegateSplashFactory(private val activity: FragmentActivity) :
    Function0<DelegateSplash> {
    override fun invoke(): DelegateSplash = DelegateSplash(activity)
}
