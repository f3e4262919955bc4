/*
 * Sends the callback request with the entered phone number and reports loading, success or error
 * to the dialog as Resource values through callbackResult. The network call runs on the io
 * scheduler and its result is handled on the ui scheduler. Session and user queries are delegated
 * to BaseController, which this ViewModel attaches to as its view when created. A request can be
 * repeated by tag through retryRequest.
 */
package callbackrequest

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.api.ApiDelegate
import app.ui.base.Resource
import app.ui.base.RetrofitError
import app.ui.base.UserSessionView
import co.valmera.app.data.model.base.UserBaseModel
import co.valmera.app.data.model.callnhelp.CallbackRequestData
import co.valmera.app.data.model.callnhelp.CallbackRequestResponse
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseController
import io.reactivex.disposables.CompositeDisposable
import com.google.gson.JsonObject
import scheduler.SchedulerProvider
import javax.inject.Inject

class CallbackRequestViewModel @Inject constructor(
    private val dataManager: ApiDelegate,
    private val disposables: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val baseController: BaseController
) : ViewModel(), UserSessionView by baseController {
    private val _callbackResult = MutableLiveData<Resource<CallbackRequestData>>()
    val callbackResult: LiveData<Resource<CallbackRequestData>>
        get() = _callbackResult

    /**
     * Written by the dialog's text watcher and read in getParams; reading it before any assignment
     * throws.
     */
    lateinit var phoneNo: String

    init {
        baseController.apply {
            // Registers this ViewModel as the view that the controller reports to.
            attachView(this@CallbackRequestViewModel)
        }
    }

    private fun handleResponse(result: CallbackRequestResponse?) {
        // A null response or null data is posted as a plain Error, not a RetrofitError.
        result?.data?.let {
            _callbackResult.postValue(Resource.success(it))
        } ?: _callbackResult.postValue(Resource.error(Error("Error Occurred")))
    }

    private fun handleFailure(e: Throwable) =
        _callbackResult.postValue(Resource.error(RetrofitError(e as? RetrofitException)))

    private fun getParams() = JsonObject().apply {
        addProperty("phoneNo", phoneNo)
    }

    /**
     * Only API_CALLBACK_REQUEST is handled; any other tag does nothing.
     */
    fun retryRequest(tag: String) {
        when (tag) {
            API_CALLBACK_REQUEST -> {
                requestCallback()
            }
        }
    }

    fun requestCallback() {
        // Loading is posted first so the dialog shows progress before the response arrives.
        _callbackResult.postValue(Resource.loading())
        disposables.add(dataManager.receiveCallback(dataManager.getBaseUrl(), getParams())
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                handleResponse(it)
            }, {
                handleFailure(it)
            }))
    }

    override fun handleError(ex: RetrofitException?, bundle: Bundle?, tag: String?) {
        baseController.handleError(ex, bundle, tag)
    }

    override fun getSelectedOrganization(): OrganizationDetails? = baseController.getSelectedOrganization()
    override fun getUserModel(): UserBaseModel? = baseController.getUserModel()

    override fun openWebPage(bundle: Bundle?, tag: String?) {
        baseController.openWebPage(bundle, tag)
    }

    companion object {
        /**
         * Tag that the dialog passes back to retryRequest after an expired session.
         */
        const val API_CALLBACK_REQUEST = "CALLBACK_REQUEST_API"
    }
}
