package co.valmera.app.ui.common.offline.manager

import android.net.Uri
import java.util.LinkedList
import java.util.Queue

/**
 * Tracks the app's offline video downloads: the downloads asked for and not yet handed to the
 * download manager (name, URI and content id of each).
 */
class OfflineManager {

    val queue: Queue<Triple<String, Uri, String>> = LinkedList()
}
