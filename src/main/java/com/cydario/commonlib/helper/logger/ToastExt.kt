/*
 * Shows messages as custom centred toasts. The string-resource and plain-string calls both lead
 * into toastIcon, which inflates common_toast_layout, fills in the text and an optional icon, and
 * hands the view to ToastUtils. The plain-string toast chooses the success icon itself.
 */
package com.cydario.commonlib.helper.logger

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.ext.visible

/**
 * @description:ext
 */
/**
 * @param id [Int]
 * @param length [Int] 展示的时长
 */
fun Context.toast(@StringRes id: Int, length: Int = Toast.LENGTH_SHORT) {
    toast(getString(id), length)
}

fun Context.toastIcon(
    content: String,
    duration: Int = Toast.LENGTH_SHORT,
    @DrawableRes icon: Int = 0
) {
    // Content that isEmptyBase judges empty shows nothing at all.
    if (content.isEmptyBase().not()) {
        val v = LayoutInflater.from(this).inflate(R.layout.common_toast_layout, null)
        val tvMsg = v.findViewById<TextView>(R.id.tvMsg)
        val ivIcon = v.findViewById<ImageView>(R.id.ivIcon)
        tvMsg.text = content
        // An icon of 0 means no icon, so the icon view keeps whatever state the layout gives it.
        if (icon != 0) {
            ivIcon.visible()
            ivIcon.setImageResource(icon)
        }
        val toastUtils =
            ToastUtils.Builder(this).setGravity(Gravity.CENTER, 0, -20).setView(v).build()
        // Any duration other than LENGTH_LONG, custom values included, falls back to showShort.
        if (duration == Toast.LENGTH_LONG) {
            toastUtils.showLong(content)
        } else {
            toastUtils.showShort(content)
        }
    }
}


/**
 * @param msg [String]
 * @param duration [Int]
 */


fun Context.toast(msg: String, duration: Int = Toast.LENGTH_SHORT) {
    // A message containing 成功 gets the succ_icon mipmap, and every other message shows text only.
    if (msg.contains("成功")) {
        toastIcon(msg, duration,  R.mipmap.succ_icon)
    } else {
        toastIcon(msg, duration)
    }
}
