package com.cydario.commonlib.http.core

/** The result of a request: its data, or the exception whose message is shown. */
sealed class HttpHelper<out T> {
    class Success<out T>(val data: T) : HttpHelper<T>()

    class Error(val exception: Exception) : HttpHelper<Nothing>()
}
