/*
 * A recharge request that adds an email count to the shared payment and coin fields.
 */
package co.valmera.app.data.model.credit

class RechargeEmailData(
    var rechargedEmail: Long?,
    paymentId: String?,
    totalAmount: Long?,
    coinsRedeemed: Long?,
    coinsDiscount: Long?
) : RechargePostData(paymentId, totalAmount, coinsRedeemed, coinsDiscount)
