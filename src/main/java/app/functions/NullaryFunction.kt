package app.functions

import kotlin.Function as b_2

interface NullaryFunction<out R> : b_2<R> {
    /** Invokes the function. */
    operator fun invoke(): R
}
