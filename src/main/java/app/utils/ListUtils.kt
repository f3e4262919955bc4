package app.utils

/**
 * An empty list gives "". Values are joined with no spaces, e.g. "a,b".
 */
object ListUtils {

    /** The values joined with commas. */
    fun join(values: List<String>): String = values.joinToString(",")
}
