/*
 * Loads the available EMI schemes from the network and exposes either the list or the error text
 * as LiveData for a screen to observe. fetchEmiSchemes runs the request on the io scheduler and
 * handles the outcome on the ui scheduler. It adds the subscription to the CompositeDisposable
 * passed in, so the owner of that container controls its disposal.
 */
package payments.ezcredit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.api.ApiDelegate
import scheduler.SchedulerProvider
import co.valmera.app.data.model.payments.ezcredit.EzCreditScheme
import co.valmera.app.data.model.payments.ezcredit.EzCreditSchemesResponse
import io.reactivex.disposables.CompositeDisposable

class EmiSchemesViewModel(
    private val dataManager: ApiDelegate,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider
): ViewModel() {

    val emiSchemes = MutableLiveData<ArrayList<EzCreditScheme>>()
    val errorMessage = MutableLiveData<String?>()

    fun fetchEmiSchemes(){
        compositeDisposable.add(
            dataManager.getEzCreditSchemes(dataManager.getBaseUrl())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                           handleSchemesResponse(it)
                }, {
                    handleSchemesError(it)
                })
        )
    }

    private fun handleSchemesResponse(response: EzCreditSchemesResponse){
        // The posted list is null when the response has no emiSchemes or when there are no schemes
        // inside it.
        emiSchemes.postValue(response.emiSchemes?.schemes)
    }

    private fun handleSchemesError(e: Throwable){
        errorMessage.postValue(e.message)
    }

}
