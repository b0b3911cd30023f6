package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 秒级倒计时：每秒回调剩余秒数（最后一次为 0），结束后回调 onFinish；随 scope 取消
 */
object CountdownHelper {

    fun start(
        totalSeconds: Long,
        onTick: (Long) -> Unit,
        onFinish: () -> Unit,
        lifecycleScope: CoroutineScope
    ): Job = lifecycleScope.launch {
        for (seconds in totalSeconds downTo 0) {
            onTick(seconds)
            if (seconds > 0) delay(1000)
        }
        onFinish()
    }
}
