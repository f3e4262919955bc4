/*
 * Adds to the base response a "data" object of users, offset, total count and recipientAllowed,
 * and absent keys keep the empty or 0 defaults.
 */
package co.valmera.app.data.model.chatV2

import co.valmera.app.data.model.base.BaseResponseModel

class ChatUsersResponseModel : BaseResponseModel() {
    val data: ChatUsersData = ChatUsersData()

    class ChatUsersData {
        val users: ArrayList<ChatUser> = ArrayList()
        val offset: Int = 0
        val totalCount: Int = 0
        val recipientAllowed: Int = 0
    }
}
