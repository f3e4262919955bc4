/*
 * An internal function object of arity two that forwards (Int, FeedbackModel) to
 * updateFeedbackModel on the receiver; invoke casts that receiver to WelleNiaAdapter, so any other
 * receiver type throws ClassCastException.
 */
package app.wellenia

import co.valmera.app.data.model.wellenia.Feedback.FeedbackModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class FeedbackModelUpdaterAlt(receiver: Any?) :
    FunctionReferenceImpl(2, receiver, WelleNiaAdapter::class.java, "updateFeedbackModel", "updateFeedbackModel(ILco/valmera/app/data/model/wellenia/Feedback/FeedbackModel;)V", 0),
    (Int, FeedbackModel) -> Any? {

    override fun invoke(arg1: Int, arg2: FeedbackModel) {
        (receiver as WelleNiaAdapter).updateFeedbackModel(arg1, arg2)
    }
}
