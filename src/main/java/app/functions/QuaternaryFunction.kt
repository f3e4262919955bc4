package app.functions

import kotlin.Function as b_2

interface QuaternaryFunction<in P1, in P2, in P3, in P4, out R> : b_2<R> {
    operator fun invoke(p1: P1, p2: P2, p3: P3, p4: P4): R
}
