/*
 * A BaseResponseModel whose read-only data field Gson fills by reflection.
 */
package co.valmera.app.data.model.notices.history

import co.valmera.app.data.model.base.BaseResponseModel

class NoticeHistoryModel : BaseResponseModel() {
    val data: AnnouncementHistoryData? = null
}
