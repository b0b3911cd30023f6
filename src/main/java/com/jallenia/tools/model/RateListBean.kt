package com.jallenia.tools.model

/**
 * 接口返回体（没有代码读取它的字段）
 */
class RateListBean
