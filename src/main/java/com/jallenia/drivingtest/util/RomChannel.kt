package com.jallenia.drivingtest.util

import com.jallenia.base.util.RomUtil

object RomChannel {
    val channelCode: String
        get() = if (RomUtil.isEmui) {
            "004"                                 //华为
        } else if (RomUtil.isMiui) {
            "003"                                 //小米
        } else if (RomUtil.isOppo) {
            "001"                                 //OPPO
        } else if (RomUtil.isVivo) {
            "002"                                 //VIVO
        } else {
            "000"
        }
}
