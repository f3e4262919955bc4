package co.valmera.app.data.model.payments.studentpayments

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A student's fee totals shown on top of the profile's payments tab.
 */
class StudentSummary {

    /**
     * Double, not Float, and each is null when the answer leaves it out.
     */
    @SerializedName("totalFees")
    @Expose
    var totalFees: Double? = null

    @SerializedName("totalPaid")
    @Expose
    var totalPaid: Double? = null

    @SerializedName("totalUnpaid")
    @Expose
    var totalUnpaid: Double? = null
}
