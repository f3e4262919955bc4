package app.functions

/**
 * No-argument function; R is covariant, so results can be widened.
 */
interface NullaryFunction<out R> : Function<R> {
    /** Invokes the function. */
    operator fun invoke(): R
}
