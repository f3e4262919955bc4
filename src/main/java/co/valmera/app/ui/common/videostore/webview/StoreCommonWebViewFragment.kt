/*
 * A fragment on BasePermissionFragment whose initViews sets nothing up.
 */
package co.valmera.app.ui.common.videostore.webview

import android.view.View
import app.ui.base.BasePermissionFragment

class StoreCommonWebViewFragment : BasePermissionFragment() {
    override fun initViews(view: View) {
    }
}
