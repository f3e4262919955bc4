/*
 * Callbacks the recipients presenter delivers: group update success, a page of filter data, and a
 * page of users with counts.
 */
package app.chat.recipients

import app.ui.base.BottomSheetView
import co.valmera.app.data.model.chatV2.ChatUser
import co.valmera.app.data.model.chatV2.filters.FiltersData

interface RecipientsView : BottomSheetView {

    fun showGroupCreated()

    fun showFilters(reset: Boolean, data: FiltersData)

    fun showUsers(append: Boolean, users: ArrayList<ChatUser>, totalCount: Int, recipientAllowed: Int, allowAll: Boolean)

}
