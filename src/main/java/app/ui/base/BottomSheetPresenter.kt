package app.ui.base

import app.network.api.ApiDelegate

interface BottomSheetPresenter<in V : BottomSheetView> : UserSessionView {
    fun attachView(view: V)
    fun detachView()
    val dataManager: ApiDelegate
}
