/*
 * Copies each outgoing request, adds the token and user-id headers when their stored values are
 * not empty, and passes the copy on.
 */
package com.cydario.commonlib.http

import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.config.ExtraSp
import com.cydario.commonlib.helper.ext.getToken
import com.cydario.commonlib.helper.ext.getUserId
import okhttp3.Interceptor
import okhttp3.Response

/** Sends the stored token and user id with each request, when there are any. */
class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        val token = getToken()
        // isEmptyBase also rejects blank text and the literal "null", so such values send no
        // header.
        if (!isEmptyBase(token)) builder.header(ExtraSp.HEADER_TOKEN, token)
        val userId = getUserId()
        if (!isEmptyBase(userId)) builder.header(ExtraSp.USER_ID, userId)
        return chain.proceed(builder.build())
    }
}
