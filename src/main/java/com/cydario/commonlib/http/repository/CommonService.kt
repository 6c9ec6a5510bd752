/*
 * Declares the image upload endpoint as a suspending Retrofit call and exposes the service that
 * HttpConfig provides.
 */
package com.cydario.commonlib.http.repository

import com.cydario.commonlib.http.HttpConfig
import com.cydario.commonlib.http.core.Resp
import com.google.gson.JsonObject
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface CommonService {
    /** Uploads one image; data["picUrl"] is its address. */
    @Multipart
    @POST("Api/Public/QUpload")
    suspend fun uploadImg(@Part part: MultipartBody.Part, @Part("dir") dir: String): Resp<JsonObject>
}

/**
 * A getter with no backing field, so each read asks HttpConfig.service again.
 */
val commonService: CommonService get() = HttpConfig.service(CommonService::class.java)
