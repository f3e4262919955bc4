/*
 * A recharge request that adds a credits count to the shared payment and coin fields.
 */
package co.valmera.app.data.model.credit

class RechargeLiveHoursData(
    paymentId: String?,
    totalAmount: Long?,
    coinsRedeemed: Long?,
    coinsDiscount: Long?,
    var credits: Long?
) : RechargePostData(paymentId, totalAmount, coinsRedeemed, coinsDiscount)
