/*
 * Confirmation listener for a roadblock dialog that resumes stored video content. On confirm it
 * records the resume position with the presenter, then asks the fragment's offline manager to play
 * the content. Either choice dismisses the dialog.
 */
package app.liveclass.presenter

import android.net.Uri
import androidx.media3.exoplayer.RenderersFactory
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import app.notices.callback.ConfirmationListener
import co.valmera.app.roadblock.RoadblockDialog

class VideoPlayCallback(
    private val dialog: RoadblockDialog,
    private val fragment: LiveStreamContentFragment,
    private val position: Int,
    private val content: ContentBaseModel,
    private val factory: RenderersFactory,
    private val prefersExtensionRenderers: Boolean,
) : ConfirmationListener {

    override fun onConfirm() {
        // The position is saved before playback starts. If offlineManager is null, nothing plays,
        // but the dialog is still dismissed below.
        fragment.presenter.setLastPosition(position.toString())
        fragment.offlineManager?.play(
            fragment.childFragmentManager,
            content.name,
            Uri.parse(content.url),
            ".m3u8",
            factory,
            prefersExtensionRenderers,
            content.host,
            position.toString(),
            content.courseId,
            content.type
        )
        dialog.dismiss()
    }

    override fun onCancel() {
        dialog.dismiss()
    }
}
