/*
 * Adapts a ParticipantsAdapter to the (position, flag) callback type by forwarding each call to
 * its notifyItemDataChanged.
 */
package app.chat

class OnDataChangedReference(
    private val adapter: ParticipantsAdapter
) : (Int, Boolean) -> Unit {
    override fun invoke(position: Int, act: Boolean) {
        adapter.notifyItemDataChanged(position, act)
    }
}
