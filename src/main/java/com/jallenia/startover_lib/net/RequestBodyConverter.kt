/*
 * Serializes a request value to JSON through the given TypeAdapter, writing UTF-8 text into an
 * in-memory okio Buffer and wrapping those bytes as an application/json request body.
 */
package com.jallenia.startover_lib.net

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonWriter
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import retrofit2.Converter
import java.io.OutputStreamWriter
import java.nio.charset.Charset

/**
 * 请求体解析
 */
class RequestBodyConverter<T> internal constructor(
    private val gson: Gson,
    val adapter: TypeAdapter<T>
) : Converter<T, RequestBody?> {

    override fun convert(value: T): RequestBody? {
        val buffer = Buffer()
        val writer = OutputStreamWriter(buffer.outputStream(), UTF_8)
        val jsonWriter: JsonWriter = gson.newJsonWriter(writer)
        adapter.write(jsonWriter, value)
        // Closing flushes the writer into the buffer; reading before this could miss bytes.
        jsonWriter.close()
        return RequestBody.create(MEDIA_TYPE, buffer.readByteString())
    }

    companion object {
        private val MEDIA_TYPE: MediaType? = MediaType.parse("application/json; charset=UTF-8")
        private val UTF_8: Charset = Charset.forName("UTF-8")
    }
}
