package lib.common.ui.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

object ViewBitmapUtils {
    /** What v shows, drawn into a bitmap; null before it is laid out. */
    fun getBitmap(v: View): Bitmap? {
        if (v.width <= 0 || v.height <= 0) return null
        val bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        v.draw(Canvas(bitmap))
        return bitmap
    }
}
