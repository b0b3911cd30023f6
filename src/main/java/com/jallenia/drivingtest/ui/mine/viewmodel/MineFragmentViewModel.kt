package com.jallenia.drivingtest.ui.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.db.table.QuestionBankEntity
import com.jallenia.drivingtest.repository.bean.MineToolBean
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.repository.bean.StatisticsResult
import com.jallenia.drivingtest.repository.bean.ToolTypeEnum
import kotlinx.coroutines.launch
import unnamed.NetRepository
import unnamed.SanLiRepository
import unnamed.UserInfoManager
import unnamed.isVersionA
import unnamed.isVersionB
import unnamed.onSuccess
import unnamed.throwIfFailed

/** 我的页面 ViewModel */
class MineFragmentViewModel : BaseViewModel<NetRepository>() {

    /**
     * 工具
     */
    val tools: MutableLiveData<MutableList<MineToolBean>> = MutableLiveData<MutableList<MineToolBean>>()

    /**
     * 隐私眼睛显示
     */
    val privacyVisible = MutableLiveData<Boolean>()

    //答题成绩
    val answerCounts: MutableLiveData<StatisticsResult> = MutableLiveData()

    //模拟成绩
    val examCounts: MutableLiveData<StatisticsResult> = MutableLiveData()

    val sanLiQuestions = MutableLiveData<List<QuestionBankEntity>>()

    init {
        privacyVisible.value = true
    }

    /**
     * 答题情况和模拟考试
     */
    fun answerAndExamCounts() {
        viewModelScope.launch {
            val config = UserInfoManager.getSbjInfoType()
            var result = repository.getAnswerAndExamCounts(StageEnum.STAGE1.subject, config.categoryId)
            result.onSuccess {
                answerCounts.value = it
            }.throwIfFailed()

            result =
                repository.getAnswerAndExamCounts(StageEnum.STAGE4.subject, config.categoryId)
            result.onSuccess {
                examCounts.value = it
            }.throwIfFailed()
        }
    }

    /**
     * 获取工具
     */
    fun getTools() {
        viewModelScope.launch {
            val list = mutableListOf<MineToolBean>()
            if (isVersionA()) {
                list.add(
                    MineToolBean(
                        type = ToolTypeEnum.ERROR_SBJ,
                        icon = R.drawable.icon_mine_tool1,
                        name = "我的错题"
                    )
                )
                list.add(
                    MineToolBean(
                        ToolTypeEnum.FAVORITE,
                        icon = R.drawable.icon_mine_tool2,
                        name = "我的收藏题"
                    )
                )
                list.add(
                    MineToolBean(
                        ToolTypeEnum.ACHIEVEMENT,
                        icon = R.drawable.icon_mine_tool4,
                        name = "成绩单"
                    )
                )
                list.add(
                    MineToolBean(
                        ToolTypeEnum.TEST,
                        icon = R.drawable.icon_mine_tool5,
                        name = "三力测试"
                    )
                )
                list.add(
                    MineToolBean(
                        ToolTypeEnum.INFO,
                        icon = R.drawable.icon_mine_tool3,
                        name = "答题信息"
                    )
                )
                list.add(
                    MineToolBean(
                        type = ToolTypeEnum.COMPENSATE,
                        icon = R.drawable.icon_mine_tool7,
                        name = "补偿申请"
                    )
                )
                list.add(
                    MineToolBean(
                        ToolTypeEnum.FEEDBACK,
                        icon = R.drawable.icon_mine_tool6,
                        name = "意见反馈"
                    )
                )

                list.add(
                    MineToolBean(
                        ToolTypeEnum.KF, icon = R.drawable.icon_mine_tool8, name = "联系客服"
                    )
                )
            } else if (isVersionB()) {
                list.add(
                    MineToolBean(
                        ToolTypeEnum.SETTING,
                        icon = R.drawable.icon_mine_tool9,
                        name = "设置"
                    )
                )
                list.add(
                    MineToolBean(
                        ToolTypeEnum.ACHIEVEMENT,
                        icon = R.drawable.icon_mine_tool4,
                        name = "模拟记录"
                    )
                )
                list.add(
                    MineToolBean(
                        ToolTypeEnum.FEEDBACK,
                        icon = R.drawable.icon_mine_tool6,
                        name = "用户反馈"
                    )
                )

                list.add(
                    MineToolBean(
                        type = ToolTypeEnum.COMPENSATE,
                        icon = R.drawable.icon_mine_tool7,
                        name = "退款申请"
                    )
                )
                list.add(
                    MineToolBean(
                        ToolTypeEnum.KF, icon = R.drawable.icon_mine_tool8, name = "联系客服"
                    )
                )

            } else {
                list.add(
                    MineToolBean(
                        type = ToolTypeEnum.ERROR_SBJ,
                        icon = R.drawable.icon_mine_tool1,
                        name = "我的错题"
                    )
                )
                list.add(
                    MineToolBean(
                        ToolTypeEnum.FAVORITE,
                        icon = R.drawable.icon_mine_tool2,
                        name = "我的收藏题"
                    )
                )
                list.add(
                    MineToolBean(
                        ToolTypeEnum.INFO,
                        icon = R.drawable.icon_mine_tool3,
                        name = "答题信息"
                    )
                )
                list.add(
                    MineToolBean(
                        ToolTypeEnum.ACHIEVEMENT,
                        icon = R.drawable.icon_mine_tool4,
                        name = "成绩单"
                    )
                )
                list.add(
                    MineToolBean(
                        ToolTypeEnum.TEST,
                        icon = R.drawable.icon_mine_tool5,
                        name = "三力测试"
                    )
                )

                list.add(
                    MineToolBean(
                        ToolTypeEnum.FEEDBACK,
                        icon = R.drawable.icon_mine_tool6,
                        name = "意见反馈"
                    )
                )
                list.add(
                    MineToolBean(
                        type = ToolTypeEnum.COMPENSATE,
                        icon = R.drawable.icon_mine_tool7,
                        name = "补偿申请"
                    )
                )
                list.add(
                    MineToolBean(
                        ToolTypeEnum.KF, icon = R.drawable.icon_mine_tool8, name = "联系客服"
                    )
                )
            }
            tools.value = list
        }
    }

    fun querySanLi() {
        viewModelScope.launch {
            val result = SanLiRepository.querySanLi()
            sanLiQuestions.value = result
        }
    }

    fun updatePrivacyVisible(privacyVisible: Boolean) {
        this.privacyVisible.value = privacyVisible
    }
}
