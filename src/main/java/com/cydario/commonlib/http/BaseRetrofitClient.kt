/*
 * Builds OkHttp clients and Retrofit services that share a request interceptor, a five-second
 * connect timeout and debug-only body logging. Subclasses add their own settings in handleBuilder.
 * getService pairs a client with the JSON converter and the given base URL.
 */
package com.cydario.commonlib.http

import com.cydario.baselib.BaseApp
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.internal.platform.Platform
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

abstract class BaseRetrofitClient {

    /**
     * This getter has no backing field, so each access, and therefore each getService call, builds
     * a new client.
     */
    private val client: OkHttpClient
        get() {
            val builder = OkHttpClient.Builder()
            val httpLoggingInterceptor = HttpLoggingInterceptor {
                Platform.get().log(Platform.INFO, it, null)
            }
            // Bodies carry passwords and tokens, so they are logged only in a debug build.
            httpLoggingInterceptor.level = if ((BaseApp.appContext as? BaseApp)?.isDebug() == true)
                HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
            builder.addInterceptor(RequestInterceptor())
                .connectTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)
            // As a network interceptor, the logger sees requests after RequestInterceptor has
            // changed them.
            builder.addNetworkInterceptor(httpLoggingInterceptor)
            // This runs last, so subclass settings override the defaults set above.
            handleBuilder(builder)
            return builder.build()
        }

    fun getOkHttpClient() = client

    abstract fun handleBuilder(builder: OkHttpClient.Builder)

    fun <S> getService(serviceClass: Class<S>, baseUrl: String): S {
        val retrofit = Retrofit.Builder()
            .client(getOkHttpClient())
            .addConverterFactory(JsonConverterFactory.create())
            .baseUrl(baseUrl)
            .build()
        return retrofit.create(serviceClass)
    }

    companion object {
        private const val TIME_OUT = 5
    }
}
