package co.valmera.app.data.model.chat

import android.os.Parcel
import android.os.Parcelable

/**
 * The other person of a conversation as the chat screens keep it: name, user id and photo.
 */
class DbParticipant() : Parcelable {

    var name: String? = null

    var userId: Int = 0

    var imageUrl: String? = null

    /**
     * The order must match createFromParcel: name, then userId, then imageUrl.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null, so a missing name or photo comes back null.
        parcel.writeString(name)
        parcel.writeInt(userId)
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DbParticipant> {
        override fun createFromParcel(parcel: Parcel): DbParticipant = DbParticipant().apply {
            name = parcel.readString()
            userId = parcel.readInt()
            imageUrl = parcel.readString()
        }

        override fun newArray(size: Int): Array<DbParticipant?> = arrayOfNulls(size)
    }
}
