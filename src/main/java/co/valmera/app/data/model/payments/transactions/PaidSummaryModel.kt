/*
 * Adds nothing to FeeSummaryModel; it reads the same "data" totals.
 */
package co.valmera.app.data.model.payments.transactions

class PaidSummaryModel : FeeSummaryModel()
