/*
 * Hands out a new, empty AnimatorSet each time it is invoked.
 */
package com.jallenia.tools.activity

import android.animation.AnimatorSet

object AnimatorSetFactory : () -> AnimatorSet {
    override fun invoke(): AnimatorSet = AnimatorSet()
}
