/*
 * Starts the speed test only when requestStoragePermission returns true.
 */
package com.jallenia.tools.wifi.ui.fragment

internal class RetryCheckAction(
    private val fragment: SpeedTestFragment
) : () -> Unit {
    override fun invoke() {
        if (fragment.requestStoragePermission()) {
            fragment.startSpeedTest()
        }
    }
}
