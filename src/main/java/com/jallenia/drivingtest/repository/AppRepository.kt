package com.jallenia.drivingtest.repository

/**
 * 驾考接口仓库（即 NetRepository）
 */
typealias AppRepository = unnamed.NetRepository
