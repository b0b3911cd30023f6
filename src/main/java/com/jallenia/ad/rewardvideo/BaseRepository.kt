package com.jallenia.ad.rewardvideo

/**
 * 本地激励视频通用Repository
 */
interface BaseRepository
