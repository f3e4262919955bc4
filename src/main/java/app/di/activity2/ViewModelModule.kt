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
import app.di.presenter.ScreenViewModel
import app.di.tutor.TutorViewModel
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
import posters.PosterViewModel
import player.OfflineExoPlayerViewModel
import tests.TestViewModel
import questions.QuestionViewModel
import resources.ResourceViewModel
import ui.resources.ResourceViewModel as UiResourceViewModel
import videos.VideoViewModel
import payments.PaymentViewModel

@Module
abstract class ViewModelModule {
    @Binds
    abstract fun bindOverviewViewModel(viewModel : OverviewViewModel): ViewModel
    @Binds
    abstract fun bindSettingsViewModel(viewModel : SettingsViewModel): ViewModel
    @Binds
    abstract fun bindResourceViewModel(viewModel : ResourceViewModel): ViewModel
    @Binds
    abstract fun bindCyreNorViewModel(viewModel : CyreNorViewModel): ViewModel
    @Binds
    abstract fun bindImportItemsViewModel(viewModel : ImportItemsViewModel): ViewModel
    @Binds
    abstract fun bindTutorViewModel(viewModel : TutorViewModel): ViewModel
    @Binds
    abstract fun bindGlobalFolderViewModel(viewModel : GlobalFolderViewModel): ViewModel
    @Binds
    abstract fun bindFeeManagementViewModel(viewModel : FeeManagementViewModel): ViewModel
    @Binds
    abstract fun bindFeeDetailsViewModel(viewModel : FeeDetailsViewModel): ViewModel
    @Binds
    abstract fun bindHomeScreensViewModel(viewModel : HomeScreensViewModel): ViewModel
    @Binds
    abstract fun bindHomeworkViewModel(viewModel : HomeworkViewModel): ViewModel
    @Binds
    abstract fun bindLiveSessionViewModel(viewModel : LiveSessionViewModel): ViewModel
    @Binds
    abstract fun bindPosterListViewModel(viewModel : PosterListViewModel): ViewModel
    @Binds
    abstract fun bindFeeListViewModel(viewModel : FeeListViewModel): ViewModel
    @Binds
    abstract fun bindReportViewModel(viewModel : ReportViewModel): ViewModel
    @Binds
    abstract fun bindOfflineExoPlayerViewModel(viewModel : OfflineExoPlayerViewModel): ViewModel
    @Binds
    abstract fun bindOverviewDetailsViewModel(viewModel : OverviewDetailsViewModel): ViewModel
    @Binds
    abstract fun bindMessagesViewModel(viewModel : MessagesViewModel): ViewModel
    @Binds
    abstract fun bindTestLinkViewModel(viewModel : TestLinkViewModel): ViewModel
    @Binds
    abstract fun bindPosterViewModel(viewModel : PosterViewModel): ViewModel
    @Binds
    abstract fun bindEnquiryViewModel(viewModel : EnquiryViewModel): ViewModel
    @Binds
    abstract fun bindBatchResourceViewModel(viewModel : BatchResourceViewModel): ViewModel
    @Binds
    abstract fun bindParticipantSearchViewModel(viewModel : ParticipantSearchViewModel): ViewModel
    @Binds
    abstract fun bindRoomSessionViewModel(viewModel : RoomSessionViewModel): ViewModel
    @Binds
    abstract fun bindJoinSessionViewModel(viewModel : JoinSessionViewModel): ViewModel
    @Binds
    abstract fun bindSplashViewModel(viewModel : SplashViewModel): ViewModel
    @Binds
    abstract fun bindCourseOverviewViewModel(viewModel : CourseOverviewViewModel): ViewModel
    @Binds
    abstract fun bindOfflineDownloadViewModel(viewModel : OfflineDownloadViewModel): ViewModel
    @Binds
    abstract fun bindUiResourceViewModel(viewModel : UiResourceViewModel): ViewModel
    @Binds
    abstract fun bindTestViewModel(viewModel : TestViewModel): ViewModel
    @Binds
    abstract fun bindAddContactsViewModel(viewModel : AddContactsViewModel): ViewModel
    @Binds
    abstract fun bindStudentViewModel(viewModel : StudentViewModel): ViewModel
    @Binds
    abstract fun bindAnnouncementHistoryViewModel(viewModel : AnnouncementHistoryViewModel): ViewModel
    @Binds
    abstract fun bindOverviewListViewModel(viewModel : OverviewListViewModel): ViewModel
    @Binds
    abstract fun bindRennoLixViewModel(viewModel : RennoLixViewModel): ViewModel
    @Binds
    abstract fun bindInboxViewModel(viewModel : InboxViewModel): ViewModel
    @Binds
    abstract fun bindPaymentViewModel(viewModel : PaymentViewModel): ViewModel
    @Binds
    abstract fun bindFeeSettingsViewModel(viewModel : FeeSettingsViewModel): ViewModel
    @Binds
    abstract fun bindClassTimingViewModel(viewModel : ClassTimingViewModel): ViewModel
    @Binds
    abstract fun bindPosterDetailsViewModel(viewModel : PosterDetailsViewModel): ViewModel
    @Binds
    abstract fun bindVideoViewModel(viewModel : VideoViewModel): ViewModel
    @Binds
    abstract fun bindQuestionViewModel(viewModel : QuestionViewModel): ViewModel
    @Binds
    abstract fun bindBatchesViewModel(viewModel : BatchesViewModel): ViewModel
    @Binds
    abstract fun bindBottomSheetBaseViewModel(viewModel : BottomSheetBaseViewModel): ViewModel
    @Binds
    abstract fun bindBaseController(viewModel : BaseController): ViewModel
    @Binds
    abstract fun bindBottomSheetBaseActivityViewModel(viewModel : BottomSheetBaseActivityViewModel): ViewModel
    @Binds
    abstract fun bindLoginViewModel(viewModel : LoginViewModel): ViewModel
    @Binds
    abstract fun bindLiveFolderViewModel(viewModel : LiveFolderViewModel): ViewModel
    @Binds
    abstract fun bindCommonHomeworkViewModel(viewModel : CommonHomeworkViewModel): ViewModel
    @Binds
    abstract fun bindOtpLoginViewModel(viewModel : OtpLoginViewModel): ViewModel
    @Binds
    abstract fun bindSignUpViewModel(viewModel : SignUpViewModel): ViewModel
    @Binds
    abstract fun bindFacultyViewModel(viewModel : FacultyViewModel): ViewModel
    @Binds
    abstract fun bindSharedViewModel(viewModel : SharedViewModel): ViewModel
    @Binds
    abstract fun bindViewModelFactory(viewModel : ViewModelFactory): ViewModelProvider.Factory
    @Binds
    abstract fun bindOnboardingViewModel(viewModel : OnboardingViewModel): ViewModel
    @Binds
    abstract fun bindCallbackRequestViewModel(viewModel : CallbackRequestViewModel): ViewModel
    @Binds
    abstract fun bindRechargeViewModel(viewModel : RechargeViewModel): ViewModel
    @Binds
    abstract fun bindScreenViewModel(viewModel : ScreenViewModel): ViewModel
    @Binds
    abstract fun bindCourseUpdatesViewModel(viewModel : CourseUpdatesViewModel): ViewModel
    @Binds
    abstract fun bindCourseContentViewModel(viewModel : CourseContentViewModel): ViewModel
}
