/*
 * Holds shared helpers: a per-second countdown driven by callbacks, the device model, and lenient
 * color parsing.
 */
package com.jallenia.ad.rewardvideo

import android.graphics.Color
import android.os.Build
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive

/**
 * 倒计时：从total每秒递减到0，每个数字回调onTick，正常结束且scope仍活跃时回调onFinish
 */
fun countDownCoroutines(
    total: Int,
    onTick: (Int) -> Unit,
    onFinish: () -> Unit,
    scope: CoroutineScope,
    ): Job {
    // Emits values from total down to 0 with a one-second pause after each, so total 3 ticks 3, 2,
    // 1, 0 over about four seconds; emission runs on IO and the callbacks run on Main.
    return flow {
        for (i in total downTo 0) {
            emit(i)
            delay(1000)
        }
    }.flowOn(Dispatchers.IO).onCompletion {
        // A null cause means the flow ended normally, so cancelling the Job or the scope skips
        // onFinish.
        if (scope.isActive && it == null) onFinish()
    }.onEach {
        onTick.invoke(it)
    }.flowOn(Dispatchers.Main).launchIn(scope) //流在scope指定的作用域中执行
}

val  phoneModel:String
    get() = Build.MODEL

/**
 * Returns defaultColor instead of throwing when the string cannot be parsed.
 */
fun String.toColor(defaultColor:Int = Color.WHITE):Int{
    return try {
        Color.parseColor(this)
    }catch (e:Exception){
        defaultColor
    }
}
