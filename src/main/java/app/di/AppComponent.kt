/*
 * Declares the Dagger component that fills the @Inject members of the listed screens, dialogs,
 * view models and helpers. A caller builds one instance through Builder. It hands over the
 * AppDependencies object, whose exposed bindings this component may draw on, and an
 * ActivityModule, then passes each target to the matching inject overload. ViewModelModule has no
 * setter, so Dagger creates it itself whenever an instance is needed. Bindings scoped @PerActivity
 * are created at most once per built component and shared by every target injected through that
 * instance; unscoped bindings are created anew for each request. Injection runs synchronously and
 * must finish before any injected member is read.
 */
package app.di

import app.courses.online.OnlineCoursesFragment
import app.timetable.TimetableFragment
import app.di.support.PerformanceSubTabFragment
import app.batch.events.TutorAttendanceFragment

import co.valmera.app.ValmeraBuildInfo
import co.valmera.app.ui.antmedia.ui.session.activities.LiveSessionActivity
import co.valmera.app.ui.antmedia.ui.session.activities.SessionPreviewActivity
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.aboutus.CommonRefreshWebViewActivity
import co.valmera.app.ui.common.aboutus.CommonWebViewActivity
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity
import co.valmera.app.ui.common.chat.chatwindow.ShowAllFiltersActivity
import co.valmera.app.ui.common.chat.contacts.ChatContactsActivity
import co.valmera.app.ui.common.chatV2.createBroadcast.CreateBroadcastActivity
import co.valmera.app.ui.common.chatV2.createGroup.CreateGroupActivity
import co.valmera.app.ui.common.chatV2.options.CategoryActivity
import co.valmera.app.ui.common.chatV2.selectrecipient.SelectRecipientActivity
import co.valmera.app.ui.common.checkUser.CheckUserActivity
import co.valmera.app.ui.common.counselling.CounsellingActivity
import co.valmera.app.ui.common.qualatro.QualaTroActivity
import co.valmera.app.ui.common.qualatro.info.CreditInfoActivity
import co.valmera.app.ui.common.customgrading.CustomGradingActivity
import co.valmera.app.ui.common.deeplink.DeepLinkActivity
import co.valmera.app.ui.common.deeplink.NotificationLandingActivity
import co.valmera.app.ui.common.dynamicscreen.DynamicScreenActivity
import co.valmera.app.ui.common.edituserprofile.EditUserProfile
import co.valmera.app.ui.common.freeresources.FreeResourcesActivity
import co.valmera.app.ui.common.freeresources.freetest.addtests.ImportTestTimelineActivity
import co.valmera.app.ui.common.freeresources.selecttags.SelectTagsActivity
import co.valmera.app.ui.common.freeresources.studymaterial.StudyMaterialFragment
import co.valmera.app.ui.common.freeresources.studymaterial.folderdetail.FolderDetailActivity
import co.valmera.app.ui.common.liveClasses.AgoraLiveClassesActivity
import co.valmera.app.ui.common.liveClasses.GlobalFolderActivity
import co.valmera.app.ui.common.liveClasses.courseList.CourseListLiveActivity
import co.valmera.app.ui.common.loginV2.LoginBottomSheetActivity
import co.valmera.app.ui.common.loginV2.OtpFragment
import co.valmera.app.ui.common.notifications.create.CreateNotificationsActivity
import co.valmera.app.ui.common.notifications.create.notificationRecipients.NotificationRecipientsActivity
import co.valmera.app.ui.common.notifications.create.notificationRecipients.notificationRecipientsDetails.RecipientDetailsActivity
import co.valmera.app.ui.common.notifications.details.NotificationDetailActivity
import co.valmera.app.ui.common.notifications.landing.LandingActivity
import co.valmera.app.ui.common.notifications.recieve.NotificationPanelActivity
import co.valmera.app.ui.common.offline.download.OfflineDownloadActivity
import co.valmera.app.ui.common.offline.download.OfflineDownloadFilesActivity
import co.valmera.app.ui.common.offline.player.OnlineExoPlayerActivity
import co.valmera.app.ui.common.otp.OtpActivity
import co.valmera.app.ui.common.profile.EditProfileActivity
import co.valmera.app.ui.common.recommendcourse.RecommendBundleCourseActivity
import co.valmera.app.ui.common.registrationtutor.AfterTutorSignupActivity
import co.valmera.app.ui.common.settings.SettingsActivity
import co.valmera.app.ui.common.signup.SignUpActivityV2
import co.valmera.app.ui.common.signup.SignupActivity
import co.valmera.app.ui.common.signupType.SignUpTypeActivity
import co.valmera.app.ui.common.splash.KSplashActivity
import co.valmera.app.ui.common.userprofile.UserProfileActivity
import co.valmera.app.ui.common.userprofile.editparent.AddEditParentActivity
import co.valmera.app.ui.common.userprofile.paymentsfragment.paymentslisting.PaymentsListingActivity
import co.valmera.app.ui.common.utils.CommonOnlinePayActivity
import co.valmera.app.ui.common.videostore.batchdetail.ContentActivity
import co.valmera.app.ui.common.videostore.batchdetail.OnlineBatchDetailActivity
import co.valmera.app.ui.common.videostore.batchdetail.faculties.StoreFacultiesActivity
import co.valmera.app.ui.common.videostore.batchdetail.overview.permissions.CourseResellPermissionsActivity
import co.valmera.app.ui.common.videostore.batchdetail.settings.OnlineBatchSettingsActivity
import co.valmera.app.ui.common.videostore.categoryListing.CategoryListingActivity
import co.valmera.app.ui.common.videostore.courseListing.CourseListingActivity
import co.valmera.app.ui.common.videostore.coursedetail.CourseDetailActivity
import co.valmera.app.ui.common.videostore.editCourse.EditCourseActivity
import co.valmera.app.ui.common.videostore.editCourse.subcategorySelection.MultiItemSelectActivity
import co.valmera.app.ui.common.videostore.genericfilters.allfilters.AllFiltersActivity
import co.valmera.app.ui.common.videostore.recommendCourse.RecommendCourseActivity
import co.valmera.app.ui.common.videostore.recommendCourse.selectReceipt.RecommendReceiptActivity
import co.valmera.app.ui.common.videostore.subjectiveTest.UploadAnswerSheetActivity
import co.valmera.app.ui.common.videostore.teststats.StoreTestStatsActivity
import co.valmera.app.ui.common.videostore.webview.StoreCommonWebViewActivity
import co.valmera.app.ui.common.videostore.webview.StoreCommonWebViewFragment
import co.valmera.app.ui.common.zoom.ZoomWebViewActivity
import co.valmera.app.ui.parent.home.ParentHomeActivity
import co.valmera.app.ui.parent.linkstudent.SearchStudentActivity
import co.valmera.app.ui.student.batchdetails.StudentBatchDetailsActivity
import co.valmera.app.ui.student.batchdetails.homework.StudentHomeworkDetailActivity
import co.valmera.app.ui.student.cms.instructions.InstructionsActivity
import co.valmera.app.ui.student.cms.question.SingleQuesFragment
import co.valmera.app.ui.student.cms.report.TestReportActivity
import co.valmera.app.ui.student.cms.solutions.SolutionsActivity
import co.valmera.app.ui.student.cms.taketest.TestTakingActivity
import co.valmera.app.ui.student.cms.web.CMSWebviewActivity
import co.valmera.app.ui.student.home.StudentHomeActivity
import co.valmera.app.ui.student.onboardingKyc.StudentKycActivity
import co.valmera.app.ui.student.payfee.PayFeeActivity
import co.valmera.app.ui.student.peerchallenge.PeerChallengeWebViewActivity
import co.valmera.app.ui.student.testdetails.StudentTestPerformanceActivity
import co.valmera.app.ui.tutor.attendance.AttendanceActivity
import co.valmera.app.ui.tutor.attendance.viewmark.AttendanceFragment
import co.valmera.app.ui.tutor.batchTimings.BatchTimingActivity
import co.valmera.app.ui.tutor.batchTimings.batchTimingsWithCalender.BatchTimingsWithCalender
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity
import co.valmera.app.ui.tutor.batchdetails.announcements.view.AnnouncementPreviewActivity
import co.valmera.app.ui.tutor.batchdetails.homework.createupdate.create.AddHomeworkActivity
import co.valmera.app.ui.tutor.batchdetails.homework.createupdate.update.EditHomeworkActivity
import co.valmera.app.ui.tutor.batchdetails.homework.detail.HomeworkDetailActivity
import co.valmera.app.ui.tutor.batchdetails.homework.selectStudent.SelectHomeworkStudentActivity
import co.valmera.app.ui.tutor.batchdetails.homework.studenthw.StudentHwActivity
import co.valmera.app.ui.tutor.batchdetails.resources.playvideo.PlayVideoActivity
import co.valmera.app.ui.tutor.batchdetails.resources.ytcustom.YTPlayerActivity
import co.valmera.app.ui.tutor.batchdetails.settings.BatchSettingsActivity
import co.valmera.app.ui.tutor.batchdetails.settings.soldaNixSettings.SoldaNixSettingsActivity
import co.valmera.app.ui.tutor.batchdetails.settings.coownerdetails.CownerDetailsActivity
import co.valmera.app.ui.tutor.batchdetails.students.BatchStudentFragment
import co.valmera.app.ui.tutor.batchdetails.students.RequestedStudentsActivity
import co.valmera.app.ui.tutor.batchdetails.students.StudentsFragment
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.AddStudentsActivity
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddStudentFromContactsActivity
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.addmanually.AddContactManuallyActivity
import co.valmera.app.ui.tutor.composemessage.CreateMessageActivity
import co.valmera.app.ui.tutor.couponManagement.couponCourseDetails.CouponCourseDetails
import co.valmera.app.ui.tutor.couponManagement.couponCreationDiscountType.CouponCreateDiscountType
import co.valmera.app.ui.tutor.couponManagement.couponHelp.CouponHelp
import co.valmera.app.ui.tutor.couponManagement.couponHistory.CouponHistory
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListing
import co.valmera.app.ui.tutor.couponManagement.couponSelectedCourses.CouponSelectedCourses
import co.valmera.app.ui.tutor.couponManagement.couponShare.CouponShare
import co.valmera.app.ui.tutor.couponManagement.couponStudentDetails.CouponStudentDetails
import co.valmera.app.ui.tutor.couponManagement.couponStudentSelection.CouponStudentSelection
import co.valmera.app.ui.tutor.couponManagement.couponUsageDetails.CouponUsageDetails
import co.valmera.app.ui.tutor.couponManagement.coupondetails.CouponDetails
import co.valmera.app.ui.tutor.couponManagement.createCoupon.CreateCoupon
import co.valmera.app.ui.tutor.createbatch.CreateBatchActivity
import co.valmera.app.ui.tutor.createbatch.batchinfo.BatchInfoFragment
import co.valmera.app.ui.tutor.createbatch.batchupdate.UpdateBatchActivity
import co.valmera.app.ui.tutor.createbatch.selectitem.SelectActivity
import co.valmera.app.ui.tutor.createbatch.selectstudents.SelectStudentsFragment
import co.valmera.app.ui.tutor.createclass.CreateClassActivity
import co.valmera.app.ui.tutor.createclass.UpdateClassActivity
import co.valmera.app.ui.tutor.createtest.CreateTestActivity
import co.valmera.app.ui.tutor.createtest.assignTest.AssignTestToStudentsActivity
import co.valmera.app.ui.tutor.createtest.selectchapter.SelectChapterFragment
import co.valmera.app.ui.tutor.createtest.selecttopic.SelectTopicFragment
import co.valmera.app.ui.tutor.createtest.testtimings.TestTimingsFragment
import co.valmera.app.ui.tutor.createtest.testtype.TestTypeFragment
import co.valmera.app.ui.tutor.deleteuser.DeleteUserActivity
import co.valmera.app.ui.tutor.editstudentparent.EditStudentParentActivity
import co.valmera.app.ui.tutor.enquiry.create.AddEnquiryActivity
import co.valmera.app.ui.tutor.enquiry.create.AssignLeadActivity
import co.valmera.app.ui.tutor.enquiry.details.EnquiryDetailsActivity
import co.valmera.app.ui.tutor.enquiry.details.history.EnquiryHistoryActivity
import co.valmera.app.ui.tutor.enquiry.edit.EditEnquiryActivity
import co.valmera.app.ui.tutor.enquiry.enterdetails.EnquiryDetailsFragment
import co.valmera.app.ui.tutor.enquiry.list.EnquiriesActivity
import co.valmera.app.ui.tutor.enquiry.list.filter.EnquiryFilterActivity
import co.valmera.app.ui.tutor.feemanagement.PaymentsActivity
import co.valmera.app.ui.tutor.feemanagement.ezcredit.schemes.EzCreditSchemesActivity
import co.valmera.app.ui.tutor.feemanagement.feerecord.FeeRecordActivity
import co.valmera.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsActivity
import co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist.StudentListActivity
import co.valmera.app.ui.tutor.feemanagement.paid.PaidFragment
import co.valmera.app.ui.tutor.feemanagement.recordpayment.RecordPaymentActivity
import co.valmera.app.ui.tutor.feemanagement.settings.PaymentSettingsActivity
import co.valmera.app.ui.tutor.feemanagement.settings.caretaker.CaretakerSettingsActivity
import co.valmera.app.ui.tutor.feemanagement.settings.notifications.PaymentNotificationsActivity
import co.valmera.app.ui.tutor.feemanagement.settings.structures.StructuresSettingsActivity
import co.valmera.app.ui.tutor.feemanagement.settings.taxdetails.TaxDetailsActivity
import co.valmera.app.ui.tutor.feemanagement.structure.FeeStructureActivity
import co.valmera.app.ui.tutor.feemanagement.structure.installments.EditInstallmentActivity
import co.valmera.app.ui.tutor.feemanagement.structure.installments.StructureInstallmentsActivity
import co.valmera.app.ui.tutor.feemanagement.students.list.PaymentStudentsFragment
import co.valmera.app.ui.tutor.feemanagement.students.paymentdetails.StudentPaymentDetailsActivity
import co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidFragment
import co.valmera.app.ui.tutor.feemanagement.upcoming.UpcomingFragment
import co.valmera.app.ui.tutor.grow.videos.GrowVideoPlayActivity
import co.valmera.app.ui.tutor.grow.videos.MyVideosActivity
import co.valmera.app.ui.tutor.home.HomeActivity
import co.valmera.app.ui.tutor.home.batcheslist.allbatches.AllBatchesActivity
import co.valmera.app.ui.tutor.home.chatslist.ChatsListFragment
import co.valmera.app.ui.tutor.home.dashboard.DashboardFragment
import co.valmera.app.ui.tutor.home.timetable.create.CreateEventActivity
import co.valmera.app.ui.tutor.referearn.ReferEarnActivity
import co.valmera.app.ui.tutor.signups.SignUpsActivity
import co.valmera.app.ui.tutor.smsrecharge.SmsRechargeActivity
import co.valmera.app.ui.tutor.studentDetails.StudentDetailsActivity
import co.valmera.app.ui.tutor.studentDetails.addparent.AddParentFromContactsActivity
import co.valmera.app.ui.tutor.testdetails.TestPerformanceActivity
import co.valmera.app.ui.tutor.testdetails.editmarks.EditTestMarksFragment
import co.valmera.app.ui.tutor.testdetails.stats.TestStatsFragment
import co.valmera.app.ui.tutor.testdetails.testupdate.UpdateTestActivity
import co.valmera.app.ui.tutor.upgradepro.UpgradeProTutorFragment

import dagger.Component

import attendance.AttendanceFragment2
import app.di.tutor.TestFolderFragment
import app.di.common.HomeworkCreateUpdateFragment
import cyrenor.CyreNorTestFragment
import app.di.activity2.ActivityModule
import app.di.activity2.ViewModelModule
import app.livechat.RoomFragment
import profile.ProfileFragment
import app.resources.batch.ResourcesFragment
import app.leaderboard.LeaderboardFragment
import coursecontent.CourseContentFragment
import app.telrania.GlobalFolderFragment
import app.liveclass.presenter.LiveStreamContentFragment
import app.login.LoginFragment
import app.login.LoginSheetFragment
import app.wellenia.WelleNiaFragment
import app.courseoverview.CourseOverviewFragment
import app.injection.generic.GenericController
import homework.HomeworkViewModel
import utils.AppUtils
import batch.timing.BatchTimingsFragment
import app.profile.info.StudentInfoFragment
import app.payments.StudentPaymentsFragment
import app.batches2.StudentBatchFragment
import announcements.history.AnnouncementHistoryFragment
import app.batches.StudentBatchesFragment
import rennolix.RennoLixFragment
import app.di.dashboard.HomeworkListFragment
import app.injection.dashboard.SelectContactsFragment
import app.sydano.SydaNoFragment
import ui.batchtest.BatchTestListFragment
import app.di.notifications.NotificationsFragment
import grow.posters.PosterListFragment
import callbackrequest.CallbackRequestDialog
import counselling.CounsellingFragment
import feemanagement.FeeManagementFragment
import app.injector.profile.ProfileInfoFragment
import app.overview.OverviewFragment
import app.settings.SettingsFragment

/**
 * Members-injection component for the app's screens, dialogs and helpers.
 */
@PerActivity
@Component(dependencies = [AppDependencies::class], modules = [ActivityModule::class, ViewModelModule::class])
interface AppComponent {

    /**
     * Dagger generates the implementation of this builder. Each setter stores its argument and
     * returns the same builder so calls can be chained, and the order of the setter calls has no
     * effect on the result.
     */
    @Component.Builder
    interface Builder {
        /**
         * Required: AppDependencies is a component dependency, so build() throws
         * IllegalStateException if this setter was never called. Only the provision methods that
         * AppDependencies exposes become bindings inside this component; anything else it holds
         * cannot be reached from here. Calling the setter twice keeps the last value, and the
         * generated setter rejects null.
         */
        fun applicationComponent(component: AppDependencies): Builder
        /**
         * Supplies the ActivityModule instance whose provider methods contribute bindings. If
         * Dagger can construct the module itself through a visible no-argument constructor,
         * skipping this call is allowed. If the module needs constructor arguments, build() throws
         * IllegalStateException when this setter was not called.
         */
        fun activityModule(module: ActivityModule): Builder
        fun build(): AppComponent
    }

    fun inject(target: PayFeeActivity)

    fun inject(target: InstructionsActivity)

    fun inject(target: SydaNoFragment)

    fun inject(target: EditTestMarksFragment)

    fun inject(target: ResourcesFragment)

    fun inject(target: StoreFacultiesActivity)

    fun inject(target: BatchTimingsFragment)

    fun inject(target: BatchSettingsActivity)

    fun inject(target: SoldaNixSettingsActivity)

    fun inject(target: CustomGradingActivity)

    fun inject(target: HomeworkDetailActivity)

    fun inject(target: GrowVideoPlayActivity)

    fun inject(target: BaseActivity)

    fun inject(target: SignUpTypeActivity)

    fun inject(target: StoreTestStatsActivity)

    fun inject(target: CouponListing)

    fun inject(target: PeerChallengeWebViewActivity)

    fun inject(target: CourseOverviewFragment)

    fun inject(target: UploadAnswerSheetActivity)

    fun inject(target: AppUtils)

    fun inject(target: CouponDetails)

    fun inject(target: AssignTestToStudentsActivity)

    fun inject(target: StudentPaymentsFragment)
    /**
     * This StudentBatchFragment is the one imported from app.batches2. StudentBatchesFragment,
     * further down, is a different type imported from app.batches. The imports decide which class
     * each overload binds to.
     */
    fun inject(target: StudentBatchFragment)

    fun inject(target: DynamicScreenActivity)

    fun inject(target: AllFiltersActivity)

    fun inject(target: StudentBatchDetailsActivity)

    fun inject(target: CategoryListingActivity)

    /**
     * StoreCommonWebViewActivity and StoreCommonWebViewFragment each have their own overload.
     * Injecting the activity does not reach a fragment it hosts; the fragment must be passed
     * separately.
     */
    fun inject(target: StoreCommonWebViewActivity)

    fun inject(target: ShowAllFiltersActivity)

    fun inject(target: PaymentSettingsActivity)

    fun inject(target: SelectChapterFragment)

    fun inject(target: UpdateTestActivity)

    fun inject(target: HomeworkCreateUpdateFragment)

    fun inject(target: UnpaidFragment)

    fun inject(target: DashboardFragment)

    fun inject(target: SignUpActivityV2)

    fun inject(target: CouponCourseDetails)

    fun inject(target: NotificationsFragment)

    fun inject(target: SelectStudentsFragment)

    fun inject(target: ImportTestTimelineActivity)

    fun inject(target: EzCreditSchemesActivity)

    fun inject(target: WelleNiaFragment)

    fun inject(target: MyVideosActivity)

    /**
     * This overload takes the AttendanceFragment imported from the viewmark package.
     * AttendanceFragment2 and TutorAttendanceFragment are separate overloads, so each needs its
     * own call with a reference of its own static type.
     */
    fun inject(target: AttendanceFragment)

    fun inject(target: StudentHwActivity)

    fun inject(target: CreditInfoActivity)

    fun inject(target: PaymentsInstallmentsActivity)

    fun inject(target: PaymentStudentsFragment)

    fun inject(target: StructureInstallmentsActivity)

    fun inject(target: StoreCommonWebViewFragment)

    fun inject(target: RecipientDetailsActivity)

    fun inject(target: BatchTestListFragment)

    fun inject(target: OfflineDownloadActivity)

    fun inject(target: UpcomingFragment)

    fun inject(target: FeeStructureActivity)

    fun inject(target: SelectActivity)

    fun inject(target: CreateGroupActivity)

    fun inject(target: LiveSessionActivity)

    /**
     * LoginFragment and LoginSheetFragment are distinct types from the same package. Injecting one
     * never fills the other, unless one extends the other and the call is made through the
     * subtype's overload.
     */
    fun inject(target: LoginFragment)

    fun inject(target: SignupActivity)

    fun inject(target: CouponHelp)

    fun inject(target: StudentInfoFragment)

    fun inject(target: CouponShare)

    fun inject(target: AddHomeworkActivity)

    fun inject(target: OnlineBatchSettingsActivity)

    fun inject(target: SearchStudentActivity)

    fun inject(target: AnnouncementPreviewActivity)

    fun inject(target: AddEnquiryActivity)

    fun inject(target: ContentActivity)

    fun inject(target: CreateClassActivity)

    fun inject(target: AddStudentFromContactsActivity)

    fun inject(target: TestReportActivity)

    fun inject(target: OverviewFragment)

    fun inject(target: CreateCoupon)

    fun inject(target: CounsellingActivity)

    fun inject(target: RecommendReceiptActivity)

    fun inject(target: CreateBatchActivity)

    fun inject(target: EnquiryDetailsActivity)

    fun inject(target: BatchDetailsActivity)

    fun inject(target: AnnouncementHistoryFragment)

    fun inject(target: CreateMessageActivity)

    fun inject(target: FolderDetailActivity)

    fun inject(target: StudentListActivity)

    fun inject(target: TestTakingActivity)

    fun inject(target: AttendanceActivity)

    /**
     * Members are filled from this component's bindings only. A binding that neither the modules
     * nor AppDependencies' provision methods supply fails at compile time, not when this method
     * runs.
     */
    fun inject(target: FeeManagementFragment)

    fun inject(target: CourseContentFragment)

    fun inject(target: RequestedStudentsActivity)

    fun inject(target: TestTimingsFragment)

    /**
     * This GlobalFolderFragment is imported from app.telrania, and GlobalFolderActivity further
     * down is a separate type. Each must be passed to its own overload.
     */
    fun inject(target: GlobalFolderFragment)

    fun inject(target: CommonOnlinePayActivity)

    fun inject(target: SelectTopicFragment)

    fun inject(target: CounsellingFragment)

    fun inject(target: SmsRechargeActivity)

    fun inject(target: EnquiriesActivity)

    fun inject(target: CreateBroadcastActivity)

    fun inject(target: SelectContactsFragment)

    fun inject(target: TestTypeFragment)

    fun inject(target: ChatWindowActivity)

    fun inject(target: CMSWebviewActivity)

    fun inject(target: PerformanceSubTabFragment)

    fun inject(target: UpdateBatchActivity)

    fun inject(target: EditProfileActivity)

    fun inject(target: PaymentNotificationsActivity)

    fun inject(target: StructuresSettingsActivity)

    fun inject(target: AddStudentsActivity)

    fun inject(target: CownerDetailsActivity)

    /**
     * SettingsActivity and the SettingsFragment imported from app.settings are separate overloads.
     * An injected settings activity does not inject its fragments.
     */
    fun inject(target: SettingsActivity)

    fun inject(target: QualaTroActivity)

    fun inject(target: RecommendCourseActivity)

    fun inject(target: SelectHomeworkStudentActivity)

    fun inject(target: LoginSheetFragment)

    fun inject(target: TestStatsFragment)

    fun inject(target: StudentDetailsActivity)

    fun inject(target: StudentsFragment)

    fun inject(target: PosterListFragment)

    fun inject(target: ParentHomeActivity)

    fun inject(target: StudentPaymentDetailsActivity)

    fun inject(target: StudyMaterialFragment)

    fun inject(target: RoomFragment)

    fun inject(target: SignUpsActivity)

    fun inject(target: RennoLixFragment)

    fun inject(target: RecordPaymentActivity)

    fun inject(target: ZoomWebViewActivity)

    fun inject(target: EditHomeworkActivity)

    fun inject(target: OnlineExoPlayerActivity)

    fun inject(target: CreateNotificationsActivity)

    fun inject(target: AssignLeadActivity)

    fun inject(target: HomeworkViewModel)

    fun inject(target: LandingActivity)

    fun inject(target: CouponSelectedCourses)

    fun inject(target: OfflineDownloadFilesActivity)

    fun inject(target: BatchTimingsWithCalender)

    /**
     * TimetableFragment comes from app.timetable. As with every overload, a subclass of it passed
     * through a TimetableFragment-typed reference gets only TimetableFragment's and its
     * supertypes' members.
     */
    fun inject(target: TimetableFragment)

    fun inject(target: AgoraLiveClassesActivity)

    fun inject(target: CouponHistory)

    fun inject(target: UpdateClassActivity)

    fun inject(target: CouponStudentDetails)

    fun inject(target: SelectRecipientActivity)

    fun inject(target: UpgradeProTutorFragment)

    fun inject(target: ChatContactsActivity)

    fun inject(target: LoginBottomSheetActivity)

    /**
     * AttendanceFragment2 is imported from the attendance package and is unrelated by this
     * declaration to the viewmark AttendanceFragment. Passing one where the other is expected does
     * not compile unless one is a subtype of the other.
     */
    fun inject(target: AttendanceFragment2)

    fun inject(target: StudentHomeActivity)

    fun inject(target: CommonRefreshWebViewActivity)

    fun inject(target: StudentKycActivity)

    fun inject(target: LeaderboardFragment)

    fun inject(target: CreateTestActivity)

    fun inject(target: HomeActivity)

    fun inject(target: SessionPreviewActivity)

    fun inject(target: PaymentsActivity)

    fun inject(target: AddEditParentActivity)

    fun inject(target: AddContactManuallyActivity)

    fun inject(target: SelectTagsActivity)

    fun inject(target: BatchInfoFragment)

    fun inject(target: EditInstallmentActivity)

    fun inject(target: PaymentsListingActivity)

    fun inject(target: StudentTestPerformanceActivity)

    fun inject(target: HomeworkListFragment)

    fun inject(target: ChatsListFragment)

    fun inject(target: SolutionsActivity)

    fun inject(target: StudentBatchesFragment)

    /**
     * CallbackRequestDialog is a dialog, but it follows the same static-type rule as the screens.
     * Any injected member it reads before inject runs is still unassigned.
     */
    fun inject(target: CallbackRequestDialog)

    fun inject(target: SettingsFragment)

    fun inject(target: CourseResellPermissionsActivity)

    /**
     * GenericController, like AppUtils and HomeworkViewModel, is filled only when a holder calls
     * this overload. Constructing it does not trigger injection through this method.
     */
    fun inject(target: GenericController)

    fun inject(target: CaretakerSettingsActivity)

    fun inject(target: EnquiryFilterActivity)

    fun inject(target: FreeResourcesActivity)

    fun inject(target: TutorAttendanceFragment)

    fun inject(target: AfterTutorSignupActivity)

    fun inject(target: CommonWebViewActivity)

    fun inject(target: AddParentFromContactsActivity)

    fun inject(target: BatchStudentFragment)

    fun inject(target: AllBatchesActivity)

    fun inject(target: EnquiryDetailsFragment)

    fun inject(target: NotificationPanelActivity)

    fun inject(target: EditUserProfile)

    fun inject(target: OtpFragment)

    fun inject(target: NotificationDetailActivity)

    fun inject(target: CyreNorTestFragment)

    fun inject(target: CouponUsageDetails)

    fun inject(target: BatchTimingActivity)

    /**
     * ProfileInfoFragment, imported from app.injector.profile, and ProfileFragment, imported from
     * the profile package, are separate types with separate overloads.
     */
    fun inject(target: ProfileInfoFragment)

    fun inject(target: CouponStudentSelection)

    fun inject(target: GlobalFolderActivity)
    /**
     * Written with the fully qualified name instead of an import. It resolves to the same class an
     * import would, and another class with the same simple name would still need its own overload.
     */
    fun inject(target: co.valmera.app.ui.common.liveClasses.create.CreateLiveSessionActivity)

    fun inject(target: PlayVideoActivity)

    fun inject(target: EditCourseActivity)

    fun inject(target: OnlineBatchDetailActivity)

    fun inject(target: TaxDetailsActivity)

    fun inject(target: StudentHomeworkDetailActivity)

    fun inject(target: TestFolderFragment)

    fun inject(target: YTPlayerActivity)

    fun inject(target: CourseDetailActivity)

    fun inject(target: PaidFragment)

    fun inject(target: CourseListingActivity)

    fun inject(target: MultiItemSelectActivity)

    fun inject(target: CourseListLiveActivity)

    fun inject(target: EnquiryHistoryActivity)

    fun inject(target: EditStudentParentActivity)

    fun inject(target: UserProfileActivity)

    fun inject(target: OnlineCoursesFragment)

    fun inject(target: CreateEventActivity)

    fun inject(target: ReferEarnActivity)

    fun inject(target: CouponCreateDiscountType)

    fun inject(target: ValmeraBuildInfo)

    fun inject(target: CheckUserActivity)

    fun inject(target: DeepLinkActivity)

    fun inject(target: CategoryActivity)

    fun inject(target: ProfileFragment)

    fun inject(target: LiveStreamContentFragment)

    fun inject(target: KSplashActivity)

    fun inject(target: RecommendBundleCourseActivity)

    fun inject(target: TestPerformanceActivity)

    fun inject(target: EditEnquiryActivity)

    fun inject(target: NotificationLandingActivity)

    fun inject(target: NotificationRecipientsActivity)

    fun inject(target: DeleteUserActivity)

    fun inject(target: OtpActivity)

    fun inject(target: SingleQuesFragment)

    /**
     * Declaration order carries no meaning, since Dagger generates one method per overload. A
     * newly added class needs its own overload here. Without one, passing it compiles only if a
     * supertype overload such as BaseActivity's exists, and then only that supertype's members are
     * filled.
     */
    fun inject(target: FeeRecordActivity)
}
