package app.resources.batch

import io.reactivex.subjects.PublishSubject as a_2

object SubjectFactory : () -> a_2<String?> {
    override fun invoke(): a_2<String?> {
        return a_2.create<String?>()
    }
}
