/*
 * Modal loading indicator with a looping Lottie animation and a message whose trailing dots
 * bounce. Its views exist only after onCreate, which the Dialog runs during the first
 * super.show(), so both show paths call super.show() before touching textView. showMessage also
 * starts a three-second timer that closes the dialog, while plain show has no timer. dismiss and
 * onDetachedFromWindow both cancel the timer and stop both animations.
 */
package com.jallenia.tools.wallpaper

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.jallenia.tools.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.frakbot.jumpingbeans.JumpingBeans

class LoadingDialog(context: Context) : Dialog(context, R.style.CommonDialog) {
    private var textView: TextView? = null
    private var lottieView: LottieAnimationView? = null
    private var imageView: ImageView? = null
    private var jumpingBeans: JumpingBeans? = null
    private var dismissJob: Job? = null

    /** 同步两视图可视性 */
    private fun setIconVisibility(showAnim: Boolean) {
        val lottieTarget = if (showAnim) View.VISIBLE else View.GONE
        val imageTarget = if (showAnim) View.GONE else View.VISIBLE
        val lv = lottieView
        val iv = imageView
        if (lv?.visibility != lottieTarget) lv?.visibility = lottieTarget
        if (iv?.visibility != imageTarget) iv?.visibility = imageTarget
    }

    fun showMessage(msg: String) {
        // Must come first: on the first call it triggers onCreate, without which textView is still
        // null and the !! below throws.
        super.show()
        // 显示动画
        setIconVisibility(true)
        textView?.text = msg
        lottieView?.playAnimation()
        // A new dots effect with a 500 ms loop is built on each call; dismiss stops the latest
        // one.
        jumpingBeans = JumpingBeans.with(textView!!).appendJumpingDots().setLoopDuration(500).build()
        // 3 秒后自动关闭
        dismissJob = CoroutineScope(Dispatchers.Main).launch {
            delay(3000)
            dismiss()
        }

    }

    override fun dismiss() {
        super.dismiss()
        dismissJob?.cancel()
        jumpingBeans?.stopJumping()
        lottieView?.cancelAnimation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(context).inflate(R.layout.loading_dialog_layout, null)
        setContentView(view)
        // Back presses and outside taps cannot close it; only dismiss or the timer can.
        setCancelable(false)
        view.findViewById<CardView>(R.id.dialog_loading_bg)
            .setCardBackgroundColor(Color.argb(102, 0, 0, 0))
        textView = view.findViewById(R.id.loading_dialog_txt)
        lottieView = view.findViewById(R.id.dialog_loading_animation)
        imageView = view.findViewById(R.id.dialog_loading_txt)
        lottieView?.apply {
            repeatCount = LottieDrawable.INFINITE
            setAnimation("loading.json")
        }
    }

    /**
     * Also cleans up when the window goes away without dismiss having been called.
     */
    override fun onDetachedFromWindow() {
        jumpingBeans?.stopJumping()
        lottieView?.cancelAnimation()
        dismissJob?.cancel()
        super.onDetachedFromWindow()
    }

    override fun show() {
        super.show()
        setIconVisibility(true)
        textView?.text = context.getText(R.string.loading_txt)
        lottieView?.playAnimation()
        jumpingBeans = JumpingBeans.with(textView!!).appendJumpingDots().setLoopDuration(500).build()
    }
}
