/*
 * Builds Gson JSON payloads for card and content analytics events. Each builder always writes its
 * id keys and adds the other fields only when they pass the imported isNotEmpty or isNotInvalidInt
 * checks, so a rejected value leaves its key out.
 */
package app.analytics

import app.di.payment.isNotEmpty
import app.di.payment.isNotInvalidInt
import com.google.gson.JsonObject

object AnalyticsEvents {

    @JvmStatic
    fun buildCardEvent(
        eventId: Int?,
        cardType: String?,
        cardName: String?,
        screenName: String?,
        lastAction: String?
    ): JsonObject {
        val json = JsonObject()
        // Gson writes a null eventId as a JSON null member, so the key is always present.
        json.addProperty("eventId", eventId)
        if (isNotEmpty(cardType)) json.addProperty("cardType", cardType)
        if (isNotEmpty(cardName)) json.addProperty("cardName", cardName)
        if (isNotEmpty(screenName)) json.addProperty("screenName", screenName)
        if (isNotEmpty(lastAction)) json.addProperty("lastAction", lastAction)
        return json
    }

    /**
     * Unlike the card builder, courseId is also written unconditionally; integer fields go through
     * isNotInvalidInt and string fields through isNotEmpty.
     */
    @JvmStatic
    fun buildContentEvent(
        eventId: Int?,
        courseId: Int?,
        isPurchased: Int?,
        folderId: Int?,
        contentId: Int?,
        contentType: Int?,
        paymentId: String?,
        lastAction: String?
    ): JsonObject {
        val json = JsonObject()
        json.addProperty("eventId", eventId)
        json.addProperty("courseId", courseId)
        if (isNotInvalidInt(isPurchased)) json.addProperty("isPurchased", isPurchased)
        if (isNotInvalidInt(folderId)) json.addProperty("folderId", folderId)
        if (isNotInvalidInt(contentId)) json.addProperty("contentId", contentId)
        if (isNotInvalidInt(contentType)) json.addProperty("contentType", contentType)
        if (isNotEmpty(paymentId)) json.addProperty("paymentId", paymentId)
        if (isNotEmpty(lastAction)) json.addProperty("lastAction", lastAction)
        return json
    }
}
