package co.valmera.app.data.model.payments.transactions

import co.valmera.app.data.model.payments.studentpayments.StudentSummary
import com.google.gson.annotations.SerializedName

/** The fee totals that the summary endpoints (`/fees/summary?type=unpaid|paid|upcoming`) answer. */
open class FeeSummaryModel {
    /**
     * The same totals type serves the unpaid, paid and upcoming summaries.
     */
    @SerializedName("data")
    val data: StudentSummary? = null
}
