/*
 * Sets a view's visibility through top-level View extensions, and each method of the object
 * forwards to one of them, so both forms behave the same and every alias ends in one of three
 * visibility values.
 */
package unnamed

import android.view.View

/**
 * 控件显隐：visible 显示，invisible 隐藏但占位，gone 隐藏且不占位（show/hide 即 visible/gone）。
 */
object ViewVisibilityUtils {
    fun visible(view: View) = view.visible()
    fun invisible(view: View) = view.invisible()
    fun gone(view: View) = view.gone()
    fun show(view: View) = view.visible()
    fun hide(view: View) = view.gone()
    fun showView(view: View) = view.visible()
    fun hideView(view: View) = view.gone()
    fun goneView(view: View) = view.gone()
}

fun View.visible() { visibility = View.VISIBLE }
fun View.invisible() { visibility = View.INVISIBLE }
fun View.gone() { visibility = View.GONE }
fun View.show() = visible()
fun View.hide() = gone()
fun View.showView() = visible()
fun View.hideView() = gone()
fun View.toVisible() = visible()
