/*
 * Gson maps emiSchemes.schemes by field name; either level may be null.
 */
package co.valmera.app.data.model.payments.ezcredit

class EzCreditSchemesResponse {
    val emiSchemes: EmiSchemes? = null

    class EmiSchemes {
        val schemes: ArrayList<EzCreditScheme>? = null
    }
}
