package com.jallenia.drivingtest.ui.home.fragment

/**
 * Passed to playVoice when playback end needs no UI update.
 */
object NoOpVoiceCallback : () -> Unit {
    override fun invoke() {
        // No operation needed for voice callback
    }
}
