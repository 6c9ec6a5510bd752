/*
 * Defines the Retrofit endpoints for sign-in, registration, SMS codes, passwords, profile and
 * privacy settings, account deletion and feedback. Every call POSTs form fields from a HashMap
 * except getUserInfo, which sends no body. login and register return a TokenModel, the settings
 * calls return a User, and the rest return an untyped payload.
 */
package com.selveVex.gjq.http

import com.cydario.commonlib.http.core.Resp
import com.cydario.commonlib.model.TokenModel
import com.cydario.commonlib.model.User

import java.util.HashMap

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * SignRepository gets an instance at runtime through HttpConfig.service, in its signService
 * property.
 */
interface SignService {
    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("Api/Login/login")
    suspend fun login(@FieldMap json: HashMap<String, String>): Resp<TokenModel>


    /**
     * Posts to the first registration step. The result is typed Any?, so the data field may be
     * absent or null.
     */
    @FormUrlEncoded
    @POST("Api/Reg/Step1")
    suspend fun validatePass(@FieldMap json: HashMap<String, String>): Resp<Any?>


    /**
     * The second registration step, following validatePass; like login, it returns a TokenModel.
     */
    @FormUrlEncoded
    @POST("Api/Reg/Step2")
    suspend fun register(@FieldMap json: HashMap<String, String>): Resp<TokenModel>


    @FormUrlEncoded
    @POST("Api/Public/sendMsg")
    suspend fun getPhoneCode(@FieldMap json: HashMap<String, String>): Resp<Any?>

    /**
     * 忘记密码
     */
    @FormUrlEncoded
    @POST("Api/Login/forget")
    suspend fun forgetPwd(@FieldMap json: HashMap<String, String>): Resp<Any>

    @POST("Api/User/getInfo")
    suspend fun getUserInfo(): Resp<User>

    /**
     * 用户设置
     */
    @FormUrlEncoded
    @POST("Api/User/setInfo")
    suspend fun setInfo(@FieldMap json: HashMap<String, String>): Resp<User>

    /**
     * 自动添加图集
     */
    @FormUrlEncoded
    @POST("Api/User/autoAddAlbum")
    suspend fun autoAddAlbum(@FieldMap json: HashMap<String, String>): Resp<User>

    /**
     * 允许好友使用我的手机号查找
     */
    @FormUrlEncoded
    @POST("Api/User/allowMobileSearch")
    suspend fun allowMobileSearch(@FieldMap json: HashMap<String, String>): Resp<User>

    /**
     * 允许非相册成员邀请朋友好友加入相册
     */
    @FormUrlEncoded
    @POST("Api/User/allowAblumInvite")
    suspend fun allowAblumInvite(@FieldMap json: HashMap<String, String>): Resp<User>

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("Api/User/setPass")
    suspend fun changePwd(@FieldMap json: HashMap<String, String>): Resp<Any>


    /**
     * 设置昵称和头像
     */
    @FormUrlEncoded
    @POST("Api/User/setNickNamePortrai")
    suspend fun setNickNamePortrai(@FieldMap json: HashMap<String, String>): Resp<User>

    /**
     * 修改手机号
     */
    @FormUrlEncoded
    @POST("Api/User/change")
    suspend fun changePhone(@FieldMap json: HashMap<String, String>): Resp<User>

    /**
     * 注销账户
     */
    @FormUrlEncoded
    @POST("Api/User/delete")
    suspend fun userDelete(@FieldMap json: HashMap<String, String>): Resp<Any>

    /**
     * 意见反馈
     */
    @FormUrlEncoded
    @POST("Api/Feedback/feedback")
    suspend fun feedback(@FieldMap json: HashMap<String, String>): Resp<Any>

}
