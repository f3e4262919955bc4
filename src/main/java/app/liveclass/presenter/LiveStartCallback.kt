/*
 * Offers a live session through a roadblock dialog: on confirm it asks the fragment's presenter to
 * start the session using the content's ids and service flags, then dismisses; on cancel it only
 * dismisses.
 */
package app.liveclass.presenter

import co.valmera.app.data.model.videostore.content.ContentBaseModel
import app.notices.callback.ConfirmationListener
import co.valmera.app.roadblock.RoadblockDialog

class LiveStartCallback(
    private val dialog: RoadblockDialog,
    private val fragment: LiveStreamContentFragment,
    private val content: ContentBaseModel
) : ConfirmationListener {

    override fun onConfirm() {
        fragment.presenter.startLiveSession(
            content.id,
            content.isAgora,
            content.isNewService,
            content.liveSessionId
        )
        dialog.dismiss()
    }

    override fun onCancel() {
        dialog.dismiss()
    }
}
