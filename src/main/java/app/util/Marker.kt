/*
 * Declares an empty open class with no members, open for subclassing.
 */
package app.util

open class Marker
