/*
 * Holds string constants used as stored-preference names and keys. If a value here changes,
 * anything already saved under the old string can no longer be found. Some values do not match
 * their constant names, for example USER_ID is "myID". Look up the value, not the name, when
 * tracing stored data.
 */
package com.cydario.commonlib.config

object ExtraSp {

    //用户信息
    const val APP_SP_NAME = "app_sp_name"
    const val USER_SP_NAME = "user_sp_name"
    //用户账户
    const val USER_ACCOUNT = "account"
    //用户手机号
    const val USER_PHONE = "user_phone"
    //用户配置
    const val USER_CONFIG = "user_config"
    //用户信息
    const val USER_INFO = "user_info"
    const val USER_ID = "myID"
    const val ACCESS_HEAD = "access_head"
    /**
     * The stored key is "appTruePass", not anything derived from HEADER_TOKEN.
     */
    const val HEADER_TOKEN = "appTruePass"

    const val ACCESS_TOKEN = "access_token"
    const val APPLY_FRIEND_COUNT = "apply_count"

    const val KEY_LOAD_DATA = "load_data"
    const val TEAM_SET_NOTICE = "teamNotice"

    /** 是否发送服务消息  */
    const val IS_SEND_TIP_MSG = "isSendServiceMsg"
    //是否已经加入推送池
    const val IS_AGREE_POOL = "is_agree_pool"
    const val KEY_EAR_PHONE_MODE = "ear_phone_mode"

    //设置抖动 铃声
    const val USER_SET_VIBRATOR = "vibrator"
    const val USER_SET_RINGTONE = "ringtone"

    //下线时间
    const val OFFLINE_TIME = "offline_time"

    //app 版本号
    const val VERSION_CODE = "version_code"
    //客服类型
    const val HOST_TYPE = "host_type"

    //机器门限
    const val SYS_THRESHOLD = "threshold"
    //副账号信息
    const val EXTRA_ACCOUNT_LIST = "account_list"

    //多张图片截屏
    const val SCREEN_SHOTS = "screen_shots"
    //头像是否是圆角
    const val AVATAR_ROUND = "avatar_round"

    //解锁密码
    const val UN_CLOCK_PWD = "un_clock_pwd"
    /**
     * This is a separate key from UN_CLOCK_PWD. The password and this setting are stored and read
     * apart.
     */
    const val IS_UN_CLOCK_PWD = "is_un_clock_pwd"
}
