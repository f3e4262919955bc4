package co.valmera.app.data.model.payments.feerecord

/**
 * One instalment of a fee record as the instalments screen edits it.
 */
class FeeRecordInstalment
