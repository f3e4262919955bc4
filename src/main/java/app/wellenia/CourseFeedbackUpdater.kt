/*
 * A two-argument function object that forwards each (Int, CourseFeedbackModel) call to
 * updateCourseFeedbackModel on its receiver; invoke casts that receiver to WelleNiaAdapter, so any
 * other receiver type throws ClassCastException.
 */
package app.wellenia

import co.valmera.app.data.model.wellenia.coursefeedback.CourseFeedbackModel
import kotlin.jvm.internal.FunctionReferenceImpl

class CourseFeedbackUpdater(receiver: Any?) :
    FunctionReferenceImpl(2, receiver, WelleNiaAdapter::class.java, "updateCourseFeedbackModel", "updateCourseFeedbackModel(ILco/valmera/app/data/model/wellenia/coursefeedback/CourseFeedbackModel;)V", 0),
    (Int, CourseFeedbackModel) -> Any? {

    override fun invoke(arg1: Int, arg2: CourseFeedbackModel) {
        (receiver as WelleNiaAdapter).updateCourseFeedbackModel(arg1, arg2)
    }
}
