/*
 * Holds one playback speed choice, which defaults to speed 1 with an empty label.
 */
package player

class PlaybackSpeedOption(
    val speed: Float? = 1f,
    val label: String? = ""
)
