/*
 * Builds the 考试类型 text for one car type: a gray label, then that type's title and licensePlate in
 * its own style. The type is fixed by the constructor, so each instance always renders the same
 * type.
 */
package com.jallenia.drivingtest.ui.home.activity

import com.jallenia.drivingtest.repository.bean.CarTypeEnum
import unnamed.SpanBuilder
import unnamed.SpanHelper

/**
 * 构建“考试类型”富文本。
 */
internal class ExamTypeSpans(private val carType: CarTypeEnum) : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        SpanHelper.span(span, "考试类型：", ExamTypeLabelStyle)

        // Only TROLLEY, GOODS_TRAIN and OPPONENT_FIELD add a value; any other type leaves the
        // label alone.
        when (carType) {
            CarTypeEnum.TROLLEY -> {
                val type = CarTypeEnum.TROLLEY
                // A title T with licensePlate P yields " T(P)", and the leading space sets the
                // value off from the label.
                SpanHelper.span(span, " ${type.title}(${type.licensePlate})", TrolleyTypeStyle)
            }
            CarTypeEnum.GOODS_TRAIN -> {
                val type = CarTypeEnum.GOODS_TRAIN
                SpanHelper.span(span, " ${type.title}(${type.licensePlate})", GoodsTrainTypeStyle)
            }
            CarTypeEnum.OPPONENT_FIELD -> {
                val type = CarTypeEnum.OPPONENT_FIELD
                SpanHelper.span(span, " ${type.title}(${type.licensePlate})", OpponentFieldTypeStyle)
            }
            else -> {}
        }
    }
}
