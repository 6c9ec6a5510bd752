/*
 * A Retrofit converter factory around one Gson instance from create. Responses of any declared
 * type are read as JSON through that type's adapter, and the body is closed afterwards. String
 * request values go out as text/plain unchanged; any other value is serialized to JSON using the
 * declared parameter type.
 */
package com.cydario.commonlib.http

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/** Reads responses as JSON with Gson; writes a String part as plain text and others as JSON. */
class JsonConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type, annotations: Array<Annotation>, retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        // Looked up once, when Retrofit asks for this converter, rather than for each response.
        val adapter = gson.getAdapter(TypeToken.get(type))
        return Converter<ResponseBody, Any?> { body -> body.use { adapter.fromJson(it.charStream()) } }
    }

    override fun requestBodyConverter(
        type: Type, parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>, retrofit: Retrofit
    ): Converter<*, RequestBody> = Converter<Any, RequestBody> { value ->
        if (value is String) RequestBody.create(MediaType.parse("text/plain"), value)
        else RequestBody.create(MediaType.parse("application/json"), gson.toJson(value, type))
    }

    companion object {
        @JvmStatic
        fun create() = JsonConverterFactory(Gson())
    }
}
