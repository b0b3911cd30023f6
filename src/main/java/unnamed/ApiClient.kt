/*
 * Builds one Retrofit service on first use and runs every exchange through an OkHttp interceptor.
 * The interceptor gathers the request's form fields and passes them through ProjectConfig's
 * requestCommonParams and then beforeRequest. It sends the result as a new form body, then
 * replaces the response body with beforeResponse's output before Gson parses it. apiClient runs
 * one call and turns the parsed BaseResponse, or any thrown error, into a Result.
 */
package unnamed

import com.jallenia.base.config.ProjectConfig
import com.jallenia.base.net.BaseResponse
import com.jallenia.startover_lib.StartOverConfigHolder
import com.jallenia.startover_lib.net.Result
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 驾考接口的客户端：域名为 AppConfig.baseUrl；每个请求带上公共参数（requestCommonParams、beforeRequest），
 * 每个返回先经 beforeResponse（解密）
 */
object ApiClient {

    private val service: ApiService by lazy {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            // A body that is not a form gives an empty map, so only the common parameters get
            // sent.
            val form = request.body() as? FormBody
            val params = HashMap<String, Any>()
            for (i in 0 until (form?.size() ?: 0)) params[form!!.name(i)] = form.value(i)
            val config = ProjectConfig.config
            val body = FormBody.Builder().apply {
                config.beforeRequest(config.requestCommonParams(params), request.url().toString())
                    .forEach { (key, value) -> add(key, value.toString()) }
            }.build()
            // The rebuilt form always goes out as POST, whatever method the original request used.
            val response = chain.proceed(request.newBuilder().post(body).build())
            val responseBody = response.body()!!
            // string() reads and closes the original body, so a new body carrying the processed
            // JSON has to take its place.
            val json = config.beforeResponse(responseBody.string())
            response.newBuilder().body(ResponseBody.create(responseBody.contentType(), json)).build()
        }.build()
        // A base URL ending in "host//" becomes "host/", and one without a slash gets one;
        // Retrofit requires the trailing slash.
        Retrofit.Builder()
            .baseUrl(StartOverConfigHolder.config.baseUrl.trimEnd('/') + "/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }

    fun getApiService() = service

    fun service() = service
}

typealias RetrofitClient = ApiClient

/**
 * 请求驾考接口：code 200 为 Success，其他 code 为 Failure，请求异常为 Error
 */
suspend fun <T> apiClient(block: suspend () -> BaseResponse<T>): Result<T> {
    // A thrown error is logged and returned as Error instead of reaching the caller.
    val response = runCatching { block() }.getOrElse {
        AppLogger.e("网络请求出错：${it.message}")
        return Result.Error(it)
    }
    // Only code 200 counts as success; for example, code 401 becomes Failure(401, msg).
    return if (response.code == 200) {
        Result.Success(response.data)
    } else {
        Result.Failure(response.code, response.msg)
    }
}
