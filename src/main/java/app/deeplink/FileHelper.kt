package app.deeplink

import android.content.Context
import android.net.Uri
import app.download.DownloadCallback
import com.thin.downloadmanager.DownloadRequest
import com.thin.downloadmanager.ThinDownloadManager
import java.io.File

/** Files the app downloads: where they go and the download manager that fetches them. */
object FileHelper {

    /**
     * One manager for the whole app, made on first use. Every download queues on it.
     */
    private val manager: ThinDownloadManager by lazy { ThinDownloadManager() }

    @JvmStatic
    fun getDownloadManager(): ThinDownloadManager = manager

    /** The folder downloads go to. */
    @JvmStatic
    fun getDownloadDirectory(context: Context): String? = (context.getExternalFilesDir(null) ?: context.filesDir)?.absolutePath

    @JvmStatic
    fun getFile(context: Context, fileName: String?): File? = getDownloadFile(context, fileName)

    @JvmStatic
    fun getDownloadFile(context: Context, fileName: String?): File? {
        // With no name there is no file: null is returned, not the folder itself.
        if (fileName.isNullOrEmpty()) return null
        val directory = context.getExternalFilesDir(null) ?: context.filesDir
        return File(directory, fileName)
    }

    /** A new file for a voice recording (MPEG-4 audio), or null when the folder can't be made. */
    @JvmStatic
    fun createAudioFile(context: Context): File? {
        val directory = File(context.getExternalFilesDir(null) ?: context.filesDir, "audio")
        // exists() is checked first because mkdirs() returns false for a folder that is already
        // there.
        if (!directory.exists() && !directory.mkdirs()) return null
        // Only the name is chosen; the file itself is not created here.
        return File(directory, "AUD_" + System.currentTimeMillis() + ".m4a")
    }

    @JvmStatic
    fun download(file: File, url: String?, callback: DownloadCallback): DownloadRequest {
        val request = DownloadRequest(Uri.parse(url))
            .setDestinationURI(Uri.fromFile(file))
            .setStatusListener(callback)
        // The request is queued before it is returned. Progress and the end reach [callback].
        manager.add(request)
        return request
    }
}
