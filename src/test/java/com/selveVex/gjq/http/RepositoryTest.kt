package com.selveVex.gjq.http

import com.cydario.commonlib.helper.ext.putLoginToken
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.model.TokenModel
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.AlbumServer

@RunWith(RobolectricTestRunner::class)
class RepositoryTest {
    private lateinit var server: AlbumServer
    private val sign = SignRepository()
    private val main = MainRepository()

    @Before
    fun startServer() {
        server = AlbumServer().start()
        System.setProperty("album.base.url", server.baseUrl)
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Anything but a Success fails the test at the cast.
     */
    private fun <T> HttpHelper<T>?.data(): T = (this as HttpHelper.Success).data

    private fun HttpHelper<*>?.message() = (this as HttpHelper.Error).exception.message

    /**
     * validatePass must accept the name first, and getPhoneCode must run before smsCode has a code
     * for the mobile.
     */
    private suspend fun register(name: String, mobile: String): TokenModel {
        sign.validatePass(hashMapOf("user_name" to name, "passwd" to "abc123", "repass" to "abc123"))
            .data()
        sign.getPhoneCode(hashMapOf("mobile" to mobile)).data()
        return sign.register(hashMapOf("mobile" to mobile, "source" to "android",
            "mtCode" to server.smsCode(mobile)!!, "user_name" to name, "passwd" to "abc123")).data()
    }

    @Test
    fun registerThenLogInByCodeAndByPasswordThenReadTheUser() = runBlocking {
        val logged = mutableListOf<String>()
        // Catches every record OkHttp logs through java.util.logging during the test, so the end
        // can check that no body reached the log.
        val log = java.util.logging.Logger.getLogger(okhttp3.OkHttpClient::class.java.name)
        val handler = object : java.util.logging.Handler() {
            override fun publish(record: java.util.logging.LogRecord) { logged += record.message }
            override fun flush() {}
            override fun close() {}
        }
        log.addHandler(handler)
        val registered = register("ann", "13800000001")

        // Asks for a new code before the code login; smsCode then reads its value.
        sign.getPhoneCode(hashMapOf("mobile" to "13800000001"))
        val byCode = sign.login(hashMapOf("login_type" to "1", "mobile" to "13800000001",
            "mtCode" to server.smsCode("13800000001")!!)).data()
        assertEquals(registered.myID, byCode.myID)

        val byPassword = sign.login(hashMapOf("login_type" to "2", "user_name" to "ann",
            "passwd" to "abc123")).data()
        // getUserInfo relies on the token stored here.
        putLoginToken(byPassword)
        val user = sign.getUserInfo().data()
        assertEquals("13800000001", user.mobile)
        assertEquals("ann", user.user_name)
        // Removed before the assert, so a failure does not leave the handler on the shared logger.
        log.removeHandler(handler)
        // Request and reply bodies, with the password and the token, stay out of the log.
        assertTrue(logged.none { "abc123" in it || byPassword.appTruePass in it })
    }

    @Test
    fun wrongCodeOrPasswordGivesTheServersMessage() = runBlocking {
        register("bob", "13800000002")
        sign.getPhoneCode(hashMapOf("mobile" to "13800000002"))
        // Reversing alone could give the same code back, as for a palindrome; the appended 0 makes
        // it one character longer, so it can never match.
        val wrongCode = server.smsCode("13800000002")!!.reversed() + "0"
        assertEquals("验证码错误", sign.login(hashMapOf("login_type" to "1",
            "mobile" to "13800000002", "mtCode" to wrongCode)).message())
        assertEquals("用户名或密码错误", sign.login(hashMapOf("login_type" to "2",
            "user_name" to "bob", "passwd" to "nope")).message())
        // The name was taken by the register call above.
        assertEquals("用户名已被注册", sign.validatePass(hashMapOf("user_name" to "bob",
            "passwd" to "x1", "repass" to "x1")).message())
    }

    @Test
    fun aRequestWithoutATokenTakesTheReLoginPath() = runBlocking {
        // No token has been stored in this test, so the call fails and the app starts the login
        // action.
        assertTrue(sign.getUserInfo() is HttpHelper.Error)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("android.intent.action.album_login", started.action)
    }

    @Test
    fun anAlbumGetsUploadedPicturesAndShowsThemInItsDetail() = runBlocking {
        putLoginToken(register("cat", "13800000003"))
        val album = main.createAlbum(hashMapOf("album_name" to "旅行")).data()

        val image = RequestBody.create(MediaType.parse("multipart/form-data"), byteArrayOf(1, 2, 3))
        val parts = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("album_id", album.album_id.toString())
            .addFormDataPart("dir", "android")
            .addFormDataPart("file[]", "a.jpg", image)
            .build().parts()
        // The upload result is a JSON array; toString then Gson's toJson makes album_pics a JSON
        // string holding it, so [{"picUrl":"u"}] becomes "[{\"picUrl\":\"u\"}]".
        val uploaded = main.uploadImgList(parts).data()
        val body = """{"creater":"x","album_id":"${album.album_id}","album_pics":${
            com.google.gson.Gson().toJson(uploaded.toString())}}"""
        main.addPicture(RequestBody.create(MediaType.parse("application/json"), body)).data()

        val detail = main.albumDetail(hashMapOf("album_id" to album.album_id.toString())).data()
        assertEquals("旅行", detail.album_name)
        assertEquals(1, detail.picture_list!!.size)
        // The stored picture path is the picUrl that the upload gave back.
        assertEquals(uploaded[0].asJsonObject["picUrl"].asString, detail.picture_list!![0].path)
        // An id that no album has gives the server's message instead of a detail.
        assertEquals("相册不存在", main.albumDetail(hashMapOf("album_id" to "999")).message())
    }
}
