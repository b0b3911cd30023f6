package com.jallenia.tools.activity

private fun NotifyAdapterContinuation(activity: TestSpeedLibActivity) {
    TestSpeedLibActivity.getAdapter(activity).notifyDataSetChanged()
}
