package co.valmera.app.data.model.sms

/**
 * The length and SMS count of a message, as the server counts them.
 */
class SmsCountDetailModel
