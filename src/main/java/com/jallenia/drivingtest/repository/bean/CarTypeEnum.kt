/*
 * Lists selectable vehicle types, each with a categoryId, display title and licence classes;
 * ordinals do not match categoryId, for example MOTORCYCLE is ordinal 1 but id 6.
 */
package com.jallenia.drivingtest.repository.bean

import androidx.annotation.Keep

@Keep
enum class CarTypeEnum(val categoryId: Int, val title: String, val licensePlate: String) {

    /**
     * 1.小汽车 (3)
     * 2.摩托车 (6)
     * 3.货车  (5)
     * 4.客车  (4)
     */

    TROLLEY(categoryId = 3, "小车", licensePlate = "C1/C2/C3"),
    MOTORCYCLE(categoryId = 6, "摩托车", licensePlate = "D/E/F"),
    GOODS_TRAIN(categoryId = 5, "货车", licensePlate = "A2/B2"),
    OPPONENT_FIELD(categoryId = 4, "客车", licensePlate = "A1/A3/B1");
}
