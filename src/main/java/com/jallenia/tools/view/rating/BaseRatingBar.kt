/*
 * Shows five system star images in a row, lit according to the rating.
 */
package com.jallenia.tools.view.rating

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout

/**
 * 五星评分条
 */
class BaseRatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    init {
        repeat(NUM_STARS) { addView(ImageView(context)) }
        setRating(0f)
    }

    /**
     * Star i lights when i is below rating, so fractions round up: 2.5 lights three stars, and 0
     * or less lights none.
     */
    fun setRating(rating: Float) {
        for (i in 0 until NUM_STARS) {
            (getChildAt(i) as ImageView).setImageResource(
                if (i < rating) android.R.drawable.star_big_on else android.R.drawable.star_big_off
            )
        }
    }

    companion object {
        private const val NUM_STARS = 5
    }
}
