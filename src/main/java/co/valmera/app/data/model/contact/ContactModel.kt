/*
 * Holds a contact's name, mobile and email and passes them through Android parcels in that order.
 * name starts empty and is not nullable, while mobile and email may be null.
 */
package co.valmera.app.data.model.contact

import android.os.Parcel
import android.os.Parcelable

/** A contact picked from the phone's address book; Parcelable, as retries carry it in a Bundle. */
class ContactModel() : Parcelable {
    var name: String = ""
    var mobile: String? = null
    var email: String? = null

    constructor(parcel: Parcel) : this() {
        // A null read from the parcel becomes an empty name, which keeps the field non-null.
        name = parcel.readString() ?: ""
        mobile = parcel.readString()
        email = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(mobile)
        parcel.writeString(email)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ContactModel> {
        override fun createFromParcel(parcel: Parcel) = ContactModel(parcel)
        override fun newArray(size: Int): Array<ContactModel?> = arrayOfNulls(size)
    }
}
