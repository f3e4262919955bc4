package co.valmera.app.data.model.student

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The server's report on students that could not be added: a heading, an html description, an image,
 * the contacts in error and up to two actions. The type says who is to act (parent, tutor, review list).
 */
class StudentErrorModel() : Parcelable {
    @SerializedName("heading")
    var heading: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("imageUrl")
    var imageUrl: String? = null

    /**
     * Gson maps the JSON string to TYPE by constant name, e.g. "TUTOR"; an unknown name leaves
     * type null.
     */
    @SerializedName("type")
    var type: TYPE? = null

    @SerializedName("errorList")
    var errorList: ArrayList<ContactErrorModel>? = null

    @SerializedName("cta1")
    var cta1: ErrorCta? = null

    @SerializedName("cta2")
    var cta2: ErrorCta? = null

    /** One action button of the error sheet: its text and colours (hex strings). */
    class ErrorCta : java.io.Serializable {
        @SerializedName("text")
        var text: String? = null

        @SerializedName("color")
        var color: String? = null

        @SerializedName("bgColor")
        var bgColor: String? = null

        @SerializedName("borderColor")
        var borderColor: String? = null
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them; keep the two in step.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this() {
        heading = parcel.readString()
        description = parcel.readString()
        imageUrl = parcel.readString()
        // type travels as its name and is rebuilt with valueOf, which throws
        // IllegalArgumentException for a name that is not a TYPE constant.
        type = parcel.readString()?.let { TYPE.valueOf(it) }
        // The class loader lets readArrayList rebuild the ContactErrorModel items. The safe cast
        // yields null, not an exception, when no list was written.
        errorList = parcel.readArrayList(ContactErrorModel::class.java.classLoader) as? ArrayList<ContactErrorModel>
        // The buttons go through Serializable, not Parcelable, which is why ErrorCta implements
        // java.io.Serializable.
        cta1 = parcel.readSerializable() as? ErrorCta
        cta2 = parcel.readSerializable() as? ErrorCta
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        parcel.writeString(description)
        parcel.writeString(imageUrl)
        parcel.writeString(type?.name)
        parcel.writeList(errorList)
        parcel.writeSerializable(cta1)
        parcel.writeSerializable(cta2)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<StudentErrorModel> {
        override fun createFromParcel(parcel: Parcel) = StudentErrorModel(parcel)
        override fun newArray(size: Int): Array<StudentErrorModel?> = arrayOfNulls(size)
    }
}

/** Who acts on a student error report. */
enum class TYPE {
    PARENT,
    TUTOR,
    REVIEWLIST
}
