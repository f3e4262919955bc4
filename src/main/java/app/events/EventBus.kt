package app.events

import ev.a_2
import gu.l_2

class EventBus {
    private val subject = a_2.d<Any>()

    fun post(event: Any) {
        subject.onNext(event)
    }

    fun getSubject(): l_2<Any> = subject
}
