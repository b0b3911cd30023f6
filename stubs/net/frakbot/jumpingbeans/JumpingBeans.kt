// Stand-in for JumpingBeans (net.frakbot.jumpingbeans), written from this app's calls: the dots are appended, they do not jump.
package net.frakbot.jumpingbeans

import android.widget.TextView

class JumpingBeans private constructor() {
    fun stopJumping() = Unit

    class Builder internal constructor(private val textView: TextView) {
        private var dots = false
        fun appendJumpingDots() = apply { dots = true }
        fun setLoopDuration(loopDuration: Int) = this
        fun build(): JumpingBeans {
            if (dots) textView.append("...")
            return JumpingBeans()
        }
    }

    companion object {
        @JvmStatic
        fun with(textView: TextView) = Builder(textView)
    }
}
