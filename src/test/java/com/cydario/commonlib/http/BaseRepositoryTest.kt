/*
 * Robolectric tests of how BaseRepository.safeApiCall turns results and exceptions into
 * HttpHelper.Success or HttpHelper.Error. Code 200 gives Success with the data, and 400 gives an
 * Error carrying the server's msg. 502 gives an Error and also starts the activity whose action is
 * album_login. For a thrown HttpException, the msg is read from the JSON in its body; a non-JSON
 * body gives the base_sevices_exception string. A ConnectException gives a fixed offline message.
 */
package com.cydario.commonlib.http

import android.app.Application
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.http.core.Resp
import java.net.ConnectException
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class BaseRepositoryTest {
    private val repository = object : BaseRepository() {}
    private val app = RuntimeEnvironment.getApplication() as Application

    /**
     * nextStartedActivity takes the intent off the queue, so each check sees only what was started
     * since the last one. The assertNull after the 400 case therefore shows that no login screen
     * was asked for.
     */
    private fun startedAction() = shadowOf(app).nextStartedActivity?.action

    @Test
    fun codesBecomeSuccessErrorOrReLogin() = runBlocking {
        val ok = repository.safeApiCall { repository.executeResponse(Resp(200, "", "data", 0L)) }
        assertEquals("data", (ok as HttpHelper.Success).data)

        val bad = repository.safeApiCall { repository.executeResponse(Resp(400, "验证码错误", "", 0L)) }
        assertEquals("验证码错误", (bad as HttpHelper.Error).exception.message)
        assertNull(startedAction())

        val expired = repository.safeApiCall { repository.executeResponse(Resp(502, "x", "", 0L)) }
        assertTrue(expired is HttpHelper.Error)
        assertEquals("android.intent.action.album_login", startedAction())
    }

    @Test
    fun httpErrorsShowTheServersMessageAnd502ReLogs() = runBlocking {
        val body = ResponseBody.create(
            MediaType.parse("application/json"), """{"code":502,"msg":"请重新登录","data":null}"""
        )
        val result = repository.safeApiCall<Any> { throw HttpException(Response.error<Any>(502, body)) }
        assertEquals("请重新登录", (result as HttpHelper.Error).exception.message)
        assertEquals("android.intent.action.album_login", startedAction())

        // An HTML gateway page cannot be read as the code/msg JSON, so the message comes from the
        // string resource instead.
        val page = ResponseBody.create(MediaType.parse("text/html"), "<html><body>502 Bad Gateway</body></html>")
        val gateway = repository.safeApiCall<Any> { throw HttpException(Response.error<Any>(502, page)) }
        assertEquals(app.getString(com.cydario.commonlib.R.string.base_sevices_exception),
            (gateway as HttpHelper.Error).exception.message)

        val offline = repository.safeApiCall<Any> { throw ConnectException() }
        assertEquals("网络连接失败，请检查网络", (offline as HttpHelper.Error).exception.message)
    }
}
