package co.valmera.app.data.model.notifications

/**
 * A recipient group a notification can go to, shown as a checkbox or a radio option ("radio").
 */
class RecipientModel {
    var name: String? = null
    var value: String? = null
    /**
     * "radio" shows a radio option; any other value shows a checkbox.
     */
    var type: String? = null
    var isSelected: Boolean = false
}
