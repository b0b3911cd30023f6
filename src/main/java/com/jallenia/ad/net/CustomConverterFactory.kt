/*
 * Lets Retrofit convert request and response bodies through one Gson instance: for each declared
 * type, both override methods fetch the matching Gson TypeAdapter and wrap it, with that Gson, in
 * a converter from the library package.
 */
package com.jallenia.ad.net

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.jallenia.startover_lib.net.RequestBodyConverter
import com.jallenia.startover_lib.net.ResponseBodyConverter
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * 自定义转换工厂
 */
class CustomConverterFactory private constructor(
    val gson: Gson
) : Converter.Factory() {
    companion object {
        /**
         * The constructor is private, so this is the only way to build one; each call makes a
         * fresh default Gson with no custom adapters registered.
         */
        fun create(): CustomConverterFactory {
            return CustomConverterFactory(Gson())
        }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody?> {
        val adapter: TypeAdapter<*> = gson.getAdapter(TypeToken.get(type))
        return RequestBodyConverter(gson,adapter)
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        val adapter: TypeAdapter<*> = gson.getAdapter(TypeToken.get(type))
        return ResponseBodyConverter(gson,adapter)
    }

}
