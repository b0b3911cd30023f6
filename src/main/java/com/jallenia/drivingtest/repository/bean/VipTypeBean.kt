/*
 * Wraps one VipTypeEnum value, which is non-null, unlike the other beans' fields.
 */
package com.jallenia.drivingtest.repository.bean

import androidx.annotation.Keep

@Keep
data class VipTypeBean(val typeEnum: VipTypeEnum)
