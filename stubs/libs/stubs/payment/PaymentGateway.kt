// Stand-in for the online payment gateway (the original app's Razorpay checkout, which no registry
// serves here). It takes no payment: every checkout answers unpaid (no payment id). Only a test's own
// call to setPaidForTest makes the next checkout answer paid, with the id the test gives.
package stubs.payment

object PaymentGateway {

    private var nextPaymentId: String? = null

    /** Asks for a payment of [amountInPaise]; answers the gateway's payment id, or null when unpaid. */
    fun checkout(amountInPaise: Long, label: String?): String? {
        val paymentId = nextPaymentId
        nextPaymentId = null
        return paymentId
    }

    /** For tests only: the next checkout answers paid with [paymentId]. */
    fun setPaidForTest(paymentId: String) {
        nextPaymentId = paymentId
    }
}
