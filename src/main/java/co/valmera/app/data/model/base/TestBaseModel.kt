/*
 * Carries a test row from Gson into lists and across screens as a Parcelable. Plain fields are
 * written in a fixed order. The nullable Boolean goes through writeValue and readValue so that
 * null survives. The nested DeeplinkModel is turned into JSON text by Gson on write and parsed
 * back on read, so it needs no Parcelable of its own.
 */
package co.valmera.app.data.model.base

import android.os.Parcel
import android.os.Parcelable
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A test of a batch as the test lists show it; travels in Intents to the test screens.
 * testType holds AppConstants.TestType values, isAttempted the app's yes/no int.
 */
class TestBaseModel() : Parcelable {

    @SerializedName("batchTestId")
    @Expose
    var batchTestId: Int = 0

    @SerializedName("testName")
    @Expose
    var testName: String? = null

    @SerializedName("testType")
    @Expose
    var testType: Int = 0

    @SerializedName("testDateType")
    @Expose
    var testDateType: Int = 0

    @SerializedName("isAttempted")
    @Expose
    var isAttempted: Int = 0

    @SerializedName("peerEnabledForOrg")
    @Expose
    var peerEnabledForOrg: Boolean? = null

    @SerializedName("attemptDeeplink")
    @Expose
    var attemptDeeplink: DeeplinkModel? = null

    @SerializedName("testId")
    @Expose
    var testId: Int = 0

    /**
     * Reads in writeToParcel's order: int, string, three ints, then the flag value, the deeplink
     * string and testId.
     */
    constructor(parcel: Parcel) : this() {
        batchTestId = parcel.readInt()
        testName = parcel.readString()
        testType = parcel.readInt()
        testDateType = parcel.readInt()
        isAttempted = parcel.readInt()
        // readValue gives back null when null was written; the safe cast yields null instead of
        // throwing on any other type.
        peerEnabledForOrg = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        // The deeplink travels as its JSON form
        attemptDeeplink = parcel.readString()?.let { Gson().fromJson(it, DeeplinkModel::class.java) }
        testId = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(batchTestId)
        parcel.writeString(testName)
        parcel.writeInt(testType)
        parcel.writeInt(testDateType)
        parcel.writeInt(isAttempted)
        parcel.writeValue(peerEnabledForOrg)
        // A null deeplink is written as a null string, which reads back as null and skips parsing.
        parcel.writeString(attemptDeeplink?.let { Gson().toJson(it) })
        parcel.writeInt(testId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * testDateType is stored as a plain int, not as this enum.
     */
    enum class TestDateType {
        UpComing
    }

    companion object CREATOR : Parcelable.Creator<TestBaseModel> {
        override fun createFromParcel(parcel: Parcel): TestBaseModel {
            return TestBaseModel(parcel)
        }

        override fun newArray(size: Int): Array<TestBaseModel?> {
            return arrayOfNulls(size)
        }
    }
}
