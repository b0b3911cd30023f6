package com.jallenia.tools.net

import com.didichuxing.doraemonkit.util.Utils
import com.jallenia.tools.R
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * 工具库的 Retrofit 工厂：设置 api_host 不为空时，所有接口域名都指向它（从运行中的 Application 读取）
 */
class RetrofitFactory private constructor() {

    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .addInterceptor { chain ->
            val request = chain.request()
            val host = HttpUrl.parse(Utils.getApp().getString(R.string.api_host))
            if (host == null) chain.proceed(request) else chain.proceed(
                request.newBuilder().url(
                    request.url().newBuilder().scheme(host.scheme()).host(host.host()).port(host.port()).build()
                ).build()
            )
        }
        .build()

    fun <T> create(baseUrl: String, service: Class<T>): T = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(service)

    companion object {
        val instance by lazy { RetrofitFactory() }
    }
}
