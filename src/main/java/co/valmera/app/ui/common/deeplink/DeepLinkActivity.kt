package co.valmera.app.ui.common.deeplink

import android.content.Intent
import android.os.Bundle
import app.common.parseDeeplink
import app.di.videostore.CategoryPresenter
import app.liveclass.presenter.LiveClassPresenter
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity
import co.valmera.app.ui.common.freeresources.FreeResourcesActivity
import co.valmera.app.ui.common.freeresources.selecttags.SelectTagsActivity
import co.valmera.app.ui.common.freeresources.studymaterial.folderdetail.FolderDetailActivity
import co.valmera.app.ui.common.liveClasses.AgoraLiveClassesActivity
import co.valmera.app.ui.common.profile.EditProfileActivity
import co.valmera.app.ui.common.qualatro.QualaTroActivity
import co.valmera.app.ui.common.qualatro.info.CreditInfoActivity
import co.valmera.app.ui.common.recommendcourse.RecommendBundleCourseActivity
import co.valmera.app.ui.common.settings.SettingsActivity
import co.valmera.app.ui.common.splash.KSplashActivity
import co.valmera.app.ui.common.userprofile.UserProfileActivity
import co.valmera.app.ui.common.videostore.batchdetail.ContentActivity
import co.valmera.app.ui.common.videostore.categoryListing.CategoryListingActivity
import co.valmera.app.ui.common.videostore.courseListing.CourseListingActivity
import co.valmera.app.ui.common.videostore.editCourse.EditCourseActivity
import co.valmera.app.ui.common.videostore.editCourse.subcategorySelection.MultiItemSelectActivity
import co.valmera.app.ui.common.videostore.recommendCourse.RecommendCourseActivity
import co.valmera.app.ui.common.videostore.recommendCourse.selectReceipt.RecommendReceiptActivity
import co.valmera.app.ui.student.cms.report.TestReportActivity
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity
import co.valmera.app.ui.tutor.commonrecharge.CommonRechargeActivity
import co.valmera.app.ui.tutor.feemanagement.PaymentsActivity
import co.valmera.app.ui.tutor.feemanagement.settings.structures.StructuresSettingsActivity
import co.valmera.app.ui.tutor.feemanagement.settings.taxdetails.TaxDetailsActivity
import co.valmera.app.ui.tutor.feemanagement.structure.FeeStructureActivity
import co.valmera.app.ui.tutor.home.HomeActivity
import co.valmera.app.ui.tutor.smsrecharge.SmsRechargeActivity

/**
 * Where every deeplink of the app lands (DeeplinkRouter): opens the screen the deeplink's `screen` names,
 * with the extras that screen reads (paramOne: a course id or a type; paramTwo: a price or a category id),
 * then closes. The store is a tab of the home screen.
 */
class DeepLinkActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.getStringExtra("PARAM_DEEPLINK").parseDeeplink()?.let { deeplink ->
            screen(deeplink)?.let { startActivity(it) }
        }
        finish()
    }

    private fun screen(deeplink: DeeplinkModel): Intent? = when (deeplink.screen) {
        "SCREEN_HOME", "SCREEN_STORE" -> Intent(this, HomeActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        "SCREEN_STORE_LISTING" -> Intent(this, CategoryListingActivity::class.java)
            .putExtra(CategoryPresenter.PARAM_TAG_CAT_ID, deeplink.paramTwo?.toIntOrNull() ?: -1)
        "SCREEN_MATERIAL" -> Intent(this, FreeResourcesActivity::class.java)
        "SCREEN_HELP_CHAT" -> Intent(this, ChatWindowActivity::class.java)
        "UTIL_APP_LAUNCH" -> Intent(this, KSplashActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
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
        "SCREEN_LIVE_CLASSES" -> Intent(this, AgoraLiveClassesActivity::class.java)
            .putExtra(LiveClassPresenter.PARAM_ID, deeplink.id)
            .putExtra(LiveClassPresenter.PARAM_TYPE, deeplink.paramTwo?.toIntOrNull() ?: -1)
        "SCREEN_TEST_REPORT" -> Intent(this, TestReportActivity::class.java)
            .putExtra(TestReportActivity.PARAM_REPORT_URL, deeplink.paramOne)
        "SCREEN_USER_PROFILE" -> Intent(this, UserProfileActivity::class.java)
            .putExtra(UserProfileActivity.EXTRA_USER_ID, deeplink.paramOne)
        "SCREEN_EDIT_PROFILE" -> Intent(this, EditProfileActivity::class.java)
        "SCREEN_SETTINGS" -> Intent(this, SettingsActivity::class.java)
        "SCREEN_FOLDER_DETAIL" -> Intent(this, FolderDetailActivity::class.java)
            .putExtra(FolderDetailActivity.PARAM_FOLDER_ID, deeplink.id)
        "SCREEN_SELECT_TAGS" -> Intent(this, SelectTagsActivity::class.java)
        else -> null
    }

    /** paramOne as the id it holds (a course or a live class), -1 when none */
    private val DeeplinkModel.id: Int get() = paramOne?.toIntOrNull() ?: -1
}
