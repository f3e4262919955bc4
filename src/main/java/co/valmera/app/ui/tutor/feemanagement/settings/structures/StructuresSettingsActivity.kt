/*
 * Shows how many fee structures the presenter reports. onCreate attaches the presenter and starts
 * refreshData at once. The count arrives later through showStructureCount and is formatted into
 * the fee_structures_count string.
 */
package co.valmera.app.ui.tutor.feemanagement.settings.structures

import android.os.Bundle
import android.widget.TextView
import app.di.structures.StructuresSettingsMvpView
import app.di.structures.StructuresSettingsView
import co.april2019.ls.R
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/**
 * The fee structures settings: how many fee structures the tutor has.
 */
class StructuresSettingsActivity : BaseActivity(), StructuresSettingsMvpView {
    @Inject
    lateinit var presenter: StructuresSettingsView<StructuresSettingsMvpView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.structures_settings_activity)
        mActivityComponent.inject(this)
        // The attach has to come before refreshData, which needs an attached view.
        presenter.attachView(this)
        presenter.refreshData()
    }

    override fun showStructureCount(structureCount: Int) {
        findViewById<TextView>(R.id.tv_structure_count).text = getString(R.string.fee_structures_count, structureCount)
    }

    /**
     * Detaching before super keeps a late result off a destroyed activity.
     */
    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }
}
