/*
 * One lazily created shared instance holds an OkHttp client and a main-thread Handler. download
 * builds and enqueues the request, then streams the body into a file named after the URL's last
 * non-empty path segment. Progress, success and failure are all posted through the handler, so
 * every listener call runs on the main thread. When the response fails or an I/O error occurs
 * while writing, the partly written file is deleted.
 */
package com.cydario.commonlib.download

import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/** Downloads a file over HTTP into a folder, reporting on the main thread. */
class DownloadUtil private constructor() {
    private val client = OkHttpClient()
    private val main = Handler(Looper.getMainLooper())

    interface OnDownloadListener {
        fun onDownloadSuccess(path: String)

        fun onDownloading(progress: Int)

        fun onDownloadFailed()
    }

    /** Saves url into saveDir under the url's last path segment. */
    fun download(url: String, saveDir: String, listener: OnDownloadListener) {
        // A malformed URL makes the builder throw; this turns that into a failure callback.
        val request = try {
            Request.Builder().url(url).build()
        } catch (e: IllegalArgumentException) {
            main.post { listener.onDownloadFailed() }
            return
        }
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                main.post { listener.onDownloadFailed() }
            }

            override fun onResponse(call: Call, response: Response) {
                // For a URL ending in /a/b.apk, the file is saveDir/b.apk; an empty trailing
                // segment, as after a final slash, is skipped.
                val file = File(saveDir, request.url().pathSegments().last { it.isNotEmpty() })
                try {
                    response.use {
                        val body = it.body()
                        // A non-2xx status or a missing body goes to the catch below, the same
                        // path as a read error.
                        if (!it.isSuccessful || body == null) throw IOException("HTTP ${it.code()}")
                        File(saveDir).mkdirs()
                        val total = body.contentLength()
                        var done = 0L
                        body.byteStream().use { input ->
                            file.outputStream().use { output ->
                                val buffer = ByteArray(8192)
                                while (true) {
                                    val n = input.read(buffer)
                                    if (n < 0) break
                                    output.write(buffer, 0, n)
                                    done += n
                                    if (total > 0) {
                                        // Percent from the bytes written so far: for example, 4096
                                        // of 16384 gives 25. No progress is posted when the length
                                        // is unknown (-1) or zero.
                                        val progress = (done * 100 / total).toInt()
                                        main.post { listener.onDownloading(progress) }
                                    }
                                }
                            }
                        }
                    }
                    main.post { listener.onDownloadSuccess(file.path) }
                } catch (e: IOException) {
                    // Removes the partial file so a failed download leaves nothing at the path.
                    file.delete()
                    main.post { listener.onDownloadFailed() }
                }
            }
        })
    }

    companion object {
        private val instance by lazy { DownloadUtil() }

        @JvmStatic
        fun get(): DownloadUtil = instance
    }
}
