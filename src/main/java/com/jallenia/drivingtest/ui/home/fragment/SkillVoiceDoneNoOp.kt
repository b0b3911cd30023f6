package com.jallenia.drivingtest.ui.home.fragment

object SkillVoiceDoneNoOp : () -> Unit {
    override fun invoke() {
        // No-op callback for skill voice playback
    }
}
