/*
 * Opens the SCANNING destination, but only when requestLocationPermission for it returns true.
 */
package com.jallenia.tools.wifi.ui.fragment

internal class ScanningStateAction(
    private val fragment: SpeedTestFragment
) : () -> Unit {
    override fun invoke() {
        if (fragment.requestLocationPermission("SCANNING")) {
            fragment.navigateByType("SCANNING")
        }
    }
}
