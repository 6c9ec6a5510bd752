/*
 * Top-level accessors that read and write the logged-in user's id, phone, avatar, token and
 * serialized profile in the Prefs store named USER_SP_NAME. The host type and agreement flag are
 * kept in APP_SP_NAME instead. putLoginToken saves the id and token after login, and
 * putLoginUserInfo saves a loaded User. isLogin checks only the token and the id. clearUser clears
 * only the user store, so the app store keeps its values.
 */
package com.cydario.commonlib.helper.ext

import com.google.gson.Gson
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.config.ExtraSp
import com.cydario.commonlib.helper.sys.Prefs
import com.cydario.commonlib.model.TokenModel
import com.cydario.commonlib.model.User

//用户ID
fun getUserId(): String = Prefs.with(ExtraSp.USER_SP_NAME).read(ExtraSp.USER_ID).toString()

/**
 * This property wraps getUserId, and the JvmName stops its Java getter from clashing with the
 * function of the same JVM name.
 */
val userId: String
    @JvmName("userIdValue") get() = getUserId()

//用户手机号
fun getLoginPhone(): String = Prefs.with(ExtraSp.USER_SP_NAME).read(ExtraSp.USER_PHONE).toString()

val loginPhone: String
    @JvmName("loginPhoneValue") get() = getLoginPhone()

//用户头像地址
fun getPortrait(): String = Prefs.with(ExtraSp.USER_SP_NAME).read(ExtraSp.ACCESS_HEAD).toString()

val portrait: String
    @JvmName("portraitValue") get() = getPortrait()

fun putPortrait(portrait: String) = Prefs.with(ExtraSp.USER_SP_NAME).write(ExtraSp.ACCESS_HEAD, portrait)

//用户token
fun getToken(): String = Prefs.with(ExtraSp.USER_SP_NAME).read(ExtraSp.ACCESS_TOKEN).toString()

/**
 * A null token is ignored, so any token already stored stays in place.
 */
fun putToken(token: String?) {
    if (token != null) {
        Prefs.with(ExtraSp.USER_SP_NAME).write(ExtraSp.ACCESS_TOKEN, token)
    }
}

fun putUserId(userId: String) = Prefs.with(ExtraSp.USER_SP_NAME).write(ExtraSp.USER_ID, userId)

fun putUserPhone(phone: String) = Prefs.with(ExtraSp.USER_SP_NAME).write(ExtraSp.USER_PHONE, phone)

//当前时间戳（减去延差获得准确的当前时间戳）
fun currentTimeMillis(): Long =
    System.currentTimeMillis() - Prefs.with(ExtraSp.USER_SP_NAME).readLong(ExtraSp.SYS_THRESHOLD, 0)

//延差时间
fun putTimeThreshold(threshold: Long) =
    Prefs.with(ExtraSp.USER_SP_NAME).writeLong(ExtraSp.SYS_THRESHOLD, threshold)

fun clearUser() {
    Prefs.with(ExtraSp.USER_SP_NAME).remove(ExtraSp.USER_ID)
    Prefs.with(ExtraSp.USER_SP_NAME).remove(ExtraSp.ACCESS_TOKEN)
    Prefs.with(ExtraSp.USER_SP_NAME).remove(ExtraSp.USER_ACCOUNT)
    Prefs.with(ExtraSp.USER_SP_NAME).remove(ExtraSp.USER_INFO)
    Prefs.with(ExtraSp.USER_SP_NAME).clear()
}


/**
 * Both the token and the user id must be non-empty; a stored token with no id counts as logged
 * out.
 */
fun isLogin(): Boolean {
    return !isEmptyBase(getToken()) && !isEmptyBase(getUserId())
}

//保存用户信息
fun putLoginUserInfo(user: User) {
    putUserPhone(user.mobile)
    putPortrait(user.head_portrait)
    // The whole User is stored as JSON so loginUserInfo can rebuild it with Gson.
    Prefs.with(ExtraSp.USER_SP_NAME).write(ExtraSp.USER_INFO, Gson().toJson(user))
}

@JvmName("putLoginUserInfoExt")
fun User.putLoginUserInfo() = putLoginUserInfo(this)

//用户信息
fun loginUserInfo(): User? {
    return Gson().fromJson<User>(Prefs.with(ExtraSp.USER_SP_NAME).read(ExtraSp.USER_INFO), User::class.java)
}

//地址栏请求地址
fun putHostType(type: Int) {
    Prefs.with(ExtraSp.APP_SP_NAME).writeInt(ExtraSp.HOST_TYPE, type)
}

//地址栏请求地址
fun getHostType(): Int {
    // Returns 2 when no host type has been written.
    return Prefs.with(ExtraSp.APP_SP_NAME).readInt(ExtraSp.HOST_TYPE, 2)
}

//保存用户登录信息
fun putLoginToken(tokenModel: TokenModel) {
    // myID becomes the user id, and appTruePass goes through putToken, which skips null.
    putUserId(tokenModel.myID)
    putToken(tokenModel.appTruePass)
}

//保存是否需要阅读接单协议
fun putIsAgreePool(isUnLock: Boolean) {
    Prefs.with(ExtraSp.APP_SP_NAME).writeBoolean(ExtraSp.IS_AGREE_POOL, isUnLock)
}

//是否需要阅读接单协议
fun getIsAgreePool(): Boolean = Prefs.with(ExtraSp.APP_SP_NAME).readBoolean(ExtraSp.IS_AGREE_POOL)
