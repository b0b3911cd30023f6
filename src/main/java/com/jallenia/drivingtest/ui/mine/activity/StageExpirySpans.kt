/*
 * Lists the expiry date for each of the four stages the user can access, one per line, into a
 * SpanBuilder. The stages are tried in a fixed order, and each attempt returns a Boolean that is
 * fed into the next. This way a newline is written only between entries, never before the first.
 */
package com.jallenia.drivingtest.ui.mine.activity

import com.jallenia.base.extension.toDate
import com.jallenia.base.extension.toFormatStringYearMonthDay
import com.jallenia.drivingtest.repository.bean.MemberInfo
import com.jallenia.drivingtest.repository.bean.StageEnum
import unnamed.SpanBuilder
import unnamed.SpanHelper
import unnamed.UserInfoManager

internal class StageExpirySpans(
    private val list: List<MemberInfo>,
) : Function1<SpanBuilder, Unit> {

    override fun invoke(span: SpanBuilder) {
        appendStages(span)
    }

    private fun appendStages(span: SpanBuilder) {
        var appended = false
        appended = appendStage(span, StageEnum.STAGE1, "科一：", appended)
        appended = appendStage(span, StageEnum.STAGE2, "科二：", appended)
        appended = appendStage(span, StageEnum.STAGE3, "科三：", appended)
        appendStage(span, StageEnum.STAGE4, "科四：", appended)
    }

    private fun appendStage(
        span: SpanBuilder,
        stage: StageEnum,
        label: String,
        appended: Boolean,
    ): Boolean {
        if (!UserInfoManager.hasStageAccess(stage)) return appended
        // If several entries share the subject, the last one in the list supplies the date; a
        // stage with no entry is skipped without changing the flag.
        val info = list.lastOrNull { it.subject == stage.subject } ?: return appended
        if (appended) {
            SpanHelper.appendStyled(span, "\n")
        }
        val expireTime = info.expire_time?.toDate()?.toFormatStringYearMonthDay()
        SpanHelper.appendStyled(span, "$label$expireTime")
        return true
    }
}
