/*
 * Sends each ApiService request (imported here as NetworkApi) through one of several builders held
 * by the injected NetworkSingleton. NetworkApiImpl implements the interface by delegation: a
 * service is created once from network.api() when the class is built. Any interface method not
 * overridden below goes to that captured instance. Each override instead calls a builder accessor
 * such as api(), graph(), auth(), tests(), chat(), analytics(), config(), hms(), ip() or
 * roadblocks() at call time, runs create(NetworkApi::class.java) on it, and forwards its own
 * arguments unchanged and in the same order. No override subscribes, enqueues, maps or catches
 * anything, so Observables, Calls, LiveData and suspend Responses reach the caller exactly as the
 * created service produced them.
 */
package api

import androidx.lifecycle.LiveData

import co.valmera.app.data.model.antmedia.TrialClassDeeplinkResponseModel;
import co.valmera.app.data.model.antmedia.createSessionRM.CreateOVLiveSessionResponseModel;
import co.valmera.app.data.model.antmedia.getExistingSession.GetExistingSessionResponseModel;
import co.valmera.app.data.model.antmedia.getExistingSession.GetExistingSessionV3ResponseModel;
import co.valmera.app.data.model.attendance.GetAttendanceModel;
import co.valmera.app.data.model.attendance.StudentAttendanceModel;
import co.valmera.app.data.model.base.ActiveSurveysResponseModel;
import co.valmera.app.data.model.base.AddCoownerResponseV2;
import co.valmera.app.data.model.base.AuthTokenModel;
import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.model.base.ForceUpdateModel;
import co.valmera.app.data.model.base.NameIdModel;
import co.valmera.app.data.model.base.NameIdModelV1;
import co.valmera.app.data.model.base.SessionResponseModel;
import co.valmera.app.data.model.base.TaxGstResponseModel;
import co.valmera.app.data.model.batch.batchtiming.BatchTimingModel;
import co.valmera.app.data.model.batch.list.BatchBaseListModel;
import co.valmera.app.data.model.batch.list.BatchDetailResponseModel;
import co.valmera.app.data.model.batch.list.BatchList;
import co.valmera.app.data.model.batch.list.BatchListModel;
import co.valmera.app.data.model.batch.list.GetBatchesModel;
import co.valmera.app.data.model.batch.list.ResourceStatusResponseModel;
import co.valmera.app.data.model.batch.list.TotalBatchesModel;
import co.valmera.app.data.model.batch.settings.BatchSettingsModel;
import co.valmera.app.data.model.batch.settings.SoldaNixOrderSettings;
import co.valmera.app.data.model.batchV2.ArchiveBatchesResponse;
import co.valmera.app.data.model.batchV2.BatchesListingModel;
import co.valmera.app.data.model.bundlerecommendation.BaseBundleModel;
import co.valmera.app.data.model.bundlerecommendation.CartResponseModel;
import co.valmera.app.data.model.bundlerecommendation.GatewaysPayloadResponse;
import co.valmera.app.data.model.bundlerecommendation.SignedPayloadResponse;
import co.valmera.app.data.model.callnhelp.CallbackRequestResponse;
import co.valmera.app.data.model.caretaker.GetCaretakersModel;
import co.valmera.app.data.model.caretaker.GetTutorsModel;
import co.valmera.app.data.model.chat.ChatContactApiModel;
import co.valmera.app.data.model.chat.CreateConversationResponse;
import co.valmera.app.data.model.chatV2.CategoryPostResponseModel;
import co.valmera.app.data.model.chatV2.CategoryResponseModel;
import co.valmera.app.data.model.chatV2.ChatUsersResponseModel;
import co.valmera.app.data.model.chatV2.ConversationMessagesResponse;
import co.valmera.app.data.model.chatV2.ConversationModelV2;
import co.valmera.app.data.model.chatV2.ConversationResponse;
import co.valmera.app.data.model.chatV2.ParticipantsResponseModel;
import co.valmera.app.data.model.chatV2.ReportAbusiveChat;
import co.valmera.app.data.model.chatV2.ReportConversationModel;
import co.valmera.app.data.model.chatV2.filters.FiltersData;
import co.valmera.app.data.model.cms.solutions.TestSolutionResponse;
import co.valmera.app.data.model.cms.submit.SubmitTestResponse;
import co.valmera.app.data.model.cms.test.TestGetResponse;
import co.valmera.app.data.model.cms.test.TestInstructionsResponse;
import co.valmera.app.data.model.common.InAppRoadblockResponseModel;
import co.valmera.app.data.model.counselling.CounsellingModel;
import co.valmera.app.data.model.credit.CreditInfoModel;
import co.valmera.app.data.model.credit.CreditsModel;
import co.valmera.app.data.model.credit.RechargeHeaderData;
import co.valmera.app.data.model.credit.SmsRechargeResponseModel;
import co.valmera.app.data.model.sydaNo.FetchStoreTabsResponseModel;
import co.valmera.app.data.model.wellenia.ActionCarousel.ActionCarouselBaseResponseModel;
import co.valmera.app.data.model.wellenia.CarouselCardsWithText.CarouselCardsWithTextBaseResponseModel;
import co.valmera.app.data.model.wellenia.CarouselEvents.CarouselEventsBaseResponseModel;
import co.valmera.app.data.model.wellenia.CarouselFeaturedCard.CarouselFeaturedCardBaseResponseModel;
import co.valmera.app.data.model.wellenia.ContentCarousel.ContentCarouselBaseResponseModel;
import co.valmera.app.data.model.wellenia.Continue.ContinueBaseResponseModel;
import co.valmera.app.data.model.wellenia.CourseListingCard.CourseListingCardBaseResponseModel;
import co.valmera.app.data.model.wellenia.EmptyResource.EmptyResourceBaseResponseModel;
import co.valmera.app.data.model.wellenia.Feedback.FeedbackBaseResponseModel;
import co.valmera.app.data.model.wellenia.Fixed.FixedBaseResponseModel;
import co.valmera.app.data.model.wellenia.FocusContent.FocusContentBaseResponseModel;
import co.valmera.app.data.model.wellenia.Info.InfoBaseResponseModel;
import co.valmera.app.data.model.wellenia.ListingWithoutFilter.ListingWithoutFilterBaseResponseModel;
import co.valmera.app.data.model.wellenia.PaymentCarousel.PaymentCarouselBaseResponseModel;
import co.valmera.app.data.model.wellenia.ShareCard.ShareCardBaseResponseModel;
import co.valmera.app.data.model.wellenia.StaggeredText.StaggeredTextBaseResponseModel;
import co.valmera.app.data.model.wellenia.StatsCard.StatsCardBaseResponseModel;
import co.valmera.app.data.model.wellenia.TextList.TextListBaseResponseModel;
import co.valmera.app.data.model.wellenia.cards.FetchCardsResponseModel;
import co.valmera.app.data.model.wellenia.carouselFeaturedNew.CarouselCardNewResponse;
import co.valmera.app.data.model.wellenia.courseIn.CategoryDataModel;
import co.valmera.app.data.model.wellenia.coursefeedback.CourseFeedbackBaseResponseModel;
import co.valmera.app.data.model.wellenia.ezcred.EzCredCardResposeModel;
import co.valmera.app.data.model.wellenia.gamesListing.GamesCardResposeModel;
import co.valmera.app.data.model.wellenia.inlineVideo.InlineVideoResponseModel;
import co.valmera.app.data.model.wellenia.kycVideos.KycVideoCardResposeModel;
import co.valmera.app.data.model.wellenia.liveClasses.LiveClassesMainResponseModel;
import co.valmera.app.data.model.wellenia.liveClasses.LiveClassesNewResponseModel;
import co.valmera.app.data.model.wellenia.onboarding.OnboardingProcessModel;
import co.valmera.app.data.model.wellenia.purchaseCourse.PurchaseCourseResponseModel;
import co.valmera.app.data.model.wellenia.revampModels.DynamicCardCommonResponseModel;
import co.valmera.app.data.model.wellenia.revampModels.DynamicScheduleCardResponseModel;
import co.valmera.app.data.model.wellenia.revampModels.ItemYourScheduleCardResponseModel;
import co.valmera.app.data.model.wellenia.safetynet.SafetyNetBaseResponseModel;
import co.valmera.app.data.model.wellenia.statsTilesCards.StatsTilesResponseModel;
import co.valmera.app.data.model.wellenia.webview.WebViewBaseResponseModel;
import co.valmera.app.data.model.editProfile.TermsAndConditionResponseModel;
import co.valmera.app.data.model.editProfile.VerifyEmailResponseModel;
import co.valmera.app.data.model.editProfile.VerifyOtpEmailResponseModel;
import co.valmera.app.data.model.enquiry.EnquiryHistoryList;
import co.valmera.app.data.model.enquiry.EnquiryListActivityModel;
import co.valmera.app.data.model.enquiry.EnquiryListModel;
import co.valmera.app.data.model.enquiry.GetTutorResponse;
import co.valmera.app.data.model.feedback.CustomerFeedbackResponseModel;
import co.valmera.app.data.model.freeresources.FolderDetailModel;
import co.valmera.app.data.model.freeresources.FreeTestResponseModel;
import co.valmera.app.data.model.freeresources.MultilevelFolderResponse;
import co.valmera.app.data.model.freeresources.NewAddedTagModel;
import co.valmera.app.data.model.freeresources.TagsListModel;
import co.valmera.app.data.model.gradingSetting.GradeResponse;
import co.valmera.app.data.model.grow.common.PosterFilterTagsResponseModel;
import co.valmera.app.data.model.grow.posters.PostersModel;
import co.valmera.app.data.model.grow.videos.CreateVideoTemplateResponseModel;
import co.valmera.app.data.model.grow.videos.GrowVideoTemplateFormModel;
import co.valmera.app.data.model.grow.videos.MyVideosTemplatesModel;
import co.valmera.app.data.model.hms.responseModel.HmsStreamUrlResponse;
import co.valmera.app.data.model.hms.responseModel.HybridSessionStudentCount;
import co.valmera.app.data.model.hms.responseModel.JoinHMSSessionResponseModel;
import co.valmera.app.data.model.hms.v3.JoinHmsSessionResponseV3;
import co.valmera.app.data.model.homework.AssignmentDetailModel;
import co.valmera.app.data.model.homework.AssignmentStudentDetailModel;
import co.valmera.app.data.model.homework.AssignmentStudentModel;
import co.valmera.app.data.model.homework.CreateHomeworkResponseModel;
import co.valmera.app.data.model.homework.HomeworkListModel;
import co.valmera.app.data.model.jwplayer.JWSignatureData;
import co.valmera.app.data.model.jwplayer.QuariVikResponse;
import co.valmera.app.data.model.kycSurvey.SurveyResponseModel;
import co.valmera.app.data.model.leaderboard.LeaderboardResponse;
import co.valmera.app.data.model.liveClasses.CreateLiveSessionResponseModel;
import co.valmera.app.data.model.liveClasses.EndLiveClassResponseModel;
import co.valmera.app.data.model.liveClasses.GetLiveSessionDetailsResponse;
import co.valmera.app.data.model.liveClasses.GetLiveSessionV3Response;
import co.valmera.app.data.model.liveClasses.GlobalFolderListResponseModel;
import co.valmera.app.data.model.liveClasses.LiveAssigneeResponseModel;
import co.valmera.app.data.model.liveClasses.LiveClassInfoResponseModel;
import co.valmera.app.data.model.liveClasses.LiveClassListingResponseModel;
import co.valmera.app.data.model.liveClasses.LiveDataResponseModel;
import co.valmera.app.data.model.liveClasses.LiveSessionCourseDetails;
import co.valmera.app.data.model.liveClasses.LiveStreamResponseModel;
import co.valmera.app.data.model.liveClasses.courseList.CourseListResponseModel;
import co.valmera.app.data.model.login_signup_otp.GenerateOtp;
import co.valmera.app.data.model.login_signup_otp.OrgDetailsResponse;
import co.valmera.app.data.model.notices.history.NoticeHistoryModel;
import co.valmera.app.data.model.notifications.NotificationRecipientsModel;
import co.valmera.app.data.model.notifications.NotificationResponseModel;
import co.valmera.app.data.model.notifications.landing.LandingScreenBaseResponseModel;
import co.valmera.app.data.model.offline.OfflineActivityResponse;
import co.valmera.app.data.model.parent.searchstudent.SearchStudentModel;
import co.valmera.app.data.model.payments.SendReminderModel;
import co.valmera.app.data.model.payments.TutorBankDetailsModel;
import co.valmera.app.data.model.payments.ezcredit.CreateLeadResponse;
import co.valmera.app.data.model.payments.ezcredit.EzCreditSchemesResponse;
import co.valmera.app.data.model.payments.feerecord.FeeRecordModel;
import co.valmera.app.data.model.payments.settings.FeeSettingsModel;
import co.valmera.app.data.model.payments.structure.FeeStructureModel;
import co.valmera.app.data.model.payments.structure.FeeStructurePostModel;
import co.valmera.app.data.model.payments.studentpayments.StudentSummaryModel;
import co.valmera.app.data.model.payments.transactions.FeeTransactionModel;
import co.valmera.app.data.model.payments.transactions.PaidSummaryModel;
import co.valmera.app.data.model.payments.transactions.UnpaidSummaryModel;
import co.valmera.app.data.model.payments.transactions.UpcomingSummaryModel;
import co.valmera.app.data.model.resources.AddBatchVideoResponseModel;
import co.valmera.app.data.model.resources.FreeResourceV2ApiModel;
import co.valmera.app.data.model.resources.YoutubeItemModel;
import co.valmera.app.data.model.s3Upload.UploadResponseModel;
import co.valmera.app.data.model.s3Upload.UploadResponseModelProfile;
import co.valmera.app.data.model.safetynet.DeviceAttestationResponse;
import co.valmera.app.data.model.safetynet.SafetynetData;
import co.valmera.app.data.model.signups.AllStudentsResponse;
import co.valmera.app.data.model.signups.SignUpsModel;
import co.valmera.app.data.model.sms.SmsCountModel;
import co.valmera.app.data.model.sms.SmsDetailsModel;
import co.valmera.app.data.model.splash.OrgSettingsResponse;
import co.valmera.app.data.model.student.AddStudentErrorModel;
import co.valmera.app.data.model.student.TestLinkModel;
import co.valmera.app.data.model.student.dashboard.StudentBatchTestModel;
import co.valmera.app.data.model.student.dashboard.StudentDashboardModel;
import co.valmera.app.data.model.studentlist.StudentListModel;
import co.valmera.app.data.model.studentlist.StudentsArrayModel;
import co.valmera.app.data.model.studentprofile.Assignment.AssignmentModel;
import co.valmera.app.data.model.studentprofile.TabListResponseDataModel;
import co.valmera.app.data.model.studentprofile.TabsResponseModel;
import co.valmera.app.data.model.studentprofile.batch.BatchProgressModel;
import co.valmera.app.data.model.studentprofile.course.CoursesTabResponse;
import co.valmera.app.data.model.studentprofile.info.InfoResponseModel;
import co.valmera.app.data.model.studentprofile.payments.PaymentsResponseModel;
import co.valmera.app.data.model.studentprofile.performance.PerformanceResponseModel;
import co.valmera.app.data.model.tabs.BottomTabsResponse;
import co.valmera.app.data.model.tests.BatchTestModel;
import co.valmera.app.data.model.tests.CreateTestOkModel;
import co.valmera.app.data.model.tests.TopicsModel;
import co.valmera.app.data.model.tests.practiceTest.CreatedPracticeTestResponse;
import co.valmera.app.data.model.tests.stats.BatchStatsModel;
import co.valmera.app.data.model.tests.student.StudentTestStatsModelv2;
import co.valmera.app.data.model.tests.subjectiveTest.SubmitTestResponseModel;
import co.valmera.app.data.model.timetable.TimetableEventModel;
import co.valmera.app.data.model.tutorStudentdetails.StudentDetailsModel;
import co.valmera.app.data.model.tutordashboard.AddFacultyContactsModel;
import co.valmera.app.data.model.tutordashboard.TutorDashboardModel;
import co.valmera.app.data.model.user.DeleteUserApiModel;
import co.valmera.app.data.model.user.WebEngageUserDataResponseModel;
import co.valmera.app.data.model.util.BlockedPackagesResponseModel;
import co.valmera.app.data.model.videostore.categories.GetCategoriesModel;
import co.valmera.app.data.model.videostore.categories.GetCategoryResponseModel;
import co.valmera.app.data.model.videostore.content.GetBatchContentModel;
import co.valmera.app.data.model.videostore.contentupdates.GetCourseUpdatesModel;
import co.valmera.app.data.model.videostore.course.CourseListModel;
import co.valmera.app.data.model.videostore.course.GetCourseDetailModel;
import co.valmera.app.data.model.videostore.overview.CourseCouponApplyModel;
import co.valmera.app.data.model.videostore.overview.CourseCouponsModel;
import co.valmera.app.data.model.videostore.overview.CourseMaxDiscountCouponModel;
import co.valmera.app.data.model.videostore.overview.GetOverviewModel;
import co.valmera.app.data.model.videostore.overview.LikeResponseModel;
import co.valmera.app.data.model.videostore.overview.PublishUnpublishResponseModel;
import co.valmera.app.data.model.videostore.overview.SubscribeCartResponseModel;
import co.valmera.app.data.model.videostore.overview.faculty.AllFacultiesResponseModel;
import co.valmera.app.data.model.videostore.overview.faculty.FacultyAddedResponseModel;
import co.valmera.app.data.model.videostore.overview.live.UpcomingListResponseModel;
import co.valmera.app.data.model.videostore.recommendCourse.RecommendUserResponseModel;
import co.valmera.app.data.model.videostore.storetabs.TabsListModel;
import co.valmera.app.data.network.NetworkSingleton;
import api.ApiService as NetworkApi
import co.valmera.app.ui.common.videostore.batchdetail.overview.AddShipmentAddressModel;
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponBaseModel;
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponHistoryBaseModel;
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponListingBaseModel;
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponRedemptionBaseModel;
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponStudentBaseModel;

import resource.ResourceWrapper
import filters.GenericFiltersModel
import io.reactivex.Observable
import app.coupon.model.CouponDeleteResponse
import app.coupon.model.CouponDetailResponse
import couponmodels.BaseGraphQlResponse
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import app.courseoverview.ShipmentAddress
import app.courseoverview.ShipmentAddressResponse
import app.session.request.CreateSessionRequest
import app.session.request.DeleteSessionsRequest
import app.session.request.JoinSessionRequest
import app.session.request.StartSessionsRequest
import dialog.prompt.PromptResponseModel
import coupon.student.StoreCardResponse

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Header
import json.FeeStructureBody
import java.util.HashMap

/**
 * Held as one injected singleton. The delegate after `by` is evaluated once in the constructor, so
 * non-overridden methods keep whatever network.api() returned at that moment. Overrides fetch the
 * builder again on every call, so they use whatever the NetworkSingleton returns at call time. The
 * two paths can differ if the singleton ever returns a different builder later. When an override
 * is added or removed, check which of the two paths the method should take.
 */
@Singleton
class NetworkApiImpl @Inject constructor(val network: NetworkSingleton) : NetworkApi by network.api().create(NetworkApi::class.java) {
    /**
     * Uses an expression body, so the return type is inferred from the interface method and not
     * restated here. The birthDate JsonObject is passed on as is, with no field checks.
     */
    override fun updateZoomProfile(authToken :String?, birthDate : JsonObject?) =
        network.api().create(NetworkApi::class.java).updateZoomProfile(authToken,birthDate)

    /**
     * Every argument is nullable and forwarded untouched, including page and size. No paging
     * defaults are filled in here, so a null page reaches the service as null. The result type is
     * DeleteUserApiModel, the same model name whatever the query.
     */
    override fun getUsersPage(
        authToken: String?,
        page: Int?,
        size: Int?,
        initialsFieldName: String?,
        search: String?,
        userId: Int?
    ): Observable<DeleteUserApiModel> {
       return network.api().create(NetworkApi::class.java).getUsersPage(
           authToken,
           page,
           size,
           initialsFieldName,
           search,
           userId,
       )
    }

    /**
     * date and month_year are non-null Ints, while the other filters may be null.
     * getBatchAttendance takes the same seven parameters and returns the same
     * StudentAttendanceModel, but calls a different interface method.
     */
    override fun getStudentAttendance(
        authToken: String?,
        batchId: Int?,
        filter: Int?,
        studentId: Int?,
        page: Int?,
        date: Int,
        month_year: Int
    ): Observable<StudentAttendanceModel> {
        return network.api().create(NetworkApi::class.java).getStudentAttendance(
            authToken,
            batchId,
            filter,
            studentId,
            page,
            date,
            month_year
        )
    }

    /**
     * Takes only the token and returns GetTutorResponse. getEnquirySources and getEnquirySubjects
     * also return this type.
     */
    override fun getTutor(authToken: String?): Observable<GetTutorResponse> {
    return network.api().create(NetworkApi::class.java).getTutor(authToken)
    }

    /**
     * Goes through graph(), not api(). Like most graph() card fetches it takes the body first and
     * the token second, the reverse of most api() methods.
     */
    override fun fetchCarouselCardNew(body: JsonObject?,authToken: String?): Observable<CarouselCardNewResponse> {
        return network.graph().create(NetworkApi::class.java).fetchCarouselCardNew(body,authToken)
    }

    /**
     * sessionId, sessionKey and subFolderId are all nullable and forwarded as given. Combining or
     * checking them is left to the service.
     */
    override fun getLiveSessionV3(authToken: String?,
                                  sessionId: Int?,
                                  sessionKey: String?,
                                  subFolderId: Int?): Observable<GetLiveSessionV3Response> {
        return network.api().create(NetworkApi::class.java).getLiveSessionV3(authToken,sessionId,sessionKey,subFolderId)
    }

    /**
     * page and type are non-null Ints, so a Kotlin caller must always supply both. A Java caller
     * passing null fails Kotlin's parameter check before any request is built.
     */
    override fun getMarketingVideos(authToken: String?, page: Int, type: Int): Observable<MyVideosTemplatesModel> {
        return network.api().create(NetworkApi::class.java).getMarketingVideos(authToken, page, type)
    }

    /**
     * Returns AddStudentErrorModel, the same type as addBatchStudents, so callers can read error
     * details from either response the same way.
     */
    override fun updateParentToStudent(
        authToken: String?,
            key: String?,
        student: JsonObject?
    ): Observable<AddStudentErrorModel> {
        return network.api().create(NetworkApi::class.java).updateParentToStudent(
            authToken,
            key,
            student
        )
    }

    /**
     * Forwards the device payload as a single JsonObject. Its fields are built by the caller and
     * are not inspected here.
     */
    override fun registerDevice(
        authToken: String?,
            json: JsonObject?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).registerDevice(authToken,json)
    }

    /**
     * No token parameter exists, so only the payload reaches graph(). fetchCouponBaseAlt has the
     * same shape and return type but calls a separate interface method.
     */
    override fun fetchCouponBase(payload: JsonObject?): Observable<CouponBaseModel> {
        return network.graph().create(NetworkApi::class.java).fetchCouponBase(payload)
    }

    /**
     * Has no auth-token parameter at all. Only org_id and the non-null offering_id are forwarded
     * through api().
     */
    override fun getCourseDetail(
        org_id: String?,
        offering_id: Int
    ): Observable<GetCourseDetailModel> {
        return network.api().create(NetworkApi::class.java).getCourseDetail(
            org_id,
            offering_id
        )
    }

    /**
     * Returns CreatedPracticeTestResponse, which updateBatchTest also returns. Callers that handle
     * one response can reuse the same parsing for the other.
     */
    override fun createPracticeTest(
        authToken: String?,
        body: JsonObject?
    ): Observable<CreatedPracticeTestResponse> {
        return network.api().create(NetworkApi::class.java).createPracticeTest(authToken,body)
    }

    /**
     * Returns SmsDetailsModel, the same type as getSmsDetails. The two differ only in the
     * interface method called.
     */
    override fun getEmailRechargeDetails(
        authToken: String?
    ):Observable<SmsDetailsModel> {
        return network.api().create(NetworkApi::class.java).getEmailRechargeDetails(authToken)
    }

    /**
     * A delete that also carries a JsonObject body next to the id. deleteLiveSessionCreate, by
     * contrast, forwards only the token and id.
     */
    override fun deleteLiveSession(
        authToken: String?,
        id: Int?,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).deleteLiveSession(authToken,id,body)
    }

    /**
     * Thin pass-through on api(): the token and template body go out unchanged, and a
     * BaseResponseModel comes back.
     */
    override fun exportCaptureTemplate(
        authToken: String?,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).exportCaptureTemplate(authToken,body)
    }

    /**
     * One of the auth() methods, and like every auth() method here it returns a Retrofit Call.
     * Nothing is sent until the caller runs execute() or enqueue(). A Call can run only once, so a
     * retry needs clone(). No token parameter is taken.
     */
    override fun getSignedProfileUploadUrl(
        body: JsonObject?
    ): Call<UploadResponseModelProfile> {
        return network.auth().create(NetworkApi::class.java).getSignedProfileUploadUrl(body)
    }

    /**
     * The folders to remove are described inside the body, not by path parameters. Passing an
     * empty body forwards an empty object.
     */
    override fun deleteVideoFolders(
        authToken: String?,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).deleteVideoFolders(authToken, body)
    }

    /**
     * Only the token and the platform string are forwarded. Which registration to remove is left
     * to the service to resolve from these two.
     */
    override fun deleteNotification(
        authToken:String?,
        devicePlatform: String?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).deleteNotification(
            authToken,
            devicePlatform,
        )
    }

    /**
     * The second argument is a tab id, not a token. This graph() call therefore passes no token
     * from this layer.
     */
    override fun fetchPurchaseCourse(
        payload: JsonObject?,
        tabId: String?
    ): Observable<PurchaseCourseResponseModel> {
        return network.graph().create(NetworkApi::class.java).fetchPurchaseCourse(payload,tabId)
    }

    /**
     * removeParentFromStudent is the matching removal. It goes through api() too, but identifies
     * both sides by orgId and studentId instead of a JsonObject.
     */
    override fun addStudentToParent(
        authToken: String?,
        student: JsonObject?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).addStudentToParent(authToken,student)
    }

    /**
     * Takes both batchCode and batchId plus failedCount and expiredCount. All are nullable, so
     * callers may fill either batch identifier.
     */
    override fun getBatchStudents(
        authToken: String?,
        batchCode: String?,
        batchId: Int?,
        search: String?,
        failedCount: Int?,
        expiredCount: Int?,
        filter_option: String?
    ): Observable<StudentListModel> {
        return network.api().create(NetworkApi::class.java).getBatchStudents(
            authToken,
            batchCode,
            batchId,
            search,
            failedCount,
            expiredCount,
            filter_option
        )
    }

    /**
     * Authenticates by nothing but organizationId, since no token is passed. The grade stats come
     * back as GradeResponse.
     */
    override fun getGradeStats(organizationId: String?): Observable<GradeResponse> {
        return network.api().create(NetworkApi::class.java).getGradeStats(organizationId)
    }

    /**
     * id is required while batchId may be null. getHomeworkStudentDetail is a similar detail
     * fetch, but all its parameters are non-null.
     */
    override fun getStudentHomeworkDetail(
        authToken: String?,
        id: Int,
        batchId: Int?
    ): Observable<AssignmentStudentDetailModel> {
        return network.api().create(NetworkApi::class.java).getStudentHomeworkDetail(
            authToken,
            id,
            batchId
        )
    }

    /**
     * fetchShareCardAlt and fetchShareCardData also return ShareCardBaseResponseModel, but each
     * calls its own interface method. fetchShareCardData alone requires a non-null body.
     */
    override fun fetchShareCard(body: JsonObject?, authToken: String?): Observable<ShareCardBaseResponseModel> {
        return network.graph().create(NetworkApi::class.java).fetchShareCard(body,authToken)
    }

    /**
     * showExpired is a nullable Boolean and passes through as is. A trailing comma closes both the
     * parameter list and the argument list.
     */
    override fun getOnlineBatchOverview(
        authToken : String?,
        batchId: Int?,
        showExpired: Boolean?,
        studentId: Int?,
    ): Observable<GetOverviewModel> {
        return network.api().create(NetworkApi::class.java).getOnlineBatchOverview(
            authToken,
                batchId,
            showExpired,
            studentId,
        )
    }

    /**
     * feeStructureId is required, while studentId may be null. createFeeStructure and
     * updateFeeStructure share the same optional studentId.
     */
    override fun deleteFeeStructure(
        authToken: String?,
        feeStructureId: Int,
        studentId: Int?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).deleteFeeStructure(
                authToken,
                feeStructureId,
            studentId,
        )
    }

    /**
     * Same body-then-token order as the other graph() card fetches. fetchLiveClassesMain is the
     * sibling call with a different response model.
     */
    override fun fetchLiveClassesNew(body: JsonObject?, authToken: String?): Observable<LiveClassesNewResponseModel> {
        return network.graph().create(NetworkApi::class.java).fetchLiveClassesNew(body,authToken)
    }

    /**
     * folderId is nullable even though it names the target folder. No check is made here before
     * forwarding.
     */
    override fun attachFileToFolder(
        authToken: String?,
        folderId: Int?,
        resources: JsonObject?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).attachFileToFolder(
            authToken, folderId,resources
        )
    }

    /**
     * Returns a plain BaseResponseModel. addEnquiryCaretakers2 takes the same arguments but
     * returns AddFacultyContactsModel.
     */
    override fun addEnquiryCaretakers(
        authToken: String?,
        caretaker: JsonObject?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).addEnquiryCaretakers(authToken,caretaker)
    }

    /**
     * Publishing and unpublishing use the same call. The direction is carried inside the body, and
     * the result comes back as PublishUnpublishResponseModel.
     */
    override fun updateCoursePublishStatus(
        authToken: String?,
        body: JsonObject?
    ): Observable<PublishUnpublishResponseModel> {
        return network.api().create(NetworkApi::class.java).updateCoursePublishStatus(authToken,body)
    }

    /**
     * Routed through tests(). parentFolderId is a non-null String, so an empty string is the only
     * way to send a "blank" value.
     */
    override fun getSharedTestList(
        authToken: String?,
        parentFolderId: String,
        adminFiltered: Int?,
        paidTest: Int?,
        folderKey: String?
    ): Observable<FreeTestResponseModel> {
        return network.tests().create(NetworkApi::class.java).getSharedTestList(
            authToken,
            parentFolderId,
            adminFiltered,
            paidTest,
            folderKey
        )
    }

    /**
     * Six optional filters including page go out in a single call. The method splits nothing into
     * separate requests.
     */
    override fun getSignUps(
        authToken:String?,
        batchId: Int?,
        associateId: Int?,
        duration: Int?,
        search : String?,
        page: Int?
    ): Observable<SignUpsModel> {
        return network.api().create(NetworkApi::class.java).getSignUps(authToken,batchId,associateId,duration,search,page)
    }

    /**
     * graph() counterpart to getBuyNowSticky, which returns the same
     * DynamicCardCommonResponseModel through api(). The same model can therefore come from either
     * builder.
     */
    override fun fetchDynamicCard(body: JsonObject?, authToken: String?): Observable<DynamicCardCommonResponseModel> {
       return network.graph().create(NetworkApi::class.java).fetchDynamicCard(body,authToken)
    }

    /**
     * Routed through chat(). limit and beforeDate are passed as raw strings and are neither parsed
     * nor checked here.
     */
    override fun getConversationMessages(
        authToken: String?,
        conversationId: String?,
        limit: String?, beforeDate: String?
    ): Observable<ConversationMessagesResponse> {
        return network.chat().create(NetworkApi::class.java).getConversationMessages(
            authToken,
            conversationId,
            limit,
            beforeDate)
    }

    /**
     * Returns ConversationModelV2, the same type as both getConversationList overloads. A single
     * conversation and a list page are read into one model.
     */
    override fun getConversationModel(
        authToken: String?,
        conversationId: String?
    ): Observable<ConversationModelV2> {
        return network.chat().create(NetworkApi::class.java).getConversationModel(authToken, conversationId)
    }

    /**
     * videoId is a non-null String, while the token may be null. getMarketingVideos lists the
     * items this call removes.
     */
    override fun deleteMarketingVideo(authToken: String?, videoId: String): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).deleteMarketingVideo(authToken,videoId)
    }

    /**
     * Addresses the caretaker by a required Int id. addFeeCaretaker adds with a JsonObject body
     * instead.
     */
    override fun deleteFeeCaretaker(
        authToken: String?,
        id: Int
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).deleteFeeCaretaker(
            authToken,
            id
        )
    }

    /**
     * An Observable call on api(). addOfflineActivityCall and syncOfflineDownloadActivity instead
     * return a Call from auth().
     */
    override fun addOfflineContent(
        authToken: String?,
        content: JsonObject?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).addOfflineContent(authToken,content)
    }

    /**
     * The singular form returns BaseResponseModel. addFeeCaretakers sends the same kind of body
     * but returns AddFacultyContactsModel.
     */
    override fun addFeeCaretaker(
        authToken: String?,
        caretaker: JsonObject?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).addFeeCaretaker(authToken,caretaker)
    }

    /**
     * The update body travels with the required homework id. updateHomeworkStatus and
     * approveHomeworkBulk change status through separate calls.
     */
    override fun completeHomework(
        authToken: String?,
        id: Int,
        update: JsonObject?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).completeHomework(authToken,id,update)
    }

    /**
     * Body and token go to graph() in that order. The feedback card model comes back undecoded
     * beyond the response type.
     */
    override fun fetchFeedbackCard(body: JsonObject?, authToken: String?): Observable<FeedbackBaseResponseModel> {
        return network.graph().create(NetworkApi::class.java).fetchFeedbackCard(body,authToken)
    }

    /**
     * A trailing comma after numOfRec lets another argument be added without touching this line.
     * All four values are nullable.
     */
    override fun getLiveAssignees(
            authToken: String?,
            search: String?,
            batchId: Int?,
            numOfRec: Int?,
    ): Observable<LiveAssigneeResponseModel> {
        return network.api().create(NetworkApi::class.java).getLiveAssignees(
                authToken,
                search,
                batchId,
                numOfRec,
        )
    }

    /**
     * count and filter are non-null Ints, while excludeBatchId is a nullable String. The list
     * comes back as AllFacultiesResponseModel.
     */
    override fun getCourseCoowners(
        authToken: String?,
        courseId: Int,
        count: Int,
        filter: Int,
        excludeBatchId: String?
    ): Observable<AllFacultiesResponseModel> {
        return network.api().create(NetworkApi::class.java).getCourseCoowners(authToken,courseId,count,filter,excludeBatchId)
    }

    /**
     * Routed through tests() and keyed by organizationId in the token's position. No auth token is
     * forwarded.
     */
    override fun evaluateTest(
        organizationId: String?,
        body: JsonObject?
    ): Observable<SubmitTestResponse> {
        return network.tests().create(NetworkApi::class.java).evaluateTest(organizationId,body)
    }

    /**
     * Token refresh returning a Call from auth(), so the caller can run it synchronously with
     * execute(). refreshAccessTokenModel returns the same AuthTokenModel as an Observable from
     * api().
     */
    override fun refreshAccessTokenCall(completeTokenBody: JsonObject?):
            Call<AuthTokenModel> {
        return network.auth().create(NetworkApi::class.java).refreshAccessTokenCall(completeTokenBody)
    }

    /**
     * Fetched through graph() like the other card types. It returns WebViewBaseResponseModel.
     */
    override fun fetchWebViewCard(body: JsonObject?,authToken: String?): Observable<WebViewBaseResponseModel> {
        return network.graph().create(NetworkApi::class.java).fetchWebViewCard(body,authToken)
    }

    /**
     * deleteBuyNowSticky removes what this call reads. Both go through api() with only the token.
     */
    override fun getBuyNowSticky(authToken: String?): Observable<DynamicCardCommonResponseModel> {
        return network.api().create(NetworkApi::class.java).getBuyNowSticky(authToken)
    }

    /**
     * courseCount, testCount and studentId are all required Ints. getProfileDataFull returns the
     * same PerformanceResponseModel with paging arguments.
     */
    override fun getProfilePerformance(
        authToken: String?,
        courseCount: Int,
        testCount: Int,
        studentId: Int
    ): Observable<PerformanceResponseModel> {
        return network.api().create(NetworkApi::class.java).getProfilePerformance(
            authToken,
            courseCount,
            testCount,
            studentId
        )
    }

    /**
     * Uses tests(), as do updateDiyFolder and deleteDiyFolder. addDiyCoins is the one DIY-named
     * call that goes through api() instead.
     */
    override fun getDiyFolderChildren(
        authToken: String?,
        folderId: String?,
        subscriptionId: Int?,
        courseId: Int?,
        screenName: String?,
        folderType: Int?
    ): Observable<FreeTestResponseModel> {
        return network.tests().create(NetworkApi::class.java).getDiyFolderChildren(authToken,folderId,subscriptionId,courseId,screenName,folderType)
    }

    /**
     * Requires feeStructureId and subscriptionId and returns SendReminderModel. studentId is the
     * only optional argument.
     */
    override fun getInstalmentReminder(
        authToken: String?,
        feeStructureId: Int,
        subscriptionId: Int,
        studentId: Int?
    ): Observable<SendReminderModel> {
        return network.api().create(NetworkApi::class.java).getInstalmentReminder(
            authToken,
            feeStructureId,
            subscriptionId,
            studentId
        )
    }

    /**
     * userId is required and placed between the token and the body. updateProfileForUser puts its
     * userId last.
     */
    override fun updateUserDetails(
        authToken: String?,
        userId: Int,
        jsonObject: JsonObject?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).updateUserDetails(
            authToken,
            userId,
            jsonObject
        )
    }

    /**
     * Returns VerifyOtpEmailResponseModel, a different type from verifyEmail's
     * VerifyEmailResponseModel, so each step is parsed with its own model.
     */
    override fun verifyEmailOtpUpdate(authToken: String?,
                                      jsonBody: JsonObject?): Observable<VerifyOtpEmailResponseModel> {
        return network.api().create(NetworkApi::class.java).verifyEmailOtpUpdate(authToken, jsonBody)
    }

    /**
     * Requires both userId and studentId as non-null Ints. The service receives both ids in the
     * same call.
     */
    override fun getProfileInfo(
        authToken: String?,
        userId: Int,
        studentId: Int
    ): Observable<InfoResponseModel> {
        return network.api().create(NetworkApi::class.java).getProfileInfo(
            authToken,
            userId,
            studentId
        )
    }

    /**
     * Shares GetTutorResponse with getTutor and getEnquirySubjects. Callers read sources from the
     * same model shape.
     */
    override fun getEnquirySources(
        authToken: String?
    ):Observable<GetTutorResponse> {
        return network.api().create(NetworkApi::class.java).getEnquirySources(authToken)
    }

    /**
     * Returns a chat ConversationResponse yet goes through api(), not chat(). Keep that builder if
     * the call is moved.
     */
    override fun createStudentChat(
        authToken: String?
    ): Observable<ConversationResponse> {
        return network.api().create(NetworkApi::class.java).createStudentChat(authToken)
    }

    /**
     * Same arguments and return type as getStudentAttendance, including the non-null date and
     * month_year. Only the interface method differs, and a trailing comma follows month_year.
     */
    override fun getBatchAttendance(authToken: String?,
                                    batchId: Int?,
                                    filter: Int?,
                                    studentId: Int?,
                                    page: Int?,
                                    date: Int,
                                    month_year: Int
    ): Observable<StudentAttendanceModel> {
        return network.api().create(NetworkApi::class.java).getBatchAttendance(
            authToken,
            batchId,
            filter,
            studentId,
            page,
            date,
            month_year,
            )
    }

    /**
     * The body parameter is named payload here, but its place and treatment match the other
     * graph() card fetches.
     */
    override fun fetchPaymentCarousel(payload: JsonObject?, authToken: String?): Observable<PaymentCarouselBaseResponseModel> {
        return network.graph().create(NetworkApi::class.java).fetchPaymentCarousel(payload,authToken)
    }

    /**
     * Token-only read through api() that returns PosterFilterTagsResponseModel.
     */
    override fun getPosterFilterTags(authToken: String?):Observable<PosterFilterTagsResponseModel> {
        return network.api().create(NetworkApi::class.java).getPosterFilterTags(authToken)
    }

    /**
     * Returns CouponDeleteResponse, as do fetchCouponDeleteData, deleteCoupon,
     * fetchDataCardTertiary and fetchDataCardExtra. No token is passed.
     */
    override fun fetchDataCard(payload: JsonObject?): Observable<CouponDeleteResponse> {
        return network.graph().create(NetworkApi::class.java).fetchDataCard(payload)
    }

    /**
     * batchId and studentId are both optional. Live video info comes back as
     * LiveClassInfoResponseModel.
     */
    override fun getLiveVideos(authToken: String?, batchId: Int?,studentId:Int?): Observable<LiveClassInfoResponseModel> {
        return network.api().create(NetworkApi::class.java).getLiveVideos(authToken, batchId,studentId)
    }

    /**
     * The upper-case parameter names are forwarded positionally, so their order matters more than
     * their names. DMONTH, DYR and batchId are required, while PARAM, VIEW and courseId may be
     * null.
     */
    override fun getBatchTiming(
        authToken:String?,
        DMONTH      : Int,
        PARAM       : String?,
        VIEW        : String?,
        DYR         : Int,
        batchId     : Int,
        courseId    : String?
    ): Observable<BatchTimingModel> {
        return network.api().create(NetworkApi::class.java).getBatchTiming(
            authToken,
            DMONTH,
            PARAM,
            VIEW,
            DYR,
            batchId,
            courseId
        )
    }
    /**
     * homeworkId is required, and the attachments travel as one JsonObject. deleteAttachments
     * removes attachments by ids placed in a body.
     */
    override fun addHomeworkAttachment(
        authToken: String?,
        homeworkId: Int,
        homeworkAttachments: JsonObject?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).addHomeworkAttachment(
            authToken,
            homeworkId,
            homeworkAttachments
        )
    }

    /**
     * The ids to delete go inside a JsonObject body, not as path or query values.
     */
    override fun deleteAttachments(
        authToken: String?,
        attachmentIds: JsonObject?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).deleteAttachments(
            authToken,
            attachmentIds
        )
    }

    /**
     * studentId, batchId and timeRange are required Ints, while the dates are optional strings.
     * getCourseLeaderboard is the per-course version and returns the same LeaderboardResponse.
     */
    override fun getLeaderboard(
        authToken : String?,
        studentId   : Int,
        batchId     : Int,
        timeRange   : Int,
        startDate   : String?,
        endDate     : String?
    ): Observable<LeaderboardResponse> {
        return network.api().create(NetworkApi::class.java).getLeaderboard(
            authToken,
            studentId,
            batchId,
            timeRange,
            startDate,
            endDate
        )
    }

    /**
     * Adds an optional studentId to the inputs of getBatchOverview. Both return
     * BatchDetailResponseModel<BatchList>.
     */
    override fun getBatchOverviewWithStudent(
        authToken   : String?,
        batchCode   : String?,
        studentId   : Int?
    ): Observable<BatchDetailResponseModel<BatchList>> {
        return network.api().create(NetworkApi::class.java).getBatchOverviewWithStudent(
            authToken,
            batchCode,
            studentId
        )
    }

    /**
     * Forwards a caller-built apiUrl through api() together with the token. updateByUrl,
     * postByUrl, putByUrl, getByUrl and deleteByUrlPlain follow the same by-URL pattern.
     */
    override fun deleteByUrl(
        authToken : String?,
        apiUrl  : String?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).deleteByUrl(authToken, apiUrl)
    }

    /**
     * Addressed by a required eventId. createTutorEvent and updateTutorEvent send event bodies
     * instead.
     */
    override fun deleteTutorEvent(
        authToken    : String?,
        eventId         : Int
    ) : Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).deleteTutorEvent(
            authToken,
            eventId
        )
    }

    /**
     * Months are required Ints, while the years are nullable Strings. batchIds, despite its plural
     * name, is a single required Int. A blank first line sits inside the parameter list.
     */
    override fun getEvents(

        authToken   :  String? ,
        fromDate    : String?,
        forwardScroll:Int?,
        startMonth: Int,
        endMonth:Int,
        startYear:String?,
        endYear  :String?,
        batchIds : Int,
    ): Observable<TimetableEventModel> {
        return network.api().create(NetworkApi::class.java).getEvents(
            authToken,
            fromDate,
            forwardScroll,
            startMonth,
            endMonth,
            startYear,
            endYear,
            batchIds
        )
    }

    /**
     * The whole query lives in the parameters JsonObject sent to graph(). No token argument is
     * passed.
     */
    override fun fetchCourseCoupons(parameters: JsonObject?): Observable<CourseCouponsModel> {
        return network.graph().create(NetworkApi::class.java).fetchCourseCoupons(parameters)
    }

    /**
     * id and body are both nullable and go out unchecked. updateResource has the same shape for
     * resources.
     */
    override fun updateVideo(authToken:String?,id: Int?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).updateVideo(
            authToken, id,
            body)
    }

    /**
     * userIds is one String, so any list must be joined by the caller before this call.
     */
    override fun deleteUsers(
        authToken: String?,
        userIds: String?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).deleteUsers(authToken, userIds)
    }

    /**
     * Uses tests() like the other DIY folder calls. The change is described entirely by the body.
     */
    override fun updateDiyFolder(
        authToken: String?,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return network.tests().create(NetworkApi::class.java).updateDiyFolder(
            authToken,
            body
        )
    }

    /**
     * All parameters are nullable. updateSharedTestAlt makes the same kind of call with non-null
     * arguments through its own interface method.
     */
    override fun updateSharedTest(
        authToken: String?,
        testId:String?,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return network.tests().create(NetworkApi::class.java).updateSharedTest(authToken, testId,
            body)
    }

    /**
     * Returns an untyped JsonObject inside a Call from auth(), so callers must read fields
     * themselves. verifyUserV2 returns an Observable<JsonObject> through api() instead.
     */
    override fun verifyUserCall(completeLoginBody: JsonObject?): Call<JsonObject> {
        return network.auth().create(NetworkApi::class.java).verifyUserCall(completeLoginBody)
    }

    /**
     * batchId is a required Int here. deleteBatchTestWl has the same arguments but accepts a
     * nullable batchId and calls a separate interface method.
     */
    override fun deleteBatchTest(
        authToken: String?,
        batchId: Int,
        attachmentIds: JsonObject?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).deleteBatchTest(
            authToken,
            batchId,
            attachmentIds
        )
    }

    /**
     * The let block only names the chat() builder as it; the result is the same as calling create
     * on it directly. The response type matches getTutorBatches, which uses api().
     */
    override fun getChatBatchList(
        authToken: String?,
        noOfday: Int
    ): Observable<GetBatchesModel> {
        return network.chat().let {
            it.create(NetworkApi::class.java).getChatBatchList(authToken, noOfday)
        }
    }

    /**
     * Token-only read returning ActiveSurveysResponseModel. getSurveyStart and submitSurvey then
     * work per surveyId.
     */
    override fun getActiveSurveys(authToken:String?): Observable<ActiveSurveysResponseModel> {
        return network.api().create(NetworkApi::class.java).getActiveSurveys(authToken)
    }

    /**
     * Same body-then-token pattern on graph(). It returns the empty-resource card model.
     */
    override fun fetchEmptyResourceCard(body: JsonObject?, authToken: String?): Observable<EmptyResourceBaseResponseModel> {
        return network.graph().create(NetworkApi::class.java).fetchEmptyResourceCard(body, authToken)
    }

    /**
     * Returns a Call yet uses api(), while every other Call-returning method here except
     * updateAnnouncementCall uses auth(). Moving it would change which builder serves it.
     */
    override fun addAnnouncementCall(
        authToken : String?,
        body : JsonObject?
    ): Call<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).addAnnouncementCall(authToken, body)
    }

    /**
     * Runs on auth() and returns a Call, so it sends nothing until the caller executes or enqueues
     * it.
     */
    override fun createFolderCall(
            authToken: String?,
            body: JsonObject?
    ): Call<BaseResponseModel> {
        return network.auth().create(NetworkApi::class.java).createFolderCall(authToken, body)
    }

    /**
     * batchId is required. The result is FacultyAddedResponseModel, not the plain
     * BaseResponseModel that addBatchCoowners variants avoid too.
     */
    override fun addCoowner(
        authToken: String?,
        batchId: Int,
        json: JsonObject?
    ): Observable<FacultyAddedResponseModel> {
        return network.api().create(NetworkApi::class.java).addCoowner(
            authToken,
            batchId,
            json
        )
    }

    /**
     * One of three analytics() methods. It returns an Observable, while getSessionToken and
     * captureEvent on the same builder are suspend functions returning Response.
     */
    override fun logAnalyticsEvent(
        authToken : String?,
        jsonObject: JsonObject?
    ) : Observable<BaseResponseModel> {
        return network.analytics().create(NetworkApi::class.java).logAnalyticsEvent(authToken, jsonObject)
    }

    /**
     * Sends a body to a caller-supplied apiUrl on api(). The URL is passed through without being
     * checked or built here.
     */
    override fun updateByUrl(
        authToken: String?,
        apiUrl: String?,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).updateByUrl(authToken, apiUrl,body)
    }

    /**
     * Takes an optional source after the body. updateEnquiryV2 takes an optional organizationId in
     * that place instead.
     */
    override fun updateEnquiry(
        authToken:String?,
        enquiryId: Int,
        body: JsonObject?,
        source : Int?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).updateEnquiry(authToken,enquiryId, body,source)
    }

    /**
     * Forwards the body and token to graph() and returns TextListBaseResponseModel.
     */
    override fun fetchTextList(body: JsonObject?, authToken: String?): Observable<TextListBaseResponseModel> {
        return network.graph().create(NetworkApi::class.java).fetchTextList(body,authToken)
    }

    /**
     * The let block only scopes the api() builder as it; it adds no behaviour over calling create
     * directly. noOfDays may be null.
     */
    override fun getTutorBatches(
        authToken: String?,
        noOfDays: Int?
    ): Observable<GetBatchesModel> {
        return network.api().let {
            it.create(NetworkApi::class.java).getTutorBatches(authToken,noOfDays)
        }
    }

    /**
     * Observable version on api() with a required homeworkId. editHomeworkCall is a Call on auth()
     * that takes only a body.
     */
    override fun editHomework(
        authToken:String?,
        homeworkId : Int,
        body:JsonObject?
    ): Observable<BaseResponseModel> {
        return network.api().let {
            it.create(NetworkApi::class.java).editHomework(authToken,homeworkId,body)
        }
    }

    /**
     * Takes no token, only the body. resendOtp, generateIdentificationOtp and
     * resendOtpIdentification also return GenerateOtp, but resendOtp and generateIdentificationOtp
     * require non-null bodies.
     */
    override fun generateOtp(
        body : JsonObject?
    ): Observable<GenerateOtp> {
        return network.api().let {
            it.create(NetworkApi::class.java).generateOtp(body)
        }
    }

    /**
     * Identifies the batch by code, not id. getSoldaNix is another read keyed by batchCode.
     */
    override fun getBatchSettings(
        authToken : String?,
        batchCode : String?
    ): Observable<BatchSettingsModel> {
        return network.api().create(NetworkApi::class.java).getBatchSettings(authToken, batchCode)
    }

    /**
     * Wraps create in a let block like the other homework calls. homeworkId is required.
     */
    override fun deleteHomework(
        authToken: String?,
        homeworkId: Int
    ): Observable<BaseResponseModel> {
        return network.api().let {
            it.create(NetworkApi::class.java).deleteHomework(authToken,homeworkId)
        }
    }

    /**
     * organizationId is an Int here, while getOrgCategories takes it as a String and sends no
     * token.
     */
    override fun getCategories(
            authToken : String?,
                organizationId: Int?,
            activityId:String?
    ): Observable<GetCategoriesModel>{
        return network.api().create(NetworkApi::class.java).getCategories(
            authToken,
            organizationId,
            activityId,
        )
    }

    /**
     * graph() card fetch with the usual body-then-token order.
     */
    override fun fetchFocusContent(body: JsonObject?, authToken: String?): Observable<FocusContentBaseResponseModel> {
        return network.graph().create(NetworkApi::class.java).fetchFocusContent(body, authToken)
    }

    /**
     * The course to edit is identified inside the body, since no id parameter exists.
     */
    override fun editCourse(authToken:String?,
            body: JsonObject?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).editCourse(
            authToken,
            body
        )
    }

    /**
     * One of two methods on config(), alongside getLoginOrgSettings. It sends no token, only the
     * platform and current version strings.
     */
    override fun getForceUpdate(platform: String?, currentVersion: String?): Observable<ForceUpdateModel> {
        return network.config().create(NetworkApi::class.java).getForceUpdate(platform,currentVersion)
    }

    /**
     * Every filter except sub_id is non-null, so callers must pass strings even when no filter
     * applies. getTutorFeeTransactions allows null dates and name and adds tutor_id.
     */
    override fun getStudentFeeTransactions(
        authToken: String,
        fromDate : String,
        toDate : String,
        page: Int,
        feeType: Int,
        studentName : String,
        status: String,
        sub_id: Int?
    ): Observable<FeeTransactionModel> {
        return network.api().create(NetworkApi::class.java).getStudentFeeTransactions(
                authToken,
                fromDate,
                toDate,
                page,
                feeType,
                studentName,
                status,
                sub_id,
        )
    }

    /**
     * entityType is a nullable String placed between the token and the JSON body.
     */
    override fun addStudyMaterial(
            authToken: String?,
            entityType :String?,
            json: JsonObject?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).addStudyMaterial(authToken,entityType,json)
    }

    /**
     * Returns CreateTestOkModel, as createTestBatch does. The two calls use different interface
     * methods.
     */
    override fun createOkTest(
        authToken : String?,
        body : JsonObject?
    ):Observable<CreateTestOkModel> {
        return network.api().create(NetworkApi::class.java).createOkTest(authToken, body)
    }

    /**
     * Observable form on api(). deleteDevicesCall sends the same kind of body as a Call through
     * auth().
     */
    override fun deleteDevices(authToken: String?, jsonObject: JsonObject?): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).deleteDevices(authToken, jsonObject)
    }

    /**
     * Returns FreeResourceV2ApiModel, shared with addVideosToFolder and addResourcesV2. The folder
     * id may be null.
     */
    override fun addStudentResources(
        authToken: String?,
        orgId: String?,
        folderId: Int?,
        resources: JsonObject?
    ): Observable<FreeResourceV2ApiModel> {
        return network.api().create(NetworkApi::class.java).addStudentResources(
            authToken, orgId, folderId, resources
        )
    }

    /**
     * Builds the request from courseId and productType. getPaymentGatewaysByUrl reaches the same
     * GatewaysPayloadResponse through a caller-supplied URL.
     */
    override fun getPaymentGateways(
        authToken: String?,
        courseId: Int?,
        productType: String?
    ): Observable<GatewaysPayloadResponse> {
        return network.api().create(NetworkApi::class.java).getPaymentGateways(authToken, courseId, productType)
    }

    /**
     * batchId is required. markAttendanceV2 has identical parameters but calls a different
     * interface method.
     */
    override fun markAttendance(authToken:String?,
                                batchId: Int,
                                body: JsonObject?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java)
            .markAttendance(authToken,
                            batchId,
                            body)
    }

    /**
     * batchId is required, while contentId and studentId may be null. getContentTestStats adds a
     * required orgId and returns the same StudentTestStatsModelv2.
     */
    override fun getStudentTestStats(
            authToken: String?,
            contentId: String?,
            batchId: Int,
            studentId:Int?
    ): Observable<StudentTestStatsModelv2> {
        return network.api().create(NetworkApi::class.java).getStudentTestStats(
                authToken,
                contentId,
                batchId,
                studentId
        )
    }

    /**
     * page is passed as a String, not an Int. fetchAdmissionCard and sortId are required Ints.
     */
    override fun getCourses(
        authToken:String?,
        page         :String?,
        coursesType  :String?,
        subscriberId :Int?,
        search       :String?,
        tabId        :String?,
        fetchAdmissionCard: Int,
        sortId: Int
    ): Observable<CourseListModel>{
        return network.api().create(NetworkApi::class.java).getCourses(
            authToken,
            page,
            coursesType,
            subscriberId,
            search,
            tabId,
            fetchAdmissionCard,
            sortId
        )
    }

    /**
     * Returns CartResponseModel, which createOrder and postCartUrl also return.
     */
    override fun addCartItem(
            authToken: String?,
            cartItem: JsonObject?
    ): Observable<CartResponseModel> {
        return network.api().create(NetworkApi::class.java).addCartItem(authToken, cartItem)
    }

    /**
     * productType follows the JSON body and may be null. It is forwarded as given.
     */
    override fun createBatch(
        authToken: String?,
        json: JsonObject?,
        productType: String?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).createBatch(
            authToken, json, productType
        )
    }

    /**
     * Returns CreateOVLiveSessionResponseModel, like startLiveSession and updateLiveSchedule.
     */
    override fun createOvLiveSession(
        authToken: String?,
        body: JsonObject?
    ): Observable<CreateOVLiveSessionResponseModel> {
        return network.api().create(NetworkApi::class.java).createOvLiveSession(
            authToken,
            body
        )
    }

    /**
     * Goes through config() with four non-null arguments and no token. getOrgSettingsLive asks for
     * the same OrgSettingsResponse through api(), wrapped in LiveData.
     */
    override fun getLoginOrgSettings(appCountryCode: String, appTimeZone:String, appId: Int, orgCode: String): Observable<OrgSettingsResponse> {
        return network.config().create(NetworkApi::class.java).getLoginOrgSettings(appCountryCode, appTimeZone, appId, orgCode)
    }

    /**
     * Three optional filters plus subFolderId. getUpcomingSummaryTutor adds batchId and tutorId.
     */
    override fun getUpcomingSummary(
            authToken: String?,
            startDate: String?,
            endDate: String?,
            courseIds : String?,
        subFolderId: Int?
    ): Observable<UpcomingSummaryModel> {
        return network.api().create(NetworkApi::class.java).getUpcomingSummary(
                authToken,
            startDate,
            endDate,
            courseIds,
            subFolderId
        )
    }

    /**
     * Forwards to graph() and returns ContentCarouselBaseResponseModel.
     */
    override fun fetchContentCarousel(body: JsonObject?, authToken: String?): Observable<ContentCarouselBaseResponseModel> {
        return network.graph().create(NetworkApi::class.java).fetchContentCarousel(body,authToken)
    }

    /**
     * Only a body is sent, with no token, and it goes to graph().
     */
    override fun fetchMaxDiscountCoupon(body: JsonObject?): Observable<CourseMaxDiscountCouponModel> {
        return network.graph().create(NetworkApi::class.java).fetchMaxDiscountCoupon(body)
    }

    /**
     * startDate and endDate are required Ints here, unlike the String dates used by the fee
     * summaries. getLiveClassListingVideos has the same signature.
     */
    override fun getLiveClassListing(
        authToken: String?,
        sessionId: Int?,
        subFolderId: Int?,
        keyId: String?,
        startDate: Int,
        endDate: Int
    ): Observable<LiveClassListingResponseModel> {
        return network.api().create(NetworkApi::class.java).getLiveClassListing(authToken, sessionId, subFolderId, keyId, startDate, endDate)
    }

    /**
     * Same graph() card pattern. It returns ActionCarouselBaseResponseModel.
     */
    override fun fetchActionCarousel(body: JsonObject?, authToken: String?): Observable<ActionCarouselBaseResponseModel> {
        return network.graph().create(NetworkApi::class.java).fetchActionCarousel(body, authToken)
    }

    /**
     * source is an optional Int after the enquiry body. updateEnquiry uses the same trailing
     * source.
     */
    override fun addEnquiry(
            authToken: String?,
            enquiry: JsonObject?,
        source: Int?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).addEnquiry(authToken, enquiry,source)
    }

    /**
     * Both values are nullable. updateProfileForUser requires non-null arguments and names the
     * target user explicitly.
     */
    override fun updateProfile(
            authToken: String?,
          body: JsonObject?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).updateProfile(authToken,body)
    }

    /**
     * Reuses CreateOVLiveSessionResponseModel. batchId is a required Int.
     */
    override fun startLiveSession(
        authToken: String?,
        batchId: Int,
        body: JsonObject?
    ): Observable<CreateOVLiveSessionResponseModel> {
        return network.api().create(NetworkApi::class.java).startLiveSession(
            authToken,
            batchId,
            body
        )
    }

    override fun getBatchDetails(@Header("x-access-token") authToken: String?):
            Observable<BatchListModel> {
        return network.api().create(NetworkApi::class.java).getBatchDetails(authToken)
    }

    /**
     * Takes a schedule JsonObject. getBatchClass reads a class back by batchId and classId.
     */
    override fun createBatchClass(
            authToken: String?,
            schedule: JsonObject?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).createBatchClass(
            authToken,
            schedule
        )
    }

    /**
     * folderId is required. updateVideoFolder and updateResourceFolder are parallel folder
     * updates.
     */
    override fun updateFolder(
        authToken: String?,
        folderId: Int,
        folder: JsonObject?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).updateFolder(
            authToken,
            folderId,
            folder
        )
    }

    /**
     * Forwards only paramApi, with no token, unlike deleteByUrl.
     */
    override fun deleteByUrlPlain(
        paramApi : String?
    ) : Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).deleteByUrlPlain(paramApi)
    }

    /**
     * month and year are nullable Ints, and who is a nullable String. Filtering is left to the
     * service.
     */
    override fun getNotices(
        authToken:String?,
        filter: Int?,
        month: Int?,
        year: Int?,
        who: String?,
        subFolderId: Int?
    ): Observable<NoticeHistoryModel> {
        return network.api().create(NetworkApi::class.java).getNotices(authToken, filter, month, year, who, subFolderId)
    }

    /**
     * Sends only a body to graph(). fetchStoreTabsAlt returns the same
     * FetchStoreTabsResponseModel.
     */
    override fun fetchStoreTabs(body: JsonObject?): Observable<FetchStoreTabsResponseModel> {
        return network.graph().create(NetworkApi::class.java).fetchStoreTabs(body)
    }

    /**
     * Takes a typed JoinSessionRequest and goes through api(). joinHmsSessionV1 sends a JsonObject
     * through hms() and returns a different model.
     */
    override fun joinHmsSession(authToken:String?,
                                request: JoinSessionRequest?): Observable<JoinHmsSessionResponseV3> {
        return network.api().create(NetworkApi::class.java).joinHmsSession(authToken, request)
    }

    /**
     * id, mode and completedCount are required, while status and share are nullable Strings.
     */
    override fun getAssignmentStudents(
            authToken: String?,
            id: Int,
            mode:Int,
            completedCount: Int,
            status: String?,
        share: String?
    ): Observable<AssignmentStudentModel> {
        return network.api().create(NetworkApi::class.java).getAssignmentStudents(
                authToken,
                id,
                mode,
                completedCount,
                status,share
        )
    }

    /**
     * The id is required and the homework body follows it. The response is
     * CreateHomeworkResponseModel, not the plain base model.
     */
    override fun createHomework(
        authToken: String?,
        id: Int,
        json: JsonObject?
    ): Observable<CreateHomeworkResponseModel> {
        return network.api().create(NetworkApi::class.java).createHomework(
            authToken,
            id,
            json
        )
    }

    /**
     * Forwards to graph(). fetchScheduleItemCard is the body-only sibling with a different
     * response model.
     */
    override fun fetchScheduleCard(body: JsonObject?, authToken: String?): Observable<DynamicScheduleCardResponseModel> {
        return network.graph().create(NetworkApi::class.java).fetchScheduleCard(body, authToken)
    }

    /**
     * Thin api() call that sends the recommendation body with the token.
     */
    override fun notifyCourseRecommendation(authToken: String?, jsonObject: JsonObject?): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).notifyCourseRecommendation(authToken, jsonObject)
    }

    /**
     * Store details are forwarded as one JsonObject.
     */
    override fun addStoreDeeplink(authToken:String?,storeDetails: JsonObject?): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).addStoreDeeplink(authToken, storeDetails)
    }

    /**
     * Read through chat(). reportAbusiveChat, also on chat(), sends the report itself.
     */
    override fun getReportMeta(authToken: String?): Observable<ReportConversationModel> {
        return network.chat().create(NetworkApi::class.java).getReportMeta(authToken)
    }

    /**
     * Call form on auth(). It must be executed or enqueued by the caller, and a second run needs
     * clone().
     */
    override fun deleteDevicesCall(authToken: String?, body: JsonObject?): Call<BaseResponseModel> {
        return network.auth().create(NetworkApi::class.java).deleteDevicesCall(authToken, body)
    }

    /**
     * id is required, while activityType may be null. addEnquiryActivity and updateEnquiryActivity
     * use the same optional activityType.
     */
    override fun getEnquiryActivities(
        authToken: String?,
        id: Int,
        activityType:Int?
    ): Observable<EnquiryListActivityModel> {
        return network.api().create(NetworkApi::class.java).getEnquiryActivities(authToken, id,activityType)
    }

    /**
     * Token-only fetch returning LandingScreenBaseResponseModel.
     */
    override fun getLandingScreens(authToken:String?): Observable<LandingScreenBaseResponseModel> {
    return network.api().create(NetworkApi::class.java).getLandingScreens(authToken)
    }

    /**
     * Adds paging and a tutor_ids filter. getPaidSummaryStudent filters by course_ids and has no
     * tutor filter.
     */
    override fun getPaidSummary(
            authToken: String?,
            startDate: String?,
            endDate: String?,
            student_ids: String?,
        page: Int?,
        tutor_ids: String?
    ): Observable<PaidSummaryModel> {
        return network.api().create(NetworkApi::class.java).getPaidSummary(
                authToken,
                startDate,
                endDate,
                student_ids,
                page,tutor_ids
        )
    }

    /**
     * Required Int id. It is the removal counterpart of addEnquiryCaretakers.
     */
    override fun deleteEnquiryCaretaker(
        authToken: String?,
        id: Int
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).deleteEnquiryCaretaker(
            authToken,
            id
        )
    }

    /**
     * Takes only the batch code. getBatchOverviewWithStudent adds an optional studentId and
     * returns the same model.
     */
    override fun getBatchOverview(
        authToken : String?,
        batchCode   : String?
    ): Observable<BatchDetailResponseModel<BatchList>> {
        return network.api().create(NetworkApi::class.java).getBatchOverview(
            authToken,
            batchCode
        )
    }

    /**
     * Attachments go as one JsonObject with no owner id parameter.
     */
    override fun addAttachments(
        authToken: String?,
        resources: JsonObject?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).addAttachments(
            authToken,
            resources
        )
    }

    /**
     * Both batchCode and studentId are optional and forwarded as is.
     */
    override fun getStudentBatchDashboard(authToken:String?,batchCode:String?,studentId:Int?): Observable<StudentBatchTestModel> {
        return network.api().create(NetworkApi::class.java).getStudentBatchDashboard(authToken,batchCode,studentId)
    }

    /**
     * folderId is a required Int. It returns FolderDetailModel.
     */
    override fun getFolderDetail(authToken: String?, folderId: Int): Observable<FolderDetailModel> {
        return network.api().create(NetworkApi::class.java).getFolderDetail(authToken, folderId)
    }

    /**
     * Returns a raw JsonObject, so field names are read by the caller rather than mapped to a
     * model here.
     */
    override fun getUserDetails(authToken: String?): Observable<JsonObject> {
        return network.api().create(NetworkApi::class.java).getUserDetails(authToken)
    }

    /**
     * A second share-card fetch on graph() with the same body and token order as fetchShareCard.
     */
    override fun fetchShareCardAlt(body: JsonObject?, authToken: String?): Observable<ShareCardBaseResponseModel> {
        return network.graph().create(NetworkApi::class.java).fetchShareCardAlt(body, authToken)
    }

    /**
     * courseId is optional. batchCode names the batch being joined.
     */
    override fun requestBatchJoin(
        authToken:String?,
        batchCode   : String?,
        courseId    : Int?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).requestBatchJoin(authToken, batchCode, courseId)
    }

    /**
     * Returns BatchTimingModel, the same type as getBatchTiming.
     */
    override fun getBatchClass(
        authToken : String?,
        batchId   : Int,
        classId   : Int
    ): Observable<BatchTimingModel> {
        return network.api().create(NetworkApi::class.java).getBatchClass(
            authToken,
            batchId,
            classId
        )
    }

    /**
     * Goes through graph() without a token. applyDropcard returns the same CourseCouponApplyModel
     * through api() with a token.
     */
    override fun applyCourseCoupon(parameters: JsonObject?): Observable<CourseCouponApplyModel> {
        return network.graph().create(NetworkApi::class.java).applyCourseCoupon(parameters)
    }

    /**
     * Forwards to graph() and returns SafetyNetBaseResponseModel.
     */
    override fun fetchSafetyNetCard(body: JsonObject?, authToken: String?): Observable<SafetyNetBaseResponseModel> {
        return network.graph().create(NetworkApi::class.java).fetchSafetyNetCard(body, authToken)
    }

    /**
     * subcategoryId is a String here, while getCategoryDeeplink uses an Int catId.
     */
    override fun getCategoryData(authToken: String?, subcategoryId: String?): Observable<CategoryDataModel> {
        return network.api().create(NetworkApi::class.java).getCategoryData(authToken, subcategoryId)
    }

    /**
     * Token-only read returning ShipmentAddress. addStudentAddress, updateShipmentAddress and
     * deleteStudentAddress change it.
     */
    override fun getStudentAddress(
        authToken: String?
    ): Observable<ShipmentAddress> {
        return network.api().create(NetworkApi::class.java).getStudentAddress(
            authToken
        )
    }

    /**
     * batchId is required, and the owner ids go in a body.
     */
    override fun deleteBatchCoowner(
        authToken: String?,
        batchId: Int,
        ownerIds: JsonObject?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).deleteBatchCoowner(
            authToken,
            batchId,
            ownerIds
        )
    }

    /**
     * Returns GetExistingSessionResponseModel, the same type as getExistingSession. The attendee
     * body is forwarded as is.
     */
    override fun createStudentLiveSession(
        authToken:String?,
        attendee: JsonObject?
    ): Observable<GetExistingSessionResponseModel> {
        return network.api().create(NetworkApi::class.java).createStudentLiveSession(
            authToken,
            attendee
        )
    }

    /**
     * The body is named removeStudentRequestBody, but it is forwarded untouched to
     * changeBatchStatus.
     */
    override fun changeBatchStatus(authToken: String?, removeStudentRequestBody: JsonObject?): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).changeBatchStatus(authToken,removeStudentRequestBody)
    }

    /**
     * Keyed by batchCode. getCourseTabs returns the same SoldaNixOrderSettings type from an
     * education_id.
     */
    override fun getSoldaNix(
        authToken: String?,
        batchCode: String?
    ): Observable<SoldaNixOrderSettings> {
        return network.api().create(NetworkApi::class.java).getSoldaNix(
            authToken,
            batchCode
        )
    }

    /**
     * One JSON body is sent. The LikeResponseModel reply is returned as is.
     */
    override fun updateCourseLike(
        authToken: String?,
        json: JsonObject?
    ): Observable<LikeResponseModel> {
        return network.api().create(NetworkApi::class.java).updateCourseLike(
                authToken,
            json
        )
    }

    /**
     * The email travels as a nullable String. verifyEmailOtpUpdate is a separate call with its own
     * response type.
     */
    override fun verifyEmail(
        authToken: String?,
        email: String?
    ): Observable<VerifyEmailResponseModel> {
        return network.api().create(NetworkApi::class.java).verifyEmail(
            authToken,
            email
        )
    }


    /**
     * paymentId is required, while studentId is optional. deleteFeeRecord takes the same pair with
     * a non-null token.
     */
    override fun getFeeRecord(
        authToken : String?,
        paymentId : Int,
        studentId : Int?
    ) : Observable<FeeRecordModel> {
       return network.api().create(NetworkApi::class.java).getFeeRecord(
           authToken,paymentId,studentId)
    }


    /**
     * Token-only api() read returning EzCreditSchemesResponse.
     */
    override fun getEzCreditSchemes(
            authToken : String?
    ) : Observable<EzCreditSchemesResponse> {
        return network.api().create(NetworkApi::class.java).getEzCreditSchemes(
            authToken
        )
    }

    /**
     * jsonBody is forwarded without inspection to verifyIdentity on api().
     */
    override fun verifyIdentity(
        authToken: String?,
        jsonBody: JsonObject?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).verifyIdentity(
            authToken,
            jsonBody
        )
    }

    /**
     * Parameters only, with no token, sent to graph().
     */
    override fun fetchCouponHistory(parameters: JsonObject?): Observable<CouponHistoryBaseModel> {
        return network.graph().create(NetworkApi::class.java).fetchCouponHistory(parameters)
    }

    /**
     * Body-only graph() call that returns CouponDeleteResponse.
     */
    override fun fetchCouponDeleteData(payload: JsonObject?): Observable<CouponDeleteResponse> {
        return network.graph().create(NetworkApi::class.java).fetchCouponDeleteData(payload)
    }

    /**
     * batchId is required, while studentId may be null.
     */
    override fun getStudentFeeSummary(
        authToken: String?,
        batchId: Int,
        studentId: Int?
    ): Observable<StudentSummaryModel> {
        return network.api().create(NetworkApi::class.java).getStudentFeeSummary(
            authToken,
            batchId,
            studentId
        )
    }

    /**
     * apiUrl is supplied whole by the caller. The method does not check or build it.
     */
    override fun getCourseListByUrl(
            authToken: String?,
            apiUrl  : String?
    ): Observable<CourseListModel> {
        return network.api().create(NetworkApi::class.java).getCourseListByUrl(
                authToken,
                apiUrl
        )
    }

    /**
     * resourceId may be null and is forwarded without a check.
     */
    override fun updateResource(
        authToken:String?,
        resourceId: Int?,
         body: JsonObject?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).updateResource(
            authToken, resourceId ,
         body)
    }

    /**
     * Four-argument overload: loadSize and loadOffset are required, while activeOnly may be null.
     * The five-argument overload adds a type filter.
     */
    override fun getConversationList(
        authToken: String?,
        loadSize: Int,
        loadOffset: Int,
        activeOnly: Int?
    ): Observable<ConversationModelV2> {
        return network.chat().create(NetworkApi::class.java).getConversationList(
            authToken,
            loadSize,
            loadOffset,
            activeOnly
        )
    }

    /**
     * sessionId is required, while type and body are optional. It returns
     * EndLiveClassResponseModel, as endMeetingSession does.
     */
    override fun endLiveClass(
        authToken: String?,
        sessionId: Int,
        type: Int?,
        body: JsonObject?
    ): Observable<EndLiveClassResponseModel> {
        return network.api().create(NetworkApi::class.java).endLiveClass(
            authToken,
            sessionId,
            type,
            body
        )
    }

    /**
     * Typed StartSessionsRequest through api(). It returns GetLiveSessionDetailsResponse, as
     * getLiveSessionClasses does.
     */
    override fun startHmsSession(
        authToken: String?,
        request: StartSessionsRequest?
    ): Observable<GetLiveSessionDetailsResponse> {
       return network.api().create(NetworkApi::class.java).startHmsSession(
           authToken,
           request
       )
    }

    /**
     * Suspend function on hms(). The Retrofit Response return type hands non-2xx replies back as a
     * Response with isSuccessful false instead of throwing. Transport failures still throw.
     */
    override suspend fun updateHmsMetadata(token: String?, json: JsonObject?): Response<BaseResponseModel> {
        return network.hms().create(NetworkApi::class.java).updateHmsMetadata(token,json)
    }

    /**
     * All three parameters are non-null, and userId comes last, after the body.
     */
    override fun updateProfileForUser(
            authToken: String,
         body: JsonObject,
            userId:Int
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).updateProfileForUser(authToken,body,userId)
    }

    /**
     * Token-only read. getFeeCaretakers returns the same GetCaretakersModel for fee caretakers.
     */
    override fun getEnquiryCaretakers(authToken:String?): Observable<GetCaretakersModel> {
        return network.api().create(NetworkApi::class.java).getEnquiryCaretakers(authToken)
    }

    /**
     * studentId is required. monthyear is a nullable String, while currentMonth and currentYear
     * are nullable Ints, all forwarded as given.
     */
    override fun getAttendanceHistory(
        authToken:String?,
        studentId: Int,
        monthyear: String?,
        currentMonth: Int?,
        currentYear: Int?
    ): Observable<GetAttendanceModel> {
        return network.api().create(NetworkApi::class.java).getAttendanceHistory(authToken, studentId,monthyear,currentMonth,currentYear)
    }


    /**
     * Sends the lead body with no token.
     */
    override fun submitUserLead(jsonBody: JsonObject?):Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).submitUserLead(jsonBody)
    }

    /**
     * courseId is required and sits between the token and the body.
     */
    override fun updateCourseCoowner(
            authToken: String?,
        courseId: Int,
            json: JsonObject?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).updateCourseCoowner(authToken,courseId,json)
    }

    /**
     * Required folderId. It mirrors updateFolder on the same builder.
     */
    override fun updateVideoFolder(
        authToken: String?,
        folderId: Int,
        folder: JsonObject?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).updateVideoFolder(
            authToken,
            folderId,
            folder
        )
    }

    /**
     * Call on auth(), with the token parameter named auth. It sends only when the caller executes
     * or enqueues it.
     */
    override fun sendNotification(
            auth : String?,
            jsonBody : JsonObject?
    ): Call<BaseResponseModel> {
        return network.auth().create(NetworkApi::class.java).sendNotification(auth, jsonBody)
    }

    /**
     * noOfDay is a required Int, while batchId may be null.
     */
    override fun getBatchSubjects(
        authToken: String?,
        batchId: Int?,
        noOfDay: Int
    ): Observable<NameIdModel> {
        return network.api().create(NetworkApi::class.java).getBatchSubjects(
            authToken, batchId, noOfDay
        )
    }

    /**
     * Goes through api(), unlike the tests() DIY folder calls.
     */
    override fun addDiyCoins(auth: String?,jsonBody: JsonObject?): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).addDiyCoins(auth, jsonBody)
    }

    /**
     * Seven filter values forwarded in order. subscriberId and filterCategoryMappingId are
     * Strings, and the rest are Ints.
     */
    override fun getCourseFilters(
        authToken: String?,
        orgId: Int?,
        subscriberId: String?,
        hierarchyLevel: Int?,
        filterCategory: Int?,
        filterCategoryMappingId: String?,
        subCategoryId: Int?
    ): Observable<GenericFiltersModel> {
        return network.api().create(NetworkApi::class.java).getCourseFilters(
            authToken,
            orgId,
            subscriberId,
            hierarchyLevel,
            filterCategory,
            filterCategoryMappingId,
            subCategoryId
        )
    }

    /**
     * Returns LiveData<ResourceWrapper<OrgSettingsResponse>> straight from api(). The caller
     * observes it, and this method adds no observer. getLoginOrgSettings asks for the same
     * settings through config().
     */
    override fun getOrgSettingsLive(
        appCountryCode: String,
        appTimeZone: String,
        orgId: Int,
        orgCode: String
    ): LiveData<ResourceWrapper<OrgSettingsResponse>> {
        return network.api().create(NetworkApi::class.java).getOrgSettingsLive(appCountryCode, appTimeZone, orgId, orgCode)
    }

    /**
     * mode is optional. It returns PromptResponseModel, as updateFeeRecord does.
     */
    override fun createFeeRecord(
        authToken: String?,
        body: JsonObject?,
        mode: Int?
    ): Observable<PromptResponseModel> {
        return network.api().create(NetworkApi::class.java).createFeeRecord(
            authToken,
            body,
            mode
        )
    }

    /**
     * Returns AddFacultyContactsModel. addBatchCoownersV2 requires non-null values and returns
     * AddCoownerResponseV2.
     */
    override fun addBatchCoowners(
        authToken: String?,
        batchCode: String?,
        coOwnerIds: JsonObject?
    ): Observable<AddFacultyContactsModel> {
        return network.api().create(NetworkApi::class.java).addBatchCoowners(authToken, batchCode, coOwnerIds)
    }

    /**
     * graph() sibling of fetchLiveClassesNew with its own response model.
     */
    override fun fetchLiveClassesMain(body: JsonObject?, authToken: String?): Observable<LiveClassesMainResponseModel> {
        return network.graph().create(NetworkApi::class.java).fetchLiveClassesMain(body, authToken)
    }

    /**
     * query is an optional Map added to the paging values. count is a String, while page, limit
     * and type are Ints.
     */
    override fun getRecommendUsers(
            authToken : String?,
            page    : Int,
            limit   : Int,
            type    : Int,
            count   : String?,
            query   : Map<String, String>?
    ) : Observable<RecommendUserResponseModel> {
        return network.api().create(NetworkApi::class.java).getRecommendUsers(
            authToken,
            page,
            limit,
            type,
            count,
            query
        )
    }

    /**
     * Uses chat(). userId is a required Int, and the argument list ends with a trailing comma.
     */
    override fun checkConversation(
        authToken: String?,
        userId: Int
    ): Observable<CreateConversationResponse> {
        return network.chat().create(NetworkApi::class.java).checkConversation(
            authToken,
            userId,
        )
    }

    /**
     * Sends the lead body and returns CreateLeadResponse.
     */
    override fun createEzCreditLead(
        authToken: String?,
        json: JsonObject?
    ): Observable<CreateLeadResponse> {
        return network.api().create(NetworkApi::class.java).createEzCreditLead(
            authToken,
            json
        )
    }

    /**
     * Nullable-argument stats update on api(). updateTestStatsPatch, addTestStats and
     * postTestStats each call their own interface method.
     */
    override fun updateTestStats(
        authToken: String?,
        stats: JsonObject?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).updateTestStats(
                authToken,
            stats
        )
    }

    /**
     * Required classId. It removes what createBatchClass adds.
     */
    override fun deleteBatchClass(
        authToken: String?,
        classId: Int
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).deleteBatchClass(
            authToken,
            classId
        )
    }

    /**
     * utm_string is a nullable String passed after the token.
     */
    override fun getCustomerFeedbackQuestion(authToken: String?, utm_string: String?): Observable<CustomerFeedbackResponseModel> {
        return network.api().create(NetworkApi::class.java).getCustomerFeedbackQuestion(authToken,utm_string)
    }

    /**
     * authToken and batchCode are non-null here, unlike most token parameters, while batchId stays
     * optional.
     */
    override fun getBatchCoownerList(
            authToken: String,
            batchCode: String,
            batchId: Int?
    ): Observable<NameIdModel> {
        return network.api().create(NetworkApi::class.java).getBatchCoownerList(
                authToken, batchCode, batchId
        )
    }

    /**
     * Only the URL is sent, with no token and no body.
     */
    override fun postByUrl(apiUrl: String?): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).postByUrl(apiUrl)
    }

    /**
     * Non-null token and body with an optional batchId. updateFeeSettingsV2 uses an optional orgId
     * instead.
     */
    override fun updateFeeSettings(
        authToken: String,
        body: JsonObject,
        batchId: Int?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).updateFeeSettings(
            authToken,
            body,
            batchId
        )
    }

    /**
     * body is non-null. resendOtpIdentification accepts a nullable body.
     */
    override fun resendOtp(body: JsonObject): Observable<GenerateOtp> {
        return network.api().create(NetworkApi::class.java).resendOtp(body)
    }

    /**
     * Every argument is non-null. addResourcesV2 allows nulls and adds a folderId.
     */
    override fun addResources(
            authToken : String,
            organizationId  : String,
            jsonObject: JsonObject
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).addResources(
            authToken,
            organizationId,
            jsonObject
        )
    }

    /**
     * Non-null payload and no token. resendOtpIdentification is the matching resend.
     */
    override fun generateIdentificationOtp(payload: JsonObject): Observable<GenerateOtp> {
        return network.api().create(NetworkApi::class.java).generateIdentificationOtp(
            payload
        )
    }

    /**
     * All arguments are non-null. The let block only scopes the builder.
     */
    override fun notifyHomeworkGenerate(authToken : String, homeworkId: Int, studentId: Int): Observable<BaseResponseModel> {
        return network.api().let {
            it.create(NetworkApi::class.java).notifyHomeworkGenerate(authToken,homeworkId,studentId)
        }
    }

    /**
     * body is non-null while the token may be null. The let block adds nothing beyond scoping.
     */
    override fun addCourseToLibrary(authToken:String?,body: JsonObject): Observable<BaseResponseModel> {
        return network.api().let {
            it.create(NetworkApi::class.java).addCourseToLibrary(authToken,body)
        }
    }

    /**
     * Returns MultilevelFolderResponse, not the plain base model.
     */
    override fun addFolderContent(
            authToken: String,
        id: Int,
        json: JsonObject
    ): Observable<MultilevelFolderResponse> {
        return network.api().create(NetworkApi::class.java).addFolderContent(authToken,id,json)
    }

    /**
     * Token-only read returning SmsDetailsModel. countSmsLength and rechargeSms are the related
     * SMS calls.
     */
    override fun getSmsDetails(authToken: String?): Observable<SmsDetailsModel> {
        return network.api().create(NetworkApi::class.java).getSmsDetails(authToken)
    }

    /**
     * All three arguments are non-null. addResources is the matching add.
     */
    override fun deleteResources(
        authToken:String,
        orgId: String,
        jsonObject: JsonObject
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).deleteResources(
            authToken,
            orgId,
            jsonObject
        )
    }

    /**
     * id is optional even though the token and body are required.
     */
    override fun addVideosToFolder(
            authToken: String,
            id: Int?,
            jsonObject: JsonObject
    ) : Observable<FreeResourceV2ApiModel> {
        return network.api().create(NetworkApi::class.java).addVideosToFolder(
            authToken,id,jsonObject)
    }

    /**
     * sort is a required String, while page may be null.
     */
    override fun getBatchesList(
        authToken: String?,
        sort: String,
        page: Int?
    ): Observable<BatchBaseListModel> {
        return network.api().create(NetworkApi::class.java).getBatchesList(authToken, sort, page)
    }

    /**
     * Both body and token are non-null here, unlike most graph() card fetches.
     */
    override fun fetchCarouselWithText(body: JsonObject, authToken: String): Observable<CarouselCardsWithTextBaseResponseModel> {
        return network.graph().create(NetworkApi::class.java).fetchCarouselWithText(body,authToken)
    }

    /**
     * Non-null token with an optional studentId.
     */
    override fun getStudentDashboard(authToken: String, studentId: Int?): Observable<StudentDashboardModel> {
        return network.api().create(NetworkApi::class.java).getStudentDashboard(authToken, studentId)
    }

    /**
     * Sends the remarks as one required JsonObject.
     */
    override fun updateAttendanceRemarks(
            authToken: String,
        json: JsonObject
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).updateAttendanceRemarks(authToken, json)
    }

    /**
     * Non-null token and body, returning SmsRechargeResponseModel. addSmsRecharge uses nullable
     * values and returns the base model.
     */
    override fun rechargeSms(
            authToken: String,
        body: JsonObject
    ): Observable<SmsRechargeResponseModel> {
        return network.api().create(NetworkApi::class.java).rechargeSms(authToken,body)
    }

    /**
     * The search parameter is typed Int?, not String, and is forwarded as such.
     */
    override fun getBatchDetailsTotal(authToken: String, search: Int?): Observable<TotalBatchesModel> {
        return network.api().create(NetworkApi::class.java).getBatchDetailsTotal(authToken,search)
    }

    /**
     * homeworkId and entityId are both required. It returns the same detail model as
     * getStudentHomeworkDetail.
     */
    override fun getHomeworkStudentDetail(
        authToken: String,
        homeworkId: Int,
        entityId: Int
    ): Observable<AssignmentStudentDetailModel> {
        return network.api().create(NetworkApi::class.java).getHomeworkStudentDetail(
            authToken,
            homeworkId,
            entityId
        )
    }

    /**
     * Returns CategoryPostResponseModel. The categories body must be non-null.
     */
    override fun addOrgCategoryMap(authToken:String?,categories: JsonObject): Observable<CategoryPostResponseModel> {
        return network.api().create(NetworkApi::class.java).addOrgCategoryMap(authToken,categories)
    }

    /**
     * Non-null token and body. It returns NameIdModel, the same type as several list reads.
     */
    override fun addCourseSubcategory(authToken:String,body: JsonObject): Observable<NameIdModel> {
        return network.api().create(NetworkApi::class.java).addCourseSubcategory(authToken,body)
    }

    /**
     * Non-null token and liveId. deleteLiveVideo also carries a classId body.
     */
    override fun deleteLiveClass(
        authToken : String,
        liveId    : Int
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).deleteLiveClass(authToken,liveId)
    }

    /**
     * batchId is a String here, not an Int, and is forwarded unchanged.
     */
    override fun createFolderForBatch(
            authToken: String,
        batchId: String,
        json: JsonObject
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).createFolderForBatch(authToken, batchId, json)
    }

    /**
     * Both arguments are required, and contentId is an Int.
     */
    override fun acceptContentUpdates(
        authToken: String,
        contentId: Int
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).acceptContentUpdates(
            authToken,
            contentId
        )
    }

    /**
     * jsonObject is non-null while the token is nullable.
     */
    override fun createNotification(
        authToken: String?, jsonObject: JsonObject
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).createNotification(authToken, jsonObject)
    }

    /**
     * paymentId is optional here, while the token and body are required.
     */
    override fun updateFeeRecord(
        authToken: String,
        body: JsonObject,
        paymentId: Int?
    ): Observable<PromptResponseModel> {
        return network.api().create(NetworkApi::class.java).updateFeeRecord(
                authToken,
            body,
            paymentId
        )
    }

    /**
     * notificationId is a nullable String, and the body is required.
     */
    override fun updateNotification(
        authToken: String?,
        notificationId: String?,
        jsonObject: JsonObject
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).updateNotification(
            authToken,
            notificationId,
            jsonObject
        )
    }

    /**
     * Non-null token and documents. addDocument is the nullable add counterpart.
     */
    override fun deleteDocuments(
        authToken: String,
        documents: JsonObject
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).deleteDocuments(authToken, documents)
    }

    /**
     * Non-null arguments, routed through tests() like the other DIY folder calls.
     */
    override fun deleteDiyFolder(authToken: String, body: JsonObject): Observable<BaseResponseModel> {
        return network.tests().create(NetworkApi::class.java).deleteDiyFolder(authToken,body)
    }

    /**
     * Returns CouponDetailResponse through graph(), from parameters alone.
     */
    override fun fetchBannerCard(parameters: JsonObject): Observable<CouponDetailResponse> {
        return network.graph().create(NetworkApi::class.java).fetchBannerCard(parameters)
    }

    /**
     * batchId is a String here, and the other ids are nullable Ints.
     */
    override fun getBatchTestStudents(
        authToken: String?,
        batchId: String?,
        testId: Int?,
        offeringId: Int?
    ): Observable<StudentListModel> {
        return network.api().create(NetworkApi::class.java).getBatchTestStudents(
            authToken,
            batchId,
            testId,
            offeringId
        )
    }

    /**
     * Routed through graph() although it is not a card fetch. hitApi is a required Boolean
     * forwarded with url, token and transform.
     */
    override fun getJwSignedUrl(
        url: String?,
        token: String?,
        transform: String?,
        hitApi: Boolean
    ): Observable<JWSignatureData> {
        return network.graph().create(NetworkApi::class.java).getJwSignedUrl(url,token,transform,hitApi)
    }

    /**
     * PATCH-named variant with non-null token and body.
     */
    override fun updateTestStatsPatch(
        authToken: String,
        body: JsonObject
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).updateTestStatsPatch(
            authToken,
            body
        )
    }

    /**
     * Call on auth() with non-null values. syncOfflineDownloadActivity returns the same
     * OfflineActivityResponse type.
     */
    override fun addOfflineActivityCall(
        authToken:String,
        body: JsonObject
    ): Call<OfflineActivityResponse> {
        return network.auth().create(NetworkApi::class.java).addOfflineActivityCall(authToken, body)
    }

    /**
     * search is a required String, while page and noOfDays may be null.
     */
    override fun getBatchesByTutor(
        authToken: String?,
        search: String,
        page: Int?,
        noOfDays: Int?
    ): Observable<BatchBaseListModel> {
        return network.api().create(NetworkApi::class.java).getBatchesByTutor(
            authToken,
            search,
            page,
            noOfDays
        )
    }

    /**
     * Observable counterpart of refreshAccessTokenCall. It runs on api() and requires a non-null
     * body.
     */
    override fun refreshAccessTokenModel(completeTokenBody: JsonObject): Observable<AuthTokenModel> {
       return network.api().create(NetworkApi::class.java).refreshAccessTokenModel(completeTokenBody)
    }

    /**
     * Both values are non-null, unlike most graph() fetches.
     */
    override fun fetchContinueCard(body: JsonObject, authToken: String): Observable<ContinueBaseResponseModel> {
        return network.graph().create(NetworkApi::class.java).fetchContinueCard(body,authToken)
    }

    /**
     * Non-null counterpart of updateSharedTest on tests().
     */
    override fun updateSharedTestAlt(
        authToken: String,
        testId: String,
        body: JsonObject
    ): Observable<BaseResponseModel> {
        return network.tests().create(NetworkApi::class.java).updateSharedTestAlt(
            authToken,
            testId,
            body
        )
    }

    /**
     * Sends a JsonObject through hms(). joinHmsSession sends a typed request through api().
     */
    override fun joinHmsSessionV1(
        authToken: String,
        body: JsonObject
    ): Observable<JoinHMSSessionResponseModel> {
        return network.hms().create(NetworkApi::class.java).joinHmsSessionV1(
            authToken,
            body
        )
    }

    /**
     * catId is an optional Int. It returns GetCategoryResponseModel.
     */
    override fun getCategoryDeeplink(authToken:String?,catId: Int?): Observable<GetCategoryResponseModel> {
        return network.api().create(NetworkApi::class.java).getCategoryDeeplink(authToken,catId)
    }

    /**
     * orgId, subFolderId and page are required. id is a nullable String and batchId a nullable
     * Int.
     */
    override fun getStudentHomeworks(
        authToken: String?,
        orgId: Int,
        subFolderId: Int,
        page: Int,
        id: String?,
        batchId: Int?
    ): Observable<HomeworkListModel> {
        return network.api().create(NetworkApi::class.java).getStudentHomeworks(
            authToken,orgId, subFolderId, page, id, batchId
        )
    }

    /**
     * Requires the token and paymentId. studentId is optional.
     */
    override fun deleteFeeRecord(
        authToken: String,
        paymentId: Int,
        studentId: Int?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).deleteFeeRecord(
            authToken, paymentId, studentId
        )
    }

    /**
     * page, startDate and endDate are required Ints, while batchId is optional.
     */
    override fun getUpcomingLive(
        authToken:String?,
        page: Int,
        batchId : Int?,
        startDate: Int,
        endDate: Int
    ): Observable<UpcomingListResponseModel> {
        return network.api().create(NetworkApi::class.java).getUpcomingLive(authToken,page, batchId, startDate, endDate)
    }

    /**
     * Non-null token and body. getRennoLix reads with six nullable filters.
     */
    override fun updateRennoLix(
            authToken: String,
        jsonObject: JsonObject
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).updateRennoLix(authToken, jsonObject)
    }

    /**
     * Returns CreatedPracticeTestResponse instead of the base model, and all arguments are
     * required.
     */
    override fun updateBatchTest(
        authToken: String,
        batchId: Int,
        attachmentIds: JsonObject
    ): Observable<CreatedPracticeTestResponse> {
        return network.api().create(NetworkApi::class.java).updateBatchTest(
            authToken,
            batchId,
            attachmentIds
        )
    }

    /**
     * Requires a non-null token, and nothing else is sent.
     */
    override fun getTermsAndConditions(
        authToken: String
    ): Observable<TermsAndConditionResponseModel> {
        return network.api().create(NetworkApi::class.java).getTermsAndConditions(
            authToken
        )
    }

    /**
     * All non-null. It differs from addBatchCoowners in its return type, AddCoownerResponseV2.
     */
    override fun addBatchCoownersV2(
            authToken: String,
            batchCode: String,
        coOwnerIds: JsonObject
    ): Observable<AddCoownerResponseV2> {
        return network.api().create(NetworkApi::class.java).addBatchCoownersV2(authToken, batchCode, coOwnerIds)
    }

    /**
     * sessionStatuses is a required String, while the ids are optional.
     */
    override fun getLiveDataSession(
        authToken:String?,
        sessionId: Int?,
        sessionStatuses: String,
        subFolderId: Int?
    ): Observable<LiveDataResponseModel> {
        return network.api().create(NetworkApi::class.java).getLiveDataSession(
                    authToken,
                sessionId,
                sessionStatuses,
                subFolderId
        )
    }

    /**
     * whatsAppNumber is forwarded as a nullable String.
     */
    override fun getWebEngageData(authToken: String?, whatsAppNumber: String?): Observable<WebEngageUserDataResponseModel> {
        return network.api().create(NetworkApi::class.java).getWebEngageData(authToken, whatsAppNumber)
    }

    /**
     * Non-null token. getFeeCaretakerTutors returns the same GetTutorsModel with a nullable token.
     */
    override fun getCaretakerTutors(
        authToken: String
    ): Observable<GetTutorsModel> {
        return network.api().create(NetworkApi::class.java).getCaretakerTutors(
            authToken
        )
    }

    /**
     * All arguments are required. getAssignmentsTab returns the same generic list type with paging
     * strings.
     */
    override fun getAssignmentTabs(
        authToken: String,
        assignmentId: Int,
        studentId: Int
    ): Observable<TabListResponseDataModel<AssignmentModel>> {
        return network.api().create(NetworkApi::class.java).getAssignmentTabs(
            authToken,
            assignmentId,
            studentId
        )
    }

    /**
     * Body-only graph() call. It shares CouponDeleteResponse with the data-card fetches.
     */
    override fun deleteCoupon(payload: JsonObject?): Observable<CouponDeleteResponse> {
        return network.graph().create(NetworkApi::class.java).deleteCoupon(payload)
    }

    /**
     * Non-null token and body. It returns CreateVideoTemplateResponseModel.
     */
    override fun createVideoTemplate(authToken: String, body: JsonObject): Observable<CreateVideoTemplateResponseModel> {
        return network.api().create(NetworkApi::class.java).createVideoTemplate(authToken, body)
    }

    /**
     * Both arguments are non-null. updateTutorEvent accepts nullable ones.
     */
    override fun createTutorEvent(authToken:String,event: JsonObject): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).createTutorEvent(authToken,event)
    }

    /**
     * The trailing organizationId is optional, and the body is required.
     */
    override fun updateEnquiryV2(
            authToken: String?,
            enquiryId: Int,
            body: JsonObject,
            organizationId : Int?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).updateEnquiryV2(
            authToken,
            enquiryId,
            body,organizationId
        )
    }

    /**
     * Non-null token and courseId. It returns LiveSessionCourseDetails.
     */
    override fun getLiveCourseDetails(
            authToken: String,
        courseId    : Int
    ): Observable<LiveSessionCourseDetails> {
        return network.api().create(NetworkApi::class.java).getLiveCourseDetails(authToken,courseId)
    }

    /**
     * Call on auth(). jsonBody is non-null, while the token may be null.
     */
    override fun trackUser(authToken: String?, jsonBody: JsonObject): Call<BaseResponseModel> {
        return network.auth().create(NetworkApi::class.java).trackUser(authToken, jsonBody)
    }

    /**
     * Takes only the token and an optional id, with no body, unlike deleteLiveSession.
     */
    override fun deleteLiveSessionCreate(
        authToken : String?,
        id        : Int?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).deleteLiveSessionCreate(authToken, id)
    }

    /**
     * enquiryId and jsonObject are required, and activityType is optional.
     */
    override fun addEnquiryActivity(
        authToken: String?,
        enquiryId: Int,
        jsonObject: JsonObject,
        activityType : Int?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).addEnquiryActivity(
            authToken,enquiryId, jsonObject,activityType
        )
    }

    /**
     * batchId is a non-null String.
     */
    override fun deleteBatch(
        authToken: String?,
        batchId: String
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).deleteBatch(
            authToken,
            batchId
        )
    }

    /**
     * Both arguments are non-null. addEnquiryMessage instead targets a required enquiryId.
     */
    override fun sendEnquiryMessage(
        authToken: String,
        jsonObject: JsonObject
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).sendEnquiryMessage(authToken, jsonObject)
    }

    /**
     * Non-null token with an optional batchId.
     */
    override fun getFeeSettings(authToken: String,batchId: Int?): Observable<FeeSettingsModel> {
        return network.api().create(NetworkApi::class.java).getFeeSettings(authToken,batchId)
    }

    /**
     * All three values are nullable, and surveyId is a String.
     */
    override fun submitSurvey(
        authToken: String?,
        surveyId: String?,
        submission: JsonObject?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).submitSurvey(
            authToken,
            surveyId,
            submission
        )
    }

    /**
     * Call on auth() with no homework id parameter, unlike editHomework.
     */
    override fun editHomeworkCall(
        authToken:String?,
        body: JsonObject?
    ): Call<BaseResponseModel> {
        return network.auth().create(NetworkApi::class.java).editHomeworkCall(authToken, body)
    }

    /**
     * Returns Call<QuariVikResponse> from auth(). updateSubscriberActivityV2 returns the same type
     * as an Observable from api().
     */
    override fun updateSubscriberActivityCall(
            authToken: String?,
            jsonObject: JsonObject
    ): Call<QuariVikResponse> {
        return network.auth().create(NetworkApi::class.java).updateSubscriberActivityCall(authToken, jsonObject)
    }

    /**
     * Forwards to graph() and returns ListingWithoutFilterBaseResponseModel.
     */
    override fun fetchListingCard(body: JsonObject?, authToken: String?): Observable<ListingWithoutFilterBaseResponseModel> {
        return network.graph().create(NetworkApi::class.java).fetchListingCard(body, authToken)
    }

    /**
     * Routed through chat(). checkConversation returns the same CreateConversationResponse from a
     * userId.
     */
    override fun createConversation(authToken:String?,body: JsonObject?): Observable<CreateConversationResponse> {
        return network.chat().create(NetworkApi::class.java).createConversation(authToken,body)
    }

    /**
     * Forwards to graph() and returns CarouselFeaturedCardBaseResponseModel.
     */
    override fun fetchFeaturedCard(body: JsonObject?, authToken: String?): Observable<CarouselFeaturedCardBaseResponseModel> {
        return network.graph().create(NetworkApi::class.java).fetchFeaturedCard(body, authToken)
    }

    /**
     * Sends the profile body unchanged through api().
     */
    override fun updateTutorProfile(
        authToken : String?,
        profile  :JsonObject?
    ):Observable<BaseResponseModel>
    {
        return network.api().create(NetworkApi::class.java).updateTutorProfile(authToken,profile)
    }

    /**
     * zoomMeetingId is a required Int.
     */
    override fun deleteSessionVideo(authToken:String?,zoomMeetingId: Int): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).deleteSessionVideo(authToken,zoomMeetingId)
    }

    /**
     * The only method taking an okhttp RequestBody and a cookie string, and it returns a raw
     * ResponseBody in a Call. After executing it, the caller must close the ResponseBody.
     */
    override fun uploadContentCall(
        url: String?, body: RequestBody?, newCookie: String?
    ): Call<ResponseBody> {
        return network.auth().create(NetworkApi::class.java).uploadContentCall(url, body, newCookie)
    }

    /**
     * testId is required. getSharedTestAppear returns the same TestLinkModel through tests().
     */
    override fun getTestLink(authToken:String?,testId: Int): Observable<TestLinkModel> {
        return network.api().create(NetworkApi::class.java).getTestLink(authToken,testId)
    }

    /**
     * Token-only read returning BottomTabsResponse.
     */
    override fun getBottomTabs(authToken:String?): Observable<BottomTabsResponse> {
        return network.api().create(NetworkApi::class.java).getBottomTabs(authToken)
    }

    /**
     * Both values are nullable. deleteDocuments is the removal counterpart.
     */
    override fun addDocument(
        authToken: String?,
        documents: JsonObject?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).addDocument(authToken, documents)
    }

    /**
     * Routed through chat(). subject and subjectId are nullable Strings.
     */
    override fun getConversationsLast(authToken:String?, subject: String?, subjectId: String?):
            Observable<ConversationMessagesResponse> {
        return network.chat().create(NetworkApi::class.java).getConversationsLast(authToken, subject,subjectId)
    }

    /**
     * Token-only read returning TaxGstResponseModel.
     */
    override fun getTaxConfig(authToken:String?): Observable<TaxGstResponseModel> {
        return network.api().create(NetworkApi::class.java).getTaxConfig(authToken)
    }

    /**
     * Returns AddBatchVideoResponseModel, the same type as addBatchVideo.
     */
    override fun addBatchResources(
        authToken: String?,
        orgId: String?,
        resources: JsonObject?
    ): Observable<AddBatchVideoResponseModel> {
        return network.api().create(NetworkApi::class.java).addBatchResources(
            authToken,
            orgId,
            resources
        )
    }

    /**
     * Routed through tests(), with orgId in place of a token.
     */
    override fun getTestSolutions(
        orgId: String?,
        contentId: String?,
        attemptId: String?
    ): Observable<TestSolutionResponse> {
        return network.tests().create(NetworkApi::class.java).getTestSolutions(
            orgId,
            contentId,
            attemptId
        )
    }

    /**
     * templateId is required, while key1 and value1 are optional.
     */
    override fun getMarketingTemplate(
        authToken: String?,
        templateId: String,
        key1: String?,
        value1: String?
    ): Observable<GrowVideoTemplateFormModel> {
        return network.api().create(NetworkApi::class.java).getMarketingTemplate(
            authToken, templateId, key1, value1
        )
    }

    /**
     * The token is the second parameter, not the first, and it is forwarded in that position. Keep
     * the order when editing.
     */
    override fun getGlobalFolderList(parentFolderId: String?,
                                     token: String?,
                                     adminFiltered: Int?,
                                     folderkey: String?,
                                     paidTest: Int?,
                                     courseId: Int?
    ): Observable<GlobalFolderListResponseModel> {
        return network.api().create(NetworkApi::class.java).getGlobalFolderList(
            parentFolderId ,
            token ,
            adminFiltered,
            folderkey,
            paidTest,
            courseId
        )
    }

    /**
     * The address model is a typed non-null object. addressId may be null.
     */
    override fun updateShipmentAddress(
            authToken: String?,
            addressId: Int?,
            addShipmentAddressModel     : AddShipmentAddressModel
    ): Observable<ShipmentAddressResponse> {
        return network.api().create(NetworkApi::class.java).updateShipmentAddress(
            authToken,
            addressId,
            addShipmentAddressModel
        )
    }

    /**
     * Typed DeleteSessionsRequest. deleteMeeting sends the same request type but returns the base
     * model.
     */
    override fun endMeetingSession(
        authToken : String?,
        request : DeleteSessionsRequest?
    ): Observable<EndLiveClassResponseModel> {
        return network.api().create(NetworkApi::class.java).endMeetingSession(authToken,request)
    }

    /**
     * studentId is required, while id is a nullable String.
     */
    override fun getStudentBatchDetails(
        authToken: String?,
        studentId: Int,
        id: String?
    ): Observable<StudentDetailsModel> {
        return network.api().create(NetworkApi::class.java).getStudentBatchDetails(
            authToken,
            studentId,
            id
        )
    }

    /**
     * data is non-null. It returns CreateOVLiveSessionResponseModel.
     */
    override fun updateLiveSchedule(
        authToken: String?,
        data: JsonObject
    ): Observable<CreateOVLiveSessionResponseModel> {
        return network.api().create(NetworkApi::class.java).updateLiveSchedule(authToken, data)
    }

    /**
     * Both values are nullable. It updates grade stats separately from updateTestStats.
     */
    override fun updateTestGradeStats(authToken: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).updateTestGradeStats(authToken, body)
    }

    /**
     * Suspend call on analytics() with a non-null body. Non-2xx replies come back inside the
     * Response instead of being thrown.
     */
    override suspend fun getSessionToken(token: String?, jsonObject: JsonObject):
            Response<SessionResponseModel> {
        return network.analytics().create(NetworkApi::class.java).getSessionToken(token, jsonObject)
    }

    /**
     * Sends the registration body with the token.
     */
    override fun registerTutor(
            authToken:String?,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).registerTutor(
            authToken,
            body
        )
    }

    /**
     * Suspend call on api(). send_emails and send_sms are nullable Ints.
     */
    override suspend fun getTbAccess(token: String?, batchCode: String?, send_emails: Int?, send_sms: Int?):
            Response<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).getTbAccess(token, batchCode, send_emails, send_sms)
    }

    /**
     * Dates, name and status may be null here, unlike getStudentFeeTransactions. tutor_id is a
     * required String.
     */
    override fun getTutorFeeTransactions(
            authToken: String,
            fromDate : String?,
            toDate : String?,
            page: Int,
            feeType: Int,
            studentName : String?,
            status: String?,
            sub_id: Int?,
            tutor_id:String
    ): Observable<FeeTransactionModel> {
        return network.api().create(NetworkApi::class.java).getTutorFeeTransactions(
                authToken,
                fromDate,
                toDate,
                page,
                feeType,
                studentName,
                status,
                sub_id,
            tutor_id
        )
    }

    /**
     * subjectsType and organizationId are required Ints.
     */
    override fun getTestChapters(authToken:String?,subjectsType: Int,organizationId: Int): Observable<NameIdModel> {
        return network.api().create(NetworkApi::class.java).getTestChapters(authToken,subjectsType, organizationId)
    }

    /**
     * Body-only graph() fetch returning CouponDeleteResponse.
     */
    override fun fetchDataCardTertiary(payload: JsonObject?): Observable<CouponDeleteResponse> {
        return network.graph().create(NetworkApi::class.java).fetchDataCardTertiary(payload)
    }

    /**
     * Body-only graph() fetch returning CouponRedemptionBaseModel.
     */
    override fun getCouponRedemptions(parameters: JsonObject?): Observable<CouponRedemptionBaseModel> {
        return network.graph().create(NetworkApi::class.java).getCouponRedemptions(parameters)
    }

    /**
     * contentId is a String, while courseId is an optional Int.
     */
    override fun getSharedTestStudents(
        authToken: String?,
        contentId: String?,
        courseId: Int?
    ): Observable<StudentsArrayModel> {
        return network.api().create(NetworkApi::class.java).getSharedTestStudents(
            authToken,contentId,courseId
        )
    }

    /**
     * Returns CreateLiveSessionResponseModel, as createLiveSession does.
     */
    override fun startLiveClassUpdate(
        authToken: String?,
        data: JsonObject?
    ): Observable<CreateLiveSessionResponseModel> {
        return network.api().create(NetworkApi::class.java).startLiveClassUpdate(
            authToken,
            data
        )
    }

    /**
     * classId is required. It returns TrialClassDeeplinkResponseModel.
     */
    override fun getExistingLiveSession(
        authToken: String?,
        classId: Int
    ): Observable<TrialClassDeeplinkResponseModel> {
        return network.api().create(NetworkApi::class.java).getExistingLiveSession(
            authToken,
            classId
        )
    }
    /**
     * page is a String here. Every filter is optional.
     */
    override fun getCourseList(
        authToken:String?,
        course_type_filter : String?,
        batchId:Int?,
        showExpired:Int?,
        subscriberId:Int?,
        page: String?
    ): Observable<CourseListResponseModel> {
        return network.api().create(NetworkApi::class.java).getCourseList(
            authToken,
            course_type_filter,
            batchId,
            showExpired,
            subscriberId,
            page
        )
    }

    /**
     * offeringId and sessionId are both optional. getExistingSessionV3 adds a required keyId.
     */
    override fun getExistingSession(authToken: String?, offeringId:Int?, sessionId: Int?):
            Observable<GetExistingSessionResponseModel>  {
        return network.api().create(NetworkApi::class.java).getExistingSession(authToken, offeringId, sessionId)
    }

    /**
     * Ids are Ints except activityId, which is a String.
     */
    override fun getTags(
            authToken : String?,
        orgId   : Int?,
        activityId: String?,
        subFolderId : Int?
    ): Observable<TagsListModel> {
        return network.api().create(NetworkApi::class.java).getTags(authToken, orgId, activityId,subFolderId)
    }

    /**
     * Suspend call that goes through api(), while updateHmsMetadata uses hms(). Both return
     * Response<BaseResponseModel>.
     */
    override suspend fun updateMeetingMetadata(token: String?, body: JsonObject?): Response<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).updateMeetingMetadata(token,body)
    }

    /**
     * nocache is a nullable Boolean. getBatchStats has the same signature and return type.
     */
    override fun getBatchTestStats(
        authToken: String?,
        testId: Int?,
        subFolderId: Int?,
        batchId: Int?,
        folderType: String?,
        nocache: Boolean?
    ): Observable<BatchStatsModel> {
        return network.api().create(NetworkApi::class.java).getBatchTestStats(
            authToken,
            testId,
            subFolderId,
            batchId,
            folderType,
            nocache
        )
    }

    /**
     * body is required, and the token may be null.
     */
    override fun addInstallmentAlert(
        authToken:String?,
        body: JsonObject
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).addInstallmentAlert(authToken,body)
    }

    /**
     * orgId and batchId are required. The paging values pageToken, pageSize and startFrom are
     * Strings.
     */
    override fun getAssignmentsTab(
        authToken: String?,
        orgId     : Int,
        batchId   : Int,
        tabId     : String?,
        pageToken : String?,
        pageSize  : String?,
        extraTypes: String?,
        startFrom : String?
    ): Observable<TabListResponseDataModel<AssignmentModel>> {
        return network.api().create(NetworkApi::class.java).getAssignmentsTab(
            authToken ,
            orgId     ,
            batchId   ,
            tabId     ,
            pageToken ,
            pageSize  ,
            extraTypes,
            startFrom
        )
    }

    /**
     * Video ids travel inside the body.
     */
    override fun deleteVideos(authToken:String?,jsonObject: JsonObject?): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).deleteVideos(authToken, jsonObject)
    }

    /**
     * id is a required Int.
     */
    override fun getProfileTabs(authToken:String?,id: Int):
            Observable<TabsResponseModel> {
        return network.api().create(NetworkApi::class.java).getProfileTabs(authToken, id)
    }

    /**
     * paymentId and fromDate are required. studentId is optional.
     */
    override fun getStudentTransactions(
            authToken: String,
        paymentId: Int,
        fromDate : String,
        studentId: Int?
    ): Observable<FeeTransactionModel> {
        return network.api(). create(NetworkApi::class.java).getStudentTransactions(
            authToken,
            paymentId,
            fromDate,
            studentId
        )
    }

    /**
     * batchId and body are both optional.
     */
    override fun addEvent(
        authToken:String?,
        batchId: Int?,
        body:JsonObject?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).addEvent(
            authToken,
            batchId,
            body
        )
    }

    /**
     * courseId, failedCount and expiredCount are required. studentStatus is a nullable String.
     */
    override fun getCourseStudents(
        authToken:String?,
        courseId     : Int,
        failedCount  : Int,
        expiredCount : Int,
        studentStatus: String?
    ): Observable<StudentListModel> {
        return network.api().create(NetworkApi::class.java).getCourseStudents(authToken, courseId, failedCount, expiredCount, studentStatus)
    }

    /**
     * id and orgId are both required Ints.
     */
    override fun getCoursesTab(
            authToken : String?,
            id:Int,
        orgId: Int
    ): Observable<CoursesTabResponse> {
        return network.api().create(NetworkApi::class.java).getCoursesTab(authToken, id, orgId)
    }

    /**
     * Five-argument overload that adds a nullable type String before activeOnly. Kotlin picks
     * between the overloads by argument count.
     */
    override fun getConversationList(
        authToken : String?,
        loadSize  : Int,
        loadOffset: Int,
        type      : String?,
        activeOnly: Int?
    ): Observable<ConversationModelV2> {
        return network.chat().create(NetworkApi::class.java).getConversationList(
            authToken ,
            loadSize  ,
            loadOffset,
            type      ,
            activeOnly
        )
    }

    /**
     * The only method using ip(). It takes a JSON string, not a JsonObject, and returns
     * Observable<JsonObject>.
     */
    override fun getFormattedResponse(json:String): Observable<JsonObject> {
        return network.ip().create(NetworkApi::class.java).getFormattedResponse(json)
    }



    /**
     * Call on auth() with the token parameter named auth.
     */
    override fun syncOfflineDownloadActivity(
        auth : String,
        body : JsonObject
    ): Call<OfflineActivityResponse> {
        return network.auth().create(NetworkApi::class.java).syncOfflineDownloadActivity(auth, body)
    }

    /**
     * preBaseUrl is nullable, and batchCode is required. getResourceStatusOrg swaps batchCode for
     * type and orgId.
     */
    override fun getResourceStatus(
            authToken: String?,
            preBaseUrl: String?,
            batchCode: String
    ): Observable<ResourceStatusResponseModel> {
        return network.api().create(NetworkApi::class.java).getResourceStatus(
            authToken,
            preBaseUrl,
            batchCode,
        )
    }

    /**
     * Sends the folder body. updateVideoFolder edits it by id.
     */
    override fun createVideoFolder(
        authToken: String?,
        folder: JsonObject?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).createVideoFolder(
            authToken, folder)
    }

    /**
     * All four ids are optional Ints.
     */
    override fun getRechargeHeaderData(
            authToken : String?,
            instituteId   : Int?,
            tutorId     : Int?,
            courseId   : Int?,
            eventId    : Int?
    ): Observable<RechargeHeaderData> {
        return network.api().create(NetworkApi::class.java).getRechargeHeaderData(
            authToken ,
            instituteId   ,
            tutorId     ,
            courseId   ,
            eventId
        )
    }

    /**
     * surveyId is a nullable String.
     */
    override fun getSurveyStart(
            authToken: String?,
            surveyId: String?
    ): Observable<SurveyResponseModel> {
        return network.api().create(NetworkApi::class.java).getSurveyStart(
            authToken,
            surveyId
        )
    }

    /**
     * body is non-null, while the token is nullable.
     */
    override fun fetchShareCardData(body: JsonObject, authToken: String?): Observable<ShareCardBaseResponseModel> {
        return network.graph().create(NetworkApi::class.java).fetchShareCardData(body, authToken)
    }

    /**
     * orgId and batchId are required. contentId and studentId are optional.
     */
    override fun getContentTestStats(
            authToken: String?,
            orgId:Int,
            contentId: String?,
            batchId : Int,
            studentId   : Int?
    ): Observable<StudentTestStatsModelv2> {
        return network.api().create(NetworkApi::class.java).getContentTestStats(authToken,orgId,contentId,batchId,studentId)
    }

    /**
     * Returns YoutubeItemModel for the JSON sent.
     */
    override fun checkYoutube(
            authToken: String?, jsonObject: JsonObject?
    ): Observable<YoutubeItemModel> {
        return network.api().create(NetworkApi::class.java).checkYoutube(authToken, jsonObject)
    }

    /**
     * Same parameters as markAttendance, but a different interface method.
     */
    override fun markAttendanceV2(authToken: String?, batchId: Int, body: JsonObject?): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).markAttendanceV2(authToken, batchId, body)
    }

    /**
     * Accepts a JsonElement, which is broader than JsonObject. createFeeStructure takes a typed
     * FeeStructureBody instead.
     */
    override fun updateFeeStructure(token: String?, feeStructureBody: JsonElement?, studentId: Int?): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).updateFeeStructure(token,feeStructureBody,studentId)
    }

    /**
     * Six nullable filters, with the argument list ending in a trailing comma.
     */
    override fun getUpcomingSummaryTutor(authToken: String?, fromDate: String?, endDate:String?,
        courseIds: String?, batchId: Int?, tutorId: String?,
    ): Observable<UpcomingSummaryModel> {
        return network.api().create(NetworkApi::class.java).getUpcomingSummaryTutor(
                authToken,fromDate,endDate,courseIds,batchId,tutorId)
    }


    /**
     * orgId replaces batchId, and all values are nullable.
     */
    override fun updateFeeSettingsV2( authToken:String?,
                                      body: JsonObject?,
                                      orgId : Int?): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).updateFeeSettingsV2(authToken, body, orgId)
    }

    /**
     * reportChat is a typed non-null model, not JSON, sent through chat().
     */
    override fun reportAbusiveChat(
        authToken: String?,
        reportChat: ReportAbusiveChat
    ): Observable<BaseResponseModel> {
        return network.chat().create(NetworkApi::class.java).reportAbusiveChat(authToken, reportChat)
    }

    /**
     * Nine arguments, with paging and filter values as Strings. It returns
     * PerformanceResponseModel.
     */
    override fun getProfileDataFull(
        authToken: String?,
        courseId  : Int,
        studentId : Int,
        batchId   : Int,
        pageToken : String?,
        pageSize  : String?,
        extraTypes: String?,
        startFrom : String?,
        tabFilter : String?
    ): Observable<PerformanceResponseModel> {
        return network.api().create(NetworkApi::class.java).getProfileDataFull(
            authToken ,
            courseId  ,
            studentId ,
            batchId   ,
            pageToken ,
            pageSize  ,
            extraTypes,
            startFrom ,
            tabFilter
        )
    }

    /**
     * enquiryId is required, while parseStatus is optional.
     */
    override fun addEnquiryMessage(
        authToken: String?,
        enquiryId: Int,
        parseStatus: Int?,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).addEnquiryMessage(authToken,enquiryId,parseStatus,body)
    }

    /**
     * Returns AddStudentErrorModel, as updateParentToStudent does.
     */
    override fun addBatchStudents(
        authToken: String?,
        batchCode: String?,
        student: JsonObject?
    ): Observable<AddStudentErrorModel> {
        return network.api().create(NetworkApi::class.java).addBatchStudents(
            authToken,
            batchCode,
            student
        )
    }

    /**
     * Observable counterpart of updateSubscriberActivityCall on api().
     */
    override fun updateSubscriberActivityV2(authToken: String?, body: JsonObject?): Observable<QuariVikResponse> {
        return network.api().create(NetworkApi::class.java).updateSubscriberActivityV2(authToken, body)
    }

    /**
     * The body parameter is named ezCreditData.
     */
    override fun addLiveRecharge(authToken:String?,ezCreditData: JsonObject?): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).addLiveRecharge(authToken, ezCreditData)
    }

    /**
     * page, count and grow are required Ints.
     */
    override fun getMarketingCollateral(
            authToken: String?,
        page : Int,
        count: Int,
        grow: Int
    ): Observable<PostersModel> {
        return network.api().create(NetworkApi::class.java).getMarketingCollateral(
                authToken,
                page,
                count,
                grow
        )
    }

    /**
     * courseId is required, while permissions may be null.
     */
    override fun updateCoursePermissions(
        authToken: String?,
        courseId: Int,
        permissions: JsonObject?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).updateCoursePermissions(
            authToken,
            courseId,
            permissions
        )
    }

    /**
     * Seven filters routed through tests(). apply_filter is a String.
     */
    override fun getSharedTestFolderList(
        authToken: String?,
        key_folder_id:String?,
        batch_id:Int?,
        course_id: Int?,
        adminFiltered: Int?,
        parentFolderId: String?,
        apply_filter : String?
    ): Observable<FreeTestResponseModel> {
        return network.tests().create(NetworkApi::class.java).getSharedTestFolderList(
            authToken,
            key_folder_id,
            batch_id,
            course_id,
            adminFiltered,
            parentFolderId,
            apply_filter
        )
    }

    /**
     * Uses tests(). The move is described in the body.
     */
    override fun moveSharedTest(authToken: String?, body: JsonObject?): Observable<BaseResponseModel> {
        return network.tests().create(NetworkApi::class.java).moveSharedTest(authToken, body)
    }

    /**
     * Nullable JSON stats sent through api().
     */
    override fun addTestStats(authToken:String?,jsonObject: JsonObject?): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).addTestStats(authToken, jsonObject)
    }

    /**
     * homeworkType, page and id are required, while status is optional.
     */
    override fun getHomeworks(
        authToken: String?,
        homeworkType: Int,
        page: Int,
        id: Int,
        status: String?
    ): Observable<HomeworkListModel> {
        return network.api().create(NetworkApi::class.java).getHomeworks(
                authToken,
            homeworkType,
                page,
                id,
                status
        )
    }

    /**
     * Typed CreateSessionRequest. updateLiveSession sends the same type and returns the same
     * model.
     */
    override fun createLiveSession(
            authToken: String?,
            request: CreateSessionRequest?
    ): Observable<CreateLiveSessionResponseModel> {
        return network.api().create(NetworkApi::class.java).createLiveSession(
            authToken,
            request
        )
    }

    /**
     * Routed through tests(), and modalityId is optional.
     */
    override fun getSharedTestAppear(
        authToken: String?,
        contentId: String?,
        modalityId: Int?
    ): Observable<TestLinkModel> {
        return network.tests().create(NetworkApi::class.java).getSharedTestAppear(
            authToken,
            contentId,
            modalityId
        )
    }

    /**
     * Takes only the request body, with no batch id parameter.
     */
    override fun addStudentsToBatch(
        authToken: String?,
        addStudentRequestBody: JsonObject?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).addStudentsToBatch(authToken,addStudentRequestBody)
    }

    /**
     * subcategoryId is a nullable String.
     */
    override fun getCategoriesLevelOne(authToken:String?,subcategoryId: String?): Observable<GetCategoriesModel> {
        return network.api().create(NetworkApi::class.java).getCategoriesLevelOne(authToken,subcategoryId)
    }

    /**
     * Forwards to graph() and returns InfoBaseResponseModel.
     */
    override fun fetchInfoCard(body: JsonObject?, authToken: String?): Observable<InfoBaseResponseModel> {
        return network.graph().create(NetworkApi::class.java).fetchInfoCard(body ,authToken)
    }

    /**
     * The feature map travels as JSON.
     */
    override fun updateFeatureStatus(authToken:String?,featureListMap: JsonObject?): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).updateFeatureStatus(authToken, featureListMap)
    }

    /**
     * noOfDays and offset are required. The rest, including r, may be null, and the argument list
     * ends with a trailing comma.
     */
    override fun getBatchesListing(
        authToken   : String?,
        noOfDays    : Int,
        offset      : Int,
        category    : String?,
        query       : String?,
        r           : Int?,
        courseId    : Int?,
    ): Observable<BatchesListingModel> {
        return network.api().create(NetworkApi::class.java).getBatchesListing(
                authToken,
                noOfDays,
                offset,
                category,
                query,
                r,
                courseId,
        )
    }

    /**
     * Returns GetTutorResponse, like getEnquirySources.
     */
    override fun getEnquirySubjects(authToken: String?): Observable<GetTutorResponse> {
        return network.api().create(NetworkApi::class.java).getEnquirySubjects(authToken)
    }

    /**
     * The let block only scopes api(). entityId is a String.
     */
    override fun getRecommendedCourses(authToken: String?, entityId:String?): Observable<BaseBundleModel> {
        return network.api().let {
            it.create(NetworkApi::class.java).getRecommendedCourses(authToken,entityId)
        }
    }

    /**
     * attachId is a required Int. deleteBatchResource removes by the same batchCode and attachId.
     */
    override fun updateBatchResource(
        authToken: String?,
        batchCode: String?,
        attachId: Int,
        resource: JsonObject?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).updateBatchResource(
            authToken,
            batchCode,
            attachId,
            resource
        )
    }

    /**
     * batchId is required, and the body may be null.
     */
    override fun updateBatchTestPatch(
        authToken: String?,
        batchId: Int,
        jsonObject: JsonObject?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).updateBatchTestPatch(
            authToken, batchId, jsonObject
        )
    }

    /**
     * Same parameters and return type as getBatchTestStats, but a different interface method.
     */
    override fun getBatchStats(authToken:String?,
                               testId: Int?,
                               subfolderId: Int?,
                               batchId: Int?,
                               folderType: String?,
                               nocache: Boolean?): Observable<BatchStatsModel> {
        return network.api().create(NetworkApi::class.java).getBatchStats(authToken,
                testId,
                subfolderId,
                batchId,
                folderType,
                nocache
        )
    }
    /**
     * id is a required Int. It returns AssignmentDetailModel.
     */
    override fun getHomeworkDetail(
            authToken: String?,
            id: Int
    ): Observable<AssignmentDetailModel> {
        return network.api().create(NetworkApi::class.java).getHomeworkDetail(
                authToken,
                id
        )
    }

    /**
     * type is a required String and orgId a required Int. The argument list ends with a trailing
     * comma.
     */
    override fun getResourceStatusOrg(
            authToken: String?,
            preBaseUrl: String?,
            type: String,
            orgId: Int
    ): Observable<ResourceStatusResponseModel> {
        return network.api().create(NetworkApi::class.java).getResourceStatusOrg(
                authToken,
                preBaseUrl,
                type,
                orgId,
        )
    }

    /**
     * id and orgId are both required Ints.
     */
    override fun getPaymentsTab(
            authToken : String?,
            id :Int,
            orgId:Int
    ): Observable<PaymentsResponseModel> {
        return network.api().create(NetworkApi::class.java).getPaymentsTab(
            authToken,
            id, orgId
        )
    }

    /**
     * Returns NameIdModelV1, not NameIdModel.
     */
    override fun addTutorCourses(authToken:String?,body: JsonObject?): Observable<NameIdModelV1> {
        return network.api().create(NetworkApi::class.java).addTutorCourses(authToken,body)
    }

    /**
     * Routed through chat(). Permissions are sent as JSON.
     */
    override fun updateChatPermissions(authToken:String?,jsonObject: JsonObject?): Observable<BaseResponseModel> {
        return network.chat().create(NetworkApi::class.java).updateChatPermissions(authToken, jsonObject)
    }

    /**
     * orgId is optional, and the details are JSON.
     */
    override fun payInstallment(
            authToken: String?,
            orgId: Int?,
            installmentDetails: JsonObject?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).payInstallment(
            authToken,
            orgId,
            installmentDetails
        )
    }

    /**
     * Ten arguments go through chat() in one positional call. page, noToken and subCategoryId are
     * required Ints.
     */
    override fun getChatUsers(
        authToken: String?,
        courseId: String?,
        batchId: String?,
        entityId: String?,
        ownerEntityId: String?,
        participantEntityId: String?,
        type: String?,
        page: Int,
        noToken: Int,
        subCategoryId: Int
    ): Observable<ChatUsersResponseModel> {
        return network.chat().create(NetworkApi::class.java).getChatUsers(authToken,courseId, batchId, entityId, ownerEntityId,participantEntityId, type, page, noToken, subCategoryId)
    }

    /**
     * Runs through api() with a token, while applyCourseCoupon runs through graph() without one.
     * Both return CourseCouponApplyModel.
     */
    override fun applyDropcard(
        authToken: String?,
        payload: JsonObject?
    ): Observable<CourseCouponApplyModel> {
        return network.api().create(NetworkApi::class.java).applyDropcard(
            authToken,
            payload
        )
    }

    /**
     * Returns NameIdModel for the added subject.
     */
    override fun addSubject(authToken: String?, payload: JsonObject?): Observable<NameIdModel> {
        return network.api().create(NetworkApi::class.java).addSubject(authToken,payload)
    }

    /**
     * Token-only read returning CreditInfoModel.
     */
    override fun getCreditInfo(authToken:String?): Observable<CreditInfoModel> {
        return network.api().create(NetworkApi::class.java).getCreditInfo(authToken)
    }

    /**
     * params and filterparams are non-null HashMaps, so callers pass empty maps when they have no
     * filters.
     */
    override fun getCoursesQuery(
            authToken : String?,
            offset      : Int,
            limit       : Int,
            query       : String?,
            params      : HashMap<String, String>,
            filterparams: HashMap<String, String>
    ): Observable<CourseListModel> {
        return network.api().create(NetworkApi::class.java).getCoursesQuery(
                authToken,
                offset,
                limit,
                query,
            params,
            filterparams
        )
    }

    /**
     * Returns SoldaNixOrderSettings, the same type as getSoldaNix.
     */
    override fun getCourseTabs(
        authToken : String?,
        education_id : Int?
    ): Observable<SoldaNixOrderSettings> {
        return network.api().create(NetworkApi::class.java).getCourseTabs(
            authToken,education_id
        )
    }

    /**
     * Accepts a nullable batchId, unlike deleteBatchTest.
     */
    override fun deleteBatchTestWl(
        authToken: String?,
        batchId: Int?,
        attachmentIds: JsonObject?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).deleteBatchTestWl(
            authToken,
            batchId,
            attachmentIds
        )
    }

    /**
     * Returns TabListResponseDataModel<BatchProgressModel>.
     */
    override fun getProgressTab(authToken:String?,id:Int,orgId: Int): Observable<TabListResponseDataModel<BatchProgressModel>> {
        return network.api().create(NetworkApi::class.java).getProgressTab(authToken,id,orgId)
    }

    /**
     * All six filters are nullable. It returns BatchTestModel.
     */
    override fun getRennoLix(
        authToken: String?,
        subscriptionId: String?,
        batchId: Int?,
        myContent: String?,
        studentId: Int?,
        mode: Int?
    ): Observable<BatchTestModel> {
        return network.api().create(NetworkApi::class.java).getRennoLix(
            authToken,
            subscriptionId,
            batchId,
            myContent,
            studentId,
            mode
        )
    }

    /**
     * Call on auth() that carries a platform string and a registration JSON.
     */
    override fun updateNotificationCall(
        authToken: String?,
        platform: String?,
        registration: JsonObject?
    ): Call<BaseResponseModel> {
        return network.auth().create(NetworkApi::class.java).updateNotificationCall(authToken, platform, registration)
    }

    /**
     * Suspend call on analytics(). Non-2xx replies are returned inside the Response.
     */
    override suspend fun captureEvent(token: String?, json:JsonObject?):Response<BaseResponseModel> {
        return network.analytics().create(NetworkApi::class.java).captureEvent(token,json)
    }

    /**
     * enquiryActivityId and enquiryId are both required, and activityType is optional.
     */
    override fun updateEnquiryActivity(
        authToken: String?,
        enquiryActivityId: Int,
        enquiryId : Int,
        jsonObject: JsonObject?,
        activityType : Int?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).updateEnquiryActivity(
            authToken,
            enquiryActivityId,
            enquiryId,
            jsonObject,
            activityType
        )
    }

    /**
     * notificationId is a nullable String.
     */
    override fun markNotificationRead(
            authToken: String?,
            notificationId: String?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).markNotificationRead(
                authToken,
                notificationId
        )
    }

    /**
     * All three ids are required Ints, and the token may be null.
     */
    override fun getCourseUpdates(
            authToken: String?,
        org_id: Int,
        courseUpdateOfferingId: Int,
        currentOfferingId: Int
    ): Observable<GetCourseUpdatesModel> {
        return network.api().create(NetworkApi::class.java).getCourseUpdates(
            authToken,
            org_id,
            courseUpdateOfferingId,
            currentOfferingId
        )
    }

    /**
     * Fourteen filters go out positionally. utmSource is an Int, and the others are Strings or
     * nullable Ints.
     */
    override fun getEnquiries(
        authToken: String?,
        page: Int?,
        batchId: Int?,
        query: String?,
        status:String?,
        dateFilter:String?,
        utmCampaign:String?,
        utmSource: Int?,
        startDate: String?,
        endDate: String?,
        hasTutor: String?,
        tutorId: String?,
        subject:String?,
        phoneNo:String?,
    ): Observable<EnquiryListModel> {
        return network.api().create(NetworkApi::class.java).getEnquiries(
            authToken, page, batchId, query, status, dateFilter, utmCampaign, utmSource, startDate, endDate, hasTutor,tutorId,
        subject,phoneNo)
    }

    /**
     * Returns AddFacultyContactsModel, unlike the singular addFeeCaretaker.
     */
    override fun addFeeCaretakers(
        authToken: String?,
        caretaker: JsonObject?
    ):Observable<AddFacultyContactsModel>
    {
        return network.api().create(NetworkApi::class.java).addFeeCaretakers(
            authToken,
            caretaker
        )
    }

    /**
     * Routed through tests() and returns TestGetResponse.
     */
    override fun startTest(authToken: String?, json: JsonObject?):Observable<TestGetResponse> {
      return network.tests().create(NetworkApi::class.java).startTest(authToken, json)
    }

    /**
     * Forwards to graph() and returns StatsTilesResponseModel.
     */
    override fun fetchStatsTiles(body: JsonObject?, authToken: String?): Observable<StatsTilesResponseModel> {
        return network.graph().create(NetworkApi::class.java).fetchStatsTiles(body, authToken)
    }

    /**
     * Goes through api() although it returns chat contacts. The token parameter is named token.
     */
    override fun getConversationContacts(
        token: String?
    ): Observable<ChatContactApiModel> {
        return network.api().create(NetworkApi::class.java).getConversationContacts(
            token
        )
    }

    /**
     * Token-only read returning TabsListModel.
     */
    override fun getCoursesTabList(
        token: String?
    ): Observable<TabsListModel> {
        return network.api().create(NetworkApi::class.java).getCoursesTabList(
            token
        )
    }

    /**
     * homeworkId and status are required Ints, and the remark is optional JSON.
     */
    override fun updateHomeworkStatus(
            authToken: String?,
            homeworkId: Int,
            status: Int,
            remark : JsonObject?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).updateHomeworkStatus(
                authToken,
                homeworkId,
                status,
                remark
        )
    }

    /**
     * Token-only read returning GetCaretakersModel.
     */
    override fun getFeeCaretakers(authToken:String?): Observable<GetCaretakersModel> {
        return network.api().create(NetworkApi::class.java).getFeeCaretakers(authToken)
    }

    /**
     * Body-only graph() fetch returning BaseGraphQlResponse.
     */
    override fun fetchInlineCard(payload: JsonObject?): Observable<BaseGraphQlResponse> {
        return network.graph().create(NetworkApi::class.java).fetchInlineCard(payload)
    }

    /**
     * sessionId is optional. It returns GetLiveSessionDetailsResponse.
     */
    override fun getLiveSessionClasses(
            authToken: String?,
            sessionId: Int?
    ): Observable<GetLiveSessionDetailsResponse> {
        return network.api().create(NetworkApi::class.java).getLiveSessionClasses(
                authToken,
                sessionId
        )
    }

    /**
     * No token is sent. It returns a raw JsonObject.
     */
    override fun guestLogin(
       jsonObject: JsonObject?
    ): Observable<JsonObject> {
        return network.api().create(NetworkApi::class.java).guestLogin(
            jsonObject
        )
    }

    /**
     * Forwards to graph() and returns KycVideoCardResposeModel.
     */
    override fun fetchKycCard(body: JsonObject?, authToken: String?): Observable<KycVideoCardResposeModel> {
        return network.graph().create(NetworkApi::class.java).fetchKycCard(body,authToken)
    }

    /**
     * limit and page are required Ints.
     */
    override fun getChangemakers(
            authToken: String?,
            limit: Int,
            page: Int
    ): Observable<CounsellingModel> {
        return network.api().create(NetworkApi::class.java).getChangemakers(
                authToken,
                limit,
                page
        )
    }

    /**
     * userId is a required Int, and userIds go in the body.
     */
    override fun addParents(
        authToken: String?,
        userIds: JsonObject?,
        userId: Int
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).addParents(
            authToken,
            userIds,
            userId
        )
    }

    /**
     * Download data travels as JSON.
     */
    override fun addAppDownloads(
        authToken: String?,
        downloads: JsonObject?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).addAppDownloads(
            authToken,
            downloads
        )
    }

    /**
     * id is required, while page, source and activityType may be null.
     */
    override fun getEnquiryHistory(
        authToken: String?,
        id: Int,
        page: Int?,
        source: Int?,
        activityType: Int?
    ): Observable<EnquiryHistoryList>{
        return network.api().create(NetworkApi::class.java). getEnquiryHistory(
                authToken,
            id,
                page,
            source,
            activityType
        )
    }

    /**
     * Token-only delete, the counterpart of getBuyNowSticky.
     */
    override fun deleteBuyNowSticky(authToken: String?): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).deleteBuyNowSticky(authToken)
    }

    /**
     * Routed through chat() with a JSON body.
     */
    override fun updateConversations(
        authToken:String?,
        jsonObject: JsonObject?
    ): Observable<BaseResponseModel> {
        return network.chat().create(NetworkApi::class.java).updateConversations(authToken,jsonObject)
    }

    /**
     * Routed through chat(). The message change is described in JSON.
     */
    override fun updateChatMessage(
        authToken: String?,
        jsonObject: JsonObject?
    ): Observable<BaseResponseModel> {
        return network.chat().create(NetworkApi::class.java).updateChatMessage(authToken,jsonObject)
    }

    /**
     * Returns a Call from api(), like addAnnouncementCall, not from auth().
     */
    override fun updateAnnouncementCall(
        authToken: String?,
        body:JsonObject?
    ): Call<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).updateAnnouncementCall(authToken,
            body)
    }

    /**
     * No token is sent, only the organization and application strings. getFilterScreen is the
     * tokened variant.
     */
    override fun getFiltersScreen(organizationId: String?, application: String?): Observable<GenericFiltersModel> {
        return network.api().create(NetworkApi::class.java).getFiltersScreen(organizationId, application)
    }

    /**
     * Sends a DeleteSessionsRequest and returns the base model.
     */
    override fun deleteMeeting(
        authToken: String?,
        request: DeleteSessionsRequest?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).deleteMeeting(authToken, request)
    }

    /**
     * batchId is a nullable String.
     */
    override fun updateBatchEdit(
      authToken: String?,
        batchId: String?,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).updateBatchEdit(authToken,batchId, body)
    }

    /**
     * The only call that passes an argument to hms(), the literal 3L. Other hms() calls pass none.
     */
    override suspend fun getStreamUrl(token: String?, json: JsonObject?):
            Response<HmsStreamUrlResponse> {
        return network.hms(3L).create(NetworkApi::class.java).getStreamUrl(token, json)
    }

    /**
     * offeringId is required. A trailing comma follows it in the call.
     */
    override fun deleteCourse(
       authToken: String?,
        offeringId: Int
    ):Observable<BaseResponseModel>{
        return network.api().create(NetworkApi::class.java)
            .deleteCourse(authToken,offeringId,)
    }

    /**
     * Token-only read returning OrgDetailsResponse.
     */
    override fun getOrgDetails(
        authToken : String?
    ): Observable<OrgDetailsResponse>{
        return network.api().create(NetworkApi::class.java)
            .getOrgDetails(authToken)
    }

    /**
     * product_type and filter_by are required Ints. The argument list ends with a trailing comma.
     */
    override fun getCredits(
            authToken: String?,
            product_type: Int,
            filter_by: Int
    ): Observable<CreditsModel> {
        return network.api().create(NetworkApi::class.java).getCredits (
                authToken,
                product_type,
                filter_by,
        )

    }

    /**
     * Forwards to graph() and returns OnboardingProcessModel.
     */
    override fun fetchOnboardingCard(
            body: JsonObject?,
         authToken: String?
    ): Observable<OnboardingProcessModel> {
        return network.graph().create(NetworkApi::class.java).fetchOnboardingCard(body, authToken)

    }

    /**
     * Sends only orgId, with no token.
     */
    override fun getBatchCategories(orgId : String?): Observable<NameIdModel> {
        return network.api().create(NetworkApi::class.java).getBatchCategories(orgId)
    }

    /**
     * Returns CreateLiveSessionResponseModel. updateLiveClass returns the base model.
     */
    override fun createLiveClass(
        authToken: String?,
        live:JsonObject?
    ):Observable<CreateLiveSessionResponseModel> {
        return network.api().create(NetworkApi::class.java).createLiveClass(
            authToken,
            live
        )
    }

    /**
     * liveVideoId is required, while the classId JSON may be null.
     */
    override fun deleteLiveVideo(authToken: String?, liveVideoId: Int, classId: JsonObject?): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).deleteLiveVideo(authToken, liveVideoId, classId)
    }

    /**
     * Body-only graph() fetch returning FetchCardsResponseModel.
     */
    override fun fetchCardsList(body: JsonObject?): Observable<FetchCardsResponseModel> {
        return network.graph().create(NetworkApi::class.java).fetchCardsList(body)
    }

    /**
     * Token-only read returning BlockedPackagesResponseModel.
     */
    override fun getBlockedPackages(authToken:String?): Observable<BlockedPackagesResponseModel> {
        return network.api().create(NetworkApi::class.java).getBlockedPackages(authToken)
    }

    /**
     * Token-only read returning TutorBankDetailsModel.
     */
    override fun getBankDetails(
      authToken: String?
    ):Observable<TutorBankDetailsModel>{
        return network.api().create(NetworkApi::class.java).getBankDetails(authToken)
    }

    /**
     * Goes through api(), while objective test calls use tests().
     */
    override fun submitSubjectiveTest(authToken: String?, json: JsonObject?):Observable<SubmitTestResponseModel> {
        return  network.api().create(NetworkApi::class.java).submitSubjectiveTest(authToken,json)
    }

    /**
     * Sends the live class JSON and returns the base model.
     */
    override fun updateLiveClass(
       authToken: String?,live:JsonObject?
    ):Observable<BaseResponseModel>{
        return network.api().create(NetworkApi::class.java)
            .updateLiveClass(authToken,live)
    }

    /**
     * Returns SubscribeCartResponseModel.
     */
    override fun subscribeCart(
       authToken: String?,
        order : JsonObject?
    ): Observable<SubscribeCartResponseModel>{
        return network.api().create(NetworkApi::class.java).subscribeCart(authToken,order)
    }

    /**
     * Settings travel as JSON.
     */
    override fun updateUserSettings(
        authToken:String?,
        userSettings: JsonObject?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).updateUserSettings(authToken,userSettings)
    }

    /**
     * The only method on roadblocks(). is_testized is a nullable Boolean.
     */
    override fun getRoadblocks(
        authToken: String?,
        platform: Int?,
        appId: Int?,
        organisationCode: String?,
        is_testized: Boolean?
    ): Observable<InAppRoadblockResponseModel> {
        return network.roadblocks().create(NetworkApi::class.java).getRoadblocks(authToken,platform,appId,organisationCode, is_testized)
    }

    /**
     * homeworkId is required, and the status JSON may be null.
     */
    override fun approveHomeworkBulk(
            authToken: String?,
           homeworkId: Int,
            status: JsonObject?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).approveHomeworkBulk(
            authToken,
            homeworkId,
            status
        )
    }
    /**
     * apiUrl comes first, then the token. The order is reversed from getCourseListByUrl.
     */
    override fun getPaymentGatewaysByUrl(
            apiUrl : String?,
            authToken: String?
    ): Observable<GatewaysPayloadResponse> {
        return network.api().create(NetworkApi::class.java).getPaymentGatewaysByUrl(apiUrl, authToken)
    }

    /**
     * Sends only the URL and returns the base model.
     */
    override fun getByUrl(apiUrl: String?): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).getByUrl(apiUrl)
    }

    /**
     * Same signature as getLiveClassListing, but a separate interface method.
     */
    override fun getLiveClassListingVideos(
        authToken: String?,
            sessionId: Int?,
            subFolderId: Int?,
            keyId: String?,
            startDate: Int,
            endDate: Int
    ): Observable<LiveClassListingResponseModel> {
        return network.api().create(NetworkApi::class.java).getLiveClassListingVideos(authToken, sessionId, subFolderId, keyId, startDate, endDate)
    }

    /**
     * Routed through chat(). loadSize and loadOffset are required Ints.
     */
    override fun getChatParticipants(
            authToken: String?,
        conversationId: String?,
        searchString: String?,
        loadSize: Int,
        loadOffset: Int
    ): Observable<ParticipantsResponseModel> {
        return network.chat().create(NetworkApi::class.java).getChatParticipants(authToken, conversationId, searchString, loadSize, loadOffset)
    }

    /**
     * Body-only graph() fetch. fetchCouponStudentAlt returns the same type.
     */
    override fun fetchCouponStudent(parameters: JsonObject?): Observable<CouponStudentBaseModel> {
        return network.graph().create(NetworkApi::class.java).fetchCouponStudent(parameters)
    }

    /**
     * URL-only call, with no token or body.
     */
    override fun putByUrl(
       apiUrl   : String?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).putByUrl(apiUrl)
    }

    /**
     * Takes only the token.
     */
    override fun forceEndMeeting(
        authToken: String?): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).forceEndMeeting(authToken)
    }

    /**
     * Returns NewAddedTagModel.
     */
    override fun addTags(
        authToken: String?,
        jsonObject: JsonObject?
    ): Observable<NewAddedTagModel>{
        return network.api().create(NetworkApi::class.java).addTags(authToken,jsonObject)
    }

    /**
     * Nullable token and body. rechargeSms is the non-null variant.
     */
    override fun addSmsRecharge(authToken:String?,payment_object: JsonObject?): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).addSmsRecharge(authToken, payment_object)
    }

    /**
     * Filters by course_ids. page is optional.
     */
    override fun getPaidSummaryStudent(
        authToken: String?,
        startDate: String?,
        endDate: String?,
        course_ids: String?,
        page: Int?
    ): Observable<PaidSummaryModel> {
        return network.api().create(NetworkApi::class.java).getPaidSummaryStudent(
            authToken,
            startDate,
            endDate,course_ids,
            page)
    }

    /**
     * offeringId and batchId are both optional.
     */
    override fun getLiveClassesBefore(authToken:String?, offeringId: Int?, batchId: Int?): Observable<LiveDataResponseModel> {
        return network.api().create(NetworkApi::class.java).getLiveClassesBefore(authToken,offeringId, batchId)
    }
    /**
     * organizationId is a String, and no token is sent.
     */
    override fun getOrgCategories(
        organizationId:String?,
        activityId: String?
    ): Observable<CategoryResponseModel>{
        return network.api().create(NetworkApi::class.java).getOrgCategories(organizationId, activityId)
    }

    /**
     * The answers travel as JSON.
     */
    override fun submitCustomerFeedback(
       authToken: String?,
        feedbackanswers: JsonObject?
    ): Observable<BaseResponseModel>{
        return network.api().create(NetworkApi::class.java).submitCustomerFeedback(
            authToken,feedbackanswers)
    }

    /**
     * Returns GetTutorsModel, with a nullable token.
     */
    override fun getFeeCaretakerTutors(authToken:String?): Observable<GetTutorsModel> {
        return network.api().create(NetworkApi::class.java).getFeeCaretakerTutors(authToken)
    }

    /**
     * Typed CreateSessionRequest, the same type as createLiveSession.
     */
    override fun updateLiveSession(
        authToken: String?,
        request: CreateSessionRequest?
    ): Observable<CreateLiveSessionResponseModel> {
        return network.api().create(NetworkApi::class.java).updateLiveSession(
            authToken,
            request
        )
    }

    /**
     * Returns AddFacultyContactsModel, unlike addEnquiryCaretakers.
     */
    override fun addEnquiryCaretakers2(
       authToken: String?,
        caretaker: JsonObject?
    ):Observable<AddFacultyContactsModel> {
        return network.api().create(NetworkApi::class.java).addEnquiryCaretakers2(authToken,caretaker)
    }

    /**
     * search is a String here, while getBatchDetailsTotal takes an Int.
     */
    override fun getBatchesDetails(
        authToken: String?,
        search: String?,
        page: Int?
    ): Observable<TotalBatchesModel> {
        return network.api().create(NetworkApi::class.java).getBatchesDetails(
            authToken,
            search,
            page
        )
    }

    /**
     * Body-only graph() fetch returning StoreCardResponse.
     */
    override fun fetchOtherCard(payload: JsonObject?): Observable<StoreCardResponse> {
        return network.graph().create(NetworkApi::class.java).fetchOtherCard(payload)
    }

    /**
     * Forwards to graph() and returns StaggeredTextBaseResponseModel.
     */
    override fun fetchStaggeredText(body: JsonObject?, authToken: String?): Observable<StaggeredTextBaseResponseModel> {
        return network.graph().create(NetworkApi::class.java).fetchStaggeredText(body,authToken)
    }

    /**
     * Takes org.json JSONObject, not Gson JsonObject, and returns the body itself. A non-2xx reply
     * therefore surfaces as a thrown HttpException, not a Response.
     */
    override suspend fun quariVikSuspend(token: String?, jsonBody: JSONObject?): BaseResponseModel {
        return network.api().create(NetworkApi::class.java).quariVikSuspend(token, jsonBody)
    }

    /**
     * Suspend call on api() keyed by hms_room_id.
     */
    override suspend fun getHybridStudentCount(token: String?, hms_room_id: String?): Response<HybridSessionStudentCount> {
        return network.api().create(NetworkApi::class.java).getHybridStudentCount(token, hms_room_id)
    }

    /**
     * Returns SmsCountModel for the JSON text sent.
     */
    override fun countSmsLength(token:String?, jsonObject: JsonObject?): Observable<SmsCountModel> {
        return network.api().create(NetworkApi::class.java).countSmsLength(token,jsonObject)
    }

    /**
     * Forwards to graph() and returns CourseListingCardBaseResponseModel.
     */
    override fun fetchCourseListingCard(body: JsonObject?, authToken: String?): Observable<CourseListingCardBaseResponseModel> {
        return network.graph().create(NetworkApi::class.java).fetchCourseListingCard(body, authToken)
    }

    /**
     * Nullable version of addResources that adds a folderId.
     */
    override fun addResourcesV2(
            authToken : String?,
            organizationId  : String?,
            folderId  : Int?,
            jsonObject: JsonObject?
    ): Observable<FreeResourceV2ApiModel> {
        return network.api().create(NetworkApi::class.java).addResourcesV2(
            authToken,
            organizationId,
            folderId,
            jsonObject
        )
    }

    /**
     * org_id comes before the token. offset and limit are optional Ints.
     */
    override fun getChatFilters(
        org_id: String?,
        token: String?,
        activity_id: String?,
        offset: Int?,
        limit: Int?
    ): Observable<FiltersData> {
        return network.chat().create(NetworkApi::class.java).getChatFilters(
            org_id, token, activity_id, offset, limit
        )
    }

    /**
     * Returns ArchiveBatchesResponse. The codes are sent as JSON.
     */
    override fun archiveBatches(
        authToken: String?,
        batch_codes: JsonObject?
    ): Observable<ArchiveBatchesResponse> {
        return network.api().create(NetworkApi::class.java).archiveBatches(
            authToken,
            batch_codes
        )
    }

    /**
     * enquiryId is required, while activityType is optional.
     */
    override fun deleteEnquiry(
            authToken: String?,
            enquiryId: Int,
            activityType: Int?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).deleteEnquiry(
                authToken,
                enquiryId,
                activityType
        )
    }

    /**
     * Forwards to graph() and returns CourseFeedbackBaseResponseModel.
     */
    override fun fetchCourseFeedbackCard(
            body: JsonObject?,
         authToken: String?
    ): Observable<CourseFeedbackBaseResponseModel> {
        return network.graph().create(NetworkApi::class.java).fetchCourseFeedbackCard(body, authToken)

    }

    /**
     * Nullable body. generateIdentificationOtp requires one.
     */
    override fun resendOtpIdentification(body: JsonObject?): Observable<GenerateOtp> {
        return network.api().create(NetworkApi::class.java).resendOtpIdentification(body)
    }

    /**
     * The dates to delete are sent as JSON.
     */
    override fun deleteInstallment(
        authToken: String?,
        installmentDates: JsonObject?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).deleteInstallment(
            authToken, installmentDates
        )
    }

    /**
     * The query parameters are packed into a JsonObject.
     */
    override fun searchStudents(
        authToken: String?,
        queryParams: JsonObject?
    ): Observable<SearchStudentModel> {
        return network.api().create(NetworkApi::class.java).searchStudents(
            authToken,
            queryParams
        )
    }

    /**
     * Sends a typed non-null address model.
     */
    override fun addStudentAddress(authToken:String?,addShipmentAddressModel: AddShipmentAddressModel): Observable<ShipmentAddressResponse> {
        return network.api().create(NetworkApi::class.java).addStudentAddress(authToken,addShipmentAddressModel)
    }

    /**
     * Suspend call with a typed SafetynetData. It returns Response<DeviceAttestationResponse>,
     * like getDeviceStatus.
     */
    override suspend fun verifyDevice(
        authToken: String?,
        data: SafetynetData?
    ): Response<DeviceAttestationResponse> {
        return network.api().create(NetworkApi::class.java).verifyDevice(authToken,data)
    }

    /**
     * orgId and studentId are required Ints.
     */
    override fun removeParentFromStudent(
        authToken:String?,
        orgId: Int,
        studentId: Int
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).removeParentFromStudent(
            authToken,
            orgId,
            studentId
        )
    }

    /**
     * Returns CallbackRequestResponse.
     */
    override fun receiveCallback(
       authToken : String?, bodyJson: JsonObject?
    ): Observable<CallbackRequestResponse>{
        return network.api().create(NetworkApi::class.java).receiveCallback(authToken,bodyJson)
    }

    /**
     * Returns CreateTestOkModel, as createOkTest does.
     */
    override fun createTestBatch(authToken:String?,crtBatch: JsonObject?): Observable<CreateTestOkModel> {
        return network.api().create(NetworkApi::class.java).createTestBatch(authToken, crtBatch)
    }

    /**
     * Body-only graph() fetch, a sibling of fetchCouponStudent.
     */
    override fun fetchCouponStudentAlt(parameters: JsonObject?): Observable<CouponStudentBaseModel> {
        return network.graph().create(NetworkApi::class.java).fetchCouponStudentAlt(parameters)
    }

    /**
     * Call on auth() taking org.json JSONObject.
     */
    override fun postYoutubeSubscriberActivity(token: String?, jsonBody: JSONObject?): Call<BaseResponseModel> {
        return network.auth().create(NetworkApi::class.java).postYoutubeSubscriberActivity(token, jsonBody)
    }

    /**
     * Routed through tests(). orgId and attemptId are both nullable Strings.
     */
    override fun getTestInstructions(
      orgId: String?,
        attemptId: String?
    ):Observable<TestInstructionsResponse>{
        return network.tests().create(NetworkApi::class.java).getTestInstructions(
            orgId, attemptId
        )
    }

    /**
     * Non-null arguments. attachId is an Int.
     */
    override fun deleteBatchResource(
            authToken: String,
            batchCode: String,
            attachId: Int
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).deleteBatchResource(
                authToken,
                batchCode,
                attachId
        )
    }

    /**
     * Forwards to graph() and returns GamesCardResposeModel.
     */
    override fun fetchGamesCard(body: JsonObject?, authToken: String?): Observable<GamesCardResposeModel> {
        return network.graph().create(NetworkApi::class.java).fetchGamesCard(body, authToken)
    }

    /**
     * The parameters are forwarded as JSON.
     */
    override fun updateBatchRequests(
      authToken:  String?,
        batchCode: String?,
        getBatchesParams: JsonObject?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).updateBatchRequests(
            authToken,
            batchCode,
            getBatchesParams
        )
    }

    /**
     * Body-only graph() fetch returning ItemYourScheduleCardResponseModel.
     */
    override fun fetchScheduleItemCard(body: JsonObject?): Observable<ItemYourScheduleCardResponseModel> {
        return network.graph().create(NetworkApi::class.java).fetchScheduleItemCard(body)
    }

    /**
     * batchCode is optional, and the permissions go in the body.
     */
    override fun updateBatchPermissions(
            authToken: String?,
            batchCode: String?,
        requestBody: JsonObject?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).updateBatchPermissions(
                authToken,
                batchCode,
            requestBody
        )
    }

    /**
     * Body-only graph() fetch, a sibling of fetchCouponBase.
     */
    override fun fetchCouponBaseAlt(payload: JsonObject?): Observable<CouponBaseModel> {
        return network.graph().create(NetworkApi::class.java).fetchCouponBaseAlt(payload)
    }

    /**
     * Suspend call forwarding two nullable strings.
     */
    override suspend fun getDeviceStatus(
        authToken: String?,
        token: String?
    ): Response<DeviceAttestationResponse> {
        return network.api().create(NetworkApi::class.java).getDeviceStatus(authToken,token)
    }

    /**
     * Sends the enquiries as JSON.
     */
    override fun addCaretakerEnquiries(
            authToken: String?,
        json: JsonObject?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).addCaretakerEnquiries(authToken,json)
    }

    /**
     * offset and courseId are required Ints. The other ids are optional.
     */
    override fun getBatchContent(
            authToken : String?,
            batchId   : Int?,
            offset    : Int,
            courseId  : Int,
            type      : String?,
            subFolderId : Int?,
            studentId   : Int?
    ): Observable<GetBatchContentModel> {
        return network.api().create(NetworkApi::class.java).getBatchContent(
            authToken,
            batchId,
            offset,
            courseId,
            type,
            subFolderId,
            studentId
        )
    }

    /**
     * Returns SignedPayloadResponse.
     */
    override fun getSignedPayload(authToken: String?, body: JsonObject?): Observable<SignedPayloadResponse> {
        return network.api().create(NetworkApi::class.java).getSignedPayload(authToken,body)
    }

    /**
     * Call on auth() returning UploadResponseModel. getSignedProfileUploadUrl returns
     * UploadResponseModelProfile.
     */
    override fun getS3SignedUrlCall(
            authToken: String?,
            apiRequest: JsonObject?
    ): Call<UploadResponseModel> {
        return network.auth().create(NetworkApi::class.java).getS3SignedUrlCall(authToken, apiRequest)
    }

    /**
     * Filters by student_ids. getUnpaidSummaryTutor adds tutor_ids.
     */
    override fun getUnpaidSummary(
            authToken: String?,
            startDate: String?,
            endDate: String?,
            student_ids: String?,
            page: Int?
    ): Observable<UnpaidSummaryModel> {
        return network.api().create(NetworkApi::class.java).getUnpaidSummary(
                authToken,
                startDate,
                endDate,
                student_ids,
                page
        )
    }

    /**
     * Routed through chat(). The conversation ids are sent as JSON.
     */
    override fun leaveConversation(
        authToken:String?,
        conversations: JsonObject?
    ):Observable<BaseResponseModel> {
        return network.chat().create(NetworkApi::class.java).leaveConversation(authToken, conversations)
    }

    /**
     * addressId may be null.
     */
    override fun deleteStudentAddress(authToken: String?,addressId: Int?):  Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).deleteStudentAddress(
                authToken,
                addressId
        )
    }

    /**
     * offeringId is required.
     */
    override fun getBatchCourses(
        authToken: String?,
        offeringId: Int
    ): Observable<NameIdModel> {
        return network.api().create(NetworkApi::class.java).getBatchCourses(
            authToken, offeringId
        )
    }

    /**
     * subjectId and chapterId are both required Ints.
     */
    override fun getChapterTopics(
            authToken: String?,
            subjectId: Int,
        chapterId: Int
    ): Observable<TopicsModel> {
        return network.api().create(NetworkApi::class.java).getChapterTopics(
                authToken,
                subjectId,
            chapterId
        )
    }


    /**
     * All three ids are optional Ints, including ezCredit.
     */
    override fun getFeeStructures(
        authToken : String?,
        batchId   : Int?,
        studentId   : Int?,
        ezCredit  : Int?
    ) : Observable<FeeStructureModel>{
        return network.api().create(NetworkApi::class.java).getFeeStructures(
            authToken , batchId, studentId, ezCredit
        )
    }

    /**
     * Forwards to graph() and returns InlineVideoResponseModel.
     */
    override fun fetchInlineVideoCard(body: JsonObject?, authToken: String?): Observable<InlineVideoResponseModel> {
        return network.graph().create(NetworkApi::class.java).fetchInlineVideoCard(body,authToken)
    }

    /**
     * Nullable counterpart of createTutorEvent.
     */
    override fun updateTutorEvent(authToken:String?,event: JsonObject?): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).updateTutorEvent(authToken,event)
    }

    /**
     * Returns a raw JsonObject for the code checked.
     */
    override fun checkBatch(authToken:String?, code: String?): Observable<JsonObject> {
        return network.api().create(NetworkApi::class.java).checkBatch(authToken, code)
    }

    /**
     * Adds tutor_ids to the inputs of getUnpaidSummary.
     */
    override fun getUnpaidSummaryTutor(
            authToken: String?,
            startDate: String?,
            endDate: String?,
            student_ids: String?,
            page: Int?,
            tutor_ids: String?
    ): Observable<UnpaidSummaryModel> {
        return network.api().create(NetworkApi::class.java).getUnpaidSummaryTutor(
            authToken,
            startDate,
            endDate,
            student_ids,
                page,
            tutor_ids
        )
    }

    /**
     * count and page are required Ints, while type and batchId may be null.
     */
    override fun getNotifications(
        authToken: String?,
        count   : Int,
        page    : Int,
        type    : String?,
        batchId : Int?
    ): Observable<NotificationResponseModel> {
        return network.api().create(NetworkApi::class.java).getNotifications(
                authToken,
                count,
                page,
                type,
            batchId
        )
    }

    /**
     * body is a String, not JSON, and is forwarded as given.
     */
    override fun removeStudentFromBatch(
        authToken: String?,
        batchId: Int,
        body: String?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).removeStudentFromBatch(
            authToken,batchId, body
        )
    }

    /**
     * phoneNumber is forwarded as a nullable String.
     */
    override fun getNotificationRecipients(
        authToken: String?,
        phoneNumber: String?
    ): Observable<NotificationRecipientsModel> {
        return network.api().create(NetworkApi::class.java).getNotificationRecipients(
            authToken,
            phoneNumber
        )
    }

    /**
     * Forwards to graph() and returns EzCredCardResposeModel.
     */
    override fun fetchEzCredCard(body: JsonObject?, authToken: String?): Observable<EzCredCardResposeModel> {
        return network.graph().create(NetworkApi::class.java).fetchEzCredCard(body,authToken)
    }

    /**
     * homeworkId is required, and the answer JSON may be null.
     */
    override fun resubmitHomework(
            authToken : String?,
            homeworkId: Int,
            answerObj : JsonObject?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).resubmitHomework(
                authToken,
                homeworkId,
                answerObj
        )
    }

    /**
     * Forwards to graph() and returns FixedBaseResponseModel.
     */
    override fun fetchFixedCard(body: JsonObject?, authToken: String?): Observable<FixedBaseResponseModel> {
        return network.graph().create(NetworkApi::class.java).fetchFixedCard(body,authToken)
    }

    /**
     * organizationId is required, while nocache is an optional Int.
     */
    override fun getFilterScreen(authToken: String?, organizationId: String,
            nocache:Int?): Observable<GenericFiltersModel> {
        return network.api().create(NetworkApi::class.java).getFilterScreen(authToken, organizationId,nocache)
    }

    /**
     * studentId and classId are both required.
     */
    override fun makeStudentInactive(
        authToken: String?,
        studentId: Int,
        classId: Int
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).makeStudentInactive(
            authToken, studentId, classId
        )
    }

    /**
     * Returns AddBatchVideoResponseModel.
     */
    override fun addBatchVideo(
            authToken: String?,
        requestBody: JsonObject?
    ):Observable<AddBatchVideoResponseModel> {
        return network.api().create(NetworkApi::class.java).addBatchVideo(authToken,requestBody)
    }

    /**
     * forceAdd is an optional Int after the JSON body.
     */
    override fun recordPayment(
            authToken  : String?,
        json       : JsonObject?,
            forceAdd   :Int?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).recordPayment(authToken, json,forceAdd)
    }

    /**
     * Token-only read returning LiveStreamResponseModel.
     */
    override fun getLiveRecharge(authToken:String?): Observable<LiveStreamResponseModel> {
        return network.api().create(NetworkApi::class.java).getLiveRecharge(authToken)
    }

    /**
     * defaultTabs is a nullable String after the tabs body.
     */
    override fun updateSoldaNix(
            authToken : String?,
            tabsBody : JsonObject?,
            defaultTabs: String?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).updateSoldaNix(
            authToken,tabsBody,defaultTabs
        )
    }

    /**
     * studentId, courseId, timeRange and testId are all required Ints.
     */
    override fun getCourseLeaderboard(
            authToken: String?,
        studentId   : Int,
        courseId     : Int,
        timeRange   : Int,
        testId      : Int
    ): Observable<LeaderboardResponse> {
        return network.api().create(NetworkApi::class.java).getCourseLeaderboard(authToken,studentId,courseId,timeRange,testId)
    }

    /**
     * Takes a typed FeeStructureBody and returns FeeStructurePostModel.
     */
    override fun createFeeStructure(
            authToken: String?,
            feeStructureBody: FeeStructureBody?,
            studentId: Int?
    ): Observable<FeeStructurePostModel> {
        return network.api().create(NetworkApi::class.java).createFeeStructure(
            authToken,feeStructureBody,studentId
        )
    }
    /**
     * Routed through tests(). It is similar to getSharedTestFolderList but has no adminFiltered
     * value.
     */
    override fun getSharedTestListSorted(authToken:String?,key_folder_id: String?,
                                         batch_id: Int?,
                                         course_id: Int?,
                                         parentFolderId: String?,
                                         apply_filter: String?): Observable<FreeTestResponseModel> {
        return network.tests().create(NetworkApi::class.java).getSharedTestListSorted(authToken,key_folder_id, batch_id,course_id, parentFolderId,apply_filter
        )
    }

    /**
     * Feedback is sent as JSON.
     */
    override fun addAttendanceFeedback(
        authToken: String?,
        jsonObject: JsonObject?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).addAttendanceFeedback(authToken,jsonObject)
    }

    /**
     * authToken and keyId are required Strings, while offeringId and sessionId are optional.
     */
    override fun getExistingSessionV3(
        authToken: String,
        offeringId  : Int?,
        keyId       : String,
        sessionId   : Int?
    ): Observable<GetExistingSessionV3ResponseModel> {
       return network.api().create(NetworkApi::class.java).getExistingSessionV3(authToken, offeringId, keyId, sessionId)
    }

    /**
     * Every filter is optional. The argument list ends with a trailing comma.
     */
    override fun getAllStudents(
        authToken: String?,
        page: Int?,
        batchId: Int?,
        search: String?,
        studentStatus: String?
    ): Observable<AllStudentsResponse> {
        return network.api().create(NetworkApi::class.java).getAllStudents(
                authToken,
                page,
                batchId,
                search,
                studentStatus,
        )
    }

    /**
     * Takes only the token, followed by a trailing comma.
     */
    override fun putNotifications(
        authToken: String?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).putNotifications(
            authToken,
        )
    }

    /**
     * The mark update is sent as JSON.
     */
    override fun assignMarks(authToken:String?, userUpdate: JsonObject?): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).assignMarks(authToken, userUpdate)
    }

    /**
     * Body-only graph() fetch returning CouponListingBaseModel.
     */
    override fun fetchCouponListing(parameters: JsonObject?): Observable<CouponListingBaseModel> {
        return network.graph().create(NetworkApi::class.java).fetchCouponListing(parameters)
    }

    /**
     * folderId is required, and fileType is a nullable String.
     */
    override fun updateResourceFolder(
            authToken: String?,
            fileType: String?,
            folderId: Int,
            folder: JsonObject?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java). updateResourceFolder(
                authToken,
                fileType,
                folderId,
                folder
        )
    }

    /**
     * The broadcast body is forwarded unchanged.
     */
    override fun sendBroadcast(authToken: String?,
                                   tutorRequestBody: JsonObject?): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).sendBroadcast(authToken,tutorRequestBody)
    }
    /**
     * Returns CartResponseModel, as addCartItem and postCartUrl do.
     */
    override fun createOrder(authToken:String?,order: JsonObject?): Observable<CartResponseModel> {
        return network.api().create(NetworkApi::class.java).createOrder(authToken, order)
    }

    /**
     * Observable<JsonObject> on api(). verifyUserCall is the auth() Call form.
     */
    override fun verifyUserV2(
     parseObject: JsonObject?
    ): Observable<JsonObject>{
        return network.api().create(NetworkApi::class.java).verifyUserV2(parseObject)
    }

    /**
     * Body-only graph() fetch returning CouponDeleteResponse.
     */
    override fun fetchDataCardExtra(payload: JsonObject?): Observable<CouponDeleteResponse> {
        return network.graph().create(NetworkApi::class.java).fetchDataCardExtra(payload)
    }

    /**
     * Forwards to graph() and returns CarouselEventsBaseResponseModel.
     */
    override fun fetchEventsCard(body: JsonObject?, authToken: String?): Observable<CarouselEventsBaseResponseModel> {
        return network.graph().create(NetworkApi::class.java).fetchEventsCard(body,authToken)

    }

    /**
     * apiUrl is supplied by the caller and sent with the order JSON.
     */
    override fun postCartUrl(
            authToken : String?,
            apiUrl  : String?,
            order: JsonObject?
    ): Observable<CartResponseModel> {
        return network.api().create(NetworkApi::class.java).postCartUrl(authToken, apiUrl, order)
    }

    /**
     * Token-only read returning TutorDashboardModel.
     */
    override fun getTutorDashboard(authToken: String?): Observable<TutorDashboardModel> {
    return network.api().create(NetworkApi::class.java).getTutorDashboard(
        authToken
    )
    }

    /**
     * No token is sent. It returns a raw JsonObject.
     */
    override fun registerUser(
        parseObject : JsonObject?
    ): Observable<JsonObject> {
        return network.api().create(NetworkApi::class.java).registerUser(parseObject)
    }

    /**
     * Routed through chat(). The participant ids are sent as JSON.
     */
    override fun updateParticipants(authToken:String?,ids: JsonObject?): Observable<BaseResponseModel> {
        return network.chat().create(NetworkApi::class.java).updateParticipants(authToken, ids)
    }

    /**
     * Body-only graph() fetch, a sibling of fetchStoreTabs.
     */
    override fun fetchStoreTabsAlt(payload: JsonObject?): Observable<FetchStoreTabsResponseModel> {
        return network.graph().create(NetworkApi::class.java).fetchStoreTabsAlt(payload)
    }

    /**
     * Forwards to graph() and returns StatsCardBaseResponseModel.
     */
    override fun fetchStatsCard(body: JsonObject?, authToken: String?): Observable<StatsCardBaseResponseModel> {
        return network.graph().create(NetworkApi::class.java).fetchStatsCard(body,authToken)
    }

    /**
     * One of several stats writes, each calling its own interface method.
     */
    override fun postTestStats(
            authToken:String?,
            body: JsonObject?
    ): Observable<BaseResponseModel> {
        return network.api().create(NetworkApi::class.java).postTestStats(
                authToken,
                body
        )
    }

    /**
     * The folders are described in the body. deleteVideoFolders is the video-folder variant.
     */
    override fun deleteFolders(
        authToken: String?,
        body: JsonObject?
    ): Observable<BaseResponseModel> {
       return network.api().create(NetworkApi::class.java).deleteFolders(authToken,body)
    }


}
