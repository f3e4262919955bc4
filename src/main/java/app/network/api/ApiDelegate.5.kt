package app.network.api

import api.RemoteApi
import attachments.MessageAttachmentHelper
import co.valmera.app.data.model.antmedia.TrialClassDeeplinkResponseModel
import co.valmera.app.data.model.antmedia.createSessionRM.CreateOVLiveSessionResponseModel
import co.valmera.app.data.model.antmedia.getExistingSession.GetExistingSessionResponseModel
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.NameIdModel
import co.valmera.app.data.model.base.SessionResponseModel
import co.valmera.app.data.model.base.TaxGstResponseModel
import co.valmera.app.data.model.batch.list.ResourceStatusResponseModel
import co.valmera.app.data.model.chat.CreateConversationResponse
import co.valmera.app.data.model.chatV2.ConversationMessagesResponse
import co.valmera.app.data.model.chatV2.ConversationModelV2
import co.valmera.app.data.model.cms.solutions.TestSolutionResponse
import co.valmera.app.data.model.credit.RechargeHeaderData
import co.valmera.app.data.model.wellenia.CarouselFeaturedCard.CarouselFeaturedCardBaseResponseModel
import co.valmera.app.data.model.wellenia.ListingWithoutFilter.ListingWithoutFilterBaseResponseModel
import co.valmera.app.data.model.wellenia.ShareCard.ShareCardBaseResponseModel
import co.valmera.app.data.model.freeresources.TagsListModel
import co.valmera.app.data.model.grow.videos.GrowVideoTemplateFormModel
import co.valmera.app.data.model.jwplayer.QuariVikResponse
import co.valmera.app.data.model.kycSurvey.SurveyResponseModel
import co.valmera.app.data.model.liveClasses.CreateLiveSessionResponseModel
import co.valmera.app.data.model.liveClasses.EndLiveClassResponseModel
import co.valmera.app.data.model.liveClasses.GlobalFolderListResponseModel
import co.valmera.app.data.model.liveClasses.courseList.CourseListResponseModel
import co.valmera.app.data.model.offline.OfflineActivityResponse
import co.valmera.app.data.model.payments.transactions.FeeTransactionModel
import co.valmera.app.data.model.resources.AddBatchVideoResponseModel
import co.valmera.app.data.model.resources.YoutubeItemModel
import co.valmera.app.data.model.splash.OrgSettingsResponse
import co.valmera.app.data.model.student.TestLinkModel
import co.valmera.app.data.model.studentlist.StudentListModel
import co.valmera.app.data.model.studentlist.StudentsArrayModel
import co.valmera.app.data.model.studentprofile.Assignment.AssignmentModel
import co.valmera.app.data.model.studentprofile.TabListResponseDataModel
import co.valmera.app.data.model.studentprofile.TabsResponseModel
import co.valmera.app.data.model.studentprofile.course.CoursesTabResponse
import co.valmera.app.data.model.tabs.BottomTabsResponse
import co.valmera.app.data.model.tests.stats.BatchStatsModel
import co.valmera.app.data.model.tests.student.StudentTestStatsModelv2
import co.valmera.app.data.model.tutorStudentdetails.StudentDetailsModel
import co.valmera.app.data.model.utm.UtmModel
import co.valmera.app.ui.common.videostore.batchdetail.overview.AddShipmentAddressModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponRedemptionBaseModel
import content.ContentHelper
import app.coupon.model.CouponDeleteResponse
import app.courseoverview.ShipmentAddressResponse
import app.prefs.AppPreferences
import app.session.request.DeleteSessionsRequest

import reactive.ApiObservable
import json.JsonPayload

import okhttp3.RequestBody
import okhttp3.ResponseBody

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

/*
 * Forwards every call to the preferences store, the remote API and the helper objects.
 */
abstract class ApiDelegate(
    @JvmField val primaryApi: AppPreferences,
    @JvmField val remoteApi: RemoteApi,
    @JvmField val attachmentHelper: MessageAttachmentHelper,
    @JvmField val sessionStore: ContentHelper
) : AppPreferences by primaryApi,
    RemoteApi by remoteApi,
    MessageAttachmentHelper by attachmentHelper,
    ContentHelper by sessionStore {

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

    @POST("/cams/graph-api")
    override fun fetchFeaturedCard(
        @Body body: JsonPayload?,
        @Query("cacheKey") cacheKey: String?
    ): ApiObservable<CarouselFeaturedCardBaseResponseModel> = remoteApi.fetchFeaturedCard(
        body,
        cacheKey
    )

    @POST("/cams/graph-api")
    override fun fetchListingCard(
        @Body body: JsonPayload?,
        @Query("cacheKey") cacheKey: String?
    ): ApiObservable<ListingWithoutFilterBaseResponseModel> = remoteApi.fetchListingCard(
        body,
        cacheKey
    )

    @POST("/cams/graph-api")
    override fun fetchShareCard(
        @Body body: JsonPayload?,
        @Query("cacheKey") cacheKey: String?
    ): ApiObservable<ShareCardBaseResponseModel> = remoteApi.fetchShareCard(
        body,
        cacheKey
    )

    @GET("/survey/{surveyId}/start")
    override fun getSurveyStart(
        @Header("x-access-token") token: String?,
        @Path("surveyId") surveyId: String?
    ): ApiObservable<SurveyResponseModel> = remoteApi.getSurveyStart(
        token,
        surveyId
    )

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

    @POST("tutors/update/profile")
    override fun updateTutorProfile(
        @Header("x-access-token") token: String?,
        @Body body: JsonPayload?
    ): ApiObservable<BaseResponseModel> = remoteApi.updateTutorProfile(
        token,
        body
    )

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

    @POST("v2/tutors/register")
    override fun registerTutor(
        @Header("x-access-token") token: String?,
        @Body body: JsonPayload?
    ): ApiObservable<BaseResponseModel> = remoteApi.registerTutor(
        token,
        body
    )

    @PUT("v2/live/schedule/update")
    override fun startLiveClassUpdate(
        @Header("x-access-token") token: String?,
        @Body body: JsonPayload?
    ): ApiObservable<CreateOVLiveSessionResponseModel> = remoteApi.startLiveClassUpdate(
        token,
        body
    )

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

    @GET(".")
    override fun getFormattedResponse(
        @Query("format") json: String
    ): ApiObservable<JsonPayload> = remoteApi.getFormattedResponse(
        json
    )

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

    @POST("v2/videos/folders")
    override fun createVideoFolder(
        @Header("x-access-token") token: String?,
        @Body body: JsonPayload?
    ): ApiObservable<BaseResponseModel> = remoteApi.createVideoFolder(
        token,
        body
    )

    @PATCH("/mm/v3/session/updateMetadata")
    override suspend fun updateMeetingMetadata(
        @Header("x-access-token") token: String?,
        @Body body: JsonPayload?
    ): Response<BaseResponseModel> = remoteApi.updateMeetingMetadata(
        token,
        body
    )

    @POST("/mm/v3/session/end")
    override fun endMeetingSession(
        @Header("x-access-token") token: String?,
        @Body body: DeleteSessionsRequest?
    ): ApiObservable<EndLiveClassResponseModel> = remoteApi.endMeetingSession(
        token,
        body
    )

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

    @POST("v2/course/content/updateSubscriberActivity")
    override fun updateSubscriberActivity(
        @Header("x-access-token") token: String?,
        @Body body: JsonPayload?
    ): Call<QuariVikResponse> = remoteApi.updateSubscriberActivity(
        token,
        body
    )

    @POST("/v2/chats/conversations/add")
    override fun createConversation(
        @Header("x-access-token") token: String?,
        @Body body: JsonPayload?
    ): ApiObservable<CreateConversationResponse> = remoteApi.createConversation(
        token,
        body
    )

    @DELETE("mm/v3/video")
    override fun deleteSessionVideo(
        @Header("x-access-token") token: String?,
        @Query("sessionId") sessionId: Int
    ): ApiObservable<BaseResponseModel> = remoteApi.deleteSessionVideo(
        token,
        sessionId
    )

    @GET("students/tests/{batchTestId}/appear")
    override fun getTestLink(
        @Header("x-access-token") token: String?,
        @Path("batchTestId") batchTestId: Int
    ): ApiObservable<TestLinkModel> = remoteApi.getTestLink(
        token,
        batchTestId
    )

    @GET("/v2/org/home/tabs")
    override fun getBottomTabs(
        @Header("x-access-token") token: String?
    ): ApiObservable<BottomTabsResponse> = remoteApi.getBottomTabs(
        token
    )

    @POST("v2/documents")
    override fun addDocument(
        @Header("x-access-token") token: String?,
        @Body body: JsonPayload?
    ): ApiObservable<BaseResponseModel> = remoteApi.addDocument(
        token,
        body
    )

    @GET("v2/course/config/get")
    @Headers("Content-Type: application/json")
    override fun getCourseConfig(
        @Header("x-access-token") token: String?
    ): ApiObservable<TaxGstResponseModel> = remoteApi.getCourseConfig(
        token
    )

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

    @PATCH("/v2/batches/tests/grades/update/stats")
    override fun updateTestGradeStats(
        @Header("x-access-token") token: String?,
        @Body body: JsonPayload?
    ): ApiObservable<BaseResponseModel> = remoteApi.updateTestGradeStats(
        token,
        body
    )

    @POST("analytics-api/v1/session/token")
    override suspend fun getAnalyticsSessionToken(
        @Header("x-access-token") token: String?,
        @Body body: JsonPayload?
    ): Response<SessionResponseModel> = remoteApi.getAnalyticsSessionToken(
        token,
        body
    )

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

    @POST("/cams/graph-api")
    override fun deleteCoupon(
        @Body body: JsonPayload?
    ): ApiObservable<CouponDeleteResponse> = remoteApi.deleteCoupon(
        body
    )

    @POST("/cams/graph-api")
    override fun getCouponRedemptions(
        @Body body: JsonPayload?
    ): ApiObservable<CouponRedemptionBaseModel> = remoteApi.getCouponRedemptions(
        body
    )

    @PATCH("/v2/live/classes/createSession")
    override fun createLiveSession(
        @Header("x-access-token") token: String?,
        @Body body: JsonPayload?
    ): ApiObservable<CreateLiveSessionResponseModel> = remoteApi.createLiveSession(
        token,
        body
    )

    @GET("v2/live/student/existing/{sessionId}")
    override fun getStudentExistingSession(
        @Header("x-access-token") token: String?,
        @Path("sessionId") sessionId: Int
    ): ApiObservable<TrialClassDeeplinkResponseModel> = remoteApi.getStudentExistingSession(
        token,
        sessionId
    )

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

    @POST("v2/course/installment/alert")
    override fun sendInstallmentAlert(
        @Header("x-access-token") token: String?,
        @Body body: JsonPayload?
    ): ApiObservable<BaseResponseModel> = remoteApi.sendInstallmentAlert(
        token,
        body
    )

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

    @HTTP(hasBody = true, method = "DELETE", path = "v2/videos")
    @Headers("Content-Type: application/json")
    override fun deleteVideos(
        @Header("x-access-token") token: String?,
        @Body body: JsonPayload?
    ): ApiObservable<BaseResponseModel> = remoteApi.deleteVideos(
        token,
        body
    )

    @GET("/v2/profiles/users/tabs")
    override fun getProfileTabs(
        @Header("x-access-token") token: String?,
        @Query("userId") userId: Int
    ): ApiObservable<TabsResponseModel> = remoteApi.getProfileTabs(
        token,
        userId
    )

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

    @POST("v2/course/content/download/activity/offline")
    override fun syncOfflineActivity(
        @Header("x-access-token") token: String?,
        @Body body: JsonPayload?
    ): Call<OfflineActivityResponse> = remoteApi.syncOfflineActivity(
        token,
        body
    )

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

    override fun getOrgId(): Int {
        return primaryApi.getOrgId()
    }

    override fun getOrgSettings(): OrgSettingsResponse? {
        return primaryApi.getOrgSettings()
    }

    override fun setOrgName(name: String?) {
        primaryApi.setOrgName(name)
    }

    override fun isOfflineMode3(): Boolean {
        return primaryApi.isOfflineMode3()
    }

    override fun getUtmParams(): UtmModel {
        return primaryApi.getUtmParams()
    }

    override fun getUserAgent(): String {
        return primaryApi.getUserAgent()
    }

    override fun getDeviceId(): String? {
        return primaryApi.getDeviceId()
    }

    override fun setDeviceId(deviceId: String?) {
        primaryApi.setDeviceId(deviceId)
    }

    override fun setLastSyncTime(time: Long) {
        primaryApi.setLastSyncTime(time)
    }

    override fun setSessionToken(token: String?) {
        primaryApi.setSessionToken(token)
    }

    override fun getRecentSearchCount(): Int {
        return primaryApi.getRecentSearchCount()
    }

    override fun setUserRole(role: String?) {
        primaryApi.setUserRole(role)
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

    override fun setRetryCount(count: Int) {
        primaryApi.setRetryCount(count)
    }

    override fun setBatchId(batchCode: String?) {
        primaryApi.setBatchId(batchCode)
    }

    override fun setCourseCode(courseId: String?) {
        primaryApi.setCourseCode(courseId)
    }

    override fun setFeatureType(type: String?) {
        primaryApi.setFeatureType(type)
    }

    override fun getVideoProgress(videoId: String): Int {
        return primaryApi.getVideoProgress(videoId)
    }

    override fun getCountFor(key: Int): Int {
        return primaryApi.getCountFor(key)
    }

    override fun clearCache() {
        attachmentHelper.clearCache()
    }

    override fun saveAttachmentPath(messageId: String, path: String) {
        attachmentHelper.saveAttachmentPath(messageId, path)
    }

    override fun getAttachmentPath(messageId: String): String? {
        return attachmentHelper.getAttachmentPath(messageId)
    }

    override fun clearSession() {
        sessionStore.clearSession()
    }

    abstract fun release()
}
