/*
 * Declares the Retrofit contract the app uses to reach its backend. Each abstract method maps one
 * HTTP verb, path and parameter set to a response type, and Retrofit builds the implementation at
 * runtime, so nothing here keeps state or runs logic of its own. Most calls take the caller's
 * token per call in an x-access-token header; a few use x-session-token, x-cms-access-token or
 * x-wl-access-token, and some send no token at all. A null @Header or @Query value is left out of
 * the request, while a null @Path, @Body, @Url or @QueryMap fails the request with an
 * IllegalArgumentException before anything is sent. Observable and LiveData returns need a call
 * adapter registered on the Retrofit instance, whereas Call and suspend returns are handled by
 * Retrofit itself; paths that start with a slash resolve from the host root and the rest resolve
 * under the base URL's path.
 */
package api

import androidx.lifecycle.LiveData

import config.AppConfig

import co.valmera.app.data.model.antmedia.TrialClassDeeplinkResponseModel
import co.valmera.app.data.model.antmedia.createSessionRM.CreateOVLiveSessionResponseModel
import co.valmera.app.data.model.antmedia.getExistingSession.GetExistingSessionResponseModel
import co.valmera.app.data.model.antmedia.getExistingSession.GetExistingSessionV3ResponseModel
import co.valmera.app.data.model.attendance.GetAttendanceModel
import co.valmera.app.data.model.attendance.StudentAttendanceModel
import co.valmera.app.data.model.base.ActiveSurveysResponseModel
import co.valmera.app.data.model.base.AddCoownerResponseV2
import co.valmera.app.data.model.base.AuthTokenModel
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.ForceUpdateModel
import co.valmera.app.data.model.base.NameIdModel
import co.valmera.app.data.model.base.NameIdModelV1
import co.valmera.app.data.model.base.SessionResponseModel
import co.valmera.app.data.model.base.TaxGstResponseModel
import co.valmera.app.data.model.batch.batchtiming.BatchTimingModel
import co.valmera.app.data.model.batch.list.BatchBaseListModel
import co.valmera.app.data.model.batch.list.BatchDetailResponseModel
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.batch.list.BatchListModel
import co.valmera.app.data.model.batch.list.GetBatchesModel
import co.valmera.app.data.model.batch.list.ResourceStatusResponseModel
import co.valmera.app.data.model.batch.list.TotalBatchesModel
import co.valmera.app.data.model.batch.settings.BatchSettingsModel
import co.valmera.app.data.model.batch.settings.SoldaNixOrderSettings
import co.valmera.app.data.model.batchV2.ArchiveBatchesResponse
import co.valmera.app.data.model.batchV2.BatchesListingModel
import co.valmera.app.data.model.bundlerecommendation.BaseBundleModel
import co.valmera.app.data.model.bundlerecommendation.CartResponseModel
import co.valmera.app.data.model.bundlerecommendation.GatewaysPayloadResponse
import co.valmera.app.data.model.bundlerecommendation.SignedPayloadResponse
import co.valmera.app.data.model.callnhelp.CallbackRequestResponse
import co.valmera.app.data.model.caretaker.GetCaretakersModel
import co.valmera.app.data.model.caretaker.GetTutorsModel
import co.valmera.app.data.model.chat.ChatContactApiModel
import co.valmera.app.data.model.chat.CreateConversationResponse
import co.valmera.app.data.model.chatV2.CategoryPostResponseModel
import co.valmera.app.data.model.chatV2.CategoryResponseModel
import co.valmera.app.data.model.chatV2.ChatUsersResponseModel
import co.valmera.app.data.model.chatV2.ConversationMessagesResponse
import co.valmera.app.data.model.chatV2.ConversationModelV2
import co.valmera.app.data.model.chatV2.ConversationResponse
import co.valmera.app.data.model.chatV2.ParticipantsResponseModel
import co.valmera.app.data.model.chatV2.ReportAbusiveChat
import co.valmera.app.data.model.chatV2.ReportConversationModel
import co.valmera.app.data.model.chatV2.filters.FiltersData
import co.valmera.app.data.model.cms.solutions.TestSolutionResponse
import co.valmera.app.data.model.cms.submit.SubmitTestResponse
import co.valmera.app.data.model.cms.test.TestGetResponse
import co.valmera.app.data.model.cms.test.TestInstructionsResponse
import co.valmera.app.data.model.common.InAppRoadblockResponseModel
import co.valmera.app.data.model.counselling.CounsellingModel
import co.valmera.app.data.model.credit.CreditInfoModel
import co.valmera.app.data.model.credit.CreditsModel
import co.valmera.app.data.model.credit.RechargeHeaderData
import co.valmera.app.data.model.credit.SmsRechargeResponseModel
import co.valmera.app.data.model.sydaNo.FetchStoreTabsResponseModel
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
import co.valmera.app.data.model.wellenia.courseIn.CategoryDataModel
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
import co.valmera.app.data.model.editProfile.TermsAndConditionResponseModel
import co.valmera.app.data.model.editProfile.VerifyEmailResponseModel
import co.valmera.app.data.model.editProfile.VerifyOtpEmailResponseModel
import co.valmera.app.data.model.enquiry.EnquiryHistoryList
import co.valmera.app.data.model.enquiry.EnquiryListActivityModel
import co.valmera.app.data.model.enquiry.EnquiryListModel
import co.valmera.app.data.model.enquiry.GetTutorResponse
import co.valmera.app.data.model.feedback.CustomerFeedbackResponseModel
import co.valmera.app.data.model.freeresources.FolderDetailModel
import co.valmera.app.data.model.freeresources.FreeTestResponseModel
import co.valmera.app.data.model.freeresources.MultilevelFolderResponse
import co.valmera.app.data.model.freeresources.NewAddedTagModel
import co.valmera.app.data.model.freeresources.TagsListModel
import co.valmera.app.data.model.gradingSetting.GradeResponse
import co.valmera.app.data.model.grow.common.PosterFilterTagsResponseModel
import co.valmera.app.data.model.grow.posters.PostersModel
import co.valmera.app.data.model.grow.videos.CreateVideoTemplateResponseModel
import co.valmera.app.data.model.grow.videos.GrowVideoTemplateFormModel
import co.valmera.app.data.model.grow.videos.MyVideosTemplatesModel
import co.valmera.app.data.model.hms.responseModel.HmsStreamUrlResponse
import co.valmera.app.data.model.hms.responseModel.HybridSessionStudentCount
import co.valmera.app.data.model.hms.responseModel.JoinHMSSessionResponseModel
import co.valmera.app.data.model.hms.v3.JoinHmsSessionResponseV3
import co.valmera.app.data.model.homework.AssignmentDetailModel
import co.valmera.app.data.model.homework.AssignmentStudentDetailModel
import co.valmera.app.data.model.homework.AssignmentStudentModel
import co.valmera.app.data.model.homework.CreateHomeworkResponseModel
import co.valmera.app.data.model.homework.HomeworkListModel
import co.valmera.app.data.model.jwplayer.JWSignatureData
import co.valmera.app.data.model.jwplayer.QuariVikResponse
import co.valmera.app.data.model.kycSurvey.SurveyResponseModel
import co.valmera.app.data.model.leaderboard.LeaderboardResponse
import co.valmera.app.data.model.liveClasses.CreateLiveSessionResponseModel
import co.valmera.app.data.model.liveClasses.EndLiveClassResponseModel
import co.valmera.app.data.model.liveClasses.GetLiveSessionDetailsResponse
import co.valmera.app.data.model.liveClasses.GetLiveSessionV3Response
import co.valmera.app.data.model.liveClasses.GlobalFolderListResponseModel
import co.valmera.app.data.model.liveClasses.LiveAssigneeResponseModel
import co.valmera.app.data.model.liveClasses.LiveClassInfoResponseModel
import co.valmera.app.data.model.liveClasses.LiveClassListingResponseModel
import co.valmera.app.data.model.liveClasses.LiveDataResponseModel
import co.valmera.app.data.model.liveClasses.LiveSessionCourseDetails
import co.valmera.app.data.model.liveClasses.LiveStreamResponseModel
import co.valmera.app.data.model.liveClasses.courseList.CourseListResponseModel
import co.valmera.app.data.model.login_signup_otp.GenerateOtp
import co.valmera.app.data.model.login_signup_otp.OrgDetailsResponse
import co.valmera.app.data.model.notices.history.NoticeHistoryModel
import co.valmera.app.data.model.notifications.NotificationRecipientsModel
import co.valmera.app.data.model.notifications.NotificationResponseModel
import co.valmera.app.data.model.notifications.landing.LandingScreenBaseResponseModel
import co.valmera.app.data.model.offline.OfflineActivityResponse
import co.valmera.app.data.model.parent.searchstudent.SearchStudentModel
import co.valmera.app.data.model.payments.SendReminderModel
import co.valmera.app.data.model.payments.TutorBankDetailsModel
import co.valmera.app.data.model.payments.ezcredit.CreateLeadResponse
import co.valmera.app.data.model.payments.ezcredit.EzCreditSchemesResponse
import co.valmera.app.data.model.payments.feerecord.FeeRecordModel
import co.valmera.app.data.model.payments.settings.FeeSettingsModel
import co.valmera.app.data.model.payments.structure.FeeStructureModel
import co.valmera.app.data.model.payments.structure.FeeStructurePostModel
import co.valmera.app.data.model.payments.studentpayments.StudentSummaryModel
import co.valmera.app.data.model.payments.transactions.FeeTransactionModel
import co.valmera.app.data.model.payments.transactions.PaidSummaryModel
import co.valmera.app.data.model.payments.transactions.UnpaidSummaryModel
import co.valmera.app.data.model.payments.transactions.UpcomingSummaryModel
import co.valmera.app.data.model.resources.AddBatchVideoResponseModel
import co.valmera.app.data.model.resources.FreeResourceV2ApiModel
import co.valmera.app.data.model.resources.YoutubeItemModel
import co.valmera.app.data.model.s3Upload.UploadResponseModel
import co.valmera.app.data.model.s3Upload.UploadResponseModelProfile
import co.valmera.app.data.model.safetynet.DeviceAttestationResponse
import co.valmera.app.data.model.safetynet.SafetynetData
import co.valmera.app.data.model.signups.AllStudentsResponse
import co.valmera.app.data.model.signups.SignUpsModel
import co.valmera.app.data.model.sms.SmsCountModel
import co.valmera.app.data.model.sms.SmsDetailsModel
import co.valmera.app.data.model.splash.OrgSettingsResponse
import co.valmera.app.data.model.student.AddStudentErrorModel
import co.valmera.app.data.model.student.TestLinkModel
import co.valmera.app.data.model.student.dashboard.StudentBatchTestModel
import co.valmera.app.data.model.student.dashboard.StudentDashboardModel
import co.valmera.app.data.model.studentlist.StudentListModel
import co.valmera.app.data.model.studentlist.StudentsArrayModel
import co.valmera.app.data.model.studentprofile.Assignment.AssignmentModel
import co.valmera.app.data.model.studentprofile.TabListResponseDataModel
import co.valmera.app.data.model.studentprofile.TabsResponseModel
import co.valmera.app.data.model.studentprofile.batch.BatchProgressModel
import co.valmera.app.data.model.studentprofile.course.CoursesTabResponse
import co.valmera.app.data.model.studentprofile.info.InfoResponseModel
import co.valmera.app.data.model.studentprofile.payments.PaymentsResponseModel
import co.valmera.app.data.model.studentprofile.performance.PerformanceResponseModel
import co.valmera.app.data.model.tabs.BottomTabsResponse
import co.valmera.app.data.model.tests.BatchTestModel
import co.valmera.app.data.model.tests.CreateTestOkModel
import co.valmera.app.data.model.tests.TopicsModel
import co.valmera.app.data.model.tests.practiceTest.CreatedPracticeTestResponse
import co.valmera.app.data.model.tests.stats.BatchStatsModel
import co.valmera.app.data.model.tests.student.StudentTestStatsModelv2
import co.valmera.app.data.model.tests.subjectiveTest.SubmitTestResponseModel
import co.valmera.app.data.model.timetable.TimetableEventModel
import co.valmera.app.data.model.tutorStudentdetails.StudentDetailsModel
import co.valmera.app.data.model.tutordashboard.AddFacultyContactsModel
import co.valmera.app.data.model.tutordashboard.TutorDashboardModel
import co.valmera.app.data.model.user.DeleteUserApiModel
import co.valmera.app.data.model.user.WebEngageUserDataResponseModel
import co.valmera.app.data.model.util.BlockedPackagesResponseModel
import co.valmera.app.data.model.videostore.categories.GetCategoriesModel
import co.valmera.app.data.model.videostore.categories.GetCategoryResponseModel
import co.valmera.app.data.model.videostore.content.GetBatchContentModel
import co.valmera.app.data.model.videostore.contentupdates.GetCourseUpdatesModel
import co.valmera.app.data.model.videostore.course.CourseListModel
import co.valmera.app.data.model.videostore.course.GetCourseDetailModel
import co.valmera.app.data.model.videostore.overview.CourseCouponApplyModel
import co.valmera.app.data.model.videostore.overview.CourseCouponsModel
import co.valmera.app.data.model.videostore.overview.CourseMaxDiscountCouponModel
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import co.valmera.app.data.model.videostore.overview.LikeResponseModel
import co.valmera.app.data.model.videostore.overview.PublishUnpublishResponseModel
import co.valmera.app.data.model.videostore.overview.SubscribeCartResponseModel
import co.valmera.app.data.model.videostore.overview.faculty.AllFacultiesResponseModel
import co.valmera.app.data.model.videostore.overview.faculty.FacultyAddedResponseModel
import co.valmera.app.data.model.videostore.overview.live.UpcomingListResponseModel
import co.valmera.app.data.model.videostore.recommendCourse.RecommendUserResponseModel
import co.valmera.app.data.model.videostore.storetabs.TabsListModel
import co.valmera.app.ui.common.videostore.batchdetail.overview.AddShipmentAddressModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponBaseModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponHistoryBaseModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponListingBaseModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponRedemptionBaseModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponStudentBaseModel
import co.valmera.app.utils.AppConstants

import app.courseoverview.ShipmentAddress
import app.courseoverview.ShipmentAddressResponse
import app.session.request.CreateSessionRequest
import app.session.request.DeleteSessionsRequest
import app.session.request.JoinSessionRequest
import app.session.request.StartSessionsRequest
import resource.ResourceWrapper
import dialog.prompt.PromptResponseModel
import coupon.student.StoreCardResponse
import filters.GenericFiltersModel
import graph.GraphItemResponse
import graph.GraphListResponse
import graph.GraphQueryResponse
import io.reactivex.Observable as ApiObservable
import json.FeeStructureBody
import com.google.gson.JsonObject as JsonData
import java.util.HashMap

import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url
import app.coupon.model.CouponDeleteResponse
import app.coupon.model.CouponDetailResponse
import couponmodels.BaseGraphQlResponse
import com.google.gson.JsonElement

/**
 * Every member is abstract apart from the default argument expressions on getOnlineBatchOverview
 * and getRechargeHeaderData. Several names are overloaded (updateProfile, getBatchDetails,
 * joinHmsSession, createLiveSession, deleteLiveSession, getConversationList, deleteByUrl,
 * getCourseFilters, getExistingSession, getStudentFeeTransactions, getFeeTransactions), and Kotlin
 * picks the endpoint from the argument count and types. Changing a parameter's type can therefore
 * send an existing call site to a different path without any compile error.
 */
interface ApiService {

    /**
     * The leading slash makes this resolve to /v2/users/register at the host root, even when the
     * base URL carries a path prefix, unlike the relative v2/users/verify below. No token header
     * is sent, so the call works before the user holds one. The raw JsonObject response leaves all
     * field reading to the caller.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/users/register")
    fun registerUser(
        @Body body: JsonData?
    ): ApiObservable<JsonData>

    /**
     * Sends the same request as verifyUserV2 but returns a Call. The caller then chooses execute()
     * for a blocking request on the current thread or enqueue() for a callback on OkHttp's
     * dispatcher.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/users/verify")
    fun verifyUserCall(
        @Body body: JsonData?
    ): Call<JsonData>

    /**
     * Observable form of verifyUserCall. The RxJava adapter gives a cold Observable, so nothing is
     * sent until subscription, and each new subscription issues a fresh POST, which means
     * resubscribing repeats the verification.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/users/verify")
    fun verifyUserV2(
        @Body body: JsonData?
    ): ApiObservable<JsonData>

    /**
     * This two-argument overload sends PATCH profiles without a userId. The three-argument
     * updateProfile near the end of the interface appends ?userId= to the same path. The static
     * Content-Type header overrides whatever media type the body converter would otherwise set.
     */
    @Headers("Content-Type: application/json")
    @PATCH("profiles")
    fun updateProfile(
        @Header("x-access-token") x_access_token: String?,
        @Body body: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * Sends no x-access-token header, so it can run while the current access token is expired. As
     * a Call it can be executed synchronously; refreshAccessTokenModel posts to the same path but
     * returns an Observable.
     */
    @POST("users/refreshAccessToken")
    fun refreshAccessTokenCall(
        @Body body: JsonData?
    ): Call<AuthTokenModel>

    /**
     * As a suspend function returning Response, an HTTP error status does not throw. The caller
     * must check isSuccessful() and handle a null body(); only network or conversion failures
     * surface as exceptions. getAnalyticsSessionToken posts to the same path but accepts a
     * nullable body.
     */
    @POST("analytics-api/v1/session/token")
    suspend fun getSessionToken(
        @Header("x-access-token") x_access_token: String?,
        @Body body: JsonData
    ): Response<SessionResponseModel>

    /**
     * The token is sent under x-session-token, not x-access-token, even though the parameter is
     * named x_access_token, and a null value simply leaves the header out. Non-2xx statuses come
     * back as Response values rather than exceptions, as with getSessionToken.
     */
    @POST("analytics-api/v1/event/capture")
    suspend fun captureEvent(
        @Header("x-session-token") x_access_token: String?,
        @Body body: JsonData?
    ): Response<BaseResponseModel>

    /**
     * Sends no auth header and returns a raw JsonObject, so the caller extracts any token or user
     * fields itself.
     */
    @POST("v3/guest/login")
    fun guestLogin(
        @Body body: JsonData?
    ): ApiObservable<JsonData>

    /**
     * This analytics call authenticates with the access token, whereas captureEvent uses the
     * session token. As an Observable it is sent only once something subscribes.
     */
    @POST("analytics-api/v1/event/mobile/add")
    fun logAnalyticsEvent(
        @Header("x-access-token") x_access_token: String?,
        @Body body: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * The body is non-null in the signature, so Kotlin rejects a null at compile time rather than
     * Retrofit failing at run time. The Call return lets the request be fired with enqueue()
     * without an Rx chain.
     */
    @POST("v2/users/userTrack")
    fun trackUser(
        @Header("x-access-token") x_access_token: String?,
        @Body body: JsonData
    ): Call<BaseResponseModel>

    /**
     * Retrofit requires the base URL to end in a slash, so the path "." resolves to the base URL
     * itself. The request is therefore a GET on the base URL with only ?format= appended, and with
     * no token header.
     */
    @GET(".")
    fun getFormattedResponse(
        @Query("format") type: String
    ): ApiObservable<JsonData>

    /**
     * Registers a device record under users/devices. deleteDevices and deleteDevicesCall remove
     * records through the same path.
     */
    @Headers("Content-Type: application/json")
    @POST("users/devices")
    fun registerDevice(
        @Header("x-access-token") x_access_token: String?,
        @Body body: JsonData?
    ): ApiObservable<BaseResponseModel>

    @Headers("Content-Type: application/json")
    @HTTP(method = "DELETE", path = "users/devices", hasBody = true)
    fun deleteDevices(
        @Header("x-access-token") x_access_token: String?,
        @Body body: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * Sends the same DELETE as deleteDevices but returns a Call, so it can run with execute() or
     * enqueue() without an Rx subscription.
     */
    @Headers("Content-Type: application/json")
    @HTTP(method = "DELETE", path = "users/devices", hasBody = true)
    fun deleteDevicesCall(
        @Header("x-access-token") x_access_token: String?,
        @Body body: JsonData?
    ): Call<BaseResponseModel>

    /**
     * Sends no auth header. The body is declared nullable here, unlike resendOtp, but passing null
     * fails the request with an IllegalArgumentException instead of sending it.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/otp/generate")
    fun generateOtp(@Body body: JsonData?): ApiObservable<GenerateOtp>

    /**
     * Retries use their own path and share the GenerateOtp response type with generateOtp. The
     * identification flow has a separate retry at v2/otp/retry/identification.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/otp/retry")
    fun resendOtp(@Body body: JsonData): ApiObservable<GenerateOtp>

    /**
     * Sends no token. All four query parameters are non-null, so each is always present; orgId is
     * written with its decimal toString, so orgId 42 becomes orgId=42.
     */
    @GET("v2/org/settings/login")
    @Headers("Content-Type: application/json")
    fun getLoginOrgSettings(
        @Query("appCountryCode") appCountryCode: String,
        @Query("appTimeZone") appTimeZone: String,
        @Query("orgId") orgId: Int,
        @Query("orgCode") orgCode: String
    ): ApiObservable<OrgSettingsResponse>

    /**
     * Builds the same request as getLoginOrgSettings but is typed as
     * LiveData<ResourceWrapper<OrgSettingsResponse>>. Retrofit cannot produce LiveData by itself,
     * so this method only works when a call adapter factory for that type is registered.
     */
    @GET("v2/org/settings/login")
    @Headers("Content-Type: application/json")
    fun getOrgSettingsLive(
        @Query("appCountryCode") appCountryCode: String,
        @Query("appTimeZone") appTimeZone: String,
        @Query("orgId") orgId: Int,
        @Query("orgCode") orgCode: String
    ): LiveData<ResourceWrapper<OrgSettingsResponse>>

    /**
     * All three filters are nullable, and a null one is left out of the URL rather than sent
     * empty. For example, getTags(t, 1, null, null) requests v2/tags?default=1.
     */
    @GET("v2/tags")
    fun getTags(
        @Header("x-access-token") x_access_token: String?,
        @Query("default") default: Int?,
        @Query("batchCode") batchCode: String?,
        @Query("batchFreeResource") batchFreeResource: Int?
    ): ApiObservable<TagsListModel>

    /**
     * Creates tags from the JSON body and parses the created entries into NewAddedTagModel.
     */
    @POST("v2/tags")
    fun addTags(
        @Header("x-access-token") x_access_token: String?,
        @Body body: JsonData?
    ): ApiObservable<NewAddedTagModel>

    @PUT
    fun uploadContentCall(
        @Url url: String?,
        @Body body: RequestBody?,
        @Header("Content-Type") contentType: String?
    ): Call<ResponseBody>

    /**
     * The leading slash resolves this from the host root. A null event is left out of the query.
     */
    @GET("/v3/organisation/webengage")
    fun getWebEngageData(
        @Header("x-access-token") x_access_token: String?,
        @Query("event") event: String?
    ): ApiObservable<WebEngageUserDataResponseModel>

    /**
     * Retrofit percent-encodes '/' and '%' in a non-encoded path value, so the address cannot add
     * extra path segments. A null emailID fails the request.
     */
    @GET("v3/users/verify/{emailID}")
    fun verifyEmail(
        @Header("x-access-token") x_access_token: String?,
        @Path("emailID") emailID: String?
    ): ApiObservable<VerifyEmailResponseModel>

    /**
     * Returns a Call for execute() or enqueue(). This is the token-authenticated counterpart of
     * getSignedProfileUploadUrl, which sends no token.
     */
    @POST("v2/users/getS3SignedUrl")
    fun getS3SignedUrlCall(
        @Header("x-access-token") x_access_token: String?,
        @Body body: JsonData?
    ): Call<UploadResponseModel>

    /**
     * Unlike getS3SignedUrlCall this sends no x-access-token header, and it parses into the
     * profile-specific UploadResponseModelProfile.
     */
    @POST("v2/users/getS3SignedProfileUrl")
    fun getSignedProfileUploadUrl(
        @Body body: JsonData?
    ): Call<UploadResponseModelProfile>

    /**
     * Sends an empty-bodied PUT to a caller-supplied URL with no token header. An absolute url
     * replaces the base URL, and a relative one resolves under it.
     */
    @PUT
    fun putByUrl(
        @Url url: String?
    ): ApiObservable<BaseResponseModel>

    /**
     * Partial update via PATCH; only the fields present in the JSON body are sent.
     */
    @PATCH("users/settings")
    @Headers("Content-Type: application/json")
    fun updateUserSettings(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * The argument named appType is sent as the filter query parameter. Only batchType may be
     * null, in which case it drops out.
     */
    @GET("tutors/batches")
    fun getBatchesList(
        @Header("x-access-token") accessToken: String?,
        @Query("filter") appType: String,
        @Query("batchType") batchType: Int?
    ): ApiObservable<BatchBaseListModel>

    /**
     * Uses the same path as getBatchesList with an extra tutorId. Passing null for tutorId
     * produces exactly the request getBatchesList builds.
     */
    @GET("tutors/batches")
    fun getBatchesByTutor(
        @Header("x-access-token") accessToken: String?,
        @Query("filter") filter: String,
        @Query("batchType") batchType: Int?,
        @Query("tutorId") tutorId: Int?
    ): ApiObservable<BatchBaseListModel>

    /**
     * This two-argument overload hits v2/batches/details and parses into TotalBatchesModel. The
     * one-argument getBatchDetails hits tutors/batches/details and returns BatchListModel, so the
     * argument count decides the endpoint. getBatchDetailsTotal sends the identical request.
     */
    @GET("v2/batches/details")
    fun getBatchDetails(
        @Header("x-access-token") accessToken: String,
        @Query("batchType") batchType: Int?
    ): ApiObservable<TotalBatchesModel>

    /**
     * The whole endpoint, path and query string included, comes from url, so the caller builds it.
     * A null url fails the request.
     */
    @GET
    fun getCategoryData(
        @Header("x-access-token") accessToken: String?,
        @Url url: String?
    ): ApiObservable<CategoryDataModel>

    /**
     * Sends the same request as getStudentExistingSession further down. sessionId is a non-null
     * Int, so the path is always filled.
     */
    @GET("v2/live/student/existing/{sessionId}")
    fun getExistingLiveSession(
        @Header("x-access-token") accessToken: String?,
        @Path("sessionId") sessionId: Int
    ): ApiObservable<TrialClassDeeplinkResponseModel>

    /**
     * Creates a student-side live session from the JSON body. The response is parsed into the same
     * model that getExistingSession uses.
     */
    @POST("v2/live/create/student")
    fun createStudentLiveSession(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonData?
    ): ApiObservable<GetExistingSessionResponseModel>

    /**
     * Reads one folder's attachments by numeric folderId.
     */
    @GET("v2/attachments/{folderId}")
    fun getFolderDetail(
        @Header("x-access-token") accessToken: String?,
        @Path("folderId") folderId: Int
    ): ApiObservable<FolderDetailModel>

    @HTTP(method = "DELETE", path = "v2/attachments", hasBody = true)
    fun deleteAttachments(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * Both arguments are non-null, so a missing body is caught at compile time instead of failing
     * the request.
     */
    @HTTP(method = "DELETE", path = "v2/documents", hasBody = true)
    fun deleteDocuments(
        @Header("x-access-token") accessToken: String,
        @Body body: JsonData
    ): ApiObservable<BaseResponseModel>

    /**
     * Uses a DELETE with a JSON body, and the static header forces the body's media type to
     * application/json.
     */
    @HTTP(method = "DELETE", path = "v2/videos", hasBody = true)
    @Headers("Content-Type: application/json")
    fun deleteVideos(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * Same shape as deleteVideos, but it targets the video-folder collection.
     */
    @HTTP(method = "DELETE", path = "v2/videos/folders", hasBody = true)
    @Headers("Content-Type: application/json")
    fun deleteVideoFolders(
        @Header("x-access-token") accessToken: String?,
       @Body body: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * Sends a bodied DELETE like deleteAttachments, aimed at the generic folder collection.
     */
    @HTTP(method = "DELETE", path = "v2/folders", hasBody = true)
    fun deleteFolders(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * A null batchCode fails the request, while a null studentId is simply left out of the query.
     */
    @GET("students/dashboard/batches/{batchCode}")
    fun getStudentBatchDashboard(
       @Header("x-access-token") accessToken: String?,
       @Path("batchCode") batchCode: String?,
        @Query("studentId") studentId: Int?
    ): ApiObservable<StudentBatchTestModel>

    /**
     * The wl/v1 route puts batchCode in the path. batchTestId and hideTestDetail are optional
     * query values.
     */
    @GET("wl/v1/{batchCode}/batchTest/students")
    fun getBatchTestStudents(
        @Header("x-access-token") accessToken: String?,
        @Path("batchCode") batchCode: String?,
        @Query("batchTestId") batchTestId: Int?,
        @Query("hideTestDetail") hideTestDetail: Int?

    ): ApiObservable<StudentListModel>

    /**
     * Fetches the appear link for one batch test, with the id sent in the path.
     */
    @GET("students/tests/{batchTestId}/appear")
    fun getTestLink(
        @Header("x-access-token") accessToken: String?,
        @Path("batchTestId") batchTestId: Int
    ): ApiObservable<TestLinkModel>

    /**
     * A null tutorId omits the filter.
     */
    @GET("v2/tutors/batches")
    fun getTutorBatches(
        @Header("x-access-token") accessToken: String?,
        @Query("tutorId") tutorId: Int?
    ): ApiObservable<GetBatchesModel>

    /**
     * The leading slash makes /fees/... resolve from the host root, whereas students/fees/...
     * paths append to the base URL's path. A null tutorId is left out.
     */
    @POST("/fees/record")
    fun createFeeRecord(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonData?,
        @Query("tutorId") tutorId: Int?
    ): ApiObservable<PromptResponseModel>

    /**
     * Unlike createFeeRecord, the token and body are non-null here.
     */
    @PATCH("/fees/record")
    fun updateFeeRecord(
        @Header("x-access-token") accessToken: String,
        @Body body: JsonData,
        @Query("tutorId") tutorId: Int?
    ): ApiObservable<PromptResponseModel>

    /**
     * recordId fills the path and tutorId is optional.
     */
    @GET("/fees/record/{recordId}")
    fun getFeeRecord(
        @Header("x-access-token") accessToken: String?,
        @Path("recordId") recordId: Int,
        @Query("tutorId") tutorId: Int?
    ): ApiObservable<FeeRecordModel>

    /**
     * Uses limit and offset paging; either may be null and is then omitted from the query.
     */
    @GET("/fees/structure")
    fun getFeeStructures(
        @Header("x-access-token") accessToken: String?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("tutorId") tutorId: Int?
    ): ApiObservable<FeeStructureModel>

    /**
     * structureId fills the path and must be a real id.
     */
    @DELETE("/fees/structure/{structureId}")
    fun deleteFeeStructure(
        @Header("x-access-token") accessToken: String?,
        @Path("structureId") structureId: Int,
        @Query("tutorId") tutorId: Int?
    ): ApiObservable<BaseResponseModel>

    /**
     * The body is typed as Gson JsonElement, so an array or primitive can be sent as well as an
     * object, unlike the JsonObject-typed bodies elsewhere.
     */
    @PATCH("/fees/structure")
    fun updateFeeStructure(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonElement?,
        @Query("tutorId") tutorId: Int?
    ): ApiObservable<BaseResponseModel>

    /**
     * The body is the typed FeeStructureBody, so the converter serializes its fields instead of
     * the caller building JSON by hand.
     */
    @POST("/fees/structure")
    fun createFeeStructure(
        @Header("x-access-token") accessToken: String?,
        @Body body: FeeStructureBody?,
        @Query("tutorId") tutorId: Int?
    ): ApiObservable<FeeStructurePostModel>


    /**
     * The root-relative path is keyed by studentId.
     */
    @GET("/fees/student/{studentId}/summary")
    fun getStudentFeeSummary(
        @Header("x-access-token") accessToken: String?,
        @Path("studentId") studentId: Int,
        @Query("tutorId") tutorId: Int?
    ): ApiObservable<StudentSummaryModel>

    /**
     * The fixed type=unpaid is part of the path string. Retrofit keeps it and appends the dynamic
     * parameters after it, for example students/fees/summary?type=unpaid&search=ab. The three
     * student summary calls differ only in that type value and their response model.
     */
    @GET("students/fees/summary?type=unpaid")
    fun getUnpaidSummary(
        @Header("x-access-token") accessToken: String?,
        @Query("search") search: String?,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("studentId") studentId: Int?
    ): ApiObservable<UnpaidSummaryModel>

    /**
     * Same as getUnpaidSummary with type=paid, parsed into PaidSummaryModel.
     */
    @GET("students/fees/summary?type=paid")
    fun getPaidSummaryStudent(
        @Header("x-access-token") accessToken: String?,
        @Query("search") search: String?,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("studentId") studentId: Int?
    ): ApiObservable<PaidSummaryModel>

    /**
     * Same as getUnpaidSummary with type=upcoming.
     */
    @GET("students/fees/summary?type=upcoming")
    fun getUpcomingSummary(
        @Header("x-access-token") accessToken: String?,
        @Query("search") search: String?,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("studentId") studentId: Int?
    ): ApiObservable<UpcomingSummaryModel>

    /**
     * Every query argument is non-null, so each parameter is always sent, empty strings included.
     * The four-argument overload with this name targets /fees/student/{studentId}/transactions
     * instead, and getFeeTransactions reads this same path with nullable values.
     */
    @GET("students/fees/transactions")
    fun getStudentFeeTransactions(
        @Header("x-access-token") accessToken: String,
        @Query("type") type: String,
        @Query("search") search: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("studentId") studentId: Int?
    ): ApiObservable<FeeTransactionModel>

    /**
     * type=1 is fixed in the path string. studentId travels as a query parameter even though this
     * is a POST with a body.
     */
    @POST("students/fees/transactions/pay?type=1")
    fun payInstallment(
        @Header("x-access-token") accessToken: String?,
        @Query("studentId") studentId: Int?,
        @Body joData: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * Sends the same request as the four-argument getStudentFeeTransactions overload, but with a
     * non-null token and type.
     */
    @GET("/fees/student/{studentId}/transactions")
    fun getStudentTransactions(
        @Header("x-access-token") accessToken: String,
        @Path("studentId") studentId: Int,
        @Query("type") type: String,
        @Query("tutorId") tutorId: Int?
    ): ApiObservable<FeeTransactionModel>

    /**
     * The tutor-side summary lives at the root-relative /fees/summary. batchIds is one string, so
     * several ids must be joined by the caller, and Retrofit percent-encodes reserved characters
     * such as commas.
     */
    @GET("/fees/summary?type=unpaid")
    fun getUnpaidSummaryTutor(
        @Header("x-access-token") accessToken: String?,
        @Query("search") search: String?,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("tutorId") tutorId: Int?,
        @Query("batchIds") batchIds: String?
    ): ApiObservable<UnpaidSummaryModel>

    /**
     * Paid variant of the tutor summary, with the same optional filters.
     */
    @GET("/fees/summary?type=paid")
    fun getPaidSummary(
        @Header("x-access-token") accessToken: String?,
        @Query("search") search: String?,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("tutorId") tutorId: Int?,
        @Query("batchIds") batchIds: String?
    ): ApiObservable<PaidSummaryModel>

    /**
     * Upcoming variant of the tutor summary.
     */
    @GET("/fees/summary?type=upcoming")
    fun getUpcomingSummaryTutor(
        @Header("x-access-token") accessToken: String?,
        @Query("search") search: String?,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("tutorId") tutorId: Int?,
        @Query("batchIds") batchIds: String?
    ): ApiObservable<UpcomingSummaryModel>

    /**
     * batchIds is non-null here, so it is always sent even when empty. The getFeeTransactions
     * overload with tutorId accepts null and then omits it.
     */
    @GET("/fees/transactions")
    fun getTutorFeeTransactions(
        @Header("x-access-token") accessToken: String,
        @Query("type") type: String?,
        @Query("search") search: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("tutorId") tutorId: Int?,
        @Query("batchIds") batchIds: String
    ): ApiObservable<FeeTransactionModel>

    /**
     * The two path placeholders are filled independently. recordId 12 and instalmentId 3 give
     * /fees/record/12/instalment/3/reminder, and the reminder is triggered by a GET.
     */
    @GET("/fees/record/{recordId}/instalment/{instalmentId}/reminder")
    fun getInstalmentReminder(
        @Header("x-access-token") accessToken: String?,
        @Path("recordId") recordId: Int,
        @Path("instalmentId") instalmentId: Int,
        @Query("tutorId") tutorId: Int?
    ): ApiObservable<SendReminderModel>


    /**
     * Lists the fee caretakers for the token's account.
     */
    @GET("v2/fees/caretakers")
    fun getFeeCaretakers(
        @Header("x-access-token") accessToken: String?
    ): ApiObservable<GetCaretakersModel>

    /**
     * Uses the same path as getFeeCaretakerTutors, which accepts a nullable token.
     */
    @GET("v2/fees/caretaker/tutors")
    fun getCaretakerTutors(
        @Header("x-access-token") accessToken: String
    ): ApiObservable<GetTutorsModel>

    /**
     * Uses the same id placeholder name as deleteEnquiryCaretaker but sits under the fee path.
     */
    @DELETE("v2/fees/caretakers/{caretakerTutorId}")
    fun deleteFeeCaretaker(
        @Header("x-access-token") accessToken: String?,
        @Path("caretakerTutorId") caretakerTutorId: Int
    ): ApiObservable<BaseResponseModel>

    /**
     * Root-relative /v2/fees/caretakers returning AddFacultyContactsModel. addFeeCaretaker posts
     * to the relative v2/fees/caretakers and returns BaseResponseModel, so the two hit the same
     * URL only when the base URL has no path.
     */
    @POST("/v2/fees/caretakers")
    fun addFeeCaretakers(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonData?
    ): ApiObservable<AddFacultyContactsModel>

    /**
     * tutorId is optional and is omitted when null.
     */
    @GET("/fees/settings")
    fun getFeeSettings(
        @Header("x-access-token") accessToken: String,
        @Query("tutorId") tutorId: Int?
    ): ApiObservable<FeeSettingsModel>

    /**
     * updateFeeSettingsV2 sends the same PATCH with nullable token and body.
     */
    @PATCH("/fees/settings")
    fun updateFeeSettings(
        @Header("x-access-token") accessToken: String,
        @Body body: JsonData,
        @Query("tutorId") tutorId: Int?
    ): ApiObservable<BaseResponseModel>

    /**
     * The resource is addressed by batchCode plus a numeric videoId, and the JSON body carries the
     * changes.
     */
    @PATCH("batches/{batchCode}/resources/{videoId}")
    fun updateBatchResource(
        @Header("x-access-token") accessToken: String?,
        @Path("batchCode") batchCode: String?,
        @Path("videoId") videoId: Int,
        @Body joData: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * deleteBatchVideo issues the same DELETE with a nullable token and batch code.
     */
    @DELETE("batches/{batchCode}/resources/{videoId}")
    fun deleteBatchResource(
        @Header("x-access-token") accessToken: String,
        @Path("batchCode") batchCode: String,
        @Path("videoId") videoId: Int
    ): ApiObservable<BaseResponseModel>

    /**
     * Adds resources under a batch. The static header fixes the body's media type to
     * application/json.
     */
    @POST("batches/{batchCode}/resources")
    @Headers("Content-Type: application/json")
    fun addBatchResources(
        @Header("x-access-token") accessToken: String?,
        @Path("batchCode") batchCode: String?,
        @Body joData: JsonData?
    ): ApiObservable<AddBatchVideoResponseModel>

    /**
     * Posts to v2/videos and returns AddBatchVideoResponseModel, the same type addBatchResources
     * uses.
     */
    @POST("v2/videos")
    @Headers("Content-Type: application/json")
    fun addBatchVideo(
        @Header("x-access-token") accessToken: String?,
        @Body joData: JsonData?
    ): ApiObservable<AddBatchVideoResponseModel>

    /**
     * checkYoutubeLink sends the identical POST.
     */
    @POST("v2/youtubeCheck")
    fun checkYoutube(
        @Header("x-access-token") accessToken: String?,
        @Body joData: JsonData?
    ): ApiObservable<YoutubeItemModel>

    /**
     * All arguments are non-null. The folder id fills the singular v2/folder path, not v2/folders.
     */
    @POST("v2/folder/{folderId}")
    fun addFolderContent(
        @Header("x-access-token") accessToken: String,
        @Path("folderId") folderId: Int,
        @Body body: JsonData
    ): ApiObservable<MultilevelFolderResponse>

    /**
     * batchId is a String path value here, whereas most batchId paths in this interface take an
     * Int.
     */
    @POST("v2/folders/{batchId}")
    fun createFolderForBatch(
        @Header("x-access-token") accessToken: String,
        @Path("batchId") batchId: String,
        @Body folderJSON: JsonData
    ): ApiObservable<BaseResponseModel>

    /**
     * PATCH on the plural v2/folders/{folderId}.
     */
    @PATCH("v2/folders/{folderId}")
    fun updateFolder(
        @Header("x-access-token") accessToken: String?,
        @Path("folderId") folderId: Int,
        @Body folderJSON: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * Creates a video folder described entirely by the body.
     */
    @POST("v2/videos/folders")
    fun createVideoFolder(
        @Header("x-access-token") accessToken: String?,
        @Body folderJSON: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * parentFolderId is nullable in the signature, but a null path value fails the request, so a
     * real id is required.
     */
    @POST("v2/videos/folder/{parentFolderId}")
    fun addVideosToFolder(
        @Header("x-access-token") accessToken: String,
        @Path("parentFolderId") parentFolderId: Int?,
        @Body folderJSON: JsonData
    ): ApiObservable<FreeResourceV2ApiModel>

    /**
     * The argument named parentFolderId fills the {folderId} segment.
     */
    @PATCH("v2/videos/folders/{folderId}")
    fun updateVideoFolder(
        @Header("x-access-token") accessToken: String?,
        @Path("folderId") parentFolderId: Int,
        @Body folderJSON: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * The state change is sent as a GET with both values in the query, for example
     * ?studentId=5&isActive=0. The leading slash resolves it from the host root.
     */
    @GET("/v2/tutors/student/makeInactive")
    fun makeStudentInactive(
        @Header("x-access-token") accessToken: String?,
        @Query("studentId") studentId: Int,
        @Query("isActive") isActive: Int
    ): ApiObservable<BaseResponseModel>

    /**
     * Posts offline content records for the current device in the JSON body.
     */
    @POST("v2/course/content/device/offline")
    fun addOfflineContent(
        @Header("x-access-token") accessToken: String?,
        @Body joData: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * limit and offset are required Ints for paging. folderId, search, courseId and freeContent
     * drop out of the URL when null.
     */
    @GET("v2/course/content/get")
    fun getBatchContent(
        @Header("x-access-token") accessToken: String?,
        @Query("folderId") folderId: Int?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") search: String?,
        @Query("courseId") courseId: Int?,
        @Query("freeContent") freeContent: Int?
    ): ApiObservable<GetBatchContentModel>

    /**
     * Returns only the base status; addEnquiryCaretakers2 parses the same POST's result into
     * AddFacultyContactsModel.
     */
    @POST("/v2/enquiry/caretakers")
    fun addEnquiryCaretakers(
        @Header("x-access-token") accessToken: String?,
        @Body joData: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * Sends the same request as addEnquiryCaretakers; only the response type differs, which
     * decides which fields the converter fills.
     */
    @POST("/v2/enquiry/caretakers")
    fun addEnquiryCaretakers2(
        @Header("x-access-token") accessToken: String?,
        @Body joData: JsonData?
    ): ApiObservable<AddFacultyContactsModel>

    /**
     * Removes one enquiry caretaker by id through the root-relative path.
     */
    @DELETE("/v2/enquiry/caretakers/{caretakerTutorId}")
    fun deleteEnquiryCaretaker(
        @Header("x-access-token") accessToken: String?,
        @Path("caretakerTutorId") caretakerTutorId: Int
    ): ApiObservable<BaseResponseModel>

    /**
     * Lists enquiry caretakers into the same GetCaretakersModel used by the fee caretaker list.
     */
    @GET("/v2/enquiry/caretakers")
    fun getEnquiryCaretakers(
        @Header("x-access-token") accessToken: String?
    ): ApiObservable<GetCaretakersModel>

    /**
     * Edits an event in place, with the event id expected inside the JSON body because the path
     * carries none.
     */
    @PATCH("tutors/events")
    fun updateTutorEvent(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * Deletes by the numeric id in the path; updateTutorEvent and createTutorEvent share the
     * tutors/events base.
     */
    @DELETE("tutors/events/{id}")
    fun deleteTutorEvent(
        @Header("x-access-token") accessToken: String?,
        @Path("id") id: Int
    ): ApiObservable<BaseResponseModel>

    /**
     * Student-side twin of getBatchAttendance. batchId is nullable in the signature, but a null
     * value fails the request because it fills the path.
     */
    @GET("v2/attendance/tab/student/{batchId}")
    fun getStudentAttendance(
        @Header("x-access-token") accessToken: String?,
        @Path("batchId") batchId: Int?,
        @Query("studentId") studentId: Int?,
        @Query("month") month: Int?,
        @Query("year") year: Int?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): ApiObservable<StudentAttendanceModel>

    /**
     * This one-argument overload hits tutors/batches/details and returns BatchListModel, unlike
     * the v2 overload above.
     */
    @GET("tutors/batches/details")
    fun getBatchDetails(
        @Header("x-access-token") accessToken: String?
    ): ApiObservable<BatchListModel>

    /**
     * Sends the same PATCH profiles as updateProfile, always with ?userId=. The three-argument
     * updateProfile overload later sends the same request with a nullable token and body.
     */
    @Headers("Content-Type: application/json")
    @PATCH("profiles")
    fun updateProfileForUser(
        @Header("x-access-token") xAccessToken: String,
        @Body profileUpdatePOJO: JsonData,
        @Query("userId") userId: Int
    ): ApiObservable<BaseResponseModel>

    /**
     * Tutor profile edits go through a POST rather than the PATCH profiles route.
     */
    @POST("tutors/update/profile")
    fun updateTutorProfile(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * myClasses is a required Int, so it is always sent. date, studentId, search and filter are
     * optional, while limit and offset page the results.
     */
    @GET("v2/events")
    fun getEvents(
        @Header("x-access-token") accessToken: String?,
        @Query("date") date: String?,
        @Query("studentId") studentId: Int?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") search: String?,
        @Query("filter") filter: String?,
        @Query("myClasses") myClasses: Int
    ): ApiObservable<TimetableEventModel>

    /**
     * PATCH and createBatchClass's POST share v2/batch/class, so only the HTTP verb separates
     * update from create.
     */
    @Headers("Content-Type: application/json")
    @PATCH("v2/batch/class")
    fun updateLiveClass(
        @Header("x-access-token") accessToken: String?,
        @Body jsonObject: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * Creates a class slot from the JSON body at the same path updateLiveClass patches.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/batch/class")
    fun createBatchClass(
        @Header("x-access-token") accessToken: String?,
        @Body jsonObject: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * The created course comes back as NameIdModelV1.
     */
    @Headers("Content-Type: application/json")
    @POST("tutors/courses")
    fun addTutorCourses(
        @Header("x-access-token") accessToken: String?,
        @Body joData: JsonData?
    ): ApiObservable<NameIdModelV1>

    /**
     * Both arguments are non-null, unlike the update and delete calls on tutors/events.
     */
    @Headers("Content-Type: application/json")
    @POST("tutors/events")
    fun createTutorEvent(
        @Header("x-access-token") accessToken: String,
        @Body joData: JsonData
    ): ApiObservable<BaseResponseModel>

    /**
     * The trailing slash in v2/batch/class/ is kept, so this URL differs from the v2/batch/class
     * used by create and update.
     */
    @GET("v2/batch/class/")
    @Headers("Content-Type: application/json")
    fun getBatchClass(
        @Header("x-access-token") accessToken: String?,
        @Query("batchId") batchId: Int,
        @Query("day") day: Int
    ): ApiObservable<BatchTimingModel>

    /**
     * Removes a class slot by classId.
     */
    @DELETE("v2/batch/class/{classId}")
    @Headers("Content-Type: application/json")
    fun deleteBatchClass(
        @Header("x-access-token") accessToken: String?,
        @Path("classId") classId: Int
    ): ApiObservable<BaseResponseModel>

    /**
     * Targets v2/live/classes, not the v2/batch/class slots.
     */
    @DELETE("v2/live/classes/{id}")
    fun deleteLiveClass(
        @Header("x-access-token") accessToken: String,
        @Path("id") id: Int
    ): ApiObservable<BaseResponseModel>

    /**
     * Returns the new subject as NameIdModel.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/batch/subject")
    fun addSubject(
        @Header("x-access-token") accessToken: String?,
        @Body joData: JsonData?
    ): ApiObservable<NameIdModel>

    /**
     * batchCode goes in the path while the batch fields go in the body. A null value for either
     * fails the request even though both are declared nullable.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/batches/create/{batchCode}")
    fun createBatch(
        @Header("x-access-token") accessToken: String?,
        @Body joData: JsonData?,
        @Path("batchCode") batchCode: String?
    ): ApiObservable<BaseResponseModel>

    /**
     * Edits a batch at the /edit sub-path with a PATCH.
     */
    @Headers("Content-Type: application/json")
    @PATCH("v2/batches/{batchCode}/edit")
    fun updateBatchEdit(
        @Header("x-access-token") accessToken: String?,
        @Path("batchCode") batchCode: String?,
        @Body joData: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * Uses the v2 path shape and returns AddFacultyContactsModel.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/batches/coowners/{batchCode}")
    fun addBatchCoowners(
        @Header("x-access-token") accessToken: String?,
        @Path("batchCode") batchCode: String?,
        @Body joData: JsonData?
    ): ApiObservable<AddFacultyContactsModel>

    /**
     * Uses a different path shape, batches/{batchCode}/coowners, and a different response type
     * from addBatchCoowners; all arguments are non-null.
     */
    @Headers("Content-Type: application/json")
    @POST("batches/{batchCode}/coowners")
    fun addBatchCoownersV2(
        @Header("x-access-token") accessToken: String,
        @Path("batchCode") batchCode: String,
        @Body joData: JsonData
    ): ApiObservable<AddCoownerResponseV2>

    /**
     * Co-owners are removed by numeric batchId but added by batchCode. The users to remove go in
     * the DELETE body.
     */
    @Headers("Content-Type: application/json")
    @HTTP(method = "DELETE", path = "v2/batches/coowner/{batchId}", hasBody = true)
    fun deleteBatchCoowner(
        @Header("x-access-token") accessToken: String?,
        @Path("batchId") batchId: Int,
        @Body body: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * Note the singular batch/coowner path here; ownerType is optional.
     */
    @Headers("Content-Type: application/json")
    @GET("v2/batch/coowner/{batchCode}")
    fun getBatchCoownerList(
        @Header("x-access-token") accessToken: String,
        @Path("batchCode") batchCode: String,
        @Query("ownerType") ownerType: Int?
    ): ApiObservable<NameIdModel>

    /**
     * batchId is always sent, and courseId only when non-null.
     */
    @GET("v2/batch/subjects")
    @Headers("Content-Type: application/json")
    fun getBatchSubjects(
        @Header("x-access-token") accessToken: String?,
        @Query("courseId") courseId: Int?,
        @Query("batchId") batchId: Int
    ): ApiObservable<NameIdModel>

    /**
     * categoryId is always sent.
     */
    @GET("v2/batch/courses")
    @Headers("Content-Type: application/json")
    fun getBatchCourses(
        @Header("x-access-token") accessToken: String?,
        @Query("categoryId") categoryId: Int
    ): ApiObservable<NameIdModel>

    /**
     * Every query is nullable, so getBatchStudents(t, "AB1", null, null, null, null, null)
     * requests v2/batches/AB1/students with no query string.
     */
    @GET("v2/batches/{batchCode}/students")
    @Headers("Content-Type: application/json")
    fun getBatchStudents(
        @Header("x-access-token") accessToken: String?,
        @Path("batchCode") batchCode: String?,
        @Query("isActive") isActive: Int?,
        @Query("type") type: String?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("search") search: String?
    ): ApiObservable<StudentListModel>

    /**
     * Paging is required, while search is optional.
     */
    @GET("v2/course/students/{courseId}")
    @Headers("Content-Type: application/json")
    fun getCourseStudents(
        @Header("x-access-token") accessToken: String?,
        @Path("courseId") courseId: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") search: String?
    ): ApiObservable<StudentListModel>

    /**
     * Retrofit reads the full parameterized return type, so the converter builds BatchList items
     * inside BatchDetailResponseModel. getBatchOverview sends the same request without studentId.
     */
    @GET("v2/batches/{batchCode}/overview")
    fun getBatchOverviewWithStudent(
        @Header("x-access-token") accessToken: String?,
        @Path("batchCode") batchCode: String?,
        @Query("studentId") studentId: Int?
    ): ApiObservable<BatchDetailResponseModel<BatchList>>

    /**
     * Identical to getBatchOverviewWithStudent when that method is passed a null studentId.
     */
    @GET("v2/batches/{batchCode}/overview")
    fun getBatchOverview(
        @Header("x-access-token") accessToken: String?,
        @Path("batchCode") batchCode: String?
    ): ApiObservable<BatchDetailResponseModel<BatchList>>

    /**
     * Adds students through a body listing several batches. addBatchStudents instead targets one
     * batch in the path.
     */
    @POST("batches/students/multiple")
    fun addStudentsToBatch(
        @Header("x-access-token") accessToken: String?,
        @Body joData: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * The root-relative path resolves from the host root.
     */
    @POST("/v2/chats/permissions/update")
    fun updateChatPermissions(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * Creates a lead from the JSON body and returns CreateLeadResponse.
     */
    @POST("/v2/fees/ezCred/lead/create")
    fun createEzCreditLead(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonData?
    ): ApiObservable<CreateLeadResponse>

    /**
     * A token-only GET with no filters.
     */
    @GET("v2/fees/ezCred/emi/schemes")
    fun getEzCreditSchemes(
        @Header("x-access-token") accessToken: String?
    ): ApiObservable<EzCreditSchemesResponse>

    /**
     * The response is parsed as AddStudentErrorModel, the same type updateParentToStudent uses.
     */
    @POST("batches/{batchCode}/students")
    fun addBatchStudents(
        @Header("x-access-token") accessToken: String?,
        @Path("batchCode") batchCode: String?,
        @Body body: JsonData?
    ): ApiObservable<AddStudentErrorModel>

    /**
     * The root-relative v3 path takes batchCode in the path and the details in the body.
     */
    @POST("/v3/update/parentToStudent/{batchCode}")
    fun updateParentToStudent(
        @Header("x-access-token") accessToken: String?,
        @Path("batchCode") batchCode: String?,
        @Body body: JsonData?
    ): ApiObservable<AddStudentErrorModel>

    /**
     * The body argument comes before the path argument; Retrofit binds arguments by annotation,
     * not by position.
     */
    @Headers("Content-Type: application/json")
    @POST("tutors/students/{studentId}/parents")
    fun addParents(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonData?,
        @Path("studentId") studentId: Int
    ): ApiObservable<BaseResponseModel>

    /**
     * The search criteria go in a POST body rather than in query parameters.
     */
    @Headers("Content-Type: application/json")
    @POST("parents/students/search")
    fun searchStudents(
        @Header("x-access-token") accessToken: String?,
        @Body query: JsonData?
    ): ApiObservable<SearchStudentModel>

    /**
     * Links a student to the parent account that owns the token, using the body's contents.
     */
    @Headers("Content-Type: application/json")
    @POST("parents/students")
    fun addStudentToParent(
        @Header("x-access-token") accessToken: String?,
        @Body query: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * studentId and parentId fill the path in that order. The trailing comma in the parameter list
     * is allowed by Kotlin.
     */
    @DELETE("v2/tutors/remove/parent/{studentId}/{parentId}")
    fun removeParentFromStudent(
        @Header("x-access-token") accessToken: String?,
        @Path("studentId") studentId: Int,
        @Path("parentId") parentId: Int,
    ): ApiObservable<BaseResponseModel>

    /**
     * type=1 is fixed in the path string. getSignUps shares the same path with other filters, and
     * getUsersPage uses v2/users with type as a parameter.
     */
    @GET("v2/users?type=1")
    fun getAllStudents(
        @Header("x-access-token") accessToken: String?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("search") search: String?,
        @Query("batchIdColl") batchIdColl: String?
    ): ApiObservable<AllStudentsResponse>

    /**
     * newStudents and signedUp are optional Int flags appended after the fixed type=1.
     */
    @GET("v2/users?type=1")
    fun getSignUps(
        @Header("x-access-token") accessToken: String?,
        @Query("newStudents") newStudents: Int?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("search") search: String?,
        @Query("signedUp") signedUp: Int?
    ): ApiObservable<SignUpsModel>

    /**
     * The parameter order, studentId then batchCode, is the reverse of the path order; Retrofit
     * matches each value by placeholder name.
     */
    @DELETE("students/batches/{batchCode}/{studentId}")
    fun removeStudentFromBatch(
        @Header("x-access-token") accessToken: String?,
        @Path("studentId") studentId: Int,
        @Path("batchCode") batchCode: String?
    ): ApiObservable<BaseResponseModel>

    /**
     * POST to v2/batches/markAttendance/{batchId}. markAttendance sends a PATCH to the same path,
     * so the two differ only in HTTP method.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/batches/markAttendance/{batchId}")
    fun markAttendanceV2(@Header("x-access-token") accessToken: String?,
                       @Path("batchId") batchId: Int,
                       @Body body: JsonData?): ApiObservable<BaseResponseModel>

    /**
     * limit and offset are required, and month, year and studentId are optional.
     */
    @GET("v2/attendance/tab/{batchId}")
    fun getBatchAttendance(
        @Header("x-access-token") accessToken: String?,
        @Path("batchId") batchId: Int?,
        @Query("studentId") studentId: Int?,
        @Query("month") month: Int?,
        @Query("year") year: Int?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): ApiObservable<StudentAttendanceModel>

    /**
     * The argument attendanceDate is sent as attDate. classId and isOneTimeClass are left out when
     * null.
     */
    @GET("v2/batches/attendance/history/{batchId}")
    @Headers("Content-Type: application/json")
    fun getAttendanceHistory(
        @Header("x-access-token") accessToken: String?,
        @Path("batchId") batchId: Int,
        @Query("attDate") attendanceDate: String?,
        @Query("classId") classId: Int?,
        @Query("isOneTimeClass") isOneTimeClass: Int?
    ): ApiObservable<GetAttendanceModel>

    /**
     * Both arguments are non-null.
     */
    @Headers("Content-Type: application/json")
    @PATCH("v2/batches/attendance/remarks")
    fun updateAttendanceRemarks(
        @Header("x-access-token") accessToken: String,
        @Body query: JsonData
    ): ApiObservable<BaseResponseModel>

    /**
     * Uses the same path as getBatchAttendance, with date, myClasses and search filters, and
     * parses into BatchTimingModel. myClasses is a String here, whereas getEvents sends it as an
     * Int.
     */
    @GET("v2/attendance/tab/{batchId}")
    @Headers("Content-Type: application/json")
    fun getBatchTiming(
        @Header("x-access-token") accessToken: String?,
        @Path("batchId") batchId: Int,
        @Query("attDate") attDate: String?,
        @Query("myClasses") myClasses: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") search: String?,
    ): ApiObservable<BatchTimingModel>

    /**
     * A token-only dashboard fetch.
     */
    @GET("tutors/dashboard")
    fun getTutorDashboard(
        @Header("x-access-token") accessToken: String?
    ): ApiObservable<TutorDashboardModel>

    /**
     * Sources and subjects both parse into GetTutorResponse.
     */
    @GET("/v2/enquiries/sources")
    fun getEnquirySources(
        @Header("x-access-token") accessToken: String?
    ): ApiObservable<GetTutorResponse>

    /**
     * Shares its response type with getEnquirySources and getTutor.
     */
    @GET("/v2/enquiries/subjects")
    fun getEnquirySubjects(
        @Header("x-access-token") accessToken: String?
    ): ApiObservable<GetTutorResponse>

    /**
     * Creation goes to root-relative /enquiries, while listing uses the relative v2/enquiries.
     */
    @POST("/enquiries")
    fun addEnquiry(
        @Header("x-access-token") accessToken: String?,
        @Body query: JsonData?,
        @Query("tutorId") tutorId: Int?
    ): ApiObservable<BaseResponseModel>

    /**
     * All thirteen query parameters are nullable, and each null one is left out; passing only
     * limit 20 and offset 0 gives v2/enquiries?limit=20&offset=0. The argument assigneeStatus is
     * sent under the lowercase name activitystatus.
     */
    @GET("v2/enquiries")
    fun getEnquiries(
        @Header("x-access-token") accessToken: String?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("sort") sort: String?,
        @Query("search") search: String?,
        @Query("followUpType") followUpType: String?,
        @Query("status") status: String?,
        @Query("tutorId") tutorId: Int?,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("source") source: String?,
        @Query("activitystatus") assigneeStatus: String?,
        @Query("assignedLead") assignedLead: String?,
        @Query("subject") subject: String?
    ): ApiObservable<EnquiryListModel>

    /**
     * status=created is fixed in the path string. The argument named activityId fills {enquiryId}.
     */
    @GET("v2/enquiries/{enquiryId}/activities?status=created")
    fun getEnquiryActivities(
        @Header("x-access-token") accessToken: String?,
        @Path("enquiryId") activityId: Int,
        @Query("tutorId") tutorId: Int?
    ): ApiObservable<EnquiryListActivityModel>

    /**
     * The argument named activityId fills {enquiryId}, and the body is non-null here, unlike
     * updateEnquiryActivity.
     */
    @POST("/enquiries/{enquiryId}/activities")
    fun addEnquiryActivity(
        @Header("x-access-token") accessToken: String?,
        @Path("enquiryId") activityId: Int,
        @Body query: JsonData,
        @Query("tutorId") tutorId: Int?
    ): ApiObservable<BaseResponseModel>

    /**
     * Both ids fill the path; the body is nullable but must be present at run time.
     */
    @PATCH("/enquiries/{enquiryId}/activities/{activityId}")
    fun updateEnquiryActivity(
        @Header("x-access-token") accessToken: String?,
        @Path("enquiryId") enquiryId: Int,
        @Path("activityId") activityId: Int,
        @Body query: JsonData?,
        @Query("tutorId") tutorId: Int?
    ): ApiObservable<BaseResponseModel>
    /**
     * The argument named activityId fills {enquiryId}. The paging values are optional.
     */
    @GET("/enquiries/{enquiryId}/history")
    fun getEnquiryHistory(
        @Header("x-access-token") accessToken: String?,
        @Path("enquiryId") activityId: Int,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("tutorId") tutorId: Int?
    ): ApiObservable<EnquiryHistoryList>

    /**
     * updateEnquiryV2 sends the same PATCH with a non-null body.
     */
    @PATCH("/enquiries/{enquiryId}")
    fun updateEnquiry(
        @Header("x-access-token") accessToken: String?,
        @Path("enquiryId") activityId: Int,
        @Body query: JsonData?,
        @Query("tutorId") tutorId: Int?
    ): ApiObservable<BaseResponseModel>

    /**
     * The enquiry is removed by id, with tutorId optional.
     */
    @DELETE("/enquiries/{enquiryId}")
    fun deleteEnquiry(
        @Header("x-access-token") accessToken: String?,
        @Path("enquiryId") activityId: Int,
        @Query("tutorId") tutorId: Int?
    ): ApiObservable<BaseResponseModel>

    /**
     * The like state travels in the body, and the result parses into LikeResponseModel.
     */
    @POST("/v2/course/like/update")
    fun updateCourseLike(
        @Header("x-access-token") accessToken: String?,
        @Body query: JsonData?
    ): ApiObservable<LikeResponseModel>

    /**
     * Paged with required limit and offset.
     */
    @GET("v2/changemakers")
    fun getChangemakers(
        @Header("x-access-token") accessToken: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): ApiObservable<CounsellingModel>

    /**
     * type and entityId are optional filters.
     */
    @GET("/v2/live/classes/before")
    fun getLiveClassesBefore(
        @Header("x-access-token") accessToken: String?,
        @Query("type") type: Int?,
        @Query("entityId") entityId: Int?
    ): ApiObservable<LiveDataResponseModel>

    /**
     * Several methods hit v2/course/filters. getFiltersScreen sends only screenName,
     * getFilterScreen requires screenName, and the three-argument getCourseFilters overload adds
     * tabCategoryId; this seven-argument form adds typeId, search and paging.
     */
    @GET("v2/course/filters")
    fun getCourseFilters(
        @Header("x-access-token") accessToken: String?,
        @Query("typeId") typeId: Int?,
        @Query("search") search: String?,
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?,
        @Query("screenName") screenName: String?,
        @Query("tabCategoryId") tabCategoryId: Int?
    ): ApiObservable<GenericFiltersModel>

    /**
     * Sends screenName alone, and if it is null no query is sent at all.
     */
    @GET("v2/course/filters")
    fun getFiltersScreen(
        @Header("x-access-token") accessToken: String?,
        @Query("screenName") screenName: String?
    ): ApiObservable<GenericFiltersModel>

    /**
     * screenName is non-null, so it is always sent.
     */
    @GET("v2/course/filters")
    fun getFilterScreen(
        @Header("x-access-token") accessToken: String?,
        @Query("screenName") screenName: String,
        @Query("tabCategoryId") tabCategoryId: Int?
    ): ApiObservable<GenericFiltersModel>

    /**
     * tabCategoryId, filterId and categoryId are Strings, so several ids are joined by the caller
     * and percent-encoded by Retrofit. limit and offset are always sent.
     */
    @GET("v2/courses")
    fun getCourses(
        @Header("x-access-token") accessToken: String?,
        @Query("tabCategoryId") tabCategoryId: String?,
        @Query("search") search: String?,
        @Query("sortId") sortId: Int?,
        @Query("filterId") filterId:String?,
        @Query("categoryId") categoryId:String?,
        @Query("limit") limit:Int,
        @Query("offset") offset: Int
    ): ApiObservable<CourseListModel>

    /**
     * Both maps are appended after the fixed parameters, each entry as key=value. HashMap
     * iteration order is unspecified, so their order in the URL can vary. A key present in both
     * maps is sent twice, and a null map, key or value fails the request.
     */
    @GET("v2/courses")
    fun getCoursesQuery(
        @Header("x-access-token") accessToken: String?,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("search") search: String?,
        @QueryMap filtersMap: HashMap<String, String>,
        @QueryMap queryMap: HashMap<String, String>
    ): ApiObservable<CourseListModel>

    /**
     * The caller supplies the full list URL, query string included.
     */
    @GET
    fun getCourseListByUrl(
        @Header("x-access-token") accessToken: String?,
        @Url url: String?
    ): ApiObservable<CourseListModel>

    /**
     * Adds to the cart and returns the updated cart as CartResponseModel.
     */
    @POST("v2/course/cart/addNew")
    fun addCartItem(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonData?
    ): ApiObservable<CartResponseModel>

    /**
     * With encoded = true, selectedCourses is inserted without percent-encoding, so the caller
     * must pre-encode reserved characters; the other values are encoded normally.
     */
    @GET("v2/courses/list")
    fun getCourseList(
        @Header("x-access-token") accessToken: String?,
        @Query(value = "selectedCourses", encoded = true) selectedCourses: String?,
        @Query("sortOrder") sortOrder: Int?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("search") search: String?
    ): ApiObservable<CourseListResponseModel>

    /**
     * Paged with required limit and offset.
     */
    @GET("credits")
    fun getCredits(
        @Header("x-access-token") accessToken: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): ApiObservable<CreditsModel>

    /**
     * v3 homework detail, keyed by homeworkId.
     */
    @GET("v3/homework/{homeworkId}")
    fun getHomeworkDetail(
        @Header("x-access-token") accessToken: String?,
        @Path("homeworkId") homeworkId: Int
    ): ApiObservable<AssignmentDetailModel>

    /**
     * Edits use the v3/homework/edit/ sub-path.
     */
    @PATCH("v3/homework/edit/{homeworkId}")
    fun editHomework(
        @Header("x-access-token") accessToken: String?,
        @Path("homeworkId") homeworkId: Int,
        @Body query: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * Deletes use the v3/homework/delete/ sub-path with a DELETE.
     */
    @DELETE("v3/homework/delete/{homeworkId}")
    fun deleteHomework(
        @Header("x-access-token") accessToken: String?,
        @Path("homeworkId") homeworkId: Int
    ): ApiObservable<BaseResponseModel>

    /**
     * Root-relative, and sends only the token.
     */
    @GET("/credits/info")
    fun getCreditInfo(
        @Header("x-access-token") accessToken: String?
    ): ApiObservable<CreditInfoModel>

    /**
     * Sends no token; it needs only orgCode in the path and versionName in the query. A null
     * orgCode fails the request.
     */
    @GET("orgs/{orgCode}/forceUpdate")
    fun getForceUpdate(
        @Path("orgCode") orgCode: String?,
        @Query("versionName") versionName: String?
    ): ApiObservable<ForceUpdateModel>

    /**
     * level is optional here. getCategoriesLevelOne fixes level=1 in the path string instead.
     */
    @GET("v2/course/categoryList/get")
    fun getCategories(
        @Header("x-access-token") accessToken: String?,
        @Query("level") level: Int?,
        @Query("categoryId") categoryId: String?
    ): ApiObservable<GetCategoriesModel>

    /**
     * Retrofit appends categoryId after the fixed level=1.
     */
    @GET("v2/course/categoryList/get?level=1")
    fun getCategoriesLevelOne(
        @Header("x-access-token") accessToken: String?,
        @Query("categoryId") categoryId: String?
    ): ApiObservable<GetCategoriesModel>

    /**
     * catFormat=deeplink is fixed in the path string.
     */
    @GET("v2/course/category/get?catFormat=deeplink")
    fun getCategoryDeeplink(
        @Header("x-access-token") accessToken: String?,
        @Query("tabCategoryId") tabCategoryId: Int?
    ): ApiObservable<GetCategoryResponseModel>

    /**
     * endSession defaults to null, which omits it, and storeEvent is rendered as true or false.
     * getCourseDetail and getCourseOverview use the same path but parse into other models.
     */
    @GET("v2/course/{courseId}")
    fun getOnlineBatchOverview(
        @Header("x-access-token") accessToken: String?,
        @Path("courseId") courseId: Int?,
        @Query("storeEvent") storeEvent: Boolean?,
        @Query("endSession") endSession: Int? = null,
        ): ApiObservable<GetOverviewModel>

    /**
     * Same path as getOnlineBatchOverview, without its extra query values.
     */
    @GET("v2/course/{courseId}")
    fun getCourseDetail(
        @Header("x-access-token") accessToken: String?,
        @Path("courseId") courseId: Int
    ): ApiObservable<GetCourseDetailModel>

    /**
     * Deletes by batchCode in the path.
     */
    @DELETE("batches/{batchCode}")
    @Headers("Content-Type: application/json")
    fun deleteBatch(
        @Header("x-access-token") accessToken: String?,
        @Path("batchCode") batchCode: String
    ): ApiObservable<BaseResponseModel>

    /**
     * sortType is rendered as true or false. This is the wl/v1 counterpart of getBatchTestStats,
     * which sends the sort field as sortBy instead of sortByName.
     */
    @GET("wl/v1/batches/tests/stats/{batchTestId}")
    fun getBatchStats(
        @Header("x-access-token") accessToken: String?,
        @Path("batchTestId") batchTestId: Int?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("sortByName") sortByName: String?,
        @Query("sortType") sortType: Boolean?
    ): ApiObservable<BatchStatsModel>

    /**
     * The argument sortByName is sent as sortBy on the v3 route.
     */
    @GET("v3/batch/tests/stats/{batchTestId}")
    @Headers("Content-Type: application/json")
    fun getBatchTestStats(
        @Header("x-access-token") accessToken: String?,
        @Path("batchTestId") batchTestId: Int?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("sortBy") sortByName: String?,
        @Query("sortType") sortType: Boolean?
    ): ApiObservable<BatchStatsModel>

    /**
     * The changes go in the JSON body.
     */
    @PATCH("v2/batches/tests/{batchTestId}")
    @Headers("Content-Type: application/json")
    fun updateBatchTestPatch(
        @Header("x-access-token") accessToken: String?,
        @Path("batchTestId") batchTestId: Int,
        @Body jsonObject: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * PUT on wl/v1/batches/tests, the same collection that createOkTest posts to.
     */
    @PUT("wl/v1/batches/tests")
    fun updateRennoLix(
        @Header("x-access-token") accessToken: String,
        @Body jsonObject: JsonData
    ): ApiObservable<BaseResponseModel>

    /**
     * studentId and batchCode both fill path segments.
     */
    @GET("students/{studentId}/batches/{batchCode}/details")
    fun getStudentBatchDetails(
        @Header("x-access-token") accessToken: String?,
        @Path("studentId") studentId: Int,
        @Path("batchCode") batchCode: String?
    ): ApiObservable<StudentDetailsModel>

    /**
     * Updates the requests sub-resource of a batch from the body.
     */
    @PATCH("batches/{batchCode}/requests")
    @Headers("Content-Type: application/json")
    fun updateBatchRequests(
        @Header("x-access-token") accessToken: String?,
        @Path("batchCode") batchCode: String?,
        @Body query: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * Returns a raw JsonObject, so the caller reads the fields itself.
     */
    @GET("batches/{batchCode}/check")
    @Headers("Content-Type: application/json")
    fun checkBatch(
        @Header("x-access-token") accessToken: String?,
        @Path("batchCode") batchCode: String?
    ): ApiObservable<JsonData>


    /**
     * Sends permission changes as a PATCH body.
     */
    @PATCH("batches/{batchCode}/permissions")
    @Headers("Content-Type: application/json")
    fun updateBatchPermissions(
        @Header("x-access-token") accessToken: String?,
        @Path("batchCode") batchCode: String?,
        @Body body: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * The argument isHmsSession is sent as isAgora. The four-argument getExistingSession overload
     * hits /mm/v3/session instead, and the argument count selects which one runs.
     */
    @GET("v2/live/get/existing/{sessionId}")
    fun getExistingSession(
        @Header("x-access-token") accessToken: String?,
        @Path("sessionId") sessionId: Int?,
        @Query("isAgora") isHmsSession: Int?
    ): ApiObservable<GetExistingSessionResponseModel>

    /**
     * A PUT whose session id is in the path and whose start options are in the body.
     */
    @PUT("v2/live/start/{sessionId}")
    fun startLiveSession(
        @Header("x-access-token") accessToken: String?,
        @Path("sessionId") sessionId: Int,
        @Body body: JsonData?
    ): ApiObservable<CreateOVLiveSessionResponseModel>

    /**
     * There are two joinHmsSession overloads. A JsonData body goes to /v1/100ms/joinSession and a
     * JoinSessionRequest body goes to /mm/v3/session/join. A bare null argument is ambiguous and
     * does not compile, so a null must be typed.
     */
    @POST("/v1/100ms/joinSession")
    fun joinHmsSession(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonData?
    ): ApiObservable<JoinHMSSessionResponseModel>

    /**
     * The v3 join is chosen when the body is a JoinSessionRequest. joinHmsSessionV1 posts to the
     * v1 path with non-null arguments.
     */
    @POST("/mm/v3/session/join")
    fun joinHmsSession(
        @Header("x-access-token") accessToken: String?,
        @Body body: JoinSessionRequest?
    ): ApiObservable<JoinHmsSessionResponseV3>

    /**
     * Returns a Response without throwing on an HTTP error status, so the caller checks
     * isSuccessful() and the body.
     */
    @POST("/v1/100ms/getStreamUrl")
    suspend fun getStreamUrl(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonData?
    ): Response<HmsStreamUrlResponse>

    /**
     * POST, PATCH and DELETE all share /v2/live/classes/createSession, and the verb picks create,
     * update or delete.
     */
    @POST("/v2/live/classes/createSession")
    fun createLiveClass(
        @Header("x-access-token") accessToken: String?,
        @Body jsonObject: JsonData?
    ): ApiObservable<CreateLiveSessionResponseModel>

    /**
     * Uses the PATCH verb on the createSession path.
     */
    @PATCH("/v2/live/classes/createSession")
    fun startLiveClassUpdate(
        @Header("x-access-token") accessToken: String?,
        @Body jsonObject: JsonData?
    ): ApiObservable<CreateLiveSessionResponseModel>

    /**
     * deleteLiveSessionCreate sends the identical DELETE. The bodied deleteLiveSession overload
     * targets v2/live/delete/{sessionId} instead.
     */
    @DELETE("/v2/live/classes/createSession/{sessionId}")
    fun deleteLiveSession(
        @Header("x-access-token") accessToken: String?,
        @Path("sessionId") sessionId: Int?
    ): ApiObservable<BaseResponseModel>

    /**
     * Three methods and one overload read /mm/v3/session with the same query set. They differ only
     * in the model the response is parsed into: GetLiveSessionV3Response,
     * GetExistingSessionV3ResponseModel or LiveDataResponseModel.
     */
    @GET("/mm/v3/session")
    fun getLiveSessionV3(
        @Header("x-access-token") accessToken: String?,
        @Query("sessionId") sessionId: Int?,
        @Query("entityType") entityType: String?,
        @Query("entityId") entityId: Int?
    ): ApiObservable<GetLiveSessionV3Response>


    /**
     * Here entityType is non-null, so it is always sent.
     */
    @GET("/mm/v3/session")
    fun getExistingSessionV3(
        @Header("x-access-token") accessToken: String,
        @Query("sessionId") sessionId: Int?,
        @Query("entityType") entityType: String,
        @Query("entityId") entityId: Int?
    ): ApiObservable<GetExistingSessionV3ResponseModel>

    /**
     * Same request, parsed into LiveDataResponseModel.
     */
    @GET("/mm/v3/session")
    fun getLiveDataSession(
        @Header("x-access-token") accessToken: String?,
        @Query("sessionId") sessionId: Int?,
        @Query("entityType") entityType: String,
        @Query("entityId") entityId: Int?
    ): ApiObservable<LiveDataResponseModel>

    /**
     * Takes a typed CreateSessionRequest body. The JsonData createLiveSession overload posts to
     * v2/live/create/new instead, so the body type decides the endpoint.
     */
    @POST("/mm/v3/session")
    fun createLiveSession(
        @Header("x-access-token") accessToken: String?,
        @Body body: CreateSessionRequest?
    ): ApiObservable<CreateLiveSessionResponseModel>

    /**
     * PATCH with the same typed body on the same path as createLiveSession.
     */
    @PATCH("/mm/v3/session")
    fun updateLiveSession(
        @Header("x-access-token") accessToken: String?,
        @Body body: CreateSessionRequest?
    ): ApiObservable<CreateLiveSessionResponseModel>

    /**
     * Starts the session with a typed StartSessionsRequest.
     */
    @POST("/mm/v3/session/start")
    fun startHmsSession(
        @Header("x-access-token") accessToken: String?,
        @Body body: StartSessionsRequest?
    ): ApiObservable<GetLiveSessionDetailsResponse>

    /**
     * The v2 read path, keyed by sessionId in the path.
     */
    @GET("/v2/live/classes/{sessionId}")
    fun getLiveSessionClasses(
        @Header("x-access-token") accessToken: String?,
        @Path("sessionId") sessionId: Int?
    ): ApiObservable<GetLiveSessionDetailsResponse>


    /**
     * Ends the session with a POST. deleteMeeting sends the same DeleteSessionsRequest type as a
     * bodied DELETE on /mm/v3/session.
     */
    @POST("/mm/v3/session/end")
    fun endMeetingSession(
        @Header("x-access-token") accessToken: String?,
        @Body body: DeleteSessionsRequest?
    ): ApiObservable<EndLiveClassResponseModel>

    /**
     * There is no leading slash, unlike the other mm/v3 routes, so this resolves under the base
     * URL's path.
     */
    @DELETE("mm/v3/video")
    fun deleteSessionVideo(
        @Header("x-access-token") accessToken: String?,
        @Query("sessionId") sessionId: Int
    ): ApiObservable<BaseResponseModel>


    /**
     * A suspend call returning Response, so an error status does not throw.
     */
    @PATCH("/mm/v3/session/updateMetadata")
    suspend fun updateMeetingMetadata(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonData?
    ): Response<BaseResponseModel>



    /**
     * The relative v1/100ms path resolves under the base URL, unlike the root-relative /v1/100ms
     * routes.
     */
    @POST("v1/100ms/updateMetadata")
    suspend fun updateHmsMetadata(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonData?
    ): Response<BaseResponseModel>

    /**
     * A bodied DELETE on the same path that createLiveSession posts to.
     */
    @HTTP(method = "DELETE", path = "/mm/v3/session", hasBody = true)
    fun deleteMeeting(
        @Header("x-access-token") accessToken: String?,
        @Body body: DeleteSessionsRequest?
    ): ApiObservable<BaseResponseModel>

    /**
     * Returns the resulting cart or order state as CartResponseModel.
     */
    @POST("v2/course/order/create")
    fun createOrder(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonData?
    ): ApiObservable<CartResponseModel>

    /**
     * Root-relative, and the body is non-null.
     */
    @POST("/v2/orgCat/map")
    fun addOrgCategoryMap(
        @Header("x-access-token") accessToken: String?,
        @Body bodyParams: JsonData
    ): ApiObservable<CategoryPostResponseModel>

    /**
     * Returns the created subcategory as NameIdModel.
     */
    @POST("/v2/course/subcategory")
    fun addCourseSubcategory(
        @Header("x-access-token") accessToken: String,
        @Body bodyParams: JsonData
    ): ApiObservable<NameIdModel>

    /**
     * tutorId is a String here, whereas getBatchesByTutor sends it as an Int.
     */
    @GET("v2/batches/details")
    fun getBatchesDetails(
        @Header("x-access-token") token: String?, @Query("tutorId") tutorId: String?,
        @Query("batchType") batchType: Int?
    ): ApiObservable<TotalBatchesModel>

    /**
     * Default arguments on an interface method are evaluated at each call site that leaves them
     * out. orgId becomes AppConfig.getOrgId().toInt() at call time, and the three flags become
     * AppConstants.YesNo.YES.value. Passing null explicitly for any of them drops that parameter
     * instead.
     */
    @GET("v2/org/details/rechargeSmsEmail/diy")
    fun getRechargeHeaderData(
        @Header("x-access-token") accessToken: String?,
        @Query("orgId") orgId: Int? = AppConfig.getOrgId().toInt(),
        @Query("getEmail") getEmail: Int? = AppConstants.YesNo.YES.value,
        @Query("getSms") getSms: Int? = AppConstants.YesNo.YES.value,
        @Query("getLiveCredits") getLiveCredits: Int? = AppConstants.YesNo.YES.value
    ):ApiObservable<RechargeHeaderData>

    /**
     * Both arguments are non-null.
     */
    @POST("v3/redeemCoins/smsRecharge")
    fun rechargeSms(
        @Header("x-access-token") accessToken: String,
        @Body body: JsonData
    ):ApiObservable<SmsRechargeResponseModel>

    /**
     * addDiyCoins sends the identical POST.
     */
    @POST("v2/org/emailRecharge/coins/diy")
    fun rechargeEmailCoins(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * Parses into the same SmsDetailsModel that getSmsDetails uses.
     */
    @GET("v2/org/details/emailRecharge")
    fun getEmailRechargeDetails(
        @Header("x-access-token") accessToken: String?
    ): ApiObservable<SmsDetailsModel>

    /**
     * A recharge request posted with a JSON body.
     */
    @POST("v2/org/smsRecharge")
    fun addSmsRecharge(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * Sends the same POST as the JsonData createLiveSession overload.
     */
    @POST("v2/live/create/new")
    fun createOvLiveSession(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonData?
    ): ApiObservable<CreateOVLiveSessionResponseModel>

    /**
     * Token-only.
     */
    @GET("v2/org/details/liveRecharge")
    fun getLiveRecharge(
        @Header("x-access-token") accessToken: String?
    ): ApiObservable<LiveStreamResponseModel>

    /**
     * Written with the fully qualified name of the SmsDetailsModel already imported, so it is the
     * same type.
     */
    @GET("v2/org/details/smsRecharge")
    fun getSmsDetails(
        @Header("x-access-token") accessToken: String?
    ):ApiObservable<co.valmera.app.data.model.sms.SmsDetailsModel>

    /**
     * A live video recharge posted with a JSON body.
     */
    @POST("v2/org/liveVideoRecharge")
    fun addLiveRecharge(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonData?
    ):ApiObservable<BaseResponseModel>

    /**
     * Several arguments are renamed on the wire: conversationId becomes _idleConversationId,
     * searchText becomes search, appDownload becomes appDownloads and participantType becomes
     * userType. filterNonAddedUser, limit and offset are always sent.
     */
    @GET("/v2/chats/users/get")
    fun getChatUsers(
        @Header("x-access-token") accessToken: String?,
        @Query("_idleConversationId") conversationId: String?,
        @Query("search") searchText: String?,
        @Query("batchId") batchId: String?,
        @Query("courseId") courseId: String?,
        @Query("appDownloads") appDownload: String?,
        @Query("userType") participantType: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("filterNonAddedUser") filterNonAddedUser: Int
    ): ApiObservable<ChatUsersResponseModel>


    /**
     * Token-only, root-relative.
     */
    @GET("/v2/blockedPackages")
    fun getBlockedPackages(
        @Header("x-access-token") accessToken: String?
    ): ApiObservable<BlockedPackagesResponseModel>

    /**
     * Token-only, relative to the base URL.
     */
    @GET("conversationContacts")
    fun getConversationContacts(
        @Header("x-access-token") accessToken: String?
    ): ApiObservable<ChatContactApiModel>

    /**
     * A DELETE with no id, so the target is determined from the token alone.
     */
    @DELETE("v2/course/buynowsticky/remove")
    fun deleteBuyNowSticky(
        @Header("x-access-token") accessToken: String?
    ):ApiObservable<BaseResponseModel>

    /**
     * The argument named courseId fills {id}.
     */
    @DELETE("v2/course/student/address/{id}")
    fun deleteStudentAddress(
        @Header("x-access-token") accessToken: String?,
        @Path("id") courseId: Int?
    ):ApiObservable<BaseResponseModel>

    /**
     * The token is non-null and studentId is optional.
     */
    @GET("students/dashboard")
    fun getStudentDashboard(
        @Header("x-access-token") accessToken: String,
        @Query("studentId") studentId: Int?
    ):ApiObservable<StudentDashboardModel>

    /**
     * Records a deeplink from the JSON body.
     */
    @POST("v2/storeDeeplink")
    fun addStoreDeeplink(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonData?
    ):ApiObservable<BaseResponseModel>

    /**
     * The value passed as isAssignment fills {youtubeKey}, queryId is sent as type and
     * organizationId as orgId. getResourceStatus uses the same path with a batchCode query.
     */
    @GET("v3/resource/video/status/{youtubeKey}")
    fun getResourceStatusOrg(
        @Header("x-access-token") accessToken: String?,
        @Path("youtubeKey") isAssignment: String?,
        @Query("type") queryId: String,
        @Query("orgId") organizationId: Int
    ):ApiObservable<ResourceStatusResponseModel>

    /**
     * Marks a single notification read with a PUT. markNotificationsRead sends a PUT to the
     * collection instead.
     */
    @PUT("v2/notifications/{notificationId}")
    fun markNotificationRead(
        @Header("x-access-token") accessToken: String?,
        @Path("notificationId") notificationId: String?
    ): ApiObservable<BaseResponseModel>

    /**
     * The notification id is a String path value.
     */
    @DELETE("v2/notifications/{notificationId}")
    fun deleteNotification(
        @Header("x-access-token") accessToken: String?,
        @Path("notificationId") notificationId: String?
    ):ApiObservable<BaseResponseModel>

    /**
     * A bodied DELETE on the wl/v1 tests route.
     */
    @HTTP(method = "DELETE", path = "wl/v1/batches/tests/{batchTestId}", hasBody = true)
    @Headers("Content-Type: application/json")
    fun deleteBatchTestWl(
        @Header("x-access-token") accessToken: String?,
        @Path("batchTestId") batchTestId: Int?,
        @Body jsonObject: JsonData?
    ):ApiObservable<BaseResponseModel>

    /**
     * batchTestId and batchIdArray are Strings, so lists must be joined by the caller.
     */
    @GET("/v2/leaderboard/batches/tests/stats/{testId}")
    fun getLeaderboard(
        @Header("x-access-token") accessToken: String?,
        @Path("testId") testId: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("batchTestId") batchTestId: String?,
        @Query("batchIdArray") batchIdArray: String?
    ): ApiObservable<LeaderboardResponse>

    /**
     * limit and offset are always sent with the course id in the path.
     */
    @GET("v2/course/content/updates/get/{courseId}")
    fun getCourseUpdates(@Header("x-access-token") accessToken: String?, @Path("courseId") courseId: Int, @Query("limit") limit: Int,@Query("offset") offset: Int):ApiObservable<GetCourseUpdatesModel>

    /**
     * Lists tutors under the enquiry caretaker path, parsed into GetTutorsModel.
     */
    @GET("v2/enquiry/caretaker/tutors")
    fun getTutors(
        @Header("x-access-token") xAccessToken: String?): ApiObservable<GetTutorsModel?>

    /**
     * Creates a batch test from the JSON body.
     */
    @POST("v2/batches/tests")
    fun createTestBatch(
        @Header("x-access-token") accessToken: String?,
        @Body signedTestFilePOJO: JsonData?
    ): ApiObservable<CreateTestOkModel>

    /**
     * The Int passed as batchCode fills {batchId}.
     */
    @GET("tests/chapters/{chapterId}/batchId/{batchId}")
    @Headers("Content-Type: application/json")
    fun getChapterTopics(
        @Header("x-access-token") accessToken: String?,
        @Path("chapterId") chapterId: Int,
        @Path("batchId") batchCode: Int
    ): ApiObservable<TopicsModel>

    /**
     * Uses the v3 route with batchCode in the path; all filters are optional.
     */
    @GET("v3/batch/tests/{batchCode}")
    @Headers("Content-Type: application/json")
    fun getRennoLix(
        @Header("x-access-token") accessToken: String?,
        @Path("batchCode") batchCode: String?,
        @Query("studentId") studentId: Int?,
        @Query("search") searchText: String?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?
    ): ApiObservable<BatchTestModel>
    /**
     * Sends a GET to a caller-supplied URL with no token header.
     */
    @GET
    fun getByUrl(
        @Url url: String?
    ): ApiObservable<BaseResponseModel>

    /**
     * The batch test id and batch code fill the path, and studentId is optional.
     */
    @GET("v2/students/batches/{batchCode}/tests/{batchTestId}/stats")
    @Headers("Content-Type: application/json")
    fun getStudentTestStats(
        @Header("x-access-token") accessToken: String?,
        @Path("batchCode") batchCode: String?,
        @Path("batchTestId") batchTestId: Int,
        @Query("studentId") studentId: Int?
    ): ApiObservable<StudentTestStatsModelv2>

    /**
     * testId is a String while courseId and contentId are Ints, and all three fill path segments
     * in order.
     */
    @GET("v2/course/content/testStats/{courseId}/{testId}/{contentId}")
    @Headers("Content-Type: application/json")
    fun getContentTestStats(
        @Header("x-access-token") accessToken: String?,
        @Path("courseId") courseId: Int,
        @Path("testId") testId: String?,
        @Path("contentId") contentId: Int,
        @Query("studentId") studentId: Int?
    ): ApiObservable<StudentTestStatsModelv2>

    /**
     * sendInstallmentAlert posts the same request with a nullable body.
     */
    @POST("v2/course/installment/alert")
    fun addInstallmentAlert(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonData
    ): ApiObservable<BaseResponseModel>

    /**
     * Returns SubmitTestResponseModel.
     */
    @POST("v2/course/content/test/subjective/submit")
    fun submitSubjectiveTest(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonData?
    ): ApiObservable<SubmitTestResponseModel>

    /**
     * subjectId and batchId are both always sent.
     */
    @GET("v2/tests/chapters")
    @Headers("Content-Type: application/json")
    fun getTestChapters(
        @Header("x-access-token") accessToken: String?,
        @Query("subjectId") subjectId: Int,
        @Query("batchId") batchId: Int
    ): ApiObservable<NameIdModel>

    /**
     * Returns the created test as CreatedPracticeTestResponse.
     */
    @POST("v3/batches/tests/create")
    fun createPracticeTest(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonData?
    ): ApiObservable<CreatedPracticeTestResponse>


    /**
     * Adds a co-owner with a POST, keyed by courseId.
     */
    @POST("v2/course/coowner/{courseId}")
    fun addCoowner(
        @Header("x-access-token") accessToken: String?,
        @Path("courseId") courseId: Int,
        @Body body: JsonData?
    ): ApiObservable<FacultyAddedResponseModel>

    /**
     * Paged co-owner list; search is optional.
     */
    @GET("v2/course/coowner/{courseId}")
    fun getCourseCoowners(
        @Header("x-access-token") accessToken: String?,
        @Path("courseId") courseId: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") searchText: String?
    ): ApiObservable<AllFacultiesResponseModel>

    /**
     * Replaces co-owner data with a PUT on the same path.
     */
    @PUT("v2/course/coowner/{courseId}")
    fun updateCourseCoowner(
        @Header("x-access-token") accessToken: String?,
        @Path("courseId") courseId: Int,
        @Body body: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * Reads the batch's settings.
     */
    @GET("batches/{batchCode}/settings")
    @Headers("Content-Type: application/json")
    fun getBatchSettings(
        @Header("x-access-token") accessToken: String?,
        @Path("batchCode") batchCode: String?
    ):ApiObservable<BatchSettingsModel>

    /**
     * A PATCH on tests/stats/update, whereas updateTestStats targets
     * v3/batches/tests/stats/update.
     */
    @PATCH("tests/stats/update")
    @Headers("Content-Type: application/json")
    fun updateTestStatsPatch(
        @Header("x-access-token") accessToken: String,
        @Body jsonObject: JsonData
    ): ApiObservable<BaseResponseModel>

    /**
     * Both ids fill the path.
     */
    @GET("v2/batches/tests/students/{batchCode}/{batchTestId}")
    fun getSharedTestStudents(
        @Header("x-access-token") accessToken: String?,
        @Path("batchCode") batchCode: String?,
        @Path("batchTestId") batchTestId: Int?
    ): ApiObservable<StudentsArrayModel>

    /**
     * Marks are sent in the PATCH body.
     */
    @PATCH("wl/v1/batches/tests/stats/assignMarks")
    fun assignMarks(
        @Header("x-access-token") accessToken: String?,
        @Body jsonObject: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * A POST with a body, despite the get prefix in its name. addStudentResources sends the
     * identical request.
     */
    @POST("v2/students/resources/{batchCode}/{parentFolderId}")
    fun getFreeResources(
        @Header("x-access-token") accessToken: String?,
        @Path("batchCode") batchCode: String?,
        @Path("parentFolderId") parentFolderId: Int?,
        @Body jsonObject: JsonData?
    ): ApiObservable<FreeResourceV2ApiModel>

    /**
     * Uses the v2 resources route with the batch code and folder in the path.
     */
    @POST("v2/resourcesV2/{batchCode}/{parentFolderId}")
    fun addResourcesV2(
        @Header("x-access-token") accessToken: String?,
        @Path("batchCode") batchCode: String?,
        @Path("parentFolderId") parentFolderId: Int?,
        @Body jsonObject: JsonData?
    ): ApiObservable<FreeResourceV2ApiModel>

    /**
     * A bodied DELETE on the tests route.
     */
    @HTTP(method = "DELETE", path = "tests/{batchTestId}", hasBody = true)
    @Headers("Content-Type: application/json")
    fun deleteBatchTest(
        @Header("x-access-token") accessToken: String?,
        @Path("batchTestId") batchTestId: Int,
        @Body jsonObject: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * manageAnnouncements is always sent.
     */
    @GET("v2/chats/batchList")
    fun getChatBatchList(
        @Header("x-access-token") accessToken: String?,
        @Query("manageAnnouncements") manageAnnouncements: Int
    ): ApiObservable<GetBatchesModel>

    /**
     * The first Int, named tab, is sent as limit. The four-argument overload drops search.
     */
    @GET("v2/chats/conversationList/get")
    fun getConversationList(
        @Header("x-access-token") accessToken: String?,
        @Query("limit") tab: Int,
        @Query("offset") offset: Int,
        @Query("search") searchText: String?,
        @Query("filterId") filterId: Int?
    ): ApiObservable<ConversationModelV2>

    /**
     * The conversation list filtered by _conversationId.
     */
    @GET("v2/chats/conversationList/get")
    fun getConversationModel(
        @Header("x-access-token") accessToken: String?,
        @Query("_conversationId") idleConversationId: String?
    ): ApiObservable<ConversationModelV2>


    /**
     * getConversationsLast reads the same path with _lastMessageId instead of parent and child
     * ids.
     */
    @GET("/v2/chats/conversations/get")
    fun getConversationMessages(
        @Header("x-access-token") accessToken: String?,
        @Query("_conversationId") conId: String?,
        @Query("_parentMessageId") parentId: String?,
        @Query("_childMessageId") childId: String?
    ): ApiObservable<ConversationMessagesResponse>

    /**
     * Fetches the report options, token-only.
     */
    @GET("v2/chats/report/meta/get")
    fun getReportMeta(
        @Header("x-access-token") accessToken: String?
    ):ApiObservable<ReportConversationModel>

    /**
     * Paged participant list for one conversation.
     */
    @GET("/v2/chats/participants/get")
    fun getChatParticipants(
        @Header("x-access-token") accessToken: String?,
        @Query("_conversationId") conversationId: String?,
        @Query("search") search: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): ApiObservable<ParticipantsResponseModel>

    /**
     * conversationType=1 is fixed in the path string, and participantUserId is required.
     */
    @GET("/v2/chats/conversations/check?conversationType=1")
    fun checkConversation(
        @Header("x-access-token") accessToken: String?,
        @Query("participantUserId") participantUserId: Int
    ): ApiObservable<CreateConversationResponse>

    /**
     * Returns the new conversation as CreateConversationResponse, the type checkConversation also
     * uses.
     */
    @POST("/v2/chats/conversations/add")
    fun createConversation(
        @Header("x-access-token") accessToken: String?,
        @Body jsonObject: JsonData?
    ): ApiObservable<CreateConversationResponse>

    /**
     * Leaves the conversation described by the body.
     */
    @POST("/v2/chats/conversations/leave")
    fun leaveConversation(
        @Header("x-access-token") accessToken: String?,
        @Body jsonObject: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * The argument chatFilterType is sent as type.
     */
    @GET("/v2/chats/filter/get")
    fun getChatFilters(
        @Header("x-access-token") accessToken: String?,
        @Query("type") chatFilterType: String?,
        @Query("search") searchText: String?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?
    ): ApiObservable<FiltersData>

    /**
     * Updates a message described by the body.
     */
    @POST("/v2/chats/message/update")
    fun updateChatMessage(
        @Header("x-access-token") accessToken: String?,
        @Body jsonObjectMessage: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * Updates a conversation described by the body.
     */
    @POST("/v2/chats/conversations/update")
    fun updateConversations(
        @Header("x-access-token") accessToken: String?,
        @Body jsonObjectConversation: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * The body is the typed ReportAbusiveChat model rather than raw JSON.
     */
    @POST("v2/chats/report/conversation/new")
    fun reportAbusiveChat(
        @Header("x-access-token") accessToken: String?,
        @Body reportData: ReportAbusiveChat
    ): ApiObservable<BaseResponseModel>

    /**
     * Updates participants from the body.
     */
    @POST("/v2/chats/participants/update")
    fun updateParticipants(
        @Header("x-access-token") accessToken: String?,
        @Body jsonObject: JsonData?
    ):ApiObservable<BaseResponseModel>

    /**
     * courseId is always sent as a query value.
     */
    @GET("/v2/course/content/leaderboard/{contentId}")
    fun getCourseLeaderboard(
        @Header("x-access-token") accessToken: String?,
        @Path("contentId") contentId: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("courseId") courseId: Int
    ):ApiObservable<LeaderboardResponse>

    /**
     * Authenticates with x-cms-access-token rather than x-access-token, like the other test/...
     * routes.
     */
    @POST("test/evaluate")
    fun evaluateTest(
        @Header("x-cms-access-token") cmsAccessToken: String?,
        @Body jsonObject: JsonData?
    ):ApiObservable<SubmitTestResponse>

    /**
     * childQuestionId is a String path value.
     */
    @GET("v3/customerFeedback/question/{childQuestionId}")
    fun getCustomerFeedbackQuestion(
        @Header("x-access-token") accessToken: String?,
        @Path("childQuestionId") childQuestionId: String?
    ): ApiObservable<CustomerFeedbackResponseModel>

    /**
     * Submits the feedback answer in the body.
     */
    @POST("v3/customerFeedback/answer")
    fun submitCustomerFeedback(
        @Header("x-access-token") accessToken: String?,
        @Body jsonObject: JsonData?
    ):ApiObservable<BaseResponseModel>

    // To get student performance report
    @GET("/v2/profiles/users/data")
    fun getProfilePerformance(
        @Header("x-access-token") accessToken: String?,
        @Query("userId") userId: Int,
        @Query("tabCategoryId") tabCategoryId: Int,
        @Query("subTabId") subTabId: Int
    ): ApiObservable<PerformanceResponseModel>


    /**
     * organizationId is sent as tabCategoryId and tabType as subTabId. Eight methods share
     * /v2/profiles/users/data and parse into different models.
     */
    @GET("/v2/profiles/users/data")
    fun getProfileDataFull(
        @Header("x-access-token") accessToken: String?,
        @Query("userId") userId: Int,
        @Query("tabCategoryId") organizationId: Int,
        @Query("subTabId") tabType: Int,
        @Query("batchIdColl") batchIdList: String?,
        @Query("courses") courseList: String?,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("testType") testType: String?
    ): ApiObservable<PerformanceResponseModel>

    /**
     * userId is always sent.
     */
    @GET("/v2/profiles/users/tabs")
    fun getProfileTabs(
        @Header("x-access-token") accessToken: String?,
        @Query("userId") userId: Int
    ): ApiObservable<TabsResponseModel>


    /**
     * Same path as getProfileDataFull without subTabId, parsed into a list of AssignmentModel.
     */
    @GET("/v2/profiles/users/data")
    fun getAssignmentsTab(
        @Header("x-access-token") accessToken: String?,
        @Query("userId") userId: Int,
        @Query("tabCategoryId") organizationId: Int,
        @Query("batchIdColl") batchIdList: String?,
        @Query("courses") courseList: String?,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("testType") testType: String?
    ): ApiObservable<TabListResponseDataModel<AssignmentModel>>


    /**
     * Authenticates with x-wl-access-token. The argument isDiy is sent as isDiyBatch.
     */
    @GET("tutor/api/v2/folder/diy/childrens/{folderId}")
    fun getDiyFolderChildren(
        @Header("x-wl-access-token") token: String?,
        @Path("folderId") folderId: String?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("search") searchText: String?,
        @Query("isDiyBatch") isDiy: Int?
    ): ApiObservable<FreeTestResponseModel>

    /**
     * Here the folder id is a non-null String.
     */
    @GET("tutor/api/v2/diy/shared-test/shareable-list/{parentFolderId}")
    fun getSharedTestList(
        @Header("x-wl-access-token") token: String?,
        @Path("parentFolderId") folderId: String,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("search") searchText: String?
    ): ApiObservable<FreeTestResponseModel>

    /**
     * The argument named folderId fills {sharedTestid}.
     */
    @GET("student/api/v2/diy/shared-test/appear/{sharedTestid}")
    fun getSharedTestAppear(
        @Header("x-wl-access-token") token: String?,
        @Path("sharedTestid") folderId: String?,
        @Query("studentId") studentId: Int?
    ): ApiObservable<TestLinkModel>

    /**
     * The argument named isAssignment is sent as sortBy.
     */
    @GET("tutor/api/v2/diy/shared-test/list/{folderId}")
    fun getSharedTestListSorted(
        @Header("x-wl-access-token") token: String?,
        @Path("folderId") folderId: String?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("search") searchText: String?,
        @Query("sortBy") isAssignment: String?
    ): ApiObservable<FreeTestResponseModel>


    /**
     * The trailing comma in the parameter list is allowed by Kotlin, and isAssignment is sent as
     * sortBy.
     */
    @GET("student/api/v2/diy/sharedTest/listwithfolder/{folderId}")
    fun getSharedTestFolderList(
        @Header("x-wl-access-token") token: String?,
        @Path("folderId") folderId: String?,
        @Query("studentId") studentId: Int?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("search") searchText: String?,
        @Query("sortBy") isAssignment: String?,
    ): ApiObservable<FreeTestResponseModel>

    /**
     * Both arguments are nullable.
     */
    @PATCH("tutor/api/v2/diy/folder")
    fun updateDiyFolder(
        @Header("x-wl-access-token") token: String?,
        @Body jsonObject: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * A bodied DELETE, and both arguments are non-null.
     */
    @HTTP(method = "DELETE", path = "tutor/api/v2/diy/folder", hasBody = true)
    fun deleteDiyFolder(
        @Header("x-wl-access-token") token: String,
        @Body jsonObject: JsonData
    ): ApiObservable<BaseResponseModel>

    /**
     * Moves several shared tests in one POST.
     */
    @POST("tutor/api/v2/diy/shared-test/multi/move")
    fun moveSharedTest(
        @Header("x-wl-access-token") token: String?,
        @Body jsonObject: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * The argument named folderId fills {testId}. updateSharedTestAlt sends the same PATCH with
     * non-null arguments.
     */
    @PATCH("tutor/api/v2/diy/shared-test/update/{testId}")
    fun updateSharedTest(
        @Header("x-wl-access-token") token: String?,
        @Path("testId") folderId: String?,
        @Body jsonObject: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * A Call, so it can run with execute() or enqueue().
     */
    @POST("v1/announcement/add")
    fun addAnnouncementCall(
        @Header("x-access-token") token: String?,
        @Body jsonObject: JsonData?
    ): Call<BaseResponseModel>

    /**
     * The argument savedTutor is sent as tutorId.
     */
    @POST("v2/enquiry/{enquiryId}/message")
    fun addEnquiryMessage(
        @Header("x-access-token") token: String?,
        @Path("enquiryId") enquiryId: Int,
        @Query("tutorId") savedTutor: Int?,
        @Body message: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * Token-only org details.
     */
    @GET("v2/org/details")
    fun getOrgDetails(
        @Header("x-access-token") accessToken: String?
    ): ApiObservable<OrgDetailsResponse>

    /**
     * Sends no auth header and no cacheKey. Every /cams/graph-api method shares one URL, so the
     * body must carry the query, and the method differs only in the model the response is parsed
     * into.
     */
    @POST("/cams/graph-api")
    fun fetchCardsList(
        @Body body: JsonData?
    ): ApiObservable<FetchCardsResponseModel>


    /**
     * A bodied DELETE; the argument named folderId fills {id}.
     */
    @HTTP(method = "DELETE", path = "v2/live/video/delete/{id}", hasBody = true)
    fun deleteLiveVideo(
        @Header("x-access-token") accessToken: String?,
        @Path("id") folderId: Int,
        @Body jsonObject: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * Root-relative; the recommendation details go in the body.
     */
    @POST("/v2/course/recommend/notify")
    fun notifyCourseRecommendation(
        @Header("x-access-token") accessToken: String?,
        @Body jsonObject: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * tutorId is optional.
     */
    @POST("/fees/record/payment")
    fun recordPayment(
        @Header("x-access-token") accessToken: String?,
        @Body jsonObject: JsonData?,
        @Query("tutorId") tutorId: Int?
    ): ApiObservable<BaseResponseModel>

    /**
     * Sends the same PATCH as updateFeeSettings, with nullable token and body.
     */
    @PATCH("/fees/settings")
    fun updateFeeSettingsV2(
        @Header("x-access-token") accessToken: String?,
        @Body jsonObject: JsonData?,
        @Query("tutorId") tutorId: Int?
    ): ApiObservable<BaseResponseModel>

    /**
     * pcIds is a String, so several ids are joined by the caller.
     */
    @GET("/v2/orgCat/get")
    fun getOrgCategories(
        @Header("x-access-token") accessToken: String?,
        @Query("pcIds") pcIds: String?
    ): ApiObservable<CategoryResponseModel>

    /**
     * Both ids fill path segments.
     */
    @GET("v3/homework/{homeworkId}/{studentId}")
    fun getHomeworkStudentDetail(
        @Header("x-access-token") authToken: String,
        @Path("homeworkId") homeworkId: Int,
        @Path("studentId") studentId: Int
    ): ApiObservable<AssignmentStudentDetailModel>

    /**
     * Status changes go in the body.
     */
    @PATCH("v3/homework/updateStatus/{homeworkId}/{studentId}")
    fun updateHomeworkStatus(
        @Header("x-access-token") accessToken: String?,
        @Path("homeworkId") homeworkId: Int,
        @Path("studentId") studentId: Int,
        @Body jsonObject: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * POST to the same wl/v1/batches/tests that updateRennoLix replaces with a PUT.
     */
    @POST("wl/v1/batches/tests")
    fun createOkTest(
        @Header("x-access-token") accessToken: String?,
        @Body jsonObject: JsonData?
    ): ApiObservable<CreateTestOkModel>

    /**
     * Bulk approval for one assignment.
     */
    @POST("/v3/homework/bulkapprove/{assignmentId}")
    fun approveHomeworkBulk(
        @Header("x-access-token") accessToken: String?,
        @Path("assignmentId") assignmentId: Int,
        @Body jsonObject: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * Uses the v2/homeworks path, unlike the v3/homework routes; homeId fills {homeworkId}.
     */
    @PATCH("v2/homeworks/complete/{homeworkId}")
    fun completeHomework(
        @Header("x-access-token") accessToken: String?,
        @Path("homeworkId") homeId: Int,
        @Body jsonObject: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * The Int passed as batchCode fills {batchId}, the segment right after v3.
     */
    @POST("v3/{batchId}/homework")
    fun createHomework(
        @Header("x-access-token") accessToken: String?,
        @Path("batchId") batchCode: Int,
        @Body folderJSON: JsonData?
    ): ApiObservable<CreateHomeworkResponseModel>

    /**
     * All arguments are non-null.
     */
    @POST("v2/resources/{batchCode}")
    fun addResources(
        @Header("x-access-token") xAccessToken: String,
        @Path("batchCode") batchCode: String,
        @Body signedTestFilePOJO: JsonData
    ): ApiObservable<BaseResponseModel>

    /**
     * A bodied DELETE on the same path addResources posts to.
     */
    @HTTP(method = "DELETE", path = "v2/resources/{batchCode}", hasBody = true)
    @Headers("Content-Type: application/json")
    fun deleteResources(
        @Header("x-access-token") xAccessToken: String,
        @Path("batchCode") batchCode: String,
        @Body signedTestFilePOJO: JsonData
    ): ApiObservable<BaseResponseModel>

    /**
     * Sends the same PATCH as updateEnquiry, but the body is non-null.
     */
    @PATCH("/enquiries/{enquiryId}")
    fun updateEnquiryV2(
        @Header("x-access-token") xAccessToken: String?,
        @Path("enquiryId") enquiryId: Int,
        @Body body: JsonData,
        @Query("tutorId") tutorId: Int?
    ): ApiObservable<BaseResponseModel>

    /**
     * A Call, so it can run with execute() or enqueue().
     */
    @POST("v1/announcement/update")
    fun updateAnnouncementCall(
        @Header("x-access-token") xAccessToken: String?,
        @Body body: JsonData?
    ): Call<BaseResponseModel>

    /**
     * The body is org.json.JSONObject, not Gson's JsonObject, so how it is serialized depends on
     * the configured converter. quariVikSuspend posts to the same path.
     */
    @POST("v2/users/youtube/subscriberActivity")
    fun postYoutubeSubscriberActivity(
        @Header("x-access-token") xAccessToken: String?,
        @Body body: JSONObject?
    ): Call<BaseResponseModel>

    /**
     * Returns SignedPayloadResponse.
     */
    @POST("v2/course/cart/signedPayload")
    fun getSignedPayload(
        @Header("x-access-token") xAccessToken: String?,
        @Body jsonObject: JsonData?
    ): ApiObservable<SignedPayloadResponse>

    /**
     * orgId and source are optional.
     */
    @GET("v2/course/payment/gateways")
    fun getPaymentGateways(
        @Header("x-access-token") xAccessToken: String?,
        @Query("orgId") orgId: Int?,
        @Query("source") source: String?
    ): ApiObservable<GatewaysPayloadResponse>

    /**
     * courseId is a String query value.
     */
    @GET("v2/course/recommended/courses")
    fun getRecommendedCourses(
        @Header("x-access-token") xAccessToken: String?,
        @Query("courseId") courseId: String?
    ): ApiObservable<BaseBundleModel>

    /**
     * A suspend call returning Response, so an HTTP error status does not throw.
     */
    @GET("v2/course/tb/subscribed-test/tb-access")
    suspend fun getTbAccess(
        @Header("x-access-token") accessToken: String?,
        @Query("testId") testId: String?,
        @Query("courseId") courseId: Int?,
        @Query("contentId") contentId: Int?
    ): Response<BaseResponseModel>

    /**
     * searchName is sent as search and isSignUps as signedUp.
     */
    @GET("v2/users")
    fun getUsersPage(
        @Header("x-access-token") accessToken: String?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("type") type: String?,
        @Query("search") searchName: String?,
        @Query("signedUp") isSignUps: Int?
    ): ApiObservable<DeleteUserApiModel>

    @HTTP(method = "DELETE", path = "v2/users")
    fun deleteUsers(
        @Header("x-access-token") accessToken: String?,
        @Query(value = "userIds") userIds: String?
    ): ApiObservable<BaseResponseModel>


    /**
     * The static header sets the JSON media type.
     */
    @Headers("Content-Type: application/json")
    @POST("tutor/broadcast")
    fun sendBroadcast(
        @Header("x-access-token") accessToken: String?,
        @Body jsonObject: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * CMS token header, with testId in the path.
     */
    @GET("test/{testId}/instructions")
    fun getTestInstructions(
        @Header("x-cms-access-token") authToken: String?,
        @Path("testId") testId: String?
    ): ApiObservable<TestInstructionsResponse>

    /**
     * Starts a test with a body under the CMS token.
     */
    @POST("test/start")
    fun startTest(
        @Header("x-cms-access-token") authToken: String?,
        @Body jsonObject: JsonData?
    ): ApiObservable<TestGetResponse>

    /**
     * Both ids fill path segments.
     */
    @GET("test/{testId}/student/{studentTestId}/solutions")
    fun getTestSolutions(
        @Header("x-cms-access-token") authToken: String?,
        @Path("testId") testId: String?,
        @Path("studentTestId") studentTestId: String?
    ): ApiObservable<TestSolutionResponse>

    /**
     * Returns CreatedPracticeTestResponse.
     */
    @PATCH("v3/batches/tests/update/{batchTestId}")
    @Headers("Content-Type: application/json")
    fun updateBatchTest(
        @Header("x-access-token") accessToken: String,
        @Path("batchTestId") batchTestId: Int,
        @Body jsonObject: JsonData
    ): ApiObservable<CreatedPracticeTestResponse>


    /**
     * Token-only, root-relative.
     */
    @GET("/v2/org/home/tabs")
    fun getBottomTabs(
        @Header("x-access-token") accessToken: String?
    ): ApiObservable<BottomTabsResponse>

    /**
     * Token-only.
     */
    @GET("v2/course/coursesTabList")
    fun getCoursesTabList(
        @Header("x-access-token") accessToken: String?
    ): ApiObservable<TabsListModel>

    /**
     * cacheKey is optional and is left out when null; no auth header is sent. The card fetchers
     * below follow this pattern.
     */
    @POST("/cams/graph-api")
    fun fetchActionCarousel(
        @Body jsonObject: JsonData?,
        @Query("cacheKey") cacheKey: String?
    ): ApiObservable<ActionCarouselBaseResponseModel>

    /**
     * Graph query parsed into FixedBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchFixedCard(
        @Body jsonObject: JsonData?,
        @Query("cacheKey") cacheKey: String?
    ): ApiObservable<FixedBaseResponseModel>

    /**
     * Parsed into LiveClassesMainResponseModel, the same type fetchLiveClassesCard uses.
     */
    @POST("/cams/graph-api")
    fun fetchLiveClassesMain(
        @Body jsonObject: JsonData?,
        @Query("cacheKey") cacheKey: String?
    ): ApiObservable<LiveClassesMainResponseModel>

    /**
     * Parsed into LiveClassesNewResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchLiveClassesNew(
        @Body jsonObject: JsonData?,
        @Query("cacheKey") cacheKey: String?
    ): ApiObservable<LiveClassesNewResponseModel>

    /**
     * Parsed into PaymentCarouselBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchPaymentCarousel(
        @Body jsonObject: JsonData?,
        @Query("cacheKey") cacheKey: String?
    ): ApiObservable<PaymentCarouselBaseResponseModel>

    /**
     * Parsed into PurchaseCourseResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchPurchaseCourse(
        @Body jsonObject: JsonData?,
        @Query("cacheKey") cacheKey: String?
    ): ApiObservable<PurchaseCourseResponseModel>

    /**
     * Parsed into CarouselFeaturedCardBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchFeaturedCard(
        @Body jsonObject: JsonData?,
        @Query("cacheKey") cacheKey: String?
    ): ApiObservable<CarouselFeaturedCardBaseResponseModel>

    /**
     * Parsed into SafetyNetBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchSafetyNetCard(
        @Body jsonObject: JsonData?,
        @Query("cacheKey") cacheKey: String?
    ): ApiObservable<SafetyNetBaseResponseModel>

    /**
     * Parsed into ListingWithoutFilterBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchListingCard(
        @Body jsonObject: JsonData?,
        @Query("cacheKey") cacheKey: String?
    ): ApiObservable<ListingWithoutFilterBaseResponseModel>

    /**
     * Returns SubscribeCartResponseModel.
     */
    @POST("v2/course/cart/subscribe")
    fun subscribeCart(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonData?
    ): ApiObservable<SubscribeCartResponseModel>

    /**
     * PATCH on the v3 stats update path.
     */
    @PATCH("v3/batches/tests/stats/update")
    fun updateTestStats(
        @Header("x-access-token") accessToken: String?,
        @Body jsonObject: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * Root-relative; the course id is in the path.
     */
    @POST("/v2/course/content/updates/accept/{courseId}")
    fun acceptContentUpdates(
        @Header("x-access-token") accessToken: String,
        @Path("courseId") courseId: Int
    ): ApiObservable<BaseResponseModel>

    /**
     * POST to tests/stats with a JSON body.
     */
    @Headers("Content-Type: application/json")
    @POST("tests/stats")
    fun postTestStats(
        @Header("x-access-token") xAccessToken: String?,
        @Body jsonObject: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * Observable form of refreshAccessTokenCall; it sends no token header.
     */
    @POST("users/refreshAccessToken")
    fun refreshAccessTokenModel(
        @Body body: JsonData
    ): ApiObservable<AuthTokenModel>

    /**
     * This overload sends the token. The one-argument deleteByUrl sends none.
     */
    @DELETE
    fun deleteByUrl(
        @Header("x-access-token") accessToken: String?,
        @Url url: String?
    ): ApiObservable<BaseResponseModel>

    /**
     * Root-relative DELETE; tutorId is optional.
     */
    @DELETE("/fees/record/{recordId}")
    fun deleteFeeRecord(
        @Header("x-access-token") accessToken: String,
        @Path("recordId") recordId: Int,
        @Query("tutorId") tutorId: Int?
    ): ApiObservable<BaseResponseModel>

    /**
     * Root-relative v3 path.
     */
    @POST("/v3/zoom/profile")
    fun updateZoomProfile(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * Token-only.
     */
    @GET("/v2/tutors/get")
    fun getTutor(
        @Header("x-access-token") accessToken: String?
    ): ApiObservable<GetTutorResponse>

    /**
     * Parsed into CarouselCardNewResponse.
     */
    @POST("/cams/graph-api")
    fun fetchCarouselCardNew(
        @Body body: JsonData?,
        @Query("cacheKey") cacheKey: String?
    ): ApiObservable<CarouselCardNewResponse>

    /**
     * Paged list.
     */
    @GET("v3/marketingVideoCollateral/video/list")
    fun getMarketingVideos(
        @Header("x-access-token") accessToken: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): ApiObservable<MyVideosTemplatesModel>

    /**
     * No cacheKey.
     */
    @POST("/cams/graph-api")
    fun fetchCouponBase(
        @Body body: JsonData?
    ): ApiObservable<CouponBaseModel>

    /**
     * This bodied overload targets v2/live/delete/{sessionId}. The two-argument deleteLiveSession
     * targets /v2/live/classes/createSession/{sessionId}, so adding the body argument changes the
     * endpoint.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "v2/live/delete/{sessionId}")
    fun deleteLiveSession(
        @Header("x-access-token") accessToken: String?,
        @Path("sessionId") sessionId: Int?,
        @Body body: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * POST with a body.
     */
    @POST("v3/captureTemplateExport")
    fun exportCaptureTemplate(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * Root-relative, token-only.
     */
    @GET("/v2/batches/tests/grades/stats")
    fun getGradeStats(
        @Header("x-access-token") accessToken: String?
    ): ApiObservable<GradeResponse>

    /**
     * studentId is optional.
     */
    @GET("v3/student/homework/{homeworkId}")
    fun getStudentHomeworkDetail(
        @Header("x-access-token") accessToken: String?,
        @Path("homeworkId") homeworkId: Int,
        @Query("studentId") studentId: Int?
    ): ApiObservable<AssignmentStudentDetailModel>

    /**
     * Parsed into ShareCardBaseResponseModel, as are fetchShareAppNewCard, fetchShareCardData and
     * fetchShareCardAlt.
     */
    @POST("/cams/graph-api")
    fun fetchShareCard(
        @Body body: JsonData?,
        @Query("cacheKey") cacheKey: String?
    ): ApiObservable<ShareCardBaseResponseModel>

    /**
     * Same request shape as fetchShareCard.
     */
    @POST("/cams/graph-api")
    fun fetchShareAppNewCard(
        @Body body: JsonData?,
        @Query("cacheKey") cacheKey: String?
    ): ApiObservable<ShareCardBaseResponseModel>

    /**
     * Root-relative; a null attachmentId fails the request.
     */
    @POST("/v2/folder/file/{attachmentId}")
    fun attachFileToFolder(
        @Header("x-access-token") accessToken: String?,
        @Path("attachmentId") attachmentId: Int?,
        @Body body: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * PUT with a body.
     */
    @PUT("v2/course/status")
    fun updateCoursePublishStatus(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonData?
    ): ApiObservable<PublishUnpublishResponseModel>

    /**
     * Parsed into DynamicCardCommonResponseModel, the type getBuyNowSticky also returns.
     */
    @POST("/cams/graph-api")
    fun fetchDynamicCard(
        @Body body: JsonData?,
        @Query("cacheKey") cacheKey: String?
    ): ApiObservable<DynamicCardCommonResponseModel>

    /**
     * videoId is a non-null String.
     */
    @DELETE("v3/marketingVideoCollateral/video/delete/{videoId}")
    fun deleteMarketingVideo(
        @Header("x-access-token") accessToken: String?,
        @Path("videoId") videoId: String
    ): ApiObservable<BaseResponseModel>

    /**
     * Relative path; compare the root-relative addFeeCaretakers.
     */
    @POST("v2/fees/caretakers")
    fun addFeeCaretaker(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * Parsed into FeedbackBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchFeedbackCard(
        @Body body: JsonData?,
        @Query("cacheKey") cacheKey: String?
    ): ApiObservable<FeedbackBaseResponseModel>

    /**
     * courseIds is encoded = true and goes in unescaped.
     */
    @GET("v2/course/live/assignees")
    fun getLiveAssignees(
        @Header("x-access-token") accessToken: String?,
        @Query(encoded = true, value = "courseIds") courseIds: String?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?
    ): ApiObservable<LiveAssigneeResponseModel>

    /**
     * Parsed into WebViewBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchWebViewCard(
        @Body body: JsonData?,
        @Query("cacheKey") cacheKey: String?
    ): ApiObservable<WebViewBaseResponseModel>

    /**
     * Token-only.
     */
    @GET("v2/course/buynowsticky/graphquery")
    fun getBuyNowSticky(
        @Header("x-access-token") accessToken: String?
    ): ApiObservable<DynamicCardCommonResponseModel>

    /**
     * userId is always sent.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/profiles/users/details/update")
    fun updateUserDetails(
        @Header("x-access-token") accessToken: String?,
        @Query("userId") userId: Int,
        @Body body: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * Returns VerifyOtpEmailResponseModel.
     */
    @POST("v3/users/verifyemail/update")
    fun verifyEmailOtpUpdate(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonData?
    ): ApiObservable<VerifyOtpEmailResponseModel>

    /**
     * Same users/data path, parsed into InfoResponseModel.
     */
    @GET("/v2/profiles/users/data")
    fun getProfileInfo(
        @Header("x-access-token") accessToken: String?,
        @Query("userId") userId: Int,
        @Query("tabCategoryId") tabCategoryId: Int
    ): ApiObservable<InfoResponseModel>

    /**
     * Token-only POST.
     */
    @POST("v3/chat/createStudentChat")
    fun createStudentChat(
        @Header("x-access-token") accessToken: String?
    ): ApiObservable<ConversationResponse>

    /**
     * Token-only.
     */
    @GET("v3/posterTemplateCategories")
    fun getPosterFilterTags(
        @Header("x-access-token") accessToken: String?
    ): ApiObservable<PosterFilterTagsResponseModel>

    /**
     * The body is non-null, unlike most graph-api fetchers.
     */
    @POST("/cams/graph-api")
    fun queryGraph(
        @Body body: JsonData
    ): ApiObservable<GraphQueryResponse>

    /**
     * getLiveVideos sends the identical request.
     */
    @GET("/v2/course/live/videos")
    fun getLiveClassInfo(
        @Header("x-access-token") accessToken: String?,
        @Query("sessionId") sessionId: Int?,
        @Query("isAgora") isAgora: Int?
    ): ApiObservable<LiveClassInfoResponseModel>

    /**
     * Root-relative; assignmentId fills the path.
     */
    @POST("/v3/student/homework/addattachment/{assignmentId}")
    fun addHomeworkAttachment(
        @Header("x-access-token") accessToken: String?,
        @Path("assignmentId") assignmentId: Int,
        @Body body: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * No cacheKey.
     */
    @POST("/cams/graph-api")
    fun fetchCourseCoupons(
        @Body body: JsonData?
    ): ApiObservable<CourseCouponsModel>

    /**
     * Root-relative; a null resourceId fails the request.
     */
    @PATCH("/v2/videos/{resourceID}")
    fun updateVideo(
        @Header("x-access-token") accessToken: String?,
        @Path("resourceID") resourceId: Int?,
        @Body body: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * Root-relative, token-only.
     */
    @GET("/survey/active")
    fun getActiveSurveys(
        @Header("x-access-token") accessToken: String?
    ): ApiObservable<ActiveSurveysResponseModel>

    /**
     * Parsed into EmptyResourceBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchEmptyResourceCard(
        @Body body: JsonData?,
        @Query("cacheKey") cacheKey: String?
    ): ApiObservable<EmptyResourceBaseResponseModel>

    /**
     * A Call, so it can run with execute() or enqueue().
     */
    @POST("v2/folders")
    fun createFolderCall(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonData?
    ): Call<BaseResponseModel>

    /**
     * PUT with a body to a caller-supplied URL.
     */
    @PUT
    fun updateByUrl(
        @Header("x-access-token") accessToken: String?,
        @Url url: String?,
        @Body body: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * Parsed into TextListBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchTextList(
        @Body body: JsonData?,
        @Query("cacheKey") cacheKey: String?
    ): ApiObservable<TextListBaseResponseModel>

    /**
     * Parsed into FocusContentBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchFocusContent(
        @Body body: JsonData?,
        @Query("cacheKey") cacheKey: String?
    ): ApiObservable<FocusContentBaseResponseModel>

    /**
     * Root-relative PUT.
     */
    @PUT("/v2/course/edit")
    fun editCourse(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * batchCode fills the path.
     */
    @POST("v2/batches/{batchCode}/study-material")
    fun addStudyMaterial(
        @Header("x-access-token") accessToken: String?,
        @Path("batchCode") batchCode: String?,
        @Body body: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * PATCH on the path markAttendanceV2 POSTs to.
     */
    @Headers("Content-Type: application/json")
    @PATCH("v2/batches/markAttendance/{batchId}")
    fun markAttendance(
        @Header("x-access-token") accessToken: String?,
        @Path("batchId") batchId: Int,
        @Body body: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * Parsed into ContentCarouselBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchContentCarousel(
        @Body body: JsonData?,
        @Query("cacheKey") cacheKey: String?
    ): ApiObservable<ContentCarouselBaseResponseModel>

    /**
     * No cacheKey.
     */
    @POST("/cams/graph-api")
    fun fetchMaxDiscountCoupon(
        @Body body: JsonData?
    ): ApiObservable<CourseMaxDiscountCouponModel>

    /**
     * limit and offset are always sent.
     */
    @GET("/v2/course/live/list/videos")
    fun getLiveClassListing(
        @Header("x-access-token") accessToken: String?,
        @Query("type") type: Int?,
        @Query("entityId") entityId: Int?,
        @Query("search") search: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): ApiObservable<LiveClassListingResponseModel>

    /**
     * This overload sends no token, and its url is non-null.
     */
    @DELETE
    fun deleteByUrl(
        @Url url: String
    ): ApiObservable<BaseResponseModel>

    /**
     * All filters are optional.
     */
    @GET("v1/announcement/get")
    fun getNotices(
        @Header("x-access-token") accessToken: String?,
        @Query("entityId") entityId: Int?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("search") search: String?,
        @Query("type") type: Int?
    ): ApiObservable<NoticeHistoryModel>

    /**
     * fetchStoreTabsAlt sends the identical request.
     */
    @POST("/cams/graph-api")
    fun fetchStoreTabs(
        @Body body: JsonData?
    ): ApiObservable<FetchStoreTabsResponseModel>

    /**
     * search and status are optional.
     */
    @GET("v3/homework/{homeworkId}/students")
    fun getAssignmentStudents(
        @Header("x-access-token") accessToken: String?,
        @Path("homeworkId") homeworkId: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") search: String?,
        @Query("status") status: String?
    ): ApiObservable<AssignmentStudentModel>

    /**
     * Parsed into DynamicScheduleCardResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchScheduleCard(
        @Body body: JsonData?,
        @Query("cacheKey") cacheKey: String?
    ): ApiObservable<DynamicScheduleCardResponseModel>

    /**
     * Token-only.
     */
    @GET("v2/notifications/landingPages")
    fun getLandingScreens(
        @Header("x-access-token") accessToken: String?
    ): ApiObservable<LandingScreenBaseResponseModel>

    /**
     * POST with a body.
     */
    @POST("v2/attachments")
    fun addAttachments(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * Returns a raw JsonObject.
     */
    @GET("v2/users/details")
    @Headers("Content-Type: application/json")
    fun getUserDetails(
        @Header("x-access-token") accessToken: String?
    ): ApiObservable<JsonData>

    /**
     * The body is non-null.
     */
    @POST("/cams/graph-api")
    fun fetchShareCardData(
        @Body body: JsonData,
        @Query("cacheKey") cacheKey: String?
    ): ApiObservable<ShareCardBaseResponseModel>

    /**
     * A POST with no body.
     */
    @Headers("Content-Type: application/json")
    @POST("students/batches/{batchCode}/requests")
    fun requestBatchJoin(
        @Header("x-access-token") accessToken: String?,
        @Path("batchCode") batchCode: String?,
        @Query("studentId") studentId: Int?
    ): ApiObservable<BaseResponseModel>

    /**
     * No cacheKey.
     */
    @POST("/cams/graph-api")
    fun applyCourseCoupon(
        @Body body: JsonData?
    ): ApiObservable<CourseCouponApplyModel>

    /**
     * Returns ShipmentAddress.
     */
    @GET("v2/course/student/address")
    fun getStudentAddress(
        @Header("x-access-token") accessToken: String?
    ): ApiObservable<ShipmentAddress>

    /**
     * PATCH with a body.
     */
    @PATCH("v2/batches/student/changeStatus")
    fun changeBatchStatus(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * Reads the batch tab settings.
     */
    @GET("v2/batch/tabs/{batchCode}")
    fun getSoldaNix(
        @Header("x-access-token") accessToken: String?,
        @Path("batchCode") batchCode: String?
    ): ApiObservable<SoldaNixOrderSettings>

    /**
     * POST with a body.
     */
    @POST("v3/users/identityVerify")
    fun verifyIdentity(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * No cacheKey.
     */
    @POST("/cams/graph-api")
    fun fetchCouponHistory(
        @Body body: JsonData?
    ): ApiObservable<CouponHistoryBaseModel>

    /**
     * Same as queryGraph.
     */
    @POST("/cams/graph-api")
    fun queryGraphData(
        @Body body: JsonData
    ): ApiObservable<GraphQueryResponse>

    /**
     * A POST, not a PATCH, despite the update prefix in its name.
     */
    @POST("/v2/resource/{resourceID}")
    fun updateResource(
        @Header("x-access-token") accessToken: String?,
        @Path("resourceID") resourceId: Int?,
        @Body body: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * The overload without search.
     */
    @GET("v2/chats/conversationList/get")
    fun getConversationList(
        @Header("x-access-token") accessToken: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("filterId") filterId: Int?
    ): ApiObservable<ConversationModelV2>

    /**
     * tutorOffline is optional.
     */
    @Headers("Content-Type:application/json")
    @PUT("v2/live/end/{sessionId}")
    fun endLiveClass(
        @Header("x-access-token") accessToken: String?,
        @Path("sessionId") sessionId: Int,
        @Query("tutorOffline") tutorOffline: Int?,
        @Body body: JsonData?
    ): ApiObservable<EndLiveClassResponseModel>

    /**
     * Sends no auth header.
     */
    @Headers("Content-Type: application/json")
    @POST("users/leads")
    fun submitUserLead(
        @Body body: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * A Call, so it can run with execute() or enqueue().
     */
    @POST("v2/notifications")
    fun sendNotification(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonData?
    ): Call<BaseResponseModel>

    /**
     * queryMap is nullable in the signature, but a null map fails the request.
     */
    @GET("/v2/course/recommend/users")
    fun getRecommendUsers(
        @Header("x-access-token") accessToken: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("recommendCourseId") recommendCourseId: Int,
        @Query("search") search: String?,
        @QueryMap queryMap: Map<String, String>?
    ): ApiObservable<RecommendUserResponseModel>

    /**
     * An empty POST to a caller-supplied URL with no token.
     */
    @POST
    fun postByUrl(
        @Url url: String?
    ): ApiObservable<BaseResponseModel>

    /**
     * Sends no auth header; the body is non-null.
     */
    @POST("v2/otp/generate/identification")
    fun generateIdentificationOtp(
        @Body body: JsonData
    ): ApiObservable<GenerateOtp>

    @FormUrlEncoded
    @POST("v3/homework/notifyGenerate")
    fun notifyHomeworkGenerate(
        @Header("x-access-token") accessToken: String,
        @Field("assignmentId") assignmentId: Int,
        @Field("selectedStudent") selectedStudent: Int
    ): ApiObservable<BaseResponseModel>

    /**
     * Root-relative; the body is non-null.
     */
    @POST("/v2/course/shared/addCourseToLibrary")
    fun addCourseToLibrary(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonData
    ): ApiObservable<BaseResponseModel>

    /**
     * Both the body and cacheKey are non-null, so cacheKey is always sent.
     */
    @POST("/cams/graph-api")
    fun fetchCarouselWithText(
        @Body body: JsonData,
        @Query("cacheKey") cacheKey: String
    ): ApiObservable<CarouselCardsWithTextBaseResponseModel>

    /**
     * Sends the same POST as sendNotification, but as an Observable.
     */
    @POST("v2/notifications")
    fun createNotification(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonData
    ): ApiObservable<BaseResponseModel>

    /**
     * updateNotificationCall sends the same PATCH as a Call.
     */
    @PATCH("v2/notifications/{notificationId}")
    fun updateNotification(
        @Header("x-access-token") accessToken: String?,
        @Path("notificationId") notificationId: String?,
        @Body body: JsonData
    ): ApiObservable<BaseResponseModel>

    /**
     * Parsed into GraphListResponse.
     */
    @POST("/cams/graph-api")
    fun fetchGraphList(
        @Body body: JsonData
    ): ApiObservable<GraphListResponse>

    /**
     * offlineDownload is always sent as true or false.
     */
    @GET("cams/uploader/video/jw-signed-url")
    fun getJwSignedUrl(
        @Header("x-access-token") accessToken: String?,
        @Query("url") url: String?,
        @Query("contentId") contentId: String?,
        @Query("offlineDownload") offlineDownload: Boolean
    ): ApiObservable<JWSignatureData>

    /**
     * addOfflineActivityCall posts to the same path.
     */
    @POST("/v2/course/content/activity/offline")
    fun syncOfflineActivity(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonData?
    ): Call<OfflineActivityResponse>

    /**
     * cacheKey is always sent.
     */
    @POST("/cams/graph-api")
    fun fetchContinueCard(
        @Body body: JsonData,
        @Query("cacheKey") cacheKey: String
    ): ApiObservable<ContinueBaseResponseModel>

    /**
     * Sends the same PATCH as updateSharedTest, with non-null arguments.
     */
    @PATCH("tutor/api/v2/diy/shared-test/update/{testId}")
    fun updateSharedTestAlt(
        @Header("x-wl-access-token") token: String,
        @Path("testId") testId: String,
        @Body body: JsonData
    ): ApiObservable<BaseResponseModel>

    /**
     * studentId and search are optional.
     */
    @GET("v3/student/homeworks/{batchId}")
    fun getStudentHomeworks(
        @Header("x-access-token") accessToken: String?,
        @Path("batchId") batchId: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") search: String?,
        @Query("studentId") studentId: Int?
    ): ApiObservable<HomeworkListModel>

    /**
     * facultyClasses is optional.
     */
    @GET("v2/course/live/upcoming")
    fun getUpcomingLive(
        @Header("x-access-token") accessToken: String?,
        @Query("courseId") courseId: Int,
        @Query("facultyClasses") facultyClasses: Int?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): ApiObservable<UpcomingListResponseModel>

    /**
     * The token is non-null.
     */
    @GET("v3/users/bank/tnc")
    fun getTermsAndConditions(
        @Header("x-access-token") accessToken: String
    ): ApiObservable<TermsAndConditionResponseModel>

    /**
     * Same path without the filters.
     */
    @GET("/v2/profiles/users/data")
    fun getAssignmentTabs(
        @Header("x-access-token") accessToken: String,
        @Query("userId") userId: Int,
        @Query("tabCategoryId") tabCategoryId: Int
    ): ApiObservable<TabListResponseDataModel<AssignmentModel>>

    /**
     * Same as queryGraph.
     */
    @POST("/cams/graph-api")
    fun queryGraphDetails(
        @Body body: JsonData
    ): ApiObservable<GraphQueryResponse>

    /**
     * Both arguments are non-null.
     */
    @POST("v3/marketingVideoCollateral/video/create")
    fun createVideoTemplate(
        @Header("x-access-token") accessToken: String,
        @Body body: JsonData
    ): ApiObservable<CreateVideoTemplateResponseModel>

    /**
     * sessionId fills the path.
     */
    @GET("v2/course/student/courseDetail/{sessionId}")
    fun getLiveCourseDetails(
        @Header("x-access-token") accessToken: String,
        @Path("sessionId") sessionId: Int
    ): ApiObservable<LiveSessionCourseDetails>

    /**
     * Compare addEnquiryMessage, which keys the enquiry in the path.
     */
    @POST("v2/enquiries/message")
    fun sendEnquiryMessage(
        @Header("x-access-token") accessToken: String,
        @Body body: JsonData
    ): ApiObservable<BaseResponseModel>

    /**
     * Root-relative; a null surveyId fails the request.
     */
    @POST("/survey/{surveyId}/submit")
    fun submitSurvey(
        @Header("x-access-token") accessToken: String?,
        @Path("surveyId") surveyId: String?,
        @Body body: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * A Call, so it can run with execute() or enqueue().
     */
    @PATCH("v2/homeworks/edit")
    fun editHomeworkCall(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonData?
    ): Call<BaseResponseModel>

    /**
     * A Call typed to QuariVikResponse.
     */
    @POST("v2/course/content/updateSubscriberActivity")
    fun updateSubscriberActivityCall(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonData
    ): Call<QuariVikResponse>

    /**
     * POST with a body.
     */
    @POST("v2/documents")
    fun addDocument(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * Reads messages by _lastMessageId.
     */
    @GET("/v2/chats/conversations/get")
    fun getConversationsLast(
        @Header("x-access-token") accessToken: String?,
        @Query("_conversationId") conversationId: String?,
        @Query("_lastMessageId") lastMessageId: String?
    ): ApiObservable<ConversationMessagesResponse>

    /**
     * getTaxConfig sends the identical request.
     */
    @GET("v2/course/config/get")
    @Headers("Content-Type: application/json")
    fun getCourseConfig(
        @Header("x-access-token") accessToken: String?
    ): ApiObservable<TaxGstResponseModel>

    /**
     * templateId is non-null.
     */
    @GET("v3/marketingVideoCollateral/template/{templateId}")
    fun getMarketingTemplate(
        @Header("x-access-token") accessToken: String?,
        @Path("templateId") templateId: String,
        @Query("courseId") courseId: String?,
        @Query("batchId") batchId: String?
    ): ApiObservable<GrowVideoTemplateFormModel>

    /**
     * courseIds goes in unescaped because it is encoded = true.
     */
    @GET("v3/course/globalFolder/live/folder/list")
    fun getGlobalFolderList(
        @Header("x-access-token") accessToken: String?,
        @Query(encoded = true, value = "courseIds") courseIds: String?,
        @Query("parentFolderId") parentFolderId: Int?,
        @Query("search") search: String?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?
    ): ApiObservable<GlobalFolderListResponseModel>

    /**
     * The body is the typed AddShipmentAddressModel.
     */
    @PUT("v2/course/student/address/{id}")
    fun updateShipmentAddress(
        @Header("x-access-token") accessToken: String?,
        @Path("id") id: Int?,
        @Body body: AddShipmentAddressModel
    ): ApiObservable<ShipmentAddressResponse>

    /**
     * Returns CreateOVLiveSessionResponseModel.
     */
    @PUT("v2/live/schedule/update")
    fun updateLiveSchedule(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonData
    ): ApiObservable<CreateOVLiveSessionResponseModel>

    /**
     * Root-relative PATCH.
     */
    @PATCH("/v2/batches/tests/grades/update/stats")
    fun updateTestGradeStats(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * POST with a body.
     */
    @POST("v2/tutors/register")
    fun registerTutor(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * Same as queryGraph.
     */
    @POST("/cams/graph-api")
    fun queryGraphItems(
        @Body body: JsonData
    ): ApiObservable<GraphQueryResponse>

    /**
     * No cacheKey.
     */
    @POST("/cams/graph-api")
    fun getCouponRedemptions(
        @Body body: JsonData?
    ): ApiObservable<CouponRedemptionBaseModel>

    /**
     * addEvent sends the same POST with a nullable token and body.
     */
    @POST("v2/event/{courseId}")
    fun postCourseEvent(
        @Header("x-access-token") accessToken: String,
        @Path("courseId") courseId: Int?,
        @Body body: JsonData
    ): ApiObservable<BaseResponseModel>

    /**
     * Parsed into CoursesTabResponse.
     */
    @GET("/v2/profiles/users/data")
    fun getCoursesTab(
        @Header("x-access-token") accessToken: String?,
        @Query("userId") userId: Int,
        @Query("tabCategoryId") tabCategoryId: Int
    ): ApiObservable<CoursesTabResponse>

    /**
     * Both arguments are non-null.
     */
    @POST("v2/course/content/download/activity/offline")
    fun syncOfflineDownloadActivity(
        @Header("x-access-token") accessToken: String,
        @Body body: JsonData
    ): Call<OfflineActivityResponse>

    /**
     * batchCode is always sent.
     */
    @GET("v3/resource/video/status/{youtubeKey}")
    fun getResourceStatus(
        @Header("x-access-token") accessToken: String?,
        @Path("youtubeKey") youtubeKey: String?,
        @Query("batchCode") batchCode: String
    ): ApiObservable<ResourceStatusResponseModel>

    /**
     * Root-relative.
     */
    @GET("/survey/{surveyId}/start")
    fun getSurveyStart(
        @Header("x-access-token") accessToken: String?,
        @Path("surveyId") surveyId: String?
    ): ApiObservable<SurveyResponseModel>

    /**
     * Same request shape as fetchShareCard.
     */
    @POST("/cams/graph-api")
    fun fetchShareCardAlt(
        @Body body: JsonData?,
        @Query("cacheKey") cacheKey: String?
    ): ApiObservable<ShareCardBaseResponseModel>

    /**
     * The same endpoint as updateSubscriberActivityCall.
     */
    @POST("v2/course/content/updateSubscriberActivity")
    fun updateSubscriberActivity(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonData?
    ): Call<QuariVikResponse>

    /**
     * categoryId, limit and offset are always sent.
     */
    @GET("v3/marketingCollateral")
    fun getMarketingCollateral(
        @Header("x-access-token") accessToken: String?,
        @Query("categoryId") categoryId: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): ApiObservable<PostersModel>

    /**
     * courseId fills the path.
     */
    @PUT("v2/course/shared/permissions/{courseId}")
    fun updateCoursePermissions(
        @Header("x-access-token") accessToken: String?,
        @Path("courseId") courseId: Int,
        @Body body: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * POST with a body.
     */
    @POST("v2/batches/tests/stats")
    fun addTestStats(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * search is optional.
     */
    @GET("v3/{batchId}/homeworks")
    fun getHomeworks(
        @Header("x-access-token") accessToken: String?,
        @Path("batchId") batchId: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") search: String?
    ): ApiObservable<HomeworkListModel>

    /**
     * Parsed into InfoBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchInfoCard(
        @Body body: JsonData?,
        @Query("cacheKey") cacheKey: String?
    ): ApiObservable<InfoBaseResponseModel>

    /**
     * Root-relative.
     */
    @POST("/v2/course/feature/status/update")
    fun updateFeatureStatus(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * search, sortBy, studentId and isArchive are optional.
     */
    @GET("v2/batches/details")
    fun getBatchesListing(
        @Header("x-access-token") accessToken: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") search: String?,
        @Query("sortBy") sortBy: String?,
        @Query("studentId") studentId: Int?,
        @Query("isArchive") isArchive: Int?
    ): ApiObservable<BatchesListingModel>

    /**
     * Parsed into PaymentsResponseModel.
     */
    @GET("/v2/profiles/users/data")
    fun getPaymentsTab(
        @Header("x-access-token") accessToken: String?,
        @Query("userId") userId: Int,
        @Query("tabCategoryId") tabCategoryId: Int
    ): ApiObservable<PaymentsResponseModel>

    /**
     * Returns CourseCouponApplyModel.
     */
    @POST("v2/course/dropcard/redemptionId")
    fun applyDropcard(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonData?
    ): ApiObservable<CourseCouponApplyModel>

    /**
     * Parsed into SoldaNixOrderSettings, as getSoldaNix is.
     */
    @GET("v2/course/courseTabList/{courseId}")
    fun getCourseTabs(
        @Header("x-access-token") accessToken: String?,
        @Path("courseId") courseId: Int?
    ): ApiObservable<SoldaNixOrderSettings>

    /**
     * Parsed into a list of BatchProgressModel.
     */
    @GET("/v2/profiles/users/data")
    fun getProgressTab(
        @Header("x-access-token") accessToken: String?,
        @Query("userId") userId: Int,
        @Query("tabCategoryId") tabCategoryId: Int
    ): ApiObservable<TabListResponseDataModel<BatchProgressModel>>

    /**
     * The Call form of updateNotification.
     */
    @PATCH("v2/notifications/{notificationId}")
    fun updateNotificationCall(
        @Header("x-access-token") accessToken: String?,
        @Path("notificationId") notificationId: String?,
        @Body body: JsonData?
    ): Call<BaseResponseModel>

    /**
     * Parsed into StatsTilesResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchStatsTiles(
        @Body body: JsonData?,
        @Query("cacheKey") cacheKey: String?
    ): ApiObservable<StatsTilesResponseModel>

    /**
     * Parsed into GraphItemResponse.
     */
    @POST("/cams/graph-api")
    fun fetchGraphItem(
        @Body body: JsonData
    ): ApiObservable<GraphItemResponse>

    /**
     * Parsed into KycVideoCardResposeModel.
     */
    @POST("/cams/graph-api")
    fun fetchKycCard(
        @Body body: JsonData?,
        @Query("cacheKey") cacheKey: String?
    ): ApiObservable<KycVideoCardResposeModel>

    /**
     * Root-relative.
     */
    @POST("/v2/batches/multiple/appDownloads")
    fun addAppDownloads(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * courseId fills the path.
     */
    @DELETE("v2/course/delete/{courseId}")
    fun deleteCourse(
        @Header("x-access-token") accessToken: String?,
        @Path("courseId") courseId: Int
    ): ApiObservable<BaseResponseModel>

    /**
     * Parsed into OnboardingProcessModel.
     */
    @POST("/cams/graph-api")
    fun fetchOnboardingCard(
        @Body body: JsonData?,
        @Query("cacheKey") cacheKey: String?
    ): ApiObservable<OnboardingProcessModel>

    /**
     * Root-relative, token-only.
     */
    @GET("/v3/batches/categories")
    fun getBatchCategories(
        @Header("x-access-token") accessToken: String?
    ): ApiObservable<NameIdModel>

    /**
     * Token-only.
     */
    @GET("payments/accounts")
    fun getBankDetails(
        @Header("x-access-token") accessToken: String?
    ): ApiObservable<TutorBankDetailsModel>

    /**
     * isIntl is rendered as true or false.
     */
    @GET("/rs/v1/roadblocks")
    fun getRoadblocks(
        @Header("x-access-token") accessToken: String?,
        @Query("userId") userId: Int?,
        @Query("orgId") orgId: Int?,
        @Query("userType") userType: String?,
        @Query("isIntl") isIntl: Boolean?
    ): ApiObservable<InAppRoadblockResponseModel>

    /**
     * A caller-supplied URL.
     */
    @GET
    fun getPaymentGatewaysByUrl(
        @Header("x-access-token") accessToken: String?,
        @Url url: String?
    ): ApiObservable<GatewaysPayloadResponse>

    /**
     * Compare getLiveClassListing, which uses /v2/course/live/list/videos.
     */
    @GET("/v2/live/classes/list/videos")
    fun getLiveClassListingVideos(
        @Header("x-access-token") accessToken: String?,
        @Query("type") type: Int?,
        @Query("entityId") entityId: Int?,
        @Query("search") search: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): ApiObservable<LiveClassListingResponseModel>

    /**
     * fetchCouponStudentAlt sends the identical request.
     */
    @POST("/cams/graph-api")
    fun fetchCouponStudent(
        @Body body: JsonData?
    ): ApiObservable<CouponStudentBaseModel>

    /**
     * A POST with no body.
     */
    @POST("/mm/v3/session/forceEnd")
    fun forceEndMeeting(
        @Header("x-access-token") accessToken: String?
    ): ApiObservable<BaseResponseModel>

    /**
     * Parsed into StoreCardResponse.
     */
    @POST("/cams/graph-api")
    fun fetchOtherCard(
        @Body body: JsonData?
    ): ApiObservable<StoreCardResponse>

    /**
     * Parsed into StaggeredTextBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchStaggeredText(
        @Body body: JsonData?,
        @Query("cacheKey") cacheKey: String?
    ): ApiObservable<StaggeredTextBaseResponseModel>

    /**
     * A suspend call returning the body type directly, so a non-2xx status throws HttpException
     * and the caller gets no Response to inspect.
     */
    @POST("v2/users/youtube/subscriberActivity")
    suspend fun quariVikSuspend(
        @Header("x-access-token") accessToken: String?,
        @Body body: JSONObject?
    ): BaseResponseModel

    /**
     * Returns a Response.
     */
    @GET("/v3/live/attendance")
    suspend fun getHybridStudentCount(
        @Header("x-access-token") accessToken: String?,
        @Query("liveSessionId") liveSessionId: String?
    ): Response<HybridSessionStudentCount>

    /**
     * Root-relative.
     */
    @POST("/v3/utilities/sms_length")
    fun countSmsLength(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonData?
    ): ApiObservable<SmsCountModel>

    /**
     * Parsed into CourseListingCardBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchCourseListingCard(
        @Body body: JsonData?,
        @Query("cacheKey") cacheKey: String?
    ): ApiObservable<CourseListingCardBaseResponseModel>

    /**
     * Returns ArchiveBatchesResponse.
     */
    @PATCH("v2/batches/archive")
    fun archiveBatches(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonData?
    ): ApiObservable<ArchiveBatchesResponse>

    /**
     * Parsed into CourseFeedbackBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchCourseFeedbackCard(
        @Body body: JsonData?,
        @Query("cacheKey") cacheKey: String?
    ): ApiObservable<CourseFeedbackBaseResponseModel>

    /**
     * Sends no auth header.
     */
    @POST("v2/otp/retry/identification")
    fun resendOtpIdentification(
        @Body body: JsonData?
    ): ApiObservable<GenerateOtp>

    /**
     * A POST, not a DELETE.
     */
    @POST("v2/course/installment/delete")
    fun deleteInstallment(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * The body is the typed AddShipmentAddressModel.
     */
    @POST("v2/course/student/address")
    fun addStudentAddress(
        @Header("x-access-token") accessToken: String?,
        @Body body: AddShipmentAddressModel
    ): ApiObservable<ShipmentAddressResponse>

    /**
     * The body is the typed SafetynetData, and the call returns a Response.
     */
    @POST("v3/verifyDevice")
    suspend fun verifyDevice(
        @Header("x-access-token") accessToken: String?,
        @Body body: SafetynetData?
    ): Response<DeviceAttestationResponse>

    /**
     * receiveCallback sends the same POST with nullable arguments.
     */
    @POST("v3/receiveCallBack")
    fun requestCallback(
        @Header("x-access-token") accessToken: String,
        @Body body: JsonData
    ): ApiObservable<CallbackRequestResponse>

    /**
     * Same as fetchCouponStudent.
     */
    @POST("/cams/graph-api")
    fun fetchCouponStudentAlt(
        @Body body: JsonData?
    ): ApiObservable<CouponStudentBaseModel>

    /**
     * Parsed into GamesCardResposeModel.
     */
    @POST("/cams/graph-api")
    fun fetchGamesCard(
        @Body body: JsonData?,
        @Query("cacheKey") cacheKey: String?
    ): ApiObservable<GamesCardResposeModel>

    /**
     * No cacheKey.
     */
    @POST("/cams/graph-api")
    fun fetchScheduleItemCard(
        @Body body: JsonData?
    ): ApiObservable<ItemYourScheduleCardResponseModel>

    /**
     * Same as fetchCouponBase.
     */
    @POST("/cams/graph-api")
    fun fetchCouponBaseAlt(
        @Body body: JsonData?
    ): ApiObservable<CouponBaseModel>

    /**
     * Returns a Response; fcmId is optional.
     */
    @GET("v3/getStatus")
    suspend fun getDeviceStatus(
        @Header("x-access-token") accessToken: String?,
        @Query("fcmId") fcmId: String?
    ): Response<DeviceAttestationResponse>

    /**
     * Root-relative.
     */
    @POST("/v2/enquiries/caretaker/multiple")
    fun addCaretakerEnquiries(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * Parsed into InlineVideoResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchInlineVideoCard(
        @Body body: JsonData?,
        @Query("cacheKey") cacheKey: String?
    ): ApiObservable<InlineVideoResponseModel>

    /**
     * type and studentId are optional.
     */
    @GET("v2/notifications")
    fun getNotifications(
        @Header("x-access-token") accessToken: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("type") type: String?,
        @Query("studentId") studentId: Int?
    ): ApiObservable<NotificationResponseModel>

    /**
     * type is optional.
     */
    @GET("v2/notifications/receivers/data")
    fun getNotificationRecipients(
        @Header("x-access-token") accessToken: String?,
        @Query("type") type: String?
    ): ApiObservable<NotificationRecipientsModel>

    /**
     * Parsed into EzCredCardResposeModel.
     */
    @POST("/cams/graph-api")
    fun fetchEzCredCard(
        @Body body: JsonData?,
        @Query("cacheKey") cacheKey: String?
    ): ApiObservable<EzCredCardResposeModel>

    /**
     * Root-relative.
     */
    @POST("/v3/student/homework/resubmit/{assignmentId}")
    fun resubmitHomework(
        @Header("x-access-token") accessToken: String?,
        @Path("assignmentId") assignmentId: Int,
        @Body body: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * The body comes before the path argument.
     */
    @PATCH("v2/batch/tabs/{batchCode}")
    fun updateSoldaNix(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonData?,
        @Path("batchCode") batchCode: String?
    ): ApiObservable<BaseResponseModel>

    /**
     * POST with a body.
     */
    @POST("v2/attendance/feedback")
    fun addAttendanceFeedback(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * A bodyless PUT on the collection; putNotifications sends the identical request.
     */
    @PUT("v2/notifications")
    fun markNotificationsRead(
        @Header("x-access-token") accessToken: String?
    ): ApiObservable<BaseResponseModel>

    /**
     * No cacheKey.
     */
    @POST("/cams/graph-api")
    fun fetchCouponListing(
        @Body body: JsonData?
    ): ApiObservable<CouponListingBaseModel>

    /**
     * Both the batch code and folderId fill the path.
     */
    @PATCH("v2/resources/{batchCode}/{folderId}")
    fun updateResourceFolder(
        @Header("x-access-token") accessToken: String?,
        @Path("batchCode") batchCode: String?,
        @Path("folderId") folderId: Int,
        @Body body: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * Same as queryGraph.
     */
    @POST("/cams/graph-api")
    fun queryGraphRecords(
        @Body body: JsonData
    ): ApiObservable<GraphQueryResponse>

    /**
     * Parsed into CarouselEventsBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchEventsCard(
        @Body body: JsonData?,
        @Query("cacheKey") cacheKey: String?
    ): ApiObservable<CarouselEventsBaseResponseModel>

    /**
     * postCartUrl sends the identical POST.
     */
    @POST
    fun postCartToUrl(
        @Header("x-access-token") accessToken: String?,
        @Url url: String?,
        @Body body: JsonData?
    ): ApiObservable<CartResponseModel>

    /**
     * Same as fetchStoreTabs.
     */
    @POST("/cams/graph-api")
    fun fetchStoreTabsAlt(
        @Body body: JsonData?
    ): ApiObservable<FetchStoreTabsResponseModel>

    /**
     * Parsed into StatsCardBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchStatsCard(
        @Body body: JsonData?,
        @Query("cacheKey") cacheKey: String?
    ): ApiObservable<StatsCardBaseResponseModel>

    /**
     * Sends no token header.
     */
    @DELETE
    fun deleteByUrlPlain(
        @Url url: String?
    ): ApiObservable<BaseResponseModel>

    /**
     * This overload always appends userId.
     */
    @Headers("Content-Type: application/json")
    @PATCH("profiles")
    fun updateProfile(
        @Header("x-access-token") token: String?,
        @Body params: JsonData?,
        @Query("userId") userId: Int
    ): ApiObservable<BaseResponseModel>

    /**
     * Parsed into LiveClassesMainResponseModel.
     */
    @POST("/cams/graph-api")
    fun fetchLiveClassesCard(
        @Body params: JsonData?,
        @Query("cacheKey") cacheKey: String?
    ): ApiObservable<LiveClassesMainResponseModel>

    /**
     * Both arguments are non-null.
     */
    @POST("/v1/100ms/joinSession")
    fun joinHmsSessionV1(
        @Header("x-access-token") xAccessToken: String,
        @Body body: JsonData
    ): ApiObservable<JoinHMSSessionResponseModel>

    /**
     * Parsed into CouponDeleteResponse.
     */
    @POST("/cams/graph-api")
    fun fetchDataCard(
        @Body request: JsonData?
    ): ApiObservable<CouponDeleteResponse>

    /**
     * The JsonData overload.
     */
    @POST("v2/live/create/new")
    fun createLiveSession(
        @Header("x-access-token") accessToken: String?,
        @Body reqBody: JsonData?
    ): ApiObservable<CreateOVLiveSessionResponseModel>

    /**
     * The same request as getLiveClassInfo.
     */
    @GET("/v2/course/live/videos")
    fun getLiveVideos(
        @Header("x-access-token") token: String?,
        @Query("sessionId") sessionId: Int?,
        @Query("isAgora") isAgora: Int?
    ): ApiObservable<LiveClassInfoResponseModel>

    /**
     * The nullable twin of the eight-argument getStudentFeeTransactions.
     */
    @GET("students/fees/transactions")
    fun getFeeTransactions(
        @Header("x-access-token") accessToken: String?,
        @Query("type") type: String?,
        @Query("search") search: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("studentId") studentId: Int?
    ): ApiObservable<FeeTransactionModel>

    /**
     * Parsed into CouponDeleteResponse.
     */
    @POST("/cams/graph-api")
    fun fetchCouponDeleteData(
        @Body parms: JsonData?
    ): ApiObservable<CouponDeleteResponse>

    /**
     * The same request as the two-argument getBatchDetails.
     */
    @GET("v2/batches/details")
    fun getBatchDetailsTotal(
        @Header("x-access-token") accessToken: String,
        @Query("batchType") batchType: Int?
    ): ApiObservable<TotalBatchesModel>

    /**
     * Parsed into CouponDetailResponse.
     */
    @POST("/cams/graph-api")
    fun fetchBannerCard(
        @Body body: JsonData
    ): ApiObservable<CouponDetailResponse>

    /**
     * The same DELETE as the two-argument deleteLiveSession.
     */
    @DELETE("/v2/live/classes/createSession/{sessionId}")
    fun deleteLiveSessionCreate(
        @Header("x-access-token") accessToken: String?,
        @Path("sessionId") sessionId: Int?
    ): ApiObservable<BaseResponseModel>

    /**
     * Both arguments are non-null.
     */
    @POST("/v2/course/content/activity/offline")
    fun addOfflineActivityCall(
        @Header("x-access-token") token: String,
        @Body body: JsonData
    ): Call<OfflineActivityResponse>

    /**
     * The same POST as postCourseEvent.
     */
    @POST("v2/event/{courseId}")
    fun addEvent(
        @Header("x-access-token") token: String?,
        @Path("courseId") courseId: Int?,
        @Body body: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * The body is nullable here.
     */
    @POST("analytics-api/v1/session/token")
    suspend fun getAnalyticsSessionToken(
        @Header("x-access-token") token: String?,
        @Body body: JsonData?
    ): Response<SessionResponseModel>

    /**
     * This overload accepts a null batchIds and then omits it.
     */
    @GET("/fees/transactions")
    fun getFeeTransactions(
        @Header("x-access-token") token: String?,
        @Query("type") type: String?,
        @Query("search") search: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("tutorId") tutorId: Int?,
        @Query("batchIds") batchIds: String?
    ): ApiObservable<FeeTransactionModel>

    /**
     * Parsed into CouponDeleteResponse.
     */
    @POST("/cams/graph-api")
    fun deleteCoupon(
        @Body body: JsonData?
    ): ApiObservable<CouponDeleteResponse>

    /**
     * The same request as getExistingLiveSession.
     */
    @GET("v2/live/student/existing/{sessionId}")
    fun getStudentExistingSession(
        @Header("x-access-token") token: String?,
        @Path("sessionId") sessionId: Int
    ): ApiObservable<TrialClassDeeplinkResponseModel>

    /**
     * The same POST as addInstallmentAlert.
     */
    @POST("v2/course/installment/alert")
    fun sendInstallmentAlert(
        @Header("x-access-token") token: String?,
        @Body body: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * This overload targets /fees/student/{studentId}/transactions.
     */
    @GET("/fees/student/{studentId}/transactions")
    fun getStudentFeeTransactions(
        @Header("x-access-token") token: String?,
        @Path("studentId") studentId: Int,
        @Query("type") type: String?,
        @Query("tutorId") tutorId: Int?
    ): ApiObservable<FeeTransactionModel>

    /**
     * The same POST as checkYoutube.
     */
    @POST("v2/youtubeCheck")
    fun checkYoutubeLink(
        @Header("x-access-token") token: String?,
        @Body body: JsonData?
    ): ApiObservable<YoutubeItemModel>

    /**
     * An Observable form of updateSubscriberActivity.
     */
    @POST("v2/course/content/updateSubscriberActivity")
    fun updateSubscriberActivityV2(
        @Header("x-access-token") token: String?,
        @Body body: JsonData?
    ): ApiObservable<QuariVikResponse>

    /**
     * Parsed into BaseGraphQlResponse.
     */
    @POST("/cams/graph-api")
    fun fetchInlineCard(
        @Body body: JsonData?
    ): ApiObservable<BaseGraphQlResponse>

    /**
     * The same GET as getCaretakerTutors.
     */
    @GET("v2/fees/caretaker/tutors")
    fun getFeeCaretakerTutors(
        @Header("x-access-token") authToken: String?
    ): ApiObservable<GetTutorsModel>

    /**
     * The same POST as requestCallback.
     */
    @POST("v3/receiveCallBack")
    fun receiveCallback(
        @Header("x-access-token") authToken: String?,
        @Body jsonObject: JsonData?
    ): ApiObservable<CallbackRequestResponse>

    /**
     * The same DELETE as deleteBatchResource.
     */
    @DELETE("batches/{batchCode}/resources/{videoId}")
    fun deleteBatchVideo(
        @Header("x-access-token") token: String?,
        @Path("batchCode") batchCode: String?,
        @Path("videoId") videoId: Int
    ): ApiObservable<BaseResponseModel>

    /**
     * This three-argument overload skips paging.
     */
    @GET("v2/course/filters")
    fun getCourseFilters(
        @Header("x-access-token") token: String?,
        @Query("screenName") screenName: String?,
        @Query("tabCategoryId") tabCategoryId: Int?
    ): ApiObservable<GenericFiltersModel>

    /**
     * This four-argument overload hits /mm/v3/session.
     */
    @GET("/mm/v3/session")
    fun getExistingSession(
        @Header("x-access-token") token: String?,
        @Query("sessionId") sessionId: Int?,
        @Query("entityType") entityType: String?,
        @Query("entityId") entityId: Int?
    ): ApiObservable<GetExistingSessionV3ResponseModel>

    /**
     * orgId fills {batchCode}, and folderId fills {parentFolderId}.
     */
    @POST("v2/students/resources/{batchCode}/{parentFolderId}")
    fun addStudentResources(
        @Header("x-access-token") authToken: String?,
        @Path("batchCode") orgId: String?,
        @Path("parentFolderId") folderId: Int?,
        @Body resources: JsonData?
    ): ApiObservable<FreeResourceV2ApiModel>

    /**
     * The same POST as rechargeEmailCoins.
     */
    @POST("v2/org/emailRecharge/coins/diy")
    fun addDiyCoins(
        @Header("x-access-token") auth: String?,
        @Body jsonBody: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * The same GET as getCourseConfig.
     */
    @GET("v2/course/config/get")
    @Headers("Content-Type: application/json")
    fun getTaxConfig(
        @Header("x-access-token") authToken: String?
    ): ApiObservable<TaxGstResponseModel>

    /**
     * The same PUT as markNotificationsRead.
     */
    @PUT("v2/notifications")
    fun putNotifications(
        @Header("x-access-token") authToken: String?
    ): ApiObservable<BaseResponseModel>

    /**
     * The same POST as postCartToUrl.
     */
    @POST
    fun postCartUrl(
        @Header("x-access-token") authToken: String?,
        @Url apiUrl: String?,
        @Body order: JsonData?
    ): ApiObservable<CartResponseModel>

    /**
     * Parsed into CouponDeleteResponse.
     */
    @POST("/cams/graph-api")
    fun fetchDataCardTertiary(
        @Body payload: JsonData?
    ): ApiObservable<CouponDeleteResponse>

    /**
     * Parsed into CouponDeleteResponse.
     */
    @POST("/cams/graph-api")
    fun fetchDataCardExtra(
        @Body payload: JsonData?
    ): ApiObservable<CouponDeleteResponse>

    /**
     * tag is optional.
     */
    @GET("v2/courses")
    fun getOnlineCourseList(
        @Header("x-access-token") accessToken: String?,
        @Query("search") search: String?,
        @Query("tag") tag: String?,
        @Query("sortId") sortId: Int?,
        @Query("filterId") filterId: String?,
        @Query("categoryId") categoryId: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): ApiObservable<CourseListModel>

    /**
     * POST with a body.
     */
    @POST("v2/course/recommend")
    fun recommendCourse(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonData?
    ): ApiObservable<BaseResponseModel>

    /**
     * The argument named baseUrl is sent as the x-access-token header, and isTestSeries is always
     * sent as true or false.
     */
    @GET("v2/course/{courseId}")
    fun getCourseOverview(
        @Header("x-access-token") baseUrl: String?,
        @Path("courseId") courseId: Int,
        @Query("isTestSeries") isTestSeries: Boolean
    ): ApiObservable<GetOverviewModel>
}
