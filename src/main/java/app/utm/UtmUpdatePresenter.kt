/*
 * Sends the stored UTM parameters and organisation name to a tracking call. If the server rejects
 * the auth token, the same data is put in a Bundle and a new token is requested. When openWebPage
 * is later called with the API_UPDATE_UTM tag, it reads that Bundle's two keys and saves the data
 * through the data manager. checkUtmUpdate blocks on the network call, so it has to run off the
 * main thread.
 */
package app.utm

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import app.network.api.ApiDelegate as DataManager
import io.reactivex.disposables.CompositeDisposable
import com.google.gson.JsonObject
import scheduler.SchedulerProvider
import app.ui.base.AuthTokenPresenter
import app.ui.base.BottomSheetView
import co.valmera.app.data.model.utm.UtmModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.common.splash.updateUtm.UtmUpdateService
import java.io.IOException
import javax.inject.Inject

class UtmUpdatePresenter @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : AuthTokenPresenter<BottomSheetView>(dataManager, schedulerProvider, compositeDisposable),
    UtmUpdateView {

    /**
     * PARAM_UTM_DATA and PARAM_UTM_STR are the Bundle keys shared by checkUtmUpdate and
     * openWebPage, and API_UPDATE_UTM is the tag that links the two.
     */
    companion object {
        const val PARAM_UTM_DATA = "PARAM_UTM_DATA"
        const val PARAM_UTM_STR = "PARAM_UTM_STR"
        const val API_UPDATE_UTM = "API_UPDATE_UTM"
    }

    override fun checkUtmUpdate() {

        var param: UtmModel? = dataManager.getUtmParams()
        val refterStr = dataManager.getOrgName()
        // A missing stored model becomes an empty UtmModel, so the request is still sent.
        if (param == null) {
            param = UtmModel()
        }

        val call = dataManager.trackUser(dataManager.getBaseUrl(), buildUtmParams(param, refterStr))

        try {

            // execute runs the request synchronously on the calling thread and returns only once
            // the response arrives.
            val response = call.execute()
            Log.d(PARAM_UTM_DATA, response.toString())
            // On an auth failure the request data is kept so it can be handled after a new token is fetched
            if (response.code() == 401 && RetrofitException
                    .parse(response.raw().request.url.toString(), response, null).isUnauthorized
            ) {
                val bundle = Bundle()
                bundle.putSerializable(PARAM_UTM_DATA, param)
                bundle.putString(PARAM_UTM_STR, refterStr)
                fetchAuthToken(bundle, API_UPDATE_UTM)
            }
        } catch (e: IOException) {
            // Network failures are caught here and logged only when they carry a non-empty
            // message, so the caller never sees them.
            if (TextUtils.isEmpty(e.message).not()) {
                Log.d(PARAM_UTM_DATA, e.message.orEmpty())
            }
        }
    }

    /**
     * Maps each UTM field to a camelCase JSON key; a null referStr is stored as JSON null rather
     * than left out.
     */
    fun buildUtmParams(
        utmParam: UtmModel,
        referStr: String?
    ): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("referStr", referStr)
        jsonObject.addProperty("utmTerm", utmParam.utm_term)
        jsonObject.addProperty("utmSource", utmParam.utm_source)
        jsonObject.addProperty("utmMedium", utmParam.utm_medium)
        jsonObject.addProperty("utmContent", utmParam.utm_content)
        jsonObject.addProperty("utmCampaign", utmParam.utm_campaign)
        jsonObject.addProperty("anid", utmParam.anid)
        return jsonObject
    }

    /**
     * Either argument may be null, and both are passed to the data manager unchanged.
     */
    fun saveUtmData(utmParam: UtmModel?, referStr: String?) {
        dataManager.setUtmParams(utmParam, referStr)
    }

    override fun openWebPage(bundle: Bundle?, tag: String?) {

        // A null tag compares unequal here, so saving happens only for the exact API_UPDATE_UTM
        // tag.
        if (tag.equals(API_UPDATE_UTM)) {

            // A missing bundle or a value of another type under PARAM_UTM_DATA gives null.
            saveUtmData(
                bundle?.get(PARAM_UTM_DATA) as? UtmModel,
                bundle?.getString(PARAM_UTM_STR),
            )
        }

    }

    /**
     * Left empty, so this presenter does nothing when given an update service.
     */
    override fun showUpdateService(service: UtmUpdateService?) {}
}
