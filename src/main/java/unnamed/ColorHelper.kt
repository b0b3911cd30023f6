/*
 * Turns colour strings or colour resources into colour ints or foreground spans. All the string
 * forms end in Color.parseColor, which throws IllegalArgumentException for an unknown string;
 * "#80FF0000", for example, is red with alpha 0x80.
 */
package unnamed

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.prisarex.core.ApplicationHolder

/**
 * 颜色：由 "#RRGGBB"/"#AARRGGBB" 得到颜色值，或由颜色资源得到颜色值；Styled/FromRes 为加在文字上的前景色 span。
 */
object ColorHelper {
    fun parseColor(hexColor: String): Int = Color.parseColor(hexColor)
    fun toColor(hex: String): Int = parseColor(hex)
    fun color(hex: String): Int = parseColor(hex)
    fun colorOf(hex: String): Int = parseColor(hex)
    fun parse(hex: String): Int = parseColor(hex)

    /**
     * Uses the application context from ApplicationHolder, so no Activity is needed.
     */
    fun getColor(@ColorRes res: Int): Int = ContextCompat.getColor(ApplicationHolder.context, res)

    /**
     * Each call returns a new span, ready to be set on one range of a Spannable.
     */
    fun parseColorStyled(hex: String) = ForegroundColorSpan(parseColor(hex))
    fun colorFromRes(@ColorRes res: Int) = ForegroundColorSpan(getColor(res))
}

/**
 * Each String extension below gives the same result as ColorHelper.parseColor.
 */
fun String.toColor(): Int = ColorHelper.parseColor(this)
fun String.parseColor(): Int = toColor()
fun String.color(): Int = toColor()
fun String.getColor(): Int = toColor()
fun String.parseColorInt(): Int = toColor()
fun String.toColorHelper(): Int = toColor()
