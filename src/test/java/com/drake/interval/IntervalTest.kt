/*
 * Robolectric tests of Interval driven by the main looper's paused clock. The first covers a
 * countdown that ticks once a second and then finishes. The second covers an endless count that
 * stops when its lifecycle owner is destroyed.
 */
package com.drake.interval

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IntervalTest {
    private val looper = shadowOf(Looper.getMainLooper())

    @Test
    fun countsDownEverySecondThenFinishes() {
        val ticks = mutableListOf<Long>()
        var finished: Long? = null
        // With 0 and 3 as the bounds, the values count down. 3 is delivered as soon as the looper
        // idles, then 2, 1 and 0 come one second apart, and finish receives 0.
        Interval(0, 1, TimeUnit.SECONDS, 3).subscribe { ticks += it }.finish { finished = it }.start()
        looper.idle()
        assertEquals(listOf(3L), ticks)
        looper.idleFor(Duration.ofSeconds(10))
        assertEquals(listOf(3L, 2L, 1L, 0L), ticks)
        assertEquals(0L, finished)
    }

    @Test
    fun endlessIntervalStopsWhenItsLifeEnds() {
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this)
        }
        owner.lifecycle.currentState = Lifecycle.State.RESUMED
        val ticks = mutableListOf<Long>()
        // -1 as the first argument gives no end, so counting rises from 100. Two seconds of looper
        // time yield 100, 101 and 102.
        Interval(-1, 1, TimeUnit.SECONDS, 100).life(owner).subscribe { ticks += it }.start()
        looper.idleFor(Duration.ofSeconds(2))
        assertEquals(listOf(100L, 101L, 102L), ticks)
        owner.lifecycle.currentState = Lifecycle.State.DESTROYED
        // Five more seconds after DESTROYED add no ticks, which shows life stopped the interval.
        looper.idleFor(Duration.ofSeconds(5))
        assertEquals(3, ticks.size)
    }
}
