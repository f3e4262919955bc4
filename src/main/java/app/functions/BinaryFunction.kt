package app.functions

import kotlin.Function as b_2

interface BinaryFunction<in P1, in P2, out R> : b_2<R> {
    /** Invokes the function with the specified arguments. */
    operator fun invoke(p1: P1, p2: P2): R
}
