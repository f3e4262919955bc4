package co.valmera.app.data.model.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Answer of orgs/{orgCode}/forceUpdate: whether this app version must (or may) be updated.
 */
class ForceUpdateModel {

    /**
     * Null when the answer has no data.
     */
    @SerializedName("data")
    @Expose
    var forceUpdate: ForceUpdate? = null

    class ForceUpdate
}
