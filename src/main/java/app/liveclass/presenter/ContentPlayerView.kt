package app.liveclass.presenter

import co.valmera.app.data.model.liveClasses.CreditsExhaustedMessage
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import app.ui.base.BottomSheetPresenter
import app.ui.base.BottomSheetView

/**
 * Presenter contract for the content player bottom sheet; the bottom sheet view type V comes from
 * BottomSheetPresenter.
 */
interface ContentPlayerView<V : BottomSheetView> : BottomSheetPresenter<V> {

    /*show live start dialog*/
    fun showStartLiveDialog(
        isAgora: Boolean,
        liveUrl: String,
        liveSessionId: Int,
        streamId: Int,
    )

    /*check and show free content*/
    fun showPaidDialog(isFree: Boolean, price: Int?, duration: Int?)

    /*start live session*/
    fun startLiveSession(contentId: Int, isAgora: Int?, isNewService: Int, liveSessionId: Int)

    fun isOffline(): Boolean

    /* hide loading spinner on video */
    fun hideLoading()

    /* check if video is playing */
    fun isPlaying(): Boolean

    /* show hide player loading view */
    fun setProgressVisible(visible: Boolean)

    /* set last position */
    fun setLastPosition(lastPosition: String)

    /* fetch position of video */
    fun getPosition(id: String?): Int

    /*get live error message*/
    fun getCreditsExhaustedMessage(): CreditsExhaustedMessage?

    /*show content view*/
    fun showContent(
        content: ContentBaseModel, position: Int,
    )

}
