package co.valmera.app.data.model.wellenia.revampModels

import co.valmera.app.data.model.base.BaseResponseModel

/** The server's answer for one item of the my-schedule card; responseStatus is 0 when it loaded, 1 when it failed. */
class ItemYourScheduleCardResponseModel : BaseResponseModel() {
    /**
     * Nullable, so an unset status stays apart from both 0 and 1.
     */
    var responseStatus: Int? = null
}
