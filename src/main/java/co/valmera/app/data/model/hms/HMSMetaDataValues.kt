package co.valmera.app.data.model.hms

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The live room's shared session metadata: the connection ids of participants blocked from the room's chat. */
class HMSMetaDataValues {

    @SerializedName("blocked")
    @Expose
    var blocked: ArrayList<String>? = null
}
