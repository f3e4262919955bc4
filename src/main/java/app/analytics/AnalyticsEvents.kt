package app.analytics

import app.di.payment.isNotEmpty
import app.di.payment.isNotInvalidInt
import mq.j_2

object AnalyticsEvents {

    @JvmStatic
    fun buildCardEvent(
        eventId: Int?,
        cardType: String?,
        cardName: String?,
        screenName: String?,
        lastAction: String?
    ): j_2 {
        val json = j_2()
        json.r("eventId", eventId)
        if (isNotEmpty(cardType)) json.s("cardType", cardType)
        if (isNotEmpty(cardName)) json.s("cardName", cardName)
        if (isNotEmpty(screenName)) json.s("screenName", screenName)
        if (isNotEmpty(lastAction)) json.s("lastAction", lastAction)
        return json
    }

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
    ): j_2 {
        val json = j_2()
        json.r("eventId", eventId)
        json.r("courseId", courseId)
        if (isNotInvalidInt(isPurchased)) json.r("isPurchased", isPurchased)
        if (isNotInvalidInt(folderId)) json.r("folderId", folderId)
        if (isNotInvalidInt(contentId)) json.r("contentId", contentId)
        if (isNotInvalidInt(contentType)) json.r("contentType", contentType)
        if (isNotEmpty(paymentId)) json.s("paymentId", paymentId)
        if (isNotEmpty(lastAction)) json.s("lastAction", lastAction)
        return json
    }
}
