package co.valmera.app.data.model.payments.feerecord

import co.valmera.app.data.model.payments.transactions.FeeTransaction

/**
 * One instalment of a fee record as the instalments screen edits it: the same instalment that the payments
 * tab lists as a [FeeTransaction] (its userFeeId is the record's id).
 */
class FeeRecordInstalment : FeeTransaction()
