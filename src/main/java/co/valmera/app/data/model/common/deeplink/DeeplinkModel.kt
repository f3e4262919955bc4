/*
 * Holds a target screen, five string parameters, the tracking, source and click-source strings,
 * and a JSON object of variables. Gson reads each from the key named in its annotation, and each
 * is null when that key is absent.
 */
package co.valmera.app.data.model.common.deeplink

import com.google.gson.annotations.SerializedName

/** Where a card or message leads in the app: a screen and its parameters. */
class DeeplinkModel : java.io.Serializable {
    @SerializedName("screen") var screen: String? = null
    @SerializedName("paramOne") var paramOne: String? = null
    @SerializedName("paramTwo") var paramTwo: String? = null
    @SerializedName("paramThree") var paramThree: String? = null
    @SerializedName("paramFour") var paramFour: String? = null
    @SerializedName("paramFive") var paramFive: String? = null
    @SerializedName("paramTracking") var paramTracking: String? = null
    @SerializedName("paramSource") var paramSource: String? = null
    @SerializedName("clickSource") var clickSource: String? = null
    /**
     * Keeps the raw JSON object as Gson parsed it, so its keys are left to whoever reads the
     * model.
     */
    @SerializedName("variables") var variables: com.google.gson.JsonObject? = null
}
