package co.valmera.app.data.model.studentprofile.info

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/** A section of the profile info tab (basic details, parents, bank details...) with its fields. */
class InfoAdapterModel() : Parcelable {
    @SerializedName("sectionId")
    var sectionId: Int = 0

    @SerializedName("sectionName")
    var sectionName: String = ""

    @SerializedName("subSections")
    var subSections: ArrayList<InfoItemModel>? = null

    @SerializedName("footer")
    var footer: SectionFooterData? = null

    /** Whether the section is shown open. */
    var isExpended: Boolean = false

    // the section travels between screens as its JSON
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Gson also writes isExpended into the JSON, but the byte written after it is what the
        // read applies.
        parcel.writeString(Gson().toJson(this))
        parcel.writeByte(if (isExpended) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<InfoAdapterModel> {
        /**
         * The read order must match the write: the JSON string first, then the expanded byte.
         */
        override fun createFromParcel(parcel: Parcel): InfoAdapterModel =
            Gson().fromJson(parcel.readString(), InfoAdapterModel::class.java).also {
                it.isExpended = parcel.readByte().toInt() == 1
            }

        override fun newArray(size: Int): Array<InfoAdapterModel?> = arrayOfNulls(size)
    }
}
