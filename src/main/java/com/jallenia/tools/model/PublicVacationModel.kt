package com.jallenia.tools.model

/**
 * 一年的法定假日
 */
data class PublicVacationModel(
    val year: String,
    val list: List<PublicVacationChildModel>
)
