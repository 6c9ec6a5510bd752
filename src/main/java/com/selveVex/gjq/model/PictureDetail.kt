/*
 * Mutable data holder for a picture's title, photo, creater and its width and height.
 */
package com.selveVex.gjq.model

data class PictureDetail(
    var title: String,
    var photo: String,
    var creater: String,
    var width:Int,
    var height:Int
)
