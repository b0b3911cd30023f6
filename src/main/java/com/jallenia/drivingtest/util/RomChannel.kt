/*
 * Maps the device's ROM vendor, as detected by RomUtils, to a three-digit code, checked in order
 * Huawei, Xiaomi, OPPO, vivo; other ROMs give 000; recomputed on every read.
 */
package com.jallenia.drivingtest.util

import com.didichuxing.doraemonkit.util.RomUtils

object RomChannel {
    val channelCode: String
        get() = if (RomUtils.isHuawei()) {
            "004"                                 //华为
        } else if (RomUtils.isXiaomi()) {
            "003"                                 //小米
        } else if (RomUtils.isOppo()) {
            "001"                                 //OPPO
        } else if (RomUtils.isVivo()) {
            "002"                                 //VIVO
        } else {
            "000"
        }
}
