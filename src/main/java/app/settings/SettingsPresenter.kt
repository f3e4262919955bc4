/*
 * Declares the settings presenter contract: read the stored email, SMS and group-study flags, send
 * changes to the server, and remove this device.
 */
package app.settings

import app.ui.base.BottomSheetPresenter

interface SettingsPresenter<V : SettingsView> : BottomSheetPresenter<V> {

    fun isEmailEnabled(): Boolean

    fun isSmsEnabled(): Boolean

    fun isGroupStudyEnabled(): Boolean

    fun isCourseSettingAllowed():Boolean

    fun getCourseId(): Int

    fun updateEmailSetting(isTurnedOn: Boolean)

    fun updateSmsSetting(isTurnedOn: Boolean)

    fun removeDevice()

    fun updateGroupStudySetting(isTurnedOn: Boolean)

    fun setEmailEnabled(isEnabled: Boolean)

    fun setGroupStudyEnabled(isEnabled: Boolean)

}
