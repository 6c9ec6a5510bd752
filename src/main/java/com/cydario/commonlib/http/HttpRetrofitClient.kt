package com.cydario.commonlib.http

import okhttp3.OkHttpClient

/** The app's Retrofit client. */
object HttpRetrofitClient : BaseRetrofitClient() {
    override fun handleBuilder(builder: OkHttpClient.Builder) {}
}
