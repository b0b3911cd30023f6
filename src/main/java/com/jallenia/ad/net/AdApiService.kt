/*
 * Declares Retrofit suspend endpoints that fetch ad configuration and ads, and report launches,
 * behavior, CPM and load data. Each call must run inside a coroutine. It POSTs its map as
 * form-encoded fields, and the reply is parsed into a BaseResponse that wraps the type named in
 * that signature.
 */
package com.jallenia.ad.net

import java.util.HashMap

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AdApiService {

    /**
     * Each path embeds the full base URL, so Retrofit treats it as absolute and ignores the base
     * URL the Retrofit instance was built with.
     */
    @FormUrlEncoded
    @POST("${API.BASE_URL}app/ad/getShuquAdPlayConfig")
    suspend fun getAdLoopPlayConfig(
        @FieldMap paras: HashMap<String, String>
    ): BaseResponse<AdLoopPlayBean>

    @FormUrlEncoded
    @POST("${API.BASE_URL}v4/report/launch")
    suspend fun launchApp(
        @FieldMap paras: HashMap<String, String>
    ): BaseResponse<ReportBehaviorBean>

    @FormUrlEncoded
    @POST("${API.BASE_URL}app/ad/randomAdFeed")
    suspend fun randomAdFeed(
        @FieldMap paras: HashMap<String, String>
    ): BaseResponse<FeedBean>

    @FormUrlEncoded
    @POST("${API.BASE_URL}app/ad/randomAdInsert")
    suspend fun randomAdInsert(
        @FieldMap paras: HashMap<String, String>
    ): BaseResponse<InsertBean>

    @FormUrlEncoded
    @POST("${API.BASE_URL}app/ad/randomAdSplash")
    suspend fun randomAdSplash(
        @FieldMap paras: HashMap<String, String>
    ): BaseResponse<SplashBean>

    @FormUrlEncoded
    @POST("${API.BASE_URL}app/ad/randomAdVideo")
    suspend fun randomAdVideo(
        @FieldMap paras: HashMap<String, String>
    ): BaseResponse<VideoBean>

    /**
     * The three report endpoints return BaseResponse<Any>, so callers get their data untyped.
     */
    @FormUrlEncoded
    @POST("${API.BASE_URL}v3/report/behavior")
    suspend fun reportBehavior(
        @FieldMap paras: HashMap<String, String>
    ): BaseResponse<Any>

    @FormUrlEncoded
    @POST("${API.BASE_URL}v3/report/reportCpm")
    suspend fun reportCpm(
        @FieldMap paras: HashMap<String, String>
    ): BaseResponse<Any>

    @FormUrlEncoded
    @POST("${API.BASE_URL}v3/report/reportLoadData")
    suspend fun reportLoadData(
        @FieldMap paras: HashMap<String, String>
    ): BaseResponse<Any>
}
