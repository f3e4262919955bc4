package attachment

import android.content.Context
import android.content.SharedPreferences
import attachments.MessageAttachmentHelper
import java.io.File
import javax.inject.Inject

// Keeps, per message id, the path (file path or content URI) of the attachment saved on the device.
class MessageAttachmentHelperImpl @Inject constructor(context: Context) : MessageAttachmentHelper {

    private val prefs: SharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    override fun saveAttachmentPath(messageId: String, path: String) {
        prefs.edit().putString(messageId, path).apply()
    }

    // The saved path, or null when none was saved or its file is gone.
    override fun getAttachmentPath(messageId: String): String? {
        // Nothing stored for the id gives null at once.
        val path = prefs.getString(messageId, null) ?: return null
        if (isFile(path) && !File(path.removePrefix(FILE_SCHEME)).exists()) {
            prefs.edit().remove(messageId).apply()
            return null
        }
        return path
    }

    // Deletes the saved attachment files and forgets all paths.
    override fun clearCache() {
        // The files must be deleted before clear(), because the stored values are the only record
        // of their paths. Non-String values are skipped.
        for (path in prefs.all.values) {
            if (path is String && isFile(path)) {
                File(path.removePrefix(FILE_SCHEME)).delete()
            }
        }
        prefs.edit().clear().apply()
    }

    private fun isFile(path: String) = path.startsWith("/") || path.startsWith(FILE_SCHEME)

    companion object {
        private const val PREF_NAME = "valmera_message_attachments"
        private const val FILE_SCHEME = "file://"
    }
}
