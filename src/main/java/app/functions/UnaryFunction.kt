package app.functions

/**
 * P1 is contravariant, so UnaryFunction<Any, R> can serve as UnaryFunction<String, R>.
 */
interface UnaryFunction<in P1, out R> : Function<R> {

    /** Invokes the function with the specified argument. */
    operator fun invoke(p1: P1): R
}
