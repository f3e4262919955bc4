/*
 * Fluent builder contract whose six setters each take a Boolean flag and return the builder for
 * chaining.
 */
package app.flags

interface ToggleBuilder {
    fun setDarkMode(value: Boolean): ToggleBuilder
    fun setShowBadge(value: Boolean): ToggleBuilder
    fun setCommentsEnabled(value: Boolean): ToggleBuilder
    fun setJoinEnabled(value: Boolean): ToggleBuilder
    fun setMuted(value: Boolean): ToggleBuilder
    fun setInteractive(value: Boolean): ToggleBuilder
}
