/*
 * Broadcasts every posted object to the current subscribers of one PublishSubject; later
 * subscribers miss earlier events.
 */
package app.events

import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable

class EventBus {
    private val subject = PublishSubject.create<Any>()

    fun post(event: Any) {
        subject.onNext(event)
    }

    fun getSubject(): Observable<Any> = subject
}
