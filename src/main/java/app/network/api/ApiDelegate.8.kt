package app.network.api

import api.ApiHelper
import attachments.MessageAttachmentHelper
import co.valmera.app.data.model.antmedia.getExistingSession.GetExistingSessionV3ResponseModel
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.NameIdModel
import co.valmera.app.data.model.bundlerecommendation.CartResponseModel
import co.valmera.app.data.model.bundlerecommendation.SignedPayloadResponse
import co.valmera.app.data.model.cms.test.TestInstructionsResponse
import co.valmera.app.data.model.sydaNo.FetchStoreTabsResponseModel
import co.valmera.app.data.model.wellenia.CarouselEvents.CarouselEventsBaseResponseModel
import co.valmera.app.data.model.wellenia.Fixed.FixedBaseResponseModel
import co.valmera.app.data.model.wellenia.StatsCard.StatsCardBaseResponseModel
import co.valmera.app.data.model.wellenia.ezcred.EzCredCardResposeModel
import co.valmera.app.data.model.wellenia.gamesListing.GamesCardResposeModel
import co.valmera.app.data.model.wellenia.inlineVideo.InlineVideoResponseModel
import co.valmera.app.data.model.wellenia.revampModels.ItemYourScheduleCardResponseModel
import co.valmera.app.data.model.freeresources.FreeTestResponseModel
import co.valmera.app.data.model.jwplayer.HelpVideoData
import co.valmera.app.data.model.leaderboard.LeaderboardResponse
import co.valmera.app.data.model.liveClasses.LiveStreamResponseModel
import co.valmera.app.data.model.notifications.NotificationRecipientsModel
import co.valmera.app.data.model.notifications.NotificationResponseModel
import co.valmera.app.data.model.payments.structure.FeeStructureModel
import co.valmera.app.data.model.payments.structure.FeeStructurePostModel
import co.valmera.app.data.model.payments.transactions.UnpaidSummaryModel
import co.valmera.app.data.model.resources.AddBatchVideoResponseModel
import co.valmera.app.data.model.s3Upload.UploadResponseModel
import co.valmera.app.data.model.safetynet.DeviceAttestationResponse
import co.valmera.app.data.model.signups.AllStudentsResponse
import co.valmera.app.data.model.tests.CreateTestOkModel
import co.valmera.app.data.model.tests.TopicsModel
import co.valmera.app.data.model.tutordashboard.TutorDashboardModel
import co.valmera.app.data.model.videostore.content.GetBatchContentModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponBaseModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponListingBaseModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponStudentBaseModel
import co.valmera.app.utils.AppConstants
import content.ContentHelper
import content.ContentItem
import app.coupon.model.CouponDeleteResponse
import filters.GenericFiltersModel
import java.util.ArrayList
import json.FeeStructureBody
import json.JsonObject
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

/** Forwards preference, remote API and local content calls to the wrapped helpers. */
abstract class ApiDelegate(
    @JvmField val sessionStore: ContentHelper,
    @JvmField val primaryApi: AppPreferences,
    @JvmField val remoteApi: ApiHelper
) : AppPreferences, ApiHelper, MessageAttachmentHelper, ContentHelper {

    override fun getPageCount(): Int {
        return primaryApi.getPageCount()
    }

    override fun setSessionId(sessionId: String?) {
        primaryApi.setSessionId(sessionId)
    }

    override fun setLastSyncTime(time: Long) {
        primaryApi.setLastSyncTime(time)
    }

    override fun setRetryDelay(delay: Int) {
        primaryApi.setRetryDelay(delay)
    }

    override fun setLoginMode(mode: AppConstants.LoginMode) {
        primaryApi.setLoginMode(mode)
    }

    override fun setUserId(userId: String?) {
        primaryApi.setUserId(userId)
    }

    override fun clearSession() {
        primaryApi.clearSession()
    }

    override fun getBaseUrl(): String? {
        return primaryApi.getBaseUrl()
    }

    override fun setTheme(theme: Int) {
        primaryApi.setTheme(theme)
    }

    override fun setDebugMode(debug: Boolean) {
        primaryApi.setDebugMode(debug)
    }

    override fun setMaxRetries(retries: Int) {
        primaryApi.setMaxRetries(retries)
    }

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

    override fun isLoggedIn(): Boolean {
        return primaryApi.isLoggedIn()
    }

    override fun setCacheLimit(limit: Int) {
        primaryApi.setCacheLimit(limit)
    }

    override fun countEvents(id: String, status: Int, timeStamp: String, time: Long): Int {
        return sessionStore.countEvents(id, status, timeStamp, time)
    }

    override fun setSelectedTab(tab: Int) {
        primaryApi.setSelectedTab(tab)
    }

    override fun setDeviceId(deviceId: String?) {
        primaryApi.setDeviceId(deviceId)
    }

    override fun getTheme(): Int {
        return primaryApi.getTheme()
    }

    override fun setEcomm(ecomm: Boolean) {
        primaryApi.setEcomm(ecomm)
    }

    override fun getAccessToken(): String? {
        return primaryApi.getAccessToken()
    }

    override fun setAccessToken(token: String?) {
        primaryApi.setAccessToken(token)
    }

    override fun getCacheLimit(): Int {
        return primaryApi.getCacheLimit()
    }

    override fun getDeviceId(): String? {
        return primaryApi.getDeviceId()
    }

    override fun getRetryDelay(): Int {
        return primaryApi.getRetryDelay()
    }

    override fun getFcmToken(): String? {
        return primaryApi.getFcmToken()
    }

    override fun setFcmToken(fcmToken: String?) {
        primaryApi.setFcmToken(fcmToken)
    }

    override fun getUserName(): String? {
        return primaryApi.getUserName()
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

    override fun setLanguage(language: String?) {
        primaryApi.setLanguage(language)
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

    override fun countPendingEvents(id: String, timeStamp: String, startTime: Long, endTime: Long, duration: Long): Int {
        return sessionStore.countPendingEvents(id, timeStamp, startTime, endTime, duration)
    }

    override fun countEventsBetween(id: String, timeStamp: String, startTime: Long, endTime: Long): Int {
        return sessionStore.countEventsBetween(id, timeStamp, startTime, endTime)
    }

    override fun saveContentItem(contentItem: ContentItem) {
        sessionStore.saveContentItem(contentItem)
    }

    override fun getContentCount(id: String): Int {
        return sessionStore.getContentCount(id)
    }

    override fun setLocale(locale: String?) {
        primaryApi.setLocale(locale)
    }

    override fun setRefreshToken(refreshToken: String?) {
        primaryApi.setRefreshToken(refreshToken)
    }

    @Headers("Content-Type: application/json")
    @POST("v2/users/verify")
    override fun verifyUserV2(@Body body: JsonObject?): ApiObservable<JsonObject> {
        return remoteApi.verifyUserV2( body)
    }

    @PATCH("v2/batch/tabs/{batchCode}")
    override fun updateSoldaNix(@Header("x-access-token") token: String?, @Body body: JsonObject?, @Path("batchCode") batchCode: String?): ApiObservable<BaseResponseModel> {
        return remoteApi.updateSoldaNix(token, body, batchCode)
    }

    @Headers("Content-Type: application/json")
    @PATCH("batches/{batchCode}/permissions")
    override fun updateBatchPermissions(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?, @Body body: JsonObject?): ApiObservable<BaseResponseModel> {
        return remoteApi.updateBatchPermissions(token, batchCode, body)
    }

    @PATCH("wl/v1/batches/tests/stats/assignMarks")
    override fun assignMarks(@Header("x-access-token") token: String?, @Body body: JsonObject?): ApiObservable<BaseResponseModel> {
        return remoteApi.assignMarks(token, body)
    }

    @GET("tutor/api/v2/diy/shared-test/list/{folderId}")
    override fun getSharedTestListSorted(@Header("x-wl-access-token") token: String?, @Path("folderId") folderId: String?, @Query("limit") limit: Int?, @Query("offset") skip: Int?, @Query("search") searchKey: String?, @Query("sortBy") sortBy: String?): ApiObservable<FreeTestResponseModel> {
        return remoteApi.getSharedTestListSorted(token, folderId, limit,skip, searchKey, sortBy)
    }

    @Headers("Content-Type: application/json")
    @POST("tests/stats")
    override fun postTestStats(@Header("x-access-token") token: String?, @Body body: JsonObject?): ApiObservable<BaseResponseModel> {
        return remoteApi.postTestStats(token, body)
    }

    @Headers("Content-Type: application/json")
    @POST("/v2/users/register")
    override fun registerUser(@Body body: JsonObject?): ApiObservable<JsonObject> {
        return remoteApi.registerUser(body)
    }

    @PATCH("tutors/events")
    override fun updateTutorEvent(@Header("x-access-token") token: String?, @Body body: JsonObject?): ApiObservable<BaseResponseModel> {
        return remoteApi.updateTutorEvent(token, body)
    }

    @GET("v3/getStatus")
    override suspend fun getDeviceStatus(
        @Header("x-access-token") androidToken: String?,
        @Query("fcmId") id: String?
    ): Response<DeviceAttestationResponse> {
        return remoteApi.getDeviceStatus(androidToken, id)
    }

    @POST("v2/batches/tests")
    override fun createTestBatch(@Header("x-access-token") token: String?, @Body body: JsonObject?): ApiObservable<CreateTestOkModel> {
        return remoteApi.createTestBatch(token, body)
    }

    @POST("v2/course/cart/signedPayload")
    override fun getSignedPayload(@Header("x-access-token") token: String?, @Body body: JsonObject?): ApiObservable<SignedPayloadResponse> {
        return remoteApi.getSignedPayload(token, body)
    }

    @GET("students/fees/summary?type=unpaid")
    override fun getUnpaidSummary(@Header("x-access-token") token: String?, @Query("search") id:String?, @Query("startDate") startdate:String?, @Query("endDate") enddate:String?, @Query("studentId") studentId:Int?): ApiObservable<UnpaidSummaryModel> {
        return remoteApi.getUnpaidSummary(token,id,startdate,enddate,studentId)
    }

    @GET("/fees/summary?type=unpaid")
    override fun getUnpaidSummaryTutor(@Header("x-access-token") token: String?, @Query("search") id:String?, @Query("startDate") startdate:String?, @Query("endDate") enddate:String?, @Query("tutorId") tutorId:Int?, @Query("batchIds") batchId:String?): ApiObservable<UnpaidSummaryModel> {
        return remoteApi.getUnpaidSummaryTutor(token,id,startdate,enddate,tutorId,batchId)
    }

    override fun getBatchSize(): Int {
        return primaryApi.getBatchSize()
    }

    @GET("v2/org/details/liveRecharge")
    override fun getLiveRecharge(@Header("x-access-token") token: String?): ApiObservable<LiveStreamResponseModel> {
        return remoteApi.getLiveRecharge(token)
    }

    @GET("/v2/course/content/leaderboard/{contentId}")
    override fun getCourseLeaderboard(@Header("x-access-token") token: String?, @Path("contentId") folderId: Int, @Query("limit") limit: Int, @Query("offset") skip: Int, @Query("courseId") courseId:Int): ApiObservable<LeaderboardResponse> {
        return remoteApi.getCourseLeaderboard(token,folderId,limit,skip,courseId)
    }

    @POST("v2/users/getS3SignedUrl")
    override fun getS3SignedUrlCall(@Header("x-access-token") authToken: String?, @Body body: JsonObject?): Call<UploadResponseModel> {
        return remoteApi.getS3SignedUrlCall(authToken, body)
    }

    @POST("v2/attendance/feedback")
    override fun addAttendanceFeedback(@Header("x-access-token") token: String?, @Body body: JsonObject?): ApiObservable<BaseResponseModel> {
        return remoteApi.addAttendanceFeedback(token, body)
    }

    @POST("v2/course/order/create")
    override fun createOrder(@Header("x-access-token") token: String?, @Body body: JsonObject?): ApiObservable<CartResponseModel> {
        return remoteApi.createOrder(token, body)
    }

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
    @GET("tutors/dashboard")
    override fun getTutorDashboard(@Header("x-access-token") token: String?): ApiObservable<TutorDashboardModel> {
        return remoteApi.getTutorDashboard(token)
    }
    @POST
    override fun postCartToUrl(@Header("x-access-token") token: String?, @Url url: String?, @Body body: JsonObject?): ApiObservable<CartResponseModel> {
        return remoteApi.postCartToUrl(token, url, body)
    }
    @POST("/v2/chats/participants/update")
    override fun updateParticipants(@Header("x-access-token") token: String?, @Body body: JsonObject?): ApiObservable<BaseResponseModel> {
        return remoteApi.updateParticipants(token, body)
    }
    @POST("/cams/graph-api")
    override fun fetchStoreTabsAlt(@Body body: JsonObject?): ApiObservable<FetchStoreTabsResponseModel> {
        return remoteApi.fetchStoreTabsAlt(body)
    }
    @GET("v2/notifications/receivers/data")
    override fun getNotificationRecipients(@Header("x-access-token") token: String?, @Query("type") type: String?): ApiObservable<NotificationRecipientsModel> {
        return remoteApi.getNotificationRecipients(token, type)
    }
    @POST("/fees/structure")
    override fun createFeeStructure(@Header("x-access-token") token: String?, @Body body: FeeStructureBody?, @Query("tutorId") userId: Int?): ApiObservable<FeeStructurePostModel> {
        return remoteApi.createFeeStructure(token, body, userId)
    }
    @GET("v2/notifications")
    override fun getNotifications(@Header("x-access-token") token: String?, @Query("limit") each: Int, @Query("offset") skip: Int, @Query("type") type: String?, @Query("studentId") pinnedNotificationId: Int?): ApiObservable<NotificationResponseModel> {
        return remoteApi.getNotifications(token, each, skip, type, pinnedNotificationId)
    }
    @POST("/cams/graph-api")
    override fun fetchFixedCard(@Body body: JsonObject?, @Query("cacheKey") tabCode: String?): ApiObservable<FixedBaseResponseModel> {
        return remoteApi.fetchFixedCard(body, tabCode)
    }
    @POST("/cams/graph-api")
    override fun fetchScheduleItemCard(@Body body: JsonObject?): ApiObservable<ItemYourScheduleCardResponseModel> {
        return remoteApi.fetchScheduleItemCard(body)
    }
    @POST("/cams/graph-api")
    override fun fetchStatsCard(@Body body: JsonObject?, @Query("cacheKey") tabCode: String?): ApiObservable<StatsCardBaseResponseModel> {
        return remoteApi.fetchStatsCard(body, tabCode)
    }
    @POST("/cams/graph-api")
    override fun fetchCouponBaseAlt(@Body body: JsonObject?): ApiObservable<CouponBaseModel> {
        return remoteApi.fetchCouponBaseAlt(body)
    }
    @POST("/cams/graph-api")
    override fun fetchEzCredCard(@Body body: JsonObject?, @Query("cacheKey") tabCode: String?): ApiObservable<EzCredCardResposeModel> {
        return remoteApi.fetchEzCredCard(body, tabCode)
    }
    @POST("/cams/graph-api")
    override fun fetchGamesCard(@Body body: JsonObject?, @Query("cacheKey") tabCode: String?): ApiObservable<GamesCardResposeModel> {
        return remoteApi.fetchGamesCard(body, tabCode)
    }
    @POST("/cams/graph-api")
    override fun fetchEventsCard(@Body body: JsonObject?, @Query("cacheKey") tabCode: String?): ApiObservable<CarouselEventsBaseResponseModel> {
        return remoteApi.fetchEventsCard(body, tabCode)
    }
    @POST("/cams/graph-api")
    override fun deleteCoupon(@Body body: JsonObject?): ApiObservable<CouponDeleteResponse> {
        return remoteApi.deleteCoupon(body)
    }
    @POST("/cams/graph-api")
    override fun fetchCouponListing(@Body body: JsonObject?): ApiObservable<CouponListingBaseModel> {
        return remoteApi.fetchCouponListing(body)
    }
    @POST("/cams/graph-api")
    override fun fetchCouponStudentAlt(@Body body: JsonObject?): ApiObservable<CouponStudentBaseModel> {
        return remoteApi.fetchCouponStudentAlt(body)
    }
    @POST("/cams/graph-api")
    override fun fetchInlineVideoCard(@Body body: JsonObject?, @Query("cacheKey") tabCode: String?): ApiObservable<InlineVideoResponseModel> {
        return remoteApi.fetchInlineVideoCard(body, tabCode)
    }
    @POST("v2/users/youtube/subscriberActivity")
    override fun postYoutubeSubscriberActivity(@Header("x-access-token") token: String?, @Body body: JSONObject?): Call<BaseResponseModel> {
        return remoteApi.postYoutubeSubscriberActivity(token, body)
    }
    @GET("test/{testId}/instructions")
    override fun getTestInstructions(@Header("x-cms-access-token") cmsToken: String?, @Path("testId") testId: String?): ApiObservable<TestInstructionsResponse> {
        return remoteApi.getTestInstructions(cmsToken, testId)
    }
    @DELETE("batches/{batchCode}/resources/{videoId}")
    override fun deleteBatchVideo(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?, @Path("videoId") videoId: Int): ApiObservable<BaseResponseModel> {
        return remoteApi.deleteBatchVideo(token, batchCode, videoId)
    }
    @Headers("Content-Type: application/json")
    @PATCH("batches/{batchCode}/requests")
    override fun updateBatchRequests(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?, @Body body: JsonObject?): ApiObservable<BaseResponseModel> {
        return remoteApi.updateBatchRequests(token, batchCode, body)
    }
    @POST("/v2/enquiries/caretaker/multiple")
    override fun addCaretakerEnquiries(@Header("x-access-token") token: String?, @Body body: JsonObject?): ApiObservable<BaseResponseModel> {
        return remoteApi.addCaretakerEnquiries(token, body)
    }
    @POST("/v2/chats/conversations/leave")
    override fun leaveConversation(@Header("x-access-token") token: String?, @Body body: JsonObject?): ApiObservable<BaseResponseModel> {
        return remoteApi.leaveConversation(token, body)
    }
    @DELETE("v2/course/student/address/{id}")
    override fun deleteStudentAddress(@Header("x-access-token") token: String?, @Path("id") id: Int?): ApiObservable<BaseResponseModel> {
        return remoteApi.deleteStudentAddress(token, id)
    }
    @GET("v2/batch/courses")
    @Headers("Content-Type: application/json")
    override fun getBatchCourses(@Header("x-access-token") token: String?, @Query("categoryId") categoryId: Int): ApiObservable<NameIdModel> {
        return remoteApi.getBatchCourses(token, categoryId)
    }
    @GET("tests/chapters/{chapterId}/batchId/{batchId}")
    @Headers("Content-Type: application/json")
    override fun getChapterTopics(@Header("x-access-token") token: String?, @Path("chapterId") chapterId: Int, @Path("batchId") batchId: Int): ApiObservable<TopicsModel> {
        return remoteApi.getChapterTopics(token, chapterId, batchId)
    }
    @GET("/fees/structure")
    override fun getFeeStructures(@Header("x-access-token") token: String?, @Query("limit") limit: Int?, @Query("offset") offset: Int?, @Query("tutorId") tutorId: Int?): ApiObservable<FeeStructureModel> {
        return remoteApi.getFeeStructures(token, limit, offset, tutorId)
    }
    @GET("batches/{batchCode}/check")
    @Headers("Content-Type: application/json")
    override fun checkBatch(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?): ApiObservable<JsonObject> {
        return remoteApi.checkBatch(token, batchCode)
    }
    @DELETE("students/batches/{batchCode}/{studentId}")
    override fun removeStudentFromBatch(@Header("x-access-token") token: String?, @Path("studentId") studentId: Int, @Path("batchCode") batchCode: String?): ApiObservable<BaseResponseModel> {
        return remoteApi.removeStudentFromBatch(token, studentId, batchCode)
    }
    @POST("/v3/student/homework/resubmit/{assignmentId}")
    override fun resubmitHomework(@Header("x-access-token") token: String?, @Path("assignmentId") assignmentId: Int, @Body body: JsonObject?): ApiObservable<BaseResponseModel> {
        return remoteApi.resubmitHomework(token, assignmentId, body)
    }
    @GET("v2/course/filters")
    override fun getCourseFilters(@Header("x-access-token") token: String?, @Query("screenName") screenName: String?, @Query("tabCategoryId") tabCategoryId: Int?): ApiObservable<GenericFiltersModel> {
        return remoteApi.getCourseFilters(token, screenName, tabCategoryId)
    }
    @GET("/v2/tutors/student/makeInactive")
    override fun makeStudentInactive(@Header("x-access-token") token: String?, @Query("studentId") studentId: Int, @Query("isActive") isActive: Int): ApiObservable<BaseResponseModel> {
        return remoteApi.makeStudentInactive(token, studentId, isActive)
    }
    @Headers("Content-Type: application/json")
    @POST("v2/videos")
    override fun addBatchVideo(@Header("x-access-token") token: String?, @Body body: JsonObject?): ApiObservable<AddBatchVideoResponseModel> {
        return remoteApi.addBatchVideo(token, body)
    }
    @POST("/fees/record/payment")
    override fun recordPayment(@Header("x-access-token") token: String?, @Body body: JsonObject?, @Query("tutorId") tutorId: Int?): ApiObservable<BaseResponseModel> {
        return remoteApi.recordPayment(token, body, tutorId)
    }
    @GET("/mm/v3/session")
    override fun getExistingSession(@Header("x-access-token") token: String?, @Query("sessionId") sessionId: Int?, @Query("entityType") entityType: String?, @Query("entityId") entityId: Int?): ApiObservable<GetExistingSessionV3ResponseModel> {
        return remoteApi.getExistingSession(token, sessionId, entityType, entityId)
    }
    @GET("v2/users?type=1")
    override fun getAllStudents(@Header("x-access-token") token: String?, @Query("limit") limit: Int?, @Query("offset") offset: Int?, @Query("search") search: String?, @Query("batchIdColl") batchIdColl: String?): ApiObservable<AllStudentsResponse> {
        return remoteApi.getAllStudents(token, limit, offset, search, batchIdColl)
    }
    @PUT("v2/notifications")
    override fun markNotificationsRead(@Header("x-access-token") token: String?): ApiObservable<BaseResponseModel> {
        return remoteApi.markNotificationsRead(token)
    }
    @PATCH("v2/resources/{batchCode}/{folderId}")
    override fun updateResourceFolder(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?, @Path("folderId") folderId: Int, @Body body: JsonObject?): ApiObservable<BaseResponseModel> {
        return remoteApi.updateResourceFolder(token, batchCode, folderId, body)
    }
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
