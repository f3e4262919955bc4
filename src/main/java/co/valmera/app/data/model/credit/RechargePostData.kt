/*
 * Base for recharge requests, holding mutable payment id, amount and coin fields.
 */
package co.valmera.app.data.model.credit

open class RechargePostData (
        var paymentId: String? = "",
        var totalAmount: Long?,
        var coinsRedeemed: Long?,
        var coinsDiscount : Long?
)
