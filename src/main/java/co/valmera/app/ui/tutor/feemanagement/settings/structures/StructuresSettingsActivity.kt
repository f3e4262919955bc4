package co.valmera.app.ui.tutor.feemanagement.settings.structures

import app.di.structures.StructuresSettingsMvpView
import app.di.structures.StructuresSettingsView
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class StructuresSettingsActivity : BaseActivity() {
    @Inject
    lateinit var presenter: StructuresSettingsView<StructuresSettingsMvpView>
}
