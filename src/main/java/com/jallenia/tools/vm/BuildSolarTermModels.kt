/*
 * Builds the solar-term rows for the current date from the lunar library's term table, skipping
 * five listed keys, formatting each date as year-month-day, and flagging today's term.
 */
package com.jallenia.tools.vm

import com.jallenia.tools.model.SolarTermModel
import com.nlf.calendar.Lunar

/**
 * 生成节气模型列表
 */
internal fun buildSolarTermModels(): List<SolarTermModel> {
    val list: MutableList<SolarTermModel> = ArrayList()
    val noYearTermKeys = listOf("DA_XUE", "DONG_ZHI", "XIAO_HAN", "DA_HAN", "LI_CHUN")
    val lunar = Lunar()

    for ((termKey, date) in lunar.jieQiTable) {
        if (noYearTermKeys.contains(termKey)) continue
        // The current term is an empty string on days that are not term days, so both non-empty
        // checks keep an empty key from matching.
        val isCurrent = termKey.isNotEmpty() && lunar.jieQi.isNotEmpty() && lunar.jieQi == termKey
        list.add(
            SolarTermModel(
                termKey,
                date.year.toString() + "年" + date.month + "月" + date.day + "日",
                isCurrent
            )
        )
    }

    return list
}
