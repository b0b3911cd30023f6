/*
 * Links several unit fields so typing in one rewrites all the others. Each field carries the
 * factor that converts its unit to a shared base unit, and the conversion passes through that
 * base.
 */
package com.jallenia.tools.util

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 单位换算输入框：每个输入框带它的单位折合成基准单位的倍数；
 * 正在输入的框变化时，其余的框换算显示（最多 6 位小数），输入不是数字时其余的框显示 0
 */
fun bindUnitConversion(fields: List<Pair<EditText?, String>>) {
    fields.forEach { (editText, factor) ->
        editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Only the focused field drives updates. The setText calls below also fire the
                // other fields' watchers, and this check stops those from feeding back.
                if (!editText.hasFocus()) {
                    return
                }
                // Text that fails toFloatOrNull, such as empty or "-", gives null, and every other
                // field then shows 0.
                val input = s?.toString()?.takeIf { it.toFloatOrNull() != null }?.let { it.toBigDecimalOrNull() }
                // Reference inequality skips the field being edited. Example: typing 2 in a field
                // with factor "1000" puts 2×1000/1 = 2000 into a field with factor "1". Factor
                // strings must parse as BigDecimal, or the constructor throws.
                fields.filter { it.first !== editText }.forEach { (other, otherFactor) ->
                    other?.setText(
                        if (input == null) "0" else input.multiply(BigDecimal(factor))
                            .divide(BigDecimal(otherFactor), 6, RoundingMode.HALF_UP)
                            .stripTrailingZeros().toPlainString()
                    )
                }
            }
        })
    }
}
