package com.jallenia.tools.wifi.ui.fragment

internal class ScanningStateAction(
    private val fragment: SpeedTestFragment
) : () -> Unit {
    override fun invoke() {
        if (fragment.requestLocationFor("SCANNING")) {
            fragment.navigateTo("SCANNING")
        }
    }
}
