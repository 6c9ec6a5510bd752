/*
 * Builder collects an optional custom view and an optional gravity with offsets, then build makes
 * one Toast on the application context and wraps it. Every show call reuses that Toast and changes
 * only its text and duration.
 */
package com.cydario.commonlib.helper.logger

import android.content.Context
import android.view.View
import android.widget.Toast

/** A toast with a custom view at a given place. */
class ToastUtils private constructor(private val toast: Toast) {

    fun showShort(msg: CharSequence) = show(msg, Toast.LENGTH_SHORT)

    fun showLong(msg: CharSequence) = show(msg, Toast.LENGTH_LONG)

    private fun show(msg: CharSequence, duration: Int) {
        // The message is applied only when there is no custom view; a custom view keeps whatever
        // it already shows.
        if (toast.view == null) toast.setText(msg)
        toast.duration = duration
        toast.show()
    }

    class Builder(private val context: Context) {
        /**
         * Null until setGravity is called; after that it holds gravity, x offset and y offset, in
         * that order.
         */
        private var gravity: IntArray? = null
        private var view: View? = null

        fun setGravity(gravity: Int, xOffset: Int, yOffset: Int) =
            apply { this.gravity = intArrayOf(gravity, xOffset, yOffset) }

        fun setView(view: View) = apply { this.view = view }

        fun build(): ToastUtils {
            val toast = Toast(context.applicationContext)
            view?.let { toast.view = it }
            gravity?.let { toast.setGravity(it[0], it[1], it[2]) }
            return ToastUtils(toast)
        }
    }
}
