package com.jallenia.tools.vm

import com.jallenia.tools.model.SolarTermModel
import unnamed.c10

/**
 * 生成节气模型列表
 */
internal fun buildSolarTermModels(): List<SolarTermModel> {
    val list: MutableList<SolarTermModel> = ArrayList()
    val noYearTermKeys = listOf("DA_XUE", "DONG_ZHI", "XIAO_HAN", "DA_HAN", "LI_CHUN")
    val lunar = c10()

    for ((termKey, date) in lunar.r()) {
        if (noYearTermKeys.contains(termKey)) continue
        val isCurrent = termKey.isNotEmpty() && lunar.q().isNotEmpty() && lunar.q() == termKey
        list.add(
            SolarTermModel(
                termKey,
                date.o().toString() + "年" + date.k() + "月" + date.e() + "日",
                isCurrent
            )
        )
    }

    return list
}
