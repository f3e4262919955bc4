/*
 * A class with no members; its instances carry no data.
 */
package co.valmera.app.data.model.payments

class SendReminderModel
