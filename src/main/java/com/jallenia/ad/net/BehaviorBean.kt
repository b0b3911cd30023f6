/*
 * Holds one JSON payload decoded by Gson: each mutable property is bound to the JSON key given in
 * its @SerializedName annotation.
 */
package com.jallenia.ad.net

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor; Gson can then use it,
 * and any key missing from the JSON keeps its default of false, 0 or an empty string.
 */
data class BehaviorBean(

    @SerializedName("needReport")
    var needReport: Boolean = false,

    @SerializedName("cpmComplete")
    var cpmComplete: Int = 0,

    @SerializedName("cvrPlanId")
    var cvrPlanId: Int = 0,

    @SerializedName("guideWithdraw")
    var guideWithdraw: Boolean = false,

    @SerializedName("guideWithdrawNeedTotalCpm")
    var guideWithdrawNeedTotalCpm: Int = 0,

    @SerializedName("firstWithdrawLookVideoNum")
    var firstWithdrawLookVideoNum: Int = 0,

    @SerializedName("withdrawLookVideoNum")
    var withdrawLookVideoNum: Int = 0,

    @SerializedName("firstWithdrawCountDown")
    var firstWithdrawCountDown: Int = 0,

    @SerializedName("withdrawCountDown")
    var withdrawCountDown: Int = 0,

    @SerializedName("adPlanId")
    var adPlanId: String = "",

    @SerializedName("showWithdrawNeedYesterdayCpm")
    var showWithdrawNeedYesterdayCpm: Int = 0,

    @SerializedName("withdrawNeedTodayCpm")
    var withdrawNeedTodayCpm: Int = 0,

    @SerializedName("withdrawLayered")
    var withdrawLayered: Boolean = false,

    )
