package co.valmera.app.data.model.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

data class WebEngageUserData (
    @c_2("datatype")
    @a_2
    val datatype: String,

    @c_2("event")
    @a_2
    val event: String,

    @c_2("key")
    @a_2
    val key: String,

    @c_2("value")
    @a_2
    val value: String
) : Parcelable {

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
