package co.valmera.app.utils

object SearchUtils {

    /** Whether [text] contains [query], ignoring case. */
    fun matchesQuery(text: String?, query: String): Boolean = text?.contains(query.trim(), ignoreCase = true) == true
}
