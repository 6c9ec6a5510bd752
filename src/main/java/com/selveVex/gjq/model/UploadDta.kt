/*
 * Mutable data holder pairing a picture URL with an integer size.
 */
package com.selveVex.gjq.model

data class UploadDta(
    var picUrl:String,
    var size:Int
)
