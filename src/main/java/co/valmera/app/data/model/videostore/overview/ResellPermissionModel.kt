package co.valmera.app.data.model.videostore.overview

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A permission that a co-owner institute gets to resell a shared course: its key and whether it is on
 * (kept in a Bundle to repeat a failed update).
 */
class ResellPermissionModel() : Parcelable {

    @SerializedName("key")
    @Expose
    var key: String? = null

    @SerializedName("status")
    @Expose
    var status: Int? = null

    /**
     * Reads must follow writeToParcel's order: key, then status.
     */
    constructor(parcel: Parcel) : this() {
        key = parcel.readString()
        // readValue returns null for a null written by writeValue, and as? keeps it null.
        status = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeValue(status)
    }

    override fun describeContents(): Int = 0

    /**
     * Must be named CREATOR: Android reads that static field to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ResellPermissionModel> {
        override fun createFromParcel(parcel: Parcel): ResellPermissionModel = ResellPermissionModel(parcel)
        override fun newArray(size: Int): Array<ResellPermissionModel?> = arrayOfNulls(size)
    }
}
