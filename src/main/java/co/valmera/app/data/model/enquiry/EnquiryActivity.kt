/*
 * Holds a follow-up activity that Gson fills and Parcelable carries between screens. The Parcel
 * constructor reads the id, the type and endTime in the same order that writeToParcel writes them,
 * so both methods must change together.
 */
package co.valmera.app.data.model.enquiry

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A follow-up activity (call, visit...) planned on an enquiry; endTime is when it is due.
 */
class EnquiryActivity() : Parcelable {

    /**
     * -1 remains when the JSON gives no id.
     */
    @SerializedName("id")
    @Expose
    var id: Int = -1

    @SerializedName("type")
    @Expose
    var type: String? = null

    /**
     * Maps the JSON key "time", not "endTime".
     */
    @SerializedName("time")
    @Expose
    var endTime: String? = null

    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        type = parcel.readString()
        endTime = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(type)
        parcel.writeString(endTime)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<EnquiryActivity> {
        override fun createFromParcel(parcel: Parcel): EnquiryActivity = EnquiryActivity(parcel)
        override fun newArray(size: Int): Array<EnquiryActivity?> = arrayOfNulls(size)
    }
}
