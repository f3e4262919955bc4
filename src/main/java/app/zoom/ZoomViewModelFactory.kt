/*
 * Creates ZoomViewModel instances with the three dependencies this factory holds.
 */
package app.zoom

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.disposables.CompositeDisposable
import app.network.api.ApiDelegate
import scheduler.SchedulerProvider

class ZoomViewModelFactory(val dataManager: ApiDelegate, val compositeDisposable: CompositeDisposable, val schedulerProvider: SchedulerProvider) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored, so this factory must only be asked for ZoomViewModel; any other
     * requested type still gets a ZoomViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ZoomViewModel(dataManager,compositeDisposable,schedulerProvider) as T
    }
}
