/*
 * Retrofit interface for reporting and config calls. Each suspend function posts its field map as
 * a form-encoded body and returns a BaseResponse holding a bean: IP report, blacklist check, ad
 * switch config, server time or a plain event report.
 */
package com.jallenia.startover_lib.repository.api

import com.jallenia.startover_lib.net.BaseResponse
import com.jallenia.startover_lib.repository.bean.AdConfigBean
import com.jallenia.startover_lib.repository.bean.BlackBean
import com.jallenia.startover_lib.repository.bean.ReportIpBean
import com.jallenia.startover_lib.repository.bean.ServiceTimeBean
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import java.util.HashMap

interface ReportApi{
    @POST("reportIp/report")
    @FormUrlEncoded
    suspend fun doReportIpReport(@FieldMap map: HashMap<String,Any>  = HashMap()):BaseResponse<ReportIpBean>

    @POST("ad/oaidOrSerialIdBlack")
    @FormUrlEncoded
    suspend fun getBlackId(@FieldMap map: HashMap<String,Any>  = HashMap()):BaseResponse<BlackBean>

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path
     * segments of the base URL, unlike the relative paths around it.
     */
    @POST("/ad/getAdSwitchV4")
    @FormUrlEncoded
    suspend fun getAdSwitchV4(@FieldMap map: HashMap<String,Any>  = HashMap()):BaseResponse<AdConfigBean>

    @POST("tools/getCurrentTime")
    @FormUrlEncoded
    suspend fun getTime(@FieldMap map: HashMap<String,Any>  = HashMap()):BaseResponse<ServiceTimeBean>

    /**
     * This map has no default, so callers must always pass one.
     */
    @POST("report/eventReport")
    @FormUrlEncoded
    suspend fun eventReport(@FieldMap map: HashMap<String,Any>):BaseResponse<Any>
}
