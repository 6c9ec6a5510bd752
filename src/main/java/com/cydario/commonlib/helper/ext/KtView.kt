package com.cydario.commonlib.helper.ext

import android.view.View

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/** VISIBLE when show, GONE otherwise. */
fun View.setKtxVisible(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}

var View.isKtxVisible: Boolean
    get() = visibility == View.VISIBLE
    @JvmName("setKtxVisibleProperty") set(value) = setKtxVisible(value)

/** A click listener that ignores a second click within half a second. */
fun View.setOnClickDelayedListener(block: (View) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - last >= 500) {
            last = now
            block(it)
        }
    }
}
