/*
 * Shows a ping result in milliseconds and swaps the loading animation for the text: 42 shows as
 * 42ms, while -1 shows as 80+ms. Views are read from AtomicReferences, and a null reference skips
 * that view's update.
 */
package com.jallenia.tools.wifi.ui.fragment

import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import java.util.concurrent.atomic.AtomicReference

internal class PingResultCallback(
    private val textView: AtomicReference<TextView?>,
    private val lottieView: AtomicReference<LottieAnimationView?>
) : (
    Long
) -> Unit {
    override fun invoke(value: Long) {
        val displayText = if (value.toInt() == -1) "80+" else value.toString()
        textView.get()?.text = "${displayText}ms"
        lottieView.get()?.pauseAnimation()
        lottieView.get()?.visibility = View.GONE
        textView.get()?.visibility = View.VISIBLE
    }
}
