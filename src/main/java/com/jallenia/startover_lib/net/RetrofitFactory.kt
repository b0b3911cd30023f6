/*
 * Singleton that builds Retrofit services on one shared OkHttp client with 15-second connect and
 * read timeouts. An interceptor moves each request to the scheme, host and port of the configured
 * base URL and keeps its path and query.
 */
package com.jallenia.startover_lib.net

import com.jallenia.startover_lib.StartOverConfigHolder
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

/**
 * Retrofit 工厂：AppConfig.baseUrl 不为空时，所有接口域名都指向它
 */
class RetrofitFactory private constructor() {

    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .addInterceptor { chain ->
            val request = chain.request()
            val host = HttpUrl.parse(StartOverConfigHolder.config.baseUrl)
            // HttpUrl.parse returns null for an unparsable value, and then the request goes out
            // unchanged.
            if (host == null) chain.proceed(request) else chain.proceed(
                request.newBuilder().url(
                    request.url().newBuilder().scheme(host.scheme()).host(host.host()).port(host.port()).build()
                ).build()
            )
        }
        .build()

    /**
     * Retrofit rejects base URLs without a trailing slash, so one is added when it is missing.
     */
    fun <T> create(baseUrl: String, service: Class<T>): T = Retrofit.Builder()
        .baseUrl(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/")
        .client(client)
        .addConverterFactory(CustomConverterFactory.create())
        .build()
        .create(service)

    companion object {
        val instance by lazy { RetrofitFactory() }
    }
}
