/*
 * Nests a student's fee data as data, then responseData, then a summary and instalments split into
 * due, upcoming and paid lists. With no @SerializedName, Gson matches each property by its own
 * name.
 */
package co.valmera.app.data.model.studentprofile.payments

import co.valmera.app.data.model.payments.studentpayments.StudentSummary
import co.valmera.app.data.model.payments.transactions.FeeTransaction

class PaymentsResponseModel {
    val data: Data? = null

    class Data {
        val responseData: ResponseData? = null

        class ResponseData {
            val summary: StudentSummary? = null
            val instalmentData: InstalmentData? = null

            class InstalmentData {
                val dueInstalments: ArrayList<FeeTransaction>? = null
                val upcomingInstalments: ArrayList<FeeTransaction>? = null
                val paidInstalments: ArrayList<FeeTransaction>? = null
            }
        }
    }
}
