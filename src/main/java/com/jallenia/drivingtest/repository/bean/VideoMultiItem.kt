/*
 * Pairs a nullable video with the itemType a multi-item adapter uses to choose its layout.
 */
package com.jallenia.drivingtest.repository.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class VideoMultiItem(
    val videoBean: VideoBean?,
    override val itemType: Int
) : MultiItemEntity
