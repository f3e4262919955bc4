package app.network.api

import androidx.lifecycle.LiveData
import api.ApiService
import co.valmera.app.data.model.antmedia.getExistingSession.GetExistingSessionResponseModel
import co.valmera.app.data.model.attendance.GetAttendanceModel
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.NameIdModel
import co.valmera.app.data.model.batch.batchtiming.BatchTimingModel
import co.valmera.app.data.model.batch.list.BatchDetailResponseModel
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.batch.settings.SoldaNixOrderSettings
import co.valmera.app.data.model.caretaker.GetCaretakersModel
import co.valmera.app.data.model.chat.CreateConversationResponse
import co.valmera.app.data.model.chatV2.ConversationModelV2
import co.valmera.app.data.model.chatV2.ReportConversationModel
import co.valmera.app.data.model.sydaNo.FetchStoreTabsResponseModel
import co.valmera.app.data.model.wellenia.ShareCard.ShareCardBaseResponseModel
import co.valmera.app.data.model.wellenia.courseIn.CategoryDataModel
import co.valmera.app.data.model.wellenia.liveClasses.LiveClassesMainResponseModel
import co.valmera.app.data.model.wellenia.revampModels.DynamicScheduleCardResponseModel
import co.valmera.app.data.model.wellenia.safetynet.SafetyNetBaseResponseModel
import co.valmera.app.data.model.editProfile.VerifyEmailResponseModel
import co.valmera.app.data.model.enquiry.EnquiryListActivityModel
import co.valmera.app.data.model.freeresources.FolderDetailModel
import co.valmera.app.data.model.hms.v3.JoinHmsSessionResponseV3
import co.valmera.app.data.model.homework.AssignmentStudentModel
import co.valmera.app.data.model.homework.CreateHomeworkResponseModel
import co.valmera.app.data.model.liveClasses.EndLiveClassResponseModel
import co.valmera.app.data.model.liveClasses.GetLiveSessionDetailsResponse
import co.valmera.app.data.model.notices.history.NoticeHistoryModel
import co.valmera.app.data.model.notifications.landing.LandingScreenBaseResponseModel
import co.valmera.app.data.model.payments.ezcredit.CreateLeadResponse
import co.valmera.app.data.model.payments.ezcredit.EzCreditSchemesResponse
import co.valmera.app.data.model.payments.feerecord.FeeRecordModel
import co.valmera.app.data.model.payments.studentpayments.StudentSummaryModel
import co.valmera.app.data.model.payments.transactions.PaidSummaryModel
import co.valmera.app.data.model.splash.OrgSettingsResponse
import co.valmera.app.data.model.student.dashboard.StudentBatchTestModel
import co.valmera.app.data.model.tutordashboard.AddFacultyContactsModel
import co.valmera.app.data.model.videostore.course.CourseListModel
import co.valmera.app.data.model.videostore.overview.CourseCouponApplyModel
import co.valmera.app.data.model.videostore.overview.LikeResponseModel
import co.valmera.app.data.model.videostore.recommendCourse.RecommendUserResponseModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponHistoryBaseModel
import content.ContentHelper
import app.coupon.model.CouponDeleteResponse
import app.courseoverview.ShipmentAddress
import fees.FeeRecordCreateResponse
import filters.GenericFiltersModel
import gu.l_2
import messages.MessageAttachmentHelper
import mq.j_2
import app.prefs.AppPreferences
import response.ResourceWrapper
import retrofit2.Call
import retrofit2.Response
import app.session.request.JoinSessionRequest
import app.session.request.StartSessionsRequest

// Forwards preference calls to [primaryApi] and network calls to [remoteApi].
abstract class ApiDelegate(
    val primaryApi: AppPreferences,
    val remoteApi: ApiService
) : AppPreferences by primaryApi, ApiService by remoteApi, MessageAttachmentHelper, ContentHelper {


    override fun deleteByUrlPlain(url: String?): l_2<BaseResponseModel> {
        return remoteApi.deleteByUrlPlain(url)
    }

    override fun setTabIndex(index: Int) {
        primaryApi.setTabIndex(index)
    }


    override fun getSessionToken2(): String? {
        return primaryApi.getSessionToken2()
    }

    override fun getNotices(token: String?, entityId: Int?, limit: Int?, offset: Int?, search: String?, type: Int?): l_2<NoticeHistoryModel> {
        return remoteApi.getNotices(token, entityId, limit, offset, search, type)
    }

    override fun setNotificationsEnabled3(enabled: Boolean) {
        primaryApi.setNotificationsEnabled3(enabled)
    }


    override fun fetchStoreTabs(params: j_2?): l_2<FetchStoreTabsResponseModel> {
        return remoteApi.fetchStoreTabs(params)
    }

    override fun joinHmsSession(token: String?, request: JoinSessionRequest?): l_2<JoinHmsSessionResponseV3> {
        return remoteApi.joinHmsSession(token, request)
    }


    override fun getAssignmentStudents(token: String?, homeworkId: Int, limit: Int, offset: Int, search: String?, status: String?): l_2<AssignmentStudentModel> {
        return remoteApi.getAssignmentStudents(token, homeworkId, limit, offset, search, status)
    }

    override fun createHomework(token: String?, batchId: Int, params: j_2?): l_2<CreateHomeworkResponseModel> {
        return remoteApi.createHomework(token, batchId, params)
    }

    override fun fetchScheduleCard(params: j_2?, cacheKey:String?): l_2<DynamicScheduleCardResponseModel> {
        return remoteApi.fetchScheduleCard(params, cacheKey)
    }

    override fun notifyCourseRecommendation(token: String?, params: j_2?): l_2<BaseResponseModel> {
        return remoteApi.notifyCourseRecommendation(token, params)
    }

    override fun setLastSyncToken(token: String?) {
        primaryApi.setLastSyncToken(token)
    }

    override fun addStoreDeeplink(token: String?, deeplinkData: j_2?): l_2<BaseResponseModel> {
        return remoteApi.addStoreDeeplink(token, deeplinkData)
    }

    override fun setSelectedBatchId(id: Int) {
        primaryApi.setSelectedBatchId(id)
    }

    override fun getReportMeta(token: String?): l_2<ReportConversationModel> {
        return remoteApi.getReportMeta(token)
    }


    override fun deleteDevicesCall(token: String?, devicesStringList: j_2?): Call<BaseResponseModel> {
        return remoteApi.deleteDevicesCall(token, devicesStringList)
    }


    override fun getEnquiryActivities(token: String?, enquiryId: Int, tutorId: Int?): l_2<EnquiryListActivityModel> {
        return remoteApi.getEnquiryActivities(token, enquiryId, tutorId)
    }


    override fun getLandingScreens(token: String?): l_2<LandingScreenBaseResponseModel> {
        return remoteApi.getLandingScreens(token)
    }


    override fun getPaidSummary(token: String?, searchTerm: String?, startDate: String?, endDate: String?, tutorId: Int?, batchIds: String?): l_2<PaidSummaryModel> {
        return remoteApi.getPaidSummary(token, searchTerm, startDate, endDate, tutorId, batchIds)
    }

    override fun deleteEnquiryCaretaker(token: String?, caretakerId: Int): l_2<BaseResponseModel> {
        return remoteApi.deleteEnquiryCaretaker(token, caretakerId)
    }

    override fun getBatchOverview(token: String?, batchCode: String?): l_2<BatchDetailResponseModel<BatchList>> {
        return remoteApi.getBatchOverview(token, batchCode)
    }


    override fun setCurrentTutorId(id: Int) {
        primaryApi.setCurrentTutorId(id)
    }


    override fun addAttachments(token: String?, params: j_2?): l_2<BaseResponseModel> {
        return remoteApi.addAttachments(token, params)
    }



    override fun setLastOpenedPage(page: Int) {
        primaryApi.setLastOpenedPage(page)
    }


    override fun setSelectedCourseId(id: Int) {
        primaryApi.setSelectedCourseId(id)
    }

    override fun getStudentBatchDashboard(token: String?, batchCode: String?, studentId: Int?): l_2<StudentBatchTestModel> {
        return remoteApi.getStudentBatchDashboard(token, batchCode, studentId)
    }

    override fun getFolderDetail(token: String?, folderId: Int): l_2<FolderDetailModel> {
        return remoteApi.getFolderDetail(token, folderId)
    }

    override fun getUserDetails(token: String?): l_2<j_2> {
        return remoteApi.getUserDetails(token)
    }

    override fun fetchShareCardAlt(params: j_2?, cacheKey: String?): l_2<ShareCardBaseResponseModel> {
        return  remoteApi.fetchShareCardAlt(params,cacheKey)
    }


    override fun requestBatchJoin(token: String?, batchCode: String?, studentId: Int?): l_2<BaseResponseModel> {
        return remoteApi.requestBatchJoin(token, batchCode, studentId)
    }

    override fun getBatchClass(token: String?, batchId: Int, day: Int): l_2<BatchTimingModel> {
        return remoteApi.getBatchClass(token, batchId, day)
    }

    override fun setFcmToken2(token: String?) {
        primaryApi.setFcmToken2(token)
    }

    override fun applyCourseCoupon(params: j_2?): l_2<CourseCouponApplyModel> {
        return remoteApi.applyCourseCoupon(params)
    }

    override fun fetchSafetyNetCard(params: j_2?, cacheKey: String?): l_2<SafetyNetBaseResponseModel> {
        return remoteApi.fetchSafetyNetCard(params, cacheKey)
    }

    override fun getCategoryData(token: String?, url: String?): l_2<CategoryDataModel> {
        return remoteApi.getCategoryData(token, url)
    }

    override fun getStudentAddress(token: String?): l_2<ShipmentAddress> {
        return remoteApi.getStudentAddress(token)
    }

    override fun isSessionActive(): Boolean {
        return primaryApi.isSessionActive()
    }


    override fun deleteBatchCoowner(
        token: String?,
        batchId: Int,
        request: j_2?
    ): l_2<BaseResponseModel> {
        return remoteApi.deleteBatchCoowner(token, batchId, request)
    }


    override fun createStudentLiveSession(token: String?, params: j_2?): l_2<GetExistingSessionResponseModel> {
        return remoteApi.createStudentLiveSession(token,params)

    }


    override fun getCurrentUserId(): Long? {
        return primaryApi.getCurrentUserId()
    }

    override fun changeBatchStatus(token: String?, params: j_2?): l_2<BaseResponseModel> {
        return remoteApi.changeBatchStatus(token, params)

    }

    override fun getSoldaNix(token: String?, batchCode: String?): l_2<SoldaNixOrderSettings> {
        return remoteApi.getSoldaNix(token, batchCode)
    }



    override fun updateCourseLike(token: String?, param: j_2?): l_2<LikeResponseModel> {
        return remoteApi.updateCourseLike(token, param)
    }

    override fun verifyEmail(
        token: String?,
        emailId: String?
    ): l_2<VerifyEmailResponseModel> {
        return remoteApi.verifyEmail(token, emailId)
    }

    override fun getFeeRecord(token: String?, recordId: Int, tutorId: Int?): l_2<FeeRecordModel> {
        return remoteApi.getFeeRecord(token,recordId, tutorId)
    }

    override fun getEzCreditSchemes(token: String?): l_2<EzCreditSchemesResponse> {
        return remoteApi.getEzCreditSchemes(token)
    }


    override fun verifyIdentity(
        token: String?,
        body: j_2?
    ): l_2<BaseResponseModel> {
        return remoteApi.verifyIdentity(token, body)
    }

    override fun fetchCouponHistory(parms: j_2?): l_2<CouponHistoryBaseModel> {
        return remoteApi.fetchCouponHistory(parms)
    }

    override fun getPendingRequestCount(): Int {
        return primaryApi.getPendingRequestCount()
    }

    override fun fetchCouponDeleteData(parms: j_2?): l_2<CouponDeleteResponse> {
        return remoteApi.fetchCouponDeleteData(parms)
    }

    override fun getPlaybackSpeed(): Float {
        return primaryApi.getPlaybackSpeed()
    }

    override fun getStudentFeeSummary(
        token: String?,
        activeStudentId: Int,
        activeTutorId: Int?
    ): l_2<StudentSummaryModel> {
        return remoteApi.getStudentFeeSummary(token,activeStudentId,activeTutorId)
    }

    override fun getUserNameMap(): Map<Long, String>? {
        return primaryApi.getUserNameMap()
    }

    override fun getCourseListByUrl(token: String?, url: String?): l_2<CourseListModel> {
        return remoteApi.getCourseListByUrl(token, url)
    }

    override fun updateResource(
        authHeader: String?,
        resourceId: Int?,
        param: j_2?
    ): l_2<BaseResponseModel> {
        return remoteApi.updateResource(authHeader,resourceId,param)
    }


    override fun getConversationList(
        token: String?,
        limit: Int,
        offset: Int,
        filterId: Int?
    ): l_2<ConversationModelV2> {
        return remoteApi.getConversationList(token, limit, offset, filterId)
    }

    override fun endLiveClass(token: String?, sessionId: Int, tutorOffline: Int?, params: j_2?): l_2<EndLiveClassResponseModel> {
        return remoteApi.endLiveClass(token, sessionId, tutorOffline, params)
    }

    override fun saveOrgSettings(response: OrgSettingsResponse?) {
        primaryApi.saveOrgSettings(response)
    }

    override fun startHmsSession(token: String?, request: StartSessionsRequest?): l_2<GetLiveSessionDetailsResponse> {
        return remoteApi.startHmsSession(token, request)
    }

    override fun storeValues(first: String?, second: String?, third: String?) {
        primaryApi.storeValues(first, second, third)
    }

    override suspend fun updateHmsMetadata(token: String?, params: j_2?): Response<BaseResponseModel> {
        return remoteApi.updateHmsMetadata(token, params)
    }

    override fun updateProfile(token: String?, params: j_2?, userId: Int): l_2<BaseResponseModel> {
        return remoteApi.updateProfile(token, params, userId)
    }

    override fun getEnquiryCaretakers(token: String?): l_2<GetCaretakersModel> {
        return remoteApi.getEnquiryCaretakers(token)
    }

    override fun setIntPreference(value: Int) {
        primaryApi.setIntPreference(value)
    }

    override fun setPreferenceIndex(index: Int) {
        primaryApi.setPreferenceIndex(index)
    }

    override fun getAttendanceHistory(
        token: String?,
        batchId: Int,
        attDate: String?,
        classId: Int?,
        isOneTimeClass: Int?
    ): l_2<GetAttendanceModel> {
        return remoteApi.getAttendanceHistory(token, batchId, attDate, classId, isOneTimeClass)
    }

    override fun submitUserLead(params: j_2?): l_2<BaseResponseModel> {
        return remoteApi.submitUserLead(params)
    }

    override fun updateCourseCoowner(token: String?, courseId: Int, params: j_2?): l_2<BaseResponseModel> {
        return remoteApi.updateCourseCoowner(token, courseId, params)
    }

    override fun getPreferenceCount(): Int {
        return primaryApi.getPreferenceCount()
    }

    override fun updateVideoFolder(token: String?, folderId: Int, params: j_2?): l_2<BaseResponseModel> {
        return remoteApi.updateVideoFolder(token, folderId, params)
    }

    override fun isPreferenceEnabled(): Boolean {
        return primaryApi.isPreferenceEnabled()
    }

    override fun getPreferencePosition(): Int {
        return primaryApi.getPreferencePosition()
    }

    override fun sendNotification(token: String?, params: j_2?): Call<BaseResponseModel> {
        return remoteApi.sendNotification(token, params)
    }

    override fun getBatchSubjects(token: String?, courseId: Int?, batchId: Int): l_2<NameIdModel> {
        return remoteApi.getBatchSubjects(token, courseId, batchId)
    }

    override fun rechargeEmailCoins(token: String?, params: j_2?): l_2<BaseResponseModel> {
        return remoteApi.rechargeEmailCoins(token, params)
    }

    override fun setPreferenceLevel(level: Int) {
        primaryApi.setPreferenceLevel(level)
    }

    override fun setPreferenceMode(mode: Int) {
        primaryApi.setPreferenceMode(mode)
    }

    override fun getCourseFilters(
        token: String?,
        typeId: Int?,
        search: String?,
        offset: Int?,
        limit: Int?,
        screenName: String?,
        tabCategoryId: Int?
    ): l_2<GenericFiltersModel> {
        return remoteApi.getCourseFilters(token, typeId, search, offset, limit, screenName, tabCategoryId)
    }

    override fun getStoredStringSet(): HashSet<String>? {
        return primaryApi.getStoredStringSet()
    }

    override fun getStoredString(): String? {
        return primaryApi.getStoredString()
    }

    override fun getLoginOrgSettings(
        appCountryCode: String,
        appTimeZone: String,
        orgId: Int,
        orgCode: String
    ): LiveData<ResourceWrapper<OrgSettingsResponse>> {
        return remoteApi.getLoginOrgSettings(appCountryCode, appTimeZone, orgId, orgCode)
    }

    override fun createFeeRecord(token: String?, params: j_2?, tutorId: Int?): l_2<FeeRecordCreateResponse> {
        return remoteApi.createFeeRecord(token, params, tutorId)
    }

    override fun getSecondaryString(): String? {
        return primaryApi.getSecondaryString()
    }

    override fun isPreferenceFlagSet(): Boolean {
        return primaryApi.isPreferenceFlagSet()
    }

    override fun addBatchCoowners(token: String?, batchCode: String?, params: j_2?): l_2<AddFacultyContactsModel> {
        return remoteApi.addBatchCoowners(token, batchCode, params)
    }

    override fun fetchLiveClassesCard(params: j_2?, cacheKey: String?): l_2<LiveClassesMainResponseModel> {
        return remoteApi.fetchLiveClassesCard(params, cacheKey)
    }

    override fun getRecommendUsers(
        token: String?,
        limit: Int,
        offset: Int,
        recommendCourseId: Int,
        search: String?,
        filters: Map<String, String>?
    ): l_2<RecommendUserResponseModel> {
        return remoteApi.getRecommendUsers(token, limit, offset, recommendCourseId, search, filters)
    }

    override fun checkConversation(token: String?, participantUserId: Int): l_2<CreateConversationResponse> {
        return remoteApi.checkConversation(token, participantUserId)
    }

    override fun getPreferenceLimit(): Int {
        return primaryApi.getPreferenceLimit()
    }

    override fun createEzCreditLead(token: String?, params: j_2?): l_2<CreateLeadResponse> {
        return remoteApi.createEzCreditLead(token, params)
    }

    override fun updateTestStats(token: String?, params: j_2?): l_2<BaseResponseModel> {
        return remoteApi.updateTestStats(token, params)
    }
}
