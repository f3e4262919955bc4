/*
 * Gson target for the active-surveys answer; data stays null when the server omits it.
 */
package co.valmera.app.data.model.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Answer of the active-surveys call.
 */
class ActiveSurveysResponseModel {

    @SerializedName("data")
    @Expose
    var data: ActiveSurveyData? = null
}
