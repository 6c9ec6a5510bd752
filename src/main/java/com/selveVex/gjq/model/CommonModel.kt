/*
 * Holds four mutable text fields; data-class equality, hashCode and copy use all four.
 */
package com.selveVex.gjq.model

data class CommonModel(
        var head_portrait: String,
        var content: String,
        var nickname: String,
        var signature :String,
)
