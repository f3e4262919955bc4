/*
 * Builds EmiSchemesViewModel instances from the given API delegate, disposable container and
 * schedulers. Whatever class is requested, create returns a new EmiSchemesViewModel cast to that
 * type.
 */
package payments.ezcredit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.network.api.ApiDelegate
import scheduler.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

class EmiSchemesViewModelFactory(
    private val dataManager: ApiDelegate,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider
): ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return EmiSchemesViewModel(
            dataManager,
            compositeDisposable,
            schedulerProvider
        ) as T
    }
}
