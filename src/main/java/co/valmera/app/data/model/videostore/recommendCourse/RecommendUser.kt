/*
 * Holds a user that a course can be recommended to. Gson reads it, Selectable shows it, and it is
 * written to a Parcel so it can travel in a Bundle.
 */
package co.valmera.app.data.model.videostore.recommendCourse

import android.os.Parcel
import android.os.Parcelable
import co.valmera.app.ui.base.Selectable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A user a course can be recommended to (picked from a list, kept in a Bundle to repeat a failed send). */
class RecommendUser() : Parcelable, Selectable {

    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    /**
     * A null id or name becomes an empty string here.
     */
    override val itemId: String get() = id.orEmpty()
    override val itemName: String get() = name.orEmpty()
    /**
     * Always false: this object keeps no selection state.
     */
    override val isSelected: Boolean get() = false

    /**
     * Reads the fields in the same order writeToParcel writes them, id then name; changing one
     * order without the other swaps the values.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        name = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    /**
     * The companion is named CREATOR so Android finds the Parcelable creator under that required
     * name.
     */
    companion object CREATOR : Parcelable.Creator<RecommendUser> {
        override fun createFromParcel(parcel: Parcel): RecommendUser = RecommendUser(parcel)
        override fun newArray(size: Int): Array<RecommendUser?> = arrayOfNulls(size)
    }
}
