/*
 * An empty class; instances of it carry no data at all.
 */
package co.valmera.app.data.model.payments.studentpayments

class StudentSummaryModel
