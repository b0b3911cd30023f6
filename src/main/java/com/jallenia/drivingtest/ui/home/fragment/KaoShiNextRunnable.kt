/*
 * Runnable that calls next() on the fragment's current nextListener, and does nothing while that
 * listener is null.
 */
package com.jallenia.drivingtest.ui.home.fragment

class KaoShiNextRunnable(private val fragment: SanLiKaoShiAnswerFragment) : Runnable {
    override fun run() {
        fragment.nextListener?.next()
    }
}
