/*
 * Validates phone numbers and codes, and toggles password visibility. It also masks phone numbers
 * for display and copies text to the clipboard.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.method.ReplacementTransformationMethod
import android.widget.EditText
import android.widget.TextView
import com.jallenia.base.util.ToastUtil

/**
 * 输入相关：手机号与验证码的校验、非空提示、密码明文切换、手机号中间四位打码、复制到剪贴板。
 */
fun String.isPhoneValid(): Boolean = matches(Regex("^1[3-9]\\d{9}$"))

/**
 * Accepts 4 to 6 digits only: "1234" and "123456" pass, while "123" and "12a4" fail.
 */
fun String.isCodeValid(): Boolean = matches(Regex("^\\d{4,6}$"))

/** 为空时提示 msg */
fun String.checkNotEmpty(msg: String): Boolean = isNotEmpty().also { if (!it) ToastUtil.showShort(msg) }

fun EditText.setPasswordVisible(visible: Boolean) {
    transformationMethod = if (visible) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
    // Moves the cursor back to the end after the transformation change.
    setSelection(text.length)
}

/** 11 位手机号显示为 138****1234 */
fun TextView.formatMobile() {
    // The empty character arrays make the character swap a no-op; getTransformation does the
    // masking, and the stored text keeps all its digits.
    transformationMethod = object : ReplacementTransformationMethod() {
        override fun getOriginal() = CharArray(0)
        override fun getReplacement() = CharArray(0)
        override fun getTransformation(source: CharSequence, view: android.view.View): CharSequence =
            if (source.length == 11) "${source.take(3)}****${source.takeLast(4)}" else source
    }
}

object ClipboardHelper {
    fun copy(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied text also serves as the clip's label.
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
    }
}
