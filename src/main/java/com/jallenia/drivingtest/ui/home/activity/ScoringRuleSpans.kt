/*
 * Builds the 计分规则 text with a stricter rule than ScoringPenaltySpans: 2 points per wrong answer,
 * failing beyond 5.
 */
package com.jallenia.drivingtest.ui.home.activity

import unnamed.SpanBuilder
import unnamed.SpanHelper

/**
 * 构建“计分规则”富文本。
 */
internal object ScoringRuleSpans : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        SpanHelper.span(span, "计分规则：", ScoringLabelStyle)
        SpanHelper.span(
            span,
            " 模拟考试下不能修改答案，每错1题扣2分，错题累计超过5道，考试不通过，系统自动提醒交卷。",
            ScoringTextStyle
        )
    }
}
