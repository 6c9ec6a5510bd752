/*
 * Turns each remote call of MainService into a suspend function that returns a nullable
 * HttpHelper, so coroutine code can reach the backend without touching the service or raw
 * responses. A call goes from the caller into one repository method, then to the mainService
 * property at the bottom, which asks HttpConfig for a MainService each time it is read. The raw
 * response then goes through executeResponse inside safeApiCall, both inherited from
 * BaseRepository. The class holds no state of its own, so no method relies on another having run
 * first.
 */
package com.selveVex.gjq.http

import com.selveVex.gjq.model.Album
import com.selveVex.gjq.model.AlbumDetail
import com.selveVex.gjq.model.CommonModel
import com.selveVex.gjq.model.Friend
import com.selveVex.gjq.model.InviteModel
import com.selveVex.gjq.model.PictureDetail
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.cydario.commonlib.http.BaseRepository
import com.cydario.commonlib.http.HttpConfig
import com.cydario.commonlib.http.core.HttpHelper
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Every method has the same shape: call the same-named method on mainService,
 * pass the response through executeResponse, and run both inside safeApiCall. Keep new calls in
 * this shape so that every caller gets the same nullable HttpHelper result. The result type allows
 * null, so callers must handle null as well as the wrapped data.
 */
class MainRepository : BaseRepository() {

    /**
     * The map goes to mainService unchanged, so its keys and values must already be in the form
     * MainService expects; the repository adds, checks and encodes nothing.
     */
    suspend fun albumDetail(map: HashMap<String, String>): HttpHelper<AlbumDetail>? = safeApiCall {
        val response = mainService.albumDetail(map)
        executeResponse(response)
    }


    /**
     * Takes a list of ready-built multipart parts instead of a map, so the caller builds each
     * part, including its name and media type. The reply stays a raw JsonArray for the caller to
     * read.
     */
    suspend fun uploadImgList(part: List<MultipartBody.Part>): HttpHelper<JsonArray>? = safeApiCall {
        val response = mainService.uploadImgList(part)
        executeResponse(response)
    }


    /**
     * Despite its name, map is a RequestBody, so the caller serializes the body and picks its
     * content type before calling.
     */
    suspend fun addPicture(map: RequestBody): HttpHelper<Any>? = safeApiCall {
        val response = mainService.addPicture(map)
        executeResponse(response)
    }


    suspend fun pictureDetail(map: HashMap<String, String>): HttpHelper<PictureDetail>? = safeApiCall {
        val response = mainService.pictureDetail(map)
        executeResponse(response)
    }


    /**
     * List results are typed as a List of a model, so parsing happens before the caller sees the
     * data. Because the return type allows null, an empty list and a null HttpHelper are separate
     * outcomes that callers should handle apart.
     */
    suspend fun commentList(map: HashMap<String, String>): HttpHelper<List<CommonModel>>? = safeApiCall {
        val response = mainService.commentList(map)
        executeResponse(response)
    }


    /**
     * Methods typed HttpHelper<Any> give the caller no typed payload, so nothing beyond the
     * HttpHelper wrapper itself can be read in a typed way.
     */
    suspend fun addComment(map: HashMap<String, String>): HttpHelper<Any>? = safeApiCall {
        val response = mainService.addComment(map)
        executeResponse(response)
    }


    suspend fun homeAlbum(map: HashMap<String, String>): HttpHelper<List<Album>>? = safeApiCall {
        val response = mainService.homeAlbum(map)
        executeResponse(response)
    }


    suspend fun invtList(map: HashMap<String, String>): HttpHelper<List<InviteModel>>? = safeApiCall {
        val response = mainService.invtList(map)
        executeResponse(response)
    }


    suspend fun inviteHandle(map: HashMap<String, String>): HttpHelper<Any>? = safeApiCall {
        val response = mainService.inviteHandle(map)
        executeResponse(response)
    }


    suspend fun inviteHandleAlbum(map: HashMap<String, String>): HttpHelper<Any>? = safeApiCall {
        val response = mainService.inviteHandleAlbum(map)
        executeResponse(response)
    }


    suspend fun delFriend(map: HashMap<String, String>): HttpHelper<Any>? = safeApiCall {
        val response = mainService.delFriend(map)
        executeResponse(response)
    }


    /**
     * Takes no arguments and returns an untyped JsonObject, so callers read its fields by key
     * themselves.
     */
    suspend fun backLists(): HttpHelper<JsonObject>? = safeApiCall {
        val response = mainService.backLists()
        executeResponse(response)
    }


    suspend fun addBlack(map: HashMap<String, String>): HttpHelper<Any>? = safeApiCall {
        val response = mainService.addBlack(map)
        executeResponse(response)
    }


    suspend fun delBlack(map: HashMap<String, String>): HttpHelper<Any>? = safeApiCall {
        val response = mainService.delBlack(map)
        executeResponse(response)
    }


    suspend fun inviteAlbumList(map: HashMap<String, String>): HttpHelper<List<InviteModel>>? = safeApiCall {
        val response = mainService.inviteAlbumList(map)
        executeResponse(response)
    }


    suspend fun searchPhone(map: HashMap<String, String>): HttpHelper<List<Friend>>? = safeApiCall {
        val response = mainService.searchPhone(map)
        executeResponse(response)
    }


    suspend fun addFriend(map: HashMap<String, String>): HttpHelper<Any>? = safeApiCall {
        val response = mainService.addFriend(map)
        executeResponse(response)
    }


    suspend fun getUserExamine(): HttpHelper<JsonObject>? = safeApiCall {
        val response = mainService.getUserExamine()
        executeResponse(response)
    }


    suspend fun inviteMember(map: HashMap<String, String>): HttpHelper<Any>? = safeApiCall {
        val response = mainService.inviteMember(map)
        executeResponse(response)
    }


    suspend fun newMember(map: HashMap<String, String>): HttpHelper<JsonObject>? = safeApiCall {
        val response = mainService.newMember(map)
        executeResponse(response)
    }


    suspend fun report(map: HashMap<String, String>): HttpHelper<Any>? = safeApiCall {
        val response = mainService.report(map)
        executeResponse(response)
    }


    suspend fun newFriendLists(): HttpHelper<JsonObject>? = safeApiCall {
        val response = mainService.newFriendLists()
        executeResponse(response)
    }


    suspend fun findFriend(map: HashMap<String, String>): HttpHelper<List<Friend>>? = safeApiCall {
        val response = mainService.findFriend(map)
        executeResponse(response)
    }


    suspend fun manageList(map: HashMap<String, String>): HttpHelper<List<Album>>? = safeApiCall {
        val response = mainService.manageList(map)
        executeResponse(response)
    }


    suspend fun delAlbum(map: HashMap<String, String>): HttpHelper<Any>? = safeApiCall {
        val response = mainService.delAlbum(map)
        executeResponse(response)
    }


    /**
     * Returns the same AlbumDetail type as albumDetail, so both results can be handled by the same
     * code.
     */
    suspend fun createAlbum(map: HashMap<String, String>): HttpHelper<AlbumDetail>? = safeApiCall {
        val response = mainService.createAlbum(map)
        executeResponse(response)
    }
}

/**
 * Declared as a top-level property with a getter, not a stored value, so every read asks
 * HttpConfig.service for a MainService. Each repository call reads it once, and HttpConfig decides
 * whether the same instance is reused.
 */
val mainService: MainService get() = HttpConfig.service(MainService::class.java)
