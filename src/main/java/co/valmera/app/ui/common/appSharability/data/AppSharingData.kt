/*
 * Carries one optional id, which Gson reads from the "id" key and which is written to a Parcel so
 * the object can travel in Intents.
 */
package co.valmera.app.ui.common.appSharability.data

import android.os.Parcel
import android.os.Parcelable

/** What the app-sharing screen shows ([app.sharing.AppSharingView.showSharingData]); travels in Intents (PARAM_SHAREABILITY_DATA). */
class AppSharingData() : Parcelable {

    @com.google.gson.annotations.SerializedName("id")
    var id: String? = null

    /**
     * Reads back the single string that writeToParcel wrote, in the same order.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
    }

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so the Parcelable framework finds it to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<AppSharingData> {
        override fun createFromParcel(parcel: Parcel): AppSharingData = AppSharingData(parcel)

        override fun newArray(size: Int): Array<AppSharingData?> = arrayOfNulls(size)
    }
}
