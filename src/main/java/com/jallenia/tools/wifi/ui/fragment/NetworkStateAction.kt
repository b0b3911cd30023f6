/*
 * Opens the NETWORK destination, but only when requestLocationPermission for it returns true.
 */
package com.jallenia.tools.wifi.ui.fragment

internal class NetworkStateAction(
    private val fragment: SpeedTestFragment
) : () -> Unit {
    override fun invoke() {
        if (fragment.requestLocationPermission("NETWORK")) {
            fragment.navigateByType("NETWORK")
        }
    }
}
