/*
 * A response model wrapping optional HeaderData counters. It parcels as an int flag followed, when
 * data exists, by HeaderData's own flagged fields written into the same parcel.
 */
package co.valmera.app.data.model.credit

import android.os.Parcel
import android.os.Parcelable
import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

data class RechargeHeaderData(
        @SerializedName("data")
        val data: HeaderData? = null
) : BaseResponseModel(),Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag followed by the nested data
        val data = this.data
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested fields are written inline with no length prefix, so createFromParcel must
            // pass the same parcel straight to HeaderData.createFromParcel.
            data.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RechargeHeaderData> {
        override fun createFromParcel(parcel: Parcel): RechargeHeaderData {
            return RechargeHeaderData(
                    if (parcel.readInt() == 0) null else HeaderData.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<RechargeHeaderData?> {
            return arrayOfNulls(size)
        }
    }



}
