/*
 * Groups the server calls for reporting, ad switches, blacklist IDs and server time. Each one
 * wraps a single reportApi call in request, so the caller gets a Result typed to that call's bean.
 * Every method takes an optional parameter map that defaults to a new empty HashMap. These are
 * suspend functions, so they must be called from a coroutine.
 */
package com.jallenia.startover_lib.repository

import com.jallenia.startover_lib.net.Result
import com.jallenia.startover_lib.net.request
import com.jallenia.startover_lib.net.reportApi
import com.jallenia.startover_lib.repository.bean.AdConfigBean
import com.jallenia.startover_lib.repository.bean.BlackBean
import com.jallenia.startover_lib.repository.bean.ReportIpBean
import com.jallenia.startover_lib.repository.bean.ServiceTimeBean

object ReportRepository {

    /**
     * IP上报
     */
    suspend fun doReportIpReport(map: HashMap<String, Any> = HashMap()) = request<ReportIpBean> {
        reportApi.doReportIpReport(map)
    }


    /**
     * 事件上报
     */
    suspend fun eventReport(map: HashMap<String, Any> = HashMap()): Result<Any?> = request {
        // Declares Result<Any?> explicitly because no bean type is given to request here.
        reportApi.eventReport(map)
    }


    /**
     * 获取广告开关V4
     */
    suspend fun getAdSwitchV4(map: HashMap<String, Any> = HashMap()) = request<AdConfigBean> {
        reportApi.getAdSwitchV4(map)
    }


    /**
     * 获取黑名单ID
     */
    suspend fun getBlackId(map: HashMap<String, Any> = HashMap()) = request<BlackBean> {
        reportApi.getBlackId(map)
    }


    /**
     * 获取服务器时间
     */
    suspend fun getTime(map: HashMap<String, Any> = HashMap()) = request<ServiceTimeBean> {
        reportApi.getTime(map)
    }

}
