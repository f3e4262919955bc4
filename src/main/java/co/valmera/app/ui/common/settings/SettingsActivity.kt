/*
 * Sets three switches from the presenter's stored values and sends each tap to the presenter with
 * the switch's new state. The presenter answers through the SettingsView callbacks: a failed
 * update flips the matching switch back, and a removed device closes the screen. Injection runs
 * before attachView, and detachView runs before the superclass's onDestroy.
 */
package co.valmera.app.ui.common.settings

import android.os.Bundle
import android.widget.Button
import android.widget.CompoundButton
import app.network.api.ApiDelegate
import app.settings.SettingsPresenter
import app.settings.SettingsView
import co.april2019.ls.R
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/** The user's settings: e-mail, SMS and group-study switches, and removing this device. */
class SettingsActivity : BaseActivity(), SettingsView {

    @Inject
    lateinit var apiDelegate: ApiDelegate

    @Inject
    lateinit var presenter: SettingsPresenter<SettingsView>

    private lateinit var emailSwitch: CompoundButton
    private lateinit var smsSwitch: CompoundButton
    private lateinit var groupStudySwitch: CompoundButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        mActivityComponent.inject(this)
        presenter.attachView(this)

        emailSwitch = findViewById(R.id.switch_email)
        smsSwitch = findViewById(R.id.switch_sms)
        groupStudySwitch = findViewById(R.id.switch_group_study)
        emailSwitch.isChecked = presenter.isEmailEnabled()
        smsSwitch.isChecked = presenter.isSmsEnabled()
        groupStudySwitch.isChecked = presenter.isGroupStudyEnabled()
        // A click listener, not a checked-change listener, so setting isChecked here or in the
        // failure callbacks sends no update. The switch toggles before the click reaches the
        // listener, so isChecked is already the new value.
        emailSwitch.setOnClickListener { presenter.updateEmailSetting(emailSwitch.isChecked) }
        smsSwitch.setOnClickListener { presenter.updateSmsSetting(smsSwitch.isChecked) }
        groupStudySwitch.setOnClickListener { presenter.updateGroupStudySetting(groupStudySwitch.isChecked) }
        findViewById<Button>(R.id.btn_remove_device).setOnClickListener { presenter.removeDevice() }
    }

    override fun onDeviceRemoved() {
        finish()
    }

    override fun onEmailSettingFailed() {
        // Inverting restores the state from before the tap; for example, a switch turned on whose
        // update fails goes back to off.
        emailSwitch.isChecked = !emailSwitch.isChecked
    }

    override fun onSmsSettingFailed() {
        smsSwitch.isChecked = !smsSwitch.isChecked
    }

    override fun onGroupStudyFailed() {
        groupStudySwitch.isChecked = !groupStudySwitch.isChecked
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }
}
