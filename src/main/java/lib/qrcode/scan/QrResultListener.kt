package lib.qrcode.scan

import com.google.zxing.Result

/** Gets the QR code decoded from an image, or null when there was none. */
interface QrResultListener {
    fun handDecode(result: Result?)
}
