/*
 * Reads this package's version code and name from the package manager. The long code is narrowed
 * to Int, and a missing name becomes an empty string.
 */
package com.cydario.commonlib.helper.sys

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

object AppUtils {
    @JvmStatic
    fun getVersionCode(ctx: Context): Int =
        PackageInfoCompat.getLongVersionCode(ctx.packageManager.getPackageInfo(ctx.packageName, 0))
            .toInt()

    @JvmStatic
    fun getVersionName(ctx: Context): String =
        ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionName ?: ""
}
