/*
 * Serializable picture record whose isSelect flag, false by default, also counts in equals and
 * hashCode.
 */
package com.selveVex.gjq.model

import java.io.Serializable

data class Picture(var phote_id: Int, var path: String, var proportion: Int, var isSelect: Boolean = false) : Serializable
