package com.cydario.baselib.other

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

fun Context.dp2px(dp: Int): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

/** Null, empty, blank, or the text "null". */
fun isEmptyBase(s: CharSequence?): Boolean = s == null || s.isBlank() || s.toString() == "null"

@JvmName("isEmptyBaseExt")
fun CharSequence?.isEmptyBase(): Boolean = isEmptyBase(this)

/** A mainland mobile number: 11 digits starting with 1 and a digit from 3 to 9. */
fun isMobileNo(s: String): Boolean = Regex("^1[3-9]\\d{9}$").matches(s)

@JvmName("isMobileNoExt")
fun String.isMobileNo(): Boolean = isMobileNo(this)

/** True when s is not a mix of letters and digits (and nothing else). */
fun isPsd(s: String): Boolean = !Regex("^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]+$").matches(s)

/** Colours the status bar with the colour at alpha over black, and picks dark or light icons. */
fun setStatusColor(activity: Activity, @ColorRes color: Int, darkFont: Boolean, alpha: Float) {
    val c = ContextCompat.getColor(activity, color)
    val a = 1 - alpha
    val window = activity.window
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.statusBarColor = Color.rgb(
        (Color.red(c) * a).toInt(), (Color.green(c) * a).toInt(), (Color.blue(c) * a).toInt()
    )
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val flags = window.decorView.systemUiVisibility
        window.decorView.systemUiVisibility = if (darkFont)
            flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}

/** A transparent status bar with the content drawn under it. */
fun Activity.setStatusTopImmer() {
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.statusBarColor = Color.TRANSPARENT
    window.decorView.systemUiVisibility =
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
}
