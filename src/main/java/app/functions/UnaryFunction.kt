package app.functions

import kotlin.Function as b_2

interface UnaryFunction<in P1, out R> : b_2<R> {

    /** Invokes the function with the specified argument. */
    operator fun invoke(p1: P1): R
}
