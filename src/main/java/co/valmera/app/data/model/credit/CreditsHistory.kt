/*
 * One entry of the coin history: the amount, its type and action, and the creation time as text.
 */
package co.valmera.app.data.model.credit

class CreditsHistory(
    val amount: Int = 0,
    val type: String? = null,
    val action: String? = null,
    val createdAt: String = ""
)
