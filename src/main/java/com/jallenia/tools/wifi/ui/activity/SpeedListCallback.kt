/*
 * Passes a speed-test item list on to RemoveObstaclesActivity.setupSpeedList, whether it is called
 * directly or invoked as a function.
 */
package com.jallenia.tools.wifi.ui.activity

import unnamed.SpeedTestItem

internal class SpeedListCallback(
    private val activity: RemoveObstaclesActivity,
) : (ArrayList<SpeedTestItem>) -> Unit {

    fun setSpeedItems(list: ArrayList<SpeedTestItem>) {
        activity.setupSpeedList(list)
    }

    override fun invoke(p1: ArrayList<SpeedTestItem>) {
        setSpeedItems(p1)
    }
}
