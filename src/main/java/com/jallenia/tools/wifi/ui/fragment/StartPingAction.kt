/*
 * Opens PingLibActivity from the fragment's context with the activity_ping_fspt layout, passing 0
 * and true as its remaining start arguments.
 */
package com.jallenia.tools.wifi.ui.fragment

import com.jallenia.tools.R
import com.jallenia.tools.activity.PingLibActivity

internal class StartPingAction(
    private val fragment: SpeedTestFragment
) : () -> Unit {
    override fun invoke() {
        PingLibActivity.startActivity(
            fragment.requireContext(),
            R.layout.activity_ping_fspt,
            0,
            true
        )
    }
}
