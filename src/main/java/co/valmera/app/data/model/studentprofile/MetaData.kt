/*
 * Passes a profile's owner ids between screens as a Parcelable. writeToParcel and the Parcel
 * constructor must keep the same order: userId, studentId, type. writeValue tags each value, so a
 * null Int is written and read back as null rather than 0.
 */
package co.valmera.app.data.model.studentprofile

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Who a student profile belongs to: the user and student ids and the user type; handed to each profile tab. */
class MetaData() : Parcelable {

    @SerializedName("userId")
    @Expose
    var userId: Int? = null

    @SerializedName("studentId")
    @Expose
    var studentId: Int? = null

    @SerializedName("type")
    @Expose
    var type: Int? = null

    /**
     * Reads in the order writeToParcel writes. Swapping two reads would put, for example, the
     * studentId into userId.
     */
    constructor(parcel: Parcel) : this() {
        userId = parcel.readValue(Int::class.java.classLoader) as? Int
        studentId = parcel.readValue(Int::class.java.classLoader) as? Int
        type = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(userId)
        parcel.writeValue(studentId)
        parcel.writeValue(type)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MetaData> {
        override fun createFromParcel(parcel: Parcel): MetaData = MetaData(parcel)

        override fun newArray(size: Int): Array<MetaData?> = arrayOfNulls(size)
    }
}
