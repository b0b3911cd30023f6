/*
 * Callback that CityListAdapter calls with a position and the tapped city.
 */
package com.jallenia.drivingtest.ui.home.adapter

import com.jallenia.drivingtest.repository.bean.City

interface OnCityClickListener {
    fun onCitySelected(position: Int, city: City?)
}
