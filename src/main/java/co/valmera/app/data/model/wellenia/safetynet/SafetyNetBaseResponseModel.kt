package co.valmera.app.data.model.wellenia.safetynet

import co.valmera.app.data.model.base.BaseResponseModel

/**
 * The server's answer that starts a check. Its fields are matched by their Kotlin names.
 */
class SafetyNetBaseResponseModel : BaseResponseModel() {
    var data: SafetyNetResponse? = null
}

/** What the server gives to start a SafetyNet / Play Integrity check; the app keeps it to check again later. */
class SafetyNetResponse {
    var apiKey: String? = null
    var nonce: String? = null
    var isPlayIntegrityOn: Boolean = false
    var projectId: String? = null
}
