/*
 * A gauge view: the constructor inflates a background image and an indicator image and takes both
 * drawables and a start value from XML attributes. When an attribute is missing it falls back to
 * built-in drawables and 0, then calls setAngle. setAngle maps a value in [0,100] onto a
 * non-linear 230° scale and animates the indicator's rotation to it. progress holds the last
 * rotation seen by the animator, so each animation starts where the previous one reached, and its
 * −1 start marks the first call, which jumps with zero duration.
 */
package com.jallenia.tools.customview.dashboard

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.jallenia.tools.R
import com.jallenia.tools.util.LogUtil2

@SuppressLint("SetTextI18n") // Suppress lint warning about setting string in TextView
class ArcProgressView : FrameLayout {
    /**
     * Stays at −1 until the first animation frame. setAngle uses it both as the start rotation and
     * to choose a zero duration.
     */
    private var progress: Float = -1f
    private var rootView: View? = null
    private var desc: String = ""

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.ArcProgressView)
        desc = typedArray.getString(R.styleable.ArcProgressView_desc) ?: ""
        val background = typedArray.getDrawable(R.styleable.ArcProgressView_background_bg)
            ?: loadDrawable(R.drawable.icon_test_net_bg)
        val indicator = typedArray.getDrawable(R.styleable.ArcProgressView_indicator_bg)
            ?: loadDrawable(R.drawable.icon_test_net_indicator)
        val startAngle = typedArray.getFloat(R.styleable.ArcProgressView_startAngle, 0.0f)
        rootView = LayoutInflater.from(context)
            .inflate(R.layout.custom_view_arc_progress, this, true)
        rootView?.findViewById<AppCompatImageView>(R.id.ivBg)?.background = background
        rootView?.findViewById<AppCompatImageView>(R.id.ivIndicator)?.background = indicator
        // Called after inflation so the indicator view exists. This first call snaps straight to
        // the value because progress is still −1.
        setAngle(startAngle)
        typedArray.recycle()
    }

    private fun loadDrawable(resId: Int): Drawable {
        return context.resources.getDrawable(resId)
    }

    // 根据数值设定指针角度 t:[0,100]
    fun setAngle(t: Float) {
        // 容错处理
        var t = t
        if (t <= 0) {
            t = 0f
        } else if (t >= 100) {
            t = 100f
        }
        // Gives 23° per segment, and ten segments make the 230° sweep. 230 / 10 is integer
        // division but exact here.
        val oneT = (230 / 10).toFloat() // 每一份刻度度数
        var angle = 0f
        // There are ten segments with widening value ranges (0.2, 0.3, 0.5, 1, 3, 5, 10, 20, 20,
        // 40), each mapped linearly onto one 23° step. Each branch's end value equals the next
        // branch's start, so the needle moves continuously. Example: t = 3 falls in [2,5], giving
        // 4·23 + 1·23/3 ≈ 99.7°, which is about 334.7° of rotation after the 235 offset.
        if (0 <= t && t <= 0.2) {
            angle = 0 * oneT + (t - 0) * oneT / 0.2f
        } else if (0.2 <= t && t <= 0.5) {
            angle = 1 * oneT + (t - 0.2f) * oneT / 0.3f
        } else if (0.5 <= t && t <= 1) {
            angle = 2 * oneT + (t - 0.5f) * oneT / 0.5f
        } else if (1 <= t && t <= 2) {
            angle = 3 * oneT + (t - 1) * oneT / 1.0f
        } else if (2 <= t && t <= 5) {
            angle = 4 * oneT + (t - 2) * oneT / 3.0f
        } else if (5 <= t && t <= 10) {
            angle = 5 * oneT + (t - 5) * oneT / 5.0f
        } else if (10 <= t && t <= 20) {
            angle = 6 * oneT + (t - 10) * oneT / 10.0f
        } else if (20 <= t && t <= 40) {
            angle = 7 * oneT + (t - 20) * oneT / 20.0f
        } else if (40 <= t && t <= 60) {
            angle = 8 * oneT + (t - 40) * oneT / 20.0f
        } else {
            // Covers (60,100]: t = 100 gives 9·23 + 40·23/40 = 230°, the end of the sweep.
            angle = 9 * oneT + (t - 60) * oneT / 40.0f
        }

        val ivIndicator = rootView?.findViewById<View>(R.id.ivIndicator)
        ivIndicator?.animation?.cancel()
        // Starts from the last animated rotation, which may be mid-way if an earlier animation is
        // still running.
        val start: Float = progress
        // 指针的起始偏移角度为 235
        val end = angle + 235

        LogUtil2.log("start = $start , end = $end")
        val animator = ObjectAnimator.ofFloat(
            findViewById<View>(R.id.ivIndicator),
            "rotation",
            start,
            end
        )
        // Every call after the first animates over 500 ms.
        animator.duration = (if (start == -1f) 0 else 500).toLong()
        // Stores each frame's rotation so the next setAngle starts from it.
        animator.addUpdateListener { animation: ValueAnimator ->
            val animatedValue = animation.animatedValue as Float
            progress = animatedValue
        }
        animator.start()
    }

    companion object
}
