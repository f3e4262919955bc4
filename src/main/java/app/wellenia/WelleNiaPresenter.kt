/*
 * Loads a screen made of cards that the server defines, one request per card, and hands each
 * result to the attached WelleNiaView, usually keyed by the card's position. Every card request
 * body comes from buildQueryBody, which wraps a query string together with a variables object from
 * buildAuthParams. Each request follows the same chain: run on the io scheduler, deliver on the ui
 * scheduler, and track the subscription in compositeDisposable. The success and error callbacks
 * live in the companion object and receive the presenter as an argument; hideLoading is only ever
 * called inside an isViewAttached check. Error handlers give handleError a Bundle and an event
 * name in the same layout that openWebPage reads, so a failed card can be routed back to the
 * method that loads it.
 */
package app.wellenia

import android.os.Bundle

import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.wellenia.ActionCarousel.ActionCarouselBaseResponseModel
import co.valmera.app.data.model.wellenia.CarouselCardsWithText.CarouselCardsWithTextBaseResponseModel
import co.valmera.app.data.model.wellenia.CarouselEvents.CarouselEventsBaseResponseModel
import co.valmera.app.data.model.wellenia.CarouselFeaturedCard.CarouselFeaturedCardBaseResponseModel
import co.valmera.app.data.model.wellenia.ContentCarousel.ContentCarouselBaseResponseModel
import co.valmera.app.data.model.wellenia.Continue.ContinueBaseResponseModel
import co.valmera.app.data.model.wellenia.CourseListingCard.CourseListingCardBaseResponseModel
import co.valmera.app.data.model.wellenia.EmptyResource.EmptyResourceBaseResponseModel
import co.valmera.app.data.model.wellenia.Feedback.FeedbackBaseResponseModel
import co.valmera.app.data.model.wellenia.Fixed.FixedBaseResponseModel
import co.valmera.app.data.model.wellenia.FocusContent.FocusContentBaseResponseModel
import co.valmera.app.data.model.wellenia.Info.InfoBaseResponseModel
import co.valmera.app.data.model.wellenia.ListingWithoutFilter.ListingWithoutFilterBaseResponseModel
import co.valmera.app.data.model.wellenia.PaymentCarousel.PaymentCarouselBaseResponseModel
import co.valmera.app.data.model.wellenia.ShareCard.ShareCardBaseResponseModel
import co.valmera.app.data.model.wellenia.StaggeredText.StaggeredTextBaseResponseModel
import co.valmera.app.data.model.wellenia.StatsCard.StatsCardBaseResponseModel
import co.valmera.app.data.model.wellenia.TextList.TextListBaseResponseModel
import co.valmera.app.data.model.wellenia.cards.FetchCardsResponseModel
import co.valmera.app.data.model.wellenia.carouselFeaturedNew.CarouselCardNewResponse
import co.valmera.app.data.model.wellenia.courseIn.SubCategoryModel
import co.valmera.app.data.model.wellenia.coursefeedback.CourseFeedbackBaseResponseModel
import co.valmera.app.data.model.wellenia.ezcred.EzCredCardResposeModel
import co.valmera.app.data.model.wellenia.gamesListing.GamesCardResposeModel
import co.valmera.app.data.model.wellenia.inlineVideo.InlineVideoResponseModel
import co.valmera.app.data.model.wellenia.kycVideos.KycVideoCardResposeModel
import co.valmera.app.data.model.wellenia.liveClasses.LiveClassesMainResponseModel
import co.valmera.app.data.model.wellenia.liveClasses.LiveClassesNewResponseModel
import co.valmera.app.data.model.wellenia.onboarding.OnboardingProcessModel
import co.valmera.app.data.model.wellenia.purchaseCourse.PurchaseCourseResponseModel
import co.valmera.app.data.model.wellenia.revampModels.DynamicCardCommonResponseModel
import co.valmera.app.data.model.wellenia.revampModels.DynamicScheduleCardResponseModel
import co.valmera.app.data.model.wellenia.revampModels.ItemYourScheduleCardResponseModel
import co.valmera.app.data.model.wellenia.safetynet.SafetyNetBaseResponseModel
import co.valmera.app.data.model.wellenia.statsTilesCards.StatsTilesResponseModel
import co.valmera.app.data.model.wellenia.webview.WebViewBaseResponseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.AppConstants

import app.analytics.AnalyticsEvents
import app.deeplink.SafetyNetVerifier
import app.network.api.ApiDelegate
import scheduler.SchedulerProvider

import javax.inject.Inject

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable

/**
 * The constructor passes dataManager, schedulerProvider and compositeDisposable to BasePresenter,
 * and the code below uses them as inherited members. As a CardActionView, the presenter answers
 * each card event with one asynchronous network call. The view is therefore updated later, from a
 * handler, and never by the time an open method returns.
 */
class WelleNiaPresenter<V : WelleNiaView> @Inject constructor(dataManager: ApiDelegate, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), CardActionView<V> {

    override val cardCount: Int
        get() = dataManager.getUserType()

    /**
     * Loads the full list of home cards for the query and passes it to showWelleNia. On failure,
     * onFetchCardsError saves the query under FETCH_HOME_QUERY with the event name
     * FETCH_HOME_CARDS_API. That is exactly the pair openWebPage's first branch reads in order to
     * call this method again with the same query.
     */
    override fun dismissCard(query: String) {
        view.showNoInternet()
        // subscribeOn(io) runs the request on the io scheduler, and observeOn(ui) moves both
        // callbacks onto schedulerProvider.ui(), where the handlers update the view. Adding the
        // Disposable to compositeDisposable keeps it with the presenter's other subscriptions so
        // they can all be disposed together. Every request in this class repeats this same chain.
        compositeDisposable.add(dataManager.fetchCardsList(
            buildQueryBody(query))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ fetchCardsResponseModel -> onFetchCardsSuccess(this@WelleNiaPresenter, fetchCardsResponseModel) }
                    ) { throwable ->
                onFetchCardsError(this@WelleNiaPresenter, query, throwable)
            })
    }

    /**
     * Builds the variables object attached to every query. The token property is always written;
     * studentId, taken from dataManager.getLastOpenedTab() as a string, is added only when
     * isPremiumUser() returns true. A premium user's request therefore carries two properties and
     * anyone else's carries one. A new JsonObject is built on each call, so no two requests share
     * the same JSON instance.
     */
    fun buildAuthParams() = JsonObject().let { body ->
        body.addProperty("token", dataManager.getBaseUrl())
        if (isPremiumUser()) {
            body.addProperty("studentId", dataManager.getLastOpenedTab().toString())
        }
        return@let body
    }

    /**
     * Wraps a query string into the body used by every card fetch: {"query": source, "variables":
     * buildAuthParams()}. For example, source "q" and a non-premium user give
     * {"query":"q","variables":{"token":...}}. Gson's addProperty writes a null source as JSON
     * null instead of dropping the key. The open methods reject null or empty sources before
     * calling this, but dismissCard and loadCardItem pass their query without any check, so an
     * empty string reaches the request unchanged.
     */
    fun buildQueryBody(source: String?) = JsonObject().let { request ->
        request.addProperty("query", source)
        request.add("variables", buildAuthParams())
        return@let request
    }

    /**
     * Builds the body for openSubCategory from a SubCategoryModel. The three header fields are
     * always written and become JSON null when data or the field itself is null. Each entry of
     * subCategoryList becomes an object with id, parentId and isSelected set to index. For
     * example, a list of two entries with index 3 yields an array of two objects, both carrying
     * isSelected 3.
     */
    fun buildSubCategoryBody(data: SubCategoryModel?, index: Int) =
        JsonObject().let { root ->
            root.addProperty("addCategory", data?.addCategory)
            root.addProperty("addSubCategory", data?.addSubCategory)
            root.addProperty("editScreenName", data?.editScreenName)

            val categoryArray = JsonArray()
            // The safe call skips the loop when data or its list is null, leaving categoryArray
            // empty; the size check below handles that case.
            data?.subCategoryList?.forEach {cat ->
                val node = JsonObject()
                node.addProperty("id", cat.id)
                node.addProperty("parentId", cat.parentId)
                node.addProperty("isSelected", index)
                categoryArray.add(node)
            }
            // When the array is empty, the subCategoryList key is left out entirely rather than
            // sent as []. This covers a null data, a null list and an empty list alike.
            if (categoryArray.size()>0)
                root.add("subCategoryList", categoryArray)

            return@let root
        }


    /**
     * Requests the SafetyNet configuration card. On success, onSafetyNetSuccess stores the result
     * on the application object and starts verification. Unlike the other open methods there is no
     * position and no else branch: a null or empty source or key does nothing, and the view is not
     * told.
     */
    override fun openTextCard(source: String?, key: String?) {
        if (source.isNullOrEmpty().not() && key.isNullOrEmpty().not()) {
            val requestBody = buildQueryBody(source)
            compositeDisposable.add(dataManager.fetchSafetyNetCard(requestBody, key)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    onSafetyNetSuccess(
                        this@WelleNiaPresenter,
                        response
                    )
                }, { e ->
                    onSafetyNetError(
                        this@WelleNiaPresenter,
                        e
                    )
                })
            )
        }
    }

    /**
     * Loads the purchase-course card for the slot at position and renders it through
     * showPurchaseCourseCard. If source or key is missing, no request is made and
     * showFetchFailedDefaults(position) runs at once. Errors are tagged
     * PURCHASE_COURSE_DESIGN_CARD, which is not one of the constants openWebPage compares against.
     */
    override fun openLiveCard(source: String?, position: Int, key: String?) {
        // isNullOrEmpty().not() rejects null and "" alike, so both inputs must be present and
        // non-empty. This guard and its else branch are repeated unchanged in every positional
        // open method below.
        if (source.isNullOrEmpty().not() && key.isNullOrEmpty().not()) {
            val requestBody = buildQueryBody(source)
            compositeDisposable.add(dataManager.fetchPurchaseCourse(requestBody, key)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    onPurchaseCourseSuccess(
                        this@WelleNiaPresenter,
                        position,
                        response
                    )
                }, { e ->
                    onPurchaseCourseError(
                        this@WelleNiaPresenter,
                        position,
                        source,
                        key,
                        e
                    )
                })
            )
        } else
            view.showFetchFailedDefaults(position)
    }

    /**
     * Loads the new live-classes card and renders it through showLiveClassesNewCard. Its error
     * handler, onUpcomingLiveClassesError, uses the UPCOMING_LIVE_CLASSES name, which
     * openDownloadCard's failures also use. openWebPage has no branch for that constant.
     */
    override fun openVideoCard(source: String?, position: Int, key: String?) {
        if (source.isNullOrEmpty().not() && key.isNullOrEmpty().not()) {
            val requestBody = buildQueryBody(source)

            compositeDisposable.add(dataManager.fetchLiveClassesNew(requestBody, key)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    onLiveClassesNewSuccess(
                        this@WelleNiaPresenter,
                        position,
                        response
                    )
                }, { e ->
                    onUpcomingLiveClassesError(
                        this@WelleNiaPresenter,
                        position,
                        source,
                        key,
                        e
                    )
                })
            )
        } else
            view.showFetchFailedDefaults(position)
    }

    /**
     * Loads the events carousel and renders it through showCarouselEventsCard. openWebPage reaches
     * this method through CAROUSEL_EVENTS, the same name onCarouselEventsError attaches to a
     * failure. The saved bundle is therefore enough to repeat this exact request.
     */
    override fun openAudioCard(source: String?, position: Int, key: String?) {
        if (source.isNullOrEmpty().not() && key.isNullOrEmpty().not()) {
            val requestBody = buildQueryBody(source)

            compositeDisposable.add(dataManager.fetchEventsCard(requestBody, key)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ carouselEventsBaseResponseModel ->
                    onCarouselEventsSuccess(
                        this@WelleNiaPresenter,
                        position,
                        carouselEventsBaseResponseModel
                    )
                }, { e ->
                    onCarouselEventsError(
                        this@WelleNiaPresenter,
                        position,
                        source,
                        key,
                        e
                    )
                })
            )
        } else
            view.showFetchFailedDefaults(position)
    }

    /**
     * Loads the payment carousel and renders it through showPaymentCarouselCard. Failures are
     * named PAYMENT_CAROUSEL_CARDS, which openWebPage maps back to this method.
     */
    override fun openImageCard(source: String?, position: Int, key: String?) {
        if (source.isNullOrEmpty().not() && key.isNullOrEmpty().not()) {
            val requestBody = buildQueryBody(source)

            compositeDisposable.add(dataManager.fetchPaymentCarousel(requestBody, key)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ paymentCarouselBaseResponseModel ->
                    onPaymentCarouselSuccess(
                        this@WelleNiaPresenter,
                        position,
                        paymentCarouselBaseResponseModel
                    )
                }, { e ->
                    onPaymentCarouselError(
                        this@WelleNiaPresenter,
                        position,
                        source,
                        key,
                        e
                    )
                })
            )
        } else
            view.showFetchFailedDefaults(position)
    }

    /**
     * Loads the new course-image carousel through fetchCarouselCardNew and renders it through
     * showCarouselNewCard. Failures go to onCourseImageCarouselNewError under
     * COURSE_IMAGE_CAROUSEL_NEW, which openWebPage routes back here.
     */
    override fun openProfileCard(source: String?, position: Int, key: String?) {
        if (source.isNullOrEmpty().not() && key.isNullOrEmpty().not()) {
            val requestBody = buildQueryBody(source)

            compositeDisposable.add(dataManager.fetchCarouselCardNew(requestBody, key)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    onCarouselCardNewSuccess(
                        this@WelleNiaPresenter,
                        position,
                        response
                    )
                }, { e ->
                    onCourseImageCarouselNewError(
                        this@WelleNiaPresenter,
                        position,
                        source,
                        key,
                        e
                    )
                })
            )
        } else
            view.showFetchFailedDefaults(position)
    }

    /**
     * Loads the action carousel and renders it through showActionCarouselCard. Failures are named
     * ACTION_CAROUSEL, which openWebPage maps back to this method.
     */
    override fun openCourseCard(source: String?, position: Int, key: String?) {
        if (source.isNullOrEmpty().not() && key.isNullOrEmpty().not()) {
            val requestBody = buildQueryBody(source)

            compositeDisposable.add(dataManager.fetchActionCarousel(requestBody, key)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ actionCarouselBaseResponseModel ->
                    onActionCarouselSuccess(
                        this@WelleNiaPresenter,
                        position,
                        actionCarouselBaseResponseModel
                    )
                }, { e ->
                    onActionCarouselError(
                        this@WelleNiaPresenter,
                        position,
                        source,
                        key,
                        e
                    )
                })
            )
        } else
            view.showFetchFailedDefaults(position)
    }

    /**
     * Loads a card through fetchKycCard and renders it through showKycVideoCard. Failures go
     * through onListingVideosError under LISTING_VIDEOS, which is the name openWebPage uses to
     * call this method again.
     */
    override fun openBadgeCard(source: String?, position: Int, key: String?) {
        if (source.isNullOrEmpty().not() && key.isNullOrEmpty().not()) {
            val requestBody = buildQueryBody(source)

            compositeDisposable.add(dataManager.fetchKycCard(requestBody, key)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    onKycVideoSuccess(
                        this@WelleNiaPresenter,
                        position,
                        response
                    )
                }, { e ->
                    onListingVideosError(
                        this@WelleNiaPresenter,
                        position,
                        source,
                        key,
                        e
                    )
                })
            )
        } else
            view.showFetchFailedDefaults(position)
    }

    /**
     * Loads the carousel-with-text card and renders it through showCarouselWithText.
     * CAROUSEL_CARDS_WITH_TEXT_1 links the error handler and the openWebPage branch back to this
     * method.
     */
    override fun openCarouselCard(source: String?, position: Int, key: String?) {
        if (source.isNullOrEmpty().not() && key.isNullOrEmpty().not()) {
            val requestBody = buildQueryBody(source)

            compositeDisposable.add(dataManager.fetchCarouselWithText(requestBody, key)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ carouselCardsWithTextBaseResponseModel ->
                    onCarouselCardsWithTextSuccess(
                        this@WelleNiaPresenter,
                        position,
                        carouselCardsWithTextBaseResponseModel
                    )
                }, { e ->
                    onCarouselCardsWithTextError(
                        this@WelleNiaPresenter,
                        position,
                        source,
                        key,
                        e
                    )
                })
            )
        } else
            view.showFetchFailedDefaults(position)
    }

    /**
     * Loads the content carousel and renders it through showContentCarouselCard. Its failures are
     * named BANNER_CAROUSEL through onBannerCarouselError, and openWebPage maps BANNER_CAROUSEL
     * back to this method.
     */
    override fun openScheduleCard(source: String?, position: Int, key: String?) {
        if (source.isNullOrEmpty().not() && key.isNullOrEmpty().not()) {
            val requestBody = buildQueryBody(source)

            compositeDisposable.add(dataManager.fetchContentCarousel(requestBody, key)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ contentCarouselBaseResponseModel ->
                    onContentCarouselSuccess(
                        this@WelleNiaPresenter,
                        position,
                        contentCarouselBaseResponseModel
                    )
                }, { e ->
                    onBannerCarouselError(
                        this@WelleNiaPresenter,
                        position,
                        source,
                        key,
                        e
                    )
                })
            )
        } else
            view.showFetchFailedDefaults(position)
    }

    /**
     * Loads the games listing and renders it through showGamesCard. The GAMES_LISTING name ties
     * the error handler to the matching openWebPage branch.
     */
    override fun openReplayCard(source: String?, position: Int, key: String?) {
        if (source.isNullOrEmpty().not() && key.isNullOrEmpty().not()) {
            val requestBody = buildQueryBody(source)

            compositeDisposable.add(dataManager.fetchGamesCard(requestBody, key)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    onGamesSuccess(
                        this@WelleNiaPresenter,
                        position,
                        response
                    )
                }, { e ->
                    onGamesError(
                        this@WelleNiaPresenter,
                        position,
                        source,
                        key,
                        e
                    )
                })
            )
        } else
            view.showFetchFailedDefaults(position)
    }

    /**
     * Loads the empty-resource card and hands its data to showCardResponse. Failures are named
     * EMPTY_RESOURCE, which openWebPage maps back to this method.
     */
    override fun openPaymentCard(source: String?, position: Int, key: String?) {
        if (source.isNullOrEmpty().not() && key.isNullOrEmpty().not()) {
            val requestBody = buildQueryBody(source)

            compositeDisposable.add(dataManager.fetchEmptyResourceCard(requestBody, key)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ emptyResourceBaseResponseModel ->
                    onEmptyResourceSuccess(
                        this@WelleNiaPresenter,
                        position,
                        emptyResourceBaseResponseModel
                    )
                }, { e ->
                    onEmptyResourceError(
                        this@WelleNiaPresenter,
                        position,
                        source,
                        key,
                        e
                    )
                })
            )
        } else
            view.showFetchFailedDefaults(position)
    }

    /**
     * Loads the schedule card through fetchScheduleCard and renders it through showMyScheduleCard.
     * Errors are tagged UPCOMING_LIVE_CLASSES, the same name openVideoCard's failures carry. This
     * method has no branch in openWebPage.
     */
    override fun openDownloadCard(source: String?, position: Int, key: String?) {
        if (source.isNullOrEmpty().not() && key.isNullOrEmpty().not()) {
            val requestBody = buildQueryBody(source)

            compositeDisposable.add(dataManager.fetchScheduleCard(requestBody, key)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    onDynamicScheduleSuccess(
                        this@WelleNiaPresenter,
                        position,
                        response
                    )
                }, { e ->
                    onDynamicScheduleError(
                        this@WelleNiaPresenter,
                        position,
                        source,
                        key,
                        e
                    )
                })
            )
        } else
            view.showFetchFailedDefaults(position)
    }

    /**
     * Loads the stats card and renders it through showStatsCard. STATS links onStatsError to the
     * openWebPage branch that calls this method.
     */
    override fun openBannerCard(source: String?, position: Int, key: String?) {
        if (source.isNullOrEmpty().not() && key.isNullOrEmpty().not()) {
            val requestBody = buildQueryBody(source)

            compositeDisposable.add(dataManager.fetchStatsCard(requestBody, key)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ statsCardBaseResponseModel ->
                    onStatsCardSuccess(
                        this@WelleNiaPresenter,
                        position,
                        statsCardBaseResponseModel
                    )
                }, { e ->
                    onStatsError(
                        this@WelleNiaPresenter,
                        position,
                        source,
                        key,
                        e
                    )
                })
            )
        } else
            view.showFetchFailedDefaults(position)
    }

    /**
     * Loads the stats-tiles card and renders it through showStatsTilesCard. STATS_TILES_CARD
     * connects the failure name to the openWebPage branch for this method.
     */
    override fun openEventCard(source: String?, position: Int, key: String?) {
        if (source.isNullOrEmpty().not() && key.isNullOrEmpty().not()) {
            val requestBody = buildQueryBody(source)

            compositeDisposable.add(dataManager.fetchStatsTiles(requestBody, key)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    onStatsTilesSuccess(
                        this@WelleNiaPresenter,
                        position,
                        response
                    )
                }, { e ->
                    onStatsTilesError(
                        this@WelleNiaPresenter,
                        position,
                        source,
                        key,
                        e
                    )
                })
            )
        } else
            view.showFetchFailedDefaults(position)
    }

    /**
     * Loads a share card through fetchShareCardAlt and renders it through showShareCardTop.
     * Failures are named SHARE. openQuizCard and openListCard also produce
     * ShareCardBaseResponseModel, but each sends it to a different view method.
     */
    override fun openLessonCard(source: String?, position: Int, key: String?) {
        if (source.isNullOrEmpty().not() && key.isNullOrEmpty().not()) {
            val requestBody = buildQueryBody(source)

            compositeDisposable.add(dataManager.fetchShareCardAlt(requestBody, key)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ shareCardBaseResponseModel ->
                    onShareSuccess(
                        this@WelleNiaPresenter,
                        position,
                        shareCardBaseResponseModel
                    )
                }, { e ->
                    onShareError(
                        this@WelleNiaPresenter,
                        position,
                        source,
                        key,
                        e
                    )
                })
            )
        } else
            view.showFetchFailedDefaults(position)
    }

    /**
     * Loads the focus-content card and renders it through showFocusContentCard. FOCUS_CONTENT ties
     * the error handler to the openWebPage branch for this method.
     */
    override fun openPollCard(source: String?, position: Int, key: String?) {
        if (source.isNullOrEmpty().not() && key.isNullOrEmpty().not()) {
            val requestBody = buildQueryBody(source)

            compositeDisposable.add(dataManager.fetchFocusContent(requestBody, key)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ focusContentBaseResponseModel ->
                    onFocusContentSuccess(
                        this@WelleNiaPresenter,
                        position,
                        focusContentBaseResponseModel
                    )
                }, { e ->
                    onFocusContentError(
                        this@WelleNiaPresenter,
                        position,
                        source,
                        key,
                        e
                    )
                })
            )
        } else
            view.showFetchFailedDefaults(position)
    }

    /**
     * Loads a card through fetchShareCard and renders it through showShareCard from
     * onSimpleCtaSuccess. Failures are named SIMPLE_CTA_HEADING, which openWebPage maps back here.
     */
    override fun openQuizCard(source: String?, position: Int, key: String?) {
        if (source.isNullOrEmpty().not() && key.isNullOrEmpty().not()) {
            val requestBody = buildQueryBody(source)

            compositeDisposable.add(dataManager.fetchShareCard(requestBody, key)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    onSimpleCtaSuccess(
                        this@WelleNiaPresenter,
                        position,
                        response
                    )
                }, { e ->
                    onSimpleCtaError(
                        this@WelleNiaPresenter,
                        position,
                        source,
                        key,
                        e
                    )
                })
            )
        } else
            view.showFetchFailedDefaults(position)
    }

    /**
     * Loads the main live-classes card and renders it through showLiveClassesCard. Failures are
     * named LIVE, which is not one of the constants openWebPage compares against.
     */
    override fun openGameCard(source: String?, position: Int, key: String?) {
        if (source.isNullOrEmpty().not() && key.isNullOrEmpty().not()) {
            val requestBody = buildQueryBody(source)

            compositeDisposable.add(dataManager.fetchLiveClassesMain(requestBody, key)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    onLiveClassesSuccess(
                        this@WelleNiaPresenter,
                        position,
                        response
                    )
                }, { e -> onLiveError(this@WelleNiaPresenter, position, source, key, e) })
            )
        } else
            view.showFetchFailedDefaults(position)
    }

    /**
     * Loads the info card and renders it through showInfoTwoCard. INFO_1 is the name shared by
     * onInfoError and the openWebPage branch for this method.
     */
    override fun openNoticeCard(source: String?, position: Int, key: String?) {
        if (source.isNullOrEmpty().not() && key.isNullOrEmpty().not()) {
            val requestBody = buildQueryBody(source)

            compositeDisposable.add(dataManager.fetchInfoCard(requestBody, key)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ infoBaseResponseModel ->
                    onInfoSuccess(
                        this@WelleNiaPresenter,
                        position,
                        infoBaseResponseModel
                    )
                }, { e ->
                    onInfoError(
                        this@WelleNiaPresenter,
                        position,
                        source,
                        key,
                        e
                    )
                })
            )
        } else
            view.showFetchFailedDefaults(position)
    }

    /**
     * Loads the continue card and renders it through showContinueLearningCard. CONTINUE links its
     * failures back to this method through openWebPage.
     */
    override fun openShareCard(source: String?, position: Int, key: String?) {
        if (source.isNullOrEmpty().not() && key.isNullOrEmpty().not()) {
            val requestBody = buildQueryBody(source)

            compositeDisposable.add(dataManager.fetchContinueCard(requestBody, key)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ continueBaseResponseModel ->
                    onContinueSuccess(
                        this@WelleNiaPresenter,
                        position,
                        continueBaseResponseModel
                    )
                }, { e ->
                    onContinueError(
                        this@WelleNiaPresenter,
                        position,
                        source,
                        key,
                        e
                    )
                })
            )
        } else
            view.showFetchFailedDefaults(position)
    }

    /**
     * Loads the course-listing card and renders it through showCourseListingCard. Failures are
     * named COURSE_LISTING_FILTER_SORT_1, which openWebPage maps back to this method.
     */
    override fun openOfferCard(source: String?, position: Int, key: String?) {
        if (source.isNullOrEmpty().not() && key.isNullOrEmpty().not()) {
            val requestBody = buildQueryBody(source)

            compositeDisposable.add(dataManager.fetchCourseListingCard(requestBody, key)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ courseListingCardBaseResponseModel ->
                    onCourseListingSuccess(
                        this@WelleNiaPresenter,
                        position,
                        courseListingCardBaseResponseModel
                    )
                }, { e ->
                    onCourseListingFilterSortError(
                        this@WelleNiaPresenter,
                        position,
                        source,
                        key,
                        e
                    )
                })
            )
        } else
            view.showFetchFailedDefaults(position)
    }

    /**
     * Loads the fixed card and renders it through showFixedCard. FIXED is the failure name and
     * also the openWebPage branch that calls this method.
     */
    override fun openFeedCard(source: String?, position: Int, key: String?) {
        if (source.isNullOrEmpty().not() && key.isNullOrEmpty().not()) {
            val requestBody = buildQueryBody(source)

            compositeDisposable.add(dataManager.fetchFixedCard(requestBody, key)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ fixedBaseResponseModel ->
                    onFixedSuccess(
                        this@WelleNiaPresenter,
                        position,
                        fixedBaseResponseModel
                    )
                }, { e ->
                    onFixedError(
                        this@WelleNiaPresenter,
                        position,
                        source,
                        key,
                        e
                    )
                })
            )
        } else
            view.showFetchFailedDefaults(position)
    }

    /**
     * Loads the inline-video card and renders it through showInlineVideoCard. Failures are named
     * JW_INLINE_LIST, which is not one of the constants openWebPage compares against.
     */
    override fun openStatsCard(source: String?, position: Int, key: String?) {
        if (source.isNullOrEmpty().not() && key.isNullOrEmpty().not()) {
            val requestBody = buildQueryBody(source)

            compositeDisposable.add(dataManager.fetchInlineVideoCard(requestBody, key)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    onInlineVideoSuccess(
                        this@WelleNiaPresenter,
                        position,
                        response
                    )
                }, { e ->
                    onInlineVideoError(
                        this@WelleNiaPresenter,
                        position,
                        source,
                        key,
                        e
                    )
                })
            )
        } else
            view.showFetchFailedDefaults(position)
    }

    /**
     * Loads the listing card with no filter through fetchListingCard and renders it through
     * showListingCard. LISTING_WITHOUT_FILTER_SORT routes its failures back here through
     * openWebPage.
     */
    override fun openChatCard(source: String?, position: Int, key: String?) {
        if (source.isNullOrEmpty().not() && key.isNullOrEmpty().not()) {
            val requestBody = buildQueryBody(source)

            compositeDisposable.add(dataManager.fetchListingCard(requestBody, key)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ listingWithoutFilterBaseResponseModel ->
                    onListingWithoutFilterSuccess(
                        this@WelleNiaPresenter,
                        position,
                        listingWithoutFilterBaseResponseModel
                    )
                }, { e ->
                    onListingWithoutFilterSortError(
                        this@WelleNiaPresenter,
                        position,
                        source,
                        key,
                        e
                    )
                })
            )
        } else
            view.showFetchFailedDefaults(position)
    }

    /**
     * Loads the new share-app card and renders it through showShareCardBottom from
     * onShareCardNewSuccess. Failures are named SHARE_APP_NEW, which openWebPage maps back to this
     * method.
     */
    override fun openListCard(source: String?, position: Int, key: String?) {
        if (source.isNullOrEmpty().not() && key.isNullOrEmpty().not()) {
            val requestBody = buildQueryBody(source)

            compositeDisposable.add(dataManager.fetchShareAppNewCard(requestBody, key)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    onShareCardNewSuccess(
                        this@WelleNiaPresenter,
                        position,
                        response
                    )
                }, { e ->
                    onShareAppNewError(
                        this@WelleNiaPresenter,
                        position,
                        source,
                        key,
                        e
                    )
                })
            )
        } else
            view.showFetchFailedDefaults(position)
    }

    /**
     * Loads the text-list card and renders it through showTextListCard. TEXT_LIST is both the
     * failure name from onTextListError and the openWebPage branch that calls this method.
     */
    override fun openSupportCard(source: String?, position: Int, key: String?) {
        if (source.isNullOrEmpty().not() && key.isNullOrEmpty().not()) {
            val requestBody = buildQueryBody(source)

            compositeDisposable.add(dataManager.fetchTextList(requestBody, key)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ textListBaseResponseModel ->
                    onTextListSuccess(
                        this@WelleNiaPresenter,
                        position,
                        textListBaseResponseModel
                    )
                }, { e ->
                    onTextListError(
                        this@WelleNiaPresenter,
                        position,
                        source,
                        key,
                        e
                    )
                })
            )
        } else
            view.showFetchFailedDefaults(position)
    }

    /**
     * Loads the course-feedback card and renders it through showCourseFeedbackCard. Failures go
     * through onFeedbackContentRatingError under FEEDBACK_CONTENT_RATING, which openWebPage routes
     * back here.
     */
    override fun openLinkCard(source: String?, position: Int, key: String?) {
        if (source.isNullOrEmpty().not() && key.isNullOrEmpty().not()) {
            val requestBody = buildQueryBody(source)

            compositeDisposable.add(dataManager.fetchCourseFeedbackCard(requestBody, key)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ feedbackBaseResponseModel ->
                    onCourseFeedbackSuccess(
                        this@WelleNiaPresenter,
                        position,
                        feedbackBaseResponseModel
                    )
                }, { e ->
                    onFeedbackContentRatingError(
                        this@WelleNiaPresenter,
                        position,
                        source,
                        key,
                        e
                    )
                })
            )
        } else
            view.showFetchFailedDefaults(position)
    }

    /**
     * Loads the staggered-text card and renders it through showStaggeredTextCard. STAGGERED_TEXT
     * ties the failure name to this method's openWebPage branch.
     */
    override fun openTestCard(source: String?, position: Int, key: String?) {
        if (source.isNullOrEmpty().not() && key.isNullOrEmpty().not()) {
            val requestBody = buildQueryBody(source)

            compositeDisposable.add(dataManager.fetchStaggeredText(requestBody, key)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ staggeredTextBaseResponseModel ->
                    onStaggeredTextSuccess(
                        this@WelleNiaPresenter,
                        position,
                        staggeredTextBaseResponseModel
                    )
                }, { e ->
                    onStaggeredTextError(
                        this@WelleNiaPresenter,
                        position,
                        source,
                        key,
                        e
                    )
                })
            )
        } else
            view.showFetchFailedDefaults(position)
    }

    /**
     * Loads the feedback card and renders it through showFeedbackCard. Failures are named
     * FEEDBACK_STAR through onFeedbackStarError, which openWebPage maps back to this method.
     */
    override fun openWebCard(source: String?, position: Int, key: String?) {
        if (source.isNullOrEmpty().not() && key.isNullOrEmpty().not()) {
            val requestBody = buildQueryBody(source)

            compositeDisposable.add(dataManager.fetchFeedbackCard(requestBody, key)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ feedbackBaseResponseModel ->
                    onFeedbackSuccess(
                        this@WelleNiaPresenter,
                        position,
                        feedbackBaseResponseModel
                    )
                }, { e ->
                    onFeedbackStarError(
                        this@WelleNiaPresenter,
                        position,
                        source,
                        key,
                        e
                    )
                })
            )
        } else
            view.showFetchFailedDefaults(position)
    }

    /**
     * Loads the web-view card and renders it through showWebViewCard. WEB_VIEW links
     * onWebViewError to the openWebPage branch for this method.
     */
    override fun openSurveyCard(source: String?, position: Int, key: String?) {
        if (source.isNullOrEmpty().not() && key.isNullOrEmpty().not()) {
            val requestBody = buildQueryBody(source)

            compositeDisposable.add(dataManager.fetchWebViewCard(requestBody, key)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ webViewBaseResponseModel ->
                    onWebViewSuccess(
                        this@WelleNiaPresenter,
                        position,
                        webViewBaseResponseModel
                    )
                }, { e ->
                    onWebViewError(
                        this@WelleNiaPresenter,
                        position,
                        source,
                        key,
                        e
                    )
                })
            )
        } else
            view.showFetchFailedDefaults(position)
    }

    /**
     * Loads a dynamic card and renders it through showCommonDataCard. Unlike the other open
     * methods, the name attached to a failure is the caller's type rather than a fixed constant,
     * and it may be null. If type equals one of openWebPage's names, replaying the error calls
     * that branch's method, not this one.
     */
    override fun openDeeplinkCard(type: String?, source: String?, position: Int, key: String?) {
        if (source.isNullOrEmpty().not() && key.isNullOrEmpty().not()) {
            val requestBody = buildQueryBody(source)

            compositeDisposable.add(dataManager.fetchDynamicCard(requestBody, key)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    onDynamicCardCommonSuccess(
                        this@WelleNiaPresenter,
                        position,
                        response
                    )
                }, { e ->
                    onDynamicCardCommonError(
                        this@WelleNiaPresenter,
                        position,
                        source,
                        key,
                        type,
                        e
                    )
                })
            )
        } else
            view.showFetchFailedDefaults(position)
    }

    /**
     * Sends a sub-category selection through updateByUrl, with getBaseUrl(), model?.paramOne and a
     * body from buildSubCategoryBody, using position as its index. Nothing is checked first: a
     * null model passes null as the second argument, and a null subCatItem sends three JSON nulls
     * with no list.
     */
    override fun openSubCategory(model: DeeplinkModel?, subCatItem: SubCategoryModel?, position: Int) {
            compositeDisposable.add(dataManager.updateByUrl(
                dataManager.getBaseUrl(),
                model?.paramOne,
                buildSubCategoryBody(subCatItem, position))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    onDeeplinkSuccess(
                        this@WelleNiaPresenter,
                        response
                    )
                }, { e ->
                    onDeeplinkError(
                        this@WelleNiaPresenter,
                        e
                    )
                })
            )
    }

    /**
     * Routes a card request described by a Bundle to the open method that loads that card. The
     * Bundle layout is the one the error handlers build, so a saved failure can be replayed. A
     * null index or Bundle returns immediately.
     */
    override fun openWebPage(type: Bundle?, index: String?) {
        if (index == null) return
        if (type == null) return
        // getString returns null for a missing key and getInt returns 0. A bundle without QUERY or
        // CACHE_KEY therefore reaches the open method's fallback branch, and one without POSITION
        // targets slot 0.
        val source = type.getString("QUERY")
        val position = type.getInt("POSITION")
        val key = type.getString("CACHE_KEY")
        // Branches are tested top to bottom and the first equal name wins. The when has no else,
        // so an index that matches none of these names does nothing.
        when {
            // FETCH_HOME_CARDS_API is the literal name that onFetchCardsError and
            // onItemYourScheduleError pass to handleError. The default "" is also returned when
            // the stored value is null, so dismissCard always receives a non-null String.
            index == "FETCH_HOME_CARDS_API" -> {
                val query = type.getString("FETCH_HOME_QUERY", "")
                dismissCard(query)
            }

            // Each remaining branch pairs an event name with the open method whose error handler
            // uses that same name. For example, TEXT_LIST leads to openSupportCard, whose failure
            // is reported by onTextListError, again as TEXT_LIST.
            index == AppConstants.CardEventName.TEXT_LIST.type ->
                openSupportCard(source, position, key)

            index == AppConstants.CardEventName.STAGGERED_TEXT.type ->
                openTestCard(source, position, key)

            index == AppConstants.CardEventName.INFO_1.type ->
                openNoticeCard(source, position, key)

            index == AppConstants.CardEventName.FEEDBACK_CONTENT_RATING.type ->
                openLinkCard(source, position, key)

            index == AppConstants.CardEventName.FEEDBACK_STAR.type ->
                openWebCard(source, position, key)

            index == AppConstants.CardEventName.COURSE_LISTING_FILTER_SORT_1.type ->
                openOfferCard(source, position, key)

            index == AppConstants.CardEventName.CONTINUE.type ->
                openShareCard(source, position, key)

            index == AppConstants.CardEventName.FIXED.type ->
                openFeedCard(source, position, key)

            index == AppConstants.CardEventName.SHARE.type ->
                openLessonCard(source, position, key)

            index == AppConstants.CardEventName.FOCUS_CONTENT.type ->
                openPollCard(source, position, key)

            // The description-tag carousel is loaded by openHelpCard, which is declared after this
            // method.
            index == AppConstants.CardEventName.COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG.type ->
                openHelpCard(source, position, key)

            index == AppConstants.CardEventName.LISTING_WITHOUT_FILTER_SORT.type ->
                openChatCard(source, position, key)

            index == AppConstants.CardEventName.CAROUSEL_CARDS_WITH_TEXT_1.type ->
                openCarouselCard(source, position, key)

            index == AppConstants.CardEventName.PAYMENT_CAROUSEL_CARDS.type ->
                openImageCard(source, position, key)

            index == AppConstants.CardEventName.EMPTY_RESOURCE.type ->
                openPaymentCard(source, position, key)

            index == AppConstants.CardEventName.STATS.type ->
                openBannerCard(source, position, key)

            index == AppConstants.CardEventName.ACTION_CAROUSEL.type ->
                openCourseCard(source, position, key)

            index == AppConstants.CardEventName.CAROUSEL_EVENTS.type ->
                openAudioCard(source, position, key)

            index == AppConstants.CardEventName.BANNER_CAROUSEL.type ->
                openScheduleCard(source, position, key)

            index == AppConstants.CardEventName.WEB_VIEW.type ->
                openSurveyCard(source, position, key)

            index == AppConstants.CardEventName.EZ_CREDIT.type ->
                openFormCard(source, position, key)

            index == AppConstants.CardEventName.ONBOARDING_PROGESS.type ->
                openReportCard(source, position, key)

            index == AppConstants.CardEventName.SHARE_APP_NEW.type ->
                openListCard(source, position, key)

            index == AppConstants.CardEventName.GAMES_LISTING.type ->
                openReplayCard(source, position, key)

            index == AppConstants.CardEventName.SIMPLE_CTA_HEADING.type ->
                openQuizCard(source, position, key)

            index == AppConstants.CardEventName.LISTING_VIDEOS.type ->
                openBadgeCard(source, position, key)

            index == AppConstants.CardEventName.COURSE_IMAGE_CAROUSEL_NEW.type ->
                openProfileCard(source, position, key)

            index == AppConstants.CardEventName.STATS_TILES_CARD.type ->
                openEventCard(source, position, key)
        }
    }

    /**
     * Loads the featured carousel card and renders it through showCarouselFeaturedCard. Failures
     * go through onCourseImageCarouselDescriptionError under
     * COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG, which openWebPage routes back here.
     */
    override fun openHelpCard(source: String?, position: Int, key: String?) {
        if (source.isNullOrEmpty().not() && key.isNullOrEmpty().not()) {
            val requestBody = buildQueryBody(source)

            compositeDisposable.add(dataManager.fetchFeaturedCard(requestBody, key)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ carouselFeaturedCardBaseResponseModel ->
                    onCarouselFeaturedCardSuccess(
                        this@WelleNiaPresenter,
                        position,
                        carouselFeaturedCardBaseResponseModel
                    )
                }, { e ->
                    onCourseImageCarouselDescriptionError(
                        this@WelleNiaPresenter,
                        position,
                        source,
                        key,
                        e
                    )
                })
            )
        } else
            view.showFetchFailedDefaults(position)
    }

    /**
     * Loads a card through fetchEzCredCard and renders it through showEzCredCard. EZ_CREDIT is
     * both the failure name and the openWebPage branch for this method.
     */
    override fun openFormCard(source: String?, position: Int, key: String?) {
        if (source.isNullOrEmpty().not() && key.isNullOrEmpty().not()) {
            val requestBody = buildQueryBody(source)

            compositeDisposable.add(dataManager.fetchEzCredCard(requestBody, key)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    onEzCredSuccess(
                        this@WelleNiaPresenter,
                        position,
                        response
                    )
                }, { e ->
                    onEzCredError(
                        this@WelleNiaPresenter,
                        position,
                        source,
                        key,
                        e
                    )
                })
            )
        } else
            view.showFetchFailedDefaults(position)
    }

    /**
     * Loads the onboarding card and renders it through showOnboardingCard. ONBOARDING_PROGESS
     * links onOnboardingError to the openWebPage branch for this method.
     */
    override fun openReportCard(source: String?, position: Int, key: String?) {
        if (source.isNullOrEmpty().not() && key.isNullOrEmpty().not()) {
            val requestBody = buildQueryBody(source)

            compositeDisposable.add(dataManager.fetchOnboardingCard(requestBody, key)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    onOnboardingSuccess(
                        this@WelleNiaPresenter,
                        position,
                        response
                    )
                }, { e ->
                    onOnboardingError(
                        this@WelleNiaPresenter,
                        position,
                        source,
                        key,
                        e
                    )
                })
            )
        } else
            view.showFetchFailedDefaults(position)
    }

    /**
     * Logs an analytics event built by AnalyticsEvents.buildCardEvent from the card details, with
     * getUserAgent() as the first argument of logAnalyticsEvent. Both subscribe callbacks are
     * empty, so neither the result nor an error reaches the view or handleError. The subscription
     * is still added to compositeDisposable.
     */
    override fun openErrorDialog(eventId: Int, cardName: String?, cardType: String?, screenName: String?, lastAction: String?) {
        compositeDisposable.add(dataManager.logAnalyticsEvent(
            dataManager.getUserAgent(),
            AnalyticsEvents.buildCardEvent(eventId, cardType, cardName, screenName, lastAction))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ }, { })
        )
    }

    /**
     * Loads one schedule item for the query and returns it through callback, not through the view.
     * The handlers set responseStatus to 0 on success, on the received model, and to 1 on failure,
     * on a new empty model; the callback reads this to tell the two apart. Both handlers invoke
     * the callback only while the view is attached, so after detach it is never called.
     */
    override fun loadCardItem(query: String, callback: (ItemYourScheduleCardResponseModel) -> Unit) {
            compositeDisposable.add(dataManager.fetchScheduleItemCard(buildQueryBody(query))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ itemYourScheduleCardResponseModel ->
                    onItemYourScheduleSuccess(
                        this@WelleNiaPresenter,
                        callback,
                        itemYourScheduleCardResponseModel
                    )
                }, { throwable ->
                    onItemYourScheduleError(
                        this@WelleNiaPresenter,
                        callback,
                        query,
                        throwable
                    )
                })
            )
    }

    /**
     * Result handlers for the requests above. They are private and take the presenter explicitly,
     * reaching the view, dataManager and handleError through it. Each one runs on
     * schedulerProvider.ui() because of the observeOn in its calling chain.
     */
    companion object {

        /**
         * Hides the loader and hands the error to handleError with a bundle holding only
         * FETCH_HOME_QUERY and the name FETCH_HOME_CARDS_API. The as? cast turns any throwable
         * that is not a RetrofitException into null, so handleError receives the bundle and name
         * without exception details in that case.
         */
        private fun onFetchCardsError(welleNiaPresenter: WelleNiaPresenter<*>, query: String, throwable: Throwable) {
            if (welleNiaPresenter.isViewAttached) {
                welleNiaPresenter.view.hideLoading()
                val errorHandlingBundle = Bundle()
                errorHandlingBundle.putString("FETCH_HOME_QUERY", query)
                welleNiaPresenter.handleError(
                    throwable as? RetrofitException,
                    errorHandlingBundle,
                    "FETCH_HOME_CARDS_API"
                )
            }
        }

        /**
         * Passes data.withAuth.cards and data.isFromRenderedData to showWelleNia through safe
         * calls. A response whose data or withAuth is null hands the view null instead of
         * throwing.
         */
        private fun onFetchCardsSuccess(
            welleNiaPresenter: WelleNiaPresenter<*>,
            fetchCardsResponseModel: FetchCardsResponseModel
        ) {
            if (welleNiaPresenter.isViewAttached) {
                welleNiaPresenter.view.hideLoading()
                welleNiaPresenter.view.showWelleNia(
                    fetchCardsResponseModel.data?.withAuth?.cards,
                    fetchCardsResponseModel.data?.isFromRenderedData
                )
            }
        }

        /**
         * Success path for openListCard. All the card success handlers below share this rule: hide
         * the loader, then either render data with the requested position and the response's
         * newPosition, or call showFetchFailedDefaults for the requested position when data is
         * null.
         */
        private fun onShareCardNewSuccess(
            welleNiaPresenter: WelleNiaPresenter<*>,
            position: Int,
            response: ShareCardBaseResponseModel
        ) {
            if (welleNiaPresenter.isViewAttached) {
                welleNiaPresenter.view.hideLoading()
                if (response.data == null) {
                    welleNiaPresenter.view.showFetchFailedDefaults(position)
                } else {
                    welleNiaPresenter.view.showShareCardBottom(
                        response.data!!,
                        position,
                        response.newPosition
                    )
                }
            }
        }

        /**
         * Failure path for openStatsCard. Like the other card error handlers, it stores source
         * under QUERY, key under CACHE_KEY and position under POSITION, then names the card for
         * handleError. JW_INLINE_LIST is not one of the constants openWebPage compares against.
         */
        private fun onInlineVideoError(
            welleNiaPresenter: WelleNiaPresenter<*>,
            position: Int,
            source: String?,
            key: String?,
            e: Throwable
        ) {
            welleNiaPresenter.view.showFetchFailedDefaults(position)
            if (welleNiaPresenter.isViewAttached) {
                welleNiaPresenter.view.hideLoading()
                // These three keys are exactly the ones openWebPage reads back and passes into the
                // open method chosen by the event name. Renaming a key here without renaming it
                // there breaks the replay for this card.
                val errorHandlingBundle = Bundle()
                errorHandlingBundle.putString("QUERY", source)
                errorHandlingBundle.putString("CACHE_KEY", key)
                errorHandlingBundle.putInt("POSITION", position)
                welleNiaPresenter.handleError(
                    e as? RetrofitException,
                    errorHandlingBundle,
                    AppConstants.CardEventName.JW_INLINE_LIST.type
                )
            }
        }

        /**
         * Success path for openStatsCard. It renders the inline-video data through
         * showInlineVideoCard, or shows the failed defaults for position when data is null.
         */
        private fun onInlineVideoSuccess(
            welleNiaPresenter: WelleNiaPresenter<*>,
            position: Int,
            response: InlineVideoResponseModel
        ) {
            if (welleNiaPresenter.isViewAttached) {
                welleNiaPresenter.view.hideLoading()
                if (response.data == null) {
                    welleNiaPresenter.view.showFetchFailedDefaults(position)
                } else {
                    welleNiaPresenter.view.showInlineVideoCard(
                        response.data!!,
                        position,
                        response.newPosition
                    )
                }
            }
        }

        /**
         * Success path for openBadgeCard. It renders the data through showKycVideoCard with both
         * positions, or shows the failed defaults when data is null.
         */
        private fun onKycVideoSuccess(
            welleNiaPresenter: WelleNiaPresenter<*>,
            position: Int,
            response: KycVideoCardResposeModel
        ) {
            if (welleNiaPresenter.isViewAttached) {
                welleNiaPresenter.view.hideLoading()
                if (response.data == null) {
                    welleNiaPresenter.view.showFetchFailedDefaults(position)
                } else {
                    welleNiaPresenter.view.showKycVideoCard(
                        response.data!!,
                        position,
                        response.newPosition
                    )
                }
            }
        }

        /**
         * Failure path for openBadgeCard. It saves the request under LISTING_VIDEOS, which
         * openWebPage dispatches back to openBadgeCard.
         */
        private fun onListingVideosError(
            welleNiaPresenter: WelleNiaPresenter<*>,
            position: Int,
            source: String?,
            key: String?,
            e: Throwable
        ) {
            welleNiaPresenter.view.showFetchFailedDefaults(position)
            if (welleNiaPresenter.isViewAttached) {
                welleNiaPresenter.view.hideLoading()
                val errorHandlingBundle = Bundle()
                errorHandlingBundle.putString("QUERY", source)
                errorHandlingBundle.putString("CACHE_KEY", key)
                errorHandlingBundle.putInt("POSITION", position)
                welleNiaPresenter.handleError(
                    e as? RetrofitException,
                    errorHandlingBundle,
                    AppConstants.CardEventName.LISTING_VIDEOS.type
                )
            }
        }

        /**
         * Failure path for openListCard. It saves the request under SHARE_APP_NEW, which
         * openWebPage dispatches back to openListCard.
         */
        private fun onShareAppNewError(
            welleNiaPresenter: WelleNiaPresenter<*>,
            position: Int,
            source: String?,
            key: String?,
            e: Throwable
        ) {
            welleNiaPresenter.view.showFetchFailedDefaults(position)
            if (welleNiaPresenter.isViewAttached) {
                welleNiaPresenter.view.hideLoading()
                val errorHandlingBundle = Bundle()
                errorHandlingBundle.putString("QUERY", source)
                errorHandlingBundle.putString("CACHE_KEY", key)
                errorHandlingBundle.putInt("POSITION", position)
                welleNiaPresenter.handleError(
                    e as? RetrofitException,
                    errorHandlingBundle,
                    AppConstants.CardEventName.SHARE_APP_NEW.type
                )
            }
        }

        private fun onSafetyNetError(
            welleNiaPresenter: WelleNiaPresenter<*>,
            e: Throwable
        ) {
            if (welleNiaPresenter.isViewAttached) {
            }
        }

        /**
         * Success path for openTextCard. Non-null data is first stored as safetyNetResponse on the
         * ValmeraApplication instance, then SafetyNetVerifier.verify runs; null apiKey, nonce and
         * projectId are passed to verify as empty strings. When data is null both steps are
         * skipped, and there is no slot to fall back on.
         */
        private fun onSafetyNetSuccess(
            welleNiaPresenter: WelleNiaPresenter<*>,
            response: SafetyNetBaseResponseModel
        ) {
            if (welleNiaPresenter.isViewAttached) {
                welleNiaPresenter.view.hideLoading()
                response.data?.let {
                    ValmeraApplication.getInstance().safetyNetResponse = it
                    SafetyNetVerifier.verify(
                        welleNiaPresenter.dataManager,
                        it.apiKey ?: "",
                        it.nonce ?: "",
                        it.isPlayIntegrityOn,
                        it.projectId ?: ""
                    )
                }
            }
        }

        /**
         * Failure path for openSupportCard. It saves the request under TEXT_LIST, which
         * openWebPage dispatches back to openSupportCard.
         */
        private fun onTextListError(
            welleNiaPresenter: WelleNiaPresenter<*>,
            position: Int,
            source: String?,
            key: String?,
            e: Throwable
        ) {
            welleNiaPresenter.view.showFetchFailedDefaults(position)
            if (welleNiaPresenter.isViewAttached) {
                welleNiaPresenter.view.hideLoading()
                val errorHandlingBundle = Bundle()
                errorHandlingBundle.putString("QUERY", source)
                errorHandlingBundle.putString("CACHE_KEY", key)
                errorHandlingBundle.putInt("POSITION", position)
                welleNiaPresenter.handleError(
                    e as? RetrofitException,
                    errorHandlingBundle,
                    AppConstants.CardEventName.TEXT_LIST.type
                )
            }
        }

        /**
         * Success path for openSupportCard. It renders the data through showTextListCard, or shows
         * the failed defaults for position when data is null.
         */
        private fun onTextListSuccess(
            welleNiaPresenter: WelleNiaPresenter<*>,
            position: Int,
            textListBaseResponseModel: TextListBaseResponseModel
        ) {
            if (welleNiaPresenter.isViewAttached) {
                welleNiaPresenter.view.hideLoading()
                if (textListBaseResponseModel.data == null) {
                    welleNiaPresenter.view.showFetchFailedDefaults(position)
                } else {
                    welleNiaPresenter.view.showTextListCard(
                        textListBaseResponseModel.data!!,
                        position,
                        textListBaseResponseModel.newPosition
                    )
                }
            }
        }

        /**
         * Failure path for openTestCard. It saves the request under STAGGERED_TEXT, which
         * openWebPage dispatches back to openTestCard.
         */
        private fun onStaggeredTextError(
            welleNiaPresenter: WelleNiaPresenter<*>,
            position: Int,
            source: String?,
            key: String?,
            e: Throwable
        ) {
            welleNiaPresenter.view.showFetchFailedDefaults(position)
            if (welleNiaPresenter.isViewAttached) {
                welleNiaPresenter.view.hideLoading()
                val errorHandlingBundle = Bundle()
                errorHandlingBundle.putString("QUERY", source)
                errorHandlingBundle.putString("CACHE_KEY", key)
                errorHandlingBundle.putInt("POSITION", position)
                welleNiaPresenter.handleError(
                    e as? RetrofitException,
                    errorHandlingBundle,
                    AppConstants.CardEventName.STAGGERED_TEXT.type
                )
            }
        }

        /**
         * Success path for openTestCard. It renders the data through showStaggeredTextCard, or
         * shows the failed defaults when data is null.
         */
        private fun onStaggeredTextSuccess(
            welleNiaPresenter: WelleNiaPresenter<*>,
            position: Int,
            staggeredTextBaseResponseModel: StaggeredTextBaseResponseModel
        ) {
            if (welleNiaPresenter.isViewAttached) {
                welleNiaPresenter.view.hideLoading()
                if (staggeredTextBaseResponseModel.data == null) {
                    welleNiaPresenter.view.showFetchFailedDefaults(position)
                } else {
                    welleNiaPresenter.view.showStaggeredTextCard(
                        staggeredTextBaseResponseModel.data!!,
                        position,
                        staggeredTextBaseResponseModel.newPosition
                    )
                }
            }
        }

        /**
         * Success path for openLinkCard. It renders the data through showCourseFeedbackCard, or
         * shows the failed defaults for position when data is null.
         */
        private fun onCourseFeedbackSuccess(
            welleNiaPresenter: WelleNiaPresenter<*>,
            position: Int,
            feedbackBaseResponseModel: CourseFeedbackBaseResponseModel
        ) {
            if (welleNiaPresenter.isViewAttached) {
                welleNiaPresenter.view.hideLoading()
                if (feedbackBaseResponseModel.data == null) {
                    welleNiaPresenter.view.showFetchFailedDefaults(position)
                } else {
                    welleNiaPresenter.view.showCourseFeedbackCard(
                        feedbackBaseResponseModel.data!!,
                        position,
                        feedbackBaseResponseModel.newPosition
                    )
                }
            }
        }

        /**
         * Failure path for openEventCard. It saves the request under STATS_TILES_CARD, which
         * openWebPage dispatches back to openEventCard.
         */
        private fun onStatsTilesError(
            welleNiaPresenter: WelleNiaPresenter<*>,
            position: Int,
            source: String?,
            key: String?,
            e: Throwable
        ) {
            welleNiaPresenter.view.showFetchFailedDefaults(position)
            if (welleNiaPresenter.isViewAttached) {
                welleNiaPresenter.view.hideLoading()
                val errorHandlingBundle = Bundle()
                errorHandlingBundle.putString("QUERY", source)
                errorHandlingBundle.putString("CACHE_KEY", key)
                errorHandlingBundle.putInt("POSITION", position)
                welleNiaPresenter.handleError(
                    e as? RetrofitException,
                    errorHandlingBundle,
                    AppConstants.CardEventName.STATS_TILES_CARD.type
                )
            }
        }

        /**
         * Failure path for openLinkCard. It saves the request under FEEDBACK_CONTENT_RATING, which
         * openWebPage dispatches back to openLinkCard.
         */
        private fun onFeedbackContentRatingError(
            welleNiaPresenter: WelleNiaPresenter<*>,
            position: Int,
            source: String?,
            key: String?,
            e: Throwable
        ) {
            welleNiaPresenter.view.showFetchFailedDefaults(position)
            if (welleNiaPresenter.isViewAttached) {
                welleNiaPresenter.view.hideLoading()
                val errorHandlingBundle = Bundle()
                errorHandlingBundle.putString("QUERY", source)
                errorHandlingBundle.putString("CACHE_KEY", key)
                errorHandlingBundle.putInt("POSITION", position)
                welleNiaPresenter.handleError(
                    e as? RetrofitException,
                    errorHandlingBundle,
                    AppConstants.CardEventName.FEEDBACK_CONTENT_RATING.type
                )
            }
        }

        /**
         * Success path for openEventCard. The null test is written the other way round, but the
         * result is the same: tiles are shown when data is present, and the failed defaults
         * otherwise.
         */
        private fun onStatsTilesSuccess(
            welleNiaPresenter: WelleNiaPresenter<*>,
            position: Int,
            response: StatsTilesResponseModel
        ) {
            if (welleNiaPresenter.isViewAttached) {
                welleNiaPresenter.view.hideLoading()
                if (response.data != null)
                    welleNiaPresenter.view.showStatsTilesCard(
                        response.data!!, position,
                        response.newPosition
                    )
                else
                    welleNiaPresenter.view.showFetchFailedDefaults(position)
            }

        }

        /**
         * Failure path for openBannerCard. It saves the request under STATS, which openWebPage
         * dispatches back to openBannerCard.
         */
        private fun onStatsError(
            welleNiaPresenter: WelleNiaPresenter<*>,
            position: Int,
            source: String?,
            key: String?,
            e: Throwable
        ) {
            welleNiaPresenter.view.showFetchFailedDefaults(position)
            if (welleNiaPresenter.isViewAttached) {
                welleNiaPresenter.view.hideLoading()
                val errorHandlingBundle = Bundle()
                errorHandlingBundle.putString("QUERY", source)
                errorHandlingBundle.putString("CACHE_KEY", key)
                errorHandlingBundle.putInt("POSITION", position)
                welleNiaPresenter.handleError(
                    e as? RetrofitException,
                    errorHandlingBundle,
                    AppConstants.CardEventName.STATS.type
                )
            }
        }

        /**
         * Success path for openBannerCard. It renders the data through showStatsCard, or shows the
         * failed defaults for position when data is null.
         */
        private fun onStatsCardSuccess(
            welleNiaPresenter: WelleNiaPresenter<*>,
            position: Int,
            statsCardBaseResponseModel: StatsCardBaseResponseModel
        ) {
            if (welleNiaPresenter.isViewAttached) {
                welleNiaPresenter.view.hideLoading()
                if (statsCardBaseResponseModel.data == null) {
                    welleNiaPresenter.view.showFetchFailedDefaults(position)
                } else {
                    welleNiaPresenter.view.showStatsCard(
                        statsCardBaseResponseModel.data!!,
                        position,
                        statsCardBaseResponseModel.newPosition
                    )
                }
            }
        }

        /**
         * Failure path for openImageCard. It saves the request under PAYMENT_CAROUSEL_CARDS, which
         * openWebPage dispatches back to openImageCard.
         */
        private fun onPaymentCarouselError(
            welleNiaPresenter: WelleNiaPresenter<*>,
            position: Int,
            source: String?,
            key: String?,
            e: Throwable
        ) {
            welleNiaPresenter.view.showFetchFailedDefaults(position)
            if (welleNiaPresenter.isViewAttached) {
                welleNiaPresenter.view.hideLoading()
                val errorHandlingBundle = Bundle()
                errorHandlingBundle.putString("QUERY", source)
                errorHandlingBundle.putString("CACHE_KEY", key)
                errorHandlingBundle.putInt("POSITION", position)
                welleNiaPresenter.handleError(
                    e as? RetrofitException,
                    errorHandlingBundle,
                    AppConstants.CardEventName.PAYMENT_CAROUSEL_CARDS.type
                )
            }
        }

        /**
         * Success path for openImageCard. It renders the data through showPaymentCarouselCard, or
         * shows the failed defaults when data is null.
         */
        private fun onPaymentCarouselSuccess(
            welleNiaPresenter: WelleNiaPresenter<*>,
            position: Int,
            paymentCarouselBaseResponseModel: PaymentCarouselBaseResponseModel
        ) {
            if (welleNiaPresenter.isViewAttached) {
                welleNiaPresenter.view.hideLoading()
                if (paymentCarouselBaseResponseModel.data == null) {
                    welleNiaPresenter.view.showFetchFailedDefaults(position)
                } else {
                    welleNiaPresenter.view.showPaymentCarouselCard(
                        paymentCarouselBaseResponseModel.data!!,
                        position,
                        paymentCarouselBaseResponseModel.newPosition
                    )
                }
            }
        }

        /**
         * Failure path for openCourseCard. It saves the request under ACTION_CAROUSEL, which
         * openWebPage dispatches back to openCourseCard.
         */
        private fun onActionCarouselError(
            welleNiaPresenter: WelleNiaPresenter<*>,
            position: Int,
            source: String?,
            key: String?,
            e: Throwable
        ) {
            welleNiaPresenter.view.showFetchFailedDefaults(position)
            if (welleNiaPresenter.isViewAttached) {
                welleNiaPresenter.view.hideLoading()
                val errorHandlingBundle = Bundle()
                errorHandlingBundle.putString("QUERY", source)
                errorHandlingBundle.putString("CACHE_KEY", key)
                errorHandlingBundle.putInt("POSITION", position)
                welleNiaPresenter.handleError(
                    e as? RetrofitException,
                    errorHandlingBundle,
                    AppConstants.CardEventName.ACTION_CAROUSEL.type
                )
            }
        }

        /**
         * Success path for openCourseCard. It renders the data through showActionCarouselCard, or
         * shows the failed defaults for position when data is null.
         */
        private fun onActionCarouselSuccess(
            welleNiaPresenter: WelleNiaPresenter<*>,
            position: Int,
            actionCarouselBaseResponseModel: ActionCarouselBaseResponseModel
        ) {
            if (welleNiaPresenter.isViewAttached) {
                welleNiaPresenter.view.hideLoading()
                if (actionCarouselBaseResponseModel.data == null) {
                    welleNiaPresenter.view.showFetchFailedDefaults(position)
                } else {
                    welleNiaPresenter.view.showActionCarouselCard(
                        actionCarouselBaseResponseModel.data!!,
                        position,
                        actionCarouselBaseResponseModel.newPosition
                    )
                }
            }
        }

        /**
         * Failure path for openReportCard. It saves the request under ONBOARDING_PROGESS, which
         * openWebPage dispatches back to openReportCard.
         */
        private fun onOnboardingError(
            welleNiaPresenter: WelleNiaPresenter<*>,
            position: Int,
            source: String?,
            key: String?,
            e: Throwable
        ) {
            welleNiaPresenter.view.showFetchFailedDefaults(position)
            if (welleNiaPresenter.isViewAttached) {
                welleNiaPresenter.view.hideLoading()
                val errorHandlingBundle = Bundle()
                errorHandlingBundle.putString("QUERY", source)
                errorHandlingBundle.putString("CACHE_KEY", key)
                errorHandlingBundle.putInt("POSITION", position)
                welleNiaPresenter.handleError(
                    e as? RetrofitException,
                    errorHandlingBundle,
                    AppConstants.CardEventName.ONBOARDING_PROGESS.type
                )
            }
        }

        /**
         * Success path for openReportCard. It renders the data through showOnboardingCard, or
         * shows the failed defaults when data is null.
         */
        private fun onOnboardingSuccess(
            welleNiaPresenter: WelleNiaPresenter<*>,
            position: Int,
            response: OnboardingProcessModel
        ) {
            if (welleNiaPresenter.isViewAttached) {
                welleNiaPresenter.view.hideLoading()
                if (response.data == null) {
                    welleNiaPresenter.view.showFetchFailedDefaults(position)
                } else {
                    welleNiaPresenter.view.showOnboardingCard(
                        response.data!!,
                        position,
                        response.newPosition
                    )
                }
            }
        }

        /**
         * Failure path for openSurveyCard. It saves the request under WEB_VIEW, which openWebPage
         * dispatches back to openSurveyCard.
         */
        private fun onWebViewError(
            welleNiaPresenter: WelleNiaPresenter<*>,
            position: Int,
            source: String?,
            key: String?,
            e: Throwable
        ) {
            welleNiaPresenter.view.showFetchFailedDefaults(position)
            if (welleNiaPresenter.isViewAttached) {
                welleNiaPresenter.view.hideLoading()
                val errorHandlingBundle = Bundle()
                errorHandlingBundle.putString("QUERY", source)
                errorHandlingBundle.putString("CACHE_KEY", key)
                errorHandlingBundle.putInt("POSITION", position)
                welleNiaPresenter.handleError(
                    e as? RetrofitException,
                    errorHandlingBundle,
                    AppConstants.CardEventName.WEB_VIEW.type
                )
            }
        }

        /**
         * Success path for openSurveyCard. It renders the data through showWebViewCard, or shows
         * the failed defaults for position when data is null.
         */
        private fun onWebViewSuccess(
            welleNiaPresenter: WelleNiaPresenter<*>,
            position: Int,
            webViewBaseResponseModel: WebViewBaseResponseModel
        ) {
            if (welleNiaPresenter.isViewAttached) {
                welleNiaPresenter.view.hideLoading()
                if (webViewBaseResponseModel.data == null) {
                    welleNiaPresenter.view.showFetchFailedDefaults(position)
                } else {
                    welleNiaPresenter.view.showWebViewCard(
                        webViewBaseResponseModel.data!!,
                        position,
                        webViewBaseResponseModel.newPosition
                    )
                }
            }
        }

        /**
         * Success path for openQuizCard. It renders the share-card data through showShareCard, as
         * opposed to showShareCardTop or showShareCardBottom used for the same model type
         * elsewhere.
         */
        private fun onSimpleCtaSuccess(
            welleNiaPresenter: WelleNiaPresenter<*>,
            position: Int,
            response: ShareCardBaseResponseModel
        ) {
            if (welleNiaPresenter.isViewAttached) {
                welleNiaPresenter.view.hideLoading()
                if (response.data == null) {
                    welleNiaPresenter.view.showFetchFailedDefaults(position)
                } else {
                    welleNiaPresenter.view.showShareCard(
                        response.data!!,
                        position,
                        response.newPosition
                    )
                }
            }
        }

        /**
         * Failure path for openQuizCard. It saves the request under SIMPLE_CTA_HEADING, which
         * openWebPage dispatches back to openQuizCard.
         */
        private fun onSimpleCtaError(
            welleNiaPresenter: WelleNiaPresenter<*>,
            position: Int,
            source: String?,
            key: String?,
            e: Throwable
        ) {
            welleNiaPresenter.view.showFetchFailedDefaults(position)
            if (welleNiaPresenter.isViewAttached) {
                welleNiaPresenter.view.hideLoading()
                val errorHandlingBundle = Bundle()
                errorHandlingBundle.putString("QUERY", source)
                errorHandlingBundle.putString("CACHE_KEY", key)
                errorHandlingBundle.putInt("POSITION", position)
                welleNiaPresenter.handleError(
                    e as? RetrofitException,
                    errorHandlingBundle,
                    AppConstants.CardEventName.SIMPLE_CTA_HEADING.type
                )
            }
        }

        /**
         * Failure path for openFeedCard. It saves the request under FIXED, which openWebPage
         * dispatches back to openFeedCard.
         */
        private fun onFixedError(
            welleNiaPresenter: WelleNiaPresenter<*>,
            position: Int,
            source: String?,
            key: String?,
            e: Throwable
        ) {
            welleNiaPresenter.view.showFetchFailedDefaults(position)
            if (welleNiaPresenter.isViewAttached) {
                welleNiaPresenter.view.hideLoading()
                val errorHandlingBundle = Bundle()
                errorHandlingBundle.putString("QUERY", source)
                errorHandlingBundle.putString("CACHE_KEY", key)
                errorHandlingBundle.putInt("POSITION", position)
                welleNiaPresenter.handleError(
                    e as? RetrofitException,
                    errorHandlingBundle,
                    AppConstants.CardEventName.FIXED.type
                )
            }
        }

        /**
         * Success path for openFeedCard. It renders the data through showFixedCard, or shows the
         * failed defaults for position when data is null.
         */
        private fun onFixedSuccess(
            welleNiaPresenter: WelleNiaPresenter<*>,
            position: Int,
            fixedBaseResponseModel: FixedBaseResponseModel
        ) {
            if (welleNiaPresenter.isViewAttached) {
                welleNiaPresenter.view.hideLoading()
                if (fixedBaseResponseModel.data == null) {
                    welleNiaPresenter.view.showFetchFailedDefaults(position)
                } else {
                    welleNiaPresenter.view.showFixedCard(
                        fixedBaseResponseModel.data!!,
                        position,
                        fixedBaseResponseModel.newPosition
                    )
                }
            }
        }

        /**
         * Success path for openHelpCard. It renders the data through showCarouselFeaturedCard, or
         * shows the failed defaults when data is null.
         */
        private fun onCarouselFeaturedCardSuccess(
            welleNiaPresenter: WelleNiaPresenter<*>,
            position: Int,
            carouselFeaturedCardBaseResponseModel: CarouselFeaturedCardBaseResponseModel
        ) {
            if (welleNiaPresenter.isViewAttached) {
                welleNiaPresenter.view.hideLoading()
                if (carouselFeaturedCardBaseResponseModel.data == null) {
                    welleNiaPresenter.view.showFetchFailedDefaults(position)
                } else {
                    welleNiaPresenter.view.showCarouselFeaturedCard(
                        carouselFeaturedCardBaseResponseModel.data!!,
                        position,
                        carouselFeaturedCardBaseResponseModel.newPosition
                    )
                }
            }
        }

        /**
         * Success path for openWebCard. It renders the data through showFeedbackCard;
         * CourseFeedbackBaseResponseModel from openLinkCard goes to showCourseFeedbackCard
         * instead.
         */
        private fun onFeedbackSuccess(
            welleNiaPresenter: WelleNiaPresenter<*>,
            position: Int,
            feedbackBaseResponseModel: FeedbackBaseResponseModel
        ) {
            if (welleNiaPresenter.isViewAttached) {
                welleNiaPresenter.view.hideLoading()
                if (feedbackBaseResponseModel.data == null) {
                    welleNiaPresenter.view.showFetchFailedDefaults(position)
                } else {
                    welleNiaPresenter.view.showFeedbackCard(
                        feedbackBaseResponseModel.data!!,
                        position,
                        feedbackBaseResponseModel.newPosition
                    )
                }
            }
        }

        /**
         * Failure path for openWebCard. It saves the request under FEEDBACK_STAR, which
         * openWebPage dispatches back to openWebCard.
         */
        private fun onFeedbackStarError(
            welleNiaPresenter: WelleNiaPresenter<*>,
            position: Int,
            source: String?,
            key: String?,
            e: Throwable
        ) {
            welleNiaPresenter.view.showFetchFailedDefaults(position)
            if (welleNiaPresenter.isViewAttached) {
                welleNiaPresenter.view.hideLoading()
                val errorHandlingBundle = Bundle()
                errorHandlingBundle.putString("QUERY", source)
                errorHandlingBundle.putString("CACHE_KEY", key)
                errorHandlingBundle.putInt("POSITION", position)
                welleNiaPresenter.handleError(
                    e as? RetrofitException,
                    errorHandlingBundle,
                    AppConstants.CardEventName.FEEDBACK_STAR.type
                )
            }
        }

        /**
         * Failure path for openFormCard. It saves the request under EZ_CREDIT, which openWebPage
         * dispatches back to openFormCard.
         */
        private fun onEzCredError(
            welleNiaPresenter: WelleNiaPresenter<*>,
            position: Int,
            source: String?,
            key: String?,
            e: Throwable
        ) {
            welleNiaPresenter.view.showFetchFailedDefaults(position)
            if (welleNiaPresenter.isViewAttached) {
                welleNiaPresenter.view.hideLoading()
                val errorHandlingBundle = Bundle()
                errorHandlingBundle.putString("QUERY", source)
                errorHandlingBundle.putString("CACHE_KEY", key)
                errorHandlingBundle.putInt("POSITION", position)
                welleNiaPresenter.handleError(
                    e as? RetrofitException,
                    errorHandlingBundle,
                    AppConstants.CardEventName.EZ_CREDIT.type
                )
            }
        }

        /**
         * Success path for openFormCard. It renders the data through showEzCredCard, or shows the
         * failed defaults for position when data is null.
         */
        private fun onEzCredSuccess(
            welleNiaPresenter: WelleNiaPresenter<*>,
            position: Int,
            response: EzCredCardResposeModel
        ) {
            if (welleNiaPresenter.isViewAttached) {
                welleNiaPresenter.view.hideLoading()
                if (response.data == null) {
                    welleNiaPresenter.view.showFetchFailedDefaults(position)
                } else {
                    welleNiaPresenter.view.showEzCredCard(
                        response.data!!,
                        position,
                        response.newPosition
                    )
                }
            }
        }

        /**
         * Failure path for openDownloadCard. It uses UPCOMING_LIVE_CLASSES, the same name as
         * onUpcomingLiveClassesError, so handleError sees identical names from both sources; only
         * the saved QUERY and CACHE_KEY differ.
         */
        private fun onDynamicScheduleError(
            welleNiaPresenter: WelleNiaPresenter<*>,
            position: Int,
            source: String?,
            key: String?,
            e: Throwable
        ) {
            welleNiaPresenter.view.showFetchFailedDefaults(position)
            if (welleNiaPresenter.isViewAttached) {
                welleNiaPresenter.view.hideLoading()
                val errorHandlingBundle = Bundle()
                errorHandlingBundle.putString("QUERY", source)
                errorHandlingBundle.putString("CACHE_KEY", key)
                errorHandlingBundle.putInt("POSITION", position)
                welleNiaPresenter.handleError(
                    e as? RetrofitException,
                    errorHandlingBundle,
                    AppConstants.CardEventName.UPCOMING_LIVE_CLASSES.type
                )
            }
        }

        /**
         * Failure path for openPaymentCard. It saves the request under EMPTY_RESOURCE, which
         * openWebPage dispatches back to openPaymentCard.
         */
        private fun onEmptyResourceError(
            welleNiaPresenter: WelleNiaPresenter<*>,
            position: Int,
            source: String?,
            key: String?,
            e: Throwable
        ) {
            welleNiaPresenter.view.showFetchFailedDefaults(position)
            if (welleNiaPresenter.isViewAttached) {
                welleNiaPresenter.view.hideLoading()
                val errorHandlingBundle = Bundle()
                errorHandlingBundle.putString("QUERY", source)
                errorHandlingBundle.putString("CACHE_KEY", key)
                errorHandlingBundle.putInt("POSITION", position)
                welleNiaPresenter.handleError(
                    e as? RetrofitException,
                    errorHandlingBundle,
                    AppConstants.CardEventName.EMPTY_RESOURCE.type
                )
            }
        }

        /**
         * Success path for openDownloadCard. It renders the schedule through showMyScheduleCard
         * when data is present, or shows the failed defaults otherwise.
         */
        private fun onDynamicScheduleSuccess(
            welleNiaPresenter: WelleNiaPresenter<*>,
            position: Int,
            response: DynamicScheduleCardResponseModel
        ) {
            if (welleNiaPresenter.isViewAttached) {
                welleNiaPresenter.view.hideLoading()
                if (response.data != null) {
                    welleNiaPresenter.view.showMyScheduleCard(
                        response.data!!,
                        position,
                        response.newPosition
                    )
                } else
                    welleNiaPresenter.view.showFetchFailedDefaults(position)
            }
        }

        /**
         * Success path for openPaymentCard. It hands the data to showCardResponse with both
         * positions, or shows the failed defaults when data is null.
         */
        private fun onEmptyResourceSuccess(
            welleNiaPresenter: WelleNiaPresenter<*>,
            position: Int,
            emptyResourceBaseResponseModel: EmptyResourceBaseResponseModel
        ) {
            if (welleNiaPresenter.isViewAttached) {
                welleNiaPresenter.view.hideLoading()
                if (emptyResourceBaseResponseModel.data == null) {
                    welleNiaPresenter.view.showFetchFailedDefaults(position)
                } else {
                    welleNiaPresenter.view.showCardResponse(
                        emptyResourceBaseResponseModel.data!!, position,
                        emptyResourceBaseResponseModel.newPosition
                    )
                }
            }
        }

        /**
         * Failure path for loadCardItem. The callback first receives a new
         * ItemYourScheduleCardResponseModel with responseStatus 1, so the caller gets an answer
         * even on failure. The error then goes to handleError under FETCH_HOME_CARDS_API with the
         * query as FETCH_HOME_QUERY. Replayed through openWebPage, that pair calls dismissCard,
         * which loads through fetchCardsList rather than fetchScheduleItemCard.
         */
        private fun onItemYourScheduleError(
            welleNiaPresenter: WelleNiaPresenter<*>,
            callback: (ItemYourScheduleCardResponseModel) -> Unit,
            query: String,
            throwable: Throwable
        ) {
            if (welleNiaPresenter.isViewAttached) {
                callback.invoke(ItemYourScheduleCardResponseModel().also {
                    it.responseStatus = 1
                })
                val errorHandlingBundle = Bundle()
                errorHandlingBundle.putString("FETCH_HOME_QUERY", query)
                welleNiaPresenter.handleError(
                    throwable as? RetrofitException,
                    errorHandlingBundle,
                    "FETCH_HOME_CARDS_API"
                )
            }
        }

        /**
         * Success path for loadCardItem. also sets responseStatus to 0 on the received instance
         * before invoke, so the callback sees the flag already set; neither path of loadCardItem
         * touches the loader.
         */
        private fun onItemYourScheduleSuccess(
            welleNiaPresenter: WelleNiaPresenter<*>,
            callback: (ItemYourScheduleCardResponseModel) -> Unit,
            itemYourScheduleCardResponseModel: ItemYourScheduleCardResponseModel
        ) {
            if (welleNiaPresenter.isViewAttached) {
                callback.invoke(itemYourScheduleCardResponseModel.also {
                    it.responseStatus = 0
                })
            }
        }

        /**
         * Failure path for openDeeplinkCard. The event name is the cardType the caller passed,
         * possibly null, rather than a fixed constant. The bundle keys are the same as in the
         * other handlers.
         */
        private fun onDynamicCardCommonError(
            welleNiaPresenter: WelleNiaPresenter<*>,
            position: Int,
            source: String?,
            key: String?,
            cardType: String?,
            e: Throwable
        ) {
            welleNiaPresenter.view.showFetchFailedDefaults(position)
            if (welleNiaPresenter.isViewAttached) {
                welleNiaPresenter.view.hideLoading()
                val errorHandlingBundle = Bundle()
                errorHandlingBundle.putString("QUERY", source)
                errorHandlingBundle.putString("CACHE_KEY", key)
                errorHandlingBundle.putInt("POSITION", position)
                welleNiaPresenter.handleError(
                    e as? RetrofitException,
                    errorHandlingBundle,
                    cardType
                )
            }
        }

        /**
         * Success path for openDeeplinkCard. It renders the data through showCommonDataCard, or
         * shows the failed defaults for position when data is null.
         */
        private fun onDynamicCardCommonSuccess(
            welleNiaPresenter: WelleNiaPresenter<*>,
            position: Int,
            response: DynamicCardCommonResponseModel
        ) {
            if (welleNiaPresenter.isViewAttached) {
                welleNiaPresenter.view.hideLoading()
                if (response.data == null) {
                    welleNiaPresenter.view.showFetchFailedDefaults(position)
                } else {
                    welleNiaPresenter.view.showCommonDataCard(
                        response.data!!,
                        position,
                        response.newPosition
                    )
                }
            }
        }

        /**
         * Success path for openOfferCard. It renders the data through showCourseListingCard, or
         * shows the failed defaults when data is null.
         */
        private fun onCourseListingSuccess(
            welleNiaPresenter: WelleNiaPresenter<*>,
            position: Int,
            courseListingCardBaseResponseModel: CourseListingCardBaseResponseModel
        ) {
            if (welleNiaPresenter.isViewAttached) {
                welleNiaPresenter.view.hideLoading()
                if (courseListingCardBaseResponseModel.data == null) {
                    welleNiaPresenter.view.showFetchFailedDefaults(position)
                } else {
                    welleNiaPresenter.view.showCourseListingCard(
                        courseListingCardBaseResponseModel.data!!,
                        position,
                        courseListingCardBaseResponseModel.newPosition
                    )
                }
            }
        }

        /**
         * Failure path for openOfferCard. It saves the request under COURSE_LISTING_FILTER_SORT_1,
         * which openWebPage dispatches back to openOfferCard.
         */
        private fun onCourseListingFilterSortError(
            welleNiaPresenter: WelleNiaPresenter<*>,
            position: Int,
            source: String?,
            key: String?,
            e: Throwable
        ) {
            welleNiaPresenter.view.showFetchFailedDefaults(position)
            if (welleNiaPresenter.isViewAttached) {
                welleNiaPresenter.view.hideLoading()
                val errorHandlingBundle = Bundle()
                errorHandlingBundle.putString("QUERY", source)
                errorHandlingBundle.putString("CACHE_KEY", key)
                errorHandlingBundle.putInt("POSITION", position)
                welleNiaPresenter.handleError(
                    e as? RetrofitException,
                    errorHandlingBundle,
                    AppConstants.CardEventName.COURSE_LISTING_FILTER_SORT_1.type
                )
            }
        }

        /**
         * Failure path for openChatCard. It saves the request under LISTING_WITHOUT_FILTER_SORT,
         * which openWebPage dispatches back to openChatCard.
         */
        private fun onListingWithoutFilterSortError(
            welleNiaPresenter: WelleNiaPresenter<*>,
            position: Int,
            source: String?,
            key: String?,
            e: Throwable
        ) {
            welleNiaPresenter.view.showFetchFailedDefaults(position)
            if (welleNiaPresenter.isViewAttached) {
                welleNiaPresenter.view.hideLoading()
                val errorHandlingBundle = Bundle()
                errorHandlingBundle.putString("QUERY", source)
                errorHandlingBundle.putString("CACHE_KEY", key)
                errorHandlingBundle.putInt("POSITION", position)
                welleNiaPresenter.handleError(
                    e as? RetrofitException,
                    errorHandlingBundle,
                    AppConstants.CardEventName.LISTING_WITHOUT_FILTER_SORT.type
                )
            }
        }

        /**
         * Success path for openChatCard. It renders the data through showListingCard, or shows the
         * failed defaults for position when data is null.
         */
        private fun onListingWithoutFilterSuccess(
            welleNiaPresenter: WelleNiaPresenter<*>,
            position: Int,
            listingWithoutFilterBaseResponseModel: ListingWithoutFilterBaseResponseModel
        ) {
            if (welleNiaPresenter.isViewAttached) {
                welleNiaPresenter.view.hideLoading()
                if (listingWithoutFilterBaseResponseModel.data == null) {
                    welleNiaPresenter.view.showFetchFailedDefaults(position)
                } else {
                    welleNiaPresenter.view.showListingCard(
                        listingWithoutFilterBaseResponseModel.data!!,
                        position,
                        listingWithoutFilterBaseResponseModel.newPosition
                    )
                }
            }
        }

        /**
         * Failure path for openLessonCard. It saves the request under SHARE, which openWebPage
         * dispatches back to openLessonCard.
         */
        private fun onShareError(
            welleNiaPresenter: WelleNiaPresenter<*>,
            position: Int,
            source: String?,
            key: String?,
            e: Throwable
        ) {
            welleNiaPresenter.view.showFetchFailedDefaults(position)
            if (welleNiaPresenter.isViewAttached) {
                welleNiaPresenter.view.hideLoading()
                val errorHandlingBundle = Bundle()
                errorHandlingBundle.putString("QUERY", source)
                errorHandlingBundle.putString("CACHE_KEY", key)
                errorHandlingBundle.putInt("POSITION", position)
                welleNiaPresenter.handleError(
                    e as? RetrofitException,
                    errorHandlingBundle,
                    AppConstants.CardEventName.SHARE.type
                )
            }
        }

        /**
         * Success path for openLessonCard. It renders the share-card data through
         * showShareCardTop, or shows the failed defaults when data is null.
         */
        private fun onShareSuccess(
            welleNiaPresenter: WelleNiaPresenter<*>,
            position: Int,
            shareCardBaseResponseModel: ShareCardBaseResponseModel
        ) {
            if (welleNiaPresenter.isViewAttached) {
                welleNiaPresenter.view.hideLoading()
                if (shareCardBaseResponseModel.data == null) {
                    welleNiaPresenter.view.showFetchFailedDefaults(position)
                } else {
                    welleNiaPresenter.view.showShareCardTop(
                        shareCardBaseResponseModel.data!!,
                        position,
                        shareCardBaseResponseModel.newPosition
                    )
                }
            }
        }

        /**
         * Failure path for openCarouselCard. It saves the request under
         * CAROUSEL_CARDS_WITH_TEXT_1, which openWebPage dispatches back to openCarouselCard.
         */
        private fun onCarouselCardsWithTextError(
            welleNiaPresenter: WelleNiaPresenter<*>,
            position: Int,
            source: String?,
            key: String?,
            e: Throwable
        ) {
            welleNiaPresenter.view.showFetchFailedDefaults(position)
            if (welleNiaPresenter.isViewAttached) {
                welleNiaPresenter.view.hideLoading()
                val errorHandlingBundle = Bundle()
                errorHandlingBundle.putString("QUERY", source)
                errorHandlingBundle.putString("CACHE_KEY", key)
                errorHandlingBundle.putInt("POSITION", position)
                welleNiaPresenter.handleError(
                    e as? RetrofitException,
                    errorHandlingBundle,
                    AppConstants.CardEventName.CAROUSEL_CARDS_WITH_TEXT_1.type
                )
            }
        }

        /**
         * Success path for openCarouselCard. It renders the data through showCarouselWithText, or
         * shows the failed defaults for position when data is null.
         */
        private fun onCarouselCardsWithTextSuccess(
            welleNiaPresenter: WelleNiaPresenter<*>,
            position: Int,
            carouselCardsWithTextBaseResponseModel: CarouselCardsWithTextBaseResponseModel
        ) {
            if (welleNiaPresenter.isViewAttached) {
                welleNiaPresenter.view.hideLoading()
                if (carouselCardsWithTextBaseResponseModel.data == null) {
                    welleNiaPresenter.view.showFetchFailedDefaults(position)
                } else {
                    welleNiaPresenter.view.showCarouselWithText(
                        carouselCardsWithTextBaseResponseModel.data!!,
                        position,
                        carouselCardsWithTextBaseResponseModel.newPosition
                    )
                }
            }
        }

        /**
         * Failure path for openHelpCard. It saves the request under
         * COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG, which openWebPage dispatches back to
         * openHelpCard.
         */
        private fun onCourseImageCarouselDescriptionError(
            welleNiaPresenter: WelleNiaPresenter<*>,
            position: Int,
            source: String?,
            key: String?,
            e: Throwable
        ) {
            welleNiaPresenter.view.showFetchFailedDefaults(position)
            if (welleNiaPresenter.isViewAttached) {
                welleNiaPresenter.view.hideLoading()
                val errorHandlingBundle = Bundle()
                errorHandlingBundle.putString("QUERY", source)
                errorHandlingBundle.putString("CACHE_KEY", key)
                errorHandlingBundle.putInt("POSITION", position)
                welleNiaPresenter.handleError(
                    e as? RetrofitException,
                    errorHandlingBundle,
                    AppConstants.CardEventName.COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG.type
                )
            }
        }

        /**
         * Failure path for openProfileCard. It saves the request under COURSE_IMAGE_CAROUSEL_NEW,
         * which openWebPage dispatches back to openProfileCard.
         */
        private fun onCourseImageCarouselNewError(
            welleNiaPresenter: WelleNiaPresenter<*>,
            position: Int,
            source: String?,
            key: String?,
            e: Throwable
        ) {
            welleNiaPresenter.view.showFetchFailedDefaults(position)
            if (welleNiaPresenter.isViewAttached) {
                welleNiaPresenter.view.hideLoading()
                val errorHandlingBundle = Bundle()
                errorHandlingBundle.putString("QUERY", source)
                errorHandlingBundle.putString("CACHE_KEY", key)
                errorHandlingBundle.putInt("POSITION", position)
                welleNiaPresenter.handleError(
                    e as? RetrofitException,
                    errorHandlingBundle,
                    AppConstants.CardEventName.COURSE_IMAGE_CAROUSEL_NEW.type
                )
            }
        }

        /**
         * Success path for openProfileCard. It renders the data through showCarouselNewCard, or
         * shows the failed defaults when data is null.
         */
        private fun onCarouselCardNewSuccess(
            welleNiaPresenter: WelleNiaPresenter<*>,
            position: Int,
            response: CarouselCardNewResponse
        ) {
            if (welleNiaPresenter.isViewAttached) {
                welleNiaPresenter.view.hideLoading()
                if (response.data == null) {
                    welleNiaPresenter.view.showFetchFailedDefaults(position)
                } else {
                    welleNiaPresenter.view.showCarouselNewCard(
                        response.data!!,
                        position,
                        response.newPosition
                    )
                }
            }
        }

        /**
         * Failure path for openReplayCard. It saves the request under GAMES_LISTING, which
         * openWebPage dispatches back to openReplayCard.
         */
        private fun onGamesError(
            welleNiaPresenter: WelleNiaPresenter<*>,
            position: Int,
            source: String?,
            key: String?,
            e: Throwable
        ) {
            welleNiaPresenter.view.showFetchFailedDefaults(position)
            if (welleNiaPresenter.isViewAttached) {
                welleNiaPresenter.view.hideLoading()
                val errorHandlingBundle = Bundle()
                errorHandlingBundle.putString("QUERY", source)
                errorHandlingBundle.putString("CACHE_KEY", key)
                errorHandlingBundle.putInt("POSITION", position)
                welleNiaPresenter.handleError(
                    e as? RetrofitException,
                    errorHandlingBundle,
                    AppConstants.CardEventName.GAMES_LISTING.type
                )
            }
        }

        /**
         * Success path for openReplayCard. It renders the data through showGamesCard, or shows the
         * failed defaults for position when data is null.
         */
        private fun onGamesSuccess(
            welleNiaPresenter: WelleNiaPresenter<*>,
            position: Int,
            response: GamesCardResposeModel
        ) {
            if (welleNiaPresenter.isViewAttached) {
                welleNiaPresenter.view.hideLoading()
                if (response.data == null) {
                    welleNiaPresenter.view.showFetchFailedDefaults(position)
                } else {
                    welleNiaPresenter.view.showGamesCard(
                        response.data!!,
                        position,
                        response.newPosition
                    )
                }
            }
        }

        /**
         * Success path for openScheduleCard. It renders the data through showContentCarouselCard,
         * or shows the failed defaults when data is null.
         */
        private fun onContentCarouselSuccess(
            welleNiaPresenter: WelleNiaPresenter<*>,
            position: Int,
            contentCarouselBaseResponseModel: ContentCarouselBaseResponseModel
        ) {
            if (welleNiaPresenter.isViewAttached) {
                welleNiaPresenter.view.hideLoading()
                if (contentCarouselBaseResponseModel.data == null) {
                    welleNiaPresenter.view.showFetchFailedDefaults(position)
                } else {
                    welleNiaPresenter.view.showContentCarouselCard(
                        contentCarouselBaseResponseModel.data!!,
                        position,
                        contentCarouselBaseResponseModel.newPosition
                    )
                }
            }
        }

        /**
         * Failure path for openScheduleCard. It saves the request under BANNER_CAROUSEL, which
         * openWebPage dispatches back to openScheduleCard.
         */
        private fun onBannerCarouselError(
            welleNiaPresenter: WelleNiaPresenter<*>,
            position: Int,
            source: String?,
            key: String?,
            e: Throwable
        ) {
            welleNiaPresenter.view.showFetchFailedDefaults(position)
            if (welleNiaPresenter.isViewAttached) {
                welleNiaPresenter.view.hideLoading()
                val errorHandlingBundle = Bundle()
                errorHandlingBundle.putString("QUERY", source)
                errorHandlingBundle.putString("CACHE_KEY", key)
                errorHandlingBundle.putInt("POSITION", position)
                welleNiaPresenter.handleError(
                    e as? RetrofitException,
                    errorHandlingBundle,
                    AppConstants.CardEventName.BANNER_CAROUSEL.type
                )
            }
        }

        /**
         * Failure path for openLiveCard. It uses PURCHASE_COURSE_DESIGN_CARD, which is not one of
         * the constants openWebPage compares against.
         */
        private fun onPurchaseCourseError(
            welleNiaPresenter: WelleNiaPresenter<*>,
            position: Int,
            source: String?,
            key: String?,
            e: Throwable
        ) {
            welleNiaPresenter.view.showFetchFailedDefaults(position)
            if (welleNiaPresenter.isViewAttached) {
                welleNiaPresenter.view.hideLoading()
                val errorHandlingBundle = Bundle()
                errorHandlingBundle.putString("QUERY", source)
                errorHandlingBundle.putString("CACHE_KEY", key)
                errorHandlingBundle.putInt("POSITION", position)
                welleNiaPresenter.handleError(
                    e as? RetrofitException,
                    errorHandlingBundle,
                    AppConstants.CardEventName.PURCHASE_COURSE_DESIGN_CARD.type
                )
            }
        }

        /**
         * Success path for openLiveCard. It renders the data through showPurchaseCourseCard when
         * present, or shows the failed defaults otherwise.
         */
        private fun onPurchaseCourseSuccess(
            welleNiaPresenter: WelleNiaPresenter<*>,
            position: Int,
            response: PurchaseCourseResponseModel
        ) {
            if (welleNiaPresenter.isViewAttached) {
                welleNiaPresenter.view.hideLoading()
                if (response.data != null) {
                    welleNiaPresenter.view.showPurchaseCourseCard(
                        response.data!!,
                        position,
                        response.newPosition
                    )
                } else
                    welleNiaPresenter.view.showFetchFailedDefaults(position)
            }

        }

        /**
         * Failure path for openAudioCard. It saves the request under CAROUSEL_EVENTS, which
         * openWebPage dispatches back to openAudioCard.
         */
        private fun onCarouselEventsError(
            welleNiaPresenter: WelleNiaPresenter<*>,
            position: Int,
            source: String?,
            key: String?,
            e: Throwable
        ) {
            welleNiaPresenter.view.showFetchFailedDefaults(position)
            if (welleNiaPresenter.isViewAttached) {
                welleNiaPresenter.view.hideLoading()
                val errorHandlingBundle = Bundle()
                errorHandlingBundle.putString("QUERY", source)
                errorHandlingBundle.putString("CACHE_KEY", key)
                errorHandlingBundle.putInt("POSITION", position)
                welleNiaPresenter.handleError(
                    e as? RetrofitException,
                    errorHandlingBundle,
                    AppConstants.CardEventName.CAROUSEL_EVENTS.type
                )
            }
        }

        /**
         * Success path for openAudioCard. It renders the data through showCarouselEventsCard, or
         * shows the failed defaults for position when data is null.
         */
        private fun onCarouselEventsSuccess(
            welleNiaPresenter: WelleNiaPresenter<*>,
            position: Int,
            carouselEventsBaseResponseModel: CarouselEventsBaseResponseModel
        ) {
            if (welleNiaPresenter.isViewAttached) {
                welleNiaPresenter.view.hideLoading()
                if (carouselEventsBaseResponseModel.data == null) {
                    welleNiaPresenter.view.showFetchFailedDefaults(position)
                } else {
                    welleNiaPresenter.view.showCarouselEventsCard(
                        carouselEventsBaseResponseModel.data!!,
                        position,
                        carouselEventsBaseResponseModel.newPosition
                    )
                }
            }
        }

        /**
         * Failure path for openShareCard. It saves the request under CONTINUE, which openWebPage
         * dispatches back to openShareCard.
         */
        private fun onContinueError(
            welleNiaPresenter: WelleNiaPresenter<*>,
            position: Int,
            source: String?,
            key: String?,
            e: Throwable
        ) {
            welleNiaPresenter.view.showFetchFailedDefaults(position)
            if (welleNiaPresenter.isViewAttached) {
                welleNiaPresenter.view.hideLoading()
                val errorHandlingBundle = Bundle()
                errorHandlingBundle.putString("QUERY", source)
                errorHandlingBundle.putString("CACHE_KEY", key)
                errorHandlingBundle.putInt("POSITION", position)
                welleNiaPresenter.handleError(
                    e as? RetrofitException,
                    errorHandlingBundle,
                    AppConstants.CardEventName.CONTINUE.type
                )
            }
        }

        /**
         * Success path for openShareCard. It renders the data through showContinueLearningCard, or
         * shows the failed defaults when data is null.
         */
        private fun onContinueSuccess(
            welleNiaPresenter: WelleNiaPresenter<*>,
            position: Int,
            continueBaseResponseModel: ContinueBaseResponseModel
        ) {
            if (welleNiaPresenter.isViewAttached) {
                welleNiaPresenter.view.hideLoading()
                if (continueBaseResponseModel.data == null) {
                    welleNiaPresenter.view.showFetchFailedDefaults(position)
                } else {
                    welleNiaPresenter.view.showContinueLearningCard(
                        continueBaseResponseModel.data!!,
                        position,
                        continueBaseResponseModel.newPosition
                    )
                }
            }
        }

        /**
         * Failure path for openNoticeCard. It saves the request under INFO_1, which openWebPage
         * dispatches back to openNoticeCard.
         */
        private fun onInfoError(
            welleNiaPresenter: WelleNiaPresenter<*>,
            position: Int,
            source: String?,
            key: String?,
            e: Throwable
        ) {
            welleNiaPresenter.view.showFetchFailedDefaults(position)
            if (welleNiaPresenter.isViewAttached) {
                welleNiaPresenter.view.hideLoading()
                val errorHandlingBundle = Bundle()
                errorHandlingBundle.putString("QUERY", source)
                errorHandlingBundle.putString("CACHE_KEY", key)
                errorHandlingBundle.putInt("POSITION", position)
                welleNiaPresenter.handleError(
                    e as? RetrofitException,
                    errorHandlingBundle,
                    AppConstants.CardEventName.INFO_1.type
                )
            }
        }

        /**
         * Success path for openNoticeCard. It renders the data through showInfoTwoCard, or shows
         * the failed defaults for position when data is null.
         */
        private fun onInfoSuccess(
            welleNiaPresenter: WelleNiaPresenter<*>,
            position: Int,
            infoBaseResponseModel: InfoBaseResponseModel
        ) {
            if (welleNiaPresenter.isViewAttached) {
                welleNiaPresenter.view.hideLoading()
                if (infoBaseResponseModel.data == null) {
                    welleNiaPresenter.view.showFetchFailedDefaults(position)
                } else {
                    welleNiaPresenter.view.showInfoTwoCard(
                        infoBaseResponseModel.data!!,
                        position,
                        infoBaseResponseModel.newPosition
                    )
                }
            }
        }

        /**
         * Failure path for openPollCard. It saves the request under FOCUS_CONTENT, which
         * openWebPage dispatches back to openPollCard.
         */
        private fun onFocusContentError(
            welleNiaPresenter: WelleNiaPresenter<*>,
            position: Int,
            source: String?,
            key: String?,
            e: Throwable
        ) {
            welleNiaPresenter.view.showFetchFailedDefaults(position)
            if (welleNiaPresenter.isViewAttached) {
                welleNiaPresenter.view.hideLoading()
                val errorHandlingBundle = Bundle()
                errorHandlingBundle.putString("QUERY", source)
                errorHandlingBundle.putString("CACHE_KEY", key)
                errorHandlingBundle.putInt("POSITION", position)
                welleNiaPresenter.handleError(
                    e as? RetrofitException,
                    errorHandlingBundle,
                    AppConstants.CardEventName.FOCUS_CONTENT.type
                )
            }
        }

        /**
         * Success path for openPollCard. It renders the data through showFocusContentCard, or
         * shows the failed defaults when data is null.
         */
        private fun onFocusContentSuccess(
            welleNiaPresenter: WelleNiaPresenter<*>,
            position: Int,
            focusContentBaseResponseModel: FocusContentBaseResponseModel
        ) {
            if (welleNiaPresenter.isViewAttached) {
                welleNiaPresenter.view.hideLoading()
                if (focusContentBaseResponseModel.data == null) {
                    welleNiaPresenter.view.showFetchFailedDefaults(position)
                } else {
                    welleNiaPresenter.view.showFocusContentCard(
                        focusContentBaseResponseModel.data!!,
                        position,
                        focusContentBaseResponseModel.newPosition
                    )
                }
            }
        }

        /**
         * Failure path for openGameCard. It uses LIVE, which is not one of the constants
         * openWebPage compares against.
         */
        private fun onLiveError(
            welleNiaPresenter: WelleNiaPresenter<*>,
            position: Int,
            source: String?,
            key: String?,
            e: Throwable
        ) {
            welleNiaPresenter.view.showFetchFailedDefaults(position)
            if (welleNiaPresenter.isViewAttached) {
                welleNiaPresenter.view.hideLoading()
                val errorHandlingBundle = Bundle()
                errorHandlingBundle.putString("QUERY", source)
                errorHandlingBundle.putString("CACHE_KEY", key)
                errorHandlingBundle.putInt("POSITION", position)
                welleNiaPresenter.handleError(
                    e as? RetrofitException,
                    errorHandlingBundle,
                    AppConstants.CardEventName.LIVE.type
                )
            }
        }

        /**
         * Success path for openGameCard. It renders the data through showLiveClassesCard, or shows
         * the failed defaults for position when data is null.
         */
        private fun onLiveClassesSuccess(
            welleNiaPresenter: WelleNiaPresenter<*>,
            position: Int,
            response: LiveClassesMainResponseModel
        ) {
            if (welleNiaPresenter.isViewAttached) {
                welleNiaPresenter.view.hideLoading()
                if (response.data == null) {
                    welleNiaPresenter.view.showFetchFailedDefaults(position)
                } else {
                    welleNiaPresenter.view.showLiveClassesCard(
                        response.data!!,
                        position,
                        response.newPosition
                    )
                }
            }
        }

        /**
         * Failure path for openVideoCard. It uses UPCOMING_LIVE_CLASSES, which
         * onDynamicScheduleError also uses and which openWebPage does not compare against.
         */
        private fun onUpcomingLiveClassesError(
            welleNiaPresenter: WelleNiaPresenter<*>,
            position: Int,
            source: String?,
            key: String?,
            e: Throwable
        ) {
            welleNiaPresenter.view.showFetchFailedDefaults(position)
            if (welleNiaPresenter.isViewAttached) {
                welleNiaPresenter.view.hideLoading()
                val errorHandlingBundle = Bundle()
                errorHandlingBundle.putString("QUERY", source)
                errorHandlingBundle.putString("CACHE_KEY", key)
                errorHandlingBundle.putInt("POSITION", position)
                welleNiaPresenter.handleError(
                    e as? RetrofitException,
                    errorHandlingBundle,
                    AppConstants.CardEventName.UPCOMING_LIVE_CLASSES.type
                )
            }
        }

        /**
         * Success path for openVideoCard. It renders the data through showLiveClassesNewCard when
         * present, or shows the failed defaults otherwise.
         */
        private fun onLiveClassesNewSuccess(
            welleNiaPresenter: WelleNiaPresenter<*>,
            position: Int,
            response: LiveClassesNewResponseModel
        ) {
            if (welleNiaPresenter.isViewAttached) {
                welleNiaPresenter.view.hideLoading()
                if (response.data != null) {
                    welleNiaPresenter.view.showLiveClassesNewCard(
                        response.data!!,
                        position,
                        response.newPosition
                    )
                } else
                    welleNiaPresenter.view.showFetchFailedDefaults(position)
            }
        }

        /**
         * Failure path for openSubCategory. It shows the retry state and passes the error to
         * handleError without the bundle and event name the other handlers supply, so no request
         * details are saved for openWebPage.
         */
        private fun onDeeplinkError(
            welleNiaPresenter: WelleNiaPresenter<*>,
            e: Throwable
        ) {
            welleNiaPresenter.view.showRetry()
            welleNiaPresenter.handleError(
                e as? RetrofitException, null
            )
        }

        private fun onDeeplinkSuccess(
            welleNiaPresenter: WelleNiaPresenter<*>,
            response: BaseResponseModel
        ) {
            welleNiaPresenter.view.showRetry()
            welleNiaPresenter.view.showEmptyState()
        }
    }
}
