/*
 * Function object that forwards each resource carrying a flag and content pair to the fragment's
 * callbackFunction.
 */
package app.liveclass.presenter

import co.valmera.app.data.model.videostore.content.ContentBaseModel
import app.ui.base.Resource

class ResourceCallbackRef(private val receiver: LiveStreamContentFragment) :
    (Resource<Pair<Boolean, ContentBaseModel>>) -> Unit {
    override fun invoke(resource: Resource<Pair<Boolean, ContentBaseModel>>) {
        receiver.callbackFunction(resource)
    }
}
