/*
 * Each call creates a new PublishSubject of nullable strings, so no two callers share one.
 */
package app.resources.batch

import io.reactivex.subjects.PublishSubject

object SubjectFactory : () -> PublishSubject<String?> {
    override fun invoke(): PublishSubject<String?> {
        return PublishSubject.create<String?>()
    }
}
