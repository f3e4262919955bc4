/*
 * Holds two Int permissions, each -1 until set, and passes them through Android parcels in the
 * order isAdmin, then canReply.
 */
package co.valmera.app.data.model.chatV2

import android.os.Parcel
import android.os.Parcelable

/**
 * What a chat participant may do in a conversation (YesNo values, -1 when not set).
 */
class Permissions(
    @JvmField var isAdmin: Int = -1,
    var canReply: Int = -1
) : Parcelable {

    fun isAdmin(): Int = isAdmin

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(isAdmin)
        parcel.writeInt(canReply)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Permissions> {
        override fun createFromParcel(parcel: Parcel): Permissions = Permissions(parcel.readInt(), parcel.readInt())

        override fun newArray(size: Int): Array<Permissions?> = arrayOfNulls(size)
    }
}
