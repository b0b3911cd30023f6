/*
 * Builds question bank ids as questionType_cityId_kemu_typeId; format(1, 2, 3, 4) gives "1_2_3_4".
 * The stage overloads fix every part except the subject.
 */
package unnamed

import com.jallenia.drivingtest.repository.bean.StageEnum

/**
 * 题库 id：题库类型_城市_科目_车型
 */
object StageFormatter {

    fun format(questionType: Int, cityId: Int, kemu: Int, typeId: Int): String =
        "${questionType}_${cityId}_${kemu}_${typeId}"

    fun bankIdFor(questionType: Int, cityId: Int, kemu: Int, typeId: Int) =
        format(questionType, cityId, kemu, typeId)

    fun baseSubjectTitle(questionType: Int, cityId: Int, kemu: Int, typeId: Int) =
        format(questionType, cityId, kemu, typeId)

    /** 模拟考试的题库（城市或车型变了，页面会清掉它的记录） */
    fun format(stage: StageEnum): String = format(3, 0, stage.subject, 0)

    /** 打乱顺序练习的题库 */
    fun formatBankId(stage: StageEnum): String = format(0, 0, stage.subject, 0)

    /**
     * keyFor gives "3_0_1_0" for subject 1, while altKeyFor gives "0_0_1_0".
     */
    fun keyFor(stage: StageEnum) = format(stage)

    fun altKeyFor(stage: StageEnum) = formatBankId(stage)
}
