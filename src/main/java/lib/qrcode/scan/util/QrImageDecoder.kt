/*
 * Loads an image from a content URI, downsampled by a power of two, then looks for a QR code in
 * its pixels with ZXing's QRCodeReader. DecodeTask runs the same decode off the main thread and
 * hands the result, or null, to its listener on the main thread. decodeBitmap opens the URI twice:
 * once for the size only and once for the pixels.
 */
package lib.qrcode.scan.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.AsyncTask
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import lib.qrcode.scan.QrResultListener

object QrImageDecoder {

    /** The image at uri, scaled down to at most about 1024 pixels a side. */
    fun decodeBitmap(ctx: Context, uri: Uri): Bitmap {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        ctx.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it, null, bounds) }
        var sample = 1
        // For a 3000×2000 image, the larger side divided by 1 and by 2 gives 3000 and 1500, both
        // above 1024, so sample ends at 4 (750). A stream that yields no size leaves sample at 1,
        // and the second decode's null then throws.
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > 1024) sample *= 2
        val options = BitmapFactory.Options().apply { inSampleSize = sample }
        return ctx.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it, null, options) }
            ?: throw IllegalArgumentException("不是图片: $uri")
    }

    /** The QR code in bitmap, or null. */
    fun decode(bitmap: Bitmap): Result? {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        return try {
            QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source)),
                mapOf(DecodeHintType.TRY_HARDER to true, DecodeHintType.CHARACTER_SET to "UTF-8"))
        } catch (e: ReaderException) {
            null
        }
    }

    /** Decodes a bitmap off the main thread and hands the result to listener. */
    @Suppress("DEPRECATION")
    class DecodeTask(private val listener: QrResultListener) : AsyncTask<Bitmap, Void, Result?>() {
        override fun doInBackground(vararg params: Bitmap): Result? = decode(params[0])

        override fun onPostExecute(result: Result?) = listener.handDecode(result)
    }
}
