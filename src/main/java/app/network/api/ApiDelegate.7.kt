package app.network.api

import api.RemoteApi
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.NameIdModel
import co.valmera.app.data.model.batch.list.TotalBatchesModel
import co.valmera.app.data.model.batchV2.ArchiveBatchesResponse
import co.valmera.app.data.model.bundlerecommendation.GatewaysPayloadResponse
import co.valmera.app.data.model.callnhelp.CallbackRequestResponse
import co.valmera.app.data.model.caretaker.GetTutorsModel
import co.valmera.app.data.model.chatV2.CategoryResponseModel
import co.valmera.app.data.model.chatV2.ParticipantsResponseModel
import co.valmera.app.data.model.chatV2.filters.FiltersData
import co.valmera.app.data.model.common.InAppRoadblockResponseModel
import co.valmera.app.data.model.counselling.CounsellingModel
import co.valmera.app.data.model.credit.CreditsModel
import co.valmera.app.data.model.wellenia.CourseListingCard.CourseListingCardBaseResponseModel
import co.valmera.app.data.model.wellenia.StaggeredText.StaggeredTextBaseResponseModel
import co.valmera.app.data.model.wellenia.cards.FetchCardsResponseModel
import co.valmera.app.data.model.wellenia.coursefeedback.CourseFeedbackBaseResponseModel
import co.valmera.app.data.model.wellenia.kycVideos.KycVideoCardResposeModel
import co.valmera.app.data.model.wellenia.onboarding.OnboardingProcessModel
import co.valmera.app.data.model.enquiry.EnquiryHistoryList
import co.valmera.app.data.model.freeresources.NewAddedTagModel
import co.valmera.app.data.model.hms.responseModel.HmsStreamUrlResponse
import co.valmera.app.data.model.hms.responseModel.HybridSessionStudentCount
import co.valmera.app.data.model.liveClasses.CreateLiveSessionResponseModel
import co.valmera.app.data.model.liveClasses.GetLiveSessionDetailsResponse
import co.valmera.app.data.model.liveClasses.LiveClassListingResponseModel
import co.valmera.app.data.model.liveClasses.LiveDataResponseModel
import co.valmera.app.data.model.login_signup_otp.GenerateOtp
import co.valmera.app.data.model.login_signup_otp.OrgDetailsResponse
import co.valmera.app.data.model.parent.searchstudent.SearchStudentModel
import co.valmera.app.data.model.payments.TutorBankDetailsModel
import co.valmera.app.data.model.payments.transactions.PaidSummaryModel
import co.valmera.app.data.model.resources.FreeResourceV2ApiModel
import co.valmera.app.data.model.safetynet.DeviceAttestationResponse
import co.valmera.app.data.model.safetynet.SafetynetData
import co.valmera.app.data.model.sms.SmsCountModel
import co.valmera.app.data.model.tests.subjectiveTest.SubmitTestResponseModel
import co.valmera.app.data.model.tutordashboard.AddFacultyContactsModel
import co.valmera.app.data.model.util.BlockedPackagesResponseModel
import co.valmera.app.data.model.videostore.overview.SubscribeCartResponseModel
import co.valmera.app.ui.common.videostore.batchdetail.overview.AddShipmentAddressModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponStudentBaseModel
import content.ContentHelper
import content.FacultyItem
import coupon.student.StoreCardResponse
import app.courseoverview.ShipmentAddressResponse
import filters.GenericFiltersModel
import json.JsonPayload
import navigation.DeeplinkNavigator
import org.json.JSONObject
import app.prefs.AppPreferences
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import rx.ApiObservable
import rx.ApiSingle
import app.session.request.CreateSessionRequest
import app.session.request.DeleteSessionsRequest

// Forwards remote API calls, preference accessors and content helper calls to their delegates.
abstract class ApiDelegate(
    private val primaryAppPreferences: AppPreferences,
    private val remoteApi: RemoteApi,
    private val sessionContentHelper: ContentHelper,
    deeplinkNavigator: DeeplinkNavigator
) : AppPreferences by primaryAppPreferences,
    RemoteApi by remoteApi,
    DeeplinkNavigator by deeplinkNavigator,
    ContentHelper by sessionContentHelper {

    @GET("/v2/live/classes/{sessionId}")
    override fun getLiveSessionClasses(
        @Header("x-access-token") authToken: String?,
        @Path("sessionId") sessionId: Int?
    ): ApiObservable<GetLiveSessionDetailsResponse> {
        return remoteApi.getLiveSessionClasses(authToken, sessionId)
    }

    @POST("v3/guest/login")
    override fun guestLogin(@Body body: JsonPayload?): ApiObservable<JsonPayload> {
        return remoteApi.guestLogin(body)
    }

    @POST("/cams/graph-api")
    override fun fetchKycCard(
        @Body body: JsonPayload?,
        @Query("cacheKey") cacheKey: String?
    ): ApiObservable<KycVideoCardResposeModel> {
        return remoteApi.fetchKycCard(body, cacheKey)
    }

    @GET("v2/changemakers")
    override fun getChangemakers(
        @Header("x-access-token") authToken: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): ApiObservable<CounsellingModel> {
        return remoteApi.getChangemakers(authToken, limit, offset)
    }

    @Headers("Content-Type: application/json")
    @POST("tutors/students/{studentId}/parents")
    override fun addParents(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonPayload?,
        @Path("studentId") studentId: Int
    ): ApiObservable<BaseResponseModel> {
        return remoteApi.addParents(authToken, body, studentId)
    }

    @POST("/v2/batches/multiple/appDownloads")
    override fun addAppDownloads(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonPayload?
    ): ApiObservable<BaseResponseModel> {
        return remoteApi.addAppDownloads(authToken, body)
    }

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

    @DELETE("v2/course/buynowsticky/remove")
    override fun deleteBuyNowSticky(@Header("x-access-token") authToken: String?): ApiObservable<BaseResponseModel> {
        return remoteApi.deleteBuyNowSticky(authToken)
    }

    @POST("/v2/chats/conversations/update")
    override fun updateConversations(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonPayload?
    ): ApiObservable<BaseResponseModel> {
        return remoteApi.updateConversations(authToken, body)
    }

    @POST("/v2/chats/message/update")
    override fun updateChatMessage(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonPayload?
    ): ApiObservable<BaseResponseModel> {
        return remoteApi.updateChatMessage(authToken, body)
    }

    @POST("v1/announcement/update")
    override fun updateAnnouncementCall(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonPayload?
    ): Call<BaseResponseModel> {
        return remoteApi.updateAnnouncementCall(authToken, body)
    }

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

    @Headers("Content-Type: application/json")
    @PATCH("v2/batches/{batchCode}/edit")
    override fun updateBatchEdit(
        @Header("x-access-token") authToken: String?,
        @Path("batchCode") batchCode: String?,
        @Body body: JsonPayload?
    ): ApiObservable<BaseResponseModel> {
        return remoteApi.updateBatchEdit(authToken, batchCode, body)
    }

    @POST("/v1/100ms/getStreamUrl")
    override suspend fun getStreamUrl(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonPayload?
    ): Response<HmsStreamUrlResponse> {
        return remoteApi.getStreamUrl(authToken, body)
    }

    @DELETE("v2/course/delete/{courseId}")
    override fun deleteCourse(
        @Header("x-access-token") authToken: String?,
        @Path("courseId") courseId: Int
    ): ApiObservable<BaseResponseModel> {
        return remoteApi.deleteCourse(authToken, courseId)
    }

    @GET("v2/org/details")
    override fun getOrgDetails(@Header("x-access-token") authToken: String?): ApiObservable<OrgDetailsResponse> {
        return remoteApi.getOrgDetails(authToken)
    }

    @GET("credits")
    override fun getCredits(
        @Header("x-access-token") authToken: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): ApiObservable<CreditsModel> {
        return remoteApi.getCredits(authToken, limit, offset)
    }

    @POST("/cams/graph-api")
    override fun fetchOnboardingCard(
        @Body body: JsonPayload?,
        @Query("cacheKey") cacheKey: String?
    ): ApiObservable<OnboardingProcessModel> {
        return remoteApi.fetchOnboardingCard(body, cacheKey)
    }

    @GET("/v3/batches/categories")
    override fun getBatchCategories(@Header("x-access-token") authToken: String?): ApiObservable<NameIdModel> {
        return remoteApi.getBatchCategories(authToken)
    }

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

    @POST("/cams/graph-api")
    override fun fetchCardsList(@Body body: JsonPayload?): ApiObservable<FetchCardsResponseModel> {
        return remoteApi.fetchCardsList(body)
    }

    @GET("/v2/blockedPackages")
    override fun getBlockedPackages(@Header("x-access-token") authToken: String?): ApiObservable<BlockedPackagesResponseModel> {
        return remoteApi.getBlockedPackages(authToken)
    }

    @GET("payments/accounts")
    override fun getBankDetails(@Header("x-access-token") authToken: String?): ApiObservable<TutorBankDetailsModel> {
        return remoteApi.getBankDetails(authToken)
    }

    @POST("v2/course/content/test/subjective/submit")
    override fun submitSubjectiveTest(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonPayload?
    ): ApiObservable<SubmitTestResponseModel> {
        return remoteApi.submitSubjectiveTest(authToken, body)
    }

    @Headers("Content-Type: application/json")
    @PATCH("v2/batch/class")
    override fun updateLiveClass(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonPayload?
    ): ApiObservable<BaseResponseModel> {
        return remoteApi.updateLiveClass(authToken, body)
    }

    @POST("v2/course/cart/subscribe")
    override fun subscribeCart(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonPayload?
    ): ApiObservable<SubscribeCartResponseModel> {
        return remoteApi.subscribeCart(authToken, body)
    }

    @Headers("Content-Type: application/json")
    @PATCH("users/settings")
    override fun updateUserSettings(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonPayload?
    ): ApiObservable<BaseResponseModel> {
        return remoteApi.updateUserSettings(authToken, body)
    }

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

    @POST("/v3/homework/bulkapprove/{assignmentId}")
    override fun approveHomeworkBulk(
        @Header("x-access-token") authToken: String?,
        @Path("assignmentId") assignmentId: Int,
        @Body body: JsonPayload?
    ): ApiObservable<BaseResponseModel> {
        return remoteApi.approveHomeworkBulk(authToken, assignmentId, body)
    }

    @GET
    override fun getPaymentGatewaysByUrl(
        @Header("x-access-token") authToken: String?,
        @Url url: String?
    ): ApiObservable<GatewaysPayloadResponse> {
        return remoteApi.getPaymentGatewaysByUrl(authToken, url)
    }

    @GET
    override fun getByUrl(@Url url: String?): ApiObservable<BaseResponseModel> {
        return remoteApi.getByUrl(url)
    }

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

    @POST("/cams/graph-api")
    override fun fetchCouponStudent(@Body body: JsonPayload?): ApiObservable<CouponStudentBaseModel> {
        return remoteApi.fetchCouponStudent(body)
    }

    @PUT
    override fun putByUrl(@Url url: String?): ApiObservable<BaseResponseModel> {
        return remoteApi.putByUrl(url)
    }

    @POST("/mm/v3/session/forceEnd")
    override fun forceEndMeeting(@Header("x-access-token") authToken: String?): ApiObservable<BaseResponseModel> {
        return remoteApi.forceEndMeeting(authToken)
    }

    @POST("v2/tags")
    override fun addTags(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonPayload?
    ): ApiObservable<NewAddedTagModel> {
        return remoteApi.addTags(authToken, body)
    }

    @POST("v2/org/smsRecharge")
    override fun addSmsRecharge(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonPayload?
    ): ApiObservable<BaseResponseModel> {
        return remoteApi.addSmsRecharge(authToken, body)
    }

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

    @GET("/v2/live/classes/before")
    override fun getLiveClassesBefore(
        @Header("x-access-token") authToken: String?,
        @Query("type") type: Int?,
        @Query("entityId") entityId: Int?
    ): ApiObservable<LiveDataResponseModel> {
        return remoteApi.getLiveClassesBefore(authToken, type, entityId)
    }

    @GET("/v2/orgCat/get")
    override fun getOrgCategories(
        @Header("x-access-token") authToken: String?,
        @Query("pcIds") pcIds: String?
    ): ApiObservable<CategoryResponseModel> {
        return remoteApi.getOrgCategories(authToken, pcIds)
    }

    @POST("v3/customerFeedback/answer")
    override fun submitCustomerFeedback(
        @Header("x-access-token") authToken: String?,
        @Body body: JsonPayload?
    ): ApiObservable<BaseResponseModel> {
        return remoteApi.submitCustomerFeedback(authToken, body)
    }

    @GET("v2/fees/caretaker/tutors")
    override fun getFeeCaretakerTutors(@Header("x-access-token") authToken: String?): ApiObservable<GetTutorsModel> {
        return remoteApi.getFeeCaretakerTutors(authToken)
    }

    @PATCH("/mm/v3/session")
    override fun updateLiveSession(
        @Header("x-access-token") accessToken: String?,
        @Body request: CreateSessionRequest?
    ): ApiObservable<CreateLiveSessionResponseModel> {
        return remoteApi.updateLiveSession(accessToken, request)
    }

    @POST("/v2/enquiry/caretakers")
    override fun addEnquiryCaretakers2(
        @Header("x-access-token") authToken: String?,
        @Body jsonObject: JsonPayload?
    ): ApiObservable<AddFacultyContactsModel> {
        return remoteApi.addEnquiryCaretakers2(authToken, jsonObject)
    }

    override fun getFacultyList(): ApiSingle<List<FacultyItem>> {
        return sessionContentHelper.getFacultyList()
    }

    @GET("v2/batches/details")
    override fun getBatchesDetails(
        @Header("x-access-token") authToken: String?,
        @Query("tutorId") tutorId: String?,
        @Query("batchType") batchType: Int?
    ): ApiObservable<TotalBatchesModel> {
        return remoteApi.getBatchesDetails(authToken, tutorId, batchType)
    }

    @POST("/cams/graph-api")
    override fun fetchOtherCard(@Body jsonObject: JsonPayload?): ApiObservable<StoreCardResponse> {
        return remoteApi.fetchOtherCard(jsonObject)
    }

    @POST("/cams/graph-api")
    override fun fetchStaggeredText(
        @Body body: JsonPayload?,
        @Query("cacheKey") cacheKey: String?
    ): ApiObservable<StaggeredTextBaseResponseModel> {
        return remoteApi.fetchStaggeredText(body, cacheKey)
    }

    @POST("v2/users/youtube/subscriberActivity")
    override suspend fun quariVikSuspend(
        @Header("x-access-token") authToken: String?,
        @Body data: JSONObject?
    ): BaseResponseModel {
        return remoteApi.quariVikSuspend(authToken, data)
    }

    @GET("/v3/live/attendance")
    override suspend fun getHybridStudentCount(
        @Header("x-access-token") authToken: String?,
        @Query("liveSessionId") liveSessionId: String?
    ): Response<HybridSessionStudentCount> {
        return remoteApi.getHybridStudentCount(authToken, liveSessionId)
    }

    @POST("/v3/utilities/sms_length")
    override fun countSmsLength(
        @Header("x-access-token") authToken: String?,
        @Body jsonObject: JsonPayload?
    ): ApiObservable<SmsCountModel> {
        return remoteApi.countSmsLength(authToken, jsonObject)
    }

    @POST("/cams/graph-api")
    override fun fetchCourseListingCard(
        @Body body: JsonPayload?,
        @Query("cacheKey") cacheKey: String?
    ): ApiObservable<CourseListingCardBaseResponseModel> {
        return remoteApi.fetchCourseListingCard(body, cacheKey)
    }

    @POST("v2/resourcesV2/{batchCode}/{parentFolderId}")
    override fun addResourcesV2(
        @Header("x-access-token") auth: String?,
        @Path("batchCode") batchCode: String?,
        @Path("parentFolderId") parentFolderId: Int?,
        @Body root: JsonPayload?
    ): ApiObservable<FreeResourceV2ApiModel> {
        return remoteApi.addResourcesV2(auth, batchCode, parentFolderId, root)
    }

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

    @PATCH("v2/batches/archive")
    override fun archiveBatches(
        @Header("x-access-token") authToken: String?,
        @Body jsonObject: JsonPayload?
    ): ApiObservable<ArchiveBatchesResponse> {
        return remoteApi.archiveBatches(authToken, jsonObject)
    }

    @DELETE("/enquiries/{enquiryId}")
    override fun deleteEnquiry(
        @Header("x-access-token") apiKey: String?,
        @Path("enquiryId") enquiryId: Int,
        @Query("tutorId") orgId: Int?
    ): ApiObservable<BaseResponseModel> {
        return remoteApi.deleteEnquiry(apiKey, enquiryId, orgId)
    }

    @POST("/cams/graph-api")
    override fun fetchCourseFeedbackCard(
        @Body body: JsonPayload?,
        @Query("cacheKey") cacheKey: String?
    ): ApiObservable<CourseFeedbackBaseResponseModel> {
        return remoteApi.fetchCourseFeedbackCard(body, cacheKey)
    }

    @POST("v2/otp/retry/identification")
    override fun resendOtpIdentification(@Body jsonObject: JsonPayload?): ApiObservable<GenerateOtp> {
        return remoteApi.resendOtpIdentification(jsonObject)
    }

    @POST("v2/course/installment/delete")
    override fun deleteInstallment(
        @Header("x-access-token") auth: String?,
        @Body jsonObject: JsonPayload?
    ): ApiObservable<BaseResponseModel> {
        return remoteApi.deleteInstallment(auth, jsonObject)
    }

    @Headers("Content-Type: application/json")
    @POST("parents/students/search")
    override fun searchStudents(
        @Header("x-access-token") auth: String?,
        @Body jsonObject: JsonPayload?
    ): ApiObservable<SearchStudentModel> {
        return remoteApi.searchStudents(auth, jsonObject)
    }

    @POST("v2/course/student/address")
    override fun addStudentAddress(
        @Header("x-access-token") auth: String?,
        @Body addShipmentAddressModel: AddShipmentAddressModel
    ): ApiObservable<ShipmentAddressResponse> {
        return remoteApi.addStudentAddress(auth, addShipmentAddressModel)
    }

    @POST("v3/verifyDevice")
    override suspend fun verifyDevice(
        @Header("x-access-token") auth: String?,
        @Body data: SafetynetData?
    ): Response<DeviceAttestationResponse> {
        return remoteApi.verifyDevice(auth, data)
    }

    @DELETE("v2/tutors/remove/parent/{studentId}/{parentId}")
    override fun removeParentFromStudent(
        @Header("x-access-token") accessToken: String?,
        @Path("studentId") studentId: Int,
        @Path("parentId") parentId: Int
    ): ApiObservable<BaseResponseModel> {
        return remoteApi.removeParentFromStudent(accessToken, studentId, parentId)
    }

    @POST("v3/receiveCallBack")
    override fun receiveCallback(
        @Header("x-access-token") authToken: String?,
        @Body jsonObject: JsonPayload?
    ): ApiObservable<CallbackRequestResponse> {
        return remoteApi.receiveCallback(authToken, jsonObject)
    }
}
