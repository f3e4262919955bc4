/*
 * Carries the fixed card between screens as a Parcelable: Gson fills it from JSON, writeToParcel
 * flattens it, and the Parcel constructor (reached through CREATOR) rebuilds it. Both write the
 * four fields in the same order, so a new field must go at the same place in both.
 */
package co.valmera.app.data.model.wellenia.Fixed

import android.os.Parcel
import android.os.Parcelable
import co.valmera.app.data.model.wellenia.EmblemModel
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/** The fixed footer card of a home tab: heading, image, background colour and an emblem with its action. */
class FixedModel() : Parcelable {
    @SerializedName("heading")
    var heading: String? = null

    @SerializedName("imageUrl")
    var imageUrl: String? = null

    @SerializedName("bgColor")
    var bgColor: String? = null

    @SerializedName("emblem")
    var emblem: EmblemModel? = null

    constructor(parcel: Parcel) : this() {
        heading = parcel.readString()
        imageUrl = parcel.readString()
        bgColor = parcel.readString()
        // The emblem travels as Gson JSON, so a null emblem is written as the text null and read
        // back as null.
        emblem = Gson().fromJson(parcel.readString(), EmblemModel::class.java)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        parcel.writeString(imageUrl)
        parcel.writeString(bgColor)
        parcel.writeString(Gson().toJson(emblem))
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FixedModel> {
        override fun createFromParcel(parcel: Parcel) = FixedModel(parcel)
        override fun newArray(size: Int): Array<FixedModel?> = arrayOfNulls(size)
    }
}
