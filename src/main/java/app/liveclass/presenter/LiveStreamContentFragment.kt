package app.liveclass.presenter

import android.view.View
import app.ui.base.BasePermissionFragment
import app.ui.base.Resource
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.ui.common.offline.manager.OfflineManager
import javax.inject.Inject

class LiveStreamContentFragment : BasePermissionFragment() {

    @Inject
    lateinit var presenter: ContentPlayerView<LiveClassView>

    /** The app's offline downloads, through which a live class's recording is played or kept. */
    val offlineManager: OfflineManager?
        get() = (activity?.application as? ValmeraApplication)?.offlineManager

    override fun initViews(view: View) {
    }

    /** Receives a content's check result: whether it may be played, and the content. */
    fun callbackFunction(resource: Resource<Pair<Boolean, ContentBaseModel>>) {
    }
}
