/*
 * Implements the settings presenter. Each update shows progress, sends a one-field JSON body
 * through updateUserSettings, and stores the choice locally and shows a confirmation only after
 * success. Failures call a view-specific failure callback, and for RetrofitException also call
 * handleError with an API name and a bundle holding the requested value. openWebPage turns that
 * name and bundle back into the same call.
 */
package app.settings

import android.os.Bundle
import android.text.TextUtils
import co.april2019.ls.R
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.AppConstants
import app.network.api.ApiDelegate
import scheduler.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import com.google.gson.JsonObject
import javax.inject.Inject

class SettingsPresenterImpl<V : SettingsView> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), SettingsPresenter<V> {

    override fun setEmailEnabled(isEnabled: Boolean) {
        dataManager.setNotificationsEnabled(isEnabled)
    }

    override fun isEmailEnabled(): Boolean {
        return dataManager.isPinEnabled()
    }

    fun updateEmailSettings(isTurnedOn: Boolean) {
        if (isTurnedOn) {
            dataManager.setTimeoutSeconds(AppConstants.YesNo.YES.value)
        } else {
            dataManager.setTimeoutSeconds(AppConstants.YesNo.NO.value)
        }
    }

    /**
     * Stored as YesNo YES or NO. isGroupStudyEnabled reads it back by comparing with YES, so any
     * other stored value reads as off.
     */
    fun updateGroupStudySettings(isTurnedOn: Boolean) {
        if (isTurnedOn) {
            dataManager.setCurrentBatch(AppConstants.YesNo.YES.value)
        } else {
            dataManager.setCurrentBatch(AppConstants.YesNo.NO.value)
        }
    }

    /**
     * Same YES/NO encoding, read back by isSmsEnabled.
     */
    fun updateSmsSettings(isTurnedOn: Boolean) {
        if (isTurnedOn) {
            dataManager.setCacheVersion(AppConstants.YesNo.YES.value)
        } else {
            dataManager.setCacheVersion(AppConstants.YesNo.NO.value)
        }
    }

    /**
     * Sends the stored device id with a false flag. All callbacks check isViewAttached, so a
     * detached view is never touched.
     */
    override fun removeDevice() {
        val deviceId = dataManager.getDeviceId()

        view.showProgress()

        if (!TextUtils.isEmpty(deviceId)) {
            compositeDisposable.add(
                dataManager.deleteDevices(dataManager.getBaseUrl(), getDeleteDeviceRequest(deviceId, false))
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        // Checked on the ui scheduler after the call returns. If the view is gone,
                        // the whole result is dropped, including hiding progress.
                        if (isViewAttached()) {
                            view.hideProgress()
                            view.onDeviceRemoved()
                        }
                    }, {
                        if (isViewAttached()) {
                            view.hideProgress()
                            if (it is RetrofitException) {
                                handleError(it, null, "API_REMOVE_DEVICE")
                            }
                        }
                    })
            )
        }

    }

    /**
     * Any value other than YES, including nothing stored, reads as disabled.
     */
    override fun isGroupStudyEnabled(): Boolean {
        return dataManager.getCurrentBatch() == AppConstants.YesNo.YES.value
    }

    override fun isCourseSettingAllowed(): Boolean {
        return dataManager.isSessionActive()
    }

    /**
     * Local state changes only after the server accepts, so a failed call leaves the stored
     * setting as it was.
     */
    override fun updateEmailSetting(isTurnedOn: Boolean) {
        view.showProgress()

        compositeDisposable.add(
            dataManager.updateUserSettings(dataManager.getBaseUrl(), getEmailRequest(isTurnedOn))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    if (isViewAttached()) {
                        view.hideProgress()
                        updateEmailSettings(isTurnedOn)
                        view.showErrorCode(R.string.email_settings_updated)
                    }
                }, {
                    if (isViewAttached()) {
                        view.hideProgress()
                        view.onEmailSettingFailed()
                        // The requested value travels under PARAM_EMAIL_ON so openWebPage can
                        // repeat the same request.
                        val bundle = Bundle()
                        bundle.putBoolean("PARAM_EMAIL_ON", isTurnedOn)
                        // Errors that are not RetrofitException get only the failure callback,
                        // with no handleError.
                        if (it is RetrofitException) {
                            handleError(it, bundle, "API_EMAIL_SETTING")
                        }
                    }
                })
        )
    }

    override fun isSmsEnabled(): Boolean {
        return dataManager.getCacheVersion() == AppConstants.YesNo.YES.value
    }

    /**
     * Same flow as updateEmailSetting, using the sms field and PARAM_SMS_ON.
     */
    override fun updateSmsSetting(isTurnedOn: Boolean) {
        view.showProgress()

        compositeDisposable.add(
            dataManager.updateUserSettings(dataManager.getBaseUrl(), getSmsRequest(isTurnedOn))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    if (isViewAttached()) {
                        view.hideProgress()
                        updateSmsSettings(isTurnedOn)
                        view.showErrorCode(R.string.sms_settings_updated)
                    }
                }, {
                    if (isViewAttached()) {
                        view.hideProgress()
                        view.onSmsSettingFailed()
                        val bundle = Bundle()
                        bundle.putBoolean("PARAM_SMS_ON", isTurnedOn)
                        if (it is RetrofitException) {
                            handleError(it, bundle, "API_SMS_SETTING")
                        }
                    }
                })
        )
    }

    override fun getCourseId(): Int {
        return dataManager.getUserType()
    }

    override fun setGroupStudyEnabled(isEnabled: Boolean) {
        dataManager.setGroupStudyEnabled(isEnabled)
    }

    /**
     * Same flow again, but success shows the generic settings_updated message.
     */
    override fun updateGroupStudySetting(isTurnedOn: Boolean) {
        view.showProgress()

        compositeDisposable.add(
            dataManager.updateUserSettings(dataManager.getBaseUrl(), getGroupStudyRequest(isTurnedOn))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    if (isViewAttached()) {
                        view.hideProgress()
                        updateGroupStudySettings(isTurnedOn)
                        view.showErrorCode(R.string.settings_updated)
                    }
                }, {
                    if (isViewAttached()) {
                        view.hideProgress()
                        view.onGroupStudyFailed()
                        val bundle = Bundle()
                        bundle.putBoolean("PARAM_GROUP_STUDY", isTurnedOn)
                        if (it is RetrofitException) {
                            handleError(it, bundle, "API_GROUP_STUDY_SETTING")
                        }
                    }
                })
        )
    }

    /**
     * Maps an API name from handleError back to its call, and unknown names do nothing. The bundle
     * must be non-null for the three setting names or the !! throws. API_REMOVE_DEVICE ignores the
     * bundle, matching the null that removeDevice passes. Example: API_SMS_SETTING with
     * PARAM_SMS_ON true reruns updateSmsSetting(true).
     */
    override fun openWebPage(serverErrorBundle: Bundle?, apiName: String?) {
        when (apiName) {
            "API_REMOVE_DEVICE" -> removeDevice()
            "API_EMAIL_SETTING" -> {
                updateEmailSetting(serverErrorBundle!!.getBoolean("PARAM_EMAIL_ON"))
            }
            "API_SMS_SETTING" -> {
                updateSmsSetting(serverErrorBundle!!.getBoolean("PARAM_SMS_ON"))
            }
            "API_GROUP_STUDY_SETTING" -> {
                updateGroupStudySetting(serverErrorBundle!!.getBoolean("PARAM_GROUP_STUDY"))
            }
        }
    }

    /**
     * Request bodies encode the switch as 1 or 0 under a single key, e.g. getSmsRequest(true)
     * gives {"sms":1}.
     */
    fun getGroupStudyRequest(turnedOn: Boolean): JsonObject {
        val json = JsonObject()
        json.addProperty("isGroupStudyEnabled", if (turnedOn) 1 else 0)
        return json
    }

    fun getEmailRequest(turnedOn: Boolean): JsonObject {
        val json = JsonObject()
        json.addProperty("email", if (turnedOn) 1 else 0)
        return json
    }

    fun getSmsRequest(turnedOn: Boolean): JsonObject {
        val json = JsonObject()
        json.addProperty("sms", if (turnedOn) 1 else 0)
        return json
    }
}
