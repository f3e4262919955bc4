/*
 * Holds one roadblock's name, category id, close-button flag and deeplink, which Gson parses from
 * the server JSON and which pass through Android parcels. Inside the parcel, the deeplink travels
 * as Gson JSON text.
 */
package co.valmera.app.data.model.common

import android.os.Parcel
import android.os.Parcelable
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/** One in-app roadblock (full-screen campaign image) from the server: its name, category and target. */
class InAppRoadblockDataModel() : Parcelable {
    @SerializedName("roadblockName")
    var roadblockName: String? = null

    @SerializedName("roadblockCategoryId")
    var roadblockCategoryId: Int? = null

    @SerializedName("closeButton")
    var closeButton: Boolean? = null

    @SerializedName("deeplink")
    var deeplinkModel: DeeplinkModel? = null

    /**
     * Reads in the order writeToParcel writes: name, category id, close flag, then the deeplink's
     * JSON.
     */
    constructor(parcel: Parcel) : this() {
        roadblockName = parcel.readString()
        // The as? cast turns anything other than an Int into null, including a null that was
        // written.
        roadblockCategoryId = parcel.readValue(Int::class.java.classLoader) as? Int
        closeButton = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        // A fresh Gson parses the JSON string back into a DeeplinkModel.
        deeplinkModel = Gson().fromJson(parcel.readString(), DeeplinkModel::class.java)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(roadblockName)
        parcel.writeValue(roadblockCategoryId)
        parcel.writeValue(closeButton)
        // A null deeplink is written as the text "null", which Gson.fromJson reads back as null.
        parcel.writeString(Gson().toJson(deeplinkModel))
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<InAppRoadblockDataModel> {
        override fun createFromParcel(parcel: Parcel) = InAppRoadblockDataModel(parcel)
        override fun newArray(size: Int): Array<InAppRoadblockDataModel?> = arrayOfNulls(size)
    }
}
