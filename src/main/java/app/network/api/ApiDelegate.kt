/*
 * Gathers the app's preference store, its remote service, a message-attachment helper and an
 * offline content store behind one abstract class, so callers reach stored settings, HTTP
 * endpoints and local content through a single object. Kotlin interface delegation forwards any
 * member of the four interfaces not written out here, and the many explicit overrides forward to
 * the same four constructor arguments, so both paths end at one instance. Network members hand
 * back RxJava Observables, Retrofit Calls or suspend Responses and leave threading, retries and
 * error handling to the caller, while preference and content-store members run on the calling
 * thread or return a Single. A small set of added members adapt names and types, turning YesNo
 * ints into booleans and back, replacing nulls with defaults and routing one call to another, and
 * a subclass must supply release().
 */
package app.network.api

import api.ApiService as ApiHelper
import app.coupon.model.CouponDeleteResponse
import app.coupon.model.CouponDetailResponse
import app.courseoverview.ShipmentAddress
import app.courseoverview.ShipmentAddressResponse
import app.prefs.AppPreferences
import app.session.request.CreateSessionRequest
import app.session.request.DeleteSessionsRequest
import app.session.request.JoinSessionRequest
import app.session.request.StartSessionsRequest
import attachments.MessageAttachmentHelper
import couponmodels.BaseGraphQlResponse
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
import co.valmera.app.data.model.editProfile.TermsAndConditionResponseModel
import co.valmera.app.data.model.editProfile.VerifyEmailResponseModel
import co.valmera.app.data.model.editProfile.VerifyOtpEmailResponseModel
import co.valmera.app.data.model.enquiry.EnquiryHistoryList
import co.valmera.app.data.model.enquiry.EnquiryListActivityModel
import co.valmera.app.data.model.enquiry.EnquiryListModel
import co.valmera.app.data.model.enquiry.GetTutorResponse
import co.valmera.app.data.model.freeresources.FolderDetailModel
import co.valmera.app.data.model.freeresources.FreeTestResponseModel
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
import co.valmera.app.data.model.hms.v3.JoinHmsSessionResponseV3
import co.valmera.app.data.model.homework.AssignmentDetailModel
import co.valmera.app.data.model.homework.AssignmentStudentDetailModel
import co.valmera.app.data.model.homework.AssignmentStudentModel
import co.valmera.app.data.model.homework.CreateHomeworkResponseModel
import co.valmera.app.data.model.homework.HomeworkListModel
import co.valmera.app.data.model.jwplayer.HelpVideoData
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
import co.valmera.app.data.model.sydaNo.FetchStoreTabsResponseModel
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
import co.valmera.app.data.model.utm.UtmModel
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
import co.valmera.app.ui.common.videostore.batchdetail.overview.AddShipmentAddressModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponBaseModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponHistoryBaseModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponListingBaseModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponRedemptionBaseModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponStudentBaseModel
import co.valmera.app.utils.AppConstants
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonObject as JsonBody
import com.google.gson.JsonObject as JsonPayload
import content.ContentHelper
import content.ContentItem
import content.FacultyItem
import coupon.student.StoreCardResponse
import dialog.prompt.PromptResponseModel
import filters.GenericFiltersModel
import io.reactivex.Observable as ApiObservable
import io.reactivex.Observable
import io.reactivex.Single as ApiSingle
import java.util.ArrayList
import java.util.HashMap
import json.FeeStructureBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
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

/**
 * The import aliases all name the same few types: JsonBody, JsonPayload and JsonObject are Gson's
 * JsonObject, ApiObservable and Observable are RxJava 2's Observable, ApiSingle is its Single, and
 * ApiHelper is api.ApiService. Being abstract, the class is only built through a subclass, which
 * passes the four helpers and implements release(). Every endpoint override here only forwards to
 * remoteApi, so the Retrofit annotations beside them record the intended route while the request
 * that is actually sent is built by remoteApi; a route change has to be made in both places to
 * keep them in agreement.
 */
abstract class ApiDelegate(
    mPreferencesHelper: AppPreferences,
    mApiHelper: ApiHelper,
    messageAttachmentHelper: MessageAttachmentHelper,
    contentHelper: ContentHelper
) : AppPreferences by mPreferencesHelper, ApiHelper by mApiHelper, MessageAttachmentHelper by messageAttachmentHelper, ContentHelper by contentHelper {

    /**
     * Constructor parameters are visible to property initializers but not to function bodies, so
     * each helper is copied into a property for the explicit overrides to call. These are the same
     * instances the `by` clauses delegate to, and since the properties are public, a caller can
     * also reach a helper directly and bypass any override a subclass adds.
     */
    val primaryApi = mPreferencesHelper
    /**
     * The remote service: each endpoint override below passes its arguments to the method of the
     * same name here, unchanged and in the same order, and returns its result as is.
     */
    val remoteApi = mApiHelper
    /**
     * Used by exactly three members, clearCache(), saveAttachmentPath() and getAttachmentPath();
     * any other MessageAttachmentHelper member is reached through Kotlin delegation instead.
     */
    val attachmentHelper = messageAttachmentHelper
    /**
     * Backs the offline content members: list lookups return an RxJava Single, while counts,
     * single-item lookups, updates and computeSignature return their value directly on the calling
     * thread.
     */
    val sessionStore = contentHelper

    /**
     * Hands back the content store's Single for this id untouched; which thread it runs on, and
     * what an unknown id yields, are left to that store and to the subscriber.
     */
    override fun getContentsById(id: Int): ApiSingle<MutableList<ContentItem>> = sessionStore.getContentsById(id)
    override fun isFlagEnabled(): Boolean = primaryApi.isFlagEnabled()
    /**
     * The route starts with a slash, so under Retrofit it resolves from the host root and drops
     * any path in the base URL: with a base URL whose path is /api/, this reaches /v3/zoom/profile
     * on that host, while a route without the slash, such as v2/users below, reaches
     * /api/v2/users.
     */
    @POST("/v3/zoom/profile")
    override fun updateZoomProfile(@Header("x-access-token") token: String?, @Body payload: JsonBody?): ApiObservable<BaseResponseModel> = remoteApi.updateZoomProfile(token, payload)
    /**
     * Paged by limit and offset. Under Retrofit a null query value is left off the URL instead of
     * being sent empty, so any of limit, offset, type, search or the Kotlin parameter filter (sent
     * as signedUp) may be null; a null token likewise drops the x-access-token header.
     */
    @GET("v2/users")
    override fun getUsersPage(@Header("x-access-token") token: String?, @Query("limit") limit: Int?, @Query("offset") offset: Int?, @Query("type") type: String?, @Query("search") search: String?, @Query("signedUp") filter: Int?): ApiObservable<DeleteUserApiModel> = remoteApi.getUsersPage(token, limit, offset, type, search, filter)
    /**
     * Both ids are non-null Int path segments, so they are always in the URL; tutorId is an
     * optional query and vanishes when null. Though it sends a reminder, it is declared as a GET
     * with no body.
     */
    @GET("/fees/record/{recordId}/instalment/{instalmentId}/reminder")
    override fun getInstalmentReminder(@Header("x-access-token") token: String?, @Path("recordId") recordId: Int, @Path("instalmentId") instalmentId: Int, @Query("tutorId") tutorId: Int?): ApiObservable<SendReminderModel> = remoteApi.getInstalmentReminder(token, recordId, instalmentId, tutorId)
    /**
     * Only stores the token; none of the endpoint members in this class read it, because each
     * takes its token as an argument from the caller.
     */
    override fun setAccessToken(value: String?) { primaryApi.setAccessToken(value) }
    /**
     * Shares every parameter with getBatchAttendance but uses the route with the student segment.
     * limit and offset are non-null and always sent, while studentId, month and year drop out when
     * null; batchId is nullable in Kotlin, but Retrofit throws IllegalArgumentException when a
     * path segment is null.
     */
    @GET("v2/attendance/tab/student/{batchId}")
    override fun getStudentAttendance(
        @Header("x-access-token") token: String?,
        @Path("batchId") batchId: Int?,
        @Query("studentId") studentId: Int?,
        @Query("month") month: Int?,
        @Query("year") year: Int?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): ApiObservable<StudentAttendanceModel> = remoteApi.getStudentAttendance(
        token,
        batchId,
        studentId,
        month,
        year,
        limit,
        offset
    )
    /**
     * Returns GetTutorResponse, the same model that getEnquirySources and getEnquirySubjects fill
     * from their own routes, so a shared screen can read any of the three the same way.
     */
    @GET("/v2/tutors/get")
    override fun getTutor(@Header("x-access-token") token: String?): ApiObservable<GetTutorResponse> = remoteApi.getTutor(token)
    override fun hasSeenOnboarding(): Boolean = primaryApi.hasSeenOnboarding()
    /**
     * One of many members that POST to the same /cams/graph-api route: the JSON payload alone
     * picks which card the server builds, and the members differ only in the model Gson fills from
     * the reply. cacheKey travels as a query parameter and is omitted when null.
     */
    @POST("/cams/graph-api")
    override fun fetchCarouselCardNew(@Body payload: JsonBody?, @Query("cacheKey") cacheKey: String?): ApiObservable<CarouselCardNewResponse> = remoteApi.fetchCarouselCardNew(payload, cacheKey)
    /**
     * One of several token setters, alongside setFcmToken2, setPushToken, setFcmRegistrationId and
     * setDeviceToken, each forwarding to its own store method; getFcmToken() and getPushToken()
     * both read through getFcmToken on the store.
     */
    override fun setFcmToken(value: String?) { primaryApi.setFcmToken(value) }
    /**
     * The same GET /mm/v3/session route serves getLiveDataSession and the four-argument
     * getExistingSession; each parses the reply into a different model, so pick the member whose
     * model matches what the screen reads. sessionId, entityType and entityId are optional
     * queries.
     */
    @GET("/mm/v3/session")
    override fun getLiveSessionV3(@Header("x-access-token") token: String?, @Query("sessionId") sessionId: Int?, @Query("entityType") entityType: String?, @Query("entityId") entityId: Int?): ApiObservable<GetLiveSessionV3Response> = remoteApi.getLiveSessionV3(token, sessionId, entityType, entityId)
    /**
     * limit and offset are plain Ints, so both are always present in the query; offset counts
     * items, not pages.
     */
    @GET("v3/marketingVideoCollateral/video/list")
    override fun getMarketingVideos(@Header("x-access-token") token: String?, @Query("limit") limit: Int, @Query("offset") offset: Int): ApiObservable<MyVideosTemplatesModel> = remoteApi.getMarketingVideos(token, limit, offset)
    /**
     * Returns AddStudentErrorModel, the model addBatchStudents also returns, so both results can
     * be handled by the same code.
     */
    @POST("/v3/update/parentToStudent/{batchCode}")
    override fun updateParentToStudent(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?, @Body payload: JsonBody?): ApiObservable<AddStudentErrorModel> = remoteApi.updateParentToStudent(token, batchCode, payload)
    /**
     * Takes an Int while getCurrentUserId() hands back a nullable Long; the userId property widens
     * that value and maps a missing one to -1.
     */
    override fun setCurrentUserId(value: Int) { primaryApi.setCurrentUserId(value) }
    /**
     * The JSON content type is declared statically next to the Gson body. Devices registered here
     * are removed through DELETE users/devices by deleteDevices or deleteDevicesCall, both of
     * which send a body.
     */
    @Headers("Content-Type: application/json")
    @POST("users/devices")
    override fun registerDevice(@Header("x-access-token") token: String?, @Body payload: JsonBody?): ApiObservable<BaseResponseModel> = remoteApi.registerDevice(token, payload)
    /**
     * Runs on the caller's thread and returns Unit, so nothing here reports whether an item with
     * that id existed.
     */
    override fun deleteContent(id: Int) { sessionStore.deleteContent(id) }
    /**
     * setNotificationsEnabledYesNo converts a YesNo int and calls this; setNotificationsEnabled2,
     * 3 and 4 are separate store methods and do not change the value this writes.
     */
    override fun setNotificationsEnabled(value: Boolean) { primaryApi.setNotificationsEnabled(value) }
    /**
     * Takes no cacheKey, unlike the card fetches; fetchCouponBaseAlt posts to the same route and
     * parses into the same CouponBaseModel.
     */
    @POST("/cams/graph-api")
    override fun fetchCouponBase(@Body payload: JsonBody?): ApiObservable<CouponBaseModel> = remoteApi.fetchCouponBase(payload)
    /**
     * Same v2/course/{courseId} route as getOnlineBatchOverview, which adds storeEvent and
     * endSession queries and parses into GetOverviewModel instead of GetCourseDetailModel.
     */
    @GET("v2/course/{courseId}")
    override fun getCourseDetail(@Header("x-access-token") token: String?, @Path("courseId") courseId: Int): ApiObservable<GetCourseDetailModel> = remoteApi.getCourseDetail(token, courseId)
    /**
     * Answers with CreatedPracticeTestResponse, the model updateBatchTest also returns for
     * v3/batches/tests/update, so creation and editing share one result type.
     */
    @POST("v3/batches/tests/create")
    override fun createPracticeTest(@Header("x-access-token") token: String?, @Body payload: JsonBody?): ApiObservable<CreatedPracticeTestResponse> = remoteApi.createPracticeTest(token, payload)
    /**
     * Reuses SmsDetailsModel, the model getSmsDetails fills from the SMS recharge route, so both
     * recharge screens read the same fields.
     */
    @GET("v2/org/details/emailRecharge")
    override fun getEmailRechargeDetails(@Header("x-access-token") token: String?): ApiObservable<SmsDetailsModel> = remoteApi.getEmailRechargeDetails(token)
    override fun getUserEmail(): String? = primaryApi.getUserEmail()
    override fun isOnboardingDone(): Boolean = primaryApi.isOnboardingDone()
    /**
     * A separate store method from getOrgId(); nothing in this class keeps the two in step.
     */
    override fun getSelectedOrgId(): Int = primaryApi.getSelectedOrgId()
    @HTTP(hasBody = true, method = "DELETE", path = "v2/live/delete/{sessionId}")
    override fun deleteLiveSession(@Header("x-access-token") token: String?, @Path("sessionId") sessionId: Int?, @Body payload: JsonBody?): ApiObservable<BaseResponseModel> = remoteApi.deleteLiveSession(token, sessionId, payload)
    @POST("v3/captureTemplateExport")
    override fun exportCaptureTemplate(@Header("x-access-token") token: String?, @Body payload: JsonBody?): ApiObservable<BaseResponseModel> = remoteApi.exportCaptureTemplate(token, payload)
    /**
     * The string form of the role. setUserRole(Int) stores value.toString() through this same
     * store method, and cachedUserType parses it back.
     */
    override fun setUserRole(value: String?) { primaryApi.setUserRole(value) }
    /**
     * Written here and read back through getOrgId(); getSelectedOrgId() reads a different store
     * method.
     */
    override fun setOrgId(value: Int) { primaryApi.setOrgId(value) }
    /**
     * Sends no access token, and returns a Call: the caller must execute() or enqueue() it, a Call
     * runs only once, and clone() gives a fresh copy for a retry.
     */
    @POST("v2/users/getS3SignedProfileUrl")
    override fun getSignedProfileUploadUrl(@Body payload: JsonBody?): Call<UploadResponseModelProfile> = remoteApi.getSignedProfileUploadUrl(payload)
    override fun getDeviceId(): String? = primaryApi.getDeviceId()
    /**
     * The whole offline list in one Single; getContentsById, getContentsByKey and
     * getCourseContents ask the store for narrower lists.
     */
    override fun getAllContents(): ApiSingle<MutableList<ContentItem>> = sessionStore.getAllContents()
    override fun isPinEnabled(): Boolean = primaryApi.isPinEnabled()
    @HTTP(hasBody = true, method = "DELETE", path = "v2/videos/folders")
    @Headers("Content-Type: application/json")
    override fun deleteVideoFolders(@Header("x-access-token") token: String?, @Body payload: JsonBody?): ApiObservable<BaseResponseModel> = remoteApi.deleteVideoFolders(token, payload)
    /**
     * notificationId is a String path segment, as it is in updateNotification,
     * updateNotificationCall and markNotificationRead.
     */
    @DELETE("v2/notifications/{notificationId}")
    override fun deleteNotification(@Header("x-access-token") token: String?, @Path("notificationId") notificationId: String?): ApiObservable<BaseResponseModel> = remoteApi.deleteNotification(token, notificationId)
    /**
     * The emptyOrNot property returns this same value under another name.
     */
    override fun getUserType(): Int = primaryApi.getUserType()
    /** the signed-in user's id (-1 when none is stored) */
    val userId: Long
        get() = primaryApi.getCurrentUserId() ?: -1L
    /** whether a new homework's "send SMS" box starts ticked (the organisation's setting) */
    fun getSendSmsDefault(): Int? = primaryApi.getOrgSettings()?.data?.sendSmsDefault
    /** keeps the analytics session token that getUserAgent() reads */
    fun setBatchCode(token: String?) = primaryApi.setAnalyticsSessionToken(token)
    /** turns group study on or off: the value setCurrentBatch keeps and getCurrentBatch reads */
    fun setGroupStudyEnabled(enabled: Boolean) = primaryApi.setCurrentBatch(if (enabled) 1 else 0)
    /** the FCM registration token */
    fun getPushToken(): String? = primaryApi.getFcmToken()
    /** the signed-in user's type (AppConstants.UserType value) */
    val emptyOrNot: Int get() = getUserType()
    /** the stored base URL, as a property */
    val baseUrl: String? @JvmName("baseUrlValue") get() = getBaseUrl()
    /** a course's live classes and those of several courses, by the names the live-class list reads them */
    fun getLiveClasses(token: String?, type: Int?, entityId: Int?, search: String?, limit: Int, offset: Int): ApiObservable<LiveClassListingResponseModel> =
        getLiveClassListing(token, type, entityId, search, limit, offset)
    /**
     * Takes the same six arguments as getLiveClasses, but getLiveClasses goes to
     * getLiveClassListing (/v2/course/live/list/videos) while this goes to
     * getLiveClassListingVideos (/v2/live/classes/list/videos). Both calls dispatch through this
     * class's overrides, so a subclass that overrides either route changes these members too.
     */
    fun getMultipleCourseLiveClasses(token: String?, type: Int?, entityId: Int?, search: String?, limit: Int, offset: Int): ApiObservable<LiveClassListingResponseModel> =
        getLiveClassListingVideos(token, type, entityId, search, limit, offset)
    /** the live-class list deletes an Agora class and any other class (provider in the body) as the course overview does */
    fun deleteAgoraLiveClass(token: String?, sessionId: Int?): ApiObservable<BaseResponseModel> = deleteLiveSessionCreate(token, sessionId)
    /**
     * A plain member, not an override: it overloads the two-argument deleteLiveClass(String, Int),
     * which deletes v2/live/classes/{id} with no body, whereas this one sends the body through
     * deleteLiveSession. The presence of the body argument picks which one runs.
     */
    fun deleteLiveClass(token: String?, sessionId: Int?, body: JsonBody?): ApiObservable<BaseResponseModel> = deleteLiveSession(token, sessionId, body)
    /** the live-class list keeps its played content in the offline content store */
    fun getStoredCount(id: String?): Int = getContentCount(id ?: "")
    /**
     * Calls saveContentItem() below, so the item reaches the content store by the same path as a
     * direct call; getStoredCount then reads counts back from that store.
     */
    fun cacheContentItem(contentItem: ContentItem) = saveContentItem(contentItem)
    /** the home cards the start screen fetched, until the home screen has shown them (then cleared) */
    val fetchCards: FetchCardsResponseModel? get() = primaryApi.getFetchCardsResponse()
    /**
     * Reads through getFetchCardsResponse() just as fetchCards does, but writes through
     * setCardsResponse110 on the store; assigning null passes null on, and whether that empties
     * what getFetchCardsResponse returns rests with the store.
     */
    var cachedCards: FetchCardsResponseModel?
        get() = primaryApi.getFetchCardsResponse()
        set(value) = primaryApi.setCardsResponse110(value)
    /** whether the home cards show a loading overlay while a category deeplink opens (YesNo) */
    val showHomeCardsLoading: Int get() = primaryApi.getAppVersionCode2()
    /** the user's role flag (YesNo) kept by setUserRole(Int); -1 once the home cards loaded again for it */
    val cachedUserType: Int get() = primaryApi.getUserRole()?.toIntOrNull() ?: AppConstants.YesNo.INVALID.value
    /**
     * Stores the Int as its decimal string through setUserRole(String?). cachedUserType parses it
     * back with toIntOrNull, so 3 round-trips as 3, while a non-numeric role string or a missing
     * role reads back as YesNo.INVALID.
     */
    fun setUserRole(value: Int) = primaryApi.setUserRole(value.toString())
    /** the stored login mode (AppConstants.LoginMode type), under the name the home screens use */
    fun getLoginState(): Int = primaryApi.getLoginMode()
    /** the signed-in user's id */
    fun getStoredUserId(): Int = primaryApi.getLoggedUserId()
    /**
     * Same value as getStoredUserId() and getLoggedUserId(), all of which read getLoggedUserId on
     * the store; it is a separate Int id from getCurrentUserId(), which is a nullable Long.
     */
    fun getUserId(): Int = getStoredUserId()
    /** the app's first launch: the install's UTM values go with its first session */
    fun isFirstLaunch(): Boolean = primaryApi.getAppLaunchCount() <= 1
    /** asks the analytics server for a session token; saveSessionToken keeps it for getUserAgent() */
    suspend fun createSession(token: String?, params: JsonObject): Response<SessionResponseModel> = remoteApi.getSessionToken(token, params)
    /**
     * Writes through setAnalyticsSessionToken, the same store method setBatchCode calls, so
     * whichever of the two runs last decides the stored token.
     */
    fun saveSessionToken(token: String?) = primaryApi.setAnalyticsSessionToken(token)
    /** sends the saved subscriber activity (v2/course/content/updateSubscriberActivity) */
    fun udateSubscriberActivityV2(token: String?, body: JsonObject): Observable<Response<QuariVikResponse>> =
        Observable.fromCallable { remoteApi.updateSubscriberActivityCall(token, body).execute() }
    /** the batch a code names, through its overview */
    fun getBatchDetailsByCode(token: String?, batchCode: String?): Observable<BatchDetailResponseModel<BatchList>> =
        remoteApi.getBatchOverview(token, batchCode)
    /** the home screen's dynamic card, asked with the user's token only */
    fun fetchDataCardPd(token: String?): Observable<DynamicCardCommonResponseModel> =
        remoteApi.fetchDynamicCard(JsonObject().apply { add("variables", JsonObject().apply { addProperty("token", token) }) }, null)
    /** whether the store (and so payments) is on for the org */
    fun isOfflineMode2(): Boolean = primaryApi.getStoreStatus() == AppConstants.YesNo.YES.value
    /**
     * Turns the Boolean flag into the YesNo encoding: true gives YES.value and false gives
     * NO.value, so INVALID never comes out of this.
     */
    fun getFlagValue(): Int = if (primaryApi.isFlagEnabled()) AppConstants.YesNo.YES.value else AppConstants.YesNo.NO.value
    /** the user's profile image URL */
    fun getProfileImageUrlOrEmpty(): String = primaryApi.getProfileImageUrl() ?: ""
    /** whether the org sends its users notifications (YesNo) */
    fun setNotificationsEnabledYesNo(value: Int) = primaryApi.setNotificationsEnabled(value == AppConstants.YesNo.YES.value)
    /** when the user signed in (set with setLastSyncTime) */
    fun getLoginTime(): String = primaryApi.getLastSyncTime()
    /** the ids of the app-sharing prompts already shown */
    fun getBlockedIds(): HashSet<String>? = primaryApi.getStoredStringSet()
    /** the count of the user's offline contents */
    fun getOfflineContentCount(): Int = primaryApi.getPageCount()
    /**
     * Distinct from setCurrentTutorId, which forwards to its own store method; setting one leaves
     * the other unchanged.
     */
    override fun setTutorId(value: Int) { primaryApi.setTutorId(value) }
    /**
     * Another /cams/graph-api card fetch; only the payload and the PurchaseCourseResponseModel
     * result set it apart.
     */
    @POST("/cams/graph-api")
    override fun fetchPurchaseCourse(@Body payload: JsonBody?, @Query("cacheKey") cacheKey: String?): ApiObservable<PurchaseCourseResponseModel> = remoteApi.fetchPurchaseCourse(payload, cacheKey)
    /**
     * getAppVersionCode2 is a different store value; showHomeCardsLoading reads that one, not
     * this.
     */
    override fun getAppVersionCode(): Int = primaryApi.getAppVersionCode()
    /**
     * Links a student to the signed-in parent through the JSON payload; searchStudents, on
     * parents/students/search, is the lookup that goes with it.
     */
    @Headers("Content-Type: application/json")
    @POST("parents/students")
    override fun addStudentToParent(@Header("x-access-token") token: String?, @Body payload: JsonBody?): ApiObservable<BaseResponseModel> = remoteApi.addStudentToParent(token, payload)
    /**
     * All five query values are optional and drop out when null; the batch code is a path segment
     * and must be non-null under Retrofit.
     */
    @GET("v2/batches/{batchCode}/students")
    @Headers("Content-Type: application/json")
    override fun getBatchStudents(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?, @Query("isActive") isActive: Int?, @Query("type") type: String?, @Query("limit") limit: Int?, @Query("offset") offset: Int?, @Query("search") search: String?): ApiObservable<StudentListModel> = remoteApi.getBatchStudents(token, batchCode, isActive, type, limit, offset, search)
    /**
     * Read side of the grade stats; updateTestGradeStats PATCHes the matching /update/stats route.
     */
    @GET("/v2/batches/tests/grades/stats")
    override fun getGradeStats(@Header("x-access-token") token: String?): ApiObservable<GradeResponse> = remoteApi.getGradeStats(token)
    /**
     * Returns AssignmentStudentDetailModel, as getHomeworkStudentDetail does, but takes studentId
     * as an optional query instead of a required path segment.
     */
    @GET("v3/student/homework/{homeworkId}")
    override fun getStudentHomeworkDetail(@Header("x-access-token") token: String?, @Path("homeworkId") homeworkId: Int, @Query("studentId") studentId: Int?): ApiObservable<AssignmentStudentDetailModel> = remoteApi.getStudentHomeworkDetail(token, homeworkId, studentId)
    /**
     * fetchShareCardAlt posts to the same route and fills the same ShareCardBaseResponseModel; the
     * two differ only in their declared parameter types.
     */
    @POST("/cams/graph-api")
    override fun fetchShareCard(@Body payload: JsonBody?, @Query("cacheKey") cacheKey: String?): ApiObservable<ShareCardBaseResponseModel> = remoteApi.fetchShareCard(payload, cacheKey)
    /**
     * storeEvent is sent as "true" or "false" and endSession as a number; either one drops out
     * when null.
     */
    @GET("v2/course/{courseId}")
    override fun getOnlineBatchOverview(@Header("x-access-token") token: String?, @Path("courseId") courseId: Int?, @Query("storeEvent") storeEvent: Boolean?, @Query("endSession") endSession: Int?): ApiObservable<GetOverviewModel> = remoteApi.getOnlineBatchOverview(token, courseId, storeEvent, endSession)
    override fun getLoggedUserId(): Int = primaryApi.getLoggedUserId()
    /**
     * A null key is passed through to the store, which decides what it matches.
     */
    override fun getContentsByKey(key: String?): ApiSingle<MutableList<ContentItem>> = sessionStore.getContentsByKey(key)
    /**
     * isFirstLaunch compares this count with 1: 0 or 1 counts as a first launch and 2 or more does
     * not.
     */
    override fun getAppLaunchCount(): Int = primaryApi.getAppLaunchCount()
    /**
     * The structure id is a required path segment; tutorId is an optional query, as it is on the
     * other /fees routes.
     */
    @DELETE("/fees/structure/{structureId}")
    override fun deleteFeeStructure(@Header("x-access-token") token: String?, @Path("structureId") structureId: Int, @Query("tutorId") tutorId: Int?): ApiObservable<BaseResponseModel> = remoteApi.deleteFeeStructure(token, structureId, tutorId)
    /**
     * fetchLiveClassesCard posts to the same route but returns LiveClassesMainResponseModel, so
     * the payload sent must match the model expected.
     */
    @POST("/cams/graph-api")
    override fun fetchLiveClassesNew(@Body payload: JsonBody?, @Query("cacheKey") cacheKey: String?): ApiObservable<LiveClassesNewResponseModel> = remoteApi.fetchLiveClassesNew(payload, cacheKey)
    /**
     * getRefreshToken2 reads a different store method; setRefreshToken writes through
     * setRefreshToken on the store.
     */
    override fun getRefreshToken(): String = primaryApi.getRefreshToken()
    /**
     * attachmentId is nullable in Kotlin but fills a path segment, which Retrofit refuses to leave
     * null.
     */
    @POST("/v2/folder/file/{attachmentId}")
    override fun attachFileToFolder(@Header("x-access-token") token: String?, @Path("attachmentId") attachmentId: Int?, @Body payload: JsonBody?): ApiObservable<BaseResponseModel> = remoteApi.attachFileToFolder(token, attachmentId, payload)
    /**
     * addEnquiryCaretakers2 posts to the same route but parses the reply into
     * AddFacultyContactsModel instead of BaseResponseModel.
     */
    @POST("/v2/enquiry/caretakers")
    override fun addEnquiryCaretakers(@Header("x-access-token") token: String?, @Body payload: JsonBody?): ApiObservable<BaseResponseModel> = remoteApi.addEnquiryCaretakers(token, payload)
    /**
     * getProfileImageUrlOrEmpty wraps this and turns null into an empty string for views that need
     * a non-null value.
     */
    override fun getProfileImageUrl(): String? = primaryApi.getProfileImageUrl()
    override fun getOrgType(): Int = primaryApi.getOrgType()
    /**
     * Publishing and unpublishing go through the same PUT; the payload carries the target state.
     */
    @PUT("v2/course/status")
    override fun updateCoursePublishStatus(@Header("x-access-token") token: String?, @Body payload: JsonBody?): ApiObservable<PublishUnpublishResponseModel> = remoteApi.updateCoursePublishStatus(token, payload)
    /**
     * Sends the token as x-wl-access-token, as every tutor/api and student/api route here does,
     * rather than x-access-token; parentFolderId is a non-null String segment.
     */
    @GET("tutor/api/v2/diy/shared-test/shareable-list/{parentFolderId}")
    override fun getSharedTestList(@Header("x-wl-access-token") token: String?, @Path("parentFolderId") parentFolderId: String, @Query("limit") limit: Int?, @Query("offset") offset: Int?, @Query("search") search: String?): ApiObservable<FreeTestResponseModel> = remoteApi.getSharedTestList(token, parentFolderId, limit, offset, search)
    /**
     * The fixed type=1 in the route is kept and the optional queries are appended after it, so
     * with offset 20 and the rest null the request becomes v2/users?type=1&offset=20.
     */
    @GET("v2/users?type=1")
    override fun getSignUps(@Header("x-access-token") token: String?, @Query("newStudents") newStudents: Int?, @Query("limit") limit: Int?, @Query("offset") offset: Int?, @Query("search") search: String?, @Query("signedUp") signedUp: Int?): ApiObservable<SignUpsModel> = remoteApi.getSignUps(token, newStudents, limit, offset, search, signedUp)
    override fun setUserEmail(value: String?) { primaryApi.setUserEmail(value) }
    /**
     * fetchDataCardPd calls remoteApi.fetchDynamicCard directly with a null cacheKey, so its
     * requests carry no cacheKey query and skip this override.
     */
    @POST("/cams/graph-api")
    override fun fetchDynamicCard(@Body payload: JsonBody?, @Query("cacheKey") cacheKey: String?): ApiObservable<DynamicCardCommonResponseModel> = remoteApi.fetchDynamicCard(payload, cacheKey)
    /**
     * Same route as getConversationsLast; this one pages by parent and child message ids, that one
     * by the last message id.
     */
    @GET("/v2/chats/conversations/get")
    override fun getConversationMessages(@Header("x-access-token") token: String?, @Query("_conversationId") conversationId: String?, @Query("_parentMessageId") parentMessageId: String?, @Query("_childMessageId") childMessageId: String?): ApiObservable<ConversationMessagesResponse> = remoteApi.getConversationMessages(token, conversationId, parentMessageId, childMessageId)
    /**
     * courseId is a String here even though the network members take course ids as Int.
     */
    override fun getCourseContents(courseId: String, id: Int): ApiSingle<MutableList<ContentItem>> = sessionStore.getCourseContents(courseId, id)
    /**
     * Same route as both getConversationList overloads; passing only _conversationId asks for a
     * single conversation.
     */
    @GET("v2/chats/conversationList/get")
    override fun getConversationModel(@Header("x-access-token") token: String?, @Query("_conversationId") conversationId: String?): ApiObservable<ConversationModelV2> = remoteApi.getConversationModel(token, conversationId)
    /**
     * Overloads setBatchId(String?); a bare Int literal picks this one, a string or null the
     * other.
     */
    override fun setBatchId(value: Int) { primaryApi.setBatchId(value) }
    /**
     * The Kotlin parameter templateId fills the {videoId} segment, so pass the video's id here,
     * not a template id.
     */
    @DELETE("v3/marketingVideoCollateral/video/delete/{videoId}")
    override fun deleteMarketingVideo(@Header("x-access-token") token: String?, @Path("videoId") templateId: String): ApiObservable<BaseResponseModel> = remoteApi.deleteMarketingVideo(token, templateId)
    override fun getUserLocale(): String = primaryApi.getUserLocale()
    override fun setLanguage(value: String?) { primaryApi.setLanguage(value) }
    /**
     * caretakerTutorId is a non-null Int segment; addFeeCaretaker and addFeeCaretakers create what
     * this removes.
     */
    @DELETE("v2/fees/caretakers/{caretakerTutorId}")
    override fun deleteFeeCaretaker(@Header("x-access-token") token: String?, @Path("caretakerTutorId") caretakerTutorId: Int): ApiObservable<BaseResponseModel> = remoteApi.deleteFeeCaretaker(token, caretakerTutorId)
    override fun setFcmRegistrationId(value: String?) { primaryApi.setFcmRegistrationId(value) }
    /**
     * Records content as kept offline on this device; addOfflineActivityCall and
     * syncOfflineActivity report viewing activity separately.
     */
    @POST("v2/course/content/device/offline")
    override fun addOfflineContent(@Header("x-access-token") token: String?, @Body payload: JsonBody?): ApiObservable<BaseResponseModel> = remoteApi.addOfflineContent(token, payload)
    /**
     * The route has no leading slash and so resolves under the base URL's path, whereas
     * addFeeCaretakers uses /v2/fees/caretakers from the host root; with a base path of /api/
     * these reach /api/v2/fees/caretakers and /v2/fees/caretakers respectively.
     */
    @POST("v2/fees/caretakers")
    override fun addFeeCaretaker(@Header("x-access-token") token: String?, @Body payload: JsonBody?): ApiObservable<BaseResponseModel> = remoteApi.addFeeCaretaker(token, payload)
    /**
     * homeworkId is a non-null Int segment; the payload carries what is marked complete.
     */
    @PATCH("v2/homeworks/complete/{homeworkId}")
    override fun completeHomework(@Header("x-access-token") token: String?, @Path("homeworkId") homeworkId: Int, @Body payload: JsonBody?): ApiObservable<BaseResponseModel> = remoteApi.completeHomework(token, homeworkId, payload)
    /**
     * Graph-api card fetch parsed into FeedbackBaseResponseModel; the payload must ask for the
     * feedback card.
     */
    @POST("/cams/graph-api")
    override fun fetchFeedbackCard(@Body payload: JsonBody?, @Query("cacheKey") cacheKey: String?): ApiObservable<FeedbackBaseResponseModel> = remoteApi.fetchFeedbackCard(payload, cacheKey)
    /**
     * encoded = true means Retrofit puts courseIds into the URL exactly as given, without
     * percent-encoding, so the caller must encode any reserved characters; "12,15" is sent
     * literally as 12,15.
     */
    @GET("v2/course/live/assignees")
    override fun getLiveAssignees(@Header("x-access-token") token: String?, @Query(encoded = true, value = "courseIds") courseIds: String?, @Query("limit") limit: Int?, @Query("offset") offset: Int?): ApiObservable<LiveAssigneeResponseModel> = remoteApi.getLiveAssignees(token, courseIds, limit, offset)
    /**
     * limit and offset are always sent; search drops out when null.
     */
    @GET("v2/course/coowner/{courseId}")
    override fun getCourseCoowners(@Header("x-access-token") token: String?, @Path("courseId") courseId: Int, @Query("limit") limit: Int, @Query("offset") offset: Int, @Query("search") search: String?): ApiObservable<AllFacultiesResponseModel> = remoteApi.getCourseCoowners(token, courseId, limit, offset, search)
    override fun getLastOpenedTab(): Int = primaryApi.getLastOpenedTab()
    /**
     * Runs synchronously and returns the store's Int result straight to the caller.
     */
    override fun updateContentTimeStamp(id: String, timeStamp: String, value: Int): Int = sessionStore.updateContentTimeStamp(id, timeStamp, value)
    /**
     * Uses the x-cms-access-token header, as startTest, getTestInstructions and getTestSolutions
     * do, so it needs the test service's token rather than the app's access token.
     */
    @POST("test/evaluate")
    override fun evaluateTest(@Header("x-cms-access-token") token: String?, @Body payload: JsonBody?): ApiObservable<SubmitTestResponse> = remoteApi.evaluateTest(token, payload)
    /**
     * Sends no access token, since it is how a new one is obtained; refreshAccessTokenModel posts
     * to the same route as an Observable, while this returns a Call to execute or enqueue once.
     */
    @POST("users/refreshAccessToken")
    override fun refreshAccessTokenCall(@Body payload: JsonBody?): Call<AuthTokenModel> = remoteApi.refreshAccessTokenCall(payload)
    override fun getOrgName(): String? = primaryApi.getOrgName()
    /**
     * Graph-api card fetch parsed into WebViewBaseResponseModel.
     */
    @POST("/cams/graph-api")
    override fun fetchWebViewCard(@Body payload: JsonBody?, @Query("cacheKey") cacheKey: String?): ApiObservable<WebViewBaseResponseModel> = remoteApi.fetchWebViewCard(payload, cacheKey)
    /**
     * A string session id, kept apart from getSessionToken(), getSessionToken2() and the analytics
     * session token.
     */
    override fun getSessionId(): String = primaryApi.getSessionId()
    /**
     * A GET returning the same DynamicCardCommonResponseModel as fetchDynamicCard;
     * deleteBuyNowSticky removes it through its own route.
     */
    @GET("v2/course/buynowsticky/graphquery")
    override fun getBuyNowSticky(@Header("x-access-token") token: String?): ApiObservable<DynamicCardCommonResponseModel> = remoteApi.getBuyNowSticky(token)
    /**
     * /v2/profiles/users/data serves eight members (getProfilePerformance, getProfileInfo,
     * getAssignmentTabs, getAssignmentsTab, getCoursesTab, getProfileDataFull, getPaymentsTab,
     * getProgressTab); tabCategoryId picks the tab, and each member parses into the model for its
     * tab, so the tab id and the member must match.
     */
    @GET("/v2/profiles/users/data")
    override fun getProfilePerformance(@Header("x-access-token") token: String?, @Query("userId") userId: Int, @Query("tabCategoryId") tabCategoryId: Int, @Query("subTabId") subTabId: Int): ApiObservable<PerformanceResponseModel> = remoteApi.getProfilePerformance(token, userId, tabCategoryId, subTabId)
    /**
     * isDiyBatch is an optional Int flag and folderId a nullable path segment that must be set
     * before the call.
     */
    @GET("tutor/api/v2/folder/diy/childrens/{folderId}")
    override fun getDiyFolderChildren(@Header("x-wl-access-token") token: String?, @Path("folderId") folderId: String?, @Query("limit") limit: Int?, @Query("offset") offset: Int?, @Query("search") search: String?, @Query("isDiyBatch") isDiyBatch: Int?): ApiObservable<FreeTestResponseModel> = remoteApi.getDiyFolderChildren(token, folderId, limit, offset, search, isDiyBatch)
    /**
     * A POST that also carries userId as a query, so the target user is named in the URL and the
     * changes in the body.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/profiles/users/details/update")
    override fun updateUserDetails(@Header("x-access-token") token: String?, @Query("userId") userId: Int, @Body payload: JsonBody?): ApiObservable<BaseResponseModel> = remoteApi.updateUserDetails(token, userId, payload)
    /**
     * Read back what setLastSync or setLastSyncTimestamp stored.
     */
    override fun getLastSyncTimestamp(): Long = primaryApi.getLastSyncTimestamp()
    /**
     * Widens nothing: a Long goes to setLastSyncTimestamp, which accepts a nullable Long, so this
     * overload just rules out null.
     */
    fun setLastSync(tokenExpiryTime: Long) = primaryApi.setLastSyncTimestamp(tokenExpiryTime)
    /**
     * verifyEmail starts the check with an email id; this posts the follow-up payload and returns
     * VerifyOtpEmailResponseModel.
     */
    @POST("v3/users/verifyemail/update")
    override fun verifyEmailOtpUpdate(@Header("x-access-token") token: String?, @Body payload: JsonBody?): ApiObservable<VerifyOtpEmailResponseModel> = remoteApi.verifyEmailOtpUpdate(token, payload)
    /**
     * One of the /v2/profiles/users/data tab readers; parses into InfoResponseModel.
     */
    @GET("/v2/profiles/users/data")
    override fun getProfileInfo(@Header("x-access-token") token: String?, @Query("userId") userId: Int, @Query("tabCategoryId") tabCategoryId: Int): ApiObservable<InfoResponseModel> = remoteApi.getProfileInfo(token, userId, tabCategoryId)
    /**
     * Returns GetTutorResponse like getTutor and getEnquirySubjects, with the list of enquiry
     * sources.
     */
    @GET("/v2/enquiries/sources")
    override fun getEnquirySources(@Header("x-access-token") token: String?): ApiObservable<GetTutorResponse> = remoteApi.getEnquirySources(token)
    /**
     * Same signature as updateContentTimeStamp but a separate store method; both return the
     * store's Int directly.
     */
    override fun updateContentStatus(id: String, timeStamp: String, value: Int): Int = sessionStore.updateContentStatus(id, timeStamp, value)
    /**
     * A POST with no body: the server works from the token alone.
     */
    @POST("v3/chat/createStudentChat")
    override fun createStudentChat(@Header("x-access-token") token: String?): ApiObservable<ConversationResponse> = remoteApi.createStudentChat(token)
    /**
     * limit and offset are always sent; getBatchTiming uses the same v2/attendance/tab/{batchId}
     * route but parses into BatchTimingModel.
     */
    @GET("v2/attendance/tab/{batchId}")
    override fun getBatchAttendance(
        @Header("x-access-token") token: String?,
        @Path("batchId") batchId: Int?,
        @Query("studentId") studentId: Int?,
        @Query("month") month: Int?,
        @Query("year") year: Int?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): ApiObservable<StudentAttendanceModel> = remoteApi.getBatchAttendance(
        token,
        batchId,
        studentId,
        month,
        year,
        limit,
        offset
    )

    /**
     * Graph-api card fetch parsed into ActionCarouselBaseResponseModel; a null cacheKey drops the
     * query.
     */
    @POST("/cams/graph-api")
    override fun fetchActionCarousel(@Body request:JsonObject?,@Query("cacheKey")cacheKey:String?): Observable<ActionCarouselBaseResponseModel> {
        return remoteApi.fetchActionCarousel(request,cacheKey)
    }

    /**
     * Graph-api card fetch parsed into ContentCarouselBaseResponseModel.
     */
    @POST("/cams/graph-api")
    override fun fetchContentCarousel(@Body request:JsonObject?,@Query("cacheKey")cacheKey:String?): Observable<ContentCarouselBaseResponseModel> {
        return remoteApi.fetchContentCarousel(request,cacheKey)
    }

    /**
     * Parses the reply into CouponDeleteResponse, which is why updateCoupon and the other coupon
     * mutations further down reuse it: the payload chooses the mutation.
     */
    @POST("/cams/graph-api")
    override fun fetchDataCard(@Body request:JsonObject?): Observable<CouponDeleteResponse> {
        return remoteApi.fetchDataCard(request)
    }

    /**
     * Takes no cacheKey; the payload names the course whose coupons are wanted.
     */
    @POST("/cams/graph-api")
    override fun fetchCourseCoupons(@Body request:JsonObject?): Observable<CourseCouponsModel> {
        return remoteApi.fetchCourseCoupons(request)
    }

    /**
     * The return type is not written out and is taken from remoteApi.updateDiyFolder, so a change
     * there changes this override's type too.
     */
    @PATCH("tutor/api/v2/diy/folder")
    override fun updateDiyFolder(@Header("x-wl-access-token") token: String?, @Body jsonObject: JsonObject?) =
        remoteApi.updateDiyFolder(token, jsonObject)

    /**
     * Graph-api card fetch parsed into FocusContentBaseResponseModel.
     */
    @POST("/cams/graph-api")
    override fun fetchFocusContent( @Body request:JsonObject?,@Query("cacheKey")cacheKey:String?): Observable<FocusContentBaseResponseModel> {
        return remoteApi.fetchFocusContent(request,cacheKey)
    }

    /**
     * Graph-api card fetch parsed into EmptyResourceBaseResponseModel.
     */
    @POST("/cams/graph-api")
    override fun fetchEmptyResourceCard(@Body request:JsonObject?,@Query("cacheKey")cacheKey:String?): Observable<EmptyResourceBaseResponseModel> {
        return remoteApi.fetchEmptyResourceCard(request,cacheKey)
    }

    /**
     * Graph-api card fetch parsed into PaymentCarouselBaseResponseModel.
     */
    @POST("/cams/graph-api")
    override fun fetchPaymentCarousel( @Body request:JsonObject?,@Query("cacheKey")cacheKey:String?): Observable<PaymentCarouselBaseResponseModel> {
        return remoteApi.fetchPaymentCarousel(request,cacheKey)
    }

    /**
     * Graph-api card fetch parsed into TextListBaseResponseModel.
     */
    @POST("/cams/graph-api")
    override fun fetchTextList( @Body request:JsonObject?,@Query("cacheKey")cacheKey:String?): Observable<TextListBaseResponseModel> {
        return remoteApi.fetchTextList(request,cacheKey)
    }

    /**
     * No cacheKey; the payload names the course and the reply holds the coupon with the largest
     * discount.
     */
    @POST("/cams/graph-api")
    override fun fetchMaxDiscountCoupon(@Body request:JsonObject?): Observable<CourseMaxDiscountCouponModel> {
        return remoteApi.fetchMaxDiscountCoupon(request)
    }

    /**
     * Same route as updateSharedTestAlt, which takes non-null arguments; here testId is nullable
     * but fills a path segment.
     */
    @PATCH("tutor/api/v2/diy/shared-test/update/{testId}")
    override fun updateSharedTest(@Header("x-wl-access-token") token:String?,@Path("testId")testId: String?, @Body requestBody: JsonObject?): Observable<BaseResponseModel> =
        remoteApi.updateSharedTest(token,testId, requestBody)

    /**
     * The category tags here filter getMarketingCollateral, whose categoryId query takes one of
     * them.
     */
    @GET("v3/posterTemplateCategories")
    override fun getPosterFilterTags(@Header("x-access-token") accessToken: String?): Observable<PosterFilterTagsResponseModel> {
        return remoteApi.getPosterFilterTags(accessToken)
    }

    /**
     * batchCode is a nullable path segment and must be set; the payload describes the material to
     * add.
     */
    @POST("v2/batches/{batchCode}/study-material")
    override fun addStudyMaterial(@Header("x-access-token") accessToken: String?,
                                  @Path("batchCode") batchCode:String?,
                                  @Body requestBody:JsonObject?): Observable<BaseResponseModel> {
        return remoteApi.addStudyMaterial(accessToken,batchCode,requestBody)
    }

    /**
     * Deletes by homework id; editHomework PATCHes the same id under v3/homework/edit.
     */
    @DELETE("v3/homework/delete/{homeworkId}")
    override fun deleteHomework(@Header("x-access-token") accessToken: String?,
                                @Path("homeworkId") homeworkId: Int): Observable<BaseResponseModel> {
        return remoteApi.deleteHomework(accessToken, homeworkId)
    }

    /**
     * Takes the id in the path; editHomeworkCall PATCHes v2/homeworks/edit with the id in the body
     * and returns a Call.
     */
    @PATCH("v3/homework/edit/{homeworkId}")
    override fun editHomework(@Header("x-access-token") accessToken: String?,
                              @Path("homeworkId") homeworkId: Int,
                              @Body requestBody:JsonObject?): Observable<BaseResponseModel> {
        return remoteApi.editHomework(accessToken, homeworkId,requestBody)
    }

    @HTTP(method = "DELETE", path = "v2/attachments", hasBody = true)
    override fun deleteAttachments(@Header("x-access-token") accessToken: String?,
                                   @Body requestBody:JsonObject?
    ): Observable<BaseResponseModel> = remoteApi.deleteAttachments(accessToken, requestBody)

    /**
     * The Kotlin parameter id fills {assignmentId}; resubmitHomework posts to a sibling route with
     * the same shape.
     */
    @POST("/v3/student/homework/addattachment/{assignmentId}")
    override fun addHomeworkAttachment(@Header("x-access-token") accessToken: String?,
                                       @Path("assignmentId") id: Int,
                                       @Body requestBody:JsonObject?): Observable<BaseResponseModel> {
        return remoteApi.addHomeworkAttachment(accessToken, id,requestBody)
    }

    /**
     * The parameter is spelled Id and fills {resourceID}; it is nullable in Kotlin but must be set
     * for the path.
     */
    @PATCH("/v2/videos/{resourceID}")
    override fun updateVideo(@Header("x-access-token") token: String?,
                             @Path("resourceID") Id: Int?,
                             @Body bodyParams: JsonObject?): Observable<BaseResponseModel> =
        remoteApi.updateVideo(token, Id, bodyParams)

    @HTTP(method = "DELETE", path = "v2/users")
    override fun deleteUsers(@Header("x-access-token") accessToken: String?,
                             @Query("userIds") userIds: String?): Observable<BaseResponseModel> =
        remoteApi.deleteUsers(accessToken, userIds)

    /**
     * Same route as getBatchAttendance; attDate, myClasses and search drop out when null, while
     * batchId, limit and offset are always present.
     */
    @GET("v2/attendance/tab/{batchId}")
    @Headers("Content-Type: application/json")
    override fun getBatchTiming(@Header("x-access-token") accessToken: String?, @Path("batchId") batchId: Int, @Query("attDate") attDate: String?,
                                @Query("myClasses") myClasses: String?, @Query("limit") limit: Int, @Query("offset") offset: Int,
                                @Query("search") search: String?): Observable<BatchTimingModel> {
        return remoteApi.getBatchTiming(accessToken, batchId,
            attDate, myClasses, limit, offset, search)
    }

    //it is to get course categories per level
    @GET("v2/course/categoryList/get")
    override fun getCategories(
        @Header("x-access-token") accessToken: String?,
        @Query("level") level: Int?,
        @Query("categoryId") categoryId: String?
    ): Observable<GetCategoriesModel> =
        remoteApi.getCategories(accessToken, level, categoryId)

    /**
     * The Kotlin name entityType is sent as the type query; getLiveClasses routes here.
     */
    @GET("/v2/course/live/list/videos")
    override fun getLiveClassListing(
        @Header("x-access-token") accessToken: String?,
        @Query("type") entityType: Int?,
        @Query("entityId") entityId: Int?,
        @Query("search") search: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Observable<LiveClassListingResponseModel> {
        return remoteApi.getLiveClassListing(accessToken, entityType, entityId, search, limit, offset)
    }

    /**
     * tutorId is optional and drops out when null, as on every /enquiries route.
     */
    @POST("/enquiries")
    override fun addEnquiry(
        @Header("x-access-token") accessToken: String?,
        @Body requestBody: JsonObject?,
        @Query("tutorId") tutorId: Int?
    ):Observable<BaseResponseModel> = remoteApi.addEnquiry(accessToken, requestBody, tutorId)

    /**
     * The parameter eventId fills {enquiryId}; updateEnquiryV2 is the same PATCH with a non-null
     * body.
     */
    @PATCH("/enquiries/{enquiryId}")
    override fun updateEnquiry(
        @Header("x-access-token") accessToken: String?,
        @Path("enquiryId") eventId: Int,
        @Body requestBody: JsonObject?,
        @Query("tutorId") tutorId: Int?
    ): Observable<BaseResponseModel> = remoteApi.updateEnquiry(accessToken, eventId, requestBody, tutorId)

    /**
     * The trailing comma in the parameter list is allowed by Kotlin and changes nothing.
     */
    @DELETE("tutors/events/{id}")
    override fun deleteTutorEvent(
        @Header("x-access-token") accessToken: String?,
        @Path("id") id: Int,
    ): Observable<BaseResponseModel> =
        remoteApi.deleteTutorEvent(accessToken, id)

    /**
     * Overloads createLiveSession(String?, CreateSessionRequest?), which posts to /mm/v3/session;
     * a call with a bare null body matches both and does not compile, so a null has to be typed.
     */
    @POST("v2/live/create/new")
    override fun createLiveSession(
        @Header("x-access-token") accessToken: String?,
        @Body reqBody: JsonObject?
    ): Observable<CreateOVLiveSessionResponseModel> =
        remoteApi.createLiveSession(accessToken, reqBody)

    /**
     * sessionId is a non-null Int segment; the reply uses the same model as creation, so both
     * steps read one shape.
     */
    @PUT("v2/live/start/{sessionId}")
    override fun startLiveSession(
        @Header("x-access-token") accessToken: String?,
        @Path("sessionId") sessionId: Int,
        @Body reqBody: JsonObject?
    ): Observable<CreateOVLiveSessionResponseModel> =
        remoteApi.startLiveSession(accessToken, sessionId, reqBody)

    @HTTP(method = "DELETE", path = "tests/{batchTestId}", hasBody = true)
    @Headers("Content-Type: application/json")
    override fun deleteBatchTest(@Header("x-access-token") accessToken: String?, @Path("batchTestId") batchTestId: Int, @Body jsonObject: JsonObject?): Observable<BaseResponseModel> {
        return remoteApi.deleteBatchTest(accessToken, batchTestId, jsonObject)
    }

    /**
     * Returns CreateTestOkModel, the model createTestBatch also returns for v2/batches/tests.
     */
    @POST("wl/v1/batches/tests")
    override fun createOkTest(@Header("x-access-token") token: String?, @Body jsonRequest: JsonObject?): Observable<CreateTestOkModel> {
        return remoteApi.createOkTest(token, jsonRequest)
    }

    /**
     * myClasses, limit and offset are non-null and always sent; date, studentId, search and filter
     * drop out when null.
     */
    @GET("v2/events")
    override fun getEvents(
        @Header("x-access-token") token: String?, @Query("date") date: String?, @Query(
            "studentId") studentId: Int?, @Query("limit") limit: Int, @Query("offset") offset: Int,@Query("search") search: String?,
        @Query("filter") filter:String?,@Query("myClasses") myClasses:Int
    ): Observable<TimetableEventModel> {
        return remoteApi.getEvents(token, date, studentId, limit, offset,search,filter,myClasses)
    }

    /**
     * Returns CartResponseModel, as createOrder and postCartToUrl do, so cart and order steps
     * share one result type.
     */
    @POST("v2/course/cart/addNew")
    override fun addCartItem(@Header("x-access-token") accessToken:String?,
                             @Body request:JsonObject?): Observable<CartResponseModel>  =
        remoteApi.addCartItem(accessToken,request)

    /**
     * The body comes before the path argument in this signature, so the order must stay the same
     * when forwarding; newBatchCode fills {batchCode}.
     */
    @POST("v2/batches/create/{batchCode}")
    @Headers("Content-Type: application/json")
    override fun createBatch(@Header("x-access-token") token: String?,
                             @Body reqBody: JsonObject?,
                             @Path("batchCode") newBatchCode: String?): Observable<BaseResponseModel> {
        return remoteApi.createBatch(token, reqBody, newBatchCode)
    }

    /**
     * Creates a class; updateLiveClass PATCHes the same v2/batch/class route and deleteBatchClass
     * removes one by id.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/batch/class")
    override fun createBatchClass(@Header("x-access-token") token: String?,
                                  @Body reqBody: JsonObject?): Observable<BaseResponseModel> {
        return remoteApi.createBatchClass(token, reqBody)
    }

    /**
     * manageAnnouncements is a non-null Int, always sent.
     */
    @GET("v2/chats/batchList")
    override fun getChatBatchList(
        @Header("x-access-token") accessToken: String?,
        @Query("manageAnnouncements") manageAnnouncements: Int
    ): Observable<GetBatchesModel> =
        remoteApi.getChatBatchList(accessToken, manageAnnouncements)

    /**
     * The Kotlin name batchId carries a batch code string for {batchCode}.
     */
    @GET("batches/{batchCode}/settings")
    @Headers("Content-Type: application/json")
    override fun getBatchSettings(@Header("x-access-token") accessToken: String?, @Path("batchCode") batchId: String?): Observable<BatchSettingsModel> {
        return remoteApi.getBatchSettings(accessToken, batchId)
    }

    /**
     * The return type is inferred from remoteApi.markAttendance; markAttendanceV2 POSTs to the
     * same path instead of PATCHing it.
     */
    @Headers("Content-Type: application/json")
    @PATCH("v2/batches/markAttendance/{batchId}")
    override fun markAttendance(
        @Header("x-access-token") accessToken: String?,
        @Path("batchId") batchCode: Int,
        @Body markAttendanceReq: JsonObject?
    ) = remoteApi.markAttendance(accessToken, batchCode, markAttendanceReq)

    /**
     * deleteDevicesCall sends the same kind of request but returns a Call.
     */
    @HTTP(method = "DELETE", path = "users/devices", hasBody = true)
    @Headers("Content-Type: application/json")
    override fun deleteDevices(
        @Header("x-access-token") accessToken: String?,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> = remoteApi.deleteDevices(accessToken, body)

    /**
     * No token, and the reply is a raw JsonObject the caller must pick apart; verifyUserV2 posts
     * to the same route as an Observable.
     */
    @POST("v2/users/verify")
    @Headers("Content-Type: application/json")
    override fun verifyUserCall(@Body request: JsonObject?): Call<JsonObject> = remoteApi.verifyUserCall(request)

    /**
     * Overloaded by updateProfile(token, params, userId); passing a third Int picks the other one.
     */
    @Headers("Content-Type: application/json")
    @PATCH("profiles")
    override fun updateProfile(
        @Header("x-access-token") accessToken: String?,
        @Body request: JsonObject?
    ): Observable<BaseResponseModel> = remoteApi.updateProfile(accessToken, request)

    /**
     * Sends no token, so it can run before sign-in; versionName is optional.
     */
    @GET("orgs/{orgCode}/forceUpdate")
    override fun getForceUpdate(@Path("orgCode") orgCode: String?,
                                @Query("versionName") versionName: String?): Observable<ForceUpdateModel> =
                remoteApi.getForceUpdate(orgCode, versionName)

    //get the active surveys if any
    @GET("/survey/active")
    override fun getActiveSurveys(@Header("x-access-token") accesstoken: String?): Observable<ActiveSurveysResponseModel> =
        remoteApi.getActiveSurveys(accesstoken)

    /**
     * testId and the paging values are always present; batchTestId and batchIdArray are strings
     * and drop out when null.
     */
    @GET("/v2/leaderboard/batches/tests/stats/{testId}")
    override fun getLeaderboard(
        @Header("x-access-token") token: String?,
        @Path("testId") testId: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("batchTestId") batchTestId: String?,
        @Query("batchIdArray") batchIdArray: String?
    ): Observable<LeaderboardResponse> {
        return remoteApi.getLeaderboard(token, testId, limit, offset, batchTestId, batchIdArray)
    }

    /**
     * Sends no token and takes four non-null values, all of them always in the query;
     * saveOrgSettings stores a reply of this type so that getOrgSettings can return it.
     */
    @GET("v2/org/settings/login")
    @Headers("Content-Type: application/json")
    override fun getLoginOrgSettings(
        @Query("appCountryCode") appCountryCode: String,
        @Query("appTimeZone") appTimeZone: String, @Query("orgId") orgId: Int,
        @Query("orgCode") orgCode: String
    ): Observable<OrgSettingsResponse> {
        return remoteApi.getLoginOrgSettings(appCountryCode, appTimeZone, orgId, orgCode)
    }

    /**
     * Uses the access token, whereas captureEvent posts to the analytics event capture route with
     * a session token instead.
     */
    @POST("analytics-api/v1/event/mobile/add")
    override fun logAnalyticsEvent(
        @Header("x-access-token") token: String?,
        @Body requestBody: JsonObject?
    ): Observable<BaseResponseModel> {
        return remoteApi.logAnalyticsEvent(token, requestBody)
    }

    @DELETE
    override fun deleteByUrl(@Header("x-access-token") accessToken: String?, @Url url: String?): Observable<BaseResponseModel> {
        return remoteApi.deleteByUrl(accessToken,url)
    }

    /**
     * PUT to a caller-supplied URL with a JSON body; putByUrl does the same with no token and no
     * body.
     */
    @PUT
    override fun updateByUrl(@Header("x-access-token") accessToken: String?, @Url url: String?, @Body body: JsonObject?): Observable<BaseResponseModel> {
        return remoteApi.updateByUrl(accessToken,url,body)
    }

    /**
     * A fetch sent as POST so a JSON body can go with the two path segments; both segments must be
     * non-null.
     */
    @POST("v2/students/resources/{batchCode}/{parentFolderId}")
    override fun getFreeResources(
        @Header("x-access-token") accessToken: String?,
        @Path("batchCode") batchCode: String?,
        @Path("parentFolderId") parentFolderId: Int?,
        @Body requestBody: JsonObject?
    ): Observable<FreeResourceV2ApiModel> {
        return remoteApi.getFreeResources(accessToken, batchCode, parentFolderId, requestBody)
    }

    /**
     * Returns StudentTestStatsModelv2, as getContentTestStats does for course content tests.
     */
    @GET("v2/students/batches/{batchCode}/tests/{batchTestId}/stats")
    @Headers("Content-Type: application/json")
    override fun getStudentTestStats(
        @Header("x-access-token") accessToken: String?,
        @Path("batchCode") batchCode: String?,
        @Path("batchTestId") batchTestId: Int,
        @Query("studentId") studentId: Int?
    ): Observable<StudentTestStatsModelv2> {
        return remoteApi.getStudentTestStats(accessToken, batchCode, batchTestId, studentId)
    }

    /**
     * The Kotlin name courseId2CoownerPayload is the JSON body; courseId is the path segment.
     */
    @POST("v2/course/coowner/{courseId}")
    override fun addCoowner(
        @Header("x-access-token") accessToken: String?,
        @Path("courseId") courseId: Int,
        @Body courseId2CoownerPayload: JsonObject?
    ): Observable<FacultyAddedResponseModel> {
        return remoteApi.addCoowner(accessToken, courseId, courseId2CoownerPayload)
    }

    /**
     * Returns a Call, so the caller runs it once with execute() or enqueue(); updateFolder edits
     * the folder through an Observable.
     */
    @POST("v2/folders")
    override fun createFolderCall(@Header("x-access-token") token: String?, @Body
    requestBody: JsonObject?): Call<BaseResponseModel> {
        return remoteApi.createFolderCall(token, requestBody)
    }

    /**
     * folderId is a non-null Int segment.
     */
    @PATCH("v2/folders/{folderId}")
    override fun updateFolder(
        @Header("x-access-token") token: String?, @Path("folderId") folderId: Int, @Body
        requestBody: JsonObject?
    ): Observable<BaseResponseModel> {
        return remoteApi.updateFolder(token, folderId, requestBody)
    }

    /**
     * Call-based like updateAnnouncementCall; each Call can be run only once.
     */
    @POST("v1/announcement/add")
    override fun addAnnouncementCall(
        @Header("x-access-token") token: String?,
        @Body object1: JsonObject?
    ): Call<BaseResponseModel> {
        return remoteApi.addAnnouncementCall(token, object1)
    }

    /**
     * getBatchOverview skips the studentId query and getBatchDetailsByCode calls
     * remoteApi.getBatchOverview directly; all three return the same model.
     */
    @GET("v2/batches/{batchCode}/overview")
    override fun getBatchOverviewWithStudent(@Header("x-access-token") accessToken: String?, @Path("batchCode") batchCode: String?, @Query("studentId") studentId: Int?): Observable<BatchDetailResponseModel<BatchList>> {
        return remoteApi.getBatchOverviewWithStudent(accessToken, batchCode, studentId)
    }

    /**
     * tutorId is optional; when null the query is left off.
     */
    @GET("v2/tutors/batches")
    override fun getTutorBatches(
        @Header("x-access-token") token: String?,
        @Query("tutorId") tutorId: Int?
    ): Observable<GetBatchesModel> =
        remoteApi.getTutorBatches(token, tutorId)

    /**
     * isAgora is an Int flag sent as a query and dropped when null.
     */
    @GET("/v2/course/live/videos")
    override fun getLiveVideos(
        @Header("x-access-token") token: String?,
        @Query("sessionId") sessionId: Int?,
        @Query("isAgora") isAgora: Int?
    ): Observable<LiveClassInfoResponseModel> = remoteApi.getLiveVideos(token, sessionId, isAgora)

    @GET("tutors/batches/details")
    override fun getBatchDetails(
        @Header("x-access-token") token: String?
    ): Observable<BatchListModel> =
        remoteApi.getBatchDetails(token)

    /**
     * Sends no token, since OTPs are requested before sign-in; resendOtp posts the retry.
     */
    @POST("v2/otp/generate")
    @Headers("Content-Type: application/json")
    override fun generateOtp(@Body requestBody: JsonObject?): Observable<GenerateOtp> =
        remoteApi.generateOtp(requestBody)

    /**
     * The Kotlin name organisationId is sent as orgId; getPaymentGatewaysByUrl fetches the same
     * model from a caller-supplied URL.
     */
    @GET("v2/course/payment/gateways")
    override fun getPaymentGateways(@Header("x-access-token") token: String?,
                                    @Query("orgId") organisationId: Int?,
                                    @Query("source") source: String?): Observable<GatewaysPayloadResponse> {
        return remoteApi.getPaymentGateways(token,organisationId,source)
    }

    /**
     * limit and offset are always sent, the other five queries only when non-null; getCoursesQuery
     * reaches the same route with free-form query maps.
     */
    @GET("v2/courses")
    override fun getCourses(
        @Header("x-access-token") token: String?, @Query(
            "tabCategoryId") tabCategoryId: String?,
        @Query("search") search: String?,
        @Query("sortId") sortId: Int?,
        @Query("filterId") filterId: String?,
        @Query("categoryId") categoryId: String?,
        @Query("limit") limitVideoStore: Int,
        @Query("offset") offsetVideoStore: Int
    ): Observable<CourseListModel> = remoteApi.getCourses(token, tabCategoryId, search, sortId, filterId, categoryId, limitVideoStore, offsetVideoStore)

    /**
     * PUT on a fixed route, so the payload must carry the course id.
     */
    @PUT("/v2/course/edit")
    override fun editCourse(@Header("x-access-token") accessToken: String?,
                            @Body requestBody: JsonObject?): Observable<BaseResponseModel> {

        return remoteApi.editCourse(accessToken, requestBody)
    }

    /**
     * The student-side overload: eight arguments ending in studentId on
     * students/fees/transactions; the nine-argument one on /fees/transactions ends in tutorId and
     * batchIds.
     */
    @GET("students/fees/transactions")
    override fun getFeeTransactions(
        @Header("x-access-token") accessToken: String?,
        @Query("type") type: String?,
        @Query("search") search: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("studentId") studentId: Int?
    ): Observable<FeeTransactionModel> {
        return remoteApi.getFeeTransactions(accessToken, type, search, limit, offset, startDate, endDate, studentId)
    }

    /**
     * The fixed type=upcoming stays in the URL and the optional filters are appended;
     * getUpcomingSummaryTutor is the /fees counterpart.
     */
    @GET("students/fees/summary?type=upcoming")
    override fun getUpcomingSummary(
        @Header("x-access-token") accessToken: String?,
        @Query("search") search: String?,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("studentId") studentId: Int?
    ): Observable<UpcomingSummaryModel> {
        return remoteApi.getUpcomingSummary(accessToken, search, startDate, endDate, studentId)
    }

    override fun setRegion(region: String?) {
        primaryApi.setRegion(region)
    }

    override fun setAnalyticsEnabled(enabled: Boolean) {
        primaryApi.setAnalyticsEnabled(enabled)
    }

    /**
     * The showHomeCardsLoading property returns this value.
     */
    override fun getAppVersionCode2(): Int {
        return primaryApi.getAppVersionCode2()
    }

    override fun getCountryCode(): String {
        return primaryApi.getCountryCode()
    }

    override fun setPushToken(token: String?) {
        primaryApi.setPushToken(token)
    }

    override fun setNotificationsEnabled2(enabled: Boolean) {
        primaryApi.setNotificationsEnabled2(enabled)
    }

    override fun setDeviceToken(token: String?) {
        primaryApi.setDeviceToken(token)
    }

    /**
     * Not the analytics session token saved by saveSessionToken, nor getSessionToken2(); each
     * reads its own store method.
     */
    override fun getSessionToken(): String {
        return primaryApi.getSessionToken()
    }

    override fun getRefreshToken2(): String {
        return primaryApi.getRefreshToken2()
    }

    override fun getUserLanguage(): String {
        return primaryApi.getUserLanguage()
    }

    override fun setFilterEnabled(key: String?, value: Boolean) {
        primaryApi.setFilterEnabled(key, value)
    }

    /**
     * A plain read; nothing in this class counts or retries requests against it.
     */
    override fun getRetryCount(): Int {
        return primaryApi.getRetryCount()
    }

    /**
     * setRetryCount, setMaxRetries, setTimeoutSeconds and setRetryDelay only store values; no
     * request here reads them.
     */
    override fun setRetryCount(retryCount: Int) {
        primaryApi.setRetryCount(retryCount)
    }

    override fun getMaxRetries(): Int {
        return primaryApi.getMaxRetries()
    }

    override fun setMaxRetries(maxRetries: Int) {
        primaryApi.setMaxRetries(maxRetries)
    }

    override fun getTimeoutSeconds(): Int {
        return primaryApi.getTimeoutSeconds()
    }

    override fun setTimeoutSeconds(timeoutSeconds: Int) {
        primaryApi.setTimeoutSeconds(timeoutSeconds)
    }

    /**
     * setLastSync(Long) funnels into this; a null passed here is handed to the store as is.
     */
    override fun setLastSyncTimestamp(timestamp: Long?) {
        primaryApi.setLastSyncTimestamp(timestamp)
    }

    override fun setDarkMode(enabled: Boolean) {
        primaryApi.setDarkMode(enabled)
    }

    override fun getNotificationCount(): Int {
        return primaryApi.getNotificationCount()
    }

    override fun getUnreadCount(): Int {
        return primaryApi.getUnreadCount()
    }

    /**
     * getLoginTime() returns this same string; setLastSyncTime takes a Long, so the store converts
     * between the two.
     */
    override fun getLastSyncTime(): String {
        return primaryApi.getLastSyncTime()
    }

    override fun setLoginAttempts(loginAttempts: Int) {
        primaryApi.setLoginAttempts(loginAttempts)
    }

    override fun setCacheVersion(version: Int) {
        primaryApi.setCacheVersion(version)
    }

    /**
     * Progress is kept per videoId; getVideoProgress reads it back with the same key.
     */
    override fun setVideoProgress(videoId: String, progress: Int) {
        primaryApi.setVideoProgress(videoId, progress)
    }

    override fun getOverviewStates(): GetOverviewModel.States {
        return primaryApi.getOverviewStates()
    }

    /**
     * Returns null when the store has no such item, so callers must handle a missing result.
     */
    override fun getItemById(id: String): ContentItem? {
        return sessionStore.getItemById(id)
    }

    /**
     * Like deleteByUrl but without a token header.
     */
    override fun deleteByUrlPlain(url: String?): Observable<BaseResponseModel> {
        return remoteApi.deleteByUrlPlain(url)
    }

    override fun setTabIndex(index: Int) {
        primaryApi.setTabIndex(index)
    }

    override fun getSessionToken2(): String? {
        return primaryApi.getSessionToken2()
    }

    /**
     * All six values are passed straight through; limit and offset are nullable here, unlike most
     * listing calls.
     */
    override fun getNotices(token: String?, entityId: Int?, limit: Int?, offset: Int?, search: String?, type: Int?): Observable<NoticeHistoryModel> {
        return remoteApi.getNotices(token, entityId, limit, offset, search, type)
    }

    override fun setNotificationsEnabled3(enabled: Boolean) {
        primaryApi.setNotificationsEnabled3(enabled)
    }

    /**
     * fetchStoreTabsAlt takes the same kind of payload and returns the same model.
     */
    override fun fetchStoreTabs(params: JsonObject?): Observable<FetchStoreTabsResponseModel> {
        return remoteApi.fetchStoreTabs(params)
    }

    /**
     * Takes a typed JoinSessionRequest; joinHmsSessionV1 posts a raw JsonObject to a v1 route and
     * parses into a different model.
     */
    override fun joinHmsSession(token: String?, request: JoinSessionRequest?): Observable<JoinHmsSessionResponseV3> {
        return remoteApi.joinHmsSession(token, request)
    }

    /**
     * homeworkId, limit and offset are required; search and status are optional strings.
     */
    override fun getAssignmentStudents(token: String?, homeworkId: Int, limit: Int, offset: Int, search: String?, status: String?): Observable<AssignmentStudentModel> {
        return remoteApi.getAssignmentStudents(token, homeworkId, limit, offset, search, status)
    }

    /**
     * batchId is a non-null Int; the reply gives the created homework as
     * CreateHomeworkResponseModel.
     */
    override fun createHomework(token: String?, batchId: Int, params: JsonObject?): Observable<CreateHomeworkResponseModel> {
        return remoteApi.createHomework(token, batchId, params)
    }

    /**
     * fetchScheduleItemCard fetches the schedule item card without a cacheKey and into a different
     * model.
     */
    override fun fetchScheduleCard(params: JsonObject?, cacheKey:String?): Observable<DynamicScheduleCardResponseModel> {
        return remoteApi.fetchScheduleCard(params, cacheKey)
    }

    override fun notifyCourseRecommendation(token: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return remoteApi.notifyCourseRecommendation(token, params)
    }

    /**
     * setLastSyncTimestamp and setLastSyncTime are separate store methods; this writes only the
     * token.
     */
    override fun setLastSyncToken(token: String?) {
        primaryApi.setLastSyncToken(token)
    }

    override fun addStoreDeeplink(token: String?, deeplinkData: JsonObject?): Observable<BaseResponseModel> {
        return remoteApi.addStoreDeeplink(token, deeplinkData)
    }

    /**
     * setBatchId and setCurrentBatch each write their own store method; this one is written
     * independently of them.
     */
    override fun setSelectedBatchId(id: Int) {
        primaryApi.setSelectedBatchId(id)
    }

    override fun getReportMeta(token: String?): Observable<ReportConversationModel> {
        return remoteApi.getReportMeta(token)
    }

    /**
     * The Call form of deleteDevices; the caller must run it once and read the Response.
     */
    override fun deleteDevicesCall(token: String?, devicesStringList: JsonObject?): Call<BaseResponseModel> {
        return remoteApi.deleteDevicesCall(token, devicesStringList)
    }

    override fun getEnquiryActivities(token: String?, enquiryId: Int, tutorId: Int?): Observable<EnquiryListActivityModel> {
        return remoteApi.getEnquiryActivities(token, enquiryId, tutorId)
    }

    /**
     * Takes only the token; the server decides which landing screens come back.
     */
    override fun getLandingScreens(token: String?): Observable<LandingScreenBaseResponseModel> {
        return remoteApi.getLandingScreens(token)
    }

    /**
     * searchTerm, dates, tutorId and batchIds are all optional strings or Ints passed straight
     * through.
     */
    override fun getPaidSummary(token: String?, searchTerm: String?, startDate: String?, endDate: String?, tutorId: Int?, batchIds: String?): Observable<PaidSummaryModel> {
        return remoteApi.getPaidSummary(token, searchTerm, startDate, endDate, tutorId, batchIds)
    }

    override fun deleteEnquiryCaretaker(token: String?, caretakerId: Int): Observable<BaseResponseModel> {
        return remoteApi.deleteEnquiryCaretaker(token, caretakerId)
    }

    /**
     * getBatchDetailsByCode calls remoteApi.getBatchOverview without going through this override,
     * so a subclass change here does not reach it.
     */
    override fun getBatchOverview(token: String?, batchCode: String?): Observable<BatchDetailResponseModel<BatchList>> {
        return remoteApi.getBatchOverview(token, batchCode)
    }

    override fun setCurrentTutorId(id: Int) {
        primaryApi.setCurrentTutorId(id)
    }

    /**
     * deleteAttachments removes what this adds, through a DELETE with a body.
     */
    override fun addAttachments(token: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return remoteApi.addAttachments(token, params)
    }

    override fun setLastOpenedPage(page: Int) {
        primaryApi.setLastOpenedPage(page)
    }

    override fun setSelectedCourseId(id: Int) {
        primaryApi.setSelectedCourseId(id)
    }

    /**
     * Returns StudentBatchTestModel for the student's tests in one batch; studentId is optional.
     */
    override fun getStudentBatchDashboard(token: String?, batchCode: String?, studentId: Int?): Observable<StudentBatchTestModel> {
        return remoteApi.getStudentBatchDashboard(token, batchCode, studentId)
    }

    /**
     * folderId is a required Int.
     */
    override fun getFolderDetail(token: String?, folderId: Int): Observable<FolderDetailModel> {
        return remoteApi.getFolderDetail(token, folderId)
    }

    /**
     * The reply is a raw JsonObject; callers read fields by name.
     */
    override fun getUserDetails(token: String?): Observable<JsonObject> {
        return remoteApi.getUserDetails(token)
    }

    /**
     * Same role as fetchShareCard; both fill ShareCardBaseResponseModel.
     */
    override fun fetchShareCardAlt(params: JsonObject?, cacheKey: String?): Observable<ShareCardBaseResponseModel> {
        return  remoteApi.fetchShareCardAlt(params,cacheKey)
    }

    override fun requestBatchJoin(token: String?, batchCode: String?, studentId: Int?): Observable<BaseResponseModel> {
        return remoteApi.requestBatchJoin(token, batchCode, studentId)
    }

    /**
     * day is a required Int alongside the batch id; the model matches getBatchTiming.
     */
    override fun getBatchClass(token: String?, batchId: Int, day: Int): Observable<BatchTimingModel> {
        return remoteApi.getBatchClass(token, batchId, day)
    }

    override fun setFcmToken2(token: String?) {
        primaryApi.setFcmToken2(token)
    }

    /**
     * No token argument: the payload alone carries what is needed. applyDropcard returns the same
     * CourseCouponApplyModel.
     */
    override fun applyCourseCoupon(params: JsonObject?): Observable<CourseCouponApplyModel> {
        return remoteApi.applyCourseCoupon(params)
    }

    override fun fetchSafetyNetCard(params: JsonObject?, cacheKey: String?): Observable<SafetyNetBaseResponseModel> {
        return remoteApi.fetchSafetyNetCard(params, cacheKey)
    }

    /**
     * url is passed through, so the caller picks the category endpoint.
     */
    override fun getCategoryData(token: String?, url: String?): Observable<CategoryDataModel> {
        return remoteApi.getCategoryData(token, url)
    }

    /**
     * Returns ShipmentAddress; addStudentAddress, updateShipmentAddress and deleteStudentAddress
     * manage the addresses it lists.
     */
    override fun getStudentAddress(token: String?): Observable<ShipmentAddress> {
        return remoteApi.getStudentAddress(token)
    }

    override fun isSessionActive(): Boolean {
        return primaryApi.isSessionActive()
    }

    override fun deleteBatchCoowner(
        token: String?,
        batchId: Int,
        request: JsonObject?
    ): Observable<BaseResponseModel> {
        return remoteApi.deleteBatchCoowner(token, batchId, request)
    }

    /**
     * Returns GetExistingSessionResponseModel, the same model as the three-argument
     * getExistingSession.
     */
    override fun createStudentLiveSession(token: String?, params: JsonObject?): Observable<GetExistingSessionResponseModel> {
        return remoteApi.createStudentLiveSession(token,params)

    }

    /**
     * The userId property turns a null here into -1.
     */
    override fun getCurrentUserId(): Long? {
        return primaryApi.getCurrentUserId()
    }

    /**
     * The payload carries the batch and its new status.
     */
    override fun changeBatchStatus(token: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return remoteApi.changeBatchStatus(token, params)

    }

    /**
     * getCourseTabs returns the same SoldaNixOrderSettings model for a course, and updateSoldaNix
     * PATCHes v2/batch/tabs.
     */
    override fun getSoldaNix(token: String?, batchCode: String?): Observable<SoldaNixOrderSettings> {
        return remoteApi.getSoldaNix(token, batchCode)
    }

    /**
     * The payload carries the course and its like state; the reply is LikeResponseModel.
     */
    override fun updateCourseLike(token: String?, param: JsonObject?): Observable<LikeResponseModel> {
        return remoteApi.updateCourseLike(token, param)
    }

    /**
     * Starts the email check; verifyEmailOtpUpdate completes it.
     */
    override fun verifyEmail(
        token: String?,
        emailId: String?
    ): Observable<VerifyEmailResponseModel> {
        return remoteApi.verifyEmail(token, emailId)
    }

    /**
     * recordId is required, tutorId optional.
     */
    override fun getFeeRecord(token: String?, recordId: Int, tutorId: Int?): Observable<FeeRecordModel> {
        return remoteApi.getFeeRecord(token,recordId, tutorId)
    }

    override fun getEzCreditSchemes(token: String?): Observable<EzCreditSchemesResponse> {
        return remoteApi.getEzCreditSchemes(token)
    }

    override fun verifyIdentity(
        token: String?,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return remoteApi.verifyIdentity(token, body)
    }

    /**
     * The parameter is spelled parms; it is passed on unchanged.
     */
    override fun fetchCouponHistory(parms: JsonObject?): Observable<CouponHistoryBaseModel> {
        return remoteApi.fetchCouponHistory(parms)
    }

    override fun getPendingRequestCount(): Int {
        return primaryApi.getPendingRequestCount()
    }

    /**
     * Returns CouponDeleteResponse like fetchDataCard and deleteCoupon.
     */
    override fun fetchCouponDeleteData(parms: JsonObject?): Observable<CouponDeleteResponse> {
        return remoteApi.fetchCouponDeleteData(parms)
    }

    override fun getPlaybackSpeed(): Float {
        return primaryApi.getPlaybackSpeed()
    }

    /**
     * activeStudentId is required and activeTutorId optional.
     */
    override fun getStudentFeeSummary(
        token: String?,
        activeStudentId: Int,
        activeTutorId: Int?
    ): Observable<StudentSummaryModel> {
        return remoteApi.getStudentFeeSummary(token,activeStudentId,activeTutorId)
    }

    override fun getUserNameMap(): Map<Long, String>? {
        return primaryApi.getUserNameMap()
    }

    /**
     * A caller-supplied url replaces the fixed route of getCourses.
     */
    override fun getCourseListByUrl(token: String?, url: String?): Observable<CourseListModel> {
        return remoteApi.getCourseListByUrl(token, url)
    }

    /**
     * The parameter authHeader plays the role the other members call token.
     */
    override fun updateResource(
        authHeader: String?,
        resourceId: Int?,
        param: JsonObject?
    ): Observable<BaseResponseModel> {
        return remoteApi.updateResource(authHeader,resourceId,param)
    }

    /**
     * The four-argument overload, without search; the five-argument one takes search as well.
     */
    override fun getConversationList(
        token: String?,
        limit: Int,
        offset: Int,
        filterId: Int?
    ): Observable<ConversationModelV2> {
        return remoteApi.getConversationList(token, limit, offset, filterId)
    }

    /**
     * tutorOffline is an optional Int; endMeetingSession ends a meeting on the /mm/v3 routes
     * instead.
     */
    override fun endLiveClass(token: String?, sessionId: Int, tutorOffline: Int?, params: JsonObject?): Observable<EndLiveClassResponseModel> {
        return remoteApi.endLiveClass(token, sessionId, tutorOffline, params)
    }

    /**
     * getOrgSettings() returns what this saves; until it is called, getSendSmsDefault has nothing
     * to read and yields null.
     */
    override fun saveOrgSettings(response: OrgSettingsResponse?) {
        primaryApi.saveOrgSettings(response)
    }

    /**
     * Takes a typed StartSessionsRequest and returns GetLiveSessionDetailsResponse, the model
     * getLiveSessionClasses also returns.
     */
    override fun startHmsSession(token: String?, request: StartSessionsRequest?): Observable<GetLiveSessionDetailsResponse> {
        return remoteApi.startHmsSession(token, request)
    }

    /**
     * All three strings go to the store in the order given; swapping them swaps what is stored.
     */
    override fun storeValues(first: String?, second: String?, third: String?) {
        primaryApi.storeValues(first, second, third)
    }

    /**
     * A suspend call returning the whole Response, so the caller reads the status and body itself;
     * updateMeetingMetadata is the /mm/v3 counterpart.
     */
    override suspend fun updateHmsMetadata(token: String?, params: JsonObject?): Response<BaseResponseModel> {
        return remoteApi.updateHmsMetadata(token, params)
    }

    /**
     * Overload taking userId last; the two-argument form PATCHes profiles for the signed-in user.
     */
    override fun updateProfile(token: String?, params: JsonObject?, userId: Int): Observable<BaseResponseModel> {
        return remoteApi.updateProfile(token, params, userId)
    }

    override fun getEnquiryCaretakers(token: String?): Observable<GetCaretakersModel> {
        return remoteApi.getEnquiryCaretakers(token)
    }

    override fun setIntPreference(value: Int) {
        primaryApi.setIntPreference(value)
    }

    override fun setPreferenceIndex(index: Int) {
        primaryApi.setPreferenceIndex(index)
    }

    /**
     * classId and isOneTimeClass are optional; batchId is required.
     */
    override fun getAttendanceHistory(
        token: String?,
        batchId: Int,
        attDate: String?,
        classId: Int?,
        isOneTimeClass: Int?
    ): Observable<GetAttendanceModel> {
        return remoteApi.getAttendanceHistory(token, batchId, attDate, classId, isOneTimeClass)
    }

    /**
     * No token: the lead is sent from the payload alone.
     */
    override fun submitUserLead(params: JsonObject?): Observable<BaseResponseModel> {
        return remoteApi.submitUserLead(params)
    }

    /**
     * courseId is required; the payload carries the co-owner changes.
     */
    override fun updateCourseCoowner(token: String?, courseId: Int, params: JsonObject?): Observable<BaseResponseModel> {
        return remoteApi.updateCourseCoowner(token, courseId, params)
    }

    override fun getPreferenceCount(): Int {
        return primaryApi.getPreferenceCount()
    }

    /**
     * folderId is required; see createVideoFolder and deleteVideoFolders for the other operations.
     */
    override fun updateVideoFolder(token: String?, folderId: Int, params: JsonObject?): Observable<BaseResponseModel> {
        return remoteApi.updateVideoFolder(token, folderId, params)
    }

    override fun isPreferenceEnabled(): Boolean {
        return primaryApi.isPreferenceEnabled()
    }

    override fun getPreferencePosition(): Int {
        return primaryApi.getPreferencePosition()
    }

    /**
     * Call form; createNotification posts to v2/notifications as an Observable.
     */
    override fun sendNotification(token: String?, params: JsonObject?): Call<BaseResponseModel> {
        return remoteApi.sendNotification(token, params)
    }

    /**
     * courseId may be null; batchId is required.
     */
    override fun getBatchSubjects(token: String?, courseId: Int?, batchId: Int): Observable<NameIdModel> {
        return remoteApi.getBatchSubjects(token, courseId, batchId)
    }

    /**
     * Returns BaseResponseModel; rechargeSms and addSmsRecharge handle SMS credits the same way.
     */
    override fun rechargeEmailCoins(token: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return remoteApi.rechargeEmailCoins(token, params)
    }

    override fun setPreferenceLevel(level: Int) {
        primaryApi.setPreferenceLevel(level)
    }

    override fun setPreferenceMode(mode: Int) {
        primaryApi.setPreferenceMode(mode)
    }

    /**
     * The seven-argument overload; the three-argument one takes only screenName and tabCategoryId.
     */
    override fun getCourseFilters(
        token: String?,
        typeId: Int?,
        search: String?,
        offset: Int?,
        limit: Int?,
        screenName: String?,
        tabCategoryId: Int?
    ): Observable<GenericFiltersModel> {
        return remoteApi.getCourseFilters(token, typeId, search, offset, limit, screenName, tabCategoryId)
    }

    /**
     * getBlockedIds() returns this same set.
     */
    override fun getStoredStringSet(): HashSet<String>? {
        return primaryApi.getStoredStringSet()
    }

    override fun getStoredString(): String? {
        return primaryApi.getStoredString()
    }

    /**
     * Returns PromptResponseModel, as updateFeeRecord does.
     */
    override fun createFeeRecord(token: String?, params: JsonObject?, tutorId: Int?): Observable<PromptResponseModel> {
        return remoteApi.createFeeRecord(token, params, tutorId)
    }

    override fun getSecondaryString(): String? {
        return primaryApi.getSecondaryString()
    }

    override fun isPreferenceFlagSet(): Boolean {
        return primaryApi.isPreferenceFlagSet()
    }

    /**
     * addBatchCoownersV2 posts to batches/{batchCode}/coowners and returns AddCoownerResponseV2
     * instead.
     */
    override fun addBatchCoowners(token: String?, batchCode: String?, params: JsonObject?): Observable<AddFacultyContactsModel> {
        return remoteApi.addBatchCoowners(token, batchCode, params)
    }

    override fun fetchLiveClassesCard(params: JsonObject?, cacheKey: String?): Observable<LiveClassesMainResponseModel> {
        return remoteApi.fetchLiveClassesCard(params, cacheKey)
    }

    /**
     * filters is a Map of extra filter values, passed on unchanged; recommendCourseId, limit and
     * offset are required.
     */
    override fun getRecommendUsers(
        token: String?,
        limit: Int,
        offset: Int,
        recommendCourseId: Int,
        search: String?,
        filters: Map<String, String>?
    ): Observable<RecommendUserResponseModel> {
        return remoteApi.getRecommendUsers(token, limit, offset, recommendCourseId, search, filters)
    }

    /**
     * participantUserId is a required Int; createConversation makes the conversation when one is
     * needed.
     */
    override fun checkConversation(token: String?, participantUserId: Int): Observable<CreateConversationResponse> {
        return remoteApi.checkConversation(token, participantUserId)
    }

    override fun getPreferenceLimit(): Int {
        return primaryApi.getPreferenceLimit()
    }

    /**
     * The payload carries the lead details.
     */
    override fun createEzCreditLead(token: String?, params: JsonObject?): Observable<CreateLeadResponse> {
        return remoteApi.createEzCreditLead(token, params)
    }

    /**
     * One of four test-stats writers, with updateTestStatsPatch, addTestStats and postTestStats;
     * each forwards to its own remote method.
     */
    override fun updateTestStats(token: String?, params: JsonObject?): Observable<BaseResponseModel> {
        return remoteApi.updateTestStats(token, params)
    }

    /**
     * The fully qualified retrofit2.http annotations used from here on are the same annotations as
     * the imported short names.
     */
    @DELETE("v2/batch/class/{classId}")
    @Headers("Content-Type: application/json")
    override fun deleteBatchClass(
        @retrofit2.http.Header("x-access-token") accessToken: String?,
        @retrofit2.http.Path("classId") classId: Int
    ): ApiObservable<BaseResponseModel> {
        return remoteApi.deleteBatchClass(accessToken, classId)
    }

    /**
     * submitCustomerFeedback posts the answers to v3/customerFeedback/answer.
     */
    @GET("v3/customerFeedback/question/{childQuestionId}")
    override fun getCustomerFeedbackQuestion(
        @retrofit2.http.Header("x-access-token") accessToken: String?,
        @retrofit2.http.Path("childQuestionId") childQuestionId: String?
    ): ApiObservable<co.valmera.app.data.model.feedback.CustomerFeedbackResponseModel> {
        return remoteApi.getCustomerFeedbackQuestion(accessToken, childQuestionId)
    }

    /**
     * Token and batchCode are non-null String here; ownerType is optional.
     */
    @GET("v2/batch/coowner/{batchCode}")
    @Headers("Content-Type: application/json")
    override fun getBatchCoownerList(
        @retrofit2.http.Header("x-access-token") accessToken: String,
        @retrofit2.http.Path("batchCode") batchCode: String,
        @retrofit2.http.Query("ownerType") ownerType: Int?
    ): ApiObservable<NameIdModel> {
        return remoteApi.getBatchCoownerList(accessToken, batchCode, ownerType)
    }

    /**
     * POST with no token, no body and a caller-supplied URL, which must be non-null.
     */
    @POST
    override fun postByUrl(@Url url: String?): ApiObservable<BaseResponseModel> =
        remoteApi.postByUrl(url)

    /**
     * Non-null token and body; updateFeeSettingsV2 sends the same PATCH with nullable ones.
     */
    @PATCH("/fees/settings")
    override fun updateFeeSettings(
        @retrofit2.http.Header("x-access-token") accessToken: String,
        @retrofit2.http.Body body: JsonObject,
        @retrofit2.http.Query("tutorId") tutorId: Int?
    ): ApiObservable<BaseResponseModel> {
        return remoteApi.updateFeeSettings(accessToken, body, tutorId)
    }

    /**
     * resendOtpIdentification retries the identification flow started by
     * generateIdentificationOtp.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/otp/retry")
    override fun resendOtp(@retrofit2.http.Body body: JsonObject): ApiObservable<co.valmera.app.data.model.login_signup_otp.GenerateOtp> {
        return remoteApi.resendOtp(body)
    }

    /**
     * deleteResources removes from the same v2/resources/{batchCode} route with a DELETE body, and
     * addResourcesV2 adds under a parent folder.
     */
    @POST("v2/resources/{batchCode}")
    override fun addResources(
        @retrofit2.http.Header("x-access-token") accessToken: String,
        @retrofit2.http.Path("batchCode") batchCode: String, @retrofit2.http.Body body: JsonObject
    ): ApiObservable<BaseResponseModel> {
        return remoteApi.addResources(accessToken, batchCode, body)
    }

    /**
     * No token: the identification OTP is requested from the payload alone.
     */
    @POST("v2/otp/generate/identification")
    override fun generateIdentificationOtp(@retrofit2.http.Body body: JsonObject): ApiObservable<co.valmera.app.data.model.login_signup_otp.GenerateOtp> {
        return remoteApi.generateIdentificationOtp(body)
    }

    @FormUrlEncoded
    @POST("v3/homework/notifyGenerate")
    override fun notifyHomeworkGenerate(
        @retrofit2.http.Header("x-access-token") accessToken: String,
        @retrofit2.http.Field("assignmentId") assignmentId: Int,
        @retrofit2.http.Field("selectedStudent") selectedStudent: Int
    ): ApiObservable<BaseResponseModel> {
        return remoteApi.notifyHomeworkGenerate(accessToken, assignmentId, selectedStudent)
    }

    /**
     * The payload names the course to copy into the library.
     */
    @POST("/v2/course/shared/addCourseToLibrary")
    override fun addCourseToLibrary(
        @retrofit2.http.Header("x-access-token") accessToken: String?,
        @retrofit2.http.Body body: JsonObject
    ): ApiObservable<BaseResponseModel> {
        return remoteApi.addCourseToLibrary(accessToken, body)
    }

    /**
     * Returns MultilevelFolderResponse; folderId is a required Int segment.
     */
    @POST("v2/folder/{folderId}")
    override fun addFolderContent(
        @retrofit2.http.Header("x-access-token") accessToken: String,
        @retrofit2.http.Path("folderId") folderId: Int,
        @retrofit2.http.Body body: JsonObject
    ): ApiObservable<co.valmera.app.data.model.freeresources.MultilevelFolderResponse> {
        return remoteApi.addFolderContent(accessToken, folderId, body)
    }

    /**
     * getEmailRechargeDetails returns the same model for email.
     */
    @GET("v2/org/details/smsRecharge")
    override fun getSmsDetails(@retrofit2.http.Header("x-access-token") accessToken: String?): ApiObservable<co.valmera.app.data.model.sms.SmsDetailsModel> {
        return remoteApi.getSmsDetails(accessToken)
    }

    @HTTP(hasBody = true, method = "DELETE", path = "v2/resources/{batchCode}")
    @Headers("Content-Type: application/json")
    override fun deleteResources(
        @retrofit2.http.Header("x-access-token") accessToken: String,
        @retrofit2.http.Path("batchCode") batchCode: String, @retrofit2.http.Body body: JsonObject
    ): ApiObservable<BaseResponseModel> {
        return remoteApi.deleteResources(accessToken, batchCode, body)
    }

    /**
     * parentFolderId is nullable in Kotlin but fills a path segment.
     */
    @POST("v2/videos/folder/{parentFolderId}")
    override fun addVideosToFolder(
        @retrofit2.http.Header("x-access-token") accessToken: String,
        @retrofit2.http.Path("parentFolderId") parentFolderId: Int?,
        @retrofit2.http.Body body: JsonObject
    ): ApiObservable<FreeResourceV2ApiModel> {
        return remoteApi.addVideosToFolder(accessToken, parentFolderId, body)
    }

    /**
     * filter is non-null and always sent; getBatchesByTutor adds tutorId to the same route.
     */
    @GET("tutors/batches")
    override fun getBatchesList(
        @retrofit2.http.Header("x-access-token") accessToken: String?,
        @retrofit2.http.Query("filter") filter: String,
        @retrofit2.http.Query("batchType") batchType: Int?
    ): ApiObservable<BatchBaseListModel> {
        return remoteApi.getBatchesList(accessToken, filter, batchType)
    }

    /**
     * cacheKey is non-null here, so the query is always sent.
     */
    @POST("/cams/graph-api")
    override fun fetchCarouselWithText(
        @retrofit2.http.Body body: JsonObject,
        @retrofit2.http.Query("cacheKey") cacheKey: String
    ): ApiObservable<CarouselCardsWithTextBaseResponseModel> {
        return remoteApi.fetchCarouselWithText(body, cacheKey)
    }

    /**
     * studentId is optional.
     */
    @GET("students/dashboard")
    override fun getStudentDashboard(
        @retrofit2.http.Header("x-access-token") accessToken: String,
        @retrofit2.http.Query("studentId") studentId: Int?
    ): ApiObservable<StudentDashboardModel> {
        return remoteApi.getStudentDashboard(accessToken, studentId)
    }

    /**
     * The payload carries the remarks for each student.
     */
    @Headers("Content-Type: application/json")
    @PATCH("v2/batches/attendance/remarks")
    override fun updateAttendanceRemarks(
        @retrofit2.http.Header("x-access-token") accessToken: String,
        @retrofit2.http.Body body: JsonObject
    ): ApiObservable<BaseResponseModel> {
        return remoteApi.updateAttendanceRemarks(accessToken, body)
    }

    /**
     * addSmsRecharge posts to v2/org/smsRecharge and returns BaseResponseModel rather than
     * SmsRechargeResponseModel.
     */
    @POST("v3/redeemCoins/smsRecharge")
    override fun rechargeSms(
        @retrofit2.http.Header("x-access-token") accessToken: String,
        @retrofit2.http.Body body: JsonObject
    ): ApiObservable<SmsRechargeResponseModel> {
        return remoteApi.rechargeSms(accessToken, body)
    }

    /**
     * v2/batches/details also serves getBatchesListing and getBatchesDetails, each with its own
     * queries and model.
     */
    @GET("v2/batches/details")
    override fun getBatchDetailsTotal(
        @retrofit2.http.Header("x-access-token") accessToken: String,
        @retrofit2.http.Query("batchType") batchType: Int?
    ): ApiObservable<TotalBatchesModel> {
        return remoteApi.getBatchDetailsTotal(accessToken, batchType)
    }

    /**
     * Both ids are required path segments; getStudentHomeworkDetail takes studentId as a query
     * instead.
     */
    @GET("v3/homework/{homeworkId}/{studentId}")
    override fun getHomeworkStudentDetail(
        @retrofit2.http.Header("x-access-token") accessToken: String,
        @retrofit2.http.Path("homeworkId") homeworkId: Int,
        @retrofit2.http.Path("studentId") studentId: Int
    ): ApiObservable<AssignmentStudentDetailModel> {
        return remoteApi.getHomeworkStudentDetail(accessToken, homeworkId, studentId)
    }

    /**
     * getOrgCategories reads what this maps.
     */
    @POST("/v2/orgCat/map")
    override fun addOrgCategoryMap(
        @retrofit2.http.Header("x-access-token") accessToken: String?,
        @retrofit2.http.Body body: JsonObject
    ): ApiObservable<CategoryPostResponseModel> {
        return remoteApi.addOrgCategoryMap(accessToken, body)
    }

    /**
     * Returns NameIdModel for the new subcategory.
     */
    @POST("/v2/course/subcategory")
    override fun addCourseSubcategory(
        @retrofit2.http.Header("x-access-token") accessToken: String,
        @retrofit2.http.Body body: JsonObject
    ): ApiObservable<NameIdModel> {
        return remoteApi.addCourseSubcategory(accessToken, body)
    }

    /**
     * The two-argument overload with no body; see the three-argument member deleteLiveClass near
     * the top.
     */
    @DELETE("v2/live/classes/{id}")
    override fun deleteLiveClass(
        @retrofit2.http.Header("x-access-token") accessToken: String,
        @retrofit2.http.Path("id") id: Int
    ): ApiObservable<BaseResponseModel> {
        return remoteApi.deleteLiveClass(accessToken, id)
    }

    /**
     * batchId is a String segment here.
     */
    @POST("v2/folders/{batchId}")
    override fun createFolderForBatch(
        @retrofit2.http.Header("x-access-token") xAccessToken: String,
        @retrofit2.http.Path("batchId") batchId: String,
        @retrofit2.http.Body body: JsonObject
    ): ApiObservable<BaseResponseModel> {
        return remoteApi.createFolderForBatch(xAccessToken, batchId, body)
    }

    /**
     * getCourseUpdates lists what this accepts.
     */
    @POST("/v2/course/content/updates/accept/{courseId}")
    override fun acceptContentUpdates(
        @retrofit2.http.Header("x-access-token") accessToken: String,
        @retrofit2.http.Path("courseId") courseId: Int
    ): ApiObservable<BaseResponseModel> {
        return remoteApi.acceptContentUpdates(accessToken, courseId)
    }

    /**
     * The Observable form; sendNotification returns a Call.
     */
    @POST("v2/notifications")
    override fun createNotification(
        @retrofit2.http.Header("x-access-token") accessToken: String?,
        @retrofit2.http.Body body: JsonObject
    ): ApiObservable<BaseResponseModel> {
        return remoteApi.createNotification(accessToken, body)
    }

    /**
     * Returns PromptResponseModel, as createFeeRecord does.
     */
    @PATCH("/fees/record")
    override fun updateFeeRecord(
        @retrofit2.http.Header("x-access-token") accessToken: String,
        @retrofit2.http.Body body: JsonObject,
        @retrofit2.http.Query("tutorId") tutorId: Int?
    ): ApiObservable<PromptResponseModel> {
        return remoteApi.updateFeeRecord(accessToken, body, tutorId)
    }

    /**
     * updateNotificationCall is the Call form of the same PATCH.
     */
    @PATCH("v2/notifications/{notificationId}")
    override fun updateNotification(
        @retrofit2.http.Header("x-access-token") accessToken: String?,
        @retrofit2.http.Path("notificationId") notificationId: String?,
        @retrofit2.http.Body body: JsonObject
    ): ApiObservable<BaseResponseModel> {
        return remoteApi.updateNotification(accessToken, notificationId, body)
    }

    @HTTP(hasBody = true, method = "DELETE", path = "v2/documents")
    override fun deleteDocuments(
        @retrofit2.http.Header("x-access-token") accessToken: String,
        @retrofit2.http.Body body: JsonObject
    ): ApiObservable<BaseResponseModel> {
        return remoteApi.deleteDocuments(accessToken, body)
    }

    /**
     * Uses x-wl-access-token; updateDiyFolder PATCHes the same route.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "tutor/api/v2/diy/folder")
    override fun deleteDiyFolder(
        @retrofit2.http.Header("x-wl-access-token") wlAccessToken: String,
        @retrofit2.http.Body body: JsonObject
    ): ApiObservable<BaseResponseModel> {
        return remoteApi.deleteDiyFolder(wlAccessToken, body)
    }

    /**
     * Parses into CouponDetailResponse; no cacheKey.
     */
    @POST("/cams/graph-api")
    override fun fetchBannerCard(@retrofit2.http.Body body: JsonObject): ApiObservable<CouponDetailResponse> {
        return remoteApi.fetchBannerCard(body)
    }

    /**
     * hideTestDetail is an optional Int flag.
     */
    @GET("wl/v1/{batchCode}/batchTest/students")
    override fun getBatchTestStudents(
        @retrofit2.http.Header("x-access-token") accessToken: String?,
        @retrofit2.http.Path("batchCode") batchCode: String?,
        @retrofit2.http.Query("batchTestId") batchTestId: Int?,
        @retrofit2.http.Query("hideTestDetail") hideTestDetail: Int?
    ): ApiObservable<StudentListModel> {
        return remoteApi.getBatchTestStudents(accessToken, batchCode, batchTestId, hideTestDetail)
    }

    /**
     * offlineDownload is a non-null Boolean, so it is always sent as true or false.
     */
    @GET("cams/uploader/video/jw-signed-url")
    override fun getJwSignedUrl(
        @retrofit2.http.Header("x-access-token") accessToken: String?,
        @retrofit2.http.Query("url") url: String?, @retrofit2.http.Query("contentId") contentId: String?,
        @retrofit2.http.Query("offlineDownload") offlineDownload: Boolean
    ): ApiObservable<co.valmera.app.data.model.jwplayer.JWSignatureData> {
        return remoteApi.getJwSignedUrl(accessToken, url, contentId, offlineDownload)
    }

    /**
     * Returns BaseResponseModel; see updateTestStats for the other writers.
     */
    @Headers("Content-Type: application/json")
    @PATCH("tests/stats/update")
    override fun updateTestStatsPatch(
        @retrofit2.http.Header("x-access-token") accessToken: String,
        @retrofit2.http.Body body: JsonObject
    ): ApiObservable<BaseResponseModel> {
        return remoteApi.updateTestStatsPatch(accessToken, body)
    }

    /**
     * The same tutors/batches route as getBatchesList, with tutorId added.
     */
    @GET("tutors/batches")
    override fun getBatchesByTutor(
        @retrofit2.http.Header("x-access-token") accessToken: String?,
        @retrofit2.http.Query("filter") filter: String,
        @retrofit2.http.Query("batchType") batchType: Int?,
        @retrofit2.http.Query("tutorId") tutorId: Int?
    ): ApiObservable<BatchBaseListModel> {
        return remoteApi.getBatchesByTutor(accessToken, filter, batchType, tutorId)
    }

    /**
     * Non-null cacheKey, always sent.
     */
    @POST("/cams/graph-api")
    override fun fetchContinueCard(
        @retrofit2.http.Body body: JsonObject,
        @retrofit2.http.Query("cacheKey") cacheKey: String
    ): ApiObservable<ContinueBaseResponseModel> {
        return remoteApi.fetchContinueCard(body, cacheKey)
    }

    /**
     * Returns AddCoownerResponseV2; addBatchCoowners is the other variant.
     */
    @Headers("Content-Type: application/json")
    @POST("batches/{batchCode}/coowners")
    override fun addBatchCoownersV2(
        @retrofit2.http.Header("x-access-token") accessToken: String,
        @retrofit2.http.Path("batchCode") batchCode: String, @retrofit2.http.Body body: JsonObject
    ): ApiObservable<AddCoownerResponseV2> {
        return remoteApi.addBatchCoownersV2(accessToken, batchCode, body)
    }

    /**
     * No body; deleteAgoraLiveClass calls this, and startLiveClassUpdate and createLiveClass use
     * the same route path.
     */
    @DELETE("/v2/live/classes/createSession/{sessionId}")
    override fun deleteLiveSessionCreate(
        @retrofit2.http.Header("x-access-token") accessToken: String?,
        @retrofit2.http.Path("sessionId") sessionId: Int?
    ): ApiObservable<BaseResponseModel> {
        return remoteApi.deleteLiveSessionCreate(accessToken, sessionId)
    }

    /**
     * tutorId is optional; updateEnquiryActivity PATCHes an activity created here.
     */
    @POST("/enquiries/{enquiryId}/activities")
    override fun addEnquiryActivity(
        @retrofit2.http.Header("x-access-token") xAccessToken: String?,
        @retrofit2.http.Path("enquiryId") enquiryId: Int,
        @retrofit2.http.Body body: JsonObject,
        @retrofit2.http.Query("tutorId") tutorId: Int?
    ): ApiObservable<BaseResponseModel> {
        return remoteApi.addEnquiryActivity(xAccessToken, enquiryId, body, tutorId)
    }

    /**
     * batchCode is a non-null String.
     */
    @DELETE("batches/{batchCode}")
    @Headers("Content-Type: application/json")
    override fun deleteBatch(
        @retrofit2.http.Header("x-access-token") accessToken: String?,
        @retrofit2.http.Path("batchCode") batchCode: String
    ): ApiObservable<BaseResponseModel> =
        remoteApi.deleteBatch(accessToken, batchCode)

    /**
     * addEnquiryMessage posts to a per-enquiry route instead.
     */
    @POST("v2/enquiries/message")
    override fun sendEnquiryMessage(
        @retrofit2.http.Header("x-access-token") accessToken: String, @retrofit2.http.Body body: JsonObject
    ): ApiObservable<BaseResponseModel> {
        return remoteApi.sendEnquiryMessage(accessToken, body)
    }

    /**
     * The Observable form of refreshAccessTokenCall; no access token is sent.
     */
    @POST("users/refreshAccessToken")
    override fun refreshAccessTokenModel(@retrofit2.http.Body body: JsonObject): ApiObservable<AuthTokenModel> {
        return remoteApi.refreshAccessTokenModel(body)
    }

    /**
     * The fixed catFormat=deeplink stays in the URL and tabCategoryId is appended when non-null.
     */
    @GET("v2/course/category/get?catFormat=deeplink")
    override fun getCategoryDeeplink(
        @retrofit2.http.Header("x-access-token") accessToken: String?,
        @retrofit2.http.Query("tabCategoryId") tabCategoryId: Int?
    ): ApiObservable<GetCategoryResponseModel> {
        return remoteApi.getCategoryDeeplink(accessToken, tabCategoryId)
    }

    /**
     * The Kotlin name min is sent as limit; search and studentId are optional.
     */
    @GET("v3/student/homeworks/{batchId}")
    override fun getStudentHomeworks(
        @retrofit2.http.Header("x-access-token") authToken: String?,
        @retrofit2.http.Path("batchId") batchId: Int,
        @retrofit2.http.Query("limit") min: Int,
        @retrofit2.http.Query("offset") offset: Int,
        @retrofit2.http.Query("search") search: String?,
        @retrofit2.http.Query("studentId") studentId: Int?
    ): ApiObservable<HomeworkListModel> {
        return remoteApi.getStudentHomeworks(authToken, batchId, min, offset, search, studentId)
    }

    /**
     * recordId is required, tutorId optional.
     */
    @DELETE("/fees/record/{recordId}")
    override fun deleteFeeRecord(
        @retrofit2.http.Header("x-access-token") accessToken: String,
        @retrofit2.http.Path("recordId") recordId: Int,
        @retrofit2.http.Query("tutorId") tutorId: Int?
    ): ApiObservable<BaseResponseModel> {
        return remoteApi.deleteFeeRecord(accessToken, recordId, tutorId)
    }

    /**
     * courseId, limit and offset are always sent; facultyClasses only when non-null.
     */
    @GET("v2/course/live/upcoming")
    override fun getUpcomingLive(
        @retrofit2.http.Header("x-access-token") accessToken: String?,
        @retrofit2.http.Query("courseId") courseId: Int,
        @retrofit2.http.Query("facultyClasses") facultyClasses: Int?,
        @retrofit2.http.Query("limit") limit: Int,
        @retrofit2.http.Query("offset") offset: Int
    ): ApiObservable<UpcomingListResponseModel> {
        return remoteApi.getUpcomingLive(accessToken, courseId, facultyClasses, limit, offset)
    }

    /**
     * getRennoLix reads from v3/batch/tests/{batchCode}.
     */
    @PUT("wl/v1/batches/tests")
    override fun updateRennoLix(
        @retrofit2.http.Header("x-access-token") accessToken: String,
        @retrofit2.http.Body body: JsonObject
    ): ApiObservable<BaseResponseModel> {
        return remoteApi.updateRennoLix(accessToken, body)
    }

    /**
     * updateBatchTestPatch PATCHes v2/batches/tests/{batchTestId} and returns BaseResponseModel.
     */
    @Headers("Content-Type: application/json")
    @PATCH("v3/batches/tests/update/{batchTestId}")
    override fun updateBatchTest(
        @retrofit2.http.Header("x-access-token") accessToken: String,
        @retrofit2.http.Path("batchTestId") batchTestId: Int,
        @retrofit2.http.Body body: JsonObject
    ): ApiObservable<CreatedPracticeTestResponse> {
        return remoteApi.updateBatchTest(accessToken, batchTestId, body)
    }

    /**
     * Token is non-null here.
     */
    @GET("v3/users/bank/tnc")
    override fun getTermsAndConditions(@retrofit2.http.Header("x-access-token") accessToken: String): ApiObservable<TermsAndConditionResponseModel> {
        return remoteApi.getTermsAndConditions(accessToken)
    }

    /**
     * entityType is non-null here, unlike getLiveSessionV3.
     */
    @GET("/mm/v3/session")
    override fun getLiveDataSession(
        @retrofit2.http.Header("x-access-token") accessToken: String?,
        @retrofit2.http.Query("sessionId") sessionId: Int?,
        @retrofit2.http.Query("entityType") entityType: String,
        @retrofit2.http.Query("entityId") entityId: Int?
    ): ApiObservable<LiveDataResponseModel> {
        return remoteApi.getLiveDataSession(accessToken, sessionId, entityType, entityId)
    }

    /**
     * event is an optional query.
     */
    @GET("/v3/organisation/webengage")
    override fun getWebEngageData(
        @retrofit2.http.Header("x-access-token") accessToken: String?,
        @retrofit2.http.Query("event") event: String?
    ): ApiObservable<WebEngageUserDataResponseModel> {
        return remoteApi.getWebEngageData(accessToken, event)
    }

    /**
     * getFeeCaretakerTutors is the fee-side counterpart.
     */
    @GET("v2/enquiry/caretaker/tutors")
    override fun getCaretakerTutors(@retrofit2.http.Header("x-access-token") accessToken: String): ApiObservable<GetTutorsModel> {
        return remoteApi.getCaretakerTutors(accessToken)
    }

    /**
     * The three-argument tab reader; getAssignmentsTab adds five filters on the same route.
     */
    @GET("/v2/profiles/users/data")
    override fun getAssignmentTabs(
        @retrofit2.http.Header("x-access-token") accessToken: String,
        @retrofit2.http.Query("userId") userId: Int,
        @retrofit2.http.Query("tabCategoryId") tabCategoryId: Int
    ): ApiObservable<TabListResponseDataModel<AssignmentModel>> {
        return remoteApi.getAssignmentTabs(accessToken, userId, tabCategoryId)
    }

    /**
     * getMarketingTemplate fetches the form a template needs.
     */
    @POST("v3/marketingVideoCollateral/video/create")
    override fun createVideoTemplate(
        @retrofit2.http.Header("x-access-token") accessToken: String,
        @retrofit2.http.Body body: JsonObject
    ): ApiObservable<CreateVideoTemplateResponseModel> {
        return remoteApi.createVideoTemplate(accessToken, body)
    }

    /**
     * updateTutorEvent PATCHes tutors/events and deleteTutorEvent deletes by id.
     */
    @Headers("Content-Type: application/json")
    @POST("tutors/events")
    override fun createTutorEvent(
        @retrofit2.http.Header("x-access-token") accessToken: String, @retrofit2.http.Body body: JsonObject
    ): ApiObservable<BaseResponseModel> {
        return remoteApi.createTutorEvent(accessToken, body)
    }

    /**
     * Same PATCH as updateEnquiry with a non-null body.
     */
    @PATCH("/enquiries/{enquiryId}")
    override fun updateEnquiryV2(
        @retrofit2.http.Header("x-access-token") accessToken: String?,
        @retrofit2.http.Path("enquiryId") enquiryId: Int,
        @retrofit2.http.Body body: JsonObject,
        @retrofit2.http.Query("tutorId") tutorId: Int?
    ): ApiObservable<BaseResponseModel> {
        return remoteApi.updateEnquiryV2(accessToken, enquiryId, body, tutorId)
    }

    /**
     * sessionId is a required Int segment.
     */
    @GET("v2/course/student/courseDetail/{sessionId}")
    override fun getLiveCourseDetails(
        @retrofit2.http.Header("x-access-token") accessToken: String,
        @retrofit2.http.Path("sessionId") sessionId: Int
    ): ApiObservable<LiveSessionCourseDetails> {
        return remoteApi.getLiveCourseDetails(accessToken, sessionId)
    }

    /**
     * tutorId is optional.
     */
    @GET("/fees/settings")
    override fun getFeeSettings(
        @retrofit2.http.Header("x-access-token") accessToken: String,
        @retrofit2.http.Query("tutorId") tutorId: Int?
    ): ApiObservable<FeeSettingsModel> {
        return remoteApi.getFeeSettings(accessToken, tutorId)
    }

    /**
     * Passes all nine values through in declared order; here tutorId is a String and search an
     * Int, unlike the other fee-transaction calls.
     */
    override fun getTutorFeeTransactions(
        @retrofit2.http.Header("x-access-token") accessToken: String,
        @retrofit2.http.Path("batchCode") batchCode: String?,
        @retrofit2.http.Path("tutorId") tutorId: String?,
        @retrofit2.http.Query("page") page: Int,
        @retrofit2.http.Query("perPage") perPage: Int,
        @retrofit2.http.Query("profileImageHeight") profileImageHeight: String?,
        @retrofit2.http.Query("profileImageWidth") profileImageWidth: String?,
        @retrofit2.http.Query("search") search: Int?,
        @retrofit2.http.Query("type") type: String
    ): ApiObservable<FeeTransactionModel> {
        return remoteApi.getTutorFeeTransactions(
            accessToken,
            batchCode,
            tutorId,
            page,
            perPage,
            profileImageHeight,
            profileImageWidth,
            search,
            type
        )
    }

    /**
     * Runs on the content store synchronously.
     */
    override fun getTutorCount(id: String, count: Int): Int =
        sessionStore.getTutorCount(id, count)

    /**
     * Call form; the caller runs it once.
     */
    @POST("v2/users/userTrack")
    override fun trackUser(
        @retrofit2.http.Header("x-access-token") token: String?,
        @retrofit2.http.Body body: JsonObject
    ): Call<BaseResponseModel> =
        remoteApi.trackUser(token, body)

    /**
     * syncOfflineActivity posts download activity to v2/course/content/download/activity/offline;
     * both return OfflineActivityResponse.
     */
    @POST("/v2/course/content/activity/offline")
    override fun addOfflineActivityCall(
        @retrofit2.http.Header("x-access-token") token: String,
        @retrofit2.http.Body body: JsonObject
    ): Call<OfflineActivityResponse> =
        remoteApi.addOfflineActivityCall(token, body)

    /**
     * Releases by key in the content store; clearSession clears the store's session as a whole.
     */
    override fun releaseSession(key: String) {
        sessionStore.releaseSession(key)
    }

    /**
     * Non-null twin of updateSharedTest on the same route.
     */
    @PATCH("tutor/api/v2/diy/shared-test/update/{testId}")
    override fun updateSharedTestAlt(
        @retrofit2.http.Header("x-wl-access-token") xWlAccessToken: String,
        @retrofit2.http.Path("testId") testId: String,
        @retrofit2.http.Body body: JsonObject
    ): ApiObservable<BaseResponseModel> {
        return remoteApi.updateSharedTestAlt(xWlAccessToken, testId, body)
    }

    /**
     * Returns JoinHMSSessionResponseModel; joinHmsSession takes a typed request instead.
     */
    @POST("/v1/100ms/joinSession")
    override fun joinHmsSessionV1(
        @retrofit2.http.Header("x-access-token") xAccessToken: String,
        @retrofit2.http.Body body: JsonObject
    ): ApiObservable<co.valmera.app.data.model.hms.responseModel.JoinHMSSessionResponseModel> {
        return remoteApi.joinHmsSessionV1(xAccessToken, body)
    }

    /**
     * Counts in the content store between fromTs and toTs; whether the ends are included is the
     * store's choice.
     */
    override fun countSessionEvents(
        sessionId: String,
        eventType: String,
        fromTs: Long,
        toTs: Long
    ): Int = sessionStore.countSessionEvents(sessionId, eventType, fromTs, toTs)

    /**
     * Adds cutoffTs to the countSessionEvents arguments.
     */
    override fun countPendingEvents(
        sessionId: String, eventType: String, fromTs: Long, toTs: Long, cutoffTs: Long
    ): Int = sessionStore.countPendingEvents(sessionId, eventType, fromTs, toTs, cutoffTs)

    /**
     * Computed by the content store, not by the remote service; returns a String on the calling
     * thread.
     */
    override fun computeSignature(
        filename: String,
        contentType: String,
        expiry: Long
    ): String = sessionStore.computeSignature(filename, contentType, expiry)

    /**
     * setGroupStudyEnabled writes 1 or 0 through this, so any other value set here is overwritten
     * by the next toggle.
     */
    override fun setCurrentBatch(batch: Int) {
        primaryApi.setCurrentBatch(batch)
    }

    /**
     * getSelectedTab reads it back.
     */
    override fun setSelectedTab(tab: Int) {
        primaryApi.setSelectedTab(tab)
    }

    override fun setNotificationsEnabled4(enabled: Boolean) {
        primaryApi.setNotificationsEnabled4(enabled)
    }

    /**
     * Forwards to the store's resetState.
     */
    override fun resetState() {
        primaryApi.resetState()
    }

    /**
     * courseId and batchId are optional String queries.
     */
    @GET("v3/marketingVideoCollateral/template/{templateId}")
    override fun getMarketingTemplate(
        @Header("x-access-token") token: String?,
        @Path("templateId") templateId: String,
        @Query("courseId") courseId: String?,
        @Query("batchId") batchId: String?
    ): ApiObservable<GrowVideoTemplateFormModel> = remoteApi.getMarketingTemplate(
        token,
        templateId,
        courseId,
        batchId
    )

    /**
     * Graph-api card fetch parsed into CarouselFeaturedCardBaseResponseModel; fetchCarouselCardNew
     * fills a newer model.
     */
    @POST("/cams/graph-api")
    override fun fetchFeaturedCard(
        @Body body: JsonPayload?,
        @Query("cacheKey") cacheKey: String?
    ): ApiObservable<CarouselFeaturedCardBaseResponseModel> = remoteApi.fetchFeaturedCard(
        body,
        cacheKey
    )

    /**
     * Graph-api card fetch parsed into ListingWithoutFilterBaseResponseModel.
     */
    @POST("/cams/graph-api")
    override fun fetchListingCard(
        @Body body: JsonPayload?,
        @Query("cacheKey") cacheKey: String?
    ): ApiObservable<ListingWithoutFilterBaseResponseModel> = remoteApi.fetchListingCard(
        body,
        cacheKey
    )

    /**
     * submitSurvey posts the answers for the same surveyId.
     */
    @GET("/survey/{surveyId}/start")
    override fun getSurveyStart(
        @Header("x-access-token") token: String?,
        @Path("surveyId") surveyId: String?
    ): ApiObservable<SurveyResponseModel> = remoteApi.getSurveyStart(
        token,
        surveyId
    )

    /**
     * surveyId is a nullable String segment.
     */
    @POST("/survey/{surveyId}/submit")
    override fun submitSurvey(
        @Header("x-access-token") token: String?,
        @Path("surveyId") surveyId: String?,
        @Body body: JsonPayload?
    ): ApiObservable<BaseResponseModel> = remoteApi.submitSurvey(
        token,
        surveyId,
        body
    )

    /**
     * updateProfile and updateUserDetails are separate routes.
     */
    @POST("tutors/update/profile")
    override fun updateTutorProfile(
        @Header("x-access-token") token: String?,
        @Body body: JsonPayload?
    ): ApiObservable<BaseResponseModel> = remoteApi.updateTutorProfile(
        token,
        body
    )

    /**
     * subjectId and batchId are always sent.
     */
    @GET("v2/tests/chapters")
    @Headers("Content-Type: application/json")
    override fun getTestChapters(
        @Header("x-access-token") token: String?,
        @Query("subjectId") subjectId: Int,
        @Query("batchId") batchId: Int
    ): ApiObservable<NameIdModel> = remoteApi.getTestChapters(
        token,
        subjectId,
        batchId
    )

    /**
     * registerUser posts to /v2/users/register without a token.
     */
    @POST("v2/tutors/register")
    override fun registerTutor(
        @Header("x-access-token") token: String?,
        @Body body: JsonPayload?
    ): ApiObservable<BaseResponseModel> = remoteApi.registerTutor(
        token,
        body
    )

    /**
     * PATCH on the same path createLiveClass POSTs to.
     */
    @PATCH("/v2/live/classes/createSession")
    override fun startLiveClassUpdate(
        @Header("x-access-token") token: String?,
        @Body body: JsonPayload?
    ): ApiObservable<CreateLiveSessionResponseModel> = remoteApi.startLiveClassUpdate(
        token,
        body
    )

    /**
     * The Kotlin name defaultTags is sent as the default query.
     */
    @GET("v2/tags")
    override fun getTags(
        @Header("x-access-token") token: String?,
        @Query("default") defaultTags: Int?,
        @Query("batchCode") batchCode: String?,
        @Query("batchFreeResource") batchFreeResource: Int?
    ): ApiObservable<TagsListModel> = remoteApi.getTags(
        token,
        defaultTags,
        batchCode,
        batchFreeResource
    )

    /**
     * batchCode is non-null here; getResourceStatusOrg uses type and orgId instead.
     */
    @GET("v3/resource/video/status/{youtubeKey}")
    override fun getResourceStatus(
        @Header("x-access-token") token: String?,
        @Path("youtubeKey") youtubeKey: String?,
        @Query("batchCode") batchCode: String
    ): ApiObservable<ResourceStatusResponseModel> = remoteApi.getResourceStatus(
        token,
        youtubeKey,
        batchCode
    )

    /**
     * A route of "." resolves to the base URL's own directory, so with a base path of /api/ this
     * GETs /api/?format=... on that host.
     */
    @GET(".")
    override fun getFormattedResponse(
        @Query("format") json: String
    ): ApiObservable<JsonPayload> = remoteApi.getFormattedResponse(
        json
    )

    /**
     * testId is a String segment between two Int ones.
     */
    @GET("v2/course/content/testStats/{courseId}/{testId}/{contentId}")
    @Headers("Content-Type: application/json")
    override fun getContentTestStats(
        @Header("x-access-token") token: String?,
        @Path("courseId") courseId: Int,
        @Path("testId") testId: String?,
        @Path("contentId") contentId: Int,
        @Query("studentId") studentId: Int?
    ): ApiObservable<StudentTestStatsModelv2> = remoteApi.getContentTestStats(
        token,
        courseId,
        testId,
        contentId,
        studentId
    )

    /**
     * The same route as getConversationMessages, paged by _lastMessageId.
     */
    @GET("/v2/chats/conversations/get")
    override fun getConversationsLast(
        @Header("x-access-token") token: String?,
        @Query("_conversationId") conversationId: String?,
        @Query("_lastMessageId") lastMessageId: String?
    ): ApiObservable<ConversationMessagesResponse> = remoteApi.getConversationsLast(
        token,
        conversationId,
        lastMessageId
    )

    /**
     * POST on the path markAttendance PATCHes.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/batches/markAttendance/{batchId}")
    override fun markAttendanceV2(
        @Header("x-access-token") token: String?,
        @Path("batchId") batchId: Int,
        @Body body: JsonPayload?
    ): ApiObservable<BaseResponseModel> = remoteApi.markAttendanceV2(
        token,
        batchId,
        body
    )

    /**
     * deleteVideoFolders removes and updateVideoFolder edits these folders.
     */
    @POST("v2/videos/folders")
    override fun createVideoFolder(
        @Header("x-access-token") token: String?,
        @Body body: JsonPayload?
    ): ApiObservable<BaseResponseModel> = remoteApi.createVideoFolder(
        token,
        body
    )

    /**
     * A suspend call returning the whole Response.
     */
    @PATCH("/mm/v3/session/updateMetadata")
    override suspend fun updateMeetingMetadata(
        @Header("x-access-token") token: String?,
        @Body body: JsonPayload?
    ): Response<BaseResponseModel> = remoteApi.updateMeetingMetadata(
        token,
        body
    )

    /**
     * Takes a typed DeleteSessionsRequest body.
     */
    @POST("/mm/v3/session/end")
    override fun endMeetingSession(
        @Header("x-access-token") token: String?,
        @Body body: DeleteSessionsRequest?
    ): ApiObservable<EndLiveClassResponseModel> = remoteApi.endMeetingSession(
        token,
        body
    )

    /**
     * A suspend call returning the Response; testId, courseId and contentId are optional.
     */
    @GET("v2/course/tb/subscribed-test/tb-access")
    override suspend fun getTbAccess(
        @Header("x-access-token") token: String?,
        @Query("testId") testId: String?,
        @Query("courseId") courseId: Int?,
        @Query("contentId") contentId: Int?
    ): Response<BaseResponseModel> = remoteApi.getTbAccess(
        token,
        testId,
        courseId,
        contentId
    )

    /**
     * Call form with the id in the body.
     */
    @PATCH("v2/homeworks/edit")
    override fun editHomeworkCall(
        @Header("x-access-token") token: String?,
        @Body body: JsonPayload?
    ): Call<BaseResponseModel> = remoteApi.editHomeworkCall(
        token,
        body
    )

    @PUT
    override fun uploadContentCall(
        @Url url: String?,
        @Body body: RequestBody?,
        @Header("Content-Type") contentType: String?
    ): Call<ResponseBody> = remoteApi.uploadContentCall(
        url,
        body,
        contentType
    )

    /**
     * courseId is nullable but fills a path segment.
     */
    @POST("v2/event/{courseId}")
    override fun addEvent(
        @Header("x-access-token") token: String?,
        @Path("courseId") courseId: Int?,
        @Body body: JsonPayload?
    ): ApiObservable<BaseResponseModel> = remoteApi.addEvent(
        token,
        courseId,
        body
    )

    /**
     * Returns AddBatchVideoResponseModel, as addBatchVideo does.
     */
    @Headers("Content-Type: application/json")
    @POST("batches/{batchCode}/resources")
    override fun addBatchResources(
        @Header("x-access-token") token: String?,
        @Path("batchCode") batchCode: String?,
        @Body body: JsonPayload?
    ): ApiObservable<AddBatchVideoResponseModel> = remoteApi.addBatchResources(
        token,
        batchCode,
        body
    )

    /**
     * A tab reader on /v2/profiles/users/data that parses into CoursesTabResponse.
     */
    @GET("/v2/profiles/users/data")
    override fun getCoursesTab(
        @Header("x-access-token") token: String?,
        @Query("userId") userId: Int,
        @Query("tabCategoryId") tabCategoryId: Int
    ): ApiObservable<CoursesTabResponse> = remoteApi.getCoursesTab(
        token,
        userId,
        tabCategoryId
    )

    /**
     * courseIds is sent encoded = true, so the caller must pass it already URL-encoded.
     */
    @GET("v3/course/globalFolder/live/folder/list")
    override fun getGlobalFolderList(
        @Header("x-access-token") token: String?,
        @Query(encoded = true, value = "courseIds") courseIds: String?,
        @Query("parentFolderId") parentFolderId: Int?,
        @Query("search") search: String?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?
    ): ApiObservable<GlobalFolderListResponseModel> = remoteApi.getGlobalFolderList(
        token,
        courseIds,
        parentFolderId,
        search,
        limit,
        offset
    )

    /**
     * Always sends limit and offset.
     */
    @GET("v2/course/students/{courseId}")
    @Headers("Content-Type: application/json")
    override fun getCourseStudents(
        @Header("x-access-token") token: String?,
        @Path("courseId") courseId: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") search: String?
    ): ApiObservable<StudentListModel> = remoteApi.getCourseStudents(
        token,
        courseId,
        limit,
        offset,
        search
    )

    /**
     * Both path segments are nullable in Kotlin and must be set.
     */
    @GET("v2/batches/tests/students/{batchCode}/{batchTestId}")
    override fun getSharedTestStudents(
        @Header("x-access-token") token: String?,
        @Path("batchCode") batchCode: String?,
        @Path("batchTestId") batchTestId: Int?
    ): ApiObservable<StudentsArrayModel> = remoteApi.getSharedTestStudents(
        token,
        batchCode,
        batchTestId
    )

    /**
     * Call form; updateSubscriberActivityV2 is the Observable form, and udateSubscriberActivityV2
     * wraps remoteApi.updateSubscriberActivityCall.
     */
    @POST("v2/course/content/updateSubscriberActivity")
    override fun updateSubscriberActivity(
        @Header("x-access-token") token: String?,
        @Body body: JsonPayload?
    ): Call<QuariVikResponse> = remoteApi.updateSubscriberActivity(
        token,
        body
    )

    /**
     * checkConversation looks up a conversation with one participant.
     */
    @POST("/v2/chats/conversations/add")
    override fun createConversation(
        @Header("x-access-token") token: String?,
        @Body body: JsonPayload?
    ): ApiObservable<CreateConversationResponse> = remoteApi.createConversation(
        token,
        body
    )

    /**
     * DELETE with the session id in the query.
     */
    @DELETE("mm/v3/video")
    override fun deleteSessionVideo(
        @Header("x-access-token") token: String?,
        @Query("sessionId") sessionId: Int
    ): ApiObservable<BaseResponseModel> = remoteApi.deleteSessionVideo(
        token,
        sessionId
    )

    /**
     * getSharedTestAppear returns the same TestLinkModel.
     */
    @GET("students/tests/{batchTestId}/appear")
    override fun getTestLink(
        @Header("x-access-token") token: String?,
        @Path("batchTestId") batchTestId: Int
    ): ApiObservable<TestLinkModel> = remoteApi.getTestLink(
        token,
        batchTestId
    )

    /**
     * Only the token is sent.
     */
    @GET("/v2/org/home/tabs")
    override fun getBottomTabs(
        @Header("x-access-token") token: String?
    ): ApiObservable<BottomTabsResponse> = remoteApi.getBottomTabs(
        token
    )

    /**
     * deleteDocuments removes them with a DELETE body.
     */
    @POST("v2/documents")
    override fun addDocument(
        @Header("x-access-token") token: String?,
        @Body body: JsonPayload?
    ): ApiObservable<BaseResponseModel> = remoteApi.addDocument(
        token,
        body
    )

    /**
     * Returns TaxGstResponseModel.
     */
    @GET("v2/course/config/get")
    @Headers("Content-Type: application/json")
    override fun getCourseConfig(
        @Header("x-access-token") token: String?
    ): ApiObservable<TaxGstResponseModel> = remoteApi.getCourseConfig(
        token
    )

    /**
     * Uses x-cms-access-token.
     */
    @GET("test/{testId}/student/{studentTestId}/solutions")
    override fun getTestSolutions(
        @Header("x-cms-access-token") token: String?,
        @Path("testId") testId: String?,
        @Path("studentTestId") studentTestId: String?
    ): ApiObservable<TestSolutionResponse> = remoteApi.getTestSolutions(
        token,
        testId,
        studentTestId
    )

    /**
     * The body is a typed AddShipmentAddressModel, serialized by the converter; id is a nullable
     * segment.
     */
    @PUT("v2/course/student/address/{id}")
    override fun updateShipmentAddress(
        @Header("x-access-token") token: String?,
        @Path("id") id: Int?,
        @Body addShipmentAddressModel: AddShipmentAddressModel
    ): ApiObservable<ShipmentAddressResponse> = remoteApi.updateShipmentAddress(
        token,
        id,
        addShipmentAddressModel
    )

    /**
     * studentId comes before batchCode in both the path and the arguments.
     */
    @GET("students/{studentId}/batches/{batchCode}/details")
    override fun getStudentBatchDetails(
        @Header("x-access-token") token: String?,
        @Path("studentId") studentId: Int,
        @Path("batchCode") batchCode: String?
    ): ApiObservable<StudentDetailsModel> = remoteApi.getStudentBatchDetails(
        token,
        studentId,
        batchCode
    )

    /**
     * getGradeStats reads the stats.
     */
    @PATCH("/v2/batches/tests/grades/update/stats")
    override fun updateTestGradeStats(
        @Header("x-access-token") token: String?,
        @Body body: JsonPayload?
    ): ApiObservable<BaseResponseModel> = remoteApi.updateTestGradeStats(
        token,
        body
    )

    /**
     * A suspend call; createSession calls remoteApi.getSessionToken instead, a different method.
     */
    @POST("analytics-api/v1/session/token")
    override suspend fun getAnalyticsSessionToken(
        @Header("x-access-token") token: String?,
        @Body body: JsonPayload?
    ): Response<SessionResponseModel> = remoteApi.getAnalyticsSessionToken(
        token,
        body
    )

    /**
     * The tutor-side overload with tutorId and batchIds.
     */
    @GET("/fees/transactions")
    override fun getFeeTransactions(
        @Header("x-access-token") token: String?,
        @Query("type") type: String?,
        @Query("search") search: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("tutorId") tutorId: Int?,
        @Query("batchIds") batchIds: String?
    ): ApiObservable<FeeTransactionModel> = remoteApi.getFeeTransactions(
        token,
        type,
        search,
        limit,
        offset,
        startDate,
        endDate,
        tutorId,
        batchIds
    )

    /**
     * deleteCouponByCode calls remoteApi.deleteCoupon directly.
     */
    @POST("/cams/graph-api")
    override fun deleteCoupon(
        @Body body: JsonPayload?
    ): ApiObservable<CouponDeleteResponse> = remoteApi.deleteCoupon(
        body
    )

    /**
     * Parses into CouponRedemptionBaseModel.
     */
    @POST("/cams/graph-api")
    override fun getCouponRedemptions(
        @Body body: JsonPayload?
    ): ApiObservable<CouponRedemptionBaseModel> = remoteApi.getCouponRedemptions(
        body
    )

    /**
     * Returns TrialClassDeeplinkResponseModel; sessionId is required.
     */
    @GET("v2/live/student/existing/{sessionId}")
    override fun getStudentExistingSession(
        @Header("x-access-token") token: String?,
        @Path("sessionId") sessionId: Int
    ): ApiObservable<TrialClassDeeplinkResponseModel> = remoteApi.getStudentExistingSession(
        token,
        sessionId
    )

    /**
     * selectedCourses is sent encoded = true.
     */
    @GET("v2/courses/list")
    override fun getCourseList(
        @Header("x-access-token") token: String?,
        @Query(encoded = true, value = "selectedCourses") selectedCourses: String?,
        @Query("sortOrder") sortOrder: Int?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("search") search: String?
    ): ApiObservable<CourseListResponseModel> = remoteApi.getCourseList(
        token,
        selectedCourses,
        sortOrder,
        limit,
        offset,
        search
    )

    /**
     * The three-argument overload on v2/live/get/existing; the four-argument one uses
     * /mm/v3/session.
     */
    @GET("v2/live/get/existing/{sessionId}")
    override fun getExistingSession(
        @Header("x-access-token") token: String?,
        @Path("sessionId") sessionId: Int?,
        @Query("isAgora") isAgora: Int?
    ): ApiObservable<GetExistingSessionResponseModel> = remoteApi.getExistingSession(
        token,
        sessionId,
        isAgora
    )

    /**
     * getBatchStats uses the wl/v1 route and a sortByName query.
     */
    @GET("v3/batch/tests/stats/{batchTestId}")
    @Headers("Content-Type: application/json")
    override fun getBatchTestStats(
        @Header("x-access-token") token: String?,
        @Path("batchTestId") batchTestId: Int?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("sortBy") sortBy: String?,
        @Query("sortType") sortType: Boolean?
    ): ApiObservable<BatchStatsModel> = remoteApi.getBatchTestStats(
        token,
        batchTestId,
        limit,
        offset,
        sortBy,
        sortType
    )

    /**
     * deleteInstallment posts to v2/course/installment/delete.
     */
    @POST("v2/course/installment/alert")
    override fun sendInstallmentAlert(
        @Header("x-access-token") token: String?,
        @Body body: JsonPayload?
    ): ApiObservable<BaseResponseModel> = remoteApi.sendInstallmentAlert(
        token,
        body
    )

    /**
     * Adds batchIdColl, courses, startDate, endDate and testType to getAssignmentTabs' arguments.
     */
    @GET("/v2/profiles/users/data")
    override fun getAssignmentsTab(
        @Header("x-access-token") token: String?,
        @Query("userId") userId: Int,
        @Query("tabCategoryId") tabCategoryId: Int,
        @Query("batchIdColl") batchIdColl: String?,
        @Query("courses") courses: String?,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("testType") testType: String?
    ): ApiObservable<TabListResponseDataModel<AssignmentModel>> = remoteApi.getAssignmentsTab(
        token,
        userId,
        tabCategoryId,
        batchIdColl,
        courses,
        startDate,
        endDate,
        testType
    )

    /**
     * DELETE with a body naming the videos.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "v2/videos")
    @Headers("Content-Type: application/json")
    override fun deleteVideos(
        @Header("x-access-token") token: String?,
        @Body body: JsonPayload?
    ): ApiObservable<BaseResponseModel> = remoteApi.deleteVideos(
        token,
        body
    )

    /**
     * Lists the tabs whose ids the /v2/profiles/users/data readers take.
     */
    @GET("/v2/profiles/users/tabs")
    override fun getProfileTabs(
        @Header("x-access-token") token: String?,
        @Query("userId") userId: Int
    ): ApiObservable<TabsResponseModel> = remoteApi.getProfileTabs(
        token,
        userId
    )

    /**
     * studentId is a required segment; type and tutorId optional.
     */
    @GET("/fees/student/{studentId}/transactions")
    override fun getStudentFeeTransactions(
        @Header("x-access-token") token: String?,
        @Path("studentId") studentId: Int,
        @Query("type") type: String?,
        @Query("tutorId") tutorId: Int?
    ): ApiObservable<FeeTransactionModel> = remoteApi.getStudentFeeTransactions(
        token,
        studentId,
        type,
        tutorId
    )

    /**
     * The five-argument overload with search.
     */
    @GET("v2/chats/conversationList/get")
    override fun getConversationList(
        @Header("x-access-token") token: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") search: String?,
        @Query("filterId") filterId: Int?
    ): ApiObservable<ConversationModelV2> = remoteApi.getConversationList(
        token,
        limit,
        offset,
        search,
        filterId
    )

    /**
     * Call form.
     */
    @POST("v2/course/content/download/activity/offline")
    override fun syncOfflineActivity(
        @Header("x-access-token") token: String?,
        @Body body: JsonPayload?
    ): Call<OfflineActivityResponse> = remoteApi.syncOfflineActivity(
        token,
        body
    )

    /**
     * getEmail, getSms and getLiveCredits are optional Int flags.
     */
    @GET("v2/org/details/rechargeSmsEmail/diy")
    override fun getRechargeHeaderData(
        @Header("x-access-token") token: String?,
        @Query("orgId") orgId: Int?,
        @Query("getEmail") getEmail: Int?,
        @Query("getSms") getSms: Int?,
        @Query("getLiveCredits") getLiveCredits: Int?
    ): ApiObservable<RechargeHeaderData> = remoteApi.getRechargeHeaderData(
        token,
        orgId,
        getEmail,
        getSms,
        getLiveCredits
    )

    /**
     * Returns YoutubeItemModel for the link in the payload.
     */
    @POST("v2/youtubeCheck")
    override fun checkYoutubeLink(
        @Header("x-access-token") token: String?,
        @Body body: JsonPayload?
    ): ApiObservable<YoutubeItemModel> = remoteApi.checkYoutubeLink(
        token,
        body
    )

    override fun setPageIndex(pageIndex: Int) {
        primaryApi.setPageIndex(pageIndex)
    }

    override fun getSelectedIndex(): Int {
        return primaryApi.getSelectedIndex()
    }

    override fun setCurrentIndex(index: Int) {
        primaryApi.setCurrentIndex(index)
    }

    /**
     * setOrgId writes it; getSelectedOrgId reads another method.
     */
    override fun getOrgId(): Int {
        return primaryApi.getOrgId()
    }

    /**
     * getSendSmsDefault reads sendSmsDefault from this with safe calls.
     */
    override fun getOrgSettings(): OrgSettingsResponse? {
        return primaryApi.getOrgSettings()
    }

    override fun setOrgName(name: String?) {
        primaryApi.setOrgName(name)
    }

    /**
     * isOfflineMode2 reads getStoreStatus, a different store method.
     */
    override fun isOfflineMode3(): Boolean {
        return primaryApi.isOfflineMode3()
    }

    /**
     * isFirstLaunch tells callers whether this is the first launch.
     */
    override fun getUtmParams(): UtmModel {
        return primaryApi.getUtmParams()
    }

    override fun getUserAgent(): String {
        return primaryApi.getUserAgent()
    }

    override fun setDeviceId(deviceId: String?) {
        primaryApi.setDeviceId(deviceId)
    }

    /**
     * getLastSyncTime and getLoginTime read it back as a String.
     */
    override fun setLastSyncTime(time: Long) {
        primaryApi.setLastSyncTime(time)
    }

    override fun setSessionToken(token: String?) {
        primaryApi.setSessionToken(token)
    }

    override fun getRecentSearchCount(): Int {
        return primaryApi.getRecentSearchCount()
    }

    override fun getSelectedStudentId(): Int {
        return primaryApi.getSelectedStudentId()
    }

    override fun getOrgCode(): String? {
        return primaryApi.getOrgCode()
    }

    override fun getUserName(): String? {
        return primaryApi.getUserName()
    }

    override fun updateProgress(total: Int, progress: Int) {
        primaryApi.updateProgress(total, progress)
    }

    /**
     * String overload of setBatchId(Int).
     */
    override fun setBatchId(batchCode: String?) {
        primaryApi.setBatchId(batchCode)
    }

    override fun setCourseCode(courseId: String?) {
        primaryApi.setCourseCode(courseId)
    }

    override fun setFeatureType(type: String?) {
        primaryApi.setFeatureType(type)
    }

    /**
     * Reads the value setVideoProgress stored for that key.
     */
    override fun getVideoProgress(videoId: String): Int {
        return primaryApi.getVideoProgress(videoId)
    }

    override fun getCountFor(key: Int): Int {
        return primaryApi.getCountFor(key)
    }

    /**
     * The no-argument clearCache goes to the attachment helper; clearCache(String?) goes to the
     * preference store.
     */
    override fun clearCache() {
        attachmentHelper.clearCache()
    }

    /**
     * Keyed by messageId; getAttachmentPath reads it.
     */
    override fun saveAttachmentPath(messageId: String, path: String) {
        attachmentHelper.saveAttachmentPath(messageId, path)
    }

    /**
     * Returns null when no path is saved.
     */
    override fun getAttachmentPath(messageId: String): String? {
        return attachmentHelper.getAttachmentPath(messageId)
    }

    /**
     * Clears the content store's session.
     */
    override fun clearSession() {
        sessionStore.clearSession()
    }

    /**
     * The only abstract member declared here; a subclass decides what to free.
     */
    abstract fun release()

    /**
     * The body is a JsonElement, so an array or an object can be sent; createFeeStructure posts a
     * typed FeeStructureBody.
     */
    @PATCH("/fees/structure")
    override fun updateFeeStructure(
        @Header("x-access-token") token: String?,
        @Body body: JsonElement?,
        @Query("tutorId") tutorId: Int?
    ): Observable<BaseResponseModel> {
        return remoteApi.updateFeeStructure(token, body, tutorId)
    }

    /**
     * The tutor-side counterpart of getUpcomingSummary.
     */
    @GET("/fees/summary?type=upcoming")
    override fun getUpcomingSummaryTutor(
        @Header("x-access-token") token: String?,
        @Query("search") search: String?,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("tutorId") tutorId: Int?,
        @Query("batchIds") batchIds: String?
    ): Observable<UpcomingSummaryModel> {
        return remoteApi.getUpcomingSummaryTutor(token, search, startDate, endDate, tutorId, batchIds)
    }

    /**
     * Nullable twin of updateFeeSettings.
     */
    @PATCH("/fees/settings")
    override fun updateFeeSettingsV2(
        @Header("x-access-token") token: String?,
        @Body body: JsonObject?,
        @Query("tutorId") tutorId: Int?
    ): Observable<BaseResponseModel> {
        return remoteApi.updateFeeSettingsV2(token, body, tutorId)
    }

    /**
     * Typed ReportAbusiveChat body; getReportMeta supplies the report options.
     */
    @POST("v2/chats/report/conversation/new")
    override fun reportAbusiveChat(
        @Header("x-access-token") token: String?,
        @Body reportChat: ReportAbusiveChat
    ): Observable<BaseResponseModel> {
        return remoteApi.reportAbusiveChat(token, reportChat)
    }

    /**
     * The full tab reader with subTabId and five filters.
     */
    @GET("/v2/profiles/users/data")
    override fun getProfileDataFull(
        @Header("x-access-token") token: String?,
        @Query("userId") userId: Int,
        @Query("tabCategoryId") tabCategoryId: Int,
        @Query("subTabId") subTabId: Int,
        @Query("batchIdColl") batchIdColl: String?,
        @Query("courses") courses: String?,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("testType") testType: String?
    ): Observable<PerformanceResponseModel> {
        return remoteApi.getProfileDataFull(token, userId, tabCategoryId, subTabId, batchIdColl, courses, startDate, endDate, testType)
    }

    /**
     * tutorId comes before the body in the arguments.
     */
    @POST("v2/enquiry/{enquiryId}/message")
    override fun addEnquiryMessage(
        @Header("x-access-token") token: String?,
        @Path("enquiryId") enquiryId: Int,
        @Query("tutorId") tutorId: Int?,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> {
        return remoteApi.addEnquiryMessage(token, enquiryId, tutorId, body)
    }

    /**
     * Returns AddStudentErrorModel.
     */
    @POST("batches/{batchCode}/students")
    override fun addBatchStudents(
        @Header("x-access-token") token: String?,
        @Path("batchCode") batchCode: String?,
        @Body body: JsonObject?
    ): Observable<AddStudentErrorModel> {
        return remoteApi.addBatchStudents(token, batchCode, body)
    }

    /**
     * Observable form of updateSubscriberActivity.
     */
    @POST("v2/course/content/updateSubscriberActivity")
    override fun updateSubscriberActivityV2(
        @Header("x-access-token") token: String?,
        @Body body: JsonObject?
    ): Observable<QuariVikResponse> {
        return remoteApi.updateSubscriberActivityV2(token, body)
    }

    /**
     * getLiveRecharge reads the live recharge details.
     */
    @POST("v2/org/liveVideoRecharge")
    override fun addLiveRecharge(
        @Header("x-access-token") token: String?,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> {
        return remoteApi.addLiveRecharge(token, body)
    }

    /**
     * Forwards the map to the store.
     */
    override fun setLabelMap(map: Map<Long, String>) {
        primaryApi.setLabelMap(map)
    }

    /**
     * categoryId, limit and offset are always sent.
     */
    @GET("v3/marketingCollateral")
    override fun getMarketingCollateral(
        @Header("x-access-token") token: String?,
        @Query("categoryId") categoryId: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Observable<PostersModel> {
        return remoteApi.getMarketingCollateral(token, categoryId, limit, offset)
    }

    /**
     * courseId is a required segment.
     */
    @PUT("v2/course/shared/permissions/{courseId}")
    override fun updateCoursePermissions(
        @Header("x-access-token") token: String?,
        @Path("courseId") courseId: Int,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> {
        return remoteApi.updateCoursePermissions(token, courseId, body)
    }

    override fun setSyncInterval(value: Int) {
        primaryApi.setSyncInterval(value)
    }

    /**
     * The student-side list; studentId is optional.
     */
    @GET("student/api/v2/diy/sharedTest/listwithfolder/{folderId}")
    override fun getSharedTestFolderList(
        @Header("x-wl-access-token") token: String?,
        @Path("folderId") folderId: String?,
        @Query("studentId") studentId: Int?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("search") search: String?,
        @Query("sortBy") sortBy: String?
    ): Observable<FreeTestResponseModel> {
        return remoteApi.getSharedTestFolderList(token, folderId, studentId, limit, offset, search, sortBy)
    }

    /**
     * The payload names the tests and the destination.
     */
    @POST("tutor/api/v2/diy/shared-test/multi/move")
    override fun moveSharedTest(
        @Header("x-wl-access-token") token: String?,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> {
        return remoteApi.moveSharedTest(token, body)
    }

    /**
     * See updateTestStats for the other stats writers.
     */
    @POST("v2/batches/tests/stats")
    override fun addTestStats(
        @Header("x-access-token") token: String?,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> {
        return remoteApi.addTestStats(token, body)
    }

    /**
     * batchId, limit and offset are always sent.
     */
    @GET("v3/{batchId}/homeworks")
    override fun getHomeworks(
        @Header("x-access-token") token: String?,
        @Path("batchId") batchId: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") search: String?
    ): Observable<HomeworkListModel> {
        return remoteApi.getHomeworks(token, batchId, limit, offset, search)
    }

    /**
     * Typed-body overload of createLiveSession.
     */
    @POST("/mm/v3/session")
    override fun createLiveSession(
        @Header("x-access-token") token: String?,
        @Body createSessionRequest: CreateSessionRequest?
    ): Observable<CreateLiveSessionResponseModel> {
        return remoteApi.createLiveSession(token, createSessionRequest)
    }

    /**
     * Goes to the preference store.
     */
    override fun clearCache(value: String?) {
        primaryApi.clearCache(value)
    }

    /**
     * sharedTestId fills {sharedTestid}.
     */
    @GET("student/api/v2/diy/shared-test/appear/{sharedTestid}")
    override fun getSharedTestAppear(
        @Header("x-wl-access-token") token: String?,
        @Path("sharedTestid") sharedTestId: String?,
        @Query("studentId") studentId: Int?
    ): Observable<TestLinkModel> {
        return remoteApi.getSharedTestAppear(token, sharedTestId, studentId)
    }

    /**
     * The payload names the students and batches.
     */
    @POST("batches/students/multiple")
    override fun addStudentsToBatch(
        @Header("x-access-token") token: String?,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> {
        return remoteApi.addStudentsToBatch(token, body)
    }

    /**
     * getPendingRequestCount is a separate store method.
     */
    override fun getPendingCount(): Int {
        return primaryApi.getPendingCount()
    }

    /**
     * level=1 is fixed in the route.
     */
    @GET("v2/course/categoryList/get?level=1")
    override fun getCategoriesLevelOne(
        @Header("x-access-token") token: String?,
        @Query("categoryId") categoryId: String?
    ): Observable<GetCategoriesModel> {
        return remoteApi.getCategoriesLevelOne(token, categoryId)
    }

    /**
     * Graph-api card fetch parsed into InfoBaseResponseModel.
     */
    @POST("/cams/graph-api")
    override fun fetchInfoCard(
        @Body body: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<InfoBaseResponseModel> {
        return remoteApi.fetchInfoCard(body, cacheKey)
    }

    /**
     * Both strings go to the store in order.
     */
    override fun setUserCredentials(first: String?, second: String?) {
        primaryApi.setUserCredentials(first, second)
    }

    /**
     * The payload names the feature and its status.
     */
    @POST("/v2/course/feature/status/update")
    override fun updateFeatureStatus(
        @Header("x-access-token") token: String?,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> {
        return remoteApi.updateFeatureStatus(token, body)
    }

    override fun getSavedString(): String {
        return primaryApi.getSavedString()
    }

    /**
     * limit and offset always sent; the rest optional.
     */
    @GET("v2/batches/details")
    override fun getBatchesListing(
        @Header("x-access-token") token: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") search: String?,
        @Query("sortBy") sortBy: String?,
        @Query("studentId") studentId: Int?,
        @Query("isArchive") isArchive: Int?
    ): Observable<BatchesListingModel> {
        return remoteApi.getBatchesListing(token, limit, offset, search, sortBy, studentId, isArchive)
    }

    /**
     * Returns GetTutorResponse.
     */
    @GET("/v2/enquiries/subjects")
    override fun getEnquirySubjects(
        @Header("x-access-token") token: String?
    ): Observable<GetTutorResponse> {
        return remoteApi.getEnquirySubjects(token)
    }

    override fun getStoredFlag(): Boolean {
        return primaryApi.getStoredFlag()
    }

    /**
     * courseId is a String query.
     */
    @GET("v2/course/recommended/courses")
    override fun getRecommendedCourses(
        @Header("x-access-token") token: String?,
        @Query("courseId") courseId: String?
    ): Observable<BaseBundleModel> {
        return remoteApi.getRecommendedCourses(token, courseId)
    }

    /**
     * setHelpVideos stores this list and clearHelpVideos clears it.
     */
    override fun getHelpVideos(): ArrayList<HelpVideoData> {
        return primaryApi.getHelpVideos()
    }

    override fun clearHelpVideos(value: String?) {
        primaryApi.clearHelpVideos(value)
    }

    override fun getPrefString(): String {
        return primaryApi.getPrefString()
    }

    override fun getFlags(): Map<String, Boolean> {
        return primaryApi.getFlags()
    }

    /**
     * deleteBatchVideo removes the same resource.
     */
    @PATCH("batches/{batchCode}/resources/{videoId}")
    override fun updateBatchResource(
        @Header("x-access-token") token: String?,
        @Path("batchCode") batchCode: String?,
        @Path("videoId") videoId: Int,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> {
        return remoteApi.updateBatchResource(token, batchCode, videoId, body)
    }

    /**
     * updateBatchTest uses the v3 route.
     */
    @Headers("Content-Type: application/json")
    @PATCH("v2/batches/tests/{batchTestId}")
    override fun updateBatchTestPatch(
        @Header("x-access-token") token: String?,
        @Path("batchTestId") batchTestId: Int,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> {
        return remoteApi.updateBatchTestPatch(token, batchTestId, body)
    }

    /**
     * sortByName is a String query.
     */
    @GET("wl/v1/batches/tests/stats/{batchTestId}")
    override fun getBatchStats(
        @Header("x-access-token") token: String?,
        @Path("batchTestId") batchTestId: Int?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("sortByName") sortByName: String?,
        @Query("sortType") sortType: Boolean?
    ): Observable<BatchStatsModel> {
        return remoteApi.getBatchStats(token, batchTestId, limit, offset, sortByName, sortType)
    }

    /**
     * homeworkId is required.
     */
    @GET("v3/homework/{homeworkId}")
    override fun getHomeworkDetail(
        @Header("x-access-token") token: String?,
        @Path("homeworkId") homeworkId: Int
    ): Observable<AssignmentDetailModel> {
        return remoteApi.getHomeworkDetail(token, homeworkId)
    }

    override fun getStoredInt(): Int {
        return primaryApi.getStoredInt()
    }

    /**
     * type is non-null and orgId always sent.
     */
    @GET("v3/resource/video/status/{youtubeKey}")
    override fun getResourceStatusOrg(
        @Header("x-access-token") token: String?,
        @Path("youtubeKey") youtubeKey: String?,
        @Query("type") type: String,
        @Query("orgId") orgId: Int
    ): Observable<ResourceStatusResponseModel> {
        return remoteApi.getResourceStatusOrg(token, youtubeKey, type, orgId)
    }

    /**
     * A tab reader parsed into PaymentsResponseModel.
     */
    @GET("/v2/profiles/users/data")
    override fun getPaymentsTab(
        @Header("x-access-token") token: String?,
        @Query("userId") userId: Int,
        @Query("tabCategoryId") tabCategoryId: Int
    ): Observable<PaymentsResponseModel> {
        return remoteApi.getPaymentsTab(token, userId, tabCategoryId)
    }

    /**
     * Returns NameIdModelV1.
     */
    @Headers("Content-Type: application/json")
    @POST("tutors/courses")
    override fun addTutorCourses(
        @Header("x-access-token") token: String?,
        @Body body: JsonObject?
    ): Observable<NameIdModelV1> {
        return remoteApi.addTutorCourses(token, body)
    }

    override fun setPreviousScreen(value: String?) {
        primaryApi.setPreviousScreen(value)
    }

    /**
     * The payload carries the permissions.
     */
    @POST("/v2/chats/permissions/update")
    override fun updateChatPermissions(
        @Header("x-access-token") token: String?,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> {
        return remoteApi.updateChatPermissions(token, body)
    }

    override fun setStoredString(value: String?) {
        primaryApi.setStoredString(value)
    }

    /**
     * type=1 is fixed; studentId is optional.
     */
    @POST("students/fees/transactions/pay?type=1")
    override fun payInstallment(
        @Header("x-access-token") token: String?,
        @Query("studentId") studentId: Int?,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> {
        return remoteApi.payInstallment(token, studentId, body)
    }

    /**
     * limit, offset and filterNonAddedUser are always sent.
     */
    @GET("/v2/chats/users/get")
    override fun getChatUsers(
        @Header("x-access-token") token: String?,
        @Query("_idleConversationId") idleConversationId: String?,
        @Query("search") search: String?,
        @Query("batchId") batchId: String?,
        @Query("courseId") courseId: String?,
        @Query("appDownloads") appDownloads: String?,
        @Query("userType") userType: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("filterNonAddedUser") filterNonAddedUser: Int
    ): Observable<ChatUsersResponseModel> {
        return remoteApi.getChatUsers(token, idleConversationId, search, batchId, courseId, appDownloads, userType, limit, offset, filterNonAddedUser)
    }

    /**
     * Returns CourseCouponApplyModel, as applyCourseCoupon does.
     */
    @POST("v2/course/dropcard/redemptionId")
    override fun applyDropcard(
        @Header("x-access-token") token: String?,
        @Body body: JsonObject?
    ): Observable<CourseCouponApplyModel> {
        return remoteApi.applyDropcard(token, body)
    }

    /**
     * Returns NameIdModel.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/batch/subject")
    override fun addSubject(
        @Header("x-access-token") token: String?,
        @Body body: JsonObject?
    ): Observable<NameIdModel> {
        return remoteApi.addSubject(token, body)
    }

    /**
     * getCredits pages the credit list.
     */
    @GET("/credits/info")
    override fun getCreditInfo(
        @Header("x-access-token") token: String?
    ): Observable<CreditInfoModel> {
        return remoteApi.getCreditInfo(token)
    }

    /**
     * Under Retrofit each entry of both maps becomes its own query parameter, a key in both maps
     * appears twice, and a null key or value throws.
     */
    @GET("v2/courses")
    override fun getCoursesQuery(
        @Header("x-access-token") token: String?,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("search") search: String?,
        @QueryMap params: HashMap<String, String>,
        @QueryMap filterparams: HashMap<String, String>
    ): Observable<CourseListModel> {
        return remoteApi.getCoursesQuery(token, offset, limit, search, params, filterparams)
    }

    /**
     * Returns SoldaNixOrderSettings.
     */
    @GET("v2/course/courseTabList/{courseId}")
    override fun getCourseTabs(
        @Header("x-access-token") token: String?,
        @Path("courseId") courseId: Int?
    ): Observable<SoldaNixOrderSettings> {
        return remoteApi.getCourseTabs(token, courseId)
    }

    override fun setCurrentPage(value: Int) {
        primaryApi.setCurrentPage(value)
    }

    /**
     * DELETE with a body on the wl/v1 route.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "wl/v1/batches/tests/{batchTestId}")
    @Headers("Content-Type: application/json")
    override fun deleteBatchTestWl(
        @Header("x-access-token") token: String?,
        @Path("batchTestId") batchTestId: Int?,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> {
        return remoteApi.deleteBatchTestWl(token, batchTestId, body)
    }

    /**
     * A tab reader parsed into TabListResponseDataModel of BatchProgressModel.
     */
    @GET("/v2/profiles/users/data")
    override fun getProgressTab(
        @Header("x-access-token") token: String?,
        @Query("userId") userId: Int,
        @Query("tabCategoryId") tabCategoryId: Int
    ): Observable<TabListResponseDataModel<BatchProgressModel>> {
        return remoteApi.getProgressTab(token, userId, tabCategoryId)
    }

    /**
     * All queries optional.
     */
    @GET("v3/batch/tests/{batchCode}")
    @Headers("Content-Type: application/json")
    override fun getRennoLix(
        @Header("x-access-token") token: String?,
        @Path("batchCode") batchCode: String?,
        @Query("studentId") studentId: Int?,
        @Query("search") search: String?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?
    ): Observable<BatchTestModel> {
        return remoteApi.getRennoLix(token, batchCode, studentId, search, limit, offset)
    }

    /**
     * Call form of updateNotification.
     */
    @PATCH("v2/notifications/{notificationId}")
    override fun updateNotificationCall(
        @Header("x-access-token") token: String?,
        @Path("notificationId") notificationId: String?,
        @Body body: JsonObject?
    ): Call<BaseResponseModel> {
        return remoteApi.updateNotificationCall(token, notificationId, body)
    }

    /**
     * A suspend call using x-session-token rather than x-access-token.
     */
    @POST("analytics-api/v1/event/capture")
    override suspend fun captureEvent(
        @Header("x-session-token") sessionToken: String?,
        @Body body: JsonObject?
    ): Response<BaseResponseModel> {
        return remoteApi.captureEvent(sessionToken, body)
    }

    override fun setAnalyticsUser(value: String?) {
        primaryApi.setAnalyticsUser(value)
    }

    override fun getSavedInt(): Int {
        return primaryApi.getSavedInt()
    }

    override fun getCachedCount(): Int {
        return primaryApi.getCachedCount()
    }

    /**
     * Both ids are required segments; tutorId optional.
     */
    @PATCH("/enquiries/{enquiryId}/activities/{activityId}")
    override fun updateEnquiryActivity(
        @Header("x-access-token") token: String?,
        @Path("enquiryId") enquiryId: Int,
        @Path("activityId") activityId: Int,
        @Body body: JsonObject?,
        @Query("tutorId") tutorId: Int?
    ): Observable<BaseResponseModel> {
        return remoteApi.updateEnquiryActivity(token, enquiryId, activityId, body, tutorId)
    }

    /**
     * PUT with no body for one notification; markNotificationsRead marks all.
     */
    @PUT("v2/notifications/{notificationId}")
    override fun markNotificationRead(
        @Header("x-access-token") token: String?,
        @Path("notificationId") notificationId: String?
    ): Observable<BaseResponseModel> {
        return remoteApi.markNotificationRead(token, notificationId)
    }

    /**
     * limit and offset always sent.
     */
    @GET("v2/course/content/updates/get/{courseId}")
    override fun getCourseUpdates(
        @Header("x-access-token") token: String?,
        @Path("courseId") courseId: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Observable<GetCourseUpdatesModel> {
        return remoteApi.getCourseUpdates(token, courseId, limit, offset)
    }

    override fun setStoredInt(value: Int) {
        primaryApi.setStoredInt(value)
    }

    /**
     * The Kotlin activityStatus is sent as activitystatus; all queries optional.
     */
    @GET("v2/enquiries")
    override fun getEnquiries(
        @Header("x-access-token") token: String?,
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
        @Query("activitystatus") activityStatus: String?,
        @Query("assignedLead") assignedLead: String?,
        @Query("subject") subject: String?
    ): Observable<EnquiryListModel> {
        return remoteApi.getEnquiries(token, limit, offset, sort, search, followUpType, status, tutorId, startDate, endDate, source, activityStatus, assignedLead, subject)
    }

    /**
     * Leading slash, unlike addFeeCaretaker.
     */
    @POST("/v2/fees/caretakers")
    override fun addFeeCaretakers(
        @Header("x-access-token") token: String?,
        @Body body: JsonObject?
    ): Observable<AddFacultyContactsModel> {
        return remoteApi.addFeeCaretakers(token, body)
    }

    /**
     * Overloads setUserId(String?); a bare null matches both and does not compile.
     */
    override fun setUserId(userId: Long?) {
        primaryApi.setUserId(userId)
    }

    /**
     * fetchCards and cachedCards read through this.
     */
    override fun getFetchCardsResponse(): FetchCardsResponseModel? {
        return primaryApi.getFetchCardsResponse()
    }

    /**
     * Uses x-cms-access-token.
     */
    @POST("test/start")
    override fun startTest(
        @Header("x-cms-access-token") cmsToken: String?,
        @Body body: JsonObject?
    ): Observable<TestGetResponse> {
        return remoteApi.startTest(cmsToken, body)
    }

    /**
     * Graph-api card fetch parsed into StatsTilesResponseModel.
     */
    @POST("/cams/graph-api")
    override fun fetchStatsTiles(
        @Body body: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<StatsTilesResponseModel> {
        return remoteApi.fetchStatsTiles(body, cacheKey)
    }

    /**
     * Only the token is sent.
     */
    @GET("conversationContacts")
    override fun getConversationContacts(
        @Header("x-access-token") token: String?
    ): Observable<ChatContactApiModel> {
        return remoteApi.getConversationContacts(token)
    }

    @GET("v2/course/coursesTabList")
    override fun getCoursesTabList(
        @Header("x-access-token") token: String?
    ): Observable<TabsListModel> {
        return remoteApi.getCoursesTabList(token)
    }

    /**
     * Forwards the value to the store.
     */
    override fun setAuthHeader(value: String?) {
        primaryApi.setAuthHeader(value)
    }

    /**
     * Both ids are required segments.
     */
    @PATCH("v3/homework/updateStatus/{homeworkId}/{studentId}")
    override fun updateHomeworkStatus(
        @Header("x-access-token") token: String?,
        @Path("homeworkId") homeworkId: Int,
        @Path("studentId") studentId: Int,
        @Body body: JsonObject?
    ): Observable<BaseResponseModel> {
        return remoteApi.updateHomeworkStatus(token, homeworkId, studentId, body)
    }

    /**
     * addFeeCaretaker adds what this lists.
     */
    @GET("v2/fees/caretakers")
    override fun getFeeCaretakers(
        @Header("x-access-token") token: String?
    ): Observable<GetCaretakersModel> {
        return remoteApi.getFeeCaretakers(token)
    }

    override fun cachedData(): String {
        return primaryApi.cachedData()
    }

    /**
     * Parses into BaseGraphQlResponse.
     */
    @POST("/cams/graph-api")
    override fun fetchInlineCard(
        @Body body: JsonObject?
    ): Observable<BaseGraphQlResponse> {
        return remoteApi.fetchInlineCard(body)
    }

    override fun setRefreshInterval(value: Int) {
        primaryApi.setRefreshInterval(value)
    }

    /**
     * sessionId is a nullable segment.
     */
    @GET("/v2/live/classes/{sessionId}")
    override fun getLiveSessionClasses(
        @Header("x-access-token") authToken: String?,
        @Path("sessionId") sessionId: Int?
    ): ApiObservable<GetLiveSessionDetailsResponse> {
        return remoteApi.getLiveSessionClasses(authToken, sessionId)
    }

    /**
     * No token; the reply is a raw JsonObject.
     */
    @POST("v3/guest/login")
    override fun guestLogin(@Body body: JsonPayload?): ApiObservable<JsonPayload> {
        return remoteApi.guestLogin(body)
    }

    /**
     * Graph-api card fetch parsed into KycVideoCardResposeModel.
     */
    @POST("/cams/graph-api")
    override fun fetchKycCard(
        @Body body: JsonPayload?,
        @Query("cacheKey") cacheKey: String?
    ): ApiObservable<KycVideoCardResposeModel> {
        return remoteApi.fetchKycCard(body, cacheKey)
    }

    /**
     * Returns CounsellingModel.
     */
    @GET("v2/changemakers")
    override fun getChangemakers(
        @Header("x-access-token") authToken: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): ApiObservable<CounsellingModel> {
        return remoteApi.getChangemakers(authToken, limit, offset)
    }

    /**
     * The body comes before studentId.
     */
    @Headers("Content-Type: application/json")
    @POST("tutors/students/{studentId}/parents")
    override fun addParents(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonPayload?,
        @Path("studentId") studentId: Int
    ): ApiObservable<BaseResponseModel> {
        return remoteApi.addParents(authToken, body, studentId)
    }

    /**
     * The payload names the batches.
     */
    @POST("/v2/batches/multiple/appDownloads")
    override fun addAppDownloads(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonPayload?
    ): ApiObservable<BaseResponseModel> {
        return remoteApi.addAppDownloads(authToken, body)
    }

    /**
     * limit, offset and tutorId are optional.
     */
    @GET("/enquiries/{enquiryId}/history")
    override fun getEnquiryHistory(
        @Header("x-access-token") authToken: String?,
        @Path("enquiryId") enquiryId: Int,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("tutorId") tutorId: Int?
    ): ApiObservable<EnquiryHistoryList> {
        return remoteApi.getEnquiryHistory(authToken, enquiryId, limit, offset, tutorId)
    }

    /**
     * getBuyNowSticky reads it.
     */
    @DELETE("v2/course/buynowsticky/remove")
    override fun deleteBuyNowSticky(@Header("x-access-token") authToken: String?): ApiObservable<BaseResponseModel> {
        return remoteApi.deleteBuyNowSticky(authToken)
    }

    /**
     * The payload carries the changes.
     */
    @POST("/v2/chats/conversations/update")
    override fun updateConversations(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonPayload?
    ): ApiObservable<BaseResponseModel> {
        return remoteApi.updateConversations(authToken, body)
    }

    /**
     * The payload carries the message update.
     */
    @POST("/v2/chats/message/update")
    override fun updateChatMessage(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonPayload?
    ): ApiObservable<BaseResponseModel> {
        return remoteApi.updateChatMessage(authToken, body)
    }

    /**
     * Call form.
     */
    @POST("v1/announcement/update")
    override fun updateAnnouncementCall(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonPayload?
    ): Call<BaseResponseModel> {
        return remoteApi.updateAnnouncementCall(authToken, body)
    }

    /**
     * Same route as the three-argument getCourseFilters.
     */
    @GET("v2/course/filters")
    override fun getFiltersScreen(
        @Header("x-access-token") authToken: String?,
        @Query("screenName") screenName: String?
    ): ApiObservable<GenericFiltersModel> {
        return remoteApi.getFiltersScreen(authToken, screenName)
    }

    @HTTP(hasBody = true, method = "DELETE", path = "/mm/v3/session")
    override fun deleteMeeting(
        @Header("x-access-token") authToken: String?,
        @Body request: DeleteSessionsRequest?
    ): ApiObservable<BaseResponseModel> {
        return remoteApi.deleteMeeting(authToken, request)
    }

    /**
     * batchCode is a nullable segment.
     */
    @Headers("Content-Type: application/json")
    @PATCH("v2/batches/{batchCode}/edit")
    override fun updateBatchEdit(
        @Header("x-access-token") authToken: String?,
        @Path("batchCode") batchCode: String?,
        @Body body: JsonPayload?
    ): ApiObservable<BaseResponseModel> {
        return remoteApi.updateBatchEdit(authToken, batchCode, body)
    }

    /**
     * A suspend call returning the Response.
     */
    @POST("/v1/100ms/getStreamUrl")
    override suspend fun getStreamUrl(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonPayload?
    ): Response<HmsStreamUrlResponse> {
        return remoteApi.getStreamUrl(authToken, body)
    }

    /**
     * courseId is required.
     */
    @DELETE("v2/course/delete/{courseId}")
    override fun deleteCourse(
        @Header("x-access-token") authToken: String?,
        @Path("courseId") courseId: Int
    ): ApiObservable<BaseResponseModel> {
        return remoteApi.deleteCourse(authToken, courseId)
    }

    /**
     * Only the token is sent.
     */
    @GET("v2/org/details")
    override fun getOrgDetails(@Header("x-access-token") authToken: String?): ApiObservable<OrgDetailsResponse> {
        return remoteApi.getOrgDetails(authToken)
    }

    /**
     * limit and offset always sent.
     */
    @GET("credits")
    override fun getCredits(
        @Header("x-access-token") authToken: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): ApiObservable<CreditsModel> {
        return remoteApi.getCredits(authToken, limit, offset)
    }

    /**
     * Graph-api card fetch parsed into OnboardingProcessModel.
     */
    @POST("/cams/graph-api")
    override fun fetchOnboardingCard(
        @Body body: JsonPayload?,
        @Query("cacheKey") cacheKey: String?
    ): ApiObservable<OnboardingProcessModel> {
        return remoteApi.fetchOnboardingCard(body, cacheKey)
    }

    /**
     * Returns NameIdModel.
     */
    @GET("/v3/batches/categories")
    override fun getBatchCategories(@Header("x-access-token") authToken: String?): ApiObservable<NameIdModel> {
        return remoteApi.getBatchCategories(authToken)
    }

    /**
     * POST on the createSession path.
     */
    @POST("/v2/live/classes/createSession")
    override fun createLiveClass(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonPayload?
    ): ApiObservable<CreateLiveSessionResponseModel> {
        return remoteApi.createLiveClass(authToken, body)
    }

    @HTTP(hasBody = true, method = "DELETE", path = "v2/live/video/delete/{id}")
    override fun deleteLiveVideo(
        @Header("x-access-token") authToken: String?,
        @Path("id") id: Int,
        @Body body: JsonPayload?
    ): ApiObservable<BaseResponseModel> {
        return remoteApi.deleteLiveVideo(authToken, id, body)
    }

    /**
     * Returns FetchCardsResponseModel, the type cachedCards holds.
     */
    @POST("/cams/graph-api")
    override fun fetchCardsList(@Body body: JsonPayload?): ApiObservable<FetchCardsResponseModel> {
        return remoteApi.fetchCardsList(body)
    }

    /**
     * Only the token is sent.
     */
    @GET("/v2/blockedPackages")
    override fun getBlockedPackages(@Header("x-access-token") authToken: String?): ApiObservable<BlockedPackagesResponseModel> {
        return remoteApi.getBlockedPackages(authToken)
    }

    /**
     * Only the token is sent.
     */
    @GET("payments/accounts")
    override fun getBankDetails(@Header("x-access-token") authToken: String?): ApiObservable<TutorBankDetailsModel> {
        return remoteApi.getBankDetails(authToken)
    }

    /**
     * Returns SubmitTestResponseModel.
     */
    @POST("v2/course/content/test/subjective/submit")
    override fun submitSubjectiveTest(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonPayload?
    ): ApiObservable<SubmitTestResponseModel> {
        return remoteApi.submitSubjectiveTest(authToken, body)
    }

    /**
     * PATCH on v2/batch/class.
     */
    @Headers("Content-Type: application/json")
    @PATCH("v2/batch/class")
    override fun updateLiveClass(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonPayload?
    ): ApiObservable<BaseResponseModel> {
        return remoteApi.updateLiveClass(authToken, body)
    }

    /**
     * Returns SubscribeCartResponseModel.
     */
    @POST("v2/course/cart/subscribe")
    override fun subscribeCart(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonPayload?
    ): ApiObservable<SubscribeCartResponseModel> {
        return remoteApi.subscribeCart(authToken, body)
    }

    /**
     * The payload carries the settings.
     */
    @Headers("Content-Type: application/json")
    @PATCH("users/settings")
    override fun updateUserSettings(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonPayload?
    ): ApiObservable<BaseResponseModel> {
        return remoteApi.updateUserSettings(authToken, body)
    }

    /**
     * All queries are optional.
     */
    @GET("/rs/v1/roadblocks")
    override fun getRoadblocks(
        @Header("x-access-token") authToken: String?,
        @Query("userId") userId: Int?,
        @Query("orgId") orgId: Int?,
        @Query("userType") userType: String?,
        @Query("isIntl") isIntl: Boolean?
    ): ApiObservable<InAppRoadblockResponseModel> {
        return remoteApi.getRoadblocks(authToken, userId, orgId, userType, isIntl)
    }

    /**
     * assignmentId is required.
     */
    @POST("/v3/homework/bulkapprove/{assignmentId}")
    override fun approveHomeworkBulk(
        @Header("x-access-token") authToken: String?,
        @Path("assignmentId") assignmentId: Int,
        @Body body: JsonPayload?
    ): ApiObservable<BaseResponseModel> {
        return remoteApi.approveHomeworkBulk(authToken, assignmentId, body)
    }

    /**
     * A caller-supplied url.
     */
    @GET
    override fun getPaymentGatewaysByUrl(
        @Header("x-access-token") authToken: String?,
        @Url url: String?
    ): ApiObservable<GatewaysPayloadResponse> {
        return remoteApi.getPaymentGatewaysByUrl(authToken, url)
    }

    /**
     * No token.
     */
    @GET
    override fun getByUrl(@Url url: String?): ApiObservable<BaseResponseModel> {
        return remoteApi.getByUrl(url)
    }

    /**
     * getMultipleCourseLiveClasses routes here.
     */
    @GET("/v2/live/classes/list/videos")
    override fun getLiveClassListingVideos(
        @Header("x-access-token") authToken: String?,
        @Query("type") type: Int?,
        @Query("entityId") entityId: Int?,
        @Query("search") search: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): ApiObservable<LiveClassListingResponseModel> {
        return remoteApi.getLiveClassListingVideos(authToken, type, entityId, search, limit, offset)
    }

    /**
     * limit and offset always sent.
     */
    @GET("/v2/chats/participants/get")
    override fun getChatParticipants(
        @Header("x-access-token") authToken: String?,
        @Query("_conversationId") conversationId: String?,
        @Query("search") search: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): ApiObservable<ParticipantsResponseModel> {
        return remoteApi.getChatParticipants(authToken, conversationId, search, limit, offset)
    }

    /**
     * fetchCouponStudentAlt returns the same model.
     */
    @POST("/cams/graph-api")
    override fun fetchCouponStudent(@Body body: JsonPayload?): ApiObservable<CouponStudentBaseModel> {
        return remoteApi.fetchCouponStudent(body)
    }

    /**
     * No token and no body.
     */
    @PUT
    override fun putByUrl(@Url url: String?): ApiObservable<BaseResponseModel> {
        return remoteApi.putByUrl(url)
    }

    /**
     * Only the token is sent.
     */
    @POST("/mm/v3/session/forceEnd")
    override fun forceEndMeeting(@Header("x-access-token") authToken: String?): ApiObservable<BaseResponseModel> {
        return remoteApi.forceEndMeeting(authToken)
    }

    /**
     * Returns NewAddedTagModel.
     */
    @POST("v2/tags")
    override fun addTags(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonPayload?
    ): ApiObservable<NewAddedTagModel> {
        return remoteApi.addTags(authToken, body)
    }

    /**
     * Returns BaseResponseModel.
     */
    @POST("v2/org/smsRecharge")
    override fun addSmsRecharge(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonPayload?
    ): ApiObservable<BaseResponseModel> {
        return remoteApi.addSmsRecharge(authToken, body)
    }

    /**
     * type=paid is fixed.
     */
    @GET("students/fees/summary?type=paid")
    override fun getPaidSummaryStudent(
        @Header("x-access-token") authToken: String?,
        @Query("search") search: String?,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("studentId") studentId: Int?
    ): ApiObservable<PaidSummaryModel> {
        return remoteApi.getPaidSummaryStudent(authToken, search, startDate, endDate, studentId)
    }

    /**
     * type and entityId are optional.
     */
    @GET("/v2/live/classes/before")
    override fun getLiveClassesBefore(
        @Header("x-access-token") authToken: String?,
        @Query("type") type: Int?,
        @Query("entityId") entityId: Int?
    ): ApiObservable<LiveDataResponseModel> {
        return remoteApi.getLiveClassesBefore(authToken, type, entityId)
    }

    /**
     * pcIds is optional.
     */
    @GET("/v2/orgCat/get")
    override fun getOrgCategories(
        @Header("x-access-token") authToken: String?,
        @Query("pcIds") pcIds: String?
    ): ApiObservable<CategoryResponseModel> {
        return remoteApi.getOrgCategories(authToken, pcIds)
    }

    /**
     * Pairs with getCustomerFeedbackQuestion.
     */
    @POST("v3/customerFeedback/answer")
    override fun submitCustomerFeedback(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonPayload?
    ): ApiObservable<BaseResponseModel> {
        return remoteApi.submitCustomerFeedback(authToken, body)
    }

    /**
     * Fee-side twin of getCaretakerTutors.
     */
    @GET("v2/fees/caretaker/tutors")
    override fun getFeeCaretakerTutors(@Header("x-access-token") authToken: String?): ApiObservable<GetTutorsModel> {
        return remoteApi.getFeeCaretakerTutors(authToken)
    }

    /**
     * PATCH with a typed body.
     */
    @PATCH("/mm/v3/session")
    override fun updateLiveSession(
        @Header("x-access-token") accessToken: String?,
        @Body request: CreateSessionRequest?
    ): ApiObservable<CreateLiveSessionResponseModel> {
        return remoteApi.updateLiveSession(accessToken, request)
    }

    /**
     * Returns AddFacultyContactsModel.
     */
    @POST("/v2/enquiry/caretakers")
    override fun addEnquiryCaretakers2(
        @Header("x-access-token") authToken: String?,
        @Body jsonObject: JsonPayload?
    ): ApiObservable<AddFacultyContactsModel> {
        return remoteApi.addEnquiryCaretakers2(authToken, jsonObject)
    }

    /**
     * Returns a Single from the content store.
     */
    override fun getFacultyList(): ApiSingle<List<FacultyItem>> {
        return sessionStore.getFacultyList()
    }

    /**
     * tutorId is a String here.
     */
    @GET("v2/batches/details")
    override fun getBatchesDetails(
        @Header("x-access-token") authToken: String?,
        @Query("tutorId") tutorId: String?,
        @Query("batchType") batchType: Int?
    ): ApiObservable<TotalBatchesModel> {
        return remoteApi.getBatchesDetails(authToken, tutorId, batchType)
    }

    /**
     * Returns StoreCardResponse.
     */
    @POST("/cams/graph-api")
    override fun fetchOtherCard(@Body jsonObject: JsonPayload?): ApiObservable<StoreCardResponse> {
        return remoteApi.fetchOtherCard(jsonObject)
    }

    /**
     * Graph-api card fetch parsed into StaggeredTextBaseResponseModel.
     */
    @POST("/cams/graph-api")
    override fun fetchStaggeredText(
        @Body body: JsonPayload?,
        @Query("cacheKey") cacheKey: String?
    ): ApiObservable<StaggeredTextBaseResponseModel> {
        return remoteApi.fetchStaggeredText(body, cacheKey)
    }

    /**
     * A suspend call with an org.json JSONObject body.
     */
    @POST("v2/users/youtube/subscriberActivity")
    override suspend fun quariVikSuspend(
        @Header("x-access-token") authToken: String?,
        @Body data: JSONObject?
    ): BaseResponseModel {
        return remoteApi.quariVikSuspend(authToken, data)
    }

    /**
     * liveSessionId is a String query.
     */
    @GET("/v3/live/attendance")
    override suspend fun getHybridStudentCount(
        @Header("x-access-token") authToken: String?,
        @Query("liveSessionId") liveSessionId: String?
    ): Response<HybridSessionStudentCount> {
        return remoteApi.getHybridStudentCount(authToken, liveSessionId)
    }

    /**
     * Returns SmsCountModel.
     */
    @POST("/v3/utilities/sms_length")
    override fun countSmsLength(
        @Header("x-access-token") authToken: String?,
        @Body jsonObject: JsonPayload?
    ): ApiObservable<SmsCountModel> {
        return remoteApi.countSmsLength(authToken, jsonObject)
    }

    /**
     * Graph-api card fetch parsed into CourseListingCardBaseResponseModel.
     */
    @POST("/cams/graph-api")
    override fun fetchCourseListingCard(
        @Body body: JsonPayload?,
        @Query("cacheKey") cacheKey: String?
    ): ApiObservable<CourseListingCardBaseResponseModel> {
        return remoteApi.fetchCourseListingCard(body, cacheKey)
    }

    /**
     * Both segments must be set.
     */
    @POST("v2/resourcesV2/{batchCode}/{parentFolderId}")
    override fun addResourcesV2(
        @Header("x-access-token") auth: String?,
        @Path("batchCode") batchCode: String?,
        @Path("parentFolderId") parentFolderId: Int?,
        @Body root: JsonPayload?
    ): ApiObservable<FreeResourceV2ApiModel> {
        return remoteApi.addResourcesV2(auth, batchCode, parentFolderId, root)
    }

    /**
     * The Kotlin identifier is sent as search.
     */
    @GET("/v2/chats/filter/get")
    override fun getChatFilters(
        @Header("x-access-token") authToken: String?,
        @Query("type") type: String?,
        @Query("search") identifier: String?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?
    ): ApiObservable<FiltersData> {
        return remoteApi.getChatFilters(authToken, type, identifier, limit, offset)
    }

    /**
     * Returns ArchiveBatchesResponse.
     */
    @PATCH("v2/batches/archive")
    override fun archiveBatches(
        @Header("x-access-token") authToken: String?,
        @Body jsonObject: JsonPayload?
    ): ApiObservable<ArchiveBatchesResponse> {
        return remoteApi.archiveBatches(authToken, jsonObject)
    }

    /**
     * The parameter orgId fills the tutorId query.
     */
    @DELETE("/enquiries/{enquiryId}")
    override fun deleteEnquiry(
        @Header("x-access-token") apiKey: String?,
        @Path("enquiryId") enquiryId: Int,
        @Query("tutorId") orgId: Int?
    ): ApiObservable<BaseResponseModel> {
        return remoteApi.deleteEnquiry(apiKey, enquiryId, orgId)
    }

    /**
     * Graph-api card fetch parsed into CourseFeedbackBaseResponseModel.
     */
    @POST("/cams/graph-api")
    override fun fetchCourseFeedbackCard(
        @Body body: JsonPayload?,
        @Query("cacheKey") cacheKey: String?
    ): ApiObservable<CourseFeedbackBaseResponseModel> {
        return remoteApi.fetchCourseFeedbackCard(body, cacheKey)
    }

    /**
     * No token.
     */
    @POST("v2/otp/retry/identification")
    override fun resendOtpIdentification(@Body jsonObject: JsonPayload?): ApiObservable<GenerateOtp> {
        return remoteApi.resendOtpIdentification(jsonObject)
    }

    /**
     * A POST, not a DELETE.
     */
    @POST("v2/course/installment/delete")
    override fun deleteInstallment(
        @Header("x-access-token") auth: String?,
        @Body jsonObject: JsonPayload?
    ): ApiObservable<BaseResponseModel> {
        return remoteApi.deleteInstallment(auth, jsonObject)
    }

    /**
     * Returns SearchStudentModel.
     */
    @Headers("Content-Type: application/json")
    @POST("parents/students/search")
    override fun searchStudents(
        @Header("x-access-token") auth: String?,
        @Body jsonObject: JsonPayload?
    ): ApiObservable<SearchStudentModel> {
        return remoteApi.searchStudents(auth, jsonObject)
    }

    /**
     * Typed body.
     */
    @POST("v2/course/student/address")
    override fun addStudentAddress(
        @Header("x-access-token") auth: String?,
        @Body addShipmentAddressModel: AddShipmentAddressModel
    ): ApiObservable<ShipmentAddressResponse> {
        return remoteApi.addStudentAddress(auth, addShipmentAddressModel)
    }

    /**
     * A suspend call with a typed SafetynetData body.
     */
    @POST("v3/verifyDevice")
    override suspend fun verifyDevice(
        @Header("x-access-token") auth: String?,
        @Body data: SafetynetData?
    ): Response<DeviceAttestationResponse> {
        return remoteApi.verifyDevice(auth, data)
    }

    /**
     * Both ids are required.
     */
    @DELETE("v2/tutors/remove/parent/{studentId}/{parentId}")
    override fun removeParentFromStudent(
        @Header("x-access-token") accessToken: String?,
        @Path("studentId") studentId: Int,
        @Path("parentId") parentId: Int
    ): ApiObservable<BaseResponseModel> {
        return remoteApi.removeParentFromStudent(accessToken, studentId, parentId)
    }

    /**
     * Returns CallbackRequestResponse.
     */
    @POST("v3/receiveCallBack")
    override fun receiveCallback(
        @Header("x-access-token") authToken: String?,
        @Body jsonObject: JsonPayload?
    ): ApiObservable<CallbackRequestResponse> {
        return remoteApi.receiveCallback(authToken, jsonObject)
    }

    /**
     * getOfflineContentCount returns this.
     */
    override fun getPageCount(): Int {
        return primaryApi.getPageCount()
    }

    override fun setSessionId(sessionId: String?) {
        primaryApi.setSessionId(sessionId)
    }

    override fun setRetryDelay(delay: Int) {
        primaryApi.setRetryDelay(delay)
    }

    /**
     * Takes an AppConstants.LoginMode value; getLoginState reads getLoginMode.
     */
    override fun setLoginMode(mode: AppConstants.LoginMode) {
        primaryApi.setLoginMode(mode)
    }

    /**
     * String overload of setUserId.
     */
    override fun setUserId(userId: String?) {
        primaryApi.setUserId(userId)
    }

    /**
     * The baseUrl property reads this.
     */
    override fun getBaseUrl(): String? {
        return primaryApi.getBaseUrl()
    }


    override fun setTheme(theme: Int) {
        primaryApi.setTheme(theme)
    }

    override fun setDebugMode(debug: Boolean) {
        primaryApi.setDebugMode(debug)
    }

    /**
     * Twelve values go to the content store in order.
     */
    override fun recordCourseEvent(
        id: String,
        type: Int,
        status: Int,
        startTime: Long,
        endTime: Long,
        duration: Long,
        position: Int,
        total: Int,
        timeStamp: String,
        time: Long,
        courseName: String,
        courseId: Int
    ): Int {
        return sessionStore.recordCourseEvent(id, type, status, startTime, endTime, duration, position, total, timeStamp, time, courseName, courseId)
    }

    override fun getSelectedTab(): Int {
        return primaryApi.getSelectedTab()
    }

    /**
     * Forwards to the store.
     */
    override fun isLoggedIn(): Boolean {
        return primaryApi.isLoggedIn()
    }

    override fun setCacheLimit(limit: Int) {
        primaryApi.setCacheLimit(limit)
    }

    /**
     * Synchronous count in the content store.
     */
    override fun countEvents(id: String, status: Int, timeStamp: String, time: Long): Int {
        return sessionStore.countEvents(id, status, timeStamp, time)
    }

    override fun getTheme(): Int {
        return primaryApi.getTheme()
    }

    override fun setEcomm(ecomm: Boolean) {
        primaryApi.setEcomm(ecomm)
    }

    /**
     * setAccessToken writes it.
     */
    override fun getAccessToken(): String? {
        return primaryApi.getAccessToken()
    }

    override fun getCacheLimit(): Int {
        return primaryApi.getCacheLimit()
    }

    override fun getRetryDelay(): Int {
        return primaryApi.getRetryDelay()
    }

    override fun getFcmToken(): String? {
        return primaryApi.getFcmToken()
    }

    override fun isDebugEnabled(): Boolean {
        return primaryApi.isDebugEnabled()
    }

    override fun setPageCount(count: Int) {
        primaryApi.setPageCount(count)
    }

    override fun setOfflineMode(offline: Boolean) {
        primaryApi.setOfflineMode(offline)
    }

    override fun setHelpVideos(videos: ArrayList<HelpVideoData>?) {
        primaryApi.setHelpVideos(videos)
    }

    override fun setVolume(volume: Float) {
        primaryApi.setVolume(volume)
    }

    override fun setBatchSize(size: Int) {
        primaryApi.setBatchSize(size)
    }

    /**
     * Synchronous count between two times.
     */
    override fun countEventsBetween(id: String, timeStamp: String, startTime: Long, endTime: Long): Int {
        return sessionStore.countEventsBetween(id, timeStamp, startTime, endTime)
    }

    /**
     * cacheContentItem calls this.
     */
    override fun saveContentItem(contentItem: ContentItem) {
        sessionStore.saveContentItem(contentItem)
    }

    /**
     * getStoredCount calls this.
     */
    override fun getContentCount(id: String): Int {
        return sessionStore.getContentCount(id)
    }

    override fun setLocale(locale: String?) {
        primaryApi.setLocale(locale)
    }

    override fun setRefreshToken(refreshToken: String?) {
        primaryApi.setRefreshToken(refreshToken)
    }

    /**
     * No token.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/users/verify")
    override fun verifyUserV2(@Body body: JsonObject?): ApiObservable<JsonObject> {
        return remoteApi.verifyUserV2( body)
    }

    /**
     * The body comes before batchCode.
     */
    @PATCH("v2/batch/tabs/{batchCode}")
    override fun updateSoldaNix(@Header("x-access-token") token: String?, @Body body: JsonObject?, @Path("batchCode") batchCode: String?): ApiObservable<BaseResponseModel> {
        return remoteApi.updateSoldaNix(token, body, batchCode)
    }

    /**
     * The payload carries the permissions.
     */
    @Headers("Content-Type: application/json")
    @PATCH("batches/{batchCode}/permissions")
    override fun updateBatchPermissions(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?, @Body body: JsonObject?): ApiObservable<BaseResponseModel> {
        return remoteApi.updateBatchPermissions(token, batchCode, body)
    }

    /**
     * Uses the wl/v1 route.
     */
    @PATCH("wl/v1/batches/tests/stats/assignMarks")
    override fun assignMarks(@Header("x-access-token") token: String?, @Body body: JsonObject?): ApiObservable<BaseResponseModel> {
        return remoteApi.assignMarks(token, body)
    }

    /**
     * skip is sent as offset and searchKey as search.
     */
    @GET("tutor/api/v2/diy/shared-test/list/{folderId}")
    override fun getSharedTestListSorted(@Header("x-wl-access-token") token: String?, @Path("folderId") folderId: String?, @Query("limit") limit: Int?, @Query("offset") skip: Int?, @Query("search") searchKey: String?, @Query("sortBy") sortBy: String?): ApiObservable<FreeTestResponseModel> {
        return remoteApi.getSharedTestListSorted(token, folderId, limit,skip, searchKey, sortBy)
    }

    /**
     * See updateTestStats.
     */
    @Headers("Content-Type: application/json")
    @POST("tests/stats")
    override fun postTestStats(@Header("x-access-token") token: String?, @Body body: JsonObject?): ApiObservable<BaseResponseModel> {
        return remoteApi.postTestStats(token, body)
    }

    /**
     * No token; raw JsonObject reply.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/users/register")
    override fun registerUser(@Body body: JsonObject?): ApiObservable<JsonObject> {
        return remoteApi.registerUser(body)
    }

    /**
     * PATCH on tutors/events.
     */
    @PATCH("tutors/events")
    override fun updateTutorEvent(@Header("x-access-token") token: String?, @Body body: JsonObject?): ApiObservable<BaseResponseModel> {
        return remoteApi.updateTutorEvent(token, body)
    }

    /**
     * The Kotlin id is sent as fcmId.
     */
    @GET("v3/getStatus")
    override suspend fun getDeviceStatus(
        @Header("x-access-token") androidToken: String?,
        @Query("fcmId") id: String?
    ): Response<DeviceAttestationResponse> {
        return remoteApi.getDeviceStatus(androidToken, id)
    }

    /**
     * Returns CreateTestOkModel.
     */
    @POST("v2/batches/tests")
    override fun createTestBatch(@Header("x-access-token") token: String?, @Body body: JsonObject?): ApiObservable<CreateTestOkModel> {
        return remoteApi.createTestBatch(token, body)
    }

    /**
     * Returns SignedPayloadResponse.
     */
    @POST("v2/course/cart/signedPayload")
    override fun getSignedPayload(@Header("x-access-token") token: String?, @Body body: JsonObject?): ApiObservable<SignedPayloadResponse> {
        return remoteApi.getSignedPayload(token, body)
    }

    /**
     * The Kotlin id is sent as search.
     */
    @GET("students/fees/summary?type=unpaid")
    override fun getUnpaidSummary(@Header("x-access-token") token: String?, @Query("search") id:String?, @Query("startDate") startdate:String?, @Query("endDate") enddate:String?, @Query("studentId") studentId:Int?): ApiObservable<UnpaidSummaryModel> {
        return remoteApi.getUnpaidSummary(token,id,startdate,enddate,studentId)
    }

    /**
     * The Kotlin batchId is sent as batchIds.
     */
    @GET("/fees/summary?type=unpaid")
    override fun getUnpaidSummaryTutor(@Header("x-access-token") token: String?, @Query("search") id:String?, @Query("startDate") startdate:String?, @Query("endDate") enddate:String?, @Query("tutorId") tutorId:Int?, @Query("batchIds") batchId:String?): ApiObservable<UnpaidSummaryModel> {
        return remoteApi.getUnpaidSummaryTutor(token,id,startdate,enddate,tutorId,batchId)
    }

    override fun getBatchSize(): Int {
        return primaryApi.getBatchSize()
    }

    /**
     * Only the token is sent.
     */
    @GET("v2/org/details/liveRecharge")
    override fun getLiveRecharge(@Header("x-access-token") token: String?): ApiObservable<LiveStreamResponseModel> {
        return remoteApi.getLiveRecharge(token)
    }

    /**
     * The Kotlin folderId fills {contentId}.
     */
    @GET("/v2/course/content/leaderboard/{contentId}")
    override fun getCourseLeaderboard(@Header("x-access-token") token: String?, @Path("contentId") folderId: Int, @Query("limit") limit: Int, @Query("offset") skip: Int, @Query("courseId") courseId:Int): ApiObservable<LeaderboardResponse> {
        return remoteApi.getCourseLeaderboard(token,folderId,limit,skip,courseId)
    }

    /**
     * Call form.
     */
    @POST("v2/users/getS3SignedUrl")
    override fun getS3SignedUrlCall(@Header("x-access-token") authToken: String?, @Body body: JsonObject?): Call<UploadResponseModel> {
        return remoteApi.getS3SignedUrlCall(authToken, body)
    }

    /**
     * The payload carries the feedback.
     */
    @POST("v2/attendance/feedback")
    override fun addAttendanceFeedback(@Header("x-access-token") token: String?, @Body body: JsonObject?): ApiObservable<BaseResponseModel> {
        return remoteApi.addAttendanceFeedback(token, body)
    }

    /**
     * Returns CartResponseModel.
     */
    @POST("v2/course/order/create")
    override fun createOrder(@Header("x-access-token") token: String?, @Body body: JsonObject?): ApiObservable<CartResponseModel> {
        return remoteApi.createOrder(token, body)
    }

    /**
     * query is sent as search and file as freeContent.
     */
    @GET("v2/course/content/get")
    override fun getBatchContent(
        @Header("x-access-token") token: String?,
        @Query("folderId") folderId: Int?,
        @Query("limit") limit: Int,
        @Query("offset") skip: Int,
        @Query("search") query: String?,
        @Query("courseId") courseId: Int?,
        @Query("freeContent") file: Int?
    ): ApiObservable<GetBatchContentModel> {
        return remoteApi.getBatchContent(token, folderId,  limit, skip, query,  courseId,  file)
    }

    /**
     * Only the token is sent.
     */
    @GET("tutors/dashboard")
    override fun getTutorDashboard(@Header("x-access-token") token: String?): ApiObservable<TutorDashboardModel> {
        return remoteApi.getTutorDashboard(token)
    }

    /**
     * A caller-supplied url.
     */
    @POST
    override fun postCartToUrl(@Header("x-access-token") token: String?, @Url url: String?, @Body body: JsonObject?): ApiObservable<CartResponseModel> {
        return remoteApi.postCartToUrl(token, url, body)
    }

    /**
     * The payload carries the changes.
     */
    @POST("/v2/chats/participants/update")
    override fun updateParticipants(@Header("x-access-token") token: String?, @Body body: JsonObject?): ApiObservable<BaseResponseModel> {
        return remoteApi.updateParticipants(token, body)
    }

    /**
     * Same model as fetchStoreTabs.
     */
    @POST("/cams/graph-api")
    override fun fetchStoreTabsAlt(@Body body: JsonObject?): ApiObservable<FetchStoreTabsResponseModel> {
        return remoteApi.fetchStoreTabsAlt(body)
    }

    /**
     * type is optional.
     */
    @GET("v2/notifications/receivers/data")
    override fun getNotificationRecipients(@Header("x-access-token") token: String?, @Query("type") type: String?): ApiObservable<NotificationRecipientsModel> {
        return remoteApi.getNotificationRecipients(token, type)
    }

    /**
     * userId is sent as tutorId.
     */
    @POST("/fees/structure")
    override fun createFeeStructure(@Header("x-access-token") token: String?, @Body body: FeeStructureBody?, @Query("tutorId") userId: Int?): ApiObservable<FeeStructurePostModel> {
        return remoteApi.createFeeStructure(token, body, userId)
    }

    /**
     * each is sent as limit and pinnedNotificationId as studentId.
     */
    @GET("v2/notifications")
    override fun getNotifications(@Header("x-access-token") token: String?, @Query("limit") each: Int, @Query("offset") skip: Int, @Query("type") type: String?, @Query("studentId") pinnedNotificationId: Int?): ApiObservable<NotificationResponseModel> {
        return remoteApi.getNotifications(token, each, skip, type, pinnedNotificationId)
    }

    /**
     * tabCode is sent as cacheKey.
     */
    @POST("/cams/graph-api")
    override fun fetchFixedCard(@Body body: JsonObject?, @Query("cacheKey") tabCode: String?): ApiObservable<FixedBaseResponseModel> {
        return remoteApi.fetchFixedCard(body, tabCode)
    }

    /**
     * No cacheKey.
     */
    @POST("/cams/graph-api")
    override fun fetchScheduleItemCard(@Body body: JsonObject?): ApiObservable<ItemYourScheduleCardResponseModel> {
        return remoteApi.fetchScheduleItemCard(body)
    }

    /**
     * tabCode is sent as cacheKey.
     */
    @POST("/cams/graph-api")
    override fun fetchStatsCard(@Body body: JsonObject?, @Query("cacheKey") tabCode: String?): ApiObservable<StatsCardBaseResponseModel> {
        return remoteApi.fetchStatsCard(body, tabCode)
    }

    /**
     * Same model as fetchCouponBase.
     */
    @POST("/cams/graph-api")
    override fun fetchCouponBaseAlt(@Body body: JsonObject?): ApiObservable<CouponBaseModel> {
        return remoteApi.fetchCouponBaseAlt(body)
    }

    /**
     * tabCode is sent as cacheKey.
     */
    @POST("/cams/graph-api")
    override fun fetchEzCredCard(@Body body: JsonObject?, @Query("cacheKey") tabCode: String?): ApiObservable<EzCredCardResposeModel> {
        return remoteApi.fetchEzCredCard(body, tabCode)
    }

    /**
     * tabCode is sent as cacheKey.
     */
    @POST("/cams/graph-api")
    override fun fetchGamesCard(@Body body: JsonObject?, @Query("cacheKey") tabCode: String?): ApiObservable<GamesCardResposeModel> {
        return remoteApi.fetchGamesCard(body, tabCode)
    }

    /**
     * tabCode is sent as cacheKey.
     */
    @POST("/cams/graph-api")
    override fun fetchEventsCard(@Body body: JsonObject?, @Query("cacheKey") tabCode: String?): ApiObservable<CarouselEventsBaseResponseModel> {
        return remoteApi.fetchEventsCard(body, tabCode)
    }

    /**
     * Parses into CouponListingBaseModel.
     */
    @POST("/cams/graph-api")
    override fun fetchCouponListing(@Body body: JsonObject?): ApiObservable<CouponListingBaseModel> {
        return remoteApi.fetchCouponListing(body)
    }

    // coupon mutations (activate/deactivate, delete, limits): graph-api calls answered like a delete
    fun updateCoupon(body: JsonObject?): ApiObservable<CouponDeleteResponse> = remoteApi.fetchDataCard(body)

    /**
     * The payload picks this mutation.
     */
    fun updateCouponActiveStatus(body: JsonObject?): ApiObservable<CouponDeleteResponse> = remoteApi.fetchDataCard(body)

    /**
     * Calls remoteApi.deleteCoupon.
     */
    fun deleteCouponByCode(body: JsonObject?): ApiObservable<CouponDeleteResponse> = remoteApi.deleteCoupon(body)

    /**
     * The payload picks this mutation.
     */
    fun updateCouponTotalLimit(body: JsonObject?): ApiObservable<CouponDeleteResponse> = remoteApi.fetchDataCard(body)

    /**
     * The payload picks this mutation.
     */
    fun updateCouponUserLimit(body: JsonObject?): ApiObservable<CouponDeleteResponse> = remoteApi.fetchDataCard(body)

    /**
     * Same model as fetchCouponStudent.
     */
    @POST("/cams/graph-api")
    override fun fetchCouponStudentAlt(@Body body: JsonObject?): ApiObservable<CouponStudentBaseModel> {
        return remoteApi.fetchCouponStudentAlt(body)
    }

    /**
     * tabCode is sent as cacheKey.
     */
    @POST("/cams/graph-api")
    override fun fetchInlineVideoCard(@Body body: JsonObject?, @Query("cacheKey") tabCode: String?): ApiObservable<InlineVideoResponseModel> {
        return remoteApi.fetchInlineVideoCard(body, tabCode)
    }

    /**
     * Call form with an org.json body.
     */
    @POST("v2/users/youtube/subscriberActivity")
    override fun postYoutubeSubscriberActivity(@Header("x-access-token") token: String?, @Body body: JSONObject?): Call<BaseResponseModel> {
        return remoteApi.postYoutubeSubscriberActivity(token, body)
    }

    /**
     * Uses x-cms-access-token.
     */
    @GET("test/{testId}/instructions")
    override fun getTestInstructions(@Header("x-cms-access-token") cmsToken: String?, @Path("testId") testId: String?): ApiObservable<TestInstructionsResponse> {
        return remoteApi.getTestInstructions(cmsToken, testId)
    }

    /**
     * videoId is required.
     */
    @DELETE("batches/{batchCode}/resources/{videoId}")
    override fun deleteBatchVideo(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?, @Path("videoId") videoId: Int): ApiObservable<BaseResponseModel> {
        return remoteApi.deleteBatchVideo(token, batchCode, videoId)
    }

    /**
     * The payload carries the decisions.
     */
    @Headers("Content-Type: application/json")
    @PATCH("batches/{batchCode}/requests")
    override fun updateBatchRequests(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?, @Body body: JsonObject?): ApiObservable<BaseResponseModel> {
        return remoteApi.updateBatchRequests(token, batchCode, body)
    }

    /**
     * The payload names the enquiries.
     */
    @POST("/v2/enquiries/caretaker/multiple")
    override fun addCaretakerEnquiries(@Header("x-access-token") token: String?, @Body body: JsonObject?): ApiObservable<BaseResponseModel> {
        return remoteApi.addCaretakerEnquiries(token, body)
    }

    /**
     * The payload names the conversation.
     */
    @POST("/v2/chats/conversations/leave")
    override fun leaveConversation(@Header("x-access-token") token: String?, @Body body: JsonObject?): ApiObservable<BaseResponseModel> {
        return remoteApi.leaveConversation(token, body)
    }

    /**
     * id is a nullable segment.
     */
    @DELETE("v2/course/student/address/{id}")
    override fun deleteStudentAddress(@Header("x-access-token") token: String?, @Path("id") id: Int?): ApiObservable<BaseResponseModel> {
        return remoteApi.deleteStudentAddress(token, id)
    }

    /**
     * categoryId is required.
     */
    @GET("v2/batch/courses")
    @Headers("Content-Type: application/json")
    override fun getBatchCourses(@Header("x-access-token") token: String?, @Query("categoryId") categoryId: Int): ApiObservable<NameIdModel> {
        return remoteApi.getBatchCourses(token, categoryId)
    }

    /**
     * Both ids are required.
     */
    @GET("tests/chapters/{chapterId}/batchId/{batchId}")
    @Headers("Content-Type: application/json")
    override fun getChapterTopics(@Header("x-access-token") token: String?, @Path("chapterId") chapterId: Int, @Path("batchId") batchId: Int): ApiObservable<TopicsModel> {
        return remoteApi.getChapterTopics(token, chapterId, batchId)
    }

    /**
     * All queries optional.
     */
    @GET("/fees/structure")
    override fun getFeeStructures(@Header("x-access-token") token: String?, @Query("limit") limit: Int?, @Query("offset") offset: Int?, @Query("tutorId") tutorId: Int?): ApiObservable<FeeStructureModel> {
        return remoteApi.getFeeStructures(token, limit, offset, tutorId)
    }

    /**
     * Raw JsonObject reply.
     */
    @GET("batches/{batchCode}/check")
    @Headers("Content-Type: application/json")
    override fun checkBatch(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?): ApiObservable<JsonObject> {
        return remoteApi.checkBatch(token, batchCode)
    }

    /**
     * studentId comes first in the arguments but second in the path.
     */
    @DELETE("students/batches/{batchCode}/{studentId}")
    override fun removeStudentFromBatch(@Header("x-access-token") token: String?, @Path("studentId") studentId: Int, @Path("batchCode") batchCode: String?): ApiObservable<BaseResponseModel> {
        return remoteApi.removeStudentFromBatch(token, studentId, batchCode)
    }

    /**
     * assignmentId is required.
     */
    @POST("/v3/student/homework/resubmit/{assignmentId}")
    override fun resubmitHomework(@Header("x-access-token") token: String?, @Path("assignmentId") assignmentId: Int, @Body body: JsonObject?): ApiObservable<BaseResponseModel> {
        return remoteApi.resubmitHomework(token, assignmentId, body)
    }

    /**
     * The three-argument overload.
     */
    @GET("v2/course/filters")
    override fun getCourseFilters(@Header("x-access-token") token: String?, @Query("screenName") screenName: String?, @Query("tabCategoryId") tabCategoryId: Int?): ApiObservable<GenericFiltersModel> {
        return remoteApi.getCourseFilters(token, screenName, tabCategoryId)
    }

    /**
     * A GET that changes state.
     */
    @GET("/v2/tutors/student/makeInactive")
    override fun makeStudentInactive(@Header("x-access-token") token: String?, @Query("studentId") studentId: Int, @Query("isActive") isActive: Int): ApiObservable<BaseResponseModel> {
        return remoteApi.makeStudentInactive(token, studentId, isActive)
    }

    /**
     * Returns AddBatchVideoResponseModel.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/videos")
    override fun addBatchVideo(@Header("x-access-token") token: String?, @Body body: JsonObject?): ApiObservable<AddBatchVideoResponseModel> {
        return remoteApi.addBatchVideo(token, body)
    }

    /**
     * tutorId is optional.
     */
    @POST("/fees/record/payment")
    override fun recordPayment(@Header("x-access-token") token: String?, @Body body: JsonObject?, @Query("tutorId") tutorId: Int?): ApiObservable<BaseResponseModel> {
        return remoteApi.recordPayment(token, body, tutorId)
    }

    /**
     * The four-argument overload on /mm/v3/session.
     */
    @GET("/mm/v3/session")
    override fun getExistingSession(@Header("x-access-token") token: String?, @Query("sessionId") sessionId: Int?, @Query("entityType") entityType: String?, @Query("entityId") entityId: Int?): ApiObservable<GetExistingSessionV3ResponseModel> {
        return remoteApi.getExistingSession(token, sessionId, entityType, entityId)
    }

    /**
     * type=1 is fixed.
     */
    @GET("v2/users?type=1")
    override fun getAllStudents(@Header("x-access-token") token: String?, @Query("limit") limit: Int?, @Query("offset") offset: Int?, @Query("search") search: String?, @Query("batchIdColl") batchIdColl: String?): ApiObservable<AllStudentsResponse> {
        return remoteApi.getAllStudents(token, limit, offset, search, batchIdColl)
    }

    /**
     * Marks all notifications.
     */
    @PUT("v2/notifications")
    override fun markNotificationsRead(@Header("x-access-token") token: String?): ApiObservable<BaseResponseModel> {
        return remoteApi.markNotificationsRead(token)
    }

    /**
     * folderId is required.
     */
    @PATCH("v2/resources/{batchCode}/{folderId}")
    override fun updateResourceFolder(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?, @Path("folderId") folderId: Int, @Body body: JsonObject?): ApiObservable<BaseResponseModel> {
        return remoteApi.updateResourceFolder(token, batchCode, folderId, body)
    }

    /**
     * The payload carries the broadcast.
     */
    @Headers("Content-Type: application/json")
    @POST("tutor/broadcast")
    override fun sendBroadcast(@Header("x-access-token") token: String?, @Body body: JsonObject?): ApiObservable<BaseResponseModel> {
        return remoteApi.sendBroadcast(token, body)
    }

    @HTTP(hasBody = true, method = "DELETE", path = "v2/folders")
    override fun deleteFolders(@Header("x-access-token") token: String?, @Body body: JsonObject?): ApiObservable<BaseResponseModel> {
        return remoteApi.deleteFolders(token, body)
    }
}
