/*
 * Reports loading at once, then calls getTbAccess on a Main-dispatcher coroutine and maps the
 * outcome to a Resource. A successful response gives success with (true, content), any other
 * response gives error with (false, content), and a thrown exception gives exception with (false,
 * content).
 */
package app.deeplink

import app.network.api.ApiDelegate
import app.ui.base.Resource
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Opens a course's Testbook test: asks the server for the student's access to it, then hands back (access granted, content). */
object DeeplinkTestLauncher {

    fun launch(
        dataManager: ApiDelegate,
        courseId: Int,
        content: ContentBaseModel,
        callback: (Resource<Pair<Boolean, ContentBaseModel>>) -> Unit
    ) {
        callback(Resource.loading())
        // A new scope is made on each call and not kept, so nothing here cancels the request.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // A null testId is sent as null.
                val response = dataManager.getTbAccess(dataManager.getBaseUrl(), content.testId?.toString(), courseId, content.id)
                if (response.isSuccessful) callback(Resource.success(Pair(true, content)))
                else callback(Resource.error(data = Pair(false, content)))
            } catch (e: Exception) {
                callback(Resource.exception(e, Pair(false, content)))
            }
        }
    }
}
