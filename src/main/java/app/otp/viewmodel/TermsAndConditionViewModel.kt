/*
 * Loads the terms through ApiDelegate on the io scheduler and publishes loading, then success or
 * error, as a Resource that the screen observes. The subscription lives in the injected
 * CompositeDisposable until onCleared.
 */
package app.otp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.api.ApiDelegate
import app.ui.base.Resource
import app.ui.base.RetrofitError
import co.valmera.app.data.network.retrofit.RetrofitException
import io.reactivex.disposables.CompositeDisposable
import scheduler.SchedulerProvider
import javax.inject.Inject

/** ViewModel of the terms-and-conditions sheet: loads the terms (v3/users/bank/tnc). */
class TermsAndConditionViewModel @Inject constructor(
    private val dataManager: ApiDelegate,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider
) : ViewModel() {

    private val resourceState = MutableLiveData<Resource<*>>()

    fun getResourceState(): LiveData<Resource<*>> = resourceState

    fun initialize() {
        resourceState.value = Resource.loading<Any>()
        compositeDisposable.add(
            dataManager.getTermsAndConditions(dataManager.getBaseUrl().orEmpty())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    resourceState.value = Resource.success(it)
                }, {
                    // A failure that isn't a RetrofitException still becomes an error state, with
                    // null wrapped in RetrofitError.
                    resourceState.value = Resource.error<Any>(RetrofitError(it as? RetrofitException))
                })
        )
    }

    override fun onCleared() {
        // Clearing disposes a pending request, so it can't set a value after the screen has gone.
        compositeDisposable.clear()
        super.onCleared()
    }
}
