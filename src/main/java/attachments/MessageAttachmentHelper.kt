package attachments

// Local files of chat message attachments: where each message's attachment was saved on the device.
interface MessageAttachmentHelper {
    fun saveAttachmentPath(messageId: String, path: String)
    /**
     * Null when no path is kept for the message, or its file is gone.
     */
    fun getAttachmentPath(messageId: String): String?
    fun clearCache()
}
