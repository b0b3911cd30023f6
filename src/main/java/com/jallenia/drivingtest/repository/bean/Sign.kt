/*
 * Content item with title, banner, body and category; every field nullable.
 */
package com.jallenia.drivingtest.repository.bean

import androidx.annotation.Keep

@Keep
data class Sign(
    val banner: String?,
    val category_id: Int?,
    val content: String?,
    val id: Int?,
    val title: String?
)
