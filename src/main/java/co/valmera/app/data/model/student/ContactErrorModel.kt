package co.valmera.app.data.model.student

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A phone contact that could not be added, with the server's reason (text); Parcelable, as retries carry it in a Bundle. */
class ContactErrorModel() : Parcelable {

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("text")
    @Expose
    var text: String? = null

    /**
     * Reads in the order writeToParcel writes, name then text; change both together.
     */
    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        text = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(text)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives the static CREATOR field that Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<ContactErrorModel> {
        override fun createFromParcel(parcel: Parcel) = ContactErrorModel(parcel)
        override fun newArray(size: Int): Array<ContactErrorModel?> = arrayOfNulls(size)
    }
}
