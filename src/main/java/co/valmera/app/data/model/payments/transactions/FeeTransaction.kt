/*
 * Gson fills the instalment fields from JSON, and the Parcelable methods carry the same fields
 * between Android components. The parcel constructor reads in exactly the order writeToParcel
 * writes: ids, name and number, student name, amount and tax, dates, texts, then the three flags.
 * Of the nested Student only its name crosses the parcel. The class is open so FeeRecordInstalment
 * can reuse all of this.
 */
package co.valmera.app.data.model.payments.transactions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One instalment of a student's fee record: amount (before tax), tax, due date, and once paid the
 * payment mode, receipt date and receipt. isPaid, isActive and ezEMIActive hold the app's yes/no ints.
 */
open class FeeTransaction() : Parcelable {

    @SerializedName("id")
    @Expose
    var id: Int = -1

    @SerializedName("userFeeId")
    @Expose
    var userFeeId: Int = -1

    @SerializedName("transactionName")
    @Expose
    var transactionName: String? = null

    @SerializedName("instalmentNumber")
    @Expose
    var instalmentNumber: Int = 0

    /**
     * Starts as an empty Student so the parcel constructor can assign student.name without a null
     * check.
     */
    @SerializedName("student")
    @Expose
    var student: Student = Student()

    @SerializedName("discountedAmount")
    @Expose
    var discountedAmount: Float = 0f

    @SerializedName("taxType")
    @Expose
    var taxType: Int = 0

    @SerializedName("taxValue")
    @Expose
    var taxValue: Float = 0f

    /**
     * Empty, not null, when absent; the parcel constructor keeps this by turning a null read into
     * "".
     */
    @SerializedName("dueDate")
    @Expose
    var dueDate: String = ""

    @SerializedName("receiptDate")
    @Expose
    var receiptDate: String = ""

    @SerializedName("paymentMode")
    @Expose
    var paymentMode: String? = null

    @SerializedName("remarks")
    @Expose
    var remarks: String? = null

    @SerializedName("receiptUrl")
    @Expose
    var receiptUrl: String? = null

    @SerializedName("isPaid")
    @Expose
    var isPaid: Int = 0

    @SerializedName("isActive")
    @Expose
    var isActive: Int = 0

    @SerializedName("ezEMIActive")
    @Expose
    var ezEMIActive: Int = 0

    class Student {
        @SerializedName("name")
        @Expose
        var name: String? = null
    }

    /**
     * Reads must keep writeToParcel's order and types, or every later field shifts. For example,
     * swapping the first two reads would give id the value of userFeeId and userFeeId the value of
     * id.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        userFeeId = parcel.readInt()
        transactionName = parcel.readString()
        instalmentNumber = parcel.readInt()
        student.name = parcel.readString()
        discountedAmount = parcel.readFloat()
        taxType = parcel.readInt()
        taxValue = parcel.readFloat()
        // A null string read back becomes "", keeping dueDate and receiptDate non-null as
        // declared.
        dueDate = parcel.readString() ?: ""
        receiptDate = parcel.readString() ?: ""
        paymentMode = parcel.readString()
        remarks = parcel.readString()
        receiptUrl = parcel.readString()
        isPaid = parcel.readInt()
        isActive = parcel.readInt()
        ezEMIActive = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(userFeeId)
        parcel.writeString(transactionName)
        parcel.writeInt(instalmentNumber)
        parcel.writeString(student.name)
        parcel.writeFloat(discountedAmount)
        parcel.writeInt(taxType)
        parcel.writeFloat(taxValue)
        parcel.writeString(dueDate)
        parcel.writeString(receiptDate)
        parcel.writeString(paymentMode)
        parcel.writeString(remarks)
        parcel.writeString(receiptUrl)
        parcel.writeInt(isPaid)
        parcel.writeInt(isActive)
        parcel.writeInt(ezEMIActive)
    }

    /**
     * 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so Android finds it as the static CREATOR field; newArray returns an array of
     * nulls of the asked size.
     */
    companion object CREATOR : Parcelable.Creator<FeeTransaction> {
        override fun createFromParcel(parcel: Parcel): FeeTransaction = FeeTransaction(parcel)
        override fun newArray(size: Int): Array<FeeTransaction?> = arrayOfNulls(size)
    }
}
