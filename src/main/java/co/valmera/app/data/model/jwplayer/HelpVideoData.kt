/*
 * Holds two read-only nullable values: a type number and a button text.
 */
package co.valmera.app.data.model.jwplayer

class HelpVideoData {
    val type: Int? = null
    val buttonText: String? = null
}
