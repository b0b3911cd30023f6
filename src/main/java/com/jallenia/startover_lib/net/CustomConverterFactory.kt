/*
 * Gson-backed Retrofit converter factory. For each request or response type, it looks up a Gson
 * TypeAdapter and hands it, along with the shared Gson instance, to RequestBodyConverter or
 * ResponseBodyConverter. The Gson instance is fixed at construction, and because the constructor
 * is private, create() is the only way to build one.
 */
package com.jallenia.startover_lib.net

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * 自定义 Converter.Factory
 */
class CustomConverterFactory private constructor(val gson: Gson) : Converter.Factory() {

    override fun requestBodyConverter(
        type: Type, parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>, retrofit: Retrofit
    ): Converter<*, RequestBody?>? {
        val adapter: TypeAdapter<*> = gson.getAdapter(TypeToken.get(type))
        return RequestBodyConverter(gson, adapter)
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody?, *>? {
        val adapter = gson.getAdapter(TypeToken.get(type))
        return ResponseBodyConverter(gson, adapter)
    }

    companion object {
        fun create(): CustomConverterFactory {
            // Uses a default Gson with no custom adapters or settings.
            return CustomConverterFactory(Gson())
        }
    }
}
