package co.valmera.app.data.model.notices.history

/**
 * A notice in the notice board list, or (isOnlyHeader) the date header above the notices of a day.
 * status: 0 pending review, 2 rejected, -1 when review is off.
 */
class NoticeHistoryItem(
    var time: String? = null,
    var isOnlyHeader: Boolean? = null
) {
    var id: Int = 0
    var description: String? = null
    var tutorName: String = ""
    /**
     * Starts at -1, the review-off value, until the answer sets it.
     */
    var status: Int = -1
    var attachments: ArrayList<Attachment> = ArrayList()
}
