package com.cydario.commonlib.http

object HttpConfig {

    fun <T> service(cls: Class<T>): T {
        return HttpRetrofitClient.getService(
            cls,
            "http://203.0.113.10"
        )
    }
}
