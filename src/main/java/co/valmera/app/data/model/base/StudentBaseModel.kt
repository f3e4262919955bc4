/*
 * Carries a student from Gson into lists and selections, exposing itemId and itemName for
 * Selectable. It travels between screens as a Parcelable. It is open, so subclasses can extend it.
 * isSelected is UI state, yet it is also parceled, so a selection survives the trip.
 */
package co.valmera.app.data.model.base

import android.os.Parcel
import android.os.Parcelable
import co.valmera.app.ui.base.Selectable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A student as lists and selections show it; travels in Bundles, and is selectable by its id and name.
 * isAssigned / isAttempted hold the app's yes/no ints.
 */
open class StudentBaseModel() : Parcelable, Selectable {

    @SerializedName("studentId")
    @Expose
    var studentId: Int = 0

    @SerializedName("name")
    @Expose
    var name: String = ""

    @SerializedName("imageUrl")
    @Expose
    var imageUrl: String? = null

    @SerializedName("isAssigned")
    @Expose
    var isAssigned: Int = 0

    @SerializedName("isAttempted")
    @Expose
    var isAttempted: Int = 0

    override var isSelected: Boolean = false

    /**
     * The numeric id as text; for example, studentId 42 gives "42".
     */
    override val itemId: String
        get() = studentId.toString()

    override val itemName: String
        get() = name

    /**
     * Reads int, string, string, int, int, int; the order must match writeToParcel exactly.
     */
    constructor(parcel: Parcel) : this() {
        studentId = parcel.readInt()
        // A null name read back becomes empty, keeping name non-null.
        name = parcel.readString() ?: ""
        imageUrl = parcel.readString()
        isAssigned = parcel.readInt()
        isAttempted = parcel.readInt()
        // The flag travels as an int: 1 restores true, and any other value gives false.
        isSelected = parcel.readInt() == 1
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(studentId)
        parcel.writeString(name)
        parcel.writeString(imageUrl)
        parcel.writeInt(isAssigned)
        parcel.writeInt(isAttempted)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StudentBaseModel> {
        override fun createFromParcel(parcel: Parcel): StudentBaseModel {
            return StudentBaseModel(parcel)
        }

        override fun newArray(size: Int): Array<StudentBaseModel?> {
            return arrayOfNulls(size)
        }
    }
}
