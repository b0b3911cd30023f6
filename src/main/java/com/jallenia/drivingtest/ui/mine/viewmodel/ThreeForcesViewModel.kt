/*
 * Supplies a three-force test FAQ screen with fixed question-and-answer cards and the question
 * bank for that test. loadItems builds three ThreeForcesBean entries synchronously and publishes
 * them at once. querySanLi fetches the questions in viewModelScope and posts them to questionBanks
 * when it finishes. The two calls are independent and can run in either order.
 */
package com.jallenia.drivingtest.ui.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.drivingtest.db.table.QuestionBankEntity
import com.jallenia.drivingtest.ui.mine.adapter.ThreeForcesBean
import kotlinx.coroutines.launch
import unnamed.SanLiRepository
import unnamed.NetRepository

class ThreeForcesViewModel : BaseViewModel<NetRepository>() {

    val threeForcesItems = MutableLiveData<List<ThreeForcesBean>>()
    val questionBanks = MutableLiveData<List<QuestionBankEntity>>()

    /**
     * Call this on the main thread, because it sets the LiveData value directly. Each call
     * publishes a fresh list of the same three cards.
     */
    fun loadItems() {
        val list = mutableListOf<ThreeForcesBean>()
        list.add(
            ThreeForcesBean(
                "什么是三力测试？",
                "依据《机动车驾驶证申领和使用规定》(公安部令第162号)第十四条第九款的相关规定，年龄在70周岁以上能够通过记忆力、判断力、反应力等能力测试的、可以申请小型汽车(C1)小型自动挡汽车(C2)、残疾人专用小型自动挡汽车载客汽车(C5)、轻便摩托车准驾车型(F)的机动车驾驶证。\n" +
                "其中记忆力、判断力、反应力能力测试就是俗称的“三力测试”。"
            )
        )

        list.add(
            ThreeForcesBean(
                "哪些情景需要做三力测试？",
                "1.年龄在70周岁以上，申请小型汽车、小型自动挡汽车、残疾人专用小型自动挡载客汽车、轻便摩托车准驾车型的;\n" +
                        "2.年龄在60周岁以上、70周岁以下，申请轻型牵引挂车、普通三轮摩托车、普通二轮摩托车准驾车型的;\n" +
                        "3.年龄在70周岁以上，需要接受审验的;\n" +
                        "4.年龄在70周岁以上，申请恢复驾驶资格的;\n" +
                        "5.年龄在70周岁以上，申请期满换证、转入换证等业务时,均需提供“三力”测试合格证明。"
            )
        )

        list.add(
            ThreeForcesBean(
                "70岁以上老年人驾考如何办理流程？",
                "1、选择合适驾校报名，选择待考的车型，70岁以上老人可申请驾驶证类型为小型汽车(C1)、小型自动挡汽车(C2)、残疾人专用小型自动挡载客汽车(C5)、轻便摩托车准驾车型(F)的机动车驾驶证。\n" +
                        "2、参加体检。记住，70岁以上老人考取驾驶证后，需要每年提交一次体检报告。\n" +
                        "3、前往车管所参加“三力”测试。\n" +
                        "4、“三力”测试后，即可正常预约驾驶证考试，进行驾驶技能学习（建议老年群体春季、秋季练车哦)!"
            )
        )

        threeForcesItems.value = list
    }


    fun querySanLi() {
        viewModelScope.launch {
            val list = SanLiRepository.querySanLi()
            // Whatever the repository returns, including an empty list, replaces the previous
            // value.
            questionBanks.value = list
        }
    }
}
