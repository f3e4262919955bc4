package app.network.api

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.NameIdModel
import co.valmera.app.data.model.base.NameIdModelV1
import co.valmera.app.data.model.batch.list.ResourceStatusResponseModel
import co.valmera.app.data.model.batch.settings.SoldaNixOrderSettings
import co.valmera.app.data.model.batchV2.BatchesListingModel
import co.valmera.app.data.model.bundlerecommendation.BaseBundleModel
import co.valmera.app.data.model.caretaker.GetCaretakersModel
import co.valmera.app.data.model.chat.ChatContactApiModel
import co.valmera.app.data.model.chatV2.ChatUsersResponseModel
import co.valmera.app.data.model.chatV2.ReportAbusiveChat
import co.valmera.app.data.model.cms.test.TestGetResponse
import co.valmera.app.data.model.credit.CreditInfoModel
import co.valmera.app.data.model.wellenia.Info.InfoBaseResponseModel
import co.valmera.app.data.model.wellenia.cards.FetchCardsResponseModel
import co.valmera.app.data.model.wellenia.statsTilesCards.StatsTilesResponseModel
import co.valmera.app.data.model.enquiry.EnquiryListModel
import co.valmera.app.data.model.enquiry.GetTutorResponse
import co.valmera.app.data.model.freeresources.FreeTestResponseModel
import co.valmera.app.data.model.grow.posters.PostersModel
import co.valmera.app.data.model.homework.AssignmentDetailModel
import co.valmera.app.data.model.homework.HomeworkListModel
import co.valmera.app.data.model.jwplayer.HelpVideoData
import co.valmera.app.data.model.jwplayer.QuariVikResponse
import co.valmera.app.data.model.liveClasses.CreateLiveSessionResponseModel
import co.valmera.app.data.model.payments.transactions.UpcomingSummaryModel
import co.valmera.app.data.model.student.AddStudentErrorModel
import co.valmera.app.data.model.student.TestLinkModel
import co.valmera.app.data.model.studentprofile.TabListResponseDataModel
import co.valmera.app.data.model.studentprofile.batch.BatchProgressModel
import co.valmera.app.data.model.studentprofile.payments.PaymentsResponseModel
import co.valmera.app.data.model.studentprofile.performance.PerformanceResponseModel
import co.valmera.app.data.model.tests.BatchTestModel
import co.valmera.app.data.model.tests.stats.BatchStatsModel
import co.valmera.app.data.model.tutordashboard.AddFacultyContactsModel
import co.valmera.app.data.model.videostore.categories.GetCategoriesModel
import co.valmera.app.data.model.videostore.contentupdates.GetCourseUpdatesModel
import co.valmera.app.data.model.videostore.course.CourseListModel
import co.valmera.app.data.model.videostore.overview.CourseCouponApplyModel
import co.valmera.app.data.model.videostore.storetabs.TabsListModel

import app.session.request.CreateSessionRequest

import attachment.MessageAttachmentHelper

import cards.InlineCardResponse

import content.ContentHelper

import gu.l_2

import java.util.ArrayList
import java.util.HashMap

import mq.h_2
import mq.j_2

import network.API

import prefs.AppPrefs

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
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

abstract class ApiDelegate(
    val primaryApi: AppPrefs,
    val remoteApi: API,
    val sessionStore: ContentHelper
) : AppPrefs by primaryApi,
    API by remoteApi,
    MessageAttachmentHelper,
    ContentHelper by sessionStore {

    @PATCH("/fees/structure")
    override fun updateFeeStructure(
        @Header("x-access-token") token: String?,
        @Body body: h_2?,
        @Query("tutorId") tutorId: Int?
    ): l_2<BaseResponseModel> {
        return remoteApi.updateFeeStructure(token, body, tutorId)
    }

    @GET("/fees/summary?type=upcoming")
    override fun getUpcomingSummaryTutor(
        @Header("x-access-token") token: String?,
        @Query("search") search: String?,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("tutorId") tutorId: Int?,
        @Query("batchIds") batchIds: String?
    ): l_2<UpcomingSummaryModel> {
        return remoteApi.getUpcomingSummaryTutor(token, search, startDate, endDate, tutorId, batchIds)
    }

    @PATCH("/fees/settings")
    override fun updateFeeSettingsV2(
        @Header("x-access-token") token: String?,
        @Body body: j_2?,
        @Query("tutorId") tutorId: Int?
    ): l_2<BaseResponseModel> {
        return remoteApi.updateFeeSettingsV2(token, body, tutorId)
    }

    @POST("v2/chats/report/conversation/new")
    override fun reportAbusiveChat(
        @Header("x-access-token") token: String?,
        @Body reportChat: ReportAbusiveChat
    ): l_2<BaseResponseModel> {
        return remoteApi.reportAbusiveChat(token, reportChat)
    }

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
    ): l_2<PerformanceResponseModel> {
        return remoteApi.getProfileDataFull(token, userId, tabCategoryId, subTabId, batchIdColl, courses, startDate, endDate, testType)
    }

    @POST("v2/enquiry/{enquiryId}/message")
    override fun addEnquiryMessage(
        @Header("x-access-token") token: String?,
        @Path("enquiryId") enquiryId: Int,
        @Query("tutorId") tutorId: Int?,
        @Body body: j_2?
    ): l_2<BaseResponseModel> {
        return remoteApi.addEnquiryMessage(token, enquiryId, tutorId, body)
    }

    @POST("batches/{batchCode}/students")
    override fun addBatchStudents(
        @Header("x-access-token") token: String?,
        @Path("batchCode") batchCode: String?,
        @Body body: j_2?
    ): l_2<AddStudentErrorModel> {
        return remoteApi.addBatchStudents(token, batchCode, body)
    }

    @POST("v2/course/content/updateSubscriberActivity")
    override fun updateSubscriberActivityV2(
        @Header("x-access-token") token: String?,
        @Body body: j_2?
    ): l_2<QuariVikResponse> {
        return remoteApi.updateSubscriberActivityV2(token, body)
    }

    override fun releaseSession(id: String) {
        sessionStore.releaseSession(id)
    }

    @POST("v2/org/liveVideoRecharge")
    override fun addLiveRecharge(
        @Header("x-access-token") token: String?,
        @Body body: j_2?
    ): l_2<BaseResponseModel> {
        return remoteApi.addLiveRecharge(token, body)
    }

    override fun setLabelMap(map: Map<Long, String>) {
        primaryApi.setLabelMap(map)
    }

    @GET("v3/marketingCollateral")
    override fun getMarketingCollateral(
        @Header("x-access-token") token: String?,
        @Query("categoryId") categoryId: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): l_2<PostersModel> {
        return remoteApi.getMarketingCollateral(token, categoryId, limit, offset)
    }

    @PUT("v2/course/shared/permissions/{courseId}")
    override fun updateCoursePermissions(
        @Header("x-access-token") token: String?,
        @Path("courseId") courseId: Int,
        @Body body: j_2?
    ): l_2<BaseResponseModel> {
        return remoteApi.updateCoursePermissions(token, courseId, body)
    }

    override fun getStoredString(): String {
        return primaryApi.getStoredString()
    }

    override fun setSyncInterval(value: Int) {
        primaryApi.setSyncInterval(value)
    }

    @GET("student/api/v2/diy/sharedTest/listwithfolder/{folderId}")
    override fun getSharedTestFolderList(
        @Header("x-wl-access-token") token: String?,
        @Path("folderId") folderId: String?,
        @Query("studentId") studentId: Int?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("search") search: String?,
        @Query("sortBy") sortBy: String?
    ): l_2<FreeTestResponseModel> {
        return remoteApi.getSharedTestFolderList(token, folderId, studentId, limit, offset, search, sortBy)
    }

    @POST("tutor/api/v2/diy/shared-test/multi/move")
    override fun moveSharedTest(
        @Header("x-wl-access-token") token: String?,
        @Body body: j_2?
    ): l_2<BaseResponseModel> {
        return remoteApi.moveSharedTest(token, body)
    }

    @POST("v2/batches/tests/stats")
    override fun addTestStats(
        @Header("x-access-token") token: String?,
        @Body body: j_2?
    ): l_2<BaseResponseModel> {
        return remoteApi.addTestStats(token, body)
    }

    @GET("v3/{batchId}/homeworks")
    override fun getHomeworks(
        @Header("x-access-token") token: String?,
        @Path("batchId") batchId: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") search: String?
    ): l_2<HomeworkListModel> {
        return remoteApi.getHomeworks(token, batchId, limit, offset, search)
    }

    @POST("/mm/v3/session")
    override fun createLiveSession(
        @Header("x-access-token") token: String?,
        @Body createSessionRequest: CreateSessionRequest?
    ): l_2<CreateLiveSessionResponseModel> {
        return remoteApi.createLiveSession(token, createSessionRequest)
    }

    override fun clearCache(value: String?) {
        primaryApi.clearCache(value)
    }

    @GET("student/api/v2/diy/shared-test/appear/{sharedTestid}")
    override fun getSharedTestAppear(
        @Header("x-wl-access-token") token: String?,
        @Path("sharedTestid") sharedTestId: String?,
        @Query("studentId") studentId: Int?
    ): l_2<TestLinkModel> {
        return remoteApi.getSharedTestAppear(token, sharedTestId, studentId)
    }

    @POST("batches/students/multiple")
    override fun addStudentsToBatch(
        @Header("x-access-token") token: String?,
        @Body body: j_2?
    ): l_2<BaseResponseModel> {
        return remoteApi.addStudentsToBatch(token, body)
    }

    override fun getPendingCount(): Int {
        return primaryApi.getPendingCount()
    }

    @GET("v2/course/categoryList/get?level=1")
    override fun getCategoriesLevelOne(
        @Header("x-access-token") token: String?,
        @Query("categoryId") categoryId: String?
    ): l_2<GetCategoriesModel> {
        return remoteApi.getCategoriesLevelOne(token, categoryId)
    }

    @POST("/cams/graph-api")
    override fun fetchInfoCard(
        @Body body: j_2?,
        @Query("cacheKey") cacheKey: String?
    ): l_2<InfoBaseResponseModel> {
        return remoteApi.fetchInfoCard(body, cacheKey)
    }

    override fun setUserCredentials(first: String?, second: String?) {
        primaryApi.setUserCredentials(first, second)
    }

    @POST("/v2/course/feature/status/update")
    override fun updateFeatureStatus(
        @Header("x-access-token") token: String?,
        @Body body: j_2?
    ): l_2<BaseResponseModel> {
        return remoteApi.updateFeatureStatus(token, body)
    }

    override fun getSavedString(): String {
        return primaryApi.getSavedString()
    }

    @GET("v2/batches/details")
    override fun getBatchesListing(
        @Header("x-access-token") token: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") search: String?,
        @Query("sortBy") sortBy: String?,
        @Query("studentId") studentId: Int?,
        @Query("isArchive") isArchive: Int?
    ): l_2<BatchesListingModel> {
        return remoteApi.getBatchesListing(token, limit, offset, search, sortBy, studentId, isArchive)
    }

    @GET("/v2/enquiries/subjects")
    override fun getEnquirySubjects(
        @Header("x-access-token") token: String?
    ): l_2<GetTutorResponse> {
        return remoteApi.getEnquirySubjects(token)
    }

    override fun getStoredFlag(): Boolean {
        return primaryApi.getStoredFlag()
    }

    @GET("v2/course/recommended/courses")
    override fun getRecommendedCourses(
        @Header("x-access-token") token: String?,
        @Query("courseId") courseId: String?
    ): l_2<BaseBundleModel> {
        return remoteApi.getRecommendedCourses(token, courseId)
    }

    override fun setDeviceId(value: String?) {
        primaryApi.setDeviceId(value)
    }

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

    @PATCH("batches/{batchCode}/resources/{videoId}")
    override fun updateBatchResource(
        @Header("x-access-token") token: String?,
        @Path("batchCode") batchCode: String?,
        @Path("videoId") videoId: Int,
        @Body body: j_2?
    ): l_2<BaseResponseModel> {
        return remoteApi.updateBatchResource(token, batchCode, videoId, body)
    }

    @Headers("Content-Type: application/json")
    @PATCH("v2/batches/tests/{batchTestId}")
    override fun updateBatchTestPatch(
        @Header("x-access-token") token: String?,
        @Path("batchTestId") batchTestId: Int,
        @Body body: j_2?
    ): l_2<BaseResponseModel> {
        return remoteApi.updateBatchTestPatch(token, batchTestId, body)
    }

    override fun getUserName(): String {
        return primaryApi.getUserName()
    }

    @GET("wl/v1/batches/tests/stats/{batchTestId}")
    override fun getBatchStats(
        @Header("x-access-token") token: String?,
        @Path("batchTestId") batchTestId: Int?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("sortByName") sortByName: String?,
        @Query("sortType") sortType: Boolean?
    ): l_2<BatchStatsModel> {
        return remoteApi.getBatchStats(token, batchTestId, limit, offset, sortByName, sortType)
    }

    @GET("v3/homework/{homeworkId}")
    override fun getHomeworkDetail(
        @Header("x-access-token") token: String?,
        @Path("homeworkId") homeworkId: Int
    ): l_2<AssignmentDetailModel> {
        return remoteApi.getHomeworkDetail(token, homeworkId)
    }

    override fun getStoredInt(): Int {
        return primaryApi.getStoredInt()
    }

    @GET("v3/resource/video/status/{youtubeKey}")
    override fun getResourceStatusOrg(
        @Header("x-access-token") token: String?,
        @Path("youtubeKey") youtubeKey: String?,
        @Query("type") type: String,
        @Query("orgId") orgId: Int
    ): l_2<ResourceStatusResponseModel> {
        return remoteApi.getResourceStatusOrg(token, youtubeKey, type, orgId)
    }

    @GET("/v2/profiles/users/data")
    override fun getPaymentsTab(
        @Header("x-access-token") token: String?,
        @Query("userId") userId: Int,
        @Query("tabCategoryId") tabCategoryId: Int
    ): l_2<PaymentsResponseModel> {
        return remoteApi.getPaymentsTab(token, userId, tabCategoryId)
    }

    @Headers("Content-Type: application/json")
    @POST("tutors/courses")
    override fun addTutorCourses(
        @Header("x-access-token") token: String?,
        @Body body: j_2?
    ): l_2<NameIdModelV1> {
        return remoteApi.addTutorCourses(token, body)
    }

    override fun setPreviousScreen(value: String?) {
        primaryApi.setPreviousScreen(value)
    }

    @POST("/v2/chats/permissions/update")
    override fun updateChatPermissions(
        @Header("x-access-token") token: String?,
        @Body body: j_2?
    ): l_2<BaseResponseModel> {
        return remoteApi.updateChatPermissions(token, body)
    }

    override fun setStoredString(value: String?) {
        primaryApi.setStoredString(value)
    }

    @POST("students/fees/transactions/pay?type=1")
    override fun payInstallment(
        @Header("x-access-token") token: String?,
        @Query("studentId") studentId: Int?,
        @Body body: j_2?
    ): l_2<BaseResponseModel> {
        return remoteApi.payInstallment(token, studentId, body)
    }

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
    ): l_2<ChatUsersResponseModel> {
        return remoteApi.getChatUsers(token, idleConversationId, search, batchId, courseId, appDownloads, userType, limit, offset, filterNonAddedUser)
    }

    override fun getUnreadCount(): Int {
        return primaryApi.getUnreadCount()
    }

    @POST("v2/course/dropcard/redemptionId")
    override fun applyDropcard(
        @Header("x-access-token") token: String?,
        @Body body: j_2?
    ): l_2<CourseCouponApplyModel> {
        return remoteApi.applyDropcard(token, body)
    }

    @Headers("Content-Type: application/json")
    @POST("v2/batch/subject")
    override fun addSubject(
        @Header("x-access-token") token: String?,
        @Body body: j_2?
    ): l_2<NameIdModel> {
        return remoteApi.addSubject(token, body)
    }

    @GET("/credits/info")
    override fun getCreditInfo(
        @Header("x-access-token") token: String?
    ): l_2<CreditInfoModel> {
        return remoteApi.getCreditInfo(token)
    }

    @GET("v2/courses")
    override fun getCoursesQuery(
        @Header("x-access-token") token: String?,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("search") search: String?,
        @QueryMap params: HashMap<String, String>,
        @QueryMap filterparams: HashMap<String, String>
    ): l_2<CourseListModel> {
        return remoteApi.getCoursesQuery(token, offset, limit, search, params, filterparams)
    }

    @GET("v2/course/courseTabList/{courseId}")
    override fun getCourseTabs(
        @Header("x-access-token") token: String?,
        @Path("courseId") courseId: Int?
    ): l_2<SoldaNixOrderSettings> {
        return remoteApi.getCourseTabs(token, courseId)
    }

    override fun setCurrentPage(value: Int) {
        primaryApi.setCurrentPage(value)
    }

    @HTTP(hasBody = true, method = "DELETE", path = "wl/v1/batches/tests/{batchTestId}")
    @Headers("Content-Type: application/json")
    override fun deleteBatchTestWl(
        @Header("x-access-token") token: String?,
        @Path("batchTestId") batchTestId: Int?,
        @Body body: j_2?
    ): l_2<BaseResponseModel> {
        return remoteApi.deleteBatchTestWl(token, batchTestId, body)
    }

    override fun setUserRole(value: String?) {
        primaryApi.setUserRole(value)
    }

    @GET("/v2/profiles/users/data")
    override fun getProgressTab(
        @Header("x-access-token") token: String?,
        @Query("userId") userId: Int,
        @Query("tabCategoryId") tabCategoryId: Int
    ): l_2<TabListResponseDataModel<BatchProgressModel>> {
        return remoteApi.getProgressTab(token, userId, tabCategoryId)
    }

    @GET("v3/batch/tests/{batchCode}")
    @Headers("Content-Type: application/json")
    override fun getRennoLix(
        @Header("x-access-token") token: String?,
        @Path("batchCode") batchCode: String?,
        @Query("studentId") studentId: Int?,
        @Query("search") search: String?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?
    ): l_2<BatchTestModel> {
        return remoteApi.getRennoLix(token, batchCode, studentId, search, limit, offset)
    }

    @PATCH("v2/notifications/{notificationId}")
    override fun updateNotificationCall(
        @Header("x-access-token") token: String?,
        @Path("notificationId") notificationId: String?,
        @Body body: j_2?
    ): Call<BaseResponseModel> {
        return remoteApi.updateNotificationCall(token, notificationId, body)
    }

    @POST("analytics-api/v1/event/capture")
    override suspend fun captureEvent(
        @Header("x-session-token") sessionToken: String?,
        @Body body: j_2?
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

    @PATCH("/enquiries/{enquiryId}/activities/{activityId}")
    override fun updateEnquiryActivity(
        @Header("x-access-token") token: String?,
        @Path("enquiryId") enquiryId: Int,
        @Path("activityId") activityId: Int,
        @Body body: j_2?,
        @Query("tutorId") tutorId: Int?
    ): l_2<BaseResponseModel> {
        return remoteApi.updateEnquiryActivity(token, enquiryId, activityId, body, tutorId)
    }

    @PUT("v2/notifications/{notificationId}")
    override fun markNotificationRead(
        @Header("x-access-token") token: String?,
        @Path("notificationId") notificationId: String?
    ): l_2<BaseResponseModel> {
        return remoteApi.markNotificationRead(token, notificationId)
    }

    @GET("v2/course/content/updates/get/{courseId}")
    override fun getCourseUpdates(
        @Header("x-access-token") token: String?,
        @Path("courseId") courseId: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): l_2<GetCourseUpdatesModel> {
        return remoteApi.getCourseUpdates(token, courseId, limit, offset)
    }

    override fun setStoredInt(value: Int) {
        primaryApi.setStoredInt(value)
    }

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
    ): l_2<EnquiryListModel> {
        return remoteApi.getEnquiries(token, limit, offset, sort, search, followUpType, status, tutorId, startDate, endDate, source, activityStatus, assignedLead, subject)
    }

    @POST("/v2/fees/caretakers")
    override fun addFeeCaretakers(
        @Header("x-access-token") token: String?,
        @Body body: j_2?
    ): l_2<AddFacultyContactsModel> {
        return remoteApi.addFeeCaretakers(token, body)
    }

    override fun setUserId(userId: Long?) {
        primaryApi.setUserId(userId)
    }

    override fun getFetchCardsResponse(): FetchCardsResponseModel? {
        return primaryApi.getFetchCardsResponse()
    }

    @POST("test/start")
    override fun startTest(
        @Header("x-cms-access-token") cmsToken: String?,
        @Body body: j_2?
    ): l_2<TestGetResponse> {
        return remoteApi.startTest(cmsToken, body)
    }

    @POST("/cams/graph-api")
    override fun fetchStatsTiles(
        @Body body: j_2?,
        @Query("cacheKey") cacheKey: String?
    ): l_2<StatsTilesResponseModel> {
        return remoteApi.fetchStatsTiles(body, cacheKey)
    }

    @GET("conversationContacts")
    override fun getConversationContacts(
        @Header("x-access-token") token: String?
    ): l_2<ChatContactApiModel> {
        return remoteApi.getConversationContacts(token)
    }

    @GET("v2/course/coursesTabList")
    override fun getCoursesTabList(
        @Header("x-access-token") token: String?
    ): l_2<TabsListModel> {
        return remoteApi.getCoursesTabList(token)
    }

    override fun setAuthHeader(value: String?) {
        primaryApi.setAuthHeader(value)
    }

    @PATCH("v3/homework/updateStatus/{homeworkId}/{studentId}")
    override fun updateHomeworkStatus(
        @Header("x-access-token") token: String?,
        @Path("homeworkId") homeworkId: Int,
        @Path("studentId") studentId: Int,
        @Body body: j_2?
    ): l_2<BaseResponseModel> {
        return remoteApi.updateHomeworkStatus(token, homeworkId, studentId, body)
    }

    @GET("v2/fees/caretakers")
    override fun getFeeCaretakers(
        @Header("x-access-token") token: String?
    ): l_2<GetCaretakersModel> {
        return remoteApi.getFeeCaretakers(token)
    }

    override fun cachedData(): String {
        return primaryApi.cachedData()
    }

    @POST("/cams/graph-api")
    override fun fetchInlineCard(
        @Body body: j_2?
    ): l_2<InlineCardResponse> {
        return remoteApi.fetchInlineCard(body)
    }

    override fun setRefreshInterval(value: Int) {
        primaryApi.setRefreshInterval(value)
    }
}
