/*
 * Holds one entry of datatype, event, key and value strings, mapped from JSON by Gson and passed
 * between Android components through a Parcel, which Creator turns back into an object.
 */
package co.valmera.app.data.model.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class WebEngageUserData (
    @SerializedName("datatype")
    @Expose
    val datatype: String,

    @SerializedName("event")
    @Expose
    val event: String,

    @SerializedName("key")
    @Expose
    val key: String,

    @SerializedName("value")
    @Expose
    val value: String
) : Parcelable {

    /**
     * The write order must match the read order in createFromParcel, since a Parcel stores values
     * by position, not by name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(datatype)
        parcel.writeString(event)
        parcel.writeString(key)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<WebEngageUserData> {
        override fun createFromParcel(parcel: Parcel): WebEngageUserData {
            // Each !! throws if the Parcel holds a null string here.
            return WebEngageUserData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<WebEngageUserData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebEngageUserData> = Creator()
    }
}
