package app.resources.batch

import ev.a_2

object SubjectFactory : () -> a_2<String?> {
    override fun invoke(): a_2<String?> {
        return a_2.d<String?>()
    }
}
