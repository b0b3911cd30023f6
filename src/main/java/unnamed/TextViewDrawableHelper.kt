package unnamed

import android.widget.TextView

/**
 * TextView 左侧图标
 */
object TextViewDrawableHelper {
    fun setDrawable(textView: TextView, drawableRes: Int) {
        textView.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0)
    }

    fun clearDrawable(textView: TextView) {
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }
}
