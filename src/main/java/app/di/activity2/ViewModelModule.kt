/*
 * Registers each screen's ViewModel class in a Dagger multibound map and binds ViewModelFactory as
 * the ViewModelProvider.Factory. Every @Binds @IntoMap method adds one entry, keyed by the class
 * in its ViewModelKey annotation, whose value is the injected instance of the parameter type.
 * Dagger merges these entries into a map from ViewModel class to ViewModel, also available as a
 * map of Providers, for any component that includes this module. The module is abstract with only
 * @Binds methods, so Dagger never instantiates it and no code here runs at runtime.
 */
package app.di.activity2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.common.OfflineDownloadViewModel
import app.contacts.AddContactsViewModel
import app.courseoverview.CourseContentViewModel
import app.courseoverview.CourseOverviewViewModel
import app.di.base.RechargeViewModel
import app.di.base2.FacultyViewModel
import app.di.common.HomeworkViewModel as CommonHomeworkViewModel
import app.di.dashboard.HomeworkViewModel
import app.di.application.ClassTimingViewModel
import app.di.presenter.SubjectViewModel
import app.di.tutor.TestFolderViewModel
import app.batches.BatchesViewModel
import app.injection.base.SharedViewModel
import app.injection.feemanagement.FeeDetailsViewModel
import app.injection.feemanagement.FeeListViewModel
import app.injection.feemanagement.FeeManagementViewModel
import app.injection.feemanagement.FeeSettingsViewModel
import app.injector.peerchallenge.TestLinkViewModel
import app.telrania.GlobalFolderViewModel
import app.telrania.LiveFolderViewModel
import app.login.OtpLoginViewModel
import app.otp.viewmodel.OtpViewModel
import app.otp.viewmodel.TermsAndConditionViewModel
import app.login.LoginViewModel
import app.meeting.JoinSessionViewModel
import app.meeting.LiveSessionViewModel
import app.meeting.ParticipantSearchViewModel
import app.meeting.RoomSessionViewModel
import app.resources.batch.BatchResourceViewModel
import app.signup.inject.SignUpViewModel
import app.splash.SplashViewModel
import app.ui.base.BottomSheetBaseActivityViewModel
import app.ui.base.BottomSheetBaseViewModel
import app.ui.base.ViewModelFactory
import announcements.history.AnnouncementHistoryViewModel
import enquiry.EnquiryViewModel
import onboarding.OnboardingViewModel
import overview.OverviewDetailsViewModel
import overview.OverviewListViewModel
import overview.OverviewViewModel
import rennolix.RennoLixViewModel
import callbackrequest.CallbackRequestViewModel
import co.valmera.app.ui.base.BaseController
import courseupdates.CourseUpdatesViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import settings.SettingsViewModel
import students.StudentViewModel
import inbox.InboxViewModel
import cyrenor.ImportItemsViewModel
import cyrenor.CyreNorViewModel
import reports.ReportViewModel
import messages.MessagesViewModel
import home.viewmodel.HomeScreensViewModel
import posters.PosterDetailsViewModel
import posters.PosterListViewModel
import co.valmera.grow.viewmodel.PosterViewModel
import player.OfflineExoPlayerViewModel
import tests.TestViewModel
import questions.QuestionViewModel
import resources.ResourceViewModel
import ui.resources.ResourceViewModel as UiResourceViewModel
import videos.VideoViewModel
import payments.PaymentViewModel

@Module
abstract class ViewModelModule {
    /**
     * Key and parameter name the same class here and throughout; a key naming a different class
     * would hand callers an instance of the wrong type under that key.
     */
    @Binds @IntoMap @ViewModelKey(OverviewViewModel::class)
    abstract fun bindOverviewViewModel(viewModel : OverviewViewModel): ViewModel
    /**
     * None of these bindings carries a scope annotation, so the value for a key is built afresh
     * through its provider on each request unless the class itself is scoped.
     */
    @Binds @IntoMap @ViewModelKey(SettingsViewModel::class)
    abstract fun bindSettingsViewModel(viewModel : SettingsViewModel): ViewModel
    /**
     * This ResourceViewModel comes from the resources package; the ui.resources class with the
     * same simple name is imported as UiResourceViewModel and gets its own key further down, so
     * the two never collide.
     */
    @Binds @IntoMap @ViewModelKey(ResourceViewModel::class)
    abstract fun bindResourceViewModel(viewModel : ResourceViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(CyreNorViewModel::class)
    abstract fun bindCyreNorViewModel(viewModel : CyreNorViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(ImportItemsViewModel::class)
    abstract fun bindImportItemsViewModel(viewModel : ImportItemsViewModel): ViewModel
    /**
     * Dagger looks entries up by the key, not by the method name, so bindTutorViewModel still
     * registers TestFolderViewModel.
     */
    @Binds @IntoMap @ViewModelKey(TestFolderViewModel::class)
    abstract fun bindTutorViewModel(viewModel : TestFolderViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(GlobalFolderViewModel::class)
    abstract fun bindGlobalFolderViewModel(viewModel : GlobalFolderViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(FeeManagementViewModel::class)
    abstract fun bindFeeManagementViewModel(viewModel : FeeManagementViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(FeeDetailsViewModel::class)
    abstract fun bindFeeDetailsViewModel(viewModel : FeeDetailsViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(HomeScreensViewModel::class)
    abstract fun bindHomeScreensViewModel(viewModel : HomeScreensViewModel): ViewModel
    /**
     * HomeworkViewModel here is the app.di.dashboard class; the app.di.common class of the same
     * name is aliased as CommonHomeworkViewModel and keyed separately, so both coexist in the map.
     */
    @Binds @IntoMap @ViewModelKey(HomeworkViewModel::class)
    abstract fun bindHomeworkViewModel(viewModel : HomeworkViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(LiveSessionViewModel::class)
    abstract fun bindLiveSessionViewModel(viewModel : LiveSessionViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(PosterListViewModel::class)
    abstract fun bindPosterListViewModel(viewModel : PosterListViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(FeeListViewModel::class)
    abstract fun bindFeeListViewModel(viewModel : FeeListViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(ReportViewModel::class)
    abstract fun bindReportViewModel(viewModel : ReportViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(OfflineExoPlayerViewModel::class)
    abstract fun bindOfflineExoPlayerViewModel(viewModel : OfflineExoPlayerViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(OverviewDetailsViewModel::class)
    abstract fun bindOverviewDetailsViewModel(viewModel : OverviewDetailsViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(MessagesViewModel::class)
    abstract fun bindMessagesViewModel(viewModel : MessagesViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(TestLinkViewModel::class)
    abstract fun bindTestLinkViewModel(viewModel : TestLinkViewModel): ViewModel
    /**
     * PosterViewModel from co.valmera.grow.viewmodel is a separate key from the
     * PosterListViewModel and PosterDetailsViewModel classes, giving three distinct poster
     * entries.
     */
    @Binds @IntoMap @ViewModelKey(PosterViewModel::class)
    abstract fun bindPosterViewModel(viewModel : PosterViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(EnquiryViewModel::class)
    abstract fun bindEnquiryViewModel(viewModel : EnquiryViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(BatchResourceViewModel::class)
    abstract fun bindBatchResourceViewModel(viewModel : BatchResourceViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(ParticipantSearchViewModel::class)
    abstract fun bindParticipantSearchViewModel(viewModel : ParticipantSearchViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(RoomSessionViewModel::class)
    abstract fun bindRoomSessionViewModel(viewModel : RoomSessionViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(JoinSessionViewModel::class)
    abstract fun bindJoinSessionViewModel(viewModel : JoinSessionViewModel): ViewModel
    /**
     * Adding a second method with a key already used here, such as another
     * ViewModelKey(SplashViewModel::class), makes Dagger reject the graph at compile time with a
     * duplicate map key error.
     */
    @Binds @IntoMap @ViewModelKey(SplashViewModel::class)
    abstract fun bindSplashViewModel(viewModel : SplashViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(CourseOverviewViewModel::class)
    abstract fun bindCourseOverviewViewModel(viewModel : CourseOverviewViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(OfflineDownloadViewModel::class)
    abstract fun bindOfflineDownloadViewModel(viewModel : OfflineDownloadViewModel): ViewModel
    /**
     * The aliased ui.resources ResourceViewModel; its key is a different Class object from the one
     * bound near the top, so the map holds both.
     */
    @Binds @IntoMap @ViewModelKey(UiResourceViewModel::class)
    abstract fun bindUiResourceViewModel(viewModel : UiResourceViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(TestViewModel::class)
    abstract fun bindTestViewModel(viewModel : TestViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(AddContactsViewModel::class)
    abstract fun bindAddContactsViewModel(viewModel : AddContactsViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(StudentViewModel::class)
    abstract fun bindStudentViewModel(viewModel : StudentViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(AnnouncementHistoryViewModel::class)
    abstract fun bindAnnouncementHistoryViewModel(viewModel : AnnouncementHistoryViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(OverviewListViewModel::class)
    abstract fun bindOverviewListViewModel(viewModel : OverviewListViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(RennoLixViewModel::class)
    abstract fun bindRennoLixViewModel(viewModel : RennoLixViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(InboxViewModel::class)
    abstract fun bindInboxViewModel(viewModel : InboxViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(PaymentViewModel::class)
    abstract fun bindPaymentViewModel(viewModel : PaymentViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(FeeSettingsViewModel::class)
    abstract fun bindFeeSettingsViewModel(viewModel : FeeSettingsViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(ClassTimingViewModel::class)
    abstract fun bindClassTimingViewModel(viewModel : ClassTimingViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(PosterDetailsViewModel::class)
    abstract fun bindPosterDetailsViewModel(viewModel : PosterDetailsViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(VideoViewModel::class)
    abstract fun bindVideoViewModel(viewModel : VideoViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(QuestionViewModel::class)
    abstract fun bindQuestionViewModel(viewModel : QuestionViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(BatchesViewModel::class)
    abstract fun bindBatchesViewModel(viewModel : BatchesViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(BottomSheetBaseViewModel::class)
    abstract fun bindBottomSheetBaseViewModel(viewModel : BottomSheetBaseViewModel): ViewModel
    /**
     * BaseController is registered like the others, which requires it to be a ViewModel subtype;
     * otherwise this binding fails at compile time.
     */
    @Binds @IntoMap @ViewModelKey(BaseController::class)
    abstract fun bindBaseController(viewModel : BaseController): ViewModel
    @Binds @IntoMap @ViewModelKey(BottomSheetBaseActivityViewModel::class)
    abstract fun bindBottomSheetBaseActivityViewModel(viewModel : BottomSheetBaseActivityViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(LoginViewModel::class)
    abstract fun bindLoginViewModel(viewModel : LoginViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(LiveFolderViewModel::class)
    abstract fun bindLiveFolderViewModel(viewModel : LiveFolderViewModel): ViewModel
    /**
     * The app.di.common HomeworkViewModel under its alias, distinct from the dashboard
     * HomeworkViewModel key above.
     */
    @Binds @IntoMap @ViewModelKey(CommonHomeworkViewModel::class)
    abstract fun bindCommonHomeworkViewModel(viewModel : CommonHomeworkViewModel): ViewModel
    /**
     * internal limits who can call or override this method in Kotlin; Dagger still processes it as
     * a binding like the rest.
     */
    @Binds @IntoMap @ViewModelKey(OtpLoginViewModel::class)
    internal abstract fun bindOtpLoginViewModel(viewModel : OtpLoginViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(OtpViewModel::class)
    abstract fun bindOtpViewModel(viewModel : OtpViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(TermsAndConditionViewModel::class)
    abstract fun bindTermsAndConditionViewModel(viewModel : TermsAndConditionViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(SignUpViewModel::class)
    abstract fun bindSignUpViewModel(viewModel : SignUpViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(FacultyViewModel::class)
    abstract fun bindFacultyViewModel(viewModel : FacultyViewModel): ViewModel
    /**
     * Whether one SharedViewModel instance is shared across screens depends on the ViewModelStore
     * it is fetched from, not on this binding, which adds no scope.
     */
    @Binds @IntoMap @ViewModelKey(SharedViewModel::class)
    abstract fun bindSharedViewModel(viewModel : SharedViewModel): ViewModel
    @Binds
    abstract fun bindViewModelFactory(viewModel : ViewModelFactory): ViewModelProvider.Factory
    /**
     * Placed after the factory binding; a method's position in the class has no effect on which
     * key maps to which class.
     */
    @Binds @IntoMap @ViewModelKey(OnboardingViewModel::class)
    abstract fun bindOnboardingViewModel(viewModel : OnboardingViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(CallbackRequestViewModel::class)
    abstract fun bindCallbackRequestViewModel(viewModel : CallbackRequestViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(RechargeViewModel::class)
    abstract fun bindRechargeViewModel(viewModel : RechargeViewModel): ViewModel
    /**
     * bindScreenViewModel registers SubjectViewModel; only the annotation key and the parameter
     * type matter.
     */
    @Binds @IntoMap @ViewModelKey(SubjectViewModel::class)
    abstract fun bindScreenViewModel(viewModel : SubjectViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(CourseUpdatesViewModel::class)
    abstract fun bindCourseUpdatesViewModel(viewModel : CourseUpdatesViewModel): ViewModel
    /**
     * A new screen ViewModel needs one more method of this shape; without it, a lookup by its
     * class finds no entry in the map.
     */
    @Binds @IntoMap @ViewModelKey(CourseContentViewModel::class)
    abstract fun bindCourseContentViewModel(viewModel : CourseContentViewModel): ViewModel
}
