package com.jallenia.tools.activity

import unnamed.AdManager

class ShowErrorDialogAction(private val activity: RedPacketRainActivity) : () -> Unit {
    override fun invoke() {
        AdManager.show(activity, true, retryAction = RetryLoadAction(activity), backAction = CloseActivityAction(activity))
    }
}
