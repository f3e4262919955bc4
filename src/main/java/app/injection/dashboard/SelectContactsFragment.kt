/*
 * Extends BasePermissionFragment with a bottom-sheet presenter and a phone number validator as
 * fields marked for injection; its initViews sets nothing up.
 */
package app.injection.dashboard

import android.view.View
import app.deeplink.PhoneNumberValidator
import app.ui.base.BasePermissionFragment
import app.ui.base.BottomSheetPresenter
import app.ui.base.BottomSheetView
import javax.inject.Inject

/**
 * Neither injected field is read anywhere in this class.
 */
class SelectContactsFragment : BasePermissionFragment() {
    @Inject
    lateinit var presenter5: BottomSheetPresenter<@JvmSuppressWildcards BottomSheetView>

    @Inject
    lateinit var numberUtils: PhoneNumberValidator

    override fun initViews(view: View) {
    }
}
