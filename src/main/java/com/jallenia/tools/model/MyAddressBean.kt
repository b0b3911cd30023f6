package com.jallenia.tools.model

import java.io.Serializable

class MyAddressBean : Serializable {


    /**
     * Every element must stay Serializable, or serializing this bean throws
     * NotSerializableException.
     */
    var list = arrayListOf<ItemAddressBean>()

    class ItemAddressBean : Serializable {
        var isLocation = false
        var isAutoPosition = false // 是否定位
        var areaId = 0  //Int 地区ID
        var areaName = "" //String 地区名称
        var areaLevel = 0 // Int	地区级别
        var lon = ""
        var lat = ""
        var skycon = "" // 天气现象
        var isSelect = false

        var parentName: String? = null // String	父地区名称
        var customerId = 0 // Int	客户id
        var defaultPush = 0 // Int	是否需要天气通知
        var minTemp = 0
        var maxTemp = 0
    }

    /**
     * Not Serializable, unlike ItemAddressBean, and has no weather, temperature or selection
     * fields.
     */
    class RequestAddressBean {
        var defaultPush = 0 // 是否需要天气通知
        var areaId = 0 // Int	地区ID
        var areaName: String? = null // String 地区名称
        var areaLevel = 0 // Int	地区级别
        var lon: String? = null
        var lat: String? = null
    }
}
