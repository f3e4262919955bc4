/*
 * Carries four optional counters, two Long and two Int, mapped from JSON keys by Gson. They are
 * parceled in a fixed order: for each field an int flag of 0 or 1, then the value only when the
 * flag is 1. createFromParcel reads them back in the same order, so the writer and reader must
 * change together.
 */
package co.valmera.app.data.model.credit

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HeaderData(
        @SerializedName("smsCount")
        val smsCount: Long? = null,
        @SerializedName("liveCreditCount")
        val liveCreditCount: Long? = null,
        @SerializedName("emailCount")
        val emailCount: Int? = null,
        @SerializedName("coinsAvailable")
        val coinsAvailable: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable value is preceded by a presence flag
        val smsCount = this.smsCount
        if (smsCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example: smsCount = 5 with the rest null writes int 1, long 5, int 0, int 0, int 0.
            parcel.writeLong(smsCount)
        }
        val liveCreditCount = this.liveCreditCount
        if (liveCreditCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(liveCreditCount)
        }
        val emailCount = this.emailCount
        if (emailCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(emailCount)
        }
        val coinsAvailable = this.coinsAvailable
        if (coinsAvailable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(coinsAvailable)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HeaderData> {
        override fun createFromParcel(parcel: Parcel): HeaderData {
            // Arguments are evaluated left to right, so each flag read is followed at once by its
            // value read. Reordering fields here or in writeToParcel shifts every later read.
            return HeaderData(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<HeaderData?> {
            return arrayOfNulls(size)
        }
    }


}
