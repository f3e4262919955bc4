/*
 * Wraps CourseContentFragment.handleContentState as a function value. Calling invoke or
 * handleResource passes the Resource unchanged to the fragment.
 */
package coursecontent

import app.ui.base.Resource
import co.valmera.app.data.model.videostore.content.ContentBaseModel

class CallbackFunctionRef(private val receiver: CourseContentFragment) : (Resource<Pair<Boolean, ContentBaseModel>>) -> Unit {

    fun handleResource(resource: Resource<Pair<Boolean, ContentBaseModel>>) {
        receiver.handleContentState(resource)
    }

    override fun invoke(resource: Resource<Pair<Boolean, ContentBaseModel>>) {
        handleResource(resource)
    }
}
