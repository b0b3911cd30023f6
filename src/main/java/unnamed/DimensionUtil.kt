package unnamed

import android.content.res.Resources

/**
 * dp转px
 */
object DimensionUtil {
    fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

    fun dpToPx(dp: Int): Int = (dpToPx(dp.toFloat()) + 0.5f).toInt()
}
