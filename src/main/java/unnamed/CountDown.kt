/*
 * Counts down whole seconds inside the given scope and returns the Job.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 秒倒计时：从本数每秒减一回调 onTick，直到 0（含），然后 onFinish；返回的 Job 可取消。
 */
fun Long.countDown(onTick: (Long) -> Unit, onFinish: () -> Unit, scope: CoroutineScope): Job = scope.launch {
    // For 3 this ticks 3, 2, 1, 0 with three one-second waits, then finishes; a negative start
    // gives no ticks.
    for (second in this@countDown downTo 0) {
        onTick(second)
        // No wait follows the final 0 tick, so onFinish comes right after it.
        if (second > 0) delay(1000)
    }
    // Cancelling the Job during a delay stops the loop before this call.
    onFinish()
}
