/*
 * Only inherits FeeSummaryModel, so it holds the same "data" totals.
 */
package co.valmera.app.data.model.payments.transactions

class UnpaidSummaryModel : FeeSummaryModel()
