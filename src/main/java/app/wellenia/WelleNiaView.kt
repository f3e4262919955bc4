/*
 * The display contract for the card screen, built on BottomSheetView. One method receives the
 * whole card list. Each card kind then has its own typed show method, which receives that card's
 * model, its list position and an optional extra Int. The remaining methods report list-level
 * states such as loaded or removed slots, failed fetches, no connection, empty and retry.
 */
package app.wellenia

import app.ui.base.BottomSheetView
import co.valmera.app.data.model.wellenia.ActionCarousel.ActionCarouselModel
import co.valmera.app.data.model.wellenia.CardResponseModel
import co.valmera.app.data.model.wellenia.CarouselCardsWithText.CarouselCardsWithTextModel
import co.valmera.app.data.model.wellenia.CarouselEvents.CarouselEventsModel
import co.valmera.app.data.model.wellenia.CarouselFeaturedCard.CarouselFeaturedCardModel
import co.valmera.app.data.model.wellenia.ContentCarousel.ContentCarouselModel
import co.valmera.app.data.model.wellenia.Continue.ContinueLearningModel
import co.valmera.app.data.model.wellenia.CourseListingCard.CourseListingCardModel
import co.valmera.app.data.model.wellenia.Feedback.FeedbackModel
import co.valmera.app.data.model.wellenia.Fixed.FixedModel
import co.valmera.app.data.model.wellenia.FocusContent.FocusContentModel
import co.valmera.app.data.model.wellenia.Info.InfoTwoModel
import co.valmera.app.data.model.wellenia.ListingWithoutFilter.ListingWithoutFilterModel
import co.valmera.app.data.model.wellenia.PaymentCarousel.PaymentCarouselCardModel
import co.valmera.app.data.model.wellenia.ShareCard.ShareCardModel
import co.valmera.app.data.model.wellenia.StaggeredText.StaggeredTextModel
import co.valmera.app.data.model.wellenia.StatsCard.StatsCardModel
import co.valmera.app.data.model.wellenia.TextList.TextListModel
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.valmera.app.data.model.wellenia.carouselFeaturedNew.CarouselCardNew
import co.valmera.app.data.model.wellenia.coursefeedback.CourseFeedbackModel
import co.valmera.app.data.model.wellenia.ezcred.EzCredCardModel
import co.valmera.app.data.model.wellenia.gamesListing.GamesModel
import co.valmera.app.data.model.wellenia.inlineVideo.InlineVideoModel
import co.valmera.app.data.model.wellenia.kycVideos.KycVideoModel
import co.valmera.app.data.model.wellenia.liveClasses.LiveClassesModel
import co.valmera.app.data.model.wellenia.liveClasses.LiveClassesModelNew
import co.valmera.app.data.model.wellenia.onboarding.OnboardingModel
import co.valmera.app.data.model.wellenia.purchaseCourse.PurchaseCourseDataModel
import co.valmera.app.data.model.wellenia.revampModels.DynamicCardCommonDataModel
import co.valmera.app.data.model.wellenia.revampModels.DynamicMyScheduleCardDataModel
import co.valmera.app.data.model.wellenia.statsTilesCards.StatsTilesData
import co.valmera.app.data.model.wellenia.webview.WebViewModel

interface WelleNiaView : BottomSheetView {
    /**
     * Both methods take a list position, which must use the same indexing as the show methods.
     */
    fun onCardLoaded(position: Int)
    fun onCardRemoved(position: Int)
    /**
     * Both the list and the extra may be null, so implementations must handle a missing list as
     * well as an empty one.
     */
    fun showWelleNia(cards: ArrayList<WelleNiaModel>?, extra: Int?)
    /**
     * Takes no model, only the slot position; extra defaults to null, so callers may omit it.
     */
    fun showFetchFailedDefaults(position: Int, extra: Int? = null)
    fun showNoInternet()
    fun hideLoading()
    /**
     * Redeclared here as an override without a body, so every implementer of this interface must
     * provide it.
     */
    override fun showEmptyState()
    fun showRetry()
    /**
     * From here on every show method takes a non-null model, so a card must already be parsed
     * before it reaches the view; position places it in the list, and extra is nullable
     * throughout.
     */
    fun showWebViewCard(welleNiaModel: WebViewModel, position: Int, extra: Int?)
    fun showCourseListingCard(welleNiaModel: CourseListingCardModel, position: Int, extra: Int?)
    fun showCarouselWithText(welleNiaModel: CarouselCardsWithTextModel, position: Int, extra: Int?)
    fun showFixedCard(welleNiaModel: FixedModel, position: Int, extra: Int?)
    fun showInfoTwoCard(welleNiaModel: InfoTwoModel, position: Int, extra: Int?)
    fun showCardResponse(dataModel: CardResponseModel, position: Int, extra: Int?)
    fun showShareCard(dataModel: ShareCardModel, position: Int, extra: Int?)
    fun showStatsCard(dataModel: StatsCardModel, position: Int, extra: Int?)
    /**
     * The featured-carousel methods take different model types, CarouselFeaturedCardModel here and
     * CarouselCardNew in showCarouselNewCard, so the model class decides which one applies.
     */
    fun showCarouselFeaturedCard(dataModel: CarouselFeaturedCardModel, position: Int, extra: Int?)
    fun showFeedbackCard(dataModel: FeedbackModel, position: Int, extra: Int?)
    fun showContentCarouselCard(dataModel: ContentCarouselModel, position: Int, extra: Int?)
    fun showPaymentCarouselCard(dataModel: PaymentCarouselCardModel, position: Int, extra: Int?)
    fun showTextListCard(dataModel: TextListModel, position: Int, extra: Int?)
    fun showCarouselEventsCard(dataModel: CarouselEventsModel, position: Int, extra: Int?)
    fun showStaggeredTextCard(dataModel: StaggeredTextModel, position: Int, extra: Int?)
    fun showActionCarouselCard(dataModel: ActionCarouselModel, position: Int, extra: Int?)
    fun showListingCard(dataModel: ListingWithoutFilterModel, position: Int, extra: Int?)
    fun showCarouselNewCard(dataModel: CarouselCardNew, position: Int, extra: Int?)
    fun showFocusContentCard(dataModel: FocusContentModel, position: Int, extra: Int?)
    fun showGamesCard(dataModel: GamesModel, position: Int, extra: Int?)
    fun showContinueLearningCard(dataModel: ContinueLearningModel, position: Int, extra: Int?)
    fun showCommonDataCard(dataModel: DynamicCardCommonDataModel, position: Int, extra: Int?)
    fun showInlineVideoCard(dataModel: InlineVideoModel, position: Int, extra: Int?)
    fun showMyScheduleCard(dataModel: DynamicMyScheduleCardDataModel, position: Int, extra: Int?)
    /**
     * Live classes have two entry points, this one for LiveClassesModelNew and showLiveClassesCard
     * for LiveClassesModel, and their models are not interchangeable.
     */
    fun showLiveClassesNewCard(dataModel: LiveClassesModelNew, position: Int, extra: Int?)
    fun showStatsTilesCard(dataModel: StatsTilesData, position: Int, extra: Int?)
    fun showEzCredCard(dataModel: EzCredCardModel, position: Int, extra: Int?)
    fun showKycVideoCard(dataModel: KycVideoModel, position: Int, extra: Int?)
    fun showOnboardingCard(dataModel: OnboardingModel, position: Int, extra: Int?)
    /**
     * showShareCard, showShareCardTop and showShareCardBottom all take the same ShareCardModel, so
     * the chosen method, not the model, decides which variant is shown.
     */
    fun showShareCardTop(dataModel: ShareCardModel, position: Int, extra: Int?)
    fun showShareCardBottom(dataModel: ShareCardModel, position: Int, extra: Int?)
    fun showPurchaseCourseCard(dataModel: PurchaseCourseDataModel, position: Int, extra: Int?)
    /**
     * Course feedback has its own method and model type, separate from showFeedbackCard and
     * FeedbackModel.
     */
    fun showCourseFeedbackCard(dataModel: CourseFeedbackModel, position: Int, extra: Int?)
    fun showLiveClassesCard(dataModel: LiveClassesModel, position: Int, extra: Int?)
}
