/*
 * Reacts to the result of one attachment download for a content row. Both failure callbacks show a
 * failure toast and open the attachment's URL in PdfViewerActivity. Success updates the model,
 * reports the saved file path to the adapter's fragment at the adapter's position, and then opens
 * the saved file.
 */
package coursecontent

import android.content.Context
import android.content.Intent
import android.widget.Toast
import app.di.payment.isNoInt
import app.notices.callback.TextTripleListener
import co.april2019.ls.R
import co.valmera.app.data.model.notices.history.Attachment
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.ui.common.pdfview.PdfViewerActivity
import co.valmera.app.utils.FileUtils
import java.io.File

class AttachmentDownloadListener(
    private val context: Context,
    private val model: ContentBaseModel,
    private val adapter: ContentUpdatesAdapter,
    private val attachment: Attachment
) : TextTripleListener {
    /**
     * Routed to onSecondText, so both failure callbacks behave the same way.
     */
    override fun onFirstText(errorMessage: String) {
        onSecondText(errorMessage)
    }

    // On a failed download the document is opened from its URL instead
    override fun onSecondText(errorMessage: String) {
        Toast.makeText(
            context, context.getString(R.string.downloading_failed_try_again), Toast.LENGTH_SHORT
        ).show()
        context.startActivity(Intent(context, PdfViewerActivity::class.java).also {
            // Only the URL is passed here, so the viewer gets no name or description.
            it.putExtra("PARAM_DOC_URL",attachment.url)
        })
    }

    override fun onThirdText(downloadFilePath: String) {
        Toast.makeText(
            context,
            context.getString(R.string.file_successfully_downloaded_msg),
            Toast.LENGTH_SHORT
        ).show()
        // The status is changed before the fragment callback, so the fragment receives the updated
        // model.
        model.status = 3
        adapter.getFragment().onContentStatusChanged(model, adapter.getPosition(), downloadFilePath)
        // When isNoInt holds for this flag, the in-app viewer opens the local file with its name
        // and description. Otherwise FileUtils.openFile opens the file.
        if (model.isAllowOutSideAppPdfDownload.isNoInt()) {
            context.startActivity(Intent(context, PdfViewerActivity::class.java).also {
                it.putExtra("PARAM_DOC_NAME", model.name)
                it.putExtra("PARAM_DOC_DESCRIPTION", model.description)
                it.putExtra("PARAM_DOC_FILE", downloadFilePath)
            })
        } else {
            FileUtils.openFile(context, File(downloadFilePath))
        }
    }

}
