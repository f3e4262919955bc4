/*
 * Dagger module for a single Activity. It holds that Activity and hands it out as both Context and
 * Activity. It creates a few helpers fresh on each request and maps a long list of presenter
 * contracts to the classes that implement them. For each presenter method, Dagger first builds the
 * parameter type from that type's own binding, and the method returns the same object under the
 * contract type, so screens depend only on the contract. No method carries a scope annotation, so
 * any sharing comes from the scopes of the parameter types. Because the module keeps one Activity,
 * a new module instance is needed for each Activity it serves.
 */
package app.di.activity2

import android.app.Activity
import android.content.Context
import co.valmera.app.ui.base.BasePresenter
import com.google.firebase.messaging.FirebaseMessaging
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import com.google.gson.Gson

/**
 * The constructor argument means Dagger can't create this module by itself. Code that builds a
 * component with it must pass an instance carrying the current Activity, and the public activity
 * property keeps that reference for as long as the module lives.
 */
@Module
class ActivityModule(val activity: Activity) {

    /**
     * There is no scope here, so each injection point receives its own Gson with default settings.
     * Type adapters or naming policies that every caller should share would have to be configured
     * in this one place.
     */
    @Provides
    fun provideGson(): Gson = Gson()

    /**
     * Each request gets a new, empty container, so disposing one holder's subscriptions leaves the
     * others untouched. Once dispose() has run, a CompositeDisposable disposes anything added to
     * it right away, so a disposed instance can't be reused to hold new work.
     */
    @Provides
    fun provideCompositeDisposable(): CompositeDisposable = CompositeDisposable()

    /**
     * This hands out the Activity itself, not its application context. Any object that keeps this
     * Context also keeps the Activity reachable for as long as that object lives.
     */
    @Provides
    fun provideContext(): Context = activity

    /**
     * Binds the scheduler.SchedulerProvider contract to a new scheduler.SchedulerProviderImpl on
     * every request. Callers that need one shared instance must pass it between themselves.
     */
    @Provides
    fun provideSchedulerProvider(): scheduler.SchedulerProvider = scheduler.SchedulerProviderImpl()

    /**
     * The method is unscoped, but getInstance() returns the default FirebaseMessaging object of
     * the Firebase library, so every caller still shares that one object. The default FirebaseApp
     * has to be initialised before the first call, or the call throws.
     */
    @Provides
    fun provideFirebaseMessaging(): FirebaseMessaging = FirebaseMessaging.getInstance()

    /**
     * This is the same object that provideContext returns, offered under the Activity type for
     * code that needs activity-only APIs. Both keys resolve to the constructor argument.
     */
    @Provides
    fun provideActivity(): Activity = activity

    @Provides
    fun provideParentProfilePresenter(presenter: app.di.parent.ProfilePresenterImpl<app.di.parent.ProfileView>): app.di.parent.ProfilePresenter<app.di.parent.ProfileView> =
        presenter

    /**
     * The key is the return type together with its type argument, not the method name. A request
     * for FreeResourcesPresenterContract with any other view type finds no binding here.
     */
    @Provides
    fun provideCoursesPresenter(presenter: app.freeresources.FreeResourcesPresenter<app.freeresources.FreeResourcesView>): app.freeresources.FreeResourcesPresenterContract<app.freeresources.FreeResourcesView> =
        presenter

    /**
     * The parameter is in a co.valmera package while the contract and view are in the top-level
     * paymentdetails package. Keys use fully qualified types, so moving either type changes the
     * name that must be written here.
     */
    @Provides
    fun providePaymentDetailsPresenter(presenter: co.valmera.app.ui.tutor.feemanagement.students.paymentdetails.PaymentDetailsPresenter<paymentdetails.PaymentDetailsView>): paymentdetails.PaymentDetailsMvpPresenter<paymentdetails.PaymentDetailsView> =
        presenter

    /**
     * The method is unscoped, so each injection of BatchSelectionMvpPresenter receives whatever
     * the BatchSelectionPresenter binding yields. That is a new object unless that class carries a
     * scope of its own.
     */
    @Provides
    fun provideBatchSelectionPresenter(presenter: batchselection.BatchSelectionPresenter<batchselection.BatchSelectionView>): batchselection.BatchSelectionMvpPresenter<batchselection.BatchSelectionView> =
        presenter

    /**
     * If this method were removed, any graph built on this module that requests
     * HomeMvpPresenter<home.HomeView> would fail at compile time with a missing binding, not at
     * run time.
     */
    @Provides
    fun provideHomePresenter(presenter: co.valmera.app.ui.tutor.home.HomePresenter<home.HomeView>): home.HomeMvpPresenter<home.HomeView> =
        presenter

    /**
     * The implementation is in the tutor batch-details package and the contract in the top-level
     * batchstudents package. Either side can move as long as the parameter still implements the
     * contract with the same view type.
     */
    @Provides
    fun provideBatchStudentsPresenter(presenter: co.valmera.app.ui.tutor.batchdetails.students.BatchStudentsPresenter<batchstudents.BatchStudentsView>): batchstudents.BatchStudentsMvpPresenter<batchstudents.BatchStudentsView> =
        presenter

    /**
     * Creating and updating homework use separate contracts, as provideUpdateHomeworkPresenter
     * shows. Each screen gets its own presenter class even though both classes live under the same
     * createupdate package.
     */
    @Provides
    fun provideCreateHomeworkPresenter(presenter: co.valmera.app.ui.tutor.batchdetails.homework.createupdate.create.CreateHomeworkPresenter<createhomework.CreateHomeworkView>): createhomework.CreateHomeworkMvpPresenter<createhomework.CreateHomeworkView> =
        presenter

    /**
     * The type argument is app.homework.di.ParticipantsContract. It is a different type from
     * app.chat.participants.ParticipantsContract, which provideGroupInfoPresenter returns, because
     * the packages differ. The two keys never collide.
     */
    @Provides
    fun provideHomeworkDetailPresenter(presenter: co.valmera.app.ui.tutor.batchdetails.homework.detail.HomeworkDetailPresenter<app.homework.di.ParticipantsContract>): app.homework.di.HomeworkDetailView<app.homework.di.ParticipantsContract> =
        presenter

    /**
     * Dagger reports a duplicate binding if another module in the same component also provides
     * TaxDetailsPresenter<TaxDetailsView>. Each key returned in this module must have exactly one
     * provider across the component.
     */
    @Provides
    fun provideTaxDetailsPresenter(presenter: co.valmera.app.ui.tutor.feemanagement.settings.taxdetails.TaxDetailsPresenterImpl<app.di.tax.TaxDetailsView>): app.di.tax.TaxDetailsPresenter<app.di.tax.TaxDetailsView> =
        presenter

    @Provides
    fun provideCourseFilterPresenter(presenter: coursefilter.CourseFilterPresenter<coursefilter.CourseFilterView>): coursefilter.CourseFilterMvpPresenter<coursefilter.CourseFilterView> =
        presenter

    @Provides
    fun provideProfileInfoPresenter(presenter: profileinfo.ProfileInfoPresenter<profileinfo.ProfileInfoView>): profileinfo.ProfileInfoMvpPresenter<profileinfo.ProfileInfoView> =
        presenter

    /**
     * TestDetailsPresenter and TestUpdatePresenter both live under tutor.testdetails but are bound
     * to unrelated contracts. Injecting one never yields the other.
     */
    @Provides
    fun provideTestDetailsPresenter(presenter: co.valmera.app.ui.tutor.testdetails.TestDetailsPresenter<testdetails.TestDetailsView>): testdetails.TestDetailsMvpPresenter<testdetails.TestDetailsView> =
        presenter

    @Provides
    fun provideStudentListPresenter(presenter: studentlist.StudentListPresenterImpl<studentlist.StudentListView>): studentlist.StudentListPresenter<studentlist.StudentListView> =
        presenter

    /**
     * The contract is named InstructionsView and its argument TestInstructionsView. The names are
     * used as they stand, and an injection site must spell both exactly as written here to match
     * this key.
     */
    @Provides
    fun provideInstructionsPresenter(presenter: co.valmera.app.ui.student.cms.instructions.InstructionsPresenter<app.instructions.di.TestInstructionsView>): app.instructions.di.InstructionsView<app.instructions.di.TestInstructionsView> =
        presenter

    /**
     * With Any as the type argument, the key is TestReportView<Any>, which Java sees as
     * TestReportView<Object>. A request written with a concrete view type is a different key and
     * is not satisfied here.
     */
    @Provides
    fun provideTestReportPresenter(presenter: app.injection.cms.TestReportPresenter<Any>): app.injection.cms.TestReportView<Any> =
        presenter

    @Provides
    fun provideGenericPresenter(presenter: app.injection.generic.GenericPresenter<app.injection.generic.GenericView>): generic.GenericMvpPresenter<app.injection.generic.GenericView> =
        presenter

    @Provides
    fun provideTestPresenter(presenter: test.TestPresenter<test.TestView>): test.TestMvpPresenter<test.TestView> =
        presenter

    /**
     * This binding uses a co.valmera...ui.student class, while the bindings around it include
     * tutor, parent and common classes. One module therefore binds presenters from all of these
     * packages.
     */
    @Provides
    fun provideTakeTestPresenter(presenter: co.valmera.app.ui.student.cms.taketest.TakeTestPresenter<taketest.TakeTestView>): taketest.TakeTestMvpPresenter<taketest.TakeTestView> =
        presenter

    @Provides
    fun provideAttendancePresenter(presenter: attendance.AttendancePresenter<attendance.AttendanceView>): attendance.AttendanceMvpPresenter<attendance.AttendanceView> =
        presenter

    @Provides
    fun provideLeaderboardPresenter(presenter: leaderboard.LeaderboardPresenter<leaderboard.LeaderboardView>): leaderboard.LeaderboardMvpPresenter<leaderboard.LeaderboardView> =
        presenter

    /**
     * This is provideTimingsPresenter, and provideTimingPresenter further down binds
     * batch.timing.TimingPresenter. Dagger ignores method names, so the similar names cannot
     * clash; only the two return types must differ.
     */
    @Provides
    fun provideTimingsPresenter(presenter: app.ui.timings.TimingsPresenter<Any>): app.ui.timings.TimingsView<Any> =
        presenter

    /**
     * ViewMarkPresenter comes from the tutor attendance package, yet it is not involved in the
     * attendance chain formed by provideAttendancePresenter and provideStudentAttendancePresenter.
     * Its key uses viewmark types only.
     */
    @Provides
    fun provideViewMarkAttendancePresenter(presenter: co.valmera.app.ui.tutor.attendance.viewmark.ViewMarkPresenter<viewmark.ViewMarkView>): viewmark.ViewMarkMvpPresenter<viewmark.ViewMarkView> =
        presenter

    /**
     * BasePresenter is the imported co.valmera.app.ui.base class, specialised to
     * app.ui.base.BottomSheetView. provideFeeSettingsPresenter uses the same BottomSheetView
     * argument under a different contract, so the two keys stay separate.
     */
    @Provides
    fun provideBasePresenter(presenter: BasePresenter<app.ui.base.BottomSheetView>): app.ui.base.BottomSheetPresenter<app.ui.base.BottomSheetView> =
        presenter

    @Provides
    fun provideTestTypePresenter(presenter: co.valmera.app.ui.tutor.createtest.testtype.TestTypePresenter<testtype.TestTypeView>): testtype.TestTypeMvpPresenter<testtype.TestTypeView> =
        presenter

    /**
     * BatchInfoPresenter and BatchUpdatePresenter both come from the createbatch package but are
     * bound under different contracts. The create and update flows therefore each get their own
     * class.
     */
    @Provides
    fun provideBatchInfoPresenter(presenter: co.valmera.app.ui.tutor.createbatch.batchinfo.BatchInfoPresenter<app.injection.batchinfo.BatchInfoScreen>): app.injection.batchinfo.BatchDetailsView<app.injection.batchinfo.BatchInfoScreen> =
        presenter

    @Provides
    fun provideStudentBatchPresenter(presenter: app.batches2.StudentBatchPresenterImpl<app.batches2.StudentBatchView>): app.batches2.StudentBatchPresenter<app.batches2.StudentBatchView> =
        presenter

    /**
     * app.di.notifications.NotificationPresenter is the parameter here.
     * app.notifications.NotificationPresenter, returned by provideNotificationDetailPresenter, is
     * a different type in another package, so both bindings coexist.
     */
    @Provides
    fun provideNotificationPresenter(presenter: app.di.notifications.NotificationPresenter<app.di.notifications.NotificationView>): app.di.notifications.NotificationContract<app.di.notifications.NotificationView> =
        presenter

    @Provides
    fun provideTimetablePresenter(presenter: app.timetable.TimetablePresenterImpl<app.timetable.TimetableView>): app.timetable.TimetablePresenter<app.timetable.TimetableView> =
        presenter

    @Provides
    fun provideReportsPresenter(presenter: reports.ReportsPresenter<reports.ReportsView>): reports.ReportsMvpPresenter<reports.ReportsView> =
        presenter

    /**
     * BatchSettingsPresenter and CownerDetailsPresenter share the batchdetails.settings package
     * but have unrelated contracts. A request for one never resolves to the other.
     */
    @Provides
    fun provideBatchSettingsPresenter(presenter: co.valmera.app.ui.tutor.batchdetails.settings.BatchSettingsPresenter<batchsettings.BatchSettingsView>): batchsettings.BatchSettingsMvpPresenter<batchsettings.BatchSettingsView> =
        presenter

    /**
     * The key is app.injection.notifications.RecipientsPresenter. provideChatRecipientsPresenter
     * binds app.chat.recipients.RecipientsPresenter, so the same simple name in two packages gives
     * two distinct keys.
     */
    @Provides
    fun provideNotificationRecipientsPresenter(presenter: app.injection.notifications.RecipientsPresenterImpl<app.injection.notifications.RecipientsView>): app.injection.notifications.RecipientsPresenter<app.injection.notifications.RecipientsView> =
        presenter

    @Provides
    fun provideClassEventsPresenter(presenter: app.batch.events.ClassEventsPresenter<app.batch.events.ClassEventsView>): app.batch.events.ClassEventsContract<app.batch.events.ClassEventsView> =
        presenter

    @Provides
    fun provideSoldaNixPresenter(presenter: app.soldanix.SoldaNixPresenter<app.soldanix.SoldaNixView>): app.soldanix.SoldaNixPresenterContract<app.soldanix.SoldaNixView> =
        presenter

    /**
     * OrderViewV2<CheckoutView> is bound to CallaTraPresenterImpl, and provideOrderPresenter binds
     * OrderView<CallaTraView> to CallaTraPresenter. These are two keys with two implementations,
     * and a request for one never receives the other's class.
     */
    @Provides
    fun provideOrderViewV2(presenter: app.callatra.CallaTraPresenterImpl<app.callatra.CheckoutView>): app.callatra.OrderViewV2<app.callatra.CheckoutView> =
        presenter

    /**
     * UnpaidPresenter, UpcomingPresenter and PaidPresenter each map to their own contract.
     * Swapping an implementation only requires a new parameter type here, provided the new class
     * implements the same contract with the same argument.
     */
    @Provides
    fun provideUnpaidFeesPresenter(presenter: co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidPresenter<app.injection.fees.UnpaidContract>): app.injection.fees.UnpaidView<app.injection.fees.UnpaidContract> =
        presenter

    @Provides
    fun provideTimingPresenter(presenter: batch.timing.BatchTimingPresenter<batch.timing.BatchTimingView>): batch.timing.TimingPresenter<batch.timing.BatchTimingView> =
        presenter

    @Provides
    fun provideBatchCodePresenter(presenter: app.batchcode.BatchCodePresenter<app.batchcode.BatchCodeMvpView>): app.batchcode.BatchCodeMvpPresenter<app.batchcode.BatchCodeMvpView> =
        presenter

    @Provides
    fun provideUpcomingFeesPresenter(presenter: co.valmera.app.ui.tutor.feemanagement.upcoming.UpcomingPresenter<upcoming.UpcomingView>): upcoming.UpcomingMvpPresenter<upcoming.UpcomingView> =
        presenter

    @Provides
    fun provideHomeOverviewPresenter(presenter: homeoverview.HomeOverviewPresenter<homeoverview.HomeOverviewView>): homeoverview.HomeOverviewMvpPresenter<homeoverview.HomeOverviewView> =
        presenter

    /**
     * OnlineExoPlayerPresenter is returned as BaseOfflinePlayerPresenter. The compiler accepts
     * this only because the parameter type implements that contract, so any class swapped in must
     * do the same.
     */
    @Provides
    fun provideBaseOfflinePlayerPresenter(presenter: player.OnlineExoPlayerPresenter<player.OnlineExoPlayerView>): player.BaseOfflinePlayerPresenter<player.OnlineExoPlayerView> =
        presenter

    @Provides
    fun provideBatchUpdatePresenter(presenter: co.valmera.app.ui.tutor.createbatch.batchupdate.BatchUpdatePresenter<batchupdate.BatchUpdateView>): batchupdate.BatchUpdateMvpPresenter<batchupdate.BatchUpdateView> =
        presenter

    @Provides
    fun provideCmsPresenter(presenter: app.cms.inject.ViewPresenter<Any>): app.cms.inject.CMSWebviewPresenter<Any> =
        presenter

    @Provides
    fun provideCourseOverviewPresenter(presenter: app.courseoverview.CourseOverviewPresenter<app.courseoverview.CourseOverviewView>): app.courseoverview.CourseOverviewContract<app.courseoverview.CourseOverviewView> =
        presenter

    @Provides
    fun provideTestUpdatePresenter(presenter: co.valmera.app.ui.tutor.testdetails.testupdate.TestUpdatePresenter<testupdate.TestUpdateView>): testupdate.TestUpdateMvpPresenter<testupdate.TestUpdateView> =
        presenter

    /**
     * The type argument is app.caretaker.CaretakerView while the contract comes from the top-level
     * caretaker package. Both references are fully qualified, so renaming either package changes
     * only this line.
     */
    @Provides
    fun provideCaretakerPresenter(presenter: co.valmera.app.ui.tutor.feemanagement.settings.caretaker.CaretakerPresenter<app.caretaker.CaretakerView>): caretaker.CaretakerMvpPresenter<app.caretaker.CaretakerView> =
        presenter

    @Provides
    fun provideOtpPresenter(presenter: co.valmera.app.ui.common.otp.OtpPresenter<app.di.otp.OtpMvpView>): otp.OtpMvpPresenter<app.di.otp.OtpMvpView> =
        presenter

    @Provides
    fun providePaymentsPresenter(presenter: app.payments.PaymentsPresenterImpl<app.payments.PaymentsView>): app.payments.PaymentsPresenter<app.payments.PaymentsView> =
        presenter

    /**
     * ChatContactsPresenter2 is the class and ChatContactsPresenter the contract. They are
     * separate types, and requests for ChatContactsPresenter<ChatContactsView> receive a
     * ChatContactsPresenter2 object.
     */
    @Provides
    fun provideChatContactsPresenter(presenter: chat.ChatContactsPresenter2<chat.ChatContactsView>): chat.ChatContactsPresenter<chat.ChatContactsView> =
        presenter

    @Provides
    fun providePaidFeesPresenter(presenter: co.valmera.app.ui.tutor.feemanagement.paid.PaidPresenter<paid.ParticipantsView>): paid.PaidView<paid.ParticipantsView> =
        presenter

    @Provides
    fun provideProfileDetailsPresenter(presenter: profiledetails.ProfileDetailsPresenter<profiledetails.ProfileDetailsView>): profiledetails.ProfileDetailsMvpPresenter<profiledetails.ProfileDetailsView> =
        presenter

    /**
     * Here the type argument is chatslist.HomeworkViewModel rather than a view type. Dagger does
     * not check what the argument represents, only that the request and the binding name the same
     * type.
     */
    @Provides
    fun provideChatsPresenter(presenter: chatslist.ChatsPresenter<chatslist.HomeworkViewModel>): chatslist.ChatsView<chatslist.HomeworkViewModel> =
        presenter

    @Provides
    fun provideSchedulePresenter(presenter: schedule.SchedulePresenter<schedule.ScheduleView>): schedule.ScheduleMvpPresenter<schedule.ScheduleView> =
        presenter

    @Provides
    fun provideTransactionsPresenter(presenter: transactions.TransactionsPresenter<transactions.TransactionsView>): transactions.TransactionsMvpPresenter<transactions.TransactionsView> =
        presenter

    @Provides
    fun provideChatWindowPresenter(presenter: co.valmera.app.ui.common.chat.chatwindow.ChatWindowPresenter<co.valmera.app.ui.common.chat.chatwindow.ChatWindowView>): co.valmera.app.ui.common.chat.chatwindow.ChatWindowMvpPresenter<co.valmera.app.ui.common.chat.chatwindow.ChatWindowView> =
        presenter

    @Provides
    fun provideNotificationSettingsPresenter(presenter: co.valmera.app.ui.tutor.feemanagement.settings.notifications.NotificationSettingsPresenter<notificationsettings.NotificationSettingsView>): notificationsettings.NotificationSettingsMvpPresenter<notificationsettings.NotificationSettingsView> =
        presenter

    @Provides
    fun provideAnnouncementPreviewPresenter(presenter: app.announcements.preview.AnnouncementPreviewPresenter<app.announcements.preview.AnnouncementPreviewView>): app.announcements.preview.AnnouncementPreviewMvpPresenter<app.announcements.preview.AnnouncementPreviewView> =
        presenter

    @Provides
    fun provideCheckUserPresenter(presenter: co.valmera.app.ui.common.checkUser.CheckUserPresenter<checkuser.CheckUserView>): checkuser.CheckUserMvpPresenter<checkuser.CheckUserView> =
        presenter

    /**
     * This key shares its BottomSheetView argument with provideBasePresenter. It stays distinct
     * only because FeeSettingsMvpPresenter and BottomSheetPresenter are different contract types.
     */
    @Provides
    fun provideFeeSettingsPresenter(presenter: co.valmera.app.ui.tutor.feemanagement.settings.FeeSettingsPresenter<app.ui.base.BottomSheetView>): feesettings.FeeSettingsMvpPresenter<app.ui.base.BottomSheetView> =
        presenter

    @Provides
    fun provideComposeMessagePresenter(presenter: co.valmera.app.ui.tutor.composemessage.ComposeMessagePresenter<composemessage.ComposeMessageView>): composemessage.ComposeMessageMvpPresenter<composemessage.ComposeMessageView> =
        presenter

    /**
     * ComposeMessagePresenter and CreateMessagePresenterImpl both live in tutor.composemessage but
     * are bound to separate contracts. A screen asking for one contract gets only its own class.
     */
    @Provides
    fun provideCreateMessagePresenter(presenter: co.valmera.app.ui.tutor.composemessage.CreateMessagePresenterImpl<app.di.message.CreateMessageView>): app.di.message.CreateMessagePresenter<app.di.message.CreateMessageView> =
        presenter

    /**
     * FeeRecordInstallmentsPresenter and InstallmentsPresenter come from the same
     * feerecord.installments package. Their contracts and type arguments differ, which keeps the
     * two keys apart.
     */
    @Provides
    fun provideInstallmentsPresenter(presenter: co.valmera.app.ui.tutor.feemanagement.feerecord.installments.FeeRecordInstallmentsPresenter<feerecordinstallments.FeeRecordInstallmentsView>): feerecordinstallments.FeeRecordInstallmentsMvpPresenter<feerecordinstallments.FeeRecordInstallmentsView> =
        presenter

    @Provides
    fun providePaymentsInstallmentsPresenter(presenter: co.valmera.app.ui.tutor.feemanagement.feerecord.installments.InstallmentsPresenter<app.injection.installments.InstallmentsMvp>): app.injection.installments.InstallmentsView<app.injection.installments.InstallmentsMvp> =
        presenter

    @Provides
    fun provideCreditHistoryPresenter(presenter: app.qualatro.inject.CreditHistoryPresenterImpl<app.qualatro.inject.CreditHistoryView>): app.qualatro.inject.CreditHistoryPresenter<app.qualatro.inject.CreditHistoryView> =
        presenter

    /**
     * The view argument is VideoStoreView2. A request for VideoStorePresenter with any other view
     * type finds no binding here.
     */
    @Provides
    fun provideVideoStorePresenter(presenter: coursecontent.VideoStorePresenterImpl<coursecontent.VideoStoreView2>): coursecontent.VideoStorePresenter<coursecontent.VideoStoreView2> =
        presenter

    @Provides
    fun provideFeeManagementPresenter(presenter: co.valmera.app.ui.tutor.feemanagement.FeeManagementPresenter<feemanagement.FeeManagementView>): feemanagement.FeeManagementMvpPresenter<feemanagement.FeeManagementView> =
        presenter

    @Provides
    fun provideCoursePurchasePresenter(presenter: app.purchase.CoursePurchasePresenter<app.purchase.CoursePurchaseView>): app.purchase.CoursePurchaseContract<app.purchase.CoursePurchaseView> =
        presenter

    /**
     * PerformancePresenter comes from app.di.support and the contract from the top-level
     * performance package. The type argument is the app.di.support view on both sides, as the key
     * requires.
     */
    @Provides
    fun providePerformancePresenter(presenter: app.di.support.PerformancePresenter<app.di.support.PerformanceView>): performance.PerformanceMvpPresenter<app.di.support.PerformanceView> =
        presenter

    @Provides
    fun provideRecommendCoursePresenter(presenter: app.recommend.RecommendCoursePresenter<app.recommend.RecommendCourseView>): app.recommend.RecommendCourseContract<app.recommend.RecommendCourseView> =
        presenter

    @Provides
    fun provideCounsellingPresenter(presenter: co.valmera.app.ui.common.counselling.CounsellingPresenter<counselling.CounsellingView>): counselling.CounsellingMvpPresenter<counselling.CounsellingView> =
        presenter

    @Provides
    fun provideAnnouncementsPresenter(presenter: announcements.AnnouncementsPresenter<announcements.AnnouncementsView>): announcements.AnnouncementsMvpPresenter<announcements.AnnouncementsView> =
        presenter

    @Provides
    fun provideRecommendReceiptPresenter(presenter: app.recommend.di.RecommendReceiptPresenter<app.recommend.di.RecommendReceiptView>): app.recommend.di.RecommendReceiptContract<app.recommend.di.RecommendReceiptView> =
        presenter

    @Provides
    fun provideRecommendationsPresenter(presenter: recommendations.RecommendationsPresenter<recommendations.RecommendationsView>): recommendations.RecommendationsMvpPresenter<recommendations.RecommendationsView> =
        presenter

    /**
     * The method is named provideVideoStoreCoursePresenter but binds
     * storecourse.StoreCourseMvpPresenter. Because Dagger reads only the return type, renaming the
     * method has no effect on injection.
     */
    @Provides
    fun provideVideoStoreCoursePresenter(presenter: storecourse.StoreCoursePresenter<storecourse.StoreCourseView>): storecourse.StoreCourseMvpPresenter<storecourse.StoreCourseView> =
        presenter

    @Provides
    fun provideRecordPaymentPresenter(presenter: co.valmera.app.ui.tutor.feemanagement.recordpayment.RecordPaymentPresenter<recordpayment.RecordPaymentView>): recordpayment.RecordPaymentMvpPresenter<recordpayment.RecordPaymentView> =
        presenter

    @Provides
    fun provideHomeworkListPresenter(presenter: homeworklist.HomeworkListPresenter<homeworklist.HomeworkListView>): homeworklist.HomeworkListMvpPresenter<homeworklist.HomeworkListView> =
        presenter

    @Provides
    fun provideStorePresenter(presenter: store.StorePresenter<store.StoreView>): store.StoreMvpPresenter<store.StoreView> =
        presenter

    @Provides
    fun provideMultiselectPresenter(presenter: app.di.multiselect.MultiItemSelectPresenter<app.di.multiselect.MultiItemSelectView>): app.di.multiselect.MultiItemSelectMvpPresenter<app.di.multiselect.MultiItemSelectView> =
        presenter

    /**
     * LiveSessionPresenter2 is the class and LiveSessionPresenter the contract. A request for the
     * contract with LiveSessionView receives a LiveSessionPresenter2.
     */
    @Provides
    fun provideLiveSessionPresenter(presenter: app.telrania.LiveSessionPresenter2<app.telrania.LiveSessionView>): app.telrania.LiveSessionPresenter<app.telrania.LiveSessionView> =
        presenter

    @Provides
    fun provideOnlineCoursesPresenter(presenter: app.courses.online.OnlineCoursesPresenter<app.courses.online.OnlineCoursesView>): app.courses.online.OnlineCoursesContract<app.courses.online.OnlineCoursesView> =
        presenter

    /**
     * This binding uses a class from the co.valmera...ui.parent package. Its contract is
     * app.di.linkstudent.SearchStudentView, with SearchStudentMvpView as the argument.
     */
    @Provides
    fun provideLinkStudentPresenter(presenter: co.valmera.app.ui.parent.linkstudent.SearchStudentPresenter<app.di.linkstudent.SearchStudentMvpView>): app.di.linkstudent.SearchStudentView<app.di.linkstudent.SearchStudentMvpView> =
        presenter

    @Provides
    fun provideBroadcastPresenter(presenter: broadcast.BroadcastPresenterImpl<broadcast.BroadcastView>): broadcast.BroadcastPresenter<broadcast.BroadcastView> =
        presenter

    @Provides
    fun provideCoOwnerDetailsPresenter(presenter: co.valmera.app.ui.tutor.batchdetails.settings.coownerdetails.CownerDetailsPresenter<app.injection.coowner.CownerDetailsMvp>): app.injection.coowner.CownerDetailsView<app.injection.coowner.CownerDetailsMvp> =
        presenter

    @Provides
    fun provideSelectChapterPresenter(presenter: co.valmera.app.ui.tutor.createtest.selectchapter.SelectChapterPresenter<app.di.chapter.SelectChapterMvpView>): app.di.chapter.SelectChapterView<app.di.chapter.SelectChapterMvpView> =
        presenter

    /**
     * app.category.di.CategoryContract and app.di.videostore.CategoryContract, returned by
     * provideCategoryListPresenter, share a simple name but differ by package, so each resolves to
     * its own CategoryPresenter.
     */
    @Provides
    fun provideCategoryPresenter(presenter: app.category.di.CategoryPresenter<app.category.di.CategoryView>): app.category.di.CategoryContract<app.category.di.CategoryView> =
        presenter

    @Provides
    fun provideCreateBatchPresenter(presenter: co.valmera.app.ui.tutor.createbatch.CreateBatchPresenter<app.injector.createbatch.BatchView>): app.injector.createbatch.CreateBatchView<app.injector.createbatch.BatchView> =
        presenter

    @Provides
    fun provideSelectItemPresenter(presenter: co.valmera.app.ui.tutor.createbatch.selectitem.SelectItemPresenter<selectitem.SelectItemView>): selectitem.SelectItemMvpPresenter<selectitem.SelectItemView> =
        presenter

    @Provides
    fun provideCategoryListPresenter(presenter: app.di.videostore.CategoryPresenter<app.di.videostore.CategoryView>): app.di.videostore.CategoryContract<app.di.videostore.CategoryView> =
        presenter

    @Provides
    fun provideHomeBatchesPresenter(presenter: homebatches.HomeBatchesPresenter<homebatches.HomeBatchesView>): homebatches.HomeBatchesMvpPresenter<homebatches.HomeBatchesView> =
        presenter

    @Provides
    fun provideChatRecipientsPresenter(presenter: app.chat.recipients.RecipientsPresenterImpl<app.chat.recipients.RecipientsView>): app.chat.recipients.RecipientsPresenter<app.chat.recipients.RecipientsView> =
        presenter

    @Provides
    fun provideLandingPresenter(presenter: landing.LandingPresenter<Any>): landing.LandingMvpPresenter<Any> =
        presenter

    @Provides
    fun provideSendNotificationPresenter(presenter: app.injector.tutor.SendNotificationPresenter<app.injector.tutor.SendNotificationView>): app.injector.tutor.SendNotificationMvpPresenter<app.injector.tutor.SendNotificationView> =
        presenter

    /**
     * PresenterContract<Any> is matched like any other key. Only requests for exactly
     * PresenterContract<Any> get DefaultPresenter; a request for a contract that extends
     * PresenterContract does not match this binding.
     */
    @Provides
    fun provideDefaultPresenter(presenter: app.ui.mvp.DefaultPresenter<Any>): app.ui.mvp.PresenterContract<Any> =
        presenter

    @Provides
    fun provideOrderPresenter(presenter: app.callatra.CallaTraPresenter<app.callatra.CallaTraView>): app.callatra.OrderView<app.callatra.CallaTraView> =
        presenter

    @Provides
    fun provideCreateTestPresenter(presenter: co.valmera.app.ui.tutor.createtest.CreateTestPresenter<createtest.CreateTestView>): createtest.CreateTestMvpPresenter<createtest.CreateTestView> =
        presenter

    @Provides
    fun provideSelectStudentsPresenter(presenter: co.valmera.app.ui.tutor.createbatch.selectstudents.SelectStudentsPresenter<selectstudents.SelectStudentsView>): selectstudents.SelectStudentsMvpPresenter<selectstudents.SelectStudentsView> =
        presenter

    @Provides
    fun provideAddStudentsPresenter(presenter: addstudents.AddStudentsPresenter<addstudents.AddStudentsView>): addstudents.AddStudentsMvpPresenter<addstudents.AddStudentsView> =
        presenter

    @Provides
    fun provideCreditInfoPresenter(presenter: app.credit.CreditInfoPresenter<app.credit.CreditInfoView>): app.credit.CreditInfoPresenterContract<app.credit.CreditInfoView> =
        presenter

    @Provides
    fun provideAddCategoryPresenter(presenter: app.selecttags.di.AddCategoryPresenterImpl<app.selecttags.di.AddCategoryView>): app.selecttags.di.AddCategoryPresenter<app.selecttags.di.AddCategoryView> =
        presenter

    /**
     * This returns app.coupon.CouponPresenter. provideCouponPresenter takes a different type,
     * coupon.CouponPresenter from the top-level coupon package, so the similar names do not link
     * the two bindings.
     */
    @Provides
    fun provideCouponCreateMvpPresenter(presenter: app.coupon.CouponCreatePresenter<app.coupon.CouponView>): app.coupon.CouponPresenter<app.coupon.CouponView> =
        presenter

    @Provides
    fun provideCreditsPresenter(presenter: credits.CreditsPresenter<credits.CreditsView>): credits.CreditsMvpPresenter<credits.CreditsView> =
        presenter

    @Provides
    fun provideSelectTopicPresenter(presenter: co.valmera.app.ui.tutor.createtest.selecttopic.SelectTopicPresenterImpl<app.di.topic.SelectTopicView>): app.di.topic.SelectTopicPresenter<app.di.topic.SelectTopicView> =
        presenter

    @Provides
    fun provideCouponPresenter(presenter: coupon.CouponPresenter<coupon.CouponView>): coupon.CouponMvpPresenter<coupon.CouponView> =
        presenter

    @Provides
    fun provideDashboardPresenter(presenter: co.valmera.app.ui.tutor.home.dashboard.DashboardPresenter<dashboard.DashboardView>): dashboard.DashboardMvpPresenter<dashboard.DashboardView> =
        presenter

    @Provides
    fun provideSettingsPresenter(presenter: app.settings.SettingsPresenterImpl<app.settings.SettingsView>): app.settings.SettingsPresenter<app.settings.SettingsView> =
        presenter

    @Provides
    fun provideCouponDetailsPresenter(presenter: coupondetails.CouponDetailsPresenter<coupondetails.CouponDetailsView>): coupondetails.CouponDetailsMvpPresenter<coupondetails.CouponDetailsView> =
        presenter

    @Provides
    fun provideDeleteUserPresenter(presenter: co.valmera.app.ui.tutor.deleteuser.DeleteUserPresenter<deleteuser.DeleteUserView>): deleteuser.DeleteUserMvpPresenter<deleteuser.DeleteUserView> =
        presenter

    @Provides
    fun provideSignupTypePresenter(presenter: co.valmera.app.ui.common.signupType.SignupTypePresenter<signuptype.SignupTypeView>): signuptype.SignupTypeMvpPresenter<signuptype.SignupTypeView> =
        presenter

    @Provides
    fun provideCouponFilterPresenter(presenter: couponfilter.CouponFilterPresenter<Any>): couponfilter.CouponFilterMvpPresenter<Any> =
        presenter

    /**
     * WelleNiaPresenter is returned as app.wellenia.CardActionView. The only link between the two
     * is the subtype relation the compiler checks.
     */
    @Provides
    fun provideWelleNiaPresenter(presenter: app.wellenia.WelleNiaPresenter<app.wellenia.WelleNiaView>): app.wellenia.CardActionView<app.wellenia.WelleNiaView> =
        presenter

    @Provides
    fun provideSignupsPresenter(presenter: co.valmera.app.ui.tutor.signups.SignupsPresenter<signups.SignupsView>): signups.SignupsMvpPresenter<signups.SignupsView> =
        presenter

    @Provides
    fun provideCouponUsagePresenter(presenter: couponusage.CouponUsagePresenter<couponusage.CouponUsageView>): couponusage.CouponUsageMvpPresenter<couponusage.CouponUsageView> =
        presenter

    @Provides
    fun provideDataPresenter(presenter: app.presenter.DataPresenter<Any>): app.presenter.DataPresenterContract<Any> =
        presenter

    @Provides
    fun provideSignupPresenter(presenter: co.valmera.app.ui.common.signup.SignupPresenter<app.signup.inject.SignupView>): app.signup.inject.SignupMvpPresenter<app.signup.inject.SignupView> =
        presenter

    @Provides
    fun provideCouponListPresenter(presenter: app.coupon3.CouponListPresenter<app.coupon3.CouponListView>): app.coupon3.CouponListContract<app.coupon3.CouponListView> =
        presenter

    @Provides
    fun provideSydaNoPresenter(presenter: app.sydano.SydaNoPresenterImpl<app.sydano.SydaNoView>): app.sydano.SydaNoPresenter<app.sydano.SydaNoView> =
        presenter

    @Provides
    fun provideTestResultPresenter(presenter: testresult.TestResultPresenter<Any>): testresult.TestResultMvpPresenter<Any> =
        presenter

    @Provides
    fun provideCouponCoursesPresenter(presenter: app.coupon4.CouponCoursesPresenter<app.coupon4.CouponCoursesView>): app.coupon4.CouponCoursesContract<app.coupon4.CouponCoursesView> =
        presenter

    @Provides
    fun provideEnquiryEditPresenter(presenter: app.enquiry2.EnquiryEditPresenter<app.enquiry2.EnquiryEditView>): app.enquiry2.EnquiryEditPresenterContract<app.enquiry2.EnquiryEditView> =
        presenter

    @Provides
    fun provideStudentsPresenter(presenter: students.StudentsPresenter<students.StudentsView>): students.StudentsMvpPresenter<students.StudentsView> =
        presenter

    @Provides
    fun provideCouponInfoPresenter(presenter: couponinfo.CouponInfoPresenter<Any>): couponinfo.CouponInfoMvpPresenter<Any> =
        presenter

    /**
     * This is the update counterpart to provideCreateHomeworkPresenter. The bindings share no
     * state, since each returns whatever its own parameter binding built.
     */
    @Provides
    fun provideUpdateHomeworkPresenter(presenter: co.valmera.app.ui.tutor.batchdetails.homework.createupdate.update.UpdateHomeworkPresenter<updatehomework.UpdateHomeworkView>): updatehomework.UpdateHomeworkMvpPresenter<updatehomework.UpdateHomeworkView> =
        presenter

    @Provides
    fun provideSolutionsPresenter(presenter: co.valmera.app.ui.student.cms.solutions.SolutionsPresenter<solutions.SolutionsView>): solutions.SolutionsMvpPresenter<solutions.SolutionsView> =
        presenter

    @Provides
    fun provideCouponStudentsPresenter(presenter: app.coupon.students.CouponStudentsPresenter<app.coupon.students.CouponStudentsView>): app.coupon.students.CouponStudentsPresenterContract<app.coupon.students.CouponStudentsView> =
        presenter

    /**
     * app.injector.profile.ProfilePresenter is unrelated to the app.di.parent.ProfilePresenter
     * returned by provideParentProfilePresenter. The contract here is
     * app.injector.profile.JsonRequestBody.
     */
    @Provides
    fun provideProfilePresenter(presenter: app.injector.profile.ProfilePresenter<app.injector.profile.ProfileView>): app.injector.profile.JsonRequestBody<app.injector.profile.ProfileView> =
        presenter

    /**
     * Like the other bindings that use Any, a request must name SplashPresenterContract<Any>. A
     * request naming a specific splash view type would need its own binding.
     */
    @Provides
    fun provideSplashPresenter(presenter: app.splash.SplashPresenter<Any>): app.splash.SplashPresenterContract<Any> =
        presenter

    @Provides
    fun provideStudentCouponPresenter(presenter: coupon.student.StudentCouponPresenter<coupon.student.StudentCouponView>): coupon.student.StudentCouponPresenterContract<coupon.student.StudentCouponView> =
        presenter

    /**
     * The type argument is app.profile.infoedit.FieldChangeListener, from a package outside
     * fieldchange. The key includes it, so moving or renaming that listener changes the key.
     */
    @Provides
    fun provideFieldChangePresenter(presenter: fieldchange.FieldChangePresenter<app.profile.infoedit.FieldChangeListener>): fieldchange.FieldChangeMvpPresenter<app.profile.infoedit.FieldChangeListener> =
        presenter

    /**
     * app.injection.videostore.TestStatsView is not the same type as
     * app.testmarks.di.TestStatsView used in provideEditMarksPresenter. The packages keep the two
     * keys separate.
     */
    @Provides
    fun provideTestStatsPresenter(presenter: app.injection.videostore.TestStatsPresenter<app.injection.videostore.TestStatsView>): app.injection.videostore.TestStatsPresenterContract<app.injection.videostore.TestStatsView> =
        presenter

    @Provides
    fun provideCouponPreviewPresenter(presenter: couponpreview.CouponPreviewPresenter<couponpreview.CouponPreviewView>): couponpreview.CouponPreviewMvpPresenter<couponpreview.CouponPreviewView> =
        presenter

    @Provides
    fun provideEditStudentParentPresenter(presenter: co.valmera.app.ui.tutor.editstudentparent.EditStudentParentPresenter<app.editparent.di.EditStudentParentCallbacks>): app.editparent.di.EditStudentParentView<app.editparent.di.EditStudentParentCallbacks> =
        presenter

    @Provides
    fun provideStructureInstallmentsPresenter(presenter: co.valmera.app.ui.tutor.feemanagement.structure.installments.StructureInstallmentsPresenter<structureinstallments.StructureInstallmentsView>): structureinstallments.StructureInstallmentsMvpPresenter<structureinstallments.StructureInstallmentsView> =
        presenter

    @Provides
    fun provideCouponSettingsPresenter(presenter: couponsettings.CouponSettingsPresenter<couponsettings.CouponSettingsView>): couponsettings.CouponSettingsMvpPresenter<couponsettings.CouponSettingsView> =
        presenter

    @Provides
    fun provideEditMarksPresenter(presenter: co.valmera.app.ui.tutor.testdetails.editmarks.EditTestMarksPresenter<app.testmarks.di.TestStatsView>): app.testmarks.di.EditTestMarksView<app.testmarks.di.TestStatsView> =
        presenter

    @Provides
    fun provideFeeStructuresPresenter(presenter: co.valmera.app.ui.tutor.feemanagement.settings.structures.StructuresSettingsPresenter<app.di.structures.StructuresSettingsMvpView>): app.di.structures.StructuresSettingsView<app.di.structures.StructuresSettingsMvpView> =
        presenter

    /**
     * The method is named provideGroupInfoPresenter but binds
     * app.chat.participants.ParticipantsContract to ParticipantsPresenter. Only the return type
     * matters to Dagger.
     */
    @Provides
    fun provideGroupInfoPresenter(presenter: app.chat.participants.ParticipantsPresenter<app.chat.participants.ParticipantsView>): app.chat.participants.ParticipantsContract<app.chat.participants.ParticipantsView> =
        presenter

    @Provides
    fun provideEnquiryListPresenter(presenter: co.valmera.app.ui.tutor.enquiry.list.EnquiryListPresenter<enquirylist.EnquiryListView>): enquirylist.EnquiryListMvpPresenter<enquirylist.EnquiryListView> =
        presenter

    /**
     * This binding also feeds provideAttendancePresenter, which takes
     * attendance.AttendancePresenter<AttendanceView> as its parameter. Removing or changing it
     * changes what AttendanceMvpPresenter resolves to.
     */
    @Provides
    fun provideStudentAttendancePresenter(presenter: attendance.StudentAttendancePresenter<attendance.AttendanceView>): attendance.AttendancePresenter<attendance.AttendanceView> =
        presenter

    /**
     * RechargePresenter and RechargeHistoryMvpPresenter share the recharge package. The history
     * binding uses Any, so its requests must use Any too.
     */
    @Provides
    fun provideRechargePresenter(presenter: recharge.RechargePresenterImpl<recharge.RechargeView>): recharge.RechargePresenter<recharge.RechargeView> =
        presenter

    @Provides
    fun provideEnquiryPresenter(presenter: app.enquiry.EnquiryPresenter<app.enquiry.EnquiryView>): app.enquiry.EnquiryPresenterContract<app.enquiry.EnquiryView> =
        presenter

    @Provides
    fun provideBatchResourcePresenter(presenter: app.batch.resource.BatchResourcePresenterImpl<app.batch.resource.BatchResourceView>): app.batch.resource.BatchResourcePresenter<app.batch.resource.BatchResourceView> =
        presenter

    @Provides
    fun provideCoursePlanPresenter(presenter: courseplan.CoursePlanPresenter<courseplan.CoursePlanView>): courseplan.CoursePlanContract<courseplan.CoursePlanView> =
        presenter

    @Provides
    fun provideEnquiryFilterPresenter(presenter: co.valmera.app.ui.tutor.enquiry.list.filter.EnquiryFilterPresenter<enquiryfilter.EnquiryFilterView>): enquiryfilter.EnquiryFilterMvpPresenter<enquiryfilter.EnquiryFilterView> =
        presenter

    /**
     * The parameter is in the ui.batchtest package and the contract in the top-level batchtest
     * package. Both are written fully qualified because this file is in app.di.activity2.
     */
    @Provides
    fun provideBatchTestPresenter(presenter: ui.batchtest.BatchTestPresenter<batchtest.BatchTestView>): batchtest.BatchTestMvpPresenter<batchtest.BatchTestView> =
        presenter

    /**
     * LiveClassPresenter is handed out under ContentPlayerView. As with every binding here, it
     * must implement that contract with the same type argument.
     */
    @Provides
    fun provideLiveClassPresenter(presenter: app.liveclass.presenter.LiveClassPresenter<app.liveclass.presenter.LiveClassView>): app.liveclass.presenter.ContentPlayerView<app.liveclass.presenter.LiveClassView> =
        presenter

    @Provides
    fun provideEnquiryHistoryPresenter(presenter: app.enquiry.history.EnquiryHistoryPresenterImpl<app.enquiry.history.EnquiryHistoryView>): app.enquiry.history.EnquiryHistoryPresenter<app.enquiry.history.EnquiryHistoryView> =
        presenter

    @Provides
    fun provideStudentDetailsPresenter(presenter: co.valmera.app.ui.tutor.studentDetails.StudentDetailsPresenter<studentdetails.StudentDetailsView>): studentdetails.StudentDetailsMvpPresenter<studentdetails.StudentDetailsView> =
        presenter

    @Provides
    fun provideRechargeHistoryPresenter(presenter: recharge.RechargeHistoryPresenter<Any>): recharge.RechargeHistoryMvpPresenter<Any> =
        presenter

    @Provides
    fun provideStudentHomeworkPresenter(presenter: app.homework.submission.StudentHomeworkPresenter<app.homework.submission.StudentHomeworkView>): app.homework.submission.StudentHomeworkMvpPresenter<app.homework.submission.StudentHomeworkView> =
        presenter

    @Provides
    fun provideEditProfilePresenter(presenter: co.valmera.app.ui.common.profile.EditProfilePresenterImpl<profile.EditProfileMvpView>): profile.EditProfileView<profile.EditProfileMvpView> =
        presenter

    @Provides
    fun provideFeeRecordPresenter(presenter: co.valmera.app.ui.tutor.feemanagement.feerecord.FeeRecordPresenter<feerecord.FeeRecordView>): feerecord.FeeRecordMvpPresenter<feerecord.FeeRecordView> =
        presenter

    /**
     * StudentHwPresenter is bound under app.assignment.StudentHwView, with
     * app.assignment.AssignmentDetailView as the type argument.
     */
    @Provides
    fun provideStudentHwPresenter(presenter: co.valmera.app.ui.tutor.batchdetails.homework.studenthw.StudentHwPresenter<app.assignment.AssignmentDetailView>): app.assignment.StudentHwView<app.assignment.AssignmentDetailView> =
        presenter

    @Provides
    fun provideFeeStructurePresenter(presenter: co.valmera.app.ui.tutor.feemanagement.structure.FeeStructurePresenterImpl<app.ui.feestructure.FeeStructureView>): app.ui.feestructure.FeeStructurePresenter<app.ui.feestructure.FeeStructureView> =
        presenter

    @Provides
    fun provideFeeRecordStudentListPresenter(presenter: co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist.FeeRecordStudentListPresenter<feerecordstudentlist.FeeRecordStudentListView>): feerecordstudentlist.FeeRecordStudentListMvpPresenter<feerecordstudentlist.FeeRecordStudentListView> =
        presenter

    @Provides
    fun provideClassPresenter(presenter: createclass.ClassPresenter<createclass.ClassView>): createclass.ClassContract<createclass.ClassView> =
        presenter

    @Provides
    fun provideNotificationDetailPresenter(presenter: app.notifications.NotificationPresenterImpl<app.notifications.NotificationView>): app.notifications.NotificationPresenter<app.notifications.NotificationView> =
        presenter

    @Provides
    fun provideCouponHelpPresenter(presenter: app.coupon.di.CouponHelpPresenter<Any>): app.coupon.di.CouponHelpContract<Any> =
        presenter

    /**
     * A new binding follows the same shape as this one: the concrete class as the parameter, the
     * contract as the return type, and a return type that no other provider in the component
     * already covers.
     */
    @Provides
    fun provideHomeworkStudentsPresenter(presenter: homework.students.HomeworkStudentsPresenterImpl<homework.students.HomeworkStudentsView>): homework.students.HomeworkStudentsPresenter<homework.students.HomeworkStudentsView> =
        presenter

}
