/*
 * Handles the answer to a download confirmation dialog for one content position. Confirming
 * replaces the stored download and starts playback of the model's URL as an .m3u8 stream. Either
 * answer dismisses the dialog.
 */
package coursecontent

import android.net.Uri
import androidx.media3.exoplayer.RenderersFactory
import app.notices.callback.ConfirmationListener
import app.roadblock.ConfirmationDialog
import co.valmera.app.data.model.videostore.content.ContentBaseModel

class DownloadDialogListener(
    private val dialog: ConfirmationDialog,
    private val fragment: CourseContentFragment,
    private val position: Int,
    private val model: ContentBaseModel,
    private val factory: RenderersFactory,
    private val isDownloadAllowed: Boolean
) : ConfirmationListener {
    override fun onConfirm() {
        fragment.presenter.removeDownload(position.toString())
        // Uses the same position string as the id passed to removeDownload. Nothing plays when
        // offlineManager is null.
        fragment.offlineManager?.play(
            fragment.childFragmentManager,
            model.name,
            Uri.parse(model.url),
            ".m3u8",
            factory,
            isDownloadAllowed,
            model.host,
            position.toString(),
            model.courseId,
            model.type
        )
        dialog.dismiss()
    }

    override fun onCancel() {
        dialog.dismiss()
    }

}
