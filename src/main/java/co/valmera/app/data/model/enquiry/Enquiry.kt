/*
 * Holds an enquiry that Gson fills from JSON and that Parcelable carries between screens. The
 * Parcel constructor reads the fields in exactly the order writeToParcel writes them: the id, then
 * the seven strings, then sendSms as an int. A field added or moved must change in both methods at
 * the same place, or every later value is read into the wrong field.
 */
package co.valmera.app.data.model.enquiry

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * An enquiry (lead) as edited on the edit-enquiry screen.
 */
class Enquiry() : Parcelable {

    @SerializedName("id")
    @Expose
    var id: Int = 0

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("mobile")
    @Expose
    var mobile: String? = null

    @SerializedName("subject")
    @Expose
    var subject: String? = null

    @SerializedName("assignedLead")
    @Expose
    var assignedLead: String? = null

    @SerializedName("source")
    @Expose
    var source: String? = null

    @SerializedName("notes")
    @Expose
    var notes: String? = null

    @SerializedName("createdAt")
    @Expose
    var createdAt: String? = null

    /**
     * The JSON key is "sendSMS"; in a Parcel this travels as 1 for true and 0 for false.
     */
    @SerializedName("sendSMS")
    @Expose
    var sendSms: Boolean = false

    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        name = parcel.readString()
        mobile = parcel.readString()
        subject = parcel.readString()
        assignedLead = parcel.readString()
        source = parcel.readString()
        notes = parcel.readString()
        createdAt = parcel.readString()
        // Any value other than 1 reads back as false.
        sendSms = parcel.readInt() == 1
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(mobile)
        parcel.writeString(subject)
        parcel.writeString(assignedLead)
        parcel.writeString(source)
        parcel.writeString(notes)
        parcel.writeString(createdAt)
        parcel.writeInt(if (sendSms) 1 else 0)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives the static field that Android looks up to rebuild the
     * object.
     */
    companion object CREATOR : Parcelable.Creator<Enquiry> {
        override fun createFromParcel(parcel: Parcel): Enquiry = Enquiry(parcel)
        /**
         * Used when an array of enquiries is unparcelled; its slots start null.
         */
        override fun newArray(size: Int): Array<Enquiry?> = arrayOfNulls(size)
    }
}
