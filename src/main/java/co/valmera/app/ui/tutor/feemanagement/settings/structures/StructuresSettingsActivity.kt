package co.valmera.app.ui.tutor.feemanagement.settings.structures

import android.os.Bundle
import app.di.structures.StructuresSettingsMvpView
import app.di.structures.StructuresSettingsView
import co.april2019.ls.R
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/**
 * The fee structures settings.
 */
class StructuresSettingsActivity : BaseActivity(), StructuresSettingsMvpView {
    @Inject
    lateinit var presenter: StructuresSettingsView<StructuresSettingsMvpView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.structures_settings_activity)
        mActivityComponent.inject(this)
        presenter.attachView(this)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }
}
