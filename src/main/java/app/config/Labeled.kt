/*
 * Declares a contract for objects that report a String through label().
 */
package app.config

interface Labeled {
	fun label(): String
}
