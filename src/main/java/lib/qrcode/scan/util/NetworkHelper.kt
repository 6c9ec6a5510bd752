/*
 * Reports whether the device's active network is connected; with no active network, it reports
 * false.
 */
package lib.qrcode.scan.util

import android.content.Context
import android.net.ConnectivityManager

object NetworkHelper {
    @Suppress("DEPRECATION")
    fun isConnected(ctx: Context): Boolean {
        val manager = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
