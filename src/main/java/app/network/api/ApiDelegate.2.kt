package app.network.api

import co.valmera.app.data.model.antmedia.createSessionRM.CreateOVLiveSessionResponseModel
import co.valmera.app.data.model.base.ActiveSurveysResponseModel
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.ForceUpdateModel
import co.valmera.app.data.model.batch.batchtiming.BatchTimingModel
import co.valmera.app.data.model.batch.list.BatchDetailResponseModel
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.batch.list.BatchListModel
import co.valmera.app.data.model.batch.list.GetBatchesModel
import co.valmera.app.data.model.batch.settings.BatchSettingsModel
import co.valmera.app.data.model.bundlerecommendation.CartResponseModel
import co.valmera.app.data.model.bundlerecommendation.GatewaysPayloadResponse
import co.valmera.app.data.model.wellenia.ActionCarousel.ActionCarouselBaseResponseModel
import co.valmera.app.data.model.wellenia.ContentCarousel.ContentCarouselBaseResponseModel
import co.valmera.app.data.model.wellenia.EmptyResource.EmptyResourceBaseResponseModel
import co.valmera.app.data.model.wellenia.FocusContent.FocusContentBaseResponseModel
import co.valmera.app.data.model.wellenia.PaymentCarousel.PaymentCarouselBaseResponseModel
import co.valmera.app.data.model.wellenia.TextList.TextListBaseResponseModel
import co.valmera.app.data.model.grow.common.PosterFilterTagsResponseModel
import co.valmera.app.data.model.leaderboard.LeaderboardResponse
import co.valmera.app.data.model.liveClasses.LiveClassInfoResponseModel
import co.valmera.app.data.model.liveClasses.LiveClassListingResponseModel
import co.valmera.app.data.model.login_signup_otp.GenerateOtp
import co.valmera.app.data.model.payments.transactions.FeeTransactionModel
import co.valmera.app.data.model.payments.transactions.UpcomingSummaryModel
import co.valmera.app.data.model.resources.FreeResourceV2ApiModel
import co.valmera.app.data.model.splash.OrgSettingsResponse
import co.valmera.app.data.model.tests.CreateTestOkModel
import co.valmera.app.data.model.tests.student.StudentTestStatsModelv2
import co.valmera.app.data.model.timetable.TimetableEventModel
import co.valmera.app.data.model.videostore.categories.GetCategoriesModel
import co.valmera.app.data.model.videostore.course.CourseListModel
import co.valmera.app.data.model.videostore.overview.CourseCouponsModel
import co.valmera.app.data.model.videostore.overview.CourseMaxDiscountCouponModel
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import co.valmera.app.data.model.videostore.overview.faculty.FacultyAddedResponseModel

import app.coupon.model.CouponDeleteResponse

import app.prefs.AppPreferences

import gu.l_2
import mq.j_2

import api.RemoteApi

import retrofit2.Call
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

import s4.MessageAttachmentHelper

import t4.ContentHelper
import t4.ContentItem

// Forwards calls to the preferences store, the remote API and the content store.
abstract class ApiDelegate(
    val primaryApi: AppPreferences,
    val remoteApi: RemoteApi,
    val sessionStore: ContentHelper
) : AppPreferences by primaryApi, RemoteApi by remoteApi, MessageAttachmentHelper,
    ContentHelper by sessionStore {

    @POST("/cams/graph-api")
    override fun fetchActionCarousel(@Body request:j_2?,@Query("cacheKey")cacheKey:String?): l_2<ActionCarouselBaseResponseModel> {
        return remoteApi.fetchActionCarousel(request,cacheKey)
    }
    @POST("/cams/graph-api")
    override fun fetchContentCarousel(@Body request:j_2?,@Query("cacheKey")cacheKey:String?): l_2<ContentCarouselBaseResponseModel> {
        return remoteApi.fetchContentCarousel(request,cacheKey)
    }

    @POST("/cams/graph-api")
    override fun fetchDataCard(@Body request:j_2?): l_2<CouponDeleteResponse> {
        return remoteApi.fetchDataCard(request)
    }

    @POST("/cams/graph-api")
    override fun fetchCourseCoupons(@Body request:j_2?): l_2<CourseCouponsModel> {
        return remoteApi.fetchCourseCoupons(request)
    }

    @PATCH("tutor/api/v2/diy/folder")
    override fun updateDiyFolder(@Header("x-wl-access-token") token: String?, @Body jsonObject: j_2?) =
        remoteApi.updateDiyFolder(token, jsonObject)

    @POST("/cams/graph-api")
    override fun fetchFocusContent( @Body request:j_2?,@Query("cacheKey")cacheKey:String?): l_2<FocusContentBaseResponseModel> {
        return remoteApi.fetchFocusContent(request,cacheKey)
    }



    @POST("/cams/graph-api")
    override fun fetchEmptyResourceCard(@Body request:j_2?,@Query("cacheKey")cacheKey:String?): l_2<EmptyResourceBaseResponseModel> {
        return remoteApi.fetchEmptyResourceCard(request,cacheKey)
    }
    @POST("/cams/graph-api")
    override fun fetchPaymentCarousel( @Body request:j_2?,@Query("cacheKey")cacheKey:String?): l_2<PaymentCarouselBaseResponseModel> {
        return remoteApi.fetchPaymentCarousel(request,cacheKey)
    }

    @POST("/cams/graph-api")
    override fun fetchTextList( @Body request:j_2?,@Query("cacheKey")cacheKey:String?): l_2<TextListBaseResponseModel> {
        return remoteApi.fetchTextList(request,cacheKey)
    }
    @POST("/cams/graph-api")
    override fun fetchMaxDiscountCoupon(@Body request:j_2?): l_2<CourseMaxDiscountCouponModel> {
        return remoteApi.fetchMaxDiscountCoupon(request)
    }

    @PATCH("tutor/api/v2/diy/shared-test/update/{testId}")
    override fun updateSharedTest(@Header("x-wl-access-token") token:String?,@Path("testId")testId: String?, @Body requestBody: j_2?): l_2<BaseResponseModel> =
        remoteApi.updateSharedTest(token,testId, requestBody)

    @GET("v3/posterTemplateCategories")
    override fun getPosterFilterTags(@Header("x-access-token") accessToken: String?): l_2<PosterFilterTagsResponseModel> {
        return remoteApi.getPosterFilterTags(accessToken)
    }

    @POST("v2/batches/{batchCode}/study-material")
    override fun addStudyMaterial(@Header("x-access-token") accessToken: String?,
                                  @Path("batchCode") batchCode:String?,
                                  @Body requestBody:j_2?): l_2<BaseResponseModel> {
        return remoteApi.addStudyMaterial(accessToken,batchCode,requestBody)
    }

    @DELETE("v3/homework/delete/{homeworkId}")
    override fun deleteHomework(@Header("x-access-token") accessToken: String?,
                                @Path("homeworkId") homeworkId: Int): l_2<BaseResponseModel> {
        return remoteApi.deleteHomework(accessToken, homeworkId)
    }

    @PATCH("v3/homework/edit/{homeworkId}")
    override fun editHomework(@Header("x-access-token") accessToken: String?,
                              @Path("homeworkId") homeworkId: Int,
                              @Body requestBody:j_2?): l_2<BaseResponseModel> {
        return remoteApi.editHomework(accessToken, homeworkId,requestBody)
    }

    @HTTP(method = "DELETE", path = "v2/attachments", hasBody = true)
    override fun deleteAttachments(@Header("x-access-token") accessToken: String?,
                                   @Body requestBody:j_2?
    ): l_2<BaseResponseModel> = remoteApi.deleteAttachments(accessToken, requestBody)


    @POST("/v3/student/homework/addattachment/{assignmentId}")
    override fun addHomeworkAttachment(@Header("x-access-token") accessToken: String?,
                                       @Path("assignmentId") id: Int,
                                       @Body requestBody:j_2?): l_2<BaseResponseModel> {
        return remoteApi.addHomeworkAttachment(accessToken, id,requestBody)
    }

    @PATCH("/v2/videos/{resourceID}")
    override fun updateVideo(@Header("x-access-token") token: String?,
                             @Path("resourceID") Id: Int?,
                             @Body bodyParams: j_2?): l_2<BaseResponseModel> =
        remoteApi.updateVideo(token, Id, bodyParams)

    @HTTP(method = "DELETE", path = "v2/users")
    override fun deleteUsers(@Header("x-access-token") accessToken: String?,
                             @Query("userIds") userIds: String?): l_2<BaseResponseModel> =
        remoteApi.deleteUsers(accessToken, userIds)

    @GET("v2/attendance/tab/{batchId}")
    @Headers("Content-Type: application/json")
    override fun getBatchTiming(@Header("x-access-token") accessToken: String?, @Path("batchId") batchId: Int, @Query("attDate") attDate: String?,
                                @Query("myClasses") myClasses: String?, @Query("limit") limit: Int, @Query("offset") offset: Int,
                                @Query("search") search: String?): l_2<BatchTimingModel> {
        return remoteApi.getBatchTiming(accessToken, batchId,
            attDate, myClasses, limit, offset, search)
    }

    //it is to get course categories per level
    @GET("v2/course/categoryList/get")
    override fun getCategories(
        @Header("x-access-token") accessToken: String?,
        @Query("level") level: Int?,
        @Query("categoryId") categoryId: String?
    ): l_2<GetCategoriesModel> =
        remoteApi.getCategories(accessToken, level, categoryId)

    @GET("/v2/course/live/list/videos")
    override fun getLiveClassListing(
        @Header("x-access-token") accessToken: String?,
        @Query("type") entityType: Int?,
        @Query("entityId") entityId: Int?,
        @Query("search") search: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): l_2<LiveClassListingResponseModel> {
        return remoteApi.getLiveClassListing(accessToken, entityType, entityId, search, limit, offset)
    }

    @POST("/enquiries")
    override fun addEnquiry(
        @Header("x-access-token") accessToken: String?,
        @Body requestBody: j_2?,
        @Query("tutorId") tutorId: Int?
    ):l_2<BaseResponseModel> = remoteApi.addEnquiry(accessToken, requestBody, tutorId)

    @PATCH("/enquiries/{enquiryId}")
    override fun updateEnquiry(
        @Header("x-access-token") accessToken: String?,
        @Path("enquiryId") eventId: Int,
        @Body requestBody: j_2?,
        @Query("tutorId") tutorId: Int?
    ): l_2<BaseResponseModel> = remoteApi.updateEnquiry(accessToken, eventId, requestBody, tutorId)

    @DELETE("tutors/events/{id}")
    override fun deleteTutorEvent(
        @Header("x-access-token") accessToken: String?,
        @Path("id") id: Int,
    ): l_2<BaseResponseModel> =
        remoteApi.deleteTutorEvent(accessToken, id)

    @POST("v2/live/create/new")
    override fun createLiveSession(
        @Header("x-access-token") accessToken: String?,
        @Body reqBody: j_2?
    ): l_2<CreateOVLiveSessionResponseModel> =
        remoteApi.createLiveSession(accessToken, reqBody)

    @PUT("v2/live/start/{sessionId}")
    override fun startLiveSession(
        @Header("x-access-token") accessToken: String?,
        @Path("sessionId") sessionId: Int,
        @Body reqBody: j_2?
    ): l_2<CreateOVLiveSessionResponseModel> =
        remoteApi.startLiveSession(accessToken, sessionId, reqBody)

    @HTTP(method = "DELETE", path = "tests/{batchTestId}", hasBody = true)
    @Headers("Content-Type: application/json")
    override fun deleteBatchTest(@Header("x-access-token") accessToken: String?, @Path("batchTestId") batchTestId: Int, @Body jsonObject: j_2?): l_2<BaseResponseModel> {
        return remoteApi.deleteBatchTest(accessToken, batchTestId, jsonObject)
    }

    @POST("wl/v1/batches/tests")
    override fun createOkTest(@Header("x-access-token") token: String?, @Body jsonRequest: j_2?): l_2<CreateTestOkModel> {
        return remoteApi.createOkTest(token, jsonRequest)
    }

    @GET("v2/events")
    override fun getEvents(
        @Header("x-access-token") token: String?, @Query("date") date: String?, @Query(
            "studentId") studentId: Int?, @Query("limit") limit: Int, @Query("offset") offset: Int,@Query("search") search: String?,
        @Query("filter") filter:String?,@Query("myClasses") myClasses:Int
    ): l_2<TimetableEventModel> {
        return remoteApi.getEvents(token, date, studentId, limit, offset,search,filter,myClasses)
    }

    @POST("v2/course/cart/addNew")
    override fun addCartItem(@Header("x-access-token") accessToken:String?,
                             @Body request:j_2?): l_2<CartResponseModel>  =
        remoteApi.addCartItem(accessToken,request)

    @POST("v2/batches/create/{batchCode}")
    @Headers("Content-Type: application/json")
    override fun createBatch(@Header("x-access-token") token: String?,
                             @Body reqBody: j_2?,
                             @Path("batchCode") newBatchCode: String?): l_2<BaseResponseModel> {
        return remoteApi.createBatch(token, reqBody, newBatchCode)
    }

    @Headers("Content-Type: application/json")
    @POST("v2/batch/class")
    override fun createBatchClass(@Header("x-access-token") token: String?,
                                  @Body reqBody: j_2?): l_2<BaseResponseModel> {
        return remoteApi.createBatchClass(token, reqBody)
    }

    @GET("v2/chats/batchList")
    override fun getChatBatchList(
        @Header("x-access-token") accessToken: String?,
        @Query("manageAnnouncements") manageAnnouncements: Int
    ): l_2<GetBatchesModel> =
        remoteApi.getChatBatchList(accessToken, manageAnnouncements)

    @GET("batches/{batchCode}/settings")
    @Headers("Content-Type: application/json")
    override fun getBatchSettings(@Header("x-access-token") accessToken: String?, @Path("batchCode") batchId: String?): l_2<BatchSettingsModel> {
        return remoteApi.getBatchSettings(accessToken, batchId)
    }

    @Headers("Content-Type: application/json")
    @PATCH("v2/batches/markAttendance/{batchId}")
    override fun markAttendance(
        @Header("x-access-token") accessToken: String?,
        @Path("batchId") batchCode: Int,
        @Body markAttendanceReq: j_2?
    ) = remoteApi.markAttendance(accessToken, batchCode, markAttendanceReq)

    @HTTP(method = "DELETE", path = "users/devices", hasBody = true)
    @Headers("Content-Type: application/json")
    override fun deleteDevices(
        @Header("x-access-token") accessToken: String?,
        @Body body: j_2?
    ): l_2<BaseResponseModel> = remoteApi.deleteDevices(accessToken, body)

    @POST("v2/users/verify")
    @Headers("Content-Type: application/json")
    override fun verifyUserCall(@Body request: j_2?): Call<j_2> = remoteApi.verifyUserCall(request)

    @Headers("Content-Type: application/json")
    @PATCH("profiles")
    override fun updateProfile(
        @Header("x-access-token") accessToken: String?,
        @Body request: j_2?
    ): l_2<BaseResponseModel> = remoteApi.updateProfile(accessToken, request)

    @GET("orgs/{orgCode}/forceUpdate")
    override fun getForceUpdate(@Path("orgCode") orgCode: String?,
                                @Query("versionName") versionName: String?): l_2<ForceUpdateModel> =
                remoteApi.getForceUpdate(orgCode, versionName)

    //get the active surveys if any
    @GET("/survey/active")
    override fun getActiveSurveys(@Header("x-access-token") accesstoken: String?): l_2<ActiveSurveysResponseModel> =
        remoteApi.getActiveSurveys(accesstoken)

    @GET("/v2/leaderboard/batches/tests/stats/{testId}")
    override fun getLeaderboard(
        @Header("x-access-token") token: String?,
        @Path("testId") testId: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("batchTestId") batchTestId: String?,
        @Query("batchIdArray") batchIdArray: String?
    ): l_2<LeaderboardResponse> {
        return remoteApi.getLeaderboard(token, testId, limit, offset, batchTestId, batchIdArray)
    }

    @GET("v2/org/settings/login")
    @Headers("Content-Type: application/json")
    override fun getLoginOrgSettings(
        @Query("appCountryCode") appCountryCode: String,
        @Query("appTimeZone") appTimeZone: String, @Query("orgId") orgId: Int,
        @Query("orgCode") orgCode: String
    ): l_2<OrgSettingsResponse> {
        return remoteApi.getLoginOrgSettings(appCountryCode, appTimeZone, orgId, orgCode)
    }

    @POST("analytics-api/v1/event/mobile/add")
    override fun logAnalyticsEvent(
        @Header("x-access-token") token: String?,
        @Body requestBody: j_2?
    ): l_2<BaseResponseModel> {
        return remoteApi.logAnalyticsEvent(token, requestBody)
    }

    @DELETE
    override fun deleteByUrl(@Header("x-access-token") accessToken: String?, @Url url: String?): l_2<BaseResponseModel> {
        return remoteApi.deleteByUrl(accessToken,url)
    }

    @PUT
    override fun updateByUrl(@Header("x-access-token") accessToken: String?, @Url url: String?, @Body body: j_2?): l_2<BaseResponseModel> {
        return remoteApi.updateByUrl(accessToken,url,body)
    }

    @POST("v2/students/resources/{batchCode}/{parentFolderId}")
    override fun getFreeResources(
        @Header("x-access-token") accessToken: String?,
        @Path("batchCode") batchCode: String?,
        @Path("parentFolderId") parentFolderId: Int?,
        @Body requestBody: j_2?
    ): l_2<FreeResourceV2ApiModel> {
        return remoteApi.getFreeResources(accessToken, batchCode, parentFolderId, requestBody)
    }

    @GET("v2/students/batches/{batchCode}/tests/{batchTestId}/stats")
    @Headers("Content-Type: application/json")
    override fun getStudentTestStats(
        @Header("x-access-token") accessToken: String?,
        @Path("batchCode") batchCode: String?,
        @Path("batchTestId") batchTestId: Int,
        @Query("studentId") studentId: Int?
    ): l_2<StudentTestStatsModelv2> {
        return remoteApi.getStudentTestStats(accessToken, batchCode, batchTestId, studentId)
    }

    @POST("v2/course/coowner/{courseId}")
    override fun addCoowner(
        @Header("x-access-token") accessToken: String?,
        @Path("courseId") courseId: Int,
        @Body courseId2CoownerPayload: j_2?
    ): l_2<FacultyAddedResponseModel> {
        return remoteApi.addCoowner(accessToken, courseId, courseId2CoownerPayload)
    }

    @POST("v2/folders")
    override fun createFolderCall(@Header("x-access-token") token: String?, @Body
    requestBody: j_2?): Call<BaseResponseModel> {
        return remoteApi.createFolderCall(token, requestBody)
    }

    @PATCH("v2/folders/{folderId}")
    override fun updateFolder(
        @Header("x-access-token") token: String?, @Path("folderId") folderId: Int, @Body
        requestBody: j_2?
    ): l_2<BaseResponseModel> {
        return remoteApi.updateFolder(token, folderId, requestBody)
    }


    @POST("v1/announcement/add")
    override fun addAnnouncementCall(
        @Header("x-access-token") token: String?,
        @Body object1: j_2?
    ): Call<BaseResponseModel> {
        return remoteApi.addAnnouncementCall(token, object1)
    }

    @GET("v2/batches/{batchCode}/overview")
    override fun getBatchOverviewWithStudent(@Header("x-access-token") accessToken: String?, @Path("batchCode") batchCode: String?, @Query("studentId") studentId: Int?): l_2<BatchDetailResponseModel<BatchList>> {
        return remoteApi.getBatchOverviewWithStudent(accessToken, batchCode, studentId)
    }

    @GET("v2/tutors/batches")
    override fun getTutorBatches(
        @Header("x-access-token") token: String?,
        @Query("tutorId") tutorId: Int?
    ): l_2<GetBatchesModel> =
        remoteApi.getTutorBatches(token, tutorId)


    @GET("/v2/course/live/videos")
    override fun getLiveVideos(
        @Header("x-access-token") token: String?,
        @Query("sessionId") sessionId: Int?,
        @Query("isAgora") isAgora: Int?
    ): l_2<LiveClassInfoResponseModel> = remoteApi.getLiveVideos(token, sessionId, isAgora)

    @GET("tutors/batches/details")
    override fun getBatchDetails(
        @Header("x-access-token") token: String?
    ): l_2<BatchListModel> =
        remoteApi.getBatchDetails(token)

    @POST("v2/otp/generate")
    @Headers("Content-Type: application/json")
    override fun generateOtp(@Body requestBody: j_2?): l_2<GenerateOtp> =
        remoteApi.generateOtp(requestBody)

    @GET("v2/course/payment/gateways")
    override fun getPaymentGateways(@Header("x-access-token") token: String?,
                                    @Query("orgId") organisationId: Int?,
                                    @Query("source") source: String?): l_2<GatewaysPayloadResponse> {
        return remoteApi.getPaymentGateways(token,organisationId,source)
    }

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
    ): l_2<CourseListModel> = remoteApi.getCourses(token, tabCategoryId, search, sortId, filterId, categoryId, limitVideoStore, offsetVideoStore)

    @PUT("/v2/course/edit")
    override fun editCourse(@Header("x-access-token") accessToken: String?,
                            @Body requestBody: j_2?): l_2<BaseResponseModel> {

        return remoteApi.editCourse(accessToken, requestBody)
    }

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
    ): l_2<FeeTransactionModel> {
        return remoteApi.getFeeTransactions(accessToken, type, search, limit, offset, startDate, endDate, studentId)
    }

    @GET("students/fees/summary?type=upcoming")
    override fun getUpcomingSummary(
        @Header("x-access-token") accessToken: String?,
        @Query("search") search: String?,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("studentId") studentId: Int?
    ): l_2<UpcomingSummaryModel> {
        return remoteApi.getUpcomingSummary(accessToken, search, startDate, endDate, studentId)
    }

    override fun setRegion(region: String?) {
        primaryApi.setRegion(region)
    }

    override fun setAnalyticsEnabled(enabled: Boolean) {
        primaryApi.setAnalyticsEnabled(enabled)
    }

    override fun getBaseUrl(): String {
        return primaryApi.getBaseUrl()
    }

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

    override fun getRetryCount(): Int {
        return primaryApi.getRetryCount()
    }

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

    override fun getLastSyncTime(): String {
        return primaryApi.getLastSyncTime()
    }

    override fun setLoginAttempts(loginAttempts: Int) {
        primaryApi.setLoginAttempts(loginAttempts)
    }

    override fun setCacheVersion(version: Int) {
        primaryApi.setCacheVersion(version)
    }

    override fun setVideoProgress(videoId: String, progress: Int) {
        primaryApi.setVideoProgress(videoId, progress)
    }

    override fun getOverviewStates(): GetOverviewModel.States {
        return primaryApi.getOverviewStates()
    }

    override fun getItemById(id: String): ContentItem? {
        return sessionStore.getItemById(id)
    }

}
