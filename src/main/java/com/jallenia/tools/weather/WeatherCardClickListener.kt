/*
 * A click handler as a function object: it ignores which view was clicked and passes the captured
 * WeatherHomeBean to the fragment's handleWeatherUpdate.
 */
package com.jallenia.tools.weather

import android.view.View
import com.jallenia.tools.model.WeatherHomeBean

internal class WeatherCardClickListener(
    private val fragment: NewWeatherFragment,
    private val bean: WeatherHomeBean
) : (View) -> Unit {
    override fun invoke(view: View) {
        onClick(view)
    }

    private fun onClick(view: View) {
        fragment.handleWeatherUpdate(bean)
    }
}
