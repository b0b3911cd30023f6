/*
 * Builds the 计分规则 text: a gray label, then the rule that each wrong answer costs 1 point and more
 * than 10 wrong answers fail.
 */
package com.jallenia.drivingtest.ui.home.activity

import unnamed.SpanBuilder
import unnamed.SpanHelper

/**
 * 构建“计分规则”富文本span，标签和内容使用不同样式。
 */
internal object ScoringPenaltySpans : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        SpanHelper.span(span, "计分规则：", ScoringPenaltyLabelStyle)
        SpanHelper.span(
            span,
            " 模拟考试下不能修改答案，每错1题扣1分，错题累计超过10道，考试不通过，系统自动提醒交卷。",
            ScoringPenaltyTextStyle
        )
    }
}
