/*
 * Groups a user's account, invitation, album, storage and time fields into one mutable value with
 * no logic of its own.
 */
package com.cydario.commonlib.model

/**
 * Equality, hashCode and copy cover every property, so changing a var while the instance sits in a
 * HashSet or HashMap key breaks lookups.
 */
data class User(
    var userID: String,
    var user_name: String,
    var passwd: String,
    var salt: String,
    var nickname: String,
    var parent_id: String,
    var mobile: String,
    var initials: String,
    var head_portrait: String,
    var head_portrait2: String,
    var signature: String,
    var invite_code: String,
    var invite_level: String?,
    var invite_code21: String?,
    var album_capacity: String,
    var invite_capacity: String,
    var allow_mobile_search: Int,
    var allow_ablum_invite: Int,
    var auto_add_album:Int,
    var use_space: Double,
    var space: Double,
    var source: String,
    var create_time: Long,
    var last_time: Long
)
