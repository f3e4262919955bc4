/*
 * An empty class with no members, state or behaviour.
 */
package utils

class AppUtils
