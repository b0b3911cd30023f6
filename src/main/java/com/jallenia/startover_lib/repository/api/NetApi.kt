/*
 * Declares a Retrofit suspend endpoint that posts form-encoded parameters to register a tourist
 * and returns a String payload wrapped in BaseResponse.
 */
package com.jallenia.startover_lib.repository.api

import com.jallenia.startover_lib.net.BaseResponse
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import java.util.HashMap

interface NetApi{
    /**
     * 游客注册
     */
    @POST("login/doRegisterTourist")
    @FormUrlEncoded
    suspend fun loginRegisterTourist(
        @FieldMap params: HashMap<String, Any>
    ): BaseResponse<String>
}
