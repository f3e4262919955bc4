/*
 * Holds a chat user's id, names, image, type, label and permissions, and passes them through
 * Android parcels. The constructor's defaults let a caller build it with any subset of these
 * values.
 */
package co.valmera.app.data.model.chatV2

import android.os.Parcel
import android.os.Parcelable

/**
 * A user that can be added to a chat conversation or broadcast (a student, parent, faculty or admin).
 */
class ChatUser(
    var userId: Int = 0,
    var name: String? = null,
    var subName: String? = null,
    var imageUrl: String? = null,
    var userType: Int = 0,
    var label: String? = null,
    var permissions: Permissions? = null
) : Parcelable {

    /**
     * The write order here must match the argument order in createFromParcel, which reads the
     * values back by position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(userId)
        parcel.writeString(name)
        parcel.writeString(subName)
        parcel.writeString(imageUrl)
        parcel.writeInt(userType)
        parcel.writeString(label)
        // writeParcelable records a null permissions, and readParcelable then returns null, so
        // this field may stay unset.
        parcel.writeParcelable(permissions, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ChatUser> {
        override fun createFromParcel(parcel: Parcel): ChatUser = ChatUser(
            parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readInt(), parcel.readString(), parcel.readParcelable(Permissions::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<ChatUser?> = arrayOfNulls(size)
    }
}
