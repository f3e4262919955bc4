package co.valmera.app.data.model.payments.feerecord

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A student's fee record (the fees and their instalments), handed to the instalments screen by its id.
 */
class FeeRecord() : Parcelable {

    /**
     * Stays -1 until the answer sets an id.
     */
    @SerializedName("id")
    @Expose
    var id: Int = -1

    /** Loaded with the record (`/fees/record/{id}`); the screens hand on the id only. */
    @SerializedName("instalments")
    @Expose
    var instalments: ArrayList<FeeRecordInstalment>? = null

    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
    }

    /**
     * Writes id alone, so a record read back has null instalments. The read order must match.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FeeRecord> {
        override fun createFromParcel(parcel: Parcel): FeeRecord = FeeRecord(parcel)
        override fun newArray(size: Int): Array<FeeRecord?> = arrayOfNulls(size)
    }
}
