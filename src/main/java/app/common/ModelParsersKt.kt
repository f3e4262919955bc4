/*
 * Turns strings into deeplink, event and content models, either by Gson JSON parsing or by
 * splitting a comma-separated deeplink. Every parser logs any exception and returns null instead
 * of throwing.
 */
package app.common

import android.net.Uri
import app.deeplink.logException
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.event.EventModel
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import com.google.gson.Gson

/**
 * A null receiver yields null from Gson. Malformed JSON throws, is logged, and also yields null.
 */
fun String?.parseDeeplink(): DeeplinkModel? {
    return try {
        val gson = Gson()
        gson.fromJson(this, DeeplinkModel::class.java)
    } catch (e: Exception) {
        e.logException()
        null
    }
}

fun String?.parseEvent(): EventModel? {
    return try {
        val gson = Gson()
        gson.fromJson(this, EventModel::class.java)
    } catch (e: Exception) {
        e.logException()
        null
    }
}

fun String?.parseContent(): ContentBaseModel? {
    return try {
        val gson = Gson()
        gson.fromJson(this, ContentBaseModel::class.java)
    } catch (e: Exception) {
        e.logException()
        null
    }
}

/**
 * Example: "video,a%20b" gives screen video and paramOne "a b". With three parts neither parameter
 * is URI-decoded, and four or more parts or a null receiver return null.
 */
fun String?.parseDeeplinkParts(): DeeplinkModel? {
    try {
        this?.split(",")?.toTypedArray()?.let { parts ->
            if (parts.isNotEmpty()) {
                val model = DeeplinkModel()
                when (parts.size) {
                    1 -> {
                        model.screen = parts[0]
                    }
                    2 -> {
                        model.screen = parts[0]
                        model.paramOne = Uri.decode(parts[1])
                    }
                    3 -> {
                        model.screen = parts[0]
                        model.paramOne = parts[1]
                        model.paramTwo = parts[2]
                    }
                    else -> return null
                }

                return model
            }
        }
    } catch (e: Exception) {
        e.logException()
    }
    return null
}
