/*
 * Relays the results of the OTP bottom sheet to its host activity. A submit result always hides
 * the progress indicator, and closing the sheet finishes the activity.
 */
package app.ui.verify

import app.ui.base.BottomSheetBaseActivityViewModel
import co.april2019.ls.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.ui.base.BaseActivity

class OtpVerifyListener(val activity: BaseActivity, viewModel: BottomSheetBaseActivityViewModel) : OtpVerifyBottomSheet.OtpVerifyCallback {

    override fun onSubmitResult(contactNo: String, primaryID: String?, error: Long) {
        activity.hideProgress()
        // An error value of 0 or a null primaryID shows the generic retry toast. Any other result
        // shows nothing more.
        if (error == 0L || primaryID == null) {
            activity.showToastMessage(ValmeraApplication.B.getString(R.string.error_occurred_please_try_again))
        }
    }

    override fun closeScreen() {
        activity.finish()
    }

}
