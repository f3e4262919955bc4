package co.valmera.app.ui.tutor.feemanagement.downloadreceipt

import android.app.DownloadManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.IBinder

/**
 * Downloads a payment receipt: the url comes as "param_download_url" in the intent's "param_bundle";
 * the system download manager saves it to Downloads and shows the progress notification. Then stops.
 */
class DownloadPaymentReceiptService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val url = intent?.getBundleExtra("param_bundle")?.getString("param_download_url")
        // When the url is null or empty, nothing is enqueued, but the service still stops.
        if (!url.isNullOrEmpty()) {
            val uri = Uri.parse(url)
            // The file is named after the url's last path segment, or "receipt.pdf" when the url
            // has none.
            val request = DownloadManager.Request(uri)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uri.lastPathSegment ?: "receipt.pdf")
            (getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
        }
        // Only stops if no later start command has arrived. The download itself continues in
        // DownloadManager.
        stopSelf(startId)
        return START_NOT_STICKY
    }
}
