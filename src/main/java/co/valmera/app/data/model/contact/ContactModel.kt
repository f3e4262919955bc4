package co.valmera.app.data.model.contact

import java.io.Serializable

/** A contact picked from the phone's address book. */
class ContactModel : Serializable {
    var name: String? = null
    var mobile: String? = null
    var email: String? = null
}
