/*
 * Shows a non-cancelable progress dialog that downloads url into a file named fileName as soon as
 * it is created, and reports the outcome to a DownloadListener. onCreate tints the bar, shows
 * "0%", then calls startDownload. FileHelper's callbacks move the bar and label on progress, and
 * on success or failure they call the listener before dismissing. Cancel dismisses, cancels the
 * request through the download manager by its id if one was started, then calls onCancel. The
 * constructor is private, so instances come from newInstance.
 */
package app.roadblock

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.Window
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.deeplink.FileHelper
import app.download.DownloadCallback
import co.valmera.app.R
import co.valmera.app.utils.ViewUtils
import com.thin.downloadmanager.DownloadRequest
import java.io.File

class FileDownloadDialog private constructor(context: Context, private var fileName: String?, private var url: String?, var listener: DownloadListener) : Dialog(context) {

    /**
     * Kept so Cancel can find the download id. It stays null when no target file could be
     * obtained.
     */
    private var downloadRequest: DownloadRequest? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(co.april2019.ls.R.layout.dialog_download_files)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setCancelable(false)
        // Only the layer with id android.R.id.progress is recolored, leaving the bar's other
        // layers as they are.
        val progressDrawable = findViewById<ProgressBar>(R.id.dialogProgressBar).progressDrawable as LayerDrawable
        ViewUtils.setDrawableColor(progressDrawable.findDrawableByLayerId(android.R.id.progress), ContextCompat.getColor(context, co.april2019.ls.R.color.progress_front))
        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
            downloadRequest?.let { request ->
                val downloadId = request.downloadId
                FileHelper.getDownloadManager().cancel(downloadId)
            }
            listener.onCancel()
        }
        findViewById<TextView>(R.id.tvPercentage).text = "0%"
        startDownload()
    }

    private fun startDownload() {
        val file = FileHelper.getDownloadFile(context, fileName)
        // When getDownloadFile returns null nothing is downloaded, and the dialog stays at 0% with
        // Cancel as its only way out.
        if(file != null) {
            downloadRequest = FileHelper.download(file, url, object : DownloadCallback {
                override fun onDownloadComplete(downloadRequest: DownloadRequest?) {
                    listener.onComplete(file)
                    dismiss()
                }

                override fun onDownloadFailed(downloadRequest: DownloadRequest?, errorCode: Int, errorMessage: String?) {
                    listener.onError(errorMessage, errorCode)
                    dismiss()
                }

                // The progress value feeds both the bar and the label, so 42 shows "42%".
                override fun onProgress(downloadRequest: DownloadRequest?, totalBytes: Long, downloadedBytes: Long, progress: Int) {
                    findViewById<ProgressBar>(R.id.dialogProgressBar).progress = progress
                    findViewById<TextView>(R.id.tvPercentage).text = "$progress%"
                }
            })
        }
    }

    companion object {
        /**
         * Takes non-null strings even though the stored fields are nullable.
         */
        fun newInstance(context: Context, fileName: String, url: String, listener: DownloadListener): FileDownloadDialog {
            return FileDownloadDialog(context, fileName, url, listener)
        }
    }

    /**
     * onComplete gets the file passed to FileHelper.download, onError gets the failure's message
     * and code, and onCancel runs after the Cancel tap.
     */
    interface DownloadListener {
        fun onComplete(file: File)
        fun onError(errorMsg: String?, errorCode: Int)
        fun onCancel()
    }

}
