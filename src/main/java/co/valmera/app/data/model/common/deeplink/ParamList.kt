package co.valmera.app.data.model.common.deeplink

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The parameters a live-session deeplink carries: the session, the entity it belongs to and the stack it runs on. */
class ParamList {

    @SerializedName("sessionId")
    @Expose
    var sessionId: Int? = null

    @SerializedName("entityName")
    @Expose
    var entityName: String? = null

    @SerializedName("entityType")
    @Expose
    var entityType: String? = null

    /**
     * Ids are kept as strings. A missing key leaves the list null, not empty.
     */
    @SerializedName("entityIds")
    @Expose
    var entityIds: ArrayList<String>? = null

    @SerializedName("batchCode")
    @Expose
    var batchCode: String? = null

    @SerializedName("stackType")
    @Expose
    var stackType: String? = null

    /**
     * Boxed Booleans: null when the key is missing, which is different from false.
     */
    @SerializedName("isTrialClass")
    @Expose
    var isTrialClass: Boolean? = null

    @SerializedName("rejoin")
    @Expose
    var rejoin: Boolean? = null
}
