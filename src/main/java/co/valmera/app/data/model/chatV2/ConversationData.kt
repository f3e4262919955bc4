/*
 * Holds an optional conversation id and carries it through an Android Parcel as one string.
 */
package co.valmera.app.data.model.chatV2

import android.os.Parcel
import android.os.Parcelable

data class ConversationData(
    val conversationId: String?
) : Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(conversationId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConversationData> {
        override fun createFromParcel(parcel: Parcel): ConversationData {
            // Reads back the single string that writeToParcel wrote; a null written there comes
            // back as null.
            return ConversationData(parcel.readString())
        }

        override fun newArray(size: Int): Array<ConversationData?> {
            return arrayOfNulls(size)
        }
    }

}
