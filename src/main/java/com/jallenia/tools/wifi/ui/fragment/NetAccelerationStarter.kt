/*
 * Action that opens NetAccelerationActivity with the fragment's context and isDark() flag, then
 * writes a fixed label onto the given TextView.
 */
package com.jallenia.tools.wifi.ui.fragment

import android.widget.TextView
import com.jallenia.tools.wifi.ui.activity.NetAccelerationActivity

internal class NetAccelerationStarter(
    private val fragment: SpeedTestFragment,
    private val view: TextView
) : () -> Unit {
    override fun invoke() {
        NetAccelerationActivity.startActivity(fragment.requireContext(), fragment.isDark())
        view.setText("开始测速")
    }
}
