/*
 * Hosts FeeManagementFragment in its container.
 */
package co.valmera.app.ui.tutor.feemanagement

import android.os.Bundle
import co.april2019.ls.R
import co.valmera.app.ui.base.BaseActivity
import feemanagement.FeeManagementFragment

/**
 * Holds the fee management screen.
 */
class PaymentsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payments_activity)
        mActivityComponent.inject(this)
        // The fragment is added only on first creation; after a recreate the fragment manager
        // restores it, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fee_management_container, FeeManagementFragment())
                .commit()
        }
    }
}
