package app.meeting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.valmera.app.data.model.liveClasses.LiveSessionCourseDetails

/**
 * The live room's state shared by its panels (the activity's ViewModel): the course shown beside the stream,
 * whether a raised hand collapses the course panel, the tag a panel posts (e.g. the trial CTA) and the
 * student's mute state.
 */
class LiveSessionViewModel : ViewModel() {

    private var courseDetails: LiveSessionCourseDetails.Course? = null
    private val courseDetailsLive = MutableLiveData<LiveSessionCourseDetails>()
    private val courseDetailsEvent = MutableLiveData<LiveSessionCourseDetails.Course?>()
    private val handRaiseLive = MutableLiveData<Boolean>()
    private val tagLive = MutableLiveData<String>()
    private val studentMutedLive = MutableLiveData<Boolean>()

    var isTutorUser: Boolean = false

    fun setCourseDetails(course: LiveSessionCourseDetails.Course?) {
        courseDetails = course
    }

    fun getCourseDetails(): LiveSessionCourseDetails.Course? = courseDetails

    fun getCourseDetailsLive(): MutableLiveData<LiveSessionCourseDetails> = courseDetailsLive

    fun getCourseDetailsEvent(): MutableLiveData<LiveSessionCourseDetails.Course?> = courseDetailsEvent

    fun getHandRaiseLive(): MutableLiveData<Boolean> = handRaiseLive

    fun postTag(tag: String) {
        tagLive.postValue(tag)
    }

    fun setStudentMuted(muted: Boolean) {
        studentMutedLive.postValue(muted)
    }

    fun isTutor(): Boolean = isTutorUser
}
