/*
 * Extends the bottom-sheet presenter contract with one entry point per card kind a user can open,
 * plus loading a single card by id and dismissing a card by id. The type parameter ties the
 * presenter to a view that implements WelleNiaView's card-showing methods. Nearly every open
 * method takes the same three values: a nullable card id, the card's list position and a nullable
 * extra string.
 */
package app.wellenia

import app.network.api.ApiDelegate
import app.ui.base.BottomSheetPresenter
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.wellenia.courseIn.SubCategoryModel
import co.valmera.app.data.model.wellenia.revampModels.ItemYourScheduleCardResponseModel

/**
 * V is bounded by WelleNiaView, so the attached view always offers the typed show methods for each
 * card kind.
 */
interface CardActionView<V : WelleNiaView> : BottomSheetPresenter<V> {
    val cardCount: Int

    /** The data the cards read: the cached home cards and the user's flags. */
    val cardAdapter: ApiDelegate? get() = dataManager

    /** Tells the analytics server that a card was clicked (or failed) on the screen. */
    fun openErrorDialog(eventId: Int, cardName: String?, cardType: String?, screenName: String?, lastAction: String?)

    /**
     * The result arrives through the callback, not a return value, and the callback takes a
     * non-null model, so a failed load cannot be reported through it.
     */
    fun loadCardItem(cardId: String, callback: (ItemYourScheduleCardResponseModel) -> Unit)
    fun openLessonCard(cardId: String?, position: Int, value: String?)
    fun openChatCard(cardId: String?, position: Int, value: String?)
    fun openWebCard(cardId: String?, position: Int, value: String?)
    fun openFormCard(cardId: String?, position: Int, value: String?)
    fun openSupportCard(cardId: String?, position: Int, value: String?)
    fun openBadgeCard(cardId: String?, position: Int, value: String?)
    fun openHelpCard(cardId: String?, position: Int, value: String?)
    fun openReportCard(cardId: String?, position: Int, value: String?)
    fun openBannerCard(cardId: String?, position: Int, value: String?)
    fun openVideoCard(cardId: String?, position: Int, value: String?)
    /**
     * The only open method without a position argument.
     */
    fun openTextCard(cardId: String?, value: String?)
    fun openLinkCard(cardId: String?, position: Int, value: String?)
    fun openImageCard(cardId: String?, position: Int, value: String?)
    fun openListCard(cardId: String?, position: Int, value: String?)
    fun openEventCard(cardId: String?, position: Int, value: String?)
    fun openGameCard(cardId: String?, position: Int, value: String?)
    fun openFeedCard(cardId: String?, position: Int, value: String?)
    fun openPollCard(cardId: String?, position: Int, value: String?)
    fun openStatsCard(cardId: String?, position: Int, value: String?)
    fun openNoticeCard(cardId: String?, position: Int, value: String?)
    fun openOfferCard(cardId: String?, position: Int, value: String?)
    fun openLiveCard(cardId: String?, position: Int, value: String?)
    fun openProfileCard(cardId: String?, position: Int, value: String?)
    fun openCourseCard(cardId: String?, position: Int, value: String?)
    fun openSurveyCard(cardId: String?, position: Int, value: String?)
    /**
     * Takes the link apart from the card id, and names its last value extra rather than value.
     */
    fun openDeeplinkCard(cardId: String?, deeplinkUrl: String?, position: Int, extra: String?)
    fun openTestCard(cardId: String?, position: Int, value: String?)
    fun openDownloadCard(cardId: String?, position: Int, value: String?)
    fun openReplayCard(cardId: String?, position: Int, value: String?)
    fun openPaymentCard(cardId: String?, position: Int, value: String?)
    fun openShareCard(cardId: String?, position: Int, value: String?)
    /**
     * Takes two already parsed nullable models instead of a card id.
     */
    fun openSubCategory(deeplinkModel: DeeplinkModel?, subCategoryModel: SubCategoryModel?, position: Int)
    fun openCarouselCard(cardId: String?, position: Int, value: String?)
    fun openAudioCard(cardId: String?, position: Int, value: String?)
    fun openScheduleCard(cardId: String?, position: Int, value: String?)
    fun openQuizCard(cardId: String?, position: Int, value: String?)
    /**
     * Like loadCardItem, this needs a non-null card id, unlike the open methods.
     */
    fun dismissCard(cardId: String)
}
