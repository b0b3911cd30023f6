/*
 * Declares the suspend Retrofit calls for meme classes, meme pages, wallpaper pages and video
 * wallpaper pages; each posts its parameters as form fields and returns a BaseResponse.
 */
package com.jallenia.tools.wallpaper

import com.jallenia.tools.model.MemeClassModel
import com.jallenia.tools.model.MemeModel
import com.jallenia.tools.net.BaseResponse
import com.jallenia.startover_lib.net.RetrofitFactory
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * 表情包与壁纸接口：分类与分页的表情，分页的壁纸与视频壁纸
 */
interface WallpaperApi {

    /**
     * The absolute URL in each POST overrides the base URL the factory is given.
     */
    @POST("https://quickapp-api-cdn.example/emots-api/emots/classList")
    @Headers("Encrypt: notNeed")
    @FormUrlEncoded
    suspend fun getMemeClasses(@FieldMap params: HashMap<String, String>): BaseResponse<MemeClassModel>

    @POST("https://quickapp-api-cdn.example/emots-api/emots/list")
    @Headers("Encrypt: notNeed")
    @FormUrlEncoded
    suspend fun getMemes(@FieldMap params: HashMap<String, String>): BaseResponse<MemeModel?>

    @POST("https://quickapp-api-cdn.example/wallpaper-api/wallpaper/list")
    @Headers("Encrypt: notNeed")
    @FormUrlEncoded
    suspend fun getWallpapers(@FieldMap params: HashMap<String, String>): BaseResponse<List<BaseWallpaperModel>>

    /**
     * Returns the same list type as getWallpapers, so one page handler can serve both.
     */
    @POST("https://quickapp-api-cdn.example/wallpaper-api/video/list")
    @Headers("Encrypt: notNeed")
    @FormUrlEncoded
    suspend fun getVideos(@FieldMap params: HashMap<String, String>): BaseResponse<List<BaseWallpaperModel>>

    companion object {
        // Created once on first use and shared by every getService call.
        private val api by lazy {
            RetrofitFactory.instance.create("https://quickapp-api-cdn.example/", WallpaperApi::class.java)
        }

        fun getService(): WallpaperApi = api
    }
}
