package com.jallenia.drivingtest.ui.home.fragment

/**
 * Passed to playVoice when nothing should happen after playback ends.
 */
object NoOpSkillVoiceCallback : () -> Unit {
    override fun invoke() {
        // No operation needed for skill voice callback
    }
}
