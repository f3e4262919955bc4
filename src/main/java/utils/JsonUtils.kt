package utils

import com.google.gson.Gson

/** Gson text of a value, for logs. */
object JsonUtils {

    private val gson = Gson()

    /**
     * One Gson instance serves every call; a null value gives the text "null" rather than
     * throwing.
     */
    fun toJson(value: Any?): String = gson.toJson(value)
}
