/*
 * Resource lookups through BaseApp's stored application context, so callers need no Context. They
 * work only after BaseApp.onCreate has run, because getAppContext throws while the context is
 * unset.
 */
package com.cydario.commonlib.helper

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.cydario.baselib.BaseApp

fun getKtxColor(@ColorRes id: Int): Int = ContextCompat.getColor(BaseApp.getAppContext(), id)

/**
 * Without this JvmName, the extension and the top-level function would clash under the same Java
 * name and signature.
 */
@JvmName("getKtxColorExt")
fun Int.getKtxColor(): Int = getKtxColor(this)

/** The dimension in pixels. */
fun getKtxDimension(@DimenRes id: Int): Float = BaseApp.getAppContext().resources.getDimension(id)

fun getString(@StringRes id: Int): String = BaseApp.getAppContext().getString(id)

@JvmName("getStringExt")
fun Int.getString(): String = getString(this)
