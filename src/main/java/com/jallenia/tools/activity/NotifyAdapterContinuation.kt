/*
 * Tells the activity's adapter that its whole data set changed, so the list redraws.
 */
package com.jallenia.tools.activity

private fun NotifyAdapterContinuation(activity: TestSpeedLibActivity) {
    activity.adapter.notifyDataSetChanged()
}
