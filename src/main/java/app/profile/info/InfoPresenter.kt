/*
 * Runs the info tab's network calls and reads or writes the signed-in user's stored data through
 * dataManager. fetchInfo and deleteParent each subscribe on the io scheduler, deliver on the ui
 * scheduler, and add their subscription to the shared compositeDisposable. Each result handler
 * first checks isViewAttached, so a response that arrives after the view is gone is ignored. The
 * remaining methods are direct reads and writes on dataManager.
 */
package app.profile.info

import app.network.api.ApiDelegate
import co.valmera.app.data.model.base.UserBaseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.AppConstants
import io.reactivex.disposables.CompositeDisposable
import scheduler.SchedulerProvider
import javax.inject.Inject

/**
 * Presenter of the profile info tab: loads the sections of a user's profile (/v2/profiles/users/data),
 * removes a parent from a student, and keeps the signed-in user's own name and about when edited.
 */
class InfoPresenter<V : InfoItemListener> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable) {

    /**
     * Both loading states are cleared on success and on failure. An empty responseData reports
     * onNoData; otherwise the whole response goes to onInfoLoaded.
     */
    fun fetchInfo(userId: Int, tabCategory: Int) {
        compositeDisposable.add(
            dataManager.getProfileInfo(dataManager.getBaseUrl(), userId, tabCategory)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    if (!isViewAttached) return@subscribe
                    view.hideLoading(false)
                    view.hideLoading(true)
                    if (it.data.responseData.isEmpty()) view.onNoData() else view.onInfoLoaded(it)
                }, {
                    if (!isViewAttached) return@subscribe
                    view.hideLoading(false)
                    view.hideLoading(true)
                    // An error that is not a RetrofitException reaches handleError as null.
                    handleError(it as? RetrofitException, null, "API_PROFILE_INFO")
                })
        )
    }

    /**
     * Shows loading before the request. On success it shows the server's message, if there is one,
     * and then calls reloadInfo so the tab fetches the sections again without the removed parent.
     */
    fun deleteParent(studentId: Int, parentId: Int) {
        view.setLoading(true)
        compositeDisposable.add(
            dataManager.removeParentFromStudent(dataManager.getBaseUrl(), studentId, parentId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    if (!isViewAttached) return@subscribe
                    view.hideLoading(true)
                    it.message?.let { message -> view.showToastMessage(message) }
                    view.reloadInfo()
                }, {
                    if (!isViewAttached) return@subscribe
                    view.hideLoading(true)
                    handleError(it as? RetrofitException, null, "API_DELETE_PARENT")
                })
        )
    }

    /**
     * Compares the stored user type with the TUTOR value; any other type counts as not a tutor.
     */
    fun isTutorLoggedIn(): Boolean = dataManager.getUserType() == AppConstants.UserType.TUTOR.value

    /** A sub-admin tutor can't edit profiles. */
    fun canEditProfile(): Boolean = getUserModel()?.isSubAdmin != AppConstants.YesNo.YES.value

    fun getMobileNumber(): String? = dataManager.getUserMobile()

    /**
     * Requires a stored user model: if getUserModel returns null, the !! throws a
     * NullPointerException.
     */
    fun getLoggedInUser(): UserBaseModel = getUserModel()!!

    /**
     * Changes only the stored name, so the signed-in user's own data matches an edit.
     */
    fun updateName(name: String) = dataManager.setUserName(name)

    fun updateAbout(about: String) = dataManager.setUserAbout(about)

    fun shouldShowHint(): Boolean = dataManager.isProfileHintEnabled()

    /** Whether the hint is shown from now on. */
    fun setHintDismissed(show: Boolean) = dataManager.setProfileHintEnabled(show)
}
