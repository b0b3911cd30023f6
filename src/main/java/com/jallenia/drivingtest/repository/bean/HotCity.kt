package com.jallenia.drivingtest.repository.bean

import androidx.annotation.Keep

/**
 * 热门城市
 */
@Keep
class HotCity(id: Int, parentId: Int, code: String, level: Int, name: String, firstLetter: String) :
    City(id, parentId, code, level, name, firstLetter)
