/*
 * Holds one album row as returned by the album list endpoints, tagged with an item type for a
 * multi-type list adapter.
 */
package com.selveVex.gjq.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * The constructor sets itemType for each instance, and it tells the MultiItemEntity adapter which
 * layout to use for this row.
 */
class Album(override var itemType: Int) : MultiItemEntity {
    var user_id: String = ""

    var user_desc:String?=null
    var head_portrait:String?=null
    var head_portrait2:String?=null
    var album_img:String?=null
    var album_name:String?=null
    var album_id: Int=0
    var pic_count: Int=0
    var total_size: Int=0
    var create_time:String = ""
    var album_plist: List<String>?=null
    var album_scale:String?=null
    var nickname:String?=null
    var signature:String?=null
    var source:String?=null
    var albumID: Int=0
    var isSelect=false
}
