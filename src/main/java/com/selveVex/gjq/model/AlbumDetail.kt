/*
 * Holds an album's header data and picture list as returned by the create and detail calls;
 * because it is Serializable, it can be put into Intent or Bundle extras.
 */
package com.selveVex.gjq.model

import java.io.Serializable

/**
 * Java serialization of this object succeeds only if each Picture in picture_list is also
 * Serializable.
 */
data class AlbumDetail(
    var album_member_portraits: List<String>,
    var picture_list: List<Picture>?,
    var picture_total: Int,
    var album_space: Int,
    var album_member_num: Int,
    var creater: String,
    var source: String,
    var album_user: String,
    var album_name: String,
    var album_id: Int,
    var pic_count: Int,
    var total_size: Int,
) : Serializable
