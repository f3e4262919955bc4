package app.functions

import kotlin.Function as b_2

interface TernaryFunction<in P1, in P2, in P3, out R> : b_2<R> {
    /** Invokes the function with the specified arguments. */
    operator fun invoke(p1: P1, p2: P2, p3: P3): R
}
