/*
 * Turns server replies and thrown network errors into HttpHelper Success or Error results for
 * repository subclasses. A call can be wrapped as safeApiCall { executeResponse(apiCall { ... })
 * }: the inner step maps the Resp code, and the outer step catches exceptions and maps them to
 * localized messages. Both steps open the login screen when code 502 appears, and executeResponse
 * also records how far the local clock is from the server time on each reply.
 */
package com.cydario.commonlib.http

import android.content.Intent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cydario.baselib.BaseApp
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.ext.putTimeThreshold
import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.http.core.Resp
import java.io.IOException
import java.lang.reflect.Type
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import retrofit2.HttpException

open class BaseRepository {

    companion object {
        const val CODE_SUCCESS = 200
        const val CODE_SUCCESS2 = 200
        const val CODE_ERROR = 500
        const val CODE_ILLEGAL_ERROR = 401
        const val CODE_EXP_NUM_EXPIRED = 403
        const val CODE_OTHER_LOGIN = 402
        const val CODE_TOKEN_ERROR = 502
        const val CODE_OTHER_LOGIN_ERROR = 1030101
        const val CODE_INTERNAL_ERROR = 1020101
    }

    /**
     * The activity is found by intent action, and FLAG_ACTIVITY_NEW_TASK is required because it is
     * started from the application context rather than from an Activity.
     */
    private fun startLogin(code: Int = CODE_TOKEN_ERROR) {
        val intent = Intent("android.intent.action.album_login")
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        BaseApp.getAppContext().startActivity(intent)
    }

    suspend fun <T : Any> apiCall(call: suspend () -> Resp<T>): Resp<T> {
        return call.invoke()
    }

    /**
     * A null response is a failure with the generic service message, and any non-null value is a
     * success; no code is checked.
     */
    suspend fun <T : Any> executeOtherResponse(
        response: T?,
        successBlock: (suspend CoroutineScope.() -> Unit)? = null,
        errorBlock: (suspend CoroutineScope.() -> Unit)? = null
    ): HttpHelper<T> {
        return coroutineScope {
            if (response == null) {
                errorBlock?.let { it() }
                HttpHelper.Error(IOException(getString(R.string.base_sevices_exception)))
            } else {
                successBlock?.let { it() }
                HttpHelper.Success(response)
            }
        }
    }


    /**
     * Lets a Resp be mapped in a chained call, with no callbacks.
     */
    suspend fun <T> Resp<T>.executeResponse(): HttpHelper<T> = executeResponse(this)

    suspend fun <T> executeResponse(
        response: Resp<T>,
        successBlock: (suspend CoroutineScope.() -> Unit)? = null,
        errorBlock: (suspend CoroutineScope.() -> Unit)? = null
    ): HttpHelper<T> {
        return coroutineScope {
            // Stores the local time minus the server's sysTime, for example 1,000,500 minus
            // 1,000,000 gives 500 ms.
            putTimeThreshold(System.currentTimeMillis() - response.sysTime)
            // Only code 200 counts as success; 502 also opens login, and every other code yields
            // an error carrying the server's msg.
            if (response.code != CODE_SUCCESS) {
                if (response.code == CODE_TOKEN_ERROR) {
                    startLogin()
                    errorBlock?.let { it() }
                    HttpHelper.Error(IOException(""))
                } else {
                    errorBlock?.let { it() }
                    HttpHelper.Error(IOException(response.msg))
                }
            } else {
                successBlock?.let { it() }
                HttpHelper.Success(response.data)
            }
        }
    }


    /**
     * The more specific catches must come before the final catch of Exception; otherwise a timeout
     * or connection failure would get the generic data message.
     */
    suspend fun <T> safeApiCall(call: suspend () -> HttpHelper<T>): HttpHelper<T> {
        try {
            return call()
        } catch (e: ConnectException) {
            e.printStackTrace()
            return HttpHelper.Error(IOException(getString(R.string.base_net_err_exception), e))
        } catch (e: SocketTimeoutException) {
            e.printStackTrace()
            return HttpHelper.Error(IOException(getString(R.string.base_data_timeout_exception), e))
        } catch (e: TimeoutException) {
            e.printStackTrace()
            return HttpHelper.Error(IOException(getString(R.string.base_data_timeout_exception), e))
        } catch (e: HttpException) {
            e.printStackTrace()
            // The error body is parsed as a plain Resp to read the server message; a body that is
            // not JSON, such as a gateway's error page, gives null.
            val reType: Type = object : TypeToken<Resp<T>>() {}.rawType
            val resp = runCatching { Gson().fromJson<Resp<T>>(e.response()?.errorBody()?.charStream(), reType) }.getOrNull()

            // The inner return leaves safeApiCall directly. Login is opened only when the error
            // body was parsed and the HTTP status, not the body code, is 502.
            return resp?.let {
                return coroutineScope {
                    if (e.code() == CODE_TOKEN_ERROR) {
                        startLogin()
                    }
                    HttpHelper.Error(IOException(it.msg, e))
                }
            }
                ?: HttpHelper.Error(IOException(getString(R.string.base_sevices_exception), e))

        } catch (e: Exception) {
            // This is the fallback for any other failure, including JSON parse errors thrown
            // inside call.
            e.printStackTrace()
            return HttpHelper.Error(IOException(getString(R.string.base_data_exception), e))
        }
    }
}
