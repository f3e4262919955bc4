package co.valmera.app.data.model.chatV2.events

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** An app-wide bus: what is sent reaches every current subscriber. */
class SocketEventRxBus {
    /**
     * A PublishSubject keeps no past events. Subscribers get only what is sent after they
     * subscribe.
     */
    private val subject = PublishSubject.create<Any>()

    val events: Observable<Any>
        get() = subject

    fun send(event: Any) {
        subject.onNext(event)
    }

    fun toObservable(): Observable<Any> = subject
}
