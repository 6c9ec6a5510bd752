/*
 * Declares the Retrofit endpoints for albums, pictures, comments, friends, the blacklist and
 * invitations, each a suspend function that POSTs to a path relative to the Retrofit base URL and
 * returns a Resp wrapper. Most calls send form fields built from a HashMap through @FieldMap.
 * uploadImgList sends multipart parts and addPicture sends a RequestBody the caller builds, while
 * backLists, getUserExamine and newFriendLists send no body. Responses use model classes where the
 * shape is fixed, raw Gson JsonObject or JsonArray where the caller parses the payload itself, and
 * Any where the payload is left untyped.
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
import com.cydario.commonlib.http.core.Resp

import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface MainService {
    /**
     * 添加评论
     */
    @FormUrlEncoded
    @POST("Api/Comment/add")
    suspend fun addComment(@FieldMap map: HashMap<String, String>): Resp<Any>

    /**
     * 获取评论列表
     */
    @FormUrlEncoded
    @POST("Api/Comment/lists")
    suspend fun commentList(@FieldMap map: HashMap<String, String>): Resp<List<CommonModel>>

    /**
     * 图集举报
     */
    @FormUrlEncoded
    @POST("Api/Report/Report")
    suspend fun report(@FieldMap map: HashMap<String, String>): Resp<Any>

    /**
     * 首页相册首页
     */
    @FormUrlEncoded
    @POST("Api/Album/lists")
    suspend fun homeAlbum(@FieldMap map: HashMap<String, String>): Resp<List<Album>>

    /**
     * 管理相册列表
     */
    @FormUrlEncoded
    @POST("Api/Album//manageList")
    suspend fun manageList(@FieldMap map: HashMap<String, String>): Resp<List<Album>>

    /**
     * 上传文件
     */
    @Multipart
    @POST("Api/Public/QUploadList")
    suspend fun uploadImgList(@Part part: List<MultipartBody.Part>): Resp<JsonArray>

    /**
     * 创建相册
     */
    @FormUrlEncoded
    @POST("Api/Album/create")
    suspend fun createAlbum(@FieldMap map: HashMap<String, String>): Resp<AlbumDetail>

    /**
     * 获取相册详情
     */
    @FormUrlEncoded
    @POST("Api/Album/detail")
    suspend fun albumDetail(@FieldMap map: HashMap<String, String>): Resp<AlbumDetail>

    /**
     * 获取图片详情
     */
    @FormUrlEncoded
    @POST("Api/Comment/index")
    suspend fun pictureDetail(@FieldMap map: HashMap<String, String>): Resp<PictureDetail>

    /**
     * 黑名单列表
     */
    @POST("Api/Black/lists")
    suspend fun backLists(): Resp<JsonObject>

    /**
     * 添加黑名单
     */
    @FormUrlEncoded
    @POST("Api/Black/add")
    suspend fun addBlack(@FieldMap map: HashMap<String, String>): Resp<Any>

    /**
     * 删除黑名单
     */
    @FormUrlEncoded
    @POST("Api/Black/del")
    suspend fun delBlack(@FieldMap map: HashMap<String, String>): Resp<Any>

    /**
     * 获取审核状态
     */
    @POST("Api/User/getUserExamine")
    suspend fun getUserExamine(): Resp<JsonObject>

    /**
     * 查询当前成员是否为新成员
     */
    @FormUrlEncoded
    @POST("Api/Album/newMember")
    suspend fun newMember(@FieldMap map: HashMap<String, String>): Resp<JsonObject>

    /**
     * 查询是否有新好友
     */
    @POST("Api/Friends/newLists")
    suspend fun newFriendLists(): Resp<JsonObject>

    /**
     * 查找手机好友
     */
    @FormUrlEncoded
    @POST("Api/Friends/search")
    suspend fun searchPhone(@FieldMap map: HashMap<String, String>): Resp<List<Friend>>

    /**
     * 添加好友
     */
    @FormUrlEncoded
    @POST("Api/Friends/invite")
    suspend fun addFriend(@FieldMap map: HashMap<String, String>): Resp<Any>

    /**
     * 被邀请好友列表
     */
    @FormUrlEncoded
    @POST("Api/Friends/invtList")
    suspend fun invtList(@FieldMap map: HashMap<String, String>): Resp<List<InviteModel>>

    /**
     * Sends the same form-encoded request and returns the same InviteModel list as invtList, but
     * to the Album controller instead of Friends. inviteHandleAlbum below is the Album-side reply
     * call, as inviteHandle is for friend invitations.
     */
    @FormUrlEncoded
    @POST("Api/Album/inviteList")
    suspend fun inviteAlbumList(@FieldMap map: HashMap<String, String>): Resp<List<InviteModel>>
    /**
     * 回复邀请
     */
    @FormUrlEncoded
    @POST("Api/Friends/invtHandle")
    suspend fun inviteHandle(@FieldMap map: HashMap<String, String>): Resp<Any>

    /**
     * 回复邀请
     */
    @FormUrlEncoded
    @POST("Api/Album/inviteHandle")
    suspend fun inviteHandleAlbum(@FieldMap map: HashMap<String, String>): Resp<Any>
    /**
     * 扫描二维码查找好友
     */
    @FormUrlEncoded
    @POST("Api/Friends/qrcodeSearch")
    suspend fun findFriend(@FieldMap map: HashMap<String, String>): Resp<List<Friend>>

    /**
     * 删除好友
     */
    @FormUrlEncoded
    @POST("Api/Friends/delFriend")
    suspend fun delFriend(@FieldMap map: HashMap<String, String>): Resp<Any>

    /**
     * 邀请协助者
     */
    @FormUrlEncoded
    @POST("Api/Album/inviteMember")
    suspend fun inviteMember(@FieldMap map: HashMap<String, String>): Resp<Any>

    /**
     * 添加图集
     */
    @POST("Api/Album/addPicture")
    suspend fun addPicture(@Body map: RequestBody): Resp<Any>

    /**
     * 删除相册和图片
     */
    @FormUrlEncoded
    @POST("Api/Album/delAlbum")
    suspend fun delAlbum(@FieldMap map: HashMap<String, String>): Resp<Any>

}
