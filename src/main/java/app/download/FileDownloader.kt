/*
 * start opens a plain HTTP connection on a new thread, copies the body into the target file, then
 * posts onComplete or onError to the main looper.
 */
package app.download

import android.os.Handler
import android.os.Looper
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** Downloads a URL into a file of a folder on a background thread: `download(url, dir, name).build().start(listener)`. */
class FileDownloader private constructor(private val url: String, private val file: File) {

    class Builder internal constructor(private val url: String, private val directory: String, private val fileName: String) {
        fun build(): FileDownloader = FileDownloader(url, File(directory, fileName))
    }

    fun start(listener: DownloadListener) {
        val mainThread = Handler(Looper.getMainLooper())
        Thread {
            try {
                val connection = URL(url).openConnection() as HttpURLConnection
                try {
                    // Only 2xx answers are written; any other status throws, so a 404 reports
                    // "HTTP 404".
                    if (connection.responseCode !in 200..299) throw IllegalStateException("HTTP ${connection.responseCode}")
                    // Missing parent folders are created, and an existing file is overwritten.
                    file.parentFile?.mkdirs()
                    connection.inputStream.use { input -> file.outputStream().use { input.copyTo(it) } }
                } finally {
                    // disconnect runs whether the copy succeeded or threw.
                    connection.disconnect()
                }
                mainThread.post { listener.onComplete() }
            } catch (e: Exception) {
                // The file is deleted on any failure, so no partial download is left.
                file.delete()
                mainThread.post { listener.onError(DownloadError(e.message)) }
            }
        }.start()
    }

    companion object {
        fun download(url: String, directory: String, fileName: String): Builder = Builder(url, directory, fileName)
    }
}
