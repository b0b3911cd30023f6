/*
 * Callback that receives a measured speed, writes it as text into the model at its position, hides
 * the loading animation, shows the speed text and refreshes only that row of the adapter.
 */
package com.jallenia.tools.activity

import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.jallenia.tools.model.TestSpeedModel

internal class SpeedResultCallback(
    private val activity: TestSpeedLibActivity,
    private val position: Int,
    private val loadingView: LottieAnimationView?,
    private val speedView: TextView?
) : (Long) -> Unit {
    override fun invoke(speed: Long) {
        // A value of -1 is shown as "80+", so -1 becomes "80+ms" while 42 becomes "42ms".
        val result = if (speed.toInt() == -1) "80+" else speed.toString()
        activity.models[position].speed = "${result}ms"
        loadingView?.visibility = View.GONE
        speedView?.visibility = View.VISIBLE
        activity.adapter.notifyItemChanged(position)
    }
}
