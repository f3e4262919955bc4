/*
 * Wraps an optional ConversationData in a BaseResponseModel subclass. It parcels as an int flag,
 * followed by the nested fields only when data is present.
 */
package co.valmera.app.data.model.chatV2

import android.os.Parcel
import android.os.Parcelable
import co.valmera.app.data.model.base.BaseResponseModel

data class ConversationResponse(
    val data: ConversationData?
) : BaseResponseModel(),Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag followed by the nested data
        val data = this.data
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested fields go inline in this parcel, so the reader must call
            // ConversationData.createFromParcel at exactly this position.
            data.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConversationResponse> {
        override fun createFromParcel(parcel: Parcel): ConversationResponse {
            // A flag of 0 means no data; any other value means the conversation string follows.
            return ConversationResponse(
                if (parcel.readInt() == 0) null else ConversationData.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<ConversationResponse?> {
            return arrayOfNulls(size)
        }
    }

}
