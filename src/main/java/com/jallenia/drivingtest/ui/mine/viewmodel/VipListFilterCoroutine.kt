/*
 * Filters the VIP combos by the view model's current stage, pads every remaining combo's intro
 * list with empty IntroBean placeholders up to the longest one, then publishes the list to
 * vipComboList and preselects the first combo.
 */
package com.jallenia.drivingtest.ui.mine.viewmodel

import com.jallenia.drivingtest.repository.bean.IntroBean
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.repository.bean.VipComboModel

internal class VipListFilterCoroutine(
    private val viewModel: VipActivityViewModel
) : suspend (List<VipComboModel>) -> Unit {

    override suspend fun invoke(models: List<VipComboModel>) {
        // 根据科目过滤 vip 列表
        val filteredList = mutableListOf<VipComboModel>().apply {
            // For STAGE2 and STAGE3, only titles containing one of the three substrings are kept;
            // a null title becomes "" and is dropped.
            if (viewModel.stage == StageEnum.STAGE3||viewModel.stage == StageEnum.STAGE2) {
                addAll(models.filter {
                    val title = it.title ?: ""
                   title .contains("科二")||title.contains("科三")||title.contains("全科")             }
                )
            } else {
                addAll(models)
            }
        }

        // 对齐各个 combo 的 intro 数量（用空占位补齐）
        val maxIntro = filteredList.maxOfOrNull { it.intro?.size ?: 0 } ?: 0
        // Example: intro sizes 2 and 4 give maxIntro 4, so the first combo gets two IntroBean("")
        // added. A null intro counts as 0.
        filteredList.forEach { combo ->
            val intros = combo.intro ?: emptyList()
            val aligned = mutableListOf<IntroBean>().apply {
                addAll(intros)
                repeat(maxIntro - intros.size) { add(IntroBean("")) }
            }
            combo.intro = aligned
        }

        viewModel.vipComboList.value = filteredList
        // With an empty list, selectedCombo keeps its previous value.
        if (filteredList.isNotEmpty()) {
            viewModel.selectedCombo = filteredList.first() // 默认选第一个
        }

    }
}
