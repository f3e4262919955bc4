/*
 * Holds one homework that Gson fills from the detail answer and Parcelable carries between
 * screens. The Parcel constructor reads every field in the order writeToParcel writes it. The two
 * student id lists pass through the companion's writeIds and readIds, and the attachments through
 * Attachment.CREATOR. A field added or moved must change in both methods at the same place, or
 * every later value is read into the wrong field.
 */
package co.valmera.app.data.model.homework

import android.os.Parcel
import android.os.Parcelable
import co.valmera.app.data.model.notices.history.Attachment
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The tutor's view of one homework: what the assignment detail screen shows.
 * Dates are epoch millis; -1 (dates, flags) means not set.
 */
class AssignmentDetail() : Parcelable {

    @SerializedName("id")
    @Expose
    var id: Int = 0

    @SerializedName("topic")
    @Expose
    var topic: String? = null

    @SerializedName("notes")
    @Expose
    var notes: String? = null

    @SerializedName("submissionDate")
    @Expose
    var submissionDate: Long = -1L

    @SerializedName("startDate")
    @Expose
    var startDate: Long = -1L

    @SerializedName("totalStudentsInBatch")
    @Expose
    var totalStudentsInBatch: Int = 0

    /**
     * An int rather than a boolean; it is 1 when the JSON omits it.
     */
    @SerializedName("allSelected")
    @Expose
    var allSelected: Int = 1

    /**
     * This list and unselectedStudents pass through writeIds and readIds, so a null list stays
     * null after a Parcel round trip and an empty one stays empty.
     */
    @SerializedName("selectedStudents")
    @Expose
    var selectedStudents: ArrayList<Int>? = null

    @SerializedName("unselectedStudents")
    @Expose
    var unselectedStudents: ArrayList<Int>? = null

    @SerializedName("attachments")
    @Expose
    var attachments: ArrayList<Attachment>? = null

    @SerializedName("notifyAfterDeadline")
    @Expose
    var notifyAfterDeadline: Int = -1

    @SerializedName("lateSubmission")
    @Expose
    var lateSubmission: Int = -1

    @SerializedName("sendSms")
    @Expose
    var sendSms: Int = -1

    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        topic = parcel.readString()
        notes = parcel.readString()
        submissionDate = parcel.readLong()
        startDate = parcel.readLong()
        totalStudentsInBatch = parcel.readInt()
        allSelected = parcel.readInt()
        selectedStudents = readIds(parcel)
        unselectedStudents = readIds(parcel)
        // Pairs with writeTypedList below: a null list is written as length -1 and comes back
        // null.
        attachments = parcel.createTypedArrayList(Attachment.CREATOR)
        notifyAfterDeadline = parcel.readInt()
        lateSubmission = parcel.readInt()
        sendSms = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(topic)
        parcel.writeString(notes)
        parcel.writeLong(submissionDate)
        parcel.writeLong(startDate)
        parcel.writeInt(totalStudentsInBatch)
        parcel.writeInt(allSelected)
        writeIds(parcel, selectedStudents)
        writeIds(parcel, unselectedStudents)
        parcel.writeTypedList(attachments)
        parcel.writeInt(notifyAfterDeadline)
        parcel.writeInt(lateSubmission)
        parcel.writeInt(sendSms)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AssignmentDetail> {
        override fun createFromParcel(parcel: Parcel): AssignmentDetail = AssignmentDetail(parcel)

        override fun newArray(size: Int): Array<AssignmentDetail?> = arrayOfNulls(size)

        /**
         * A null list writes a null int array; a list such as [3, 7] goes out as the IntArray [3,
         * 7].
         */
        private fun writeIds(parcel: Parcel, ids: ArrayList<Int>?) {
            parcel.writeIntArray(ids?.toIntArray())
        }

        /**
         * createIntArray returns null for a null array written by writeIds; otherwise [3, 7] comes
         * back as an ArrayList [3, 7].
         */
        private fun readIds(parcel: Parcel): ArrayList<Int>? = parcel.createIntArray()?.toCollection(ArrayList())
    }
}
