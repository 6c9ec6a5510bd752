package com.cydario.commonlib.helper.ext.file

import android.content.Context
import android.media.MediaScannerConnection
import java.io.File
import java.text.DecimalFormat

/** Has the media scanner index the saved file, so the gallery shows it. */
fun Context.sendBroadcastMediaStore(path: String, fileName: String) {
    val file = File(path).let { if (it.name == fileName) it else File(it, fileName) }
    MediaScannerConnection.scanFile(this, arrayOf(file.path), null, null)
}

/** A byte count as "512 B", "2.5 KB", "1.25 MB" or "3 GB". */
fun Long.getFormatFileSize(): String {
    val format = DecimalFormat("#.##")
    return when {
        this < 1024 -> "$this B"
        this < 1024 * 1024 -> format.format(this / 1024.0) + " KB"
        this < 1024L * 1024 * 1024 -> format.format(this / 1048576.0) + " MB"
        else -> format.format(this / 1073741824.0) + " GB"
    }
}
