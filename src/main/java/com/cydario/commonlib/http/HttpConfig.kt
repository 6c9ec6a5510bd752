package com.cydario.commonlib.http

object HttpConfig {

    fun <T> service(cls: Class<T>): T {
        return HttpRetrofitClient.getService(
            cls,
            // The setting album.base.url points the app at another server.
            System.getProperty("album.base.url", "http://203.0.113.10")
        )
    }
}
