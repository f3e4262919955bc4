/*
 * Lists a course's live classes as plain text rows and sends taps on to the presenter or to
 * confirmation dialogs. loadLiveClasses hides the retry label and calls the presenter's
 * showStartLiveDialog with the search text, course id and type from the arguments. Rows arrive
 * through showLiveClasses, and errors reveal the retry label. A tap wraps the content, with
 * whether it has a url, in a successful Resource for ResourceCallbackRef. Given such a Resource,
 * callbackFunction opens the paid dialog or a play confirmation. A long press asks for deletion
 * through LiveStartCallback, and refreshAfterDelete loads the list again.
 */
package app.liveclass.presenter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.live.LiveInfoAdapter
import app.ui.base.BasePermissionFragment
import androidx.media3.exoplayer.DefaultRenderersFactory
import app.ui.base.Resource
import co.april2019.ls.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.liveClasses.CreditsExhaustedMessage
import co.valmera.app.data.model.liveClasses.LiveClassInfoDataModel
import co.valmera.app.data.model.liveClasses.LiveClassListingResponse
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.roadblock.RoadblockDialog
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.ui.common.offline.manager.OfflineManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject

/**
 * A course's live classes (course id, course type and search text in the arguments, under the presenter's
 * PARAM_ID, PARAM_TYPE and PARAM_SEARCH): one row per class; a tap offers to play a class that has a
 * recording (through the offline downloads), a tap on one without a recording shows its information (the
 * presenter's live class info, in a sheet of LiveInfoAdapter rows), a long press asks to delete the class.
 */
class LiveStreamContentFragment : BasePermissionFragment(), LiveClassView {

    @Inject
    lateinit var presenter: ContentPlayerView<LiveClassView>

    /** The app's offline downloads, through which a live class's recording is played or kept. */
    val offlineManager: OfflineManager?
        get() = (activity?.application as? ValmeraApplication)?.offlineManager

    /**
     * Injection runs before attachView, since presenter is lateinit.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.live_stream_content_fragment, container, false)
        buildInjector()?.inject(this)
        presenter.attachView(this)
        return view
    }

    override fun initViews(view: View) {
        view.findViewById<TextView>(R.id.tv_retry).setOnClickListener { loadLiveClasses() }
        loadLiveClasses()
    }

    private fun loadLiveClasses() {
        // view?. leaves the label alone when no view exists.
        view?.findViewById<TextView>(R.id.tv_retry)?.visibility = View.GONE
        // Missing arguments become an empty search text and -1 for the course id and type.
        presenter.showStartLiveDialog(
            true,
            arguments?.getString(LiveClassPresenter.PARAM_SEARCH) ?: "",
            arguments?.getInt(LiveClassPresenter.PARAM_ID, -1) ?: -1,
            arguments?.getInt(LiveClassPresenter.PARAM_TYPE, -1) ?: -1
        )
    }

    /**
     * Detaching first means the presenter stops calling into a view that is being torn down.
     */
    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun showLiveClasses(liveClasses: LiveClassListingResponse, toClear: Boolean) {
        val rows = view?.findViewById<LinearLayout>(R.id.ll_live_classes) ?: return
        // With toClear false, the new rows go below the ones already shown.
        if (toClear) rows.removeAllViews()
        liveClasses.list?.forEach { content ->
            rows.addView(TextView(requireContext()).apply {
                text = content.name
                // Playable here only means the content has a url. Contents without one take
                // callbackFunction's paid-dialog path.
                setOnClickListener { ResourceCallbackRef(this@LiveStreamContentFragment)(Resource.success(Pair(content.url != null, content))) }
                // Returning true consumes the long press, so no click follows it.
                setOnLongClickListener { askToDelete(content); true }
            })
        }
        // Counts rows after adding them: a cleared list that gets no classes shows the empty
        // label.
        view?.findViewById<TextView>(R.id.tv_empty)?.visibility = if (rows.childCount == 0) View.VISIBLE else View.GONE
        presenter.hideLoading()
    }

    private fun askToDelete(content: ContentBaseModel) {
        // Only a confirmation reaches LiveStartCallback, which gets the dialog, this fragment and
        // the content.
        val dialog = RoadblockDialog.newInstance(getString(R.string.cancel), getString(R.string.delete), getString(R.string.sure_to_delete_live_class), null)
        dialog.setConfirmationListener(LiveStartCallback(dialog, this, content))
        dialog.show(childFragmentManager, RoadblockDialog.TAG)
    }

    override fun showLiveClassInfo(liveClassInfo: LiveClassInfoDataModel, toClear: Boolean) {
        // Each call builds a new list and a new sheet, so the info rows are never merged with an
        // earlier sheet.
        val rows = RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = LiveInfoAdapter(liveClassInfo.list ?: ArrayList())
        }
        BottomSheetDialog(requireContext()).apply { setContentView(rows) }.show()
    }

    override fun refreshAfterDelete() {
        loadLiveClasses()
    }

    override fun showCreditsExhaustedDialog(creditsMessage: CreditsExhaustedMessage) {
        showToastMessage(getString(R.string.live_credits_exhausted))
    }

    override fun onError(message: String) {
        super.onError(message)
        view?.findViewById<TextView>(R.id.tv_retry)?.visibility = View.VISIBLE
    }

    override fun showErrorCode(code: Int) {
        super.showErrorCode(code)
        view?.findViewById<TextView>(R.id.tv_retry)?.visibility = View.VISIBLE
    }

    /** Receives a content's check result: whether it may be played, and the content. */
    fun callbackFunction(resource: Resource<Pair<Boolean, ContentBaseModel>>) {
        // Missing data ends the call before the status is looked at.
        val (playable, content) = resource.data ?: return
        if (resource.status != ResourceStatus.SUCCESS) return
        // Unplayable contents go to the presenter's paid dialog with the session id and isAgora
        // flag, and nothing else is shown.
        if (!playable) return presenter.showPaidDialog(true, content.liveSessionId, content.isAgora)
        val dialog = RoadblockDialog.newInstance(getString(R.string.cancel), getString(R.string.play_video), content.name, null)
        // The renderers factory is built from the fragment's context and goes to VideoPlayCallback
        // with the content and its id.
        dialog.setConfirmationListener(VideoPlayCallback(dialog, this, content.id, content, DefaultRenderersFactory(requireContext()), false))
        dialog.show(childFragmentManager, RoadblockDialog.TAG)
    }
}
