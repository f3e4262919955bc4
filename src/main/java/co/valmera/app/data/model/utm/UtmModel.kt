package co.valmera.app.data.model.utm

import java.io.Serializable

/** The install's UTM attribution, kept in preferences and sent to the server's user track. */
class UtmModel : Serializable {
    /**
     * No serialVersionUID, so adding or renaming a field breaks reading copies serialized before
     * the change.
     */
    var utm_source: String? = null
    var utm_medium: String? = null
    var utm_campaign: String? = null
    var utm_term: String? = null
    var utm_content: String? = null
    var anid: String? = null
}
