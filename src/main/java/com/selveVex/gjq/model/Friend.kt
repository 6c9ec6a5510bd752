/*
 * Mutable record of one friend entry, made Serializable so instances can go through Java object
 * serialization.
 */
package com.selveVex.gjq.model

import java.io.Serializable

/**
 * isSelect defaults to false but is a constructor property, so toggling it changes equals and
 * hashCode results.
 */
data class Friend(
        var user_id: String,
        var status: Int,
        var friendID: String,
        var invite_id: String,
        var add_time: Long,
        var create_time: Long,
        var member_id: String,
        var initials: String,
        var head_portrait: String,
        var signature: String,
         var head_portrait2: String,
        var mobile: String,
        var share_album_num: Int,
        var nickname: String, var is_friend: Int,
        var isSelect: Boolean = false
) : Serializable
