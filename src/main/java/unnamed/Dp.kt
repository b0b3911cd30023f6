/*
 * Converts dp to px with the system display density, not the app's resources.
 */
package unnamed

import android.content.res.Resources

/**
 * dp 转 px
 */
val Float.dp: Float
    get() = this * Resources.getSystem().displayMetrics.density

/**
 * Rounds to the nearest pixel: 3 dp at density 2.75 gives 8.25 plus 0.5, which truncates to 8.
 */
val Int.dp: Int
    get() = (toFloat().dp + 0.5f).toInt()
