/*
 * Presenter contract: bind and release a view, expose the data manager.
 */
package app.ui.base

import app.network.api.ApiDelegate

interface BottomSheetPresenter<in V> : UserSessionView {
    fun attachView(view: V)
    fun detachView()
    val dataManager: ApiDelegate
}
