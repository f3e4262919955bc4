/*
 * Callbacks the settings presenter invokes after device removal and after failed setting updates.
 */
package app.settings

import app.ui.base.BottomSheetView

interface SettingsView : BottomSheetView {

    fun onDeviceRemoved()

    fun onEmailSettingFailed()

    fun onSmsSettingFailed()

    fun onGroupStudyFailed()
}
