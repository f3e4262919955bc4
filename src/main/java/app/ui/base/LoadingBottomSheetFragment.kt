/*
 * A bottom-sheet dialog base class that sends snackbars, toasts and progress dialogs through
 * ErrorLogger, and cancels any showing progress dialog before creating a new one.
 */
package app.ui.base

import android.app.ProgressDialog
import android.view.View
import app.deeplink.ErrorLogger
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class LoadingBottomSheetFragment : BottomSheetDialogFragment() {

    private val viewCache = mutableMapOf<Int, View>()
    var progressDialog: ProgressDialog? = null

    fun showSnackbar(message: String) {
        // requireView throws IllegalStateException if called before the fragment's view exists or
        // after onDestroyView.
        ErrorLogger.showSnackbar(requireContext(), this.requireView(), message)
    }

    fun showProgressDialog() {
        dismissProgressDialog()

        progressDialog = ErrorLogger.createProgressDialog(activity)
    }

    fun dismissProgressDialog() {
        if (progressDialog != null && progressDialog?.isShowing == true) {
            progressDialog?.cancel()
        }
    }

    fun showToast(message: String?) {
        ErrorLogger.showToast(requireContext(),message)
    }

    open fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
