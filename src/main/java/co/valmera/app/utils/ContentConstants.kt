package co.valmera.app.utils

object ContentConstants {

    /** Player types of a video content. */
    enum class ContentType(val type: String) {
        /**
         * The strings are compared as written, so renaming a constant keeps its string.
         */
        YOUTUBE_NEW("youtube_new"),
        YOUTUBE_HTML("youtube_html"),
        YOUTUBE_EXO("youtube_exo")
    }
}
