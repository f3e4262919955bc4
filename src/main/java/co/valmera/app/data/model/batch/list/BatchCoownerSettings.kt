/*
 * Carries a batch's five nullable Int co-owner permissions through Android parcels. writeToParcel
 * and createFromParcel must handle the fields in the same order, and a null survives the trip
 * because writeValue records it and readValue returns it.
 */
package co.valmera.app.data.model.batch.list

import android.os.Parcel
import android.os.Parcelable

/**
 * What the owner of a batch lets its co-owners do.
 */
class BatchCoownerSettings(
    var announcementPermission: Int? = null
) : Parcelable {

    /**
     * Only announcementPermission is a constructor parameter, so this field and the three below
     * start null and are set after construction.
     */
    var homeworkManagementPermission: Int? = null

    var studentManagementPermission: Int? = null

    var testPermission: Int? = null

    var attendancePermission: Int? = null

    /**
     * Writes announcementPermission first, because createFromParcel passes the first value it
     * reads to the constructor and sets the other four in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(announcementPermission)
        parcel.writeValue(homeworkManagementPermission)
        parcel.writeValue(studentManagementPermission)
        parcel.writeValue(testPermission)
        parcel.writeValue(attendancePermission)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BatchCoownerSettings> {
        override fun createFromParcel(parcel: Parcel): BatchCoownerSettings =
            BatchCoownerSettings(parcel.readValue(Int::class.java.classLoader) as Int?).apply {
                homeworkManagementPermission = parcel.readValue(Int::class.java.classLoader) as Int?
                studentManagementPermission = parcel.readValue(Int::class.java.classLoader) as Int?
                testPermission = parcel.readValue(Int::class.java.classLoader) as Int?
                attendancePermission = parcel.readValue(Int::class.java.classLoader) as Int?
            }

        override fun newArray(size: Int): Array<BatchCoownerSettings?> = arrayOfNulls(size)
    }
}
