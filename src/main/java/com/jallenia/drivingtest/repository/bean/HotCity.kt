package com.jallenia.drivingtest.repository.bean

/**
 * 热门城市，section 为“热门城市”
 */
class HotCity(id: Int, parentId: Int, code: String, level: Int, name: String, section: String) :
    City(id, parentId, code, level, name, section)
