package app.ui.verify

import app.ui.base.LoadingBottomSheetFragment

/** The OTP sheet of the login flow; its host hears the result through [OtpVerifyCallback]. */
class OtpVerifyBottomSheet : LoadingBottomSheetFragment() {

    interface OtpVerifyCallback {
        /**
         * primaryID may be null.
         */
        fun onSubmitResult(contactNo: String, primaryID: String?, error: Long)
        fun closeScreen()
    }
}
