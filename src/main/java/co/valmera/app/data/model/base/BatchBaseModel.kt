/*
 * Holds a batch's id, code, name and owner, filled by Gson and carried between screens as a
 * Parcelable. The secondary constructor, writeToParcel and CREATOR carry it, and they must keep
 * the same field order.
 */
package co.valmera.app.data.model.base

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A batch (class group) as lists and screens pass it around; travels in Bundles and Intents.
 */
class BatchBaseModel() : Parcelable {

    @SerializedName("batchId")
    @Expose
    var batchId: Int = 0

    @SerializedName("batchCode")
    @Expose
    var batchCode: String = ""

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("ownerId")
    @Expose
    var ownerId: Int = 0

    /**
     * Reads int, string, string, int, matching writeToParcel; a mismatch shifts every later field.
     */
    constructor(parcel: Parcel) : this() {
        batchId = parcel.readInt()
        // A null read back becomes empty, keeping batchCode non-null.
        batchCode = parcel.readString() ?: ""
        name = parcel.readString()
        ownerId = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(batchId)
        parcel.writeString(batchCode)
        parcel.writeString(name)
        parcel.writeInt(ownerId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BatchBaseModel> {
        override fun createFromParcel(parcel: Parcel): BatchBaseModel {
            return BatchBaseModel(parcel)
        }

        override fun newArray(size: Int): Array<BatchBaseModel?> {
            return arrayOfNulls(size)
        }
    }
}
