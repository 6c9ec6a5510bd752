/*
 * Gives the rest of the app the account and settings calls of SignService through SignRepository,
 * a BaseRepository subclass. Each method follows the same pattern: it calls the matching service
 * endpoint with the caller's map, passes the Resp to executeResponse, and runs all of this inside
 * safeApiCall. The return type of each method is therefore inferred from safeApiCall. Image upload
 * is the one exception and goes to commonService from the common library.
 */
package com.selveVex.gjq.http

import com.cydario.commonlib.http.BaseRepository
import com.cydario.commonlib.http.HttpConfig
import com.cydario.commonlib.http.repository.commonService
import okhttp3.MultipartBody

/**
 * This is a getter, not a stored value, so HttpConfig.service is asked for the SignService
 * instance on every access; any caching is done in HttpConfig, not here.
 */
val signService: SignService get() = HttpConfig.service(SignService::class.java)

/**
 * Holds no state and forwards the maps unchanged, so callers choose the form field names and
 * values the server expects.
 */
class SignRepository : BaseRepository() {


    suspend fun login(json: HashMap<String, String>) =
        safeApiCall {
            signService.login(json).executeResponse()
        }

     suspend fun getUserInfo() =
        safeApiCall {
            signService.getUserInfo().executeResponse()
        }
    suspend fun allowAblumInvite(json: HashMap<String, String>) =
        safeApiCall {
            signService.allowAblumInvite(json).executeResponse()
        }
    suspend fun allowMobileSearch(json: HashMap<String, String>) =
        safeApiCall {
            signService.allowMobileSearch(json).executeResponse()
        }
    suspend fun autoAddAlbum(json: HashMap<String, String>) =
        safeApiCall {
            signService.autoAddAlbum(json).executeResponse()
        }
     suspend fun changePhone(json: HashMap<String, String>) =
        safeApiCall {
            signService.changePhone(json).executeResponse()
        }
     suspend fun changePwd(json: HashMap<String, String>) =
        safeApiCall {
            signService.changePwd(json).executeResponse()
        }
     suspend fun feedback(json: HashMap<String, String>) =
        safeApiCall {
            signService.feedback(json).executeResponse()
        }
    suspend fun forgetPwd(json: HashMap<String, String>) =
        safeApiCall {
            signService.forgetPwd(json).executeResponse()
        }
    suspend fun getPhoneCode(json: HashMap<String, String>) =
        safeApiCall {
            signService.getPhoneCode(json).executeResponse()
        }

    // register maps to the second registration step on the server, and validatePass below maps to
    // the first.
    suspend fun register(json: HashMap<String, String>) =
        safeApiCall {
            signService.register(json).executeResponse()
        }
    suspend fun setInfo(json: HashMap<String, String>) =
        safeApiCall {
            signService.setInfo(json).executeResponse()
        }
    suspend fun setNickNamePortrai(json: HashMap<String, String>) =
        safeApiCall {
            signService.setNickNamePortrai(json).executeResponse()
        }
    /**
     * Uploads go through commonService rather than signService. The dir argument is "android"
     * unless the caller supplies another.
     */
    suspend fun uploadImg(
        part: MultipartBody.Part,
        dir: String = "android"
    ) = safeApiCall {
        commonService.uploadImg(part, dir).executeResponse()
    }
    suspend fun userDelete(json: HashMap<String, String>) =
        safeApiCall {
            signService.userDelete(json).executeResponse()
        }
    suspend fun validatePass(json: HashMap<String, String>) =
        safeApiCall {
            signService.validatePass(json).executeResponse()
        }


}
