/*
 * A recharge request that adds an SMS count to the shared payment and coin fields.
 */
package co.valmera.app.data.model.credit

class RechargeSmsData(
    var rechargedSMS: Long?,
    paymentId: String?,
    totalAmount: Long?,
    coinsRedeemed: Long?,
    coinsDiscount: Long?
) : RechargePostData(paymentId, totalAmount, coinsRedeemed, coinsDiscount)
