/*
 * Presenter contract for the recipient picker: filter search, paged user loading, paging-state
 * queries and submitting selected participants.
 */
package app.chat.recipients

import co.valmera.app.data.model.chatV2.ChatUser
import app.ui.base.BottomSheetPresenter

interface RecipientsPresenter<V : RecipientsView> : BottomSheetPresenter<V> {


    fun searchUsers(reset: Boolean, search: String?, filter: String?)

    /**
     * Id sets left out default to new empty sets, and allowAll defaults to false.
     */
    fun fetchUsers(
        search: String?, reset: Boolean,filter: String? = null,
        batchId: HashSet<Int> = hashSetOf(), courseId: HashSet<Int> = hashSetOf(), appDownloadsId: HashSet<Int> = hashSetOf(),
        userType: HashSet<Int> = hashSetOf(), allowAll: Boolean = false
    )

    fun hasMoreUsers(): Boolean

    fun isLoading(): Boolean

    fun createGroup(conversationId: String?, selectedUsers: HashMap<Int, ChatUser>?, action: Int)

}
