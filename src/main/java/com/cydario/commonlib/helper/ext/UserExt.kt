package com.cydario.commonlib.helper.ext

import com.google.gson.Gson
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.helper.sys.Prefs
import com.cydario.commonlib.model.TokenModel
import com.cydario.commonlib.model.User

//用户ID
fun getUserId(): String = Prefs.with("user_sp_name").read("myID").toString()

val userId: String
    @JvmName("userIdValue") get() = getUserId()

//用户手机号
fun getLoginPhone(): String = Prefs.with("user_sp_name").read("user_phone").toString()

val loginPhone: String
    @JvmName("loginPhoneValue") get() = getLoginPhone()

//用户头像地址
fun getPortrait(): String = Prefs.with("user_sp_name").read("access_head").toString()

val portrait: String
    @JvmName("portraitValue") get() = getPortrait()

fun putPortrait(portrait: String) = Prefs.with("user_sp_name").write("access_head", portrait)

//用户token
fun getToken(): String = Prefs.with("user_sp_name").read("access_token").toString()

fun putToken(token: String?) {
    // A null token keeps whatever token was stored before.
    if (token != null) {
        Prefs.with("user_sp_name").write("access_token", token)
    }
}

fun putUserId(userId: String) = Prefs.with("user_sp_name").write("myID", userId)

fun putUserPhone(phone: String) = Prefs.with("user_sp_name").write("user_phone", phone)

//当前时间戳（减去延差获得准确的当前时间戳）
fun currentTimeMillis(): Long =
    System.currentTimeMillis() - Prefs.with("user_sp_name").readLong("threshold", 0)

//延差时间
fun putTimeThreshold(threshold: Long) =
    Prefs.with("user_sp_name").writeLong("threshold", threshold)

fun clearUser() {
    Prefs.with("user_sp_name").remove("myID")
    Prefs.with("user_sp_name").remove("access_token")
    Prefs.with("user_sp_name").remove("account")
    Prefs.with("user_sp_name").remove("user_info")
    Prefs.with("user_sp_name").clear()
}


fun isLogin(): Boolean {
    // The user counts as logged in only when both the token and the user id are non-empty.
    return !isEmptyBase(getToken()) && !isEmptyBase(getUserId())
}

//保存用户信息
fun putLoginUserInfo(user: User) {
    putUserPhone(user.mobile)
    putPortrait(user.head_portrait)
    Prefs.with("user_sp_name").write("user_info", Gson().toJson(user))
}

@JvmName("putLoginUserInfoExt")
fun User.putLoginUserInfo() = putLoginUserInfo(this)

//用户信息
fun loginUserInfo(): User? {
    return Gson().fromJson<User>(Prefs.with("user_sp_name").read("user_info"), User::class.java)
}

//地址栏请求地址
fun putHostType(type: Int) {
    // This is kept under app_sp_name, which clearUser never touches, so clearing the user leaves
    // it in place.
    Prefs.with("app_sp_name").writeInt("host_type", type)
}

//地址栏请求地址
fun getHostType(): Int {
    // Defaults to 2 when nothing has been stored.
    return Prefs.with("app_sp_name").readInt("host_type", 2)
}

//保存用户登录信息
fun putLoginToken(tokenModel: TokenModel) {
    // Both values must be non-empty for isLogin to return true.
    putUserId(tokenModel.myID)
    putToken(tokenModel.appTruePass)
}

//保存是否需要阅读接单协议
fun putIsAgreePool(isUnLock: Boolean) {
    Prefs.with("app_sp_name").writeBoolean("is_agree_pool", isUnLock)
}

//是否需要阅读接单协议
fun getIsAgreePool(): Boolean = Prefs.with("app_sp_name").readBoolean("is_agree_pool")
