package app.network.api

import app.coupon.model.CouponDeleteResponse
import app.coupon.model.CouponDetailResponse
import api.RemoteApi
import app.prefs.AppPreferences
import co.valmera.app.data.model.base.AddCoownerResponseV2
import co.valmera.app.data.model.base.AuthTokenModel
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.NameIdModel
import co.valmera.app.data.model.batch.list.BatchBaseListModel
import co.valmera.app.data.model.batch.list.TotalBatchesModel
import co.valmera.app.data.model.caretaker.GetTutorsModel
import co.valmera.app.data.model.chatV2.CategoryPostResponseModel
import co.valmera.app.data.model.credit.SmsRechargeResponseModel
import co.valmera.app.data.model.wellenia.CarouselCardsWithText.CarouselCardsWithTextBaseResponseModel
import co.valmera.app.data.model.wellenia.Continue.ContinueBaseResponseModel
import co.valmera.app.data.model.editProfile.TermsAndConditionResponseModel
import co.valmera.app.data.model.grow.videos.CreateVideoTemplateResponseModel
import co.valmera.app.data.model.homework.AssignmentStudentDetailModel
import co.valmera.app.data.model.homework.HomeworkListModel
import co.valmera.app.data.model.liveClasses.LiveDataResponseModel
import co.valmera.app.data.model.liveClasses.LiveSessionCourseDetails
import co.valmera.app.data.model.offline.OfflineActivityResponse
import co.valmera.app.data.model.payments.settings.FeeSettingsModel
import co.valmera.app.data.model.resources.FreeResourceV2ApiModel
import co.valmera.app.data.model.student.dashboard.StudentDashboardModel
import co.valmera.app.data.model.studentlist.StudentListModel
import co.valmera.app.data.model.studentprofile.Assignment.AssignmentModel
import co.valmera.app.data.model.studentprofile.TabListResponseDataModel
import co.valmera.app.data.model.tests.practiceTest.CreatedPracticeTestResponse
import co.valmera.app.data.model.user.WebEngageUserDataResponseModel
import co.valmera.app.data.model.videostore.categories.GetCategoryResponseModel
import co.valmera.app.data.model.videostore.overview.live.UpcomingListResponseModel
import dialog.prompt.PromptResponseModel
import app.reactive.ApiObservable
import app.json.JsonObject
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url
import app.attachment.MessageAttachmentHelper
import app.content.ContentHelper

/*
 * Forwards the network calls and preference accessors to the primary, remote and session holders.
 */
abstract class ApiDelegate(
    val primaryApi: AppPreferences,
    val remoteApi: RemoteApi,
    val sessionStore: ContentHelper
) : RemoteApi by remoteApi, AppPreferences by primaryApi,
    MessageAttachmentHelper,
    ContentHelper by sessionStore {

    @DELETE("v2/batch/class/{classId}")
    @Headers("Content-Type: application/json")
    override fun deleteBatchClass(
        @retrofit2.http.Header("x-access-token") accessToken: String,
        @retrofit2.http.Path("classId") classId: Int
    ): ApiObservable<BaseResponseModel> {
        return remoteApi.deleteBatchClass(accessToken, classId)
    }

    @GET("v3/customerFeedback/question/{childQuestionId}")
    override fun getCustomerFeedbackQuestion(
        @retrofit2.http.Header("x-access-token") accessToken: String,
        @retrofit2.http.Path("childQuestionId") childQuestionId: String
    ): ApiObservable<co.valmera.app.data.model.feedback.CustomerFeedbackResponseModel> {
        return remoteApi.getCustomerFeedbackQuestion(accessToken, childQuestionId)
    }

    @GET("v2/batch/coowner/{batchCode}")
    @Headers("Content-Type: application/json")
    override fun getBatchCoownerList(
        @retrofit2.http.Header("x-access-token") accessToken: String,
        @retrofit2.http.Path("batchCode") batchCode: String,
        @retrofit2.http.Query("ownerType") ownerType: Int?
    ): ApiObservable<NameIdModel> {
        return remoteApi.getBatchCoownerList(accessToken, batchCode, ownerType)
    }

    @POST
    override fun postByUrl(@Url url: String): ApiObservable<BaseResponseModel> =
        remoteApi.postByUrl(url)

    @PATCH("/fees/settings")
    override fun updateFeeSettings(
        @retrofit2.http.Header("x-access-token") accessToken: String,
        @retrofit2.http.Body body: JsonObject,
        @retrofit2.http.Query("tutorId") tutorId: Int?
    ): ApiObservable<BaseResponseModel> {
        return remoteApi.updateFeeSettings(accessToken, body, tutorId)
    }

    @Headers("Content-Type: application/json")
    @POST("v2/otp/retry")
    override fun resendOtp(@retrofit2.http.Body body: JsonObject): ApiObservable<co.valmera.app.data.model.login_signup_otp.GenerateOtp> {
        return remoteApi.resendOtp(body)
    }

    @POST("v2/resources/{batchCode}")
    override fun addResources(
        @retrofit2.http.Header("x-access-token") accessToken: String,
        @retrofit2.http.Path("batchCode") batchCode: String, @retrofit2.http.Body body: JsonObject
    ): ApiObservable<BaseResponseModel> {
        return remoteApi.addResources(accessToken, batchCode, body)
    }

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

    @POST("/v2/course/shared/addCourseToLibrary")
    override fun addCourseToLibrary(
        @retrofit2.http.Header("x-access-token") accessToken: String,
        @retrofit2.http.Body body: JsonObject
    ): ApiObservable<BaseResponseModel> {
        return remoteApi.addCourseToLibrary(accessToken, body)
    }

    @POST("v2/folder/{folderId}")
    override fun addFolderContent(
        @retrofit2.http.Header("x-access-token") accessToken: String,
        @retrofit2.http.Path("folderId") folderId: Int,
        @retrofit2.http.Body body: JsonObject
    ): ApiObservable<co.valmera.app.data.model.freeresources.MultilevelFolderResponse> {
        return remoteApi.addFolderContent(accessToken, folderId, body)
    }

    @GET("v2/org/details/smsRecharge")
    override fun getSmsDetails(@retrofit2.http.Header("x-access-token") accessToken: String): ApiObservable<co.valmera.app.data.model.sms.SmsDetailsModel> {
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

    @POST("v2/videos/folder/{parentFolderId}")
    override fun addVideosToFolder(
        @retrofit2.http.Header("x-access-token") accessToken: String,
        @retrofit2.http.Path("parentFolderId") parentFolderId: Int?,
        @retrofit2.http.Body body: JsonObject
    ): ApiObservable<FreeResourceV2ApiModel> {
        return remoteApi.addVideosToFolder(accessToken, parentFolderId, body)
    }

    @GET("tutors/batches")
    override fun getBatchesList(
        @retrofit2.http.Header("x-access-token") accessToken: String,
        @retrofit2.http.Query("filter") filter: String,
        @retrofit2.http.Query("batchType") batchType: Int?
    ): ApiObservable<BatchBaseListModel> {
        return remoteApi.getBatchesList(accessToken, filter, batchType)
    }

    @POST("/cams/graph-api")
    override fun fetchCarouselWithText(
        @retrofit2.http.Body body: JsonObject,
        @retrofit2.http.Query("cacheKey") cacheKey: String
    ): ApiObservable<CarouselCardsWithTextBaseResponseModel> {
        return remoteApi.fetchCarouselWithText(body, cacheKey)
    }

    @GET("students/dashboard")
    override fun getStudentDashboard(
        @retrofit2.http.Header("x-access-token") accessToken: String,
        @retrofit2.http.Query("studentId") studentId: Int?
    ): ApiObservable<StudentDashboardModel> {
        return remoteApi.getStudentDashboard(accessToken, studentId)
    }

    @Headers("Content-Type: application/json")
    @PATCH("v2/batches/attendance/remarks")
    override fun updateAttendanceRemarks(
        @retrofit2.http.Header("x-access-token") accessToken: String,
        @retrofit2.http.Body body: JsonObject
    ): ApiObservable<BaseResponseModel> {
        return remoteApi.updateAttendanceRemarks(accessToken, body)
    }

    @POST("v3/redeemCoins/smsRecharge")
    override fun rechargeSms(
        @retrofit2.http.Header("x-access-token") accessToken: String,
        @retrofit2.http.Body body: JsonObject
    ): ApiObservable<SmsRechargeResponseModel> {
        return remoteApi.rechargeSms(accessToken, body)
    }

    @GET("v2/batches/details")
    override fun getBatchDetailsTotal(
        @retrofit2.http.Header("x-access-token") accessToken: String,
        @retrofit2.http.Query("batchType") batchType: Int?
    ): ApiObservable<TotalBatchesModel> {
        return remoteApi.getBatchDetailsTotal(accessToken, batchType)
    }

    @GET("v3/homework/{homeworkId}/{studentId}")
    override fun getHomeworkStudentDetail(
        @retrofit2.http.Header("x-access-token") accessToken: String,
        @retrofit2.http.Path("homeworkId") homeworkId: Int,
        @retrofit2.http.Path("studentId") studentId: Int
    ): ApiObservable<AssignmentStudentDetailModel> {
        return remoteApi.getHomeworkStudentDetail(accessToken, homeworkId, studentId)
    }

    @POST("/v2/orgCat/map")
    override fun addOrgCategoryMap(
        @retrofit2.http.Header("x-access-token") accessToken: String,
        @retrofit2.http.Body body: JsonObject
    ): ApiObservable<CategoryPostResponseModel> {
        return remoteApi.addOrgCategoryMap(accessToken, body)
    }

    @POST("/v2/course/subcategory")
    override fun addCourseSubcategory(
        @retrofit2.http.Header("x-access-token") accessToken: String,
        @retrofit2.http.Body body: JsonObject
    ): ApiObservable<NameIdModel> {
        return remoteApi.addCourseSubcategory(accessToken, body)
    }

    @DELETE("v2/live/classes/{id}")
    override fun deleteLiveClass(
        @retrofit2.http.Header("x-access-token") accessToken: String,
        @retrofit2.http.Path("id") id: Int
    ): ApiObservable<BaseResponseModel> {
        return remoteApi.deleteLiveClass(accessToken, id)
    }

    @POST("v2/folders/{batchId}")
    override fun createFolderForBatch(
        @retrofit2.http.Header("x-access-token") xAccessToken: String,
        @retrofit2.http.Path("batchId") batchId: String,
        @retrofit2.http.Body body: JsonObject
    ): ApiObservable<BaseResponseModel> {
        return remoteApi.createFolderForBatch(xAccessToken, batchId, body)
    }

    @POST("/v2/course/content/updates/accept/{courseId}")
    override fun acceptContentUpdates(
        @retrofit2.http.Header("x-access-token") accessToken: String,
        @retrofit2.http.Path("courseId") courseId: Int
    ): ApiObservable<BaseResponseModel> {
        return remoteApi.acceptContentUpdates(accessToken, courseId)
    }

    @POST("v2/notifications")
    override fun createNotification(
        @retrofit2.http.Header("x-access-token") accessToken: String,
        @retrofit2.http.Body body: JsonObject
    ): ApiObservable<BaseResponseModel> {
        return remoteApi.createNotification(accessToken, body)
    }

    @PATCH("/fees/record")
    override fun updateFeeRecord(
        @retrofit2.http.Header("x-access-token") accessToken: String,
        @retrofit2.http.Body body: JsonObject,
        @retrofit2.http.Query("tutorId") tutorId: Int?
    ): ApiObservable<PromptResponseModel> {
        return remoteApi.updateFeeRecord(accessToken, body, tutorId)
    }

    @PATCH("v2/notifications/{notificationId}")
    override fun updateNotification(
        @retrofit2.http.Header("x-access-token") accessToken: String,
        @retrofit2.http.Path("notificationId") notificationId: String,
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

    @HTTP(hasBody = true, method = "DELETE", path = "tutor/api/v2/diy/folder")
    override fun deleteDiyFolder(
        @retrofit2.http.Header("x-wl-access-token") wlAccessToken: String,
        @retrofit2.http.Body body: JsonObject
    ): ApiObservable<BaseResponseModel> {
        return remoteApi.deleteDiyFolder(wlAccessToken, body)
    }

    @POST("/cams/graph-api")
    override fun fetchBannerCard(@retrofit2.http.Body body: JsonObject): ApiObservable<CouponDetailResponse> {
        return remoteApi.fetchBannerCard(body)
    }

    @GET("wl/v1/{batchCode}/batchTest/students")
    override fun getBatchTestStudents(
        @retrofit2.http.Header("x-access-token") accessToken: String,
        @retrofit2.http.Path("batchCode") batchCode: String,
        @retrofit2.http.Query("batchTestId") batchTestId: Int?,
        @retrofit2.http.Query("hideTestDetail") hideTestDetail: Int?
    ): ApiObservable<StudentListModel> {
        return remoteApi.getBatchTestStudents(accessToken, batchCode, batchTestId, hideTestDetail)
    }

    @GET("cams/uploader/video/jw-signed-url")
    override fun getJwSignedUrl(
        @retrofit2.http.Header("x-access-token") accessToken: String,
        @retrofit2.http.Query("url") url: String, @retrofit2.http.Query("contentId") contentId: String,
        @retrofit2.http.Query("offlineDownload") offlineDownload: Boolean
    ): ApiObservable<co.valmera.app.data.model.jwplayer.JWSignatureData> {
        return remoteApi.getJwSignedUrl(accessToken, url, contentId, offlineDownload)
    }

    @Headers("Content-Type: application/json")
    @PATCH("tests/stats/update")
    override fun updateTestStatsPatch(
        @retrofit2.http.Header("x-access-token") accessToken: String,
        @retrofit2.http.Body body: JsonObject
    ): ApiObservable<BaseResponseModel> {
        return remoteApi.updateTestStatsPatch(accessToken, body)
    }

    @GET("tutors/batches")
    override fun getBatchesByTutor(
        @retrofit2.http.Header("x-access-token") accessToken: String,
        @retrofit2.http.Query("filter") filter: String,
        @retrofit2.http.Query("batchType") batchType: Int?,
        @retrofit2.http.Query("tutorId") tutorId: Int?
    ): ApiObservable<BatchBaseListModel> {
        return remoteApi.getBatchesByTutor(accessToken, filter, batchType, tutorId)
    }

    @POST("/cams/graph-api")
    override fun fetchContinueCard(
        @retrofit2.http.Body body: JsonObject,
        @retrofit2.http.Query("cacheKey") cacheKey: String
    ): ApiObservable<ContinueBaseResponseModel> {
        return remoteApi.fetchContinueCard(body, cacheKey)
    }

    @Headers("Content-Type: application/json")
    @POST("batches/{batchCode}/coowners")
    override fun addBatchCoownersV2(
        @retrofit2.http.Header("x-access-token") accessToken: String,
        @retrofit2.http.Path("batchCode") batchCode: String, @retrofit2.http.Body body: JsonObject
    ): ApiObservable<AddCoownerResponseV2> {
        return remoteApi.addBatchCoownersV2(accessToken, batchCode, body)
    }

    @DELETE("/v2/live/classes/createSession/{sessionId}")
    override fun deleteLiveSessionCreate(
        @retrofit2.http.Header("x-access-token") accessToken: String,
        @retrofit2.http.Path("sessionId") sessionId: Int?
    ): ApiObservable<BaseResponseModel> {
        return remoteApi.deleteLiveSessionCreate(accessToken, sessionId)
    }

    @POST("/enquiries/{enquiryId}/activities")
    override fun addEnquiryActivity(
        @retrofit2.http.Header("x-access-token") xAccessToken: String,
        @retrofit2.http.Path("enquiryId") enquiryId: Int,
        @retrofit2.http.Body body: JsonObject,
        @retrofit2.http.Query("tutorId") tutorId: Int?
    ): ApiObservable<BaseResponseModel> {
        return remoteApi.addEnquiryActivity(xAccessToken, enquiryId, body, tutorId)
    }

    @DELETE("batches/{batchCode}")
    @Headers("Content-Type: application/json")
    override fun deleteBatch(
        @retrofit2.http.Header("x-access-token") accessToken: String,
        @retrofit2.http.Path("batchCode") batchCode: String
    ): ApiObservable<BaseResponseModel> =
        remoteApi.deleteBatch(accessToken, batchCode)

    @POST("v2/enquiries/message")
    override fun sendEnquiryMessage(
        @retrofit2.http.Header("x-access-token") accessToken: String, @retrofit2.http.Body body: JsonObject
    ): ApiObservable<BaseResponseModel> {
        return remoteApi.sendEnquiryMessage(accessToken, body)
    }

    @POST("users/refreshAccessToken")
    override fun refreshAccessTokenModel(@retrofit2.http.Body body: JsonObject): ApiObservable<AuthTokenModel> {
        return remoteApi.refreshAccessTokenModel(body)
    }

    @GET("v2/course/category/get?catFormat=deeplink")
    override fun getCategoryDeeplink(
        @retrofit2.http.Header("x-access-token") accessToken: String,
        @retrofit2.http.Query("tabCategoryId") tabCategoryId: Int?
    ): ApiObservable<GetCategoryResponseModel> {
        return remoteApi.getCategoryDeeplink(accessToken, tabCategoryId)
    }

    @GET("v3/student/homeworks/{batchId}")
    override fun getStudentHomeworks(
        @retrofit2.http.Header("x-access-token") authToken: String,
        @retrofit2.http.Path("batchId") batchId: Int,
        @retrofit2.http.Query("limit") min: Int,
        @retrofit2.http.Query("offset") offset: Int,
        @retrofit2.http.Query("search") search: String,
        @retrofit2.http.Query("studentId") studentId: Int?
    ): ApiObservable<HomeworkListModel> {
        return remoteApi.getStudentHomeworks(authToken, batchId, min, offset, search, studentId)
    }

    @DELETE("/fees/record/{recordId}")
    override fun deleteFeeRecord(
        @retrofit2.http.Header("x-access-token") accessToken: String,
        @retrofit2.http.Path("recordId") recordId: Int,
        @retrofit2.http.Query("tutorId") tutorId: Int?
    ): ApiObservable<BaseResponseModel> {
        return remoteApi.deleteFeeRecord(accessToken, recordId, tutorId)
    }

    @GET("v2/course/live/upcoming")
    override fun getUpcomingLive(
        @retrofit2.http.Header("x-access-token") accessToken: String,
        @retrofit2.http.Query("courseId") courseId: Int,
        @retrofit2.http.Query("facultyClasses") facultyClasses: Int?,
        @retrofit2.http.Query("limit") limit: Int,
        @retrofit2.http.Query("offset") offset: Int
    ): ApiObservable<UpcomingListResponseModel> {
        return remoteApi.getUpcomingLive(accessToken, courseId, facultyClasses, limit, offset)
    }

    @PUT("wl/v1/batches/tests")
    override fun updateRennoLix(
        @retrofit2.http.Header("x-access-token") accessToken: String,
        @retrofit2.http.Body body: JsonObject
    ): ApiObservable<BaseResponseModel> {
        return remoteApi.updateRennoLix(accessToken, body)
    }

    @Headers("Content-Type: application/json")
    @PATCH("v3/batches/tests/update/{batchTestId}")
    override fun updateBatchTest(
        @retrofit2.http.Header("x-access-token") accessToken: String,
        @retrofit2.http.Path("batchTestId") batchTestId: Int,
        @retrofit2.http.Body body: JsonObject
    ): ApiObservable<CreatedPracticeTestResponse> {
        return remoteApi.updateBatchTest(accessToken, batchTestId, body)
    }

    @GET("v3/users/bank/tnc")
    override fun getTermsAndConditions(@retrofit2.http.Header("x-access-token") accessToken: String): ApiObservable<TermsAndConditionResponseModel> {
        return remoteApi.getTermsAndConditions(accessToken)
    }

    @GET("/mm/v3/session")
    override fun getLiveDataSession(
        @retrofit2.http.Header("x-access-token") accessToken: String,
        @retrofit2.http.Query("sessionId") sessionId: Int?,
        @retrofit2.http.Query("entityType") entityType: String,
        @retrofit2.http.Query("entityId") entityId: Int?
    ): ApiObservable<LiveDataResponseModel> {
        return remoteApi.getLiveDataSession(accessToken, sessionId, entityType, entityId)
    }

    @GET("/v3/organisation/webengage")
    override fun getWebEngageData(
        @retrofit2.http.Header("x-access-token") accessToken: String,
        @retrofit2.http.Query("event") event: String
    ): ApiObservable<WebEngageUserDataResponseModel> {
        return remoteApi.getWebEngageData(accessToken, event)
    }

    @GET("v2/enquiry/caretaker/tutors")
    override fun getCaretakerTutors(@retrofit2.http.Header("x-access-token") accessToken: String): ApiObservable<GetTutorsModel> {
        return remoteApi.getCaretakerTutors(accessToken)
    }

    @GET("/v2/profiles/users/data")
    override fun getAssignmentTabs(
        @retrofit2.http.Header("x-access-token") accessToken: String,
        @retrofit2.http.Query("userId") userId: Int,
        @retrofit2.http.Query("tabCategoryId") tabCategoryId: Int
    ): ApiObservable<TabListResponseDataModel<AssignmentModel>> {
        return remoteApi.getAssignmentTabs(accessToken, userId, tabCategoryId)
    }

    @POST("/cams/graph-api")
    override fun fetchDataCard(@retrofit2.http.Body body: JsonObject): ApiObservable<CouponDeleteResponse> {
        return remoteApi.fetchDataCard(body)
    }

    @POST("v3/marketingVideoCollateral/video/create")
    override fun createVideoTemplate(
        @retrofit2.http.Header("x-access-token") accessToken: String,
        @retrofit2.http.Body body: JsonObject
    ): ApiObservable<CreateVideoTemplateResponseModel> {
        return remoteApi.createVideoTemplate(accessToken, body)
    }

    @Headers("Content-Type: application/json")
    @POST("tutors/events")
    override fun createTutorEvent(
        @retrofit2.http.Header("x-access-token") accessToken: String, @retrofit2.http.Body body: JsonObject
    ): ApiObservable<BaseResponseModel> {
        return remoteApi.createTutorEvent(accessToken, body)
    }

    @PATCH("/enquiries/{enquiryId}")
    override fun updateEnquiryV2(
        @retrofit2.http.Header("x-access-token") accessToken: String,
        @retrofit2.http.Path("enquiryId") enquiryId: Int,
        @retrofit2.http.Body body: JsonObject,
        @retrofit2.http.Query("tutorId") tutorId: Int?
    ): ApiObservable<BaseResponseModel> {
        return remoteApi.updateEnquiryV2(accessToken, enquiryId, body, tutorId)
    }

    @GET("v2/course/student/courseDetail/{sessionId}")
    override fun getLiveCourseDetails(
        @retrofit2.http.Header("x-access-token") accessToken: String,
        @retrofit2.http.Path("sessionId") sessionId: Int
    ): ApiObservable<LiveSessionCourseDetails> {
        return remoteApi.getLiveCourseDetails(accessToken, sessionId)
    }

    override fun deleteEnquiry(
        @retrofit2.http.Header("x-access-token") accessToken: String,
        @retrofit2.http.Path("enquiryId") enquiryId: Int,
        @retrofit2.http.Query("tutorId") tutorId: Int?
    ): ApiObservable<BaseResponseModel> {
        return remoteApi.deleteEnquiry(accessToken, enquiryId, tutorId)
    }

    @GET("/fees/settings")
    override fun getFeeSettings(
        @retrofit2.http.Header("x-access-token") accessToken: String,
        @retrofit2.http.Query("tutorId") tutorId: Int?
    ): ApiObservable<FeeSettingsModel> {
        return remoteApi.getFeeSettings(accessToken, tutorId)
    }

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
    ): ApiObservable<TutorBatchTransactionResponseModel> {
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

    override fun getTutorCount(id: String, count: Int): Int =
        sessionStore.getTutorCount(id, count)

    @POST("v2/users/userTrack")
    override fun trackUser(
        @retrofit2.http.Header("x-access-token") token: String,
        @retrofit2.http.Body body: JsonObject
    ): Call<BaseResponseModel> =
        remoteApi.trackUser(token, body)

    @POST("/v2/course/content/activity/offline")
    override fun addOfflineActivityCall(
        @retrofit2.http.Header("x-access-token") token: String,
        @retrofit2.http.Body body: JsonObject
    ): Call<OfflineActivityResponse> =
        remoteApi.addOfflineActivityCall(token, body)

    override fun releaseSession(key: String) {
        sessionStore.releaseSession(key)
    }

    @PATCH("tutor/api/v2/diy/shared-test/update/{testId}")
    override fun updateSharedTestAlt(
        @retrofit2.http.Header("x-wl-access-token") xWlAccessToken: String,
        @retrofit2.http.Path("testId") testId: String,
        @retrofit2.http.Body body: JsonObject
    ): ApiObservable<BaseResponseModel> {
        return remoteApi.updateSharedTestAlt(xWlAccessToken, testId, body)
    }

    @POST("/v1/100ms/joinSession")
    override fun joinHmsSessionV1(
        @retrofit2.http.Header("x-access-token") xAccessToken: String,
        @retrofit2.http.Body body: JsonObject
    ): ApiObservable<co.valmera.app.data.model.hms.responseModel.JoinHMSSessionResponseModel> {
        return remoteApi.joinHmsSessionV1(xAccessToken, body)
    }

    override fun fetchInfoCard(payload: JsonObject, placeHolder: String): ApiObservable<CouponDeleteResponse> =
        remoteApi.fetchInfoCard(payload, placeHolder)

    override fun getS3SignedUrlCall(
        token: String,
        body: JsonObject
    ): ApiObservable<BaseResponseModel> =
        remoteApi.getS3SignedUrlCall(token, body)

    override fun updateAnnouncementCall(
        token: String,
        body: JsonObject
    ): ApiObservable<BaseResponseModel> =
        remoteApi.updateAnnouncementCall(token, body)

    override fun countSessionEvents(
        sessionId: String,
        eventType: String,
        fromTs: Long,
        toTs: Long
    ): Int = sessionStore.countSessionEvents(sessionId, eventType, fromTs, toTs)

    override fun countPendingEvents(
        sessionId: String, eventType: String, fromTs: Long, toTs: Long, cutoffTs: Long
    ): Int = sessionStore.countPendingEvents(sessionId, eventType, fromTs, toTs, cutoffTs)

    override fun computeSignature(
        filename: String,
        contentType: String,
        expiry: Long
    ): String = sessionStore.computeSignature(filename, contentType, expiry)

    override fun setCurrentBatch(batch: Int) {
        primaryApi.setCurrentBatch(batch)
    }

    override fun setSelectedTab(tab: Int) {
        primaryApi.setSelectedTab(tab)
    }

    override fun setNotificationsEnabled4(enabled: Boolean) {
        primaryApi.setNotificationsEnabled4(enabled)
    }

    override fun resetState() {
        primaryApi.resetState()
    }
}
