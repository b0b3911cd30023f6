/*
 * Sets a TextView's compound icon or its bold/normal typeface. DrawableHelper's three functions
 * are wrappers over the extensions defined below it.
 */
package unnamed

import android.graphics.Typeface
import android.widget.TextView
import androidx.annotation.DrawableRes

/**
 * TextView 的左/右侧图标与选中（粗体）/未选中样式。
 */
object DrawableHelper {
    fun setDrawable(view: TextView, @DrawableRes res: Int) = view.setDrawableLeft(res)
    fun applySelected(view: TextView) = view.fontBold()
    fun applyUnselected(view: TextView) = view.fontNormal()
}

/**
 * Each icon setter passes 0 for the other sides, so setting one side removes icons on all others.
 */
fun TextView.setDrawableLeft(@DrawableRes res: Int) = setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0)
fun TextView.setRightDrawable(@DrawableRes res: Int) = setCompoundDrawablesWithIntrinsicBounds(0, 0, res, 0)
fun TextView.clearDrawables() = setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
/**
 * DEFAULT_BOLD replaces the whole typeface, so any custom font family is lost.
 */
fun TextView.fontBold() { typeface = Typeface.DEFAULT_BOLD }
fun TextView.fontNormal() { typeface = Typeface.DEFAULT }
