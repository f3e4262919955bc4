package co.valmera.app.data.model.notices.history

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A file or link attached to a notice, a homework or a submission.
 */
class Attachment() : Parcelable {

    @SerializedName("id")
    @Expose
    var id: Int = 0

    @SerializedName("url")
    @Expose
    var url: String = ""

    @SerializedName("fileName")
    @Expose
    var fileName: String? = null

    @SerializedName("format")
    @Expose
    var format: String? = null

    @SerializedName("public_id")
    @Expose
    var public_id: String? = null

    /** The file on this device, while it is not uploaded yet. */
    var localPath: String = ""

    /** The uri a picker returned for the local file. */
    var pathUri: Uri? = null

    /**
     * Reads in the order writeToParcel writes: id, url, fileName, format, public_id. A change must
     * keep both in step.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        url = parcel.readString() ?: ""
        fileName = parcel.readString()
        format = parcel.readString()
        public_id = parcel.readString()
    }

    /**
     * localPath and pathUri are not written, so a parcelled copy comes back with both at their
     * defaults.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(url)
        parcel.writeString(fileName)
        parcel.writeString(format)
        parcel.writeString(public_id)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Attachment> {
        override fun createFromParcel(parcel: Parcel): Attachment = Attachment(parcel)

        override fun newArray(size: Int): Array<Attachment?> = arrayOfNulls(size)
    }
}
