package app.network.api

import co.valmera.app.data.model.attendance.StudentAttendanceModel
import co.valmera.app.data.model.base.AuthTokenModel
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.chatV2.ConversationMessagesResponse
import co.valmera.app.data.model.chatV2.ConversationModelV2
import co.valmera.app.data.model.chatV2.ConversationResponse
import co.valmera.app.data.model.cms.submit.SubmitTestResponse
import co.valmera.app.data.model.wellenia.Feedback.FeedbackBaseResponseModel
import co.valmera.app.data.model.wellenia.ShareCard.ShareCardBaseResponseModel
import co.valmera.app.data.model.wellenia.carouselFeaturedNew.CarouselCardNewResponse
import co.valmera.app.data.model.wellenia.liveClasses.LiveClassesNewResponseModel
import co.valmera.app.data.model.wellenia.purchaseCourse.PurchaseCourseResponseModel
import co.valmera.app.data.model.wellenia.revampModels.DynamicCardCommonResponseModel
import co.valmera.app.data.model.wellenia.webview.WebViewBaseResponseModel
import co.valmera.app.data.model.editProfile.VerifyOtpEmailResponseModel
import co.valmera.app.data.model.enquiry.GetTutorResponse
import co.valmera.app.data.model.freeresources.FreeTestResponseModel
import co.valmera.app.data.model.gradingSetting.GradeResponse
import co.valmera.app.data.model.grow.videos.MyVideosTemplatesModel
import co.valmera.app.data.model.homework.AssignmentStudentDetailModel
import co.valmera.app.data.model.liveClasses.GetLiveSessionV3Response
import co.valmera.app.data.model.liveClasses.LiveAssigneeResponseModel
import co.valmera.app.data.model.payments.SendReminderModel
import co.valmera.app.data.model.s3Upload.UploadResponseModelProfile
import co.valmera.app.data.model.signups.SignUpsModel
import co.valmera.app.data.model.sms.SmsDetailsModel
import co.valmera.app.data.model.student.AddStudentErrorModel
import co.valmera.app.data.model.studentlist.StudentListModel
import co.valmera.app.data.model.studentprofile.info.InfoResponseModel
import co.valmera.app.data.model.studentprofile.performance.PerformanceResponseModel
import co.valmera.app.data.model.tests.practiceTest.CreatedPracticeTestResponse
import co.valmera.app.data.model.user.DeleteUserApiModel
import co.valmera.app.data.model.videostore.course.GetCourseDetailModel
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import co.valmera.app.data.model.videostore.overview.PublishUnpublishResponseModel
import co.valmera.app.data.model.videostore.overview.faculty.AllFacultiesResponseModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponBaseModel
import api.ApiHelper
import attachments.MessageAttachmentHelper
import content.ContentHelper
import content.ContentItem
import json.JsonBody
import app.prefs.AppPreferences
import reactive.ApiObservable
import reactive.ApiSingle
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

abstract class ApiDelegate(
    mPreferencesHelper: AppPreferences,
    mApiHelper: ApiHelper,
    messageAttachmentHelper: MessageAttachmentHelper,
    contentHelper: ContentHelper
) : AppPreferences, ApiHelper, MessageAttachmentHelper, ContentHelper {

    val primaryApi = mPreferencesHelper
    val remoteApi = mApiHelper
    val attachmentHelper = messageAttachmentHelper
    val sessionStore = contentHelper

    override fun getContentsById(id: Int): ApiSingle<MutableList<ContentItem>> = sessionStore.getContentsById(id)
    override fun isFlagEnabled(): Boolean = primaryApi.isFlagEnabled()
    @POST("/v3/zoom/profile")
    override fun updateZoomProfile(@Header("x-access-token") token: String?, @Body payload: JsonBody?): ApiObservable<BaseResponseModel> = remoteApi.updateZoomProfile(token, payload)
    @GET("v2/users")
    override fun getUsersPage(@Header("x-access-token") token: String?, @Query("limit") limit: Int?, @Query("offset") offset: Int?, @Query("type") type: String?, @Query("search") search: String?, @Query("signedUp") filter: Int?): ApiObservable<DeleteUserApiModel> = remoteApi.getUsersPage(token, limit, offset, type, search, filter)
    @GET("/fees/record/{recordId}/instalment/{instalmentId}/reminder")
    override fun getInstalmentReminder(@Header("x-access-token") token: String?, @Path("recordId") recordId: Int, @Path("instalmentId") instalmentId: Int, @Query("tutorId") tutorId: Int?): ApiObservable<SendReminderModel> = remoteApi.getInstalmentReminder(token, recordId, instalmentId, tutorId)
    override fun setAccessToken(value: String?) { primaryApi.setAccessToken(value) }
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
    @GET("/v2/tutors/get")
    override fun getTutor(@Header("x-access-token") token: String?): ApiObservable<GetTutorResponse> = remoteApi.getTutor(token)
    override fun hasSeenOnboarding(): Boolean = primaryApi.hasSeenOnboarding()
    @POST("/cams/graph-api")
    override fun fetchCarouselCardNew(@Body payload: JsonBody?, @Query("cacheKey") cacheKey: String?): ApiObservable<CarouselCardNewResponse> = remoteApi.fetchCarouselCardNew(payload, cacheKey)
    override fun setFcmToken(value: String?) { primaryApi.setFcmToken(value) }
    @GET("/mm/v3/session")
    override fun getLiveSessionV3(@Header("x-access-token") token: String?, @Query("sessionId") sessionId: Int?, @Query("entityType") entityType: String?, @Query("entityId") entityId: Int?): ApiObservable<GetLiveSessionV3Response> = remoteApi.getLiveSessionV3(token, sessionId, entityType, entityId)
    @GET("v3/marketingVideoCollateral/video/list")
    override fun getMarketingVideos(@Header("x-access-token") token: String?, @Query("limit") limit: Int, @Query("offset") offset: Int): ApiObservable<MyVideosTemplatesModel> = remoteApi.getMarketingVideos(token, limit, offset)
    @POST("/v3/update/parentToStudent/{batchCode}")
    override fun updateParentToStudent(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?, @Body payload: JsonBody?): ApiObservable<AddStudentErrorModel> = remoteApi.updateParentToStudent(token, batchCode, payload)
    override fun setCurrentUserId(value: Int) { primaryApi.setCurrentUserId(value) }
    @Headers("Content-Type: application/json")
    @POST("users/devices")
    override fun registerDevice(@Header("x-access-token") token: String?, @Body payload: JsonBody?): ApiObservable<BaseResponseModel> = remoteApi.registerDevice(token, payload)
    override fun deleteContent(id: Int) { sessionStore.deleteContent(id) }
    override fun setNotificationsEnabled(value: Boolean) { primaryApi.setNotificationsEnabled(value) }
    @POST("/cams/graph-api")
    override fun fetchCouponBase(@Body payload: JsonBody?): ApiObservable<CouponBaseModel> = remoteApi.fetchCouponBase(payload)
    @GET("v2/course/{courseId}")
    override fun getCourseDetail(@Header("x-access-token") token: String?, @Path("courseId") courseId: Int): ApiObservable<GetCourseDetailModel> = remoteApi.getCourseDetail(token, courseId)
    @POST("v3/batches/tests/create")
    override fun createPracticeTest(@Header("x-access-token") token: String?, @Body payload: JsonBody?): ApiObservable<CreatedPracticeTestResponse> = remoteApi.createPracticeTest(token, payload)
    @GET("v2/org/details/emailRecharge")
    override fun getEmailRechargeDetails(@Header("x-access-token") token: String?): ApiObservable<SmsDetailsModel> = remoteApi.getEmailRechargeDetails(token)
    override fun getUserEmail(): String? = primaryApi.getUserEmail()
    override fun isOnboardingDone(): Boolean = primaryApi.isOnboardingDone()
    override fun getSelectedOrgId(): Int = primaryApi.getSelectedOrgId()
    @HTTP(hasBody = true, method = "DELETE", path = "v2/live/delete/{sessionId}")
    override fun deleteLiveSession(@Header("x-access-token") token: String?, @Path("sessionId") sessionId: Int?, @Body payload: JsonBody?): ApiObservable<BaseResponseModel> = remoteApi.deleteLiveSession(token, sessionId, payload)
    @POST("v3/captureTemplateExport")
    override fun exportCaptureTemplate(@Header("x-access-token") token: String?, @Body payload: JsonBody?): ApiObservable<BaseResponseModel> = remoteApi.exportCaptureTemplate(token, payload)
    override fun setUserRole(value: String?) { primaryApi.setUserRole(value) }
    override fun setOrgId(value: Int) { primaryApi.setOrgId(value) }
    @POST("v2/users/getS3SignedProfileUrl")
    override fun getSignedProfileUploadUrl(@Body payload: JsonBody?): Call<UploadResponseModelProfile> = remoteApi.getSignedProfileUploadUrl(payload)
    override fun getDeviceId(): String? = primaryApi.getDeviceId()
    override fun getAllContents(): ApiSingle<MutableList<ContentItem>> = sessionStore.getAllContents()
    override fun isPinEnabled(): Boolean = primaryApi.isPinEnabled()
    @HTTP(hasBody = true, method = "DELETE", path = "v2/videos/folders")
    @Headers("Content-Type: application/json")
    override fun deleteVideoFolders(@Header("x-access-token") token: String?, @Body payload: JsonBody?): ApiObservable<BaseResponseModel> = remoteApi.deleteVideoFolders(token, payload)
    @DELETE("v2/notifications/{notificationId}")
    override fun deleteNotification(@Header("x-access-token") token: String?, @Path("notificationId") notificationId: String?): ApiObservable<BaseResponseModel> = remoteApi.deleteNotification(token, notificationId)
    override fun getUserType(): Int = primaryApi.getUserType()
    override fun setTutorId(value: Int) { primaryApi.setTutorId(value) }
    @POST("/cams/graph-api")
    override fun fetchPurchaseCourse(@Body payload: JsonBody?, @Query("cacheKey") cacheKey: String?): ApiObservable<PurchaseCourseResponseModel> = remoteApi.fetchPurchaseCourse(payload, cacheKey)
    override fun getAppVersionCode(): Int = primaryApi.getAppVersionCode()
    @Headers("Content-Type: application/json")
    @POST("parents/students")
    override fun addStudentToParent(@Header("x-access-token") token: String?, @Body payload: JsonBody?): ApiObservable<BaseResponseModel> = remoteApi.addStudentToParent(token, payload)
    @GET("v2/batches/{batchCode}/students")
    @Headers("Content-Type: application/json")
    override fun getBatchStudents(@Header("x-access-token") token: String?, @Path("batchCode") batchCode: String?, @Query("isActive") isActive: Int?, @Query("type") type: String?, @Query("limit") limit: Int?, @Query("offset") offset: Int?, @Query("search") search: String?): ApiObservable<StudentListModel> = remoteApi.getBatchStudents(token, batchCode, isActive, type, limit, offset, search)
    @GET("/v2/batches/tests/grades/stats")
    override fun getGradeStats(@Header("x-access-token") token: String?): ApiObservable<GradeResponse> = remoteApi.getGradeStats(token)
    @GET("v3/student/homework/{homeworkId}")
    override fun getStudentHomeworkDetail(@Header("x-access-token") token: String?, @Path("homeworkId") homeworkId: Int, @Query("studentId") studentId: Int?): ApiObservable<AssignmentStudentDetailModel> = remoteApi.getStudentHomeworkDetail(token, homeworkId, studentId)
    @POST("/cams/graph-api")
    override fun fetchShareCard(@Body payload: JsonBody?, @Query("cacheKey") cacheKey: String?): ApiObservable<ShareCardBaseResponseModel> = remoteApi.fetchShareCard(payload, cacheKey)
    @GET("v2/course/{courseId}")
    override fun getOnlineBatchOverview(@Header("x-access-token") token: String?, @Path("courseId") courseId: Int?, @Query("storeEvent") storeEvent: Boolean?, @Query("endSession") endSession: Int?): ApiObservable<GetOverviewModel> = remoteApi.getOnlineBatchOverview(token, courseId, storeEvent, endSession)
    override fun getLoggedUserId(): Int = primaryApi.getLoggedUserId()
    override fun getContentsByKey(key: String?): ApiSingle<MutableList<ContentItem>> = sessionStore.getContentsByKey(key)
    override fun getAppLaunchCount(): Int = primaryApi.getAppLaunchCount()
    @DELETE("/fees/structure/{structureId}")
    override fun deleteFeeStructure(@Header("x-access-token") token: String?, @Path("structureId") structureId: Int, @Query("tutorId") tutorId: Int?): ApiObservable<BaseResponseModel> = remoteApi.deleteFeeStructure(token, structureId, tutorId)
    @POST("/cams/graph-api")
    override fun fetchLiveClassesNew(@Body payload: JsonBody?, @Query("cacheKey") cacheKey: String?): ApiObservable<LiveClassesNewResponseModel> = remoteApi.fetchLiveClassesNew(payload, cacheKey)
    override fun getRefreshToken(): String = primaryApi.getRefreshToken()
    @POST("/v2/folder/file/{attachmentId}")
    override fun attachFileToFolder(@Header("x-access-token") token: String?, @Path("attachmentId") attachmentId: Int?, @Body payload: JsonBody?): ApiObservable<BaseResponseModel> = remoteApi.attachFileToFolder(token, attachmentId, payload)
    @POST("/v2/enquiry/caretakers")
    override fun addEnquiryCaretakers(@Header("x-access-token") token: String?, @Body payload: JsonBody?): ApiObservable<BaseResponseModel> = remoteApi.addEnquiryCaretakers(token, payload)
    override fun getProfileImageUrl(): String? = primaryApi.getProfileImageUrl()
    override fun getOrgType(): Int = primaryApi.getOrgType()
    @PUT("v2/course/status")
    override fun updateCoursePublishStatus(@Header("x-access-token") token: String?, @Body payload: JsonBody?): ApiObservable<PublishUnpublishResponseModel> = remoteApi.updateCoursePublishStatus(token, payload)
    @GET("tutor/api/v2/diy/shared-test/shareable-list/{parentFolderId}")
    override fun getSharedTestList(@Header("x-wl-access-token") token: String?, @Path("parentFolderId") parentFolderId: String, @Query("limit") limit: Int?, @Query("offset") offset: Int?, @Query("search") search: String?): ApiObservable<FreeTestResponseModel> = remoteApi.getSharedTestList(token, parentFolderId, limit, offset, search)
    @GET("v2/users?type=1")
    override fun getSignUps(@Header("x-access-token") token: String?, @Query("newStudents") newStudents: Int?, @Query("limit") limit: Int?, @Query("offset") offset: Int?, @Query("search") search: String?, @Query("signedUp") signedUp: Int?): ApiObservable<SignUpsModel> = remoteApi.getSignUps(token, newStudents, limit, offset, search, signedUp)
    override fun setUserEmail(value: String?) { primaryApi.setUserEmail(value) }
    @POST("/cams/graph-api")
    override fun fetchDynamicCard(@Body payload: JsonBody?, @Query("cacheKey") cacheKey: String?): ApiObservable<DynamicCardCommonResponseModel> = remoteApi.fetchDynamicCard(payload, cacheKey)
    @GET("/v2/chats/conversations/get")
    override fun getConversationMessages(@Header("x-access-token") token: String?, @Query("_conversationId") conversationId: String?, @Query("_parentMessageId") parentMessageId: String?, @Query("_childMessageId") childMessageId: String?): ApiObservable<ConversationMessagesResponse> = remoteApi.getConversationMessages(token, conversationId, parentMessageId, childMessageId)
    override fun getCourseContents(courseId: String, id: Int): ApiSingle<MutableList<ContentItem>> = sessionStore.getCourseContents(courseId, id)
    @GET("v2/chats/conversationList/get")
    override fun getConversationModel(@Header("x-access-token") token: String?, @Query("_conversationId") conversationId: String?): ApiObservable<ConversationModelV2> = remoteApi.getConversationModel(token, conversationId)
    override fun setBatchId(value: Int) { primaryApi.setBatchId(value) }
    @DELETE("v3/marketingVideoCollateral/video/delete/{videoId}")
    override fun deleteMarketingVideo(@Header("x-access-token") token: String?, @Path("videoId") templateId: String): ApiObservable<BaseResponseModel> = remoteApi.deleteMarketingVideo(token, templateId)
    override fun getUserLocale(): String = primaryApi.getUserLocale()
    override fun setLanguage(value: String?) { primaryApi.setLanguage(value) }
    @DELETE("v2/fees/caretakers/{caretakerTutorId}")
    override fun deleteFeeCaretaker(@Header("x-access-token") token: String?, @Path("caretakerTutorId") caretakerTutorId: Int): ApiObservable<BaseResponseModel> = remoteApi.deleteFeeCaretaker(token, caretakerTutorId)
    override fun setFcmRegistrationId(value: String?) { primaryApi.setFcmRegistrationId(value) }
    @POST("v2/course/content/device/offline")
    override fun addOfflineContent(@Header("x-access-token") token: String?, @Body payload: JsonBody?): ApiObservable<BaseResponseModel> = remoteApi.addOfflineContent(token, payload)
    @POST("v2/fees/caretakers")
    override fun addFeeCaretaker(@Header("x-access-token") token: String?, @Body payload: JsonBody?): ApiObservable<BaseResponseModel> = remoteApi.addFeeCaretaker(token, payload)
    @PATCH("v2/homeworks/complete/{homeworkId}")
    override fun completeHomework(@Header("x-access-token") token: String?, @Path("homeworkId") homeworkId: Int, @Body payload: JsonBody?): ApiObservable<BaseResponseModel> = remoteApi.completeHomework(token, homeworkId, payload)
    @POST("/cams/graph-api")
    override fun fetchFeedbackCard(@Body payload: JsonBody?, @Query("cacheKey") cacheKey: String?): ApiObservable<FeedbackBaseResponseModel> = remoteApi.fetchFeedbackCard(payload, cacheKey)
    @GET("v2/course/live/assignees")
    override fun getLiveAssignees(@Header("x-access-token") token: String?, @Query(encoded = true, value = "courseIds") courseIds: String?, @Query("limit") limit: Int?, @Query("offset") offset: Int?): ApiObservable<LiveAssigneeResponseModel> = remoteApi.getLiveAssignees(token, courseIds, limit, offset)
    @GET("v2/course/coowner/{courseId}")
    override fun getCourseCoowners(@Header("x-access-token") token: String?, @Path("courseId") courseId: Int, @Query("limit") limit: Int, @Query("offset") offset: Int, @Query("search") search: String?): ApiObservable<AllFacultiesResponseModel> = remoteApi.getCourseCoowners(token, courseId, limit, offset, search)
    override fun getLastOpenedTab(): Int = primaryApi.getLastOpenedTab()
    override fun updateContentTimeStamp(id: String, timeStamp: String, value: Int): Int = sessionStore.updateContentTimeStamp(id, timeStamp, value)
    @POST("test/evaluate")
    override fun evaluateTest(@Header("x-cms-access-token") token: String?, @Body payload: JsonBody?): ApiObservable<SubmitTestResponse> = remoteApi.evaluateTest(token, payload)
    @POST("users/refreshAccessToken")
    override fun refreshAccessTokenCall(@Body payload: JsonBody?): Call<AuthTokenModel> = remoteApi.refreshAccessTokenCall(payload)
    override fun getOrgName(): String? = primaryApi.getOrgName()
    @POST("/cams/graph-api")
    override fun fetchWebViewCard(@Body payload: JsonBody?, @Query("cacheKey") cacheKey: String?): ApiObservable<WebViewBaseResponseModel> = remoteApi.fetchWebViewCard(payload, cacheKey)
    override fun getSessionId(): String = primaryApi.getSessionId()
    @GET("v2/course/buynowsticky/graphquery")
    override fun getBuyNowSticky(@Header("x-access-token") token: String?): ApiObservable<DynamicCardCommonResponseModel> = remoteApi.getBuyNowSticky(token)
    @GET("/v2/profiles/users/data")
    override fun getProfilePerformance(@Header("x-access-token") token: String?, @Query("userId") userId: Int, @Query("tabCategoryId") tabCategoryId: Int, @Query("subTabId") subTabId: Int): ApiObservable<PerformanceResponseModel> = remoteApi.getProfilePerformance(token, userId, tabCategoryId, subTabId)
    @GET("tutor/api/v2/folder/diy/childrens/{folderId}")
    override fun getDiyFolderChildren(@Header("x-wl-access-token") token: String?, @Path("folderId") folderId: String?, @Query("limit") limit: Int?, @Query("offset") offset: Int?, @Query("search") search: String?, @Query("isDiyBatch") isDiyBatch: Int?): ApiObservable<FreeTestResponseModel> = remoteApi.getDiyFolderChildren(token, folderId, limit, offset, search, isDiyBatch)
    @Headers("Content-Type: application/json")
    @POST("/v2/profiles/users/details/update")
    override fun updateUserDetails(@Header("x-access-token") token: String?, @Query("userId") userId: Int, @Body payload: JsonBody?): ApiObservable<BaseResponseModel> = remoteApi.updateUserDetails(token, userId, payload)
    override fun getLastSyncTimestamp(): Long = primaryApi.getLastSyncTimestamp()
    @POST("v3/users/verifyemail/update")
    override fun verifyEmailOtpUpdate(@Header("x-access-token") token: String?, @Body payload: JsonBody?): ApiObservable<VerifyOtpEmailResponseModel> = remoteApi.verifyEmailOtpUpdate(token, payload)
    @GET("/v2/profiles/users/data")
    override fun getProfileInfo(@Header("x-access-token") token: String?, @Query("userId") userId: Int, @Query("tabCategoryId") tabCategoryId: Int): ApiObservable<InfoResponseModel> = remoteApi.getProfileInfo(token, userId, tabCategoryId)
    @GET("/v2/enquiries/sources")
    override fun getEnquirySources(@Header("x-access-token") token: String?): ApiObservable<GetTutorResponse> = remoteApi.getEnquirySources(token)
    override fun updateContentStatus(id: String, timeStamp: String, value: Int): Int = sessionStore.updateContentStatus(id, timeStamp, value)
    @POST("v3/chat/createStudentChat")
    override fun createStudentChat(@Header("x-access-token") token: String?): ApiObservable<ConversationResponse> = remoteApi.createStudentChat(token)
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
}
