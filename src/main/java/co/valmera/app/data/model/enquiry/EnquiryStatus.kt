/*
 * Holds a status option that Gson fills and Parcelable passes between screens. The Parcel
 * constructor reads name, value and colorCode in the same order that writeToParcel writes them, so
 * a change to one method needs the same change in the other.
 */
package co.valmera.app.data.model.enquiry

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * An enquiry status option: its shown name, the value sent to the server and its colour (#RRGGBB).
 */
class EnquiryStatus() : Parcelable {

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("value")
    @Expose
    var value: String? = null

    /**
     * Kept as the text the server sends; nothing here checks its format.
     */
    @SerializedName("colorCode")
    @Expose
    var colorCode: String? = null

    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        value = parcel.readString()
        colorCode = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(value)
        parcel.writeString(colorCode)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives the static field that Android looks up when rebuilding a
     * status.
     */
    companion object CREATOR : Parcelable.Creator<EnquiryStatus> {
        override fun createFromParcel(parcel: Parcel): EnquiryStatus = EnquiryStatus(parcel)
        override fun newArray(size: Int): Array<EnquiryStatus?> = arrayOfNulls(size)
    }
}
