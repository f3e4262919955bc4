/*
 * A base bottom-sheet dialog fragment that keeps its host BaseActivity from onAttach and exposes
 * that activity's component for injection. It shows at most one progress dialog at a time. It can
 * show itself under a tag after removing any fragment already registered with that tag. Its view
 * map is emptied each time the view is destroyed.
 */
package app.ui.base

import android.app.ProgressDialog
import android.content.Context
import android.view.View
import app.deeplink.ErrorLogger
import app.di.AppComponent
import co.valmera.app.ui.base.BaseActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

open class BaseBottomSheet : BottomSheetDialogFragment() {

    private lateinit var mActivity: BaseActivity
    private var progressDialog: ProgressDialog? = null

    @Inject
    lateinit var vmFactory: ViewModelFactory

    fun showProgress() {
        // Cancelling any earlier dialog first means that replacing the reference never leaves an
        // older dialog on screen.
        hideProgress()
        progressDialog = ErrorLogger.showProgressDialog(activity)
    }

    fun hideProgress() {
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog?.cancel()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseActivity) {
            mActivity = context
        }
    }

    /**
     * mActivity is lateinit, so this throws UninitializedPropertyAccessException if the host is
     * not a BaseActivity or the sheet is not attached yet.
     */
    open fun getActivityComponent(): AppComponent = mActivity.mActivityComponent

    fun showSheet(tag: String, context: BaseActivity) {
        val fragmentManager = context.supportFragmentManager
        // Drop any sheet already shown under this tag before showing a new one
        val bottomSheetFragment = fragmentManager.findFragmentByTag(tag)
        if (bottomSheetFragment != null) {
            fragmentManager.beginTransaction().remove(bottomSheetFragment).commit()
        }
        show(fragmentManager, tag)
    }

    private val views = mutableMapOf<Int, View>()
    open fun clearViews() {
        views.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }
}
