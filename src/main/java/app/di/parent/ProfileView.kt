/*
 * Adds a submit-success callback and the country code that parent-contact requests read.
 */
package app.di.parent

import app.ui.base.BottomSheetView

interface ProfileView : BottomSheetView {

    fun onSubmitSuccess()

    fun getCountryCode(): String
}
