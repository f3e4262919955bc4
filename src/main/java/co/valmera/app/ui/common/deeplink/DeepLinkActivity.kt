/*
 * Turns the deeplink string in the PARAM_DEEPLINK extra into a screen to open, then closes itself.
 * A string switch maps each screen name to an Intent, reading paramOne to paramFive as ids,
 * amounts, codes or links, with fixed fallbacks when numbers don't parse. Two screen names open
 * sheets instead of activities. For those, this activity stays alive as the sheet's host and
 * finishes once a fragment in its manager is destroyed. A deeplink that doesn't parse, or a screen
 * name with no branch, starts nothing and the activity just finishes.
 */
package co.valmera.app.ui.common.deeplink

import android.content.Intent
import android.os.Bundle
import batch.timing.BatchTimingsActivity
import batch.timing.ClassTimingsActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.common.parseDeeplink
import app.di.videostore.CategoryPresenter
import app.liveclass.presenter.LiveClassPresenter
import callbackrequest.CallbackRequestDialog
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.ui.antmedia.ui.session.activities.LiveSessionActivity
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity
import co.valmera.app.ui.common.chat.contacts.ChatContactsActivity
import co.valmera.app.ui.common.chatV2.createGroup.CreateGroupActivity
import co.valmera.app.ui.common.chatV2.options.CategoryActivity
import co.valmera.app.ui.common.chatV2.selectrecipient.SelectRecipientActivity
import co.valmera.app.ui.common.freeresources.FreeResourcesActivity
import co.valmera.app.ui.common.freeresources.selecttags.SelectTagsActivity
import co.valmera.app.ui.common.freeresources.studymaterial.folderdetail.FolderDetailActivity
import co.valmera.app.ui.common.liveClasses.AgoraLiveClassesActivity
import co.valmera.app.ui.common.liveClasses.create.CreateLiveSessionActivity
import co.valmera.app.ui.common.profile.EditProfileActivity
import co.valmera.app.ui.common.qualatro.QualaTroActivity
import co.valmera.app.ui.common.qualatro.info.CreditInfoActivity
import co.valmera.app.ui.common.recommendcourse.RecommendBundleCourseActivity
import co.valmera.app.ui.common.settings.SettingsActivity
import co.valmera.app.ui.common.splash.KSplashActivity
import co.valmera.app.ui.common.userprofile.UserProfileActivity
import co.valmera.app.ui.common.videostore.batchdetail.ContentActivity
import co.valmera.app.ui.common.zoom.ZoomWebViewActivity
import co.valmera.app.ui.common.videostore.categoryListing.CategoryListingActivity
import co.valmera.app.ui.common.videostore.courseListing.CourseListingActivity
import co.valmera.app.ui.common.videostore.editCourse.EditCourseActivity
import co.valmera.app.ui.common.videostore.editCourse.subcategorySelection.MultiItemSelectActivity
import co.valmera.app.ui.common.videostore.recommendCourse.RecommendCourseActivity
import co.valmera.app.ui.common.videostore.recommendCourse.selectReceipt.RecommendReceiptActivity
import co.valmera.app.ui.common.videostore.batchdetail.OnlineBatchDetailActivity
import co.valmera.app.ui.common.videostore.batchdetail.faculties.StoreFacultiesActivity
import co.valmera.app.ui.common.videostore.webview.StoreCommonWebViewActivity
import co.valmera.app.ui.student.cms.report.TestReportActivity
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity
import co.valmera.app.ui.tutor.commonrecharge.CommonRechargeActivity
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListing
import co.valmera.app.ui.tutor.enquiry.list.EnquiriesActivity
import co.valmera.app.ui.tutor.feemanagement.PaymentsActivity
import co.valmera.app.ui.tutor.feemanagement.settings.structures.StructuresSettingsActivity
import co.valmera.app.ui.tutor.feemanagement.settings.taxdetails.TaxDetailsActivity
import co.valmera.app.ui.tutor.feemanagement.structure.FeeStructureActivity
import co.valmera.app.ui.tutor.grow.posters.PostersActivity
import co.valmera.app.ui.tutor.home.HomeActivity
import co.valmera.app.ui.tutor.batchdetails.settings.BatchSettingsActivity
import co.valmera.app.ui.tutor.batchdetails.settings.soldaNixSettings.SoldaNixSettingsActivity
import co.valmera.app.ui.tutor.smsrecharge.SmsRechargeActivity
import co.valmera.app.ui.parent.linkstudent.SearchStudentActivity
import co.valmera.app.ui.tutor.editstudentparent.EditStudentParentActivity
import co.valmera.app.ui.tutor.feemanagement.ezcredit.schemes.EzCreditSchemesActivity
import app.otp.dialog.TermsAndConditionBottomSheet
import app.profile.infoedit.TermsCallback

/**
 * Where every deeplink of the app lands (DeeplinkRouter): opens the screen the deeplink's `screen` names,
 * with the extras that screen reads (paramOne: a course id or a type; paramTwo: a price or a category id),
 * then closes. The store is a tab of the home screen.
 */
class DeepLinkActivity : BaseActivity() {

    /**
     * The activity sets no layout of its own; apart from the two sheet screens, it starts the
     * target and finishes within this one onCreate call.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra is read and parsed as is; when parsing gives null, the let block is skipped
        // and control falls straight to finish(). Only the screen field and paramOne to paramFive
        // are read afterwards.
        intent.getStringExtra("PARAM_DEEPLINK").parseDeeplink()?.let { deeplink ->
            if (deeplink.screen == "SCREEN_CALLBACK_REQUEST") return showCallbackRequest()
            // Both sheet screens return before finish(), which keeps the activity alive as the
            // sheet's host; closeWithSheet ends it later, when the sheet goes away.
            if (deeplink.screen == "SCREEN_BANK_TERMS") return showBankTerms()
            // startActivity runs before finish(), so the target is launched from this activity. A
            // screen name with no branch yields null, and nothing is started.
            screen(deeplink)?.let { startActivity(it) }
        }
        // Reached for every outcome but the two sheets: an unparsable deeplink, an unknown screen
        // name, or a target just started.
        finish()
    }

    /**
     * Each branch builds one Intent, and numeric params are parsed leniently with a fallback.
     * Example: SCREEN_COURSE_CONTENT with paramOne "42" and paramTwo "499" puts PARAM_COURSE_ID 42
     * (through id) and PARAM_AMOUNT 499L; with paramTwo "abc" or null the amount is 0L. Int
     * fallbacks are -1 for the category, course type and poster category, and 0 for the test id.
     * SCREEN_HOME and SCREEN_STORE share the home Intent, where CLEAR_TOP with SINGLE_TOP reuses
     * an existing home; only SCREEN_STORE sets the store tab. UTIL_APP_LAUNCH clears the whole
     * task and restarts at the splash with paramOne.
     */
    private fun screen(deeplink: DeeplinkModel): Intent? = when (deeplink.screen) {
        "SCREEN_HOME", "SCREEN_STORE" -> Intent(this, HomeActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .putExtra(HomeActivity.EXTRA_TAB, if (deeplink.screen == "SCREEN_STORE") HomeActivity.TAB_STORE else null)
        "SCREEN_STORE_LISTING" -> Intent(this, CategoryListingActivity::class.java)
            .putExtra(CategoryPresenter.PARAM_TAG_CAT_ID, deeplink.paramTwo?.toIntOrNull() ?: -1)
        "SCREEN_MATERIAL" -> Intent(this, FreeResourcesActivity::class.java)
        "SCREEN_HELP_CHAT" -> Intent(this, ChatWindowActivity::class.java)
        "UTIL_APP_LAUNCH" -> Intent(this, KSplashActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .putExtra(co.valmera.app.cloudmessaging.handle.FcmHandlerImpl.KEY_DEEPLINK, deeplink.paramOne)
        "SCREEN_COURSE_CONTENT" -> Intent(this, ContentActivity::class.java)
            .putExtra("PARAM_COURSE_ID", deeplink.id)
            .putExtra("PARAM_AMOUNT", deeplink.paramTwo?.toLongOrNull() ?: 0L)
        "SCREEN_COURSE_LISTING" -> Intent(this, CourseListingActivity::class.java)
        "SCREEN_COURSE_EDIT" -> Intent(this, EditCourseActivity::class.java)
            .putExtra("PARAM_COURSE_ID", deeplink.id)
        "SCREEN_MULTI_ITEM_SELECT" -> Intent(this, MultiItemSelectActivity::class.java)
        "SCREEN_BUNDLE_RECOMMENDATION" -> Intent(this, RecommendBundleCourseActivity::class.java)
            .putExtra("PARAM_COURSE_ID", deeplink.id)
            .putExtra("PARAM_AMOUNT", deeplink.paramTwo?.toLongOrNull() ?: 0L)
        "SCREEN_RECOMMEND_COURSE" -> Intent(this, RecommendCourseActivity::class.java)
            .putExtra("PARAM_COURSE_ID", deeplink.id)
        "SCREEN_RECOMMEND_RECEIPT" -> Intent(this, RecommendReceiptActivity::class.java)
            .putExtra("PARAM_COURSE_ID", deeplink.id)
        "SCREEN_PAYMENTS" -> Intent(this, PaymentsActivity::class.java)
        "SCREEN_FEE_STRUCTURE" -> Intent(this, FeeStructureActivity::class.java)
        "SCREEN_FEE_STRUCTURES_SETTINGS" -> Intent(this, StructuresSettingsActivity::class.java)
        "SCREEN_TAX_DETAILS" -> Intent(this, TaxDetailsActivity::class.java)
        "SCREEN_CREDIT_INFO" -> Intent(this, CreditInfoActivity::class.java)
        "SCREEN_CREDIT_HISTORY" -> Intent(this, QualaTroActivity::class.java)
        "SCREEN_RECHARGE" -> Intent(this, CommonRechargeActivity::class.java)
            .putExtra("PARAM_TYPE_PRE_SELECTED", deeplink.paramOne)
        "SCREEN_SMS_RECHARGE" -> Intent(this, SmsRechargeActivity::class.java)
            .putExtra("PARAM_TYPE", deeplink.paramOne)
        "SCREEN_BATCH_DETAILS" -> Intent(this, BatchDetailsActivity::class.java)
            .putExtra("PARAM_BATCH_CODE", deeplink.paramOne)
            .putExtra(co.valmera.app.ui.tutor.batchdetails.BatchTabsActivity.PARAM_YOUTUBE_KEY, deeplink.paramTwo)
        "SCREEN_LIVE_CLASSES" -> Intent(this, AgoraLiveClassesActivity::class.java)
            .putExtra(LiveClassPresenter.PARAM_ID, deeplink.id)
            .putExtra(LiveClassPresenter.PARAM_TYPE, deeplink.paramTwo?.toIntOrNull() ?: -1)
        "SCREEN_TEST_REPORT" -> Intent(this, TestReportActivity::class.java)
            .putExtra(TestReportActivity.PARAM_REPORT_URL, deeplink.paramOne)
        "SCREEN_USER_PROFILE" -> Intent(this, UserProfileActivity::class.java)
            .putExtra(UserProfileActivity.EXTRA_USER_ID, deeplink.paramOne)
        "SCREEN_EDIT_PROFILE" -> Intent(this, EditProfileActivity::class.java)
        "SCREEN_SETTINGS" -> Intent(this, SettingsActivity::class.java)
        "SCREEN_NOTIFICATIONS" -> Intent(this, co.valmera.app.ui.common.notifications.recieve.NotificationPanelActivity::class.java)
        "SCREEN_NOTIFICATION_DETAIL" -> Intent(this, co.valmera.app.ui.common.notifications.details.NotificationDetailActivity::class.java)
            .putExtra("PARAM_NOTIFICATION_ID", deeplink.paramOne)
        "SCREEN_CREATE_NOTIFICATION" -> Intent(this, co.valmera.app.ui.common.notifications.create.CreateNotificationsActivity::class.java)
            .putExtra("PARAM_NOTIFICATION_ID", deeplink.paramOne)
        "SCREEN_ANNOUNCEMENT_PREVIEW" -> Intent(this, co.valmera.app.ui.tutor.batchdetails.announcements.view.AnnouncementPreviewActivity::class.java)
            .putExtra("param_announcement_id", deeplink.id)
            .putExtra("PARAM_COURSE_ID", deeplink.paramTwo?.toIntOrNull() ?: -1)
            .putExtra("param_description", deeplink.paramThree)
            .putExtra("param_attribution", deeplink.paramFour)
            .putExtra("param_date", deeplink.paramFive)
        "SCREEN_LINK_STUDENT" -> Intent(this, SearchStudentActivity::class.java)
        "SCREEN_EDIT_STUDENT_PARENT" -> Intent(this, EditStudentParentActivity::class.java)
            .putExtra(EditStudentParentActivity.EXTRA_USER_NAME, deeplink.paramOne)
            .putExtra(EditStudentParentActivity.EXTRA_USER_NUMBER, deeplink.paramTwo)
        "SCREEN_ONLINE_BATCH_DETAIL" -> Intent(this, OnlineBatchDetailActivity::class.java)
            .putExtra("PARAM_COURSE_ID", deeplink.id)
            .putExtra("PARAM_AMOUNT", deeplink.paramTwo?.toLongOrNull() ?: 0L)
        "SCREEN_STORE_WEBVIEW" -> Intent(this, StoreCommonWebViewActivity::class.java)
            .putExtra(StoreCommonWebViewActivity.PARAM_URL, deeplink.paramOne)
        "SCREEN_STORE_FACULTIES" -> Intent(this, StoreFacultiesActivity::class.java)
            .putExtra("PARAM_COURSE_ID", deeplink.id)
        "SCREEN_BATCH_SETTINGS" -> Intent(this, BatchSettingsActivity::class.java)
            .putExtra(BatchSettingsActivity.PARAM_BATCH_CODE, deeplink.paramOne)
        "SCREEN_BATCH_TAB_SETTINGS" -> Intent(this, SoldaNixSettingsActivity::class.java)
            .putExtra(SoldaNixSettingsActivity.PARAM_BATCH_CODE, deeplink.paramOne)
        "SCREEN_BATCH_TIMINGS" -> Intent(this, BatchTimingsActivity::class.java)
            .putExtra(BatchTimingsActivity.PARAM_BATCH_ID, deeplink.id)
        "SCREEN_BATCH_CLASSES" -> Intent(this, ClassTimingsActivity::class.java)
            .putExtra(ClassTimingsActivity.PARAM_BATCH_ID, deeplink.id)
            .putExtra(ClassTimingsActivity.PARAM_DATE, deeplink.paramTwo)
        "SCREEN_EZ_CREDIT_SCHEMES" -> Intent(this, EzCreditSchemesActivity::class.java)
        "SCREEN_ENQUIRIES" -> Intent(this, EnquiriesActivity::class.java)
        "SCREEN_GROW_POSTERS" -> Intent(this, PostersActivity::class.java)
            .putExtra("PARAM_INITIAL_CATEGORY_ID", deeplink.paramTwo?.toIntOrNull() ?: -1)
        "SCREEN_COUPONS" -> Intent(this, CouponListing::class.java)
        "SCREEN_CHAT_CONTACTS" -> Intent(this, ChatContactsActivity::class.java)
        "SCREEN_CHAT_RECIPIENTS" -> Intent(this, SelectRecipientActivity::class.java)
            .putExtra("PARAM_CHAT_TYPE", deeplink.paramOne).putExtra("PARAM_CONVERSATION_ID", deeplink.paramTwo)
        "SCREEN_GROUP_INFO" -> Intent(this, CreateGroupActivity::class.java).putExtra("PARAM_CONVERSATION_ID", deeplink.paramOne)
        "SCREEN_CHAT_CATEGORY" -> Intent(this, CategoryActivity::class.java)
        "SCREEN_LIVE_SESSION" -> Intent(this, LiveSessionActivity::class.java)
            .putExtra(LiveSessionActivity.PARAM_SESSION_ID, deeplink.id).putExtra(LiveSessionActivity.PARAM_ENTITY_NAME, deeplink.paramTwo)
        "SCREEN_CREATE_LIVE_SESSION" -> Intent(this, CreateLiveSessionActivity::class.java)
            .putExtra(CreateLiveSessionActivity.PARAM_COURSE_ID, deeplink.id).putExtra(CreateLiveSessionActivity.PARAM_COURSE_TYPE, deeplink.paramTwo?.toIntOrNull() ?: -1)
            .putExtra(CreateLiveSessionActivity.PARAM_STACK_TYPE, deeplink.paramThree)
        "SCREEN_ZOOM" -> Intent(this, ZoomWebViewActivity::class.java).putExtra(ZoomWebViewActivity.PARAM_ZOOM_URL, deeplink.paramOne)
        "SCREEN_FOLDER_DETAIL" -> Intent(this, FolderDetailActivity::class.java)
            .putExtra(FolderDetailActivity.PARAM_FOLDER_ID, deeplink.id)
        "SCREEN_SELECT_TAGS" -> Intent(this, SelectTagsActivity::class.java)
        "SCREEN_GROW_VIDEOS" -> Intent(this, co.valmera.app.ui.tutor.grow.videos.MyVideosActivity::class.java)
        "SCREEN_GROW_VIDEO_TEMPLATE" -> Intent(this, co.valmera.app.ui.tutor.grow.videos.GrowVideoPlayActivity::class.java)
            .putExtra(co.valmera.app.ui.tutor.grow.videos.GrowVideoPlayActivity.PARAM_TEMPLATE_ID, deeplink.paramOne)
        "SCREEN_BATCH_COOWNER" -> Intent(this, co.valmera.app.ui.tutor.batchdetails.settings.coownerdetails.CownerDetailsActivity::class.java)
            .putExtra("PARAM_NAME", deeplink.paramOne).putExtra("PARAM_MOBILE", deeplink.paramTwo)
            .putExtra("PARAM_EMAIL", deeplink.paramThree).putExtra("PARAM_IMAGE", deeplink.paramFour)
        "SCREEN_CREATE_BATCH" -> Intent(this, co.valmera.app.ui.tutor.createbatch.CreateBatchActivity::class.java)
            .putExtra(co.valmera.app.ui.tutor.createbatch.CreateBatchActivity.PARAM_BATCH_CODE, deeplink.paramOne)
        "SCREEN_UPDATE_BATCH" -> Intent(this, co.valmera.app.ui.tutor.createbatch.batchupdate.UpdateBatchActivity::class.java)
            .putExtra(co.valmera.app.ui.tutor.createbatch.CreateBatchActivity.PARAM_BATCH_CODE, deeplink.paramOne)
        "SCREEN_ASSIGN_TEST" -> Intent(this, co.valmera.app.ui.tutor.createtest.assignTest.AssignTestToStudentsActivity::class.java)
            .putExtra(co.valmera.app.ui.tutor.createtest.assignTest.AssignTestToStudentsActivity.PARAM_BATCH_CODE, deeplink.paramOne)
            .putExtra(co.valmera.app.ui.tutor.createtest.assignTest.AssignTestToStudentsActivity.PARAM_BATCH_TEST_ID, deeplink.paramTwo?.toIntOrNull() ?: 0)
        else -> null
    }

    /** The request-a-call-back sheet shows over this screen, which closes with the sheet. */
    private fun showCallbackRequest() = closeWithSheet { CallbackRequestDialog.newInstance().showSheet("CallbackRequestDialog", this) }

    /** The bank's terms sheet shows over this screen, which closes with the sheet; accepting them is its result (RESULT_OK). */
    private fun showBankTerms() = closeWithSheet {
        // The sheet gets this activity's view model factory and is shown in
        // supportFragmentManager, the same manager that closeWithSheet watches.
        TermsAndConditionBottomSheet(viewModelFactory, object : TermsCallback {
            // Only acceptance sets RESULT_OK. If the sheet closes any other way, the result stays
            // RESULT_CANCELED, the platform default, and finish() returns whichever result is
            // current when the sheet is destroyed.
            override fun onTermsAccepted() = setResult(RESULT_OK)
        }).show(supportFragmentManager, "TermsAndConditionBottomSheet")
    }

    /**
     * Registers the listener before show(), so the sheet's destruction can't be missed. The
     * callback fires for any fragment destroyed directly in supportFragmentManager, not only the
     * sheet. Passing false makes it non-recursive, so fragments nested inside the sheet can close
     * without ending the activity.
     */
    private fun closeWithSheet(show: () -> Unit) {
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            // Runs once the fragment is torn down, after the sheet is dismissed, so the empty
            // screen underneath closes with it rather than staying on the back stack.
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) = finish()
        }, false)
        // The sheet is added while the activity is still being created; nothing here finishes the
        // activity, only the callback registered above does.
        show()
    }

    /** paramOne as the id it holds (a course or a live class), -1 when none */
    private val DeeplinkModel.id: Int get() = paramOne?.toIntOrNull() ?: -1
}
