/*
 * Converts between dp and pixels and reads screen, status bar and navigation bar sizes, all
 * through one lazily resolved application context. Conversions read the current display density on
 * every call, and the size helpers return raw pixel counts.
 */
package com.example.qrcode.utils

import android.content.Context
import android.util.DisplayMetrics
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.view.WindowManager
import androidx.core.view.ViewConfigurationCompat
import com.cydario.baselib.BaseApp

/**
 * Resolved on first use, so BaseApp.appContext must be set before any function here runs, or the
 * !! throws.
 */
private val CONTEXT by lazy { BaseApp.appContext!!.applicationContext }

val density get() = CONTEXT.resources.displayMetrics.density

/**
 * 根据手机的分辨率从dp 的单位 转成为px(像素)
 * 保证尺寸大小不变
 */
fun dip2px(dipValue: Float): Int {
    // Adding 0.5 before truncation rounds positive values to the nearest pixel: 10dp at density
    // 2.75 gives 27.5 + 0.5 = 28.
    return (dipValue * CONTEXT.resources.displayMetrics.density + 0.5f).toInt()
}

fun dip2px(dipValue: Int): Int {
    return (dipValue * CONTEXT.resources.displayMetrics.density + 0.5f).toInt()
}

fun px2dip(pxValue: Float): Int {
    return (pxValue / CONTEXT.resources.displayMetrics.density + 0.5f).toInt()
}

fun getStatusHeight(): Int {
    var statusHeight: Int = -1
    try {
        // Reads the status bar dimen id by reflection, and any failure leaves the result at -1.
        val clazz: Class<*> = Class.forName("com.android.internal.R\$dimen")
        val dimens: Any = clazz.newInstance()
        val height: Int = Integer.parseInt(clazz.getField("status_bar_height").get(dimens).toString())
        statusHeight = CONTEXT.resources.getDimensionPixelSize(height)
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return statusHeight
}

fun getScreenWidth(): Int {
    val wm = CONTEXT
        .getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val outMetrics = DisplayMetrics()
    wm.defaultDisplay.getMetrics(outMetrics);
    return outMetrics.widthPixels
}

/**
 * 获取屏幕高度(px)
 */
fun getScreenHeight(): Int {
    val wm = CONTEXT
        .getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val outMetrics = DisplayMetrics()
    wm.defaultDisplay.getMetrics(outMetrics);
    return outMetrics.heightPixels
}

/**
 * 计算图片缩放比例
 */
fun getScaleHeight(scale: Int, marg: Int): Int {
    // Example: screen width 1080, marg 40 and scale 4 give (1080 - 40) / 4 = 260, and integer
    // division drops any remainder.
    return (getScreenWidth() - marg) / scale
}

// 没有实体菜单键和返回键时认为有导航栏
fun Context.hasNavigationBar(): Boolean {
    val hasPermanentMenuKey = ViewConfigurationCompat.hasPermanentMenuKey(ViewConfiguration.get(this))
    val hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)
    // A device with either a permanent menu key or a back key is treated as having no navigation
    // bar.
    return !hasPermanentMenuKey && !hasBackKey
}

/**
 * 获取手机navigation bar高度
 *
 * @return
 */
fun getNavigationBarHeight(): Int {
    val context = CONTEXT
    if (!context.hasNavigationBar()) {
        return 0
    }
    // The height is looked up by name in the platform's own dimen resources.
    val resourceId: Int = context.resources.getIdentifier("navigation_bar_height", "dimen",
        "android")
    return context.resources.getDimensionPixelSize(resourceId)
}
