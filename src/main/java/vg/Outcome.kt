package vg

/** The result of a step the home screens wait for: whether it succeeded and what it gave. */
class Outcome<T>(val success: Boolean, val data: T?)
