package co.valmera.app.data.model.batch.list

import co.valmera.app.data.model.base.BaseResponseModel

/** The processing status of a YouTube resource; youtubeKey is set by the caller to the key it asked about. */
class ResourceStatusResponseModel : BaseResponseModel() {

    /**
     * Gson fills it only from a youtubeKey key. Otherwise it stays null until the caller sets it.
     */
    var youtubeKey: String? = null
}
