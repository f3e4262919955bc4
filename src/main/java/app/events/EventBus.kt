package app.events

import io.reactivex.subjects.PublishSubject as a_2
import io.reactivex.Observable as l_2

class EventBus {
    private val subject = a_2.create<Any>()

    fun post(event: Any) {
        subject.onNext(event)
    }

    fun getSubject(): l_2<Any> = subject
}
