// Stand-in for the device camera behind the QR scanner, which a host without a device cannot
// have: it hands the scanner the frame it was given (by a test, or by whoever drives the app),
// and a blank frame otherwise.
package com.example.qrcode.camera

import android.graphics.Bitmap
import android.graphics.Color

object CameraStandIn {
    /** What the camera sees next. */
    var frame: Bitmap? = null

    fun takeFrame(): Bitmap =
        frame ?: Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
}
