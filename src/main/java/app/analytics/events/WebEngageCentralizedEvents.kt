/*
 * Records analytics events in several places at once. trackEvent adds common properties to each
 * event and sends it to WebEngage. Events whose names are in firebaseEventNames are also logged to
 * Firebase. Each event is then wrapped as a JSON batch, added to eventQueue, and pushEvents is
 * called. On a background coroutine, pushEvents either fetches a session token first, when the
 * user agent is empty, or drains the queue through captureEvent. Two atomic flags stop token
 * fetches and queue drains from running twice at once. A failed send puts its event back at the
 * head of the queue and clears queueEnabled.
 */
package app.analytics.events

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.core.os.bundleOf
import app.deeplink.ErrorLogger
import app.deeplink.Logger
import app.di.payment.isNoInt
import app.di.payment.isNotEmpty
import app.di.payment.isNotInvalidInt
import config.AppConfig
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.wellenia.CTAModel
import co.valmera.app.data.model.videostore.overview.CourseMaxCouponModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.webengage.sdk.android.WebEngage
import java.util.concurrent.ConcurrentLinkedDeque
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import properties.CommonProperties

object WebEngageCentralizedEvents {

    private val isSessionFetching = AtomicBoolean(false)
    private val isQueueSending = AtomicBoolean(false)
    /**
     * A deque, so a failed event can be put back at the head and retried before newer ones; it is
     * shared between tracking callers and the draining coroutines.
     */
    private var eventQueue = ConcurrentLinkedDeque<JsonObject>()
    /**
     * Written by send coroutines on the main dispatcher and read by the drain loop on another
     * thread, hence volatile.
     */
    @Volatile private var queueEnabled = true
    /**
     * Filled once in init and only read afterwards. Only these event names are mirrored to
     * Firebase.
     */
    private val firebaseEventNames = hashSetOf<String>()

    init {
        firebaseEventNames.addAll(
                listOf(
                        "signed_up",
                        "store_icon_click",
                        "course_overview",
                        "course_content_tab_click",
                        "course_like_click",
                        "course_coupon_applied",
                        "course_buy_now_click",
                        "course_pay_via_installments",
                        "course_pay_via_installments_with_pending_amount",
                        "course_payment_failed",
                        "course_payment_successful",
                        "course_share_click"
                )
        )
    }

    private fun getPrefs() = ValmeraApplication.getInstance().getApiDelegate()

    /**
     * Payload for the session token request, read fresh from the API delegate on each call. The
     * datetime field is the current time in milliseconds.
     */
    private fun buildUserProperties(): JsonObject {
        return JsonObject().apply {
            addProperty("token", getPrefs().getUserAgent())
            addProperty("name", getPrefs().getUserName())
            addProperty("org_code", AppConfig.getOrgCode())
            addProperty("org_id", AppConfig.getOrgId().toInt())
            addProperty("phone", getPrefs().getUserMobile())
            addProperty("email", getPrefs().getUserEmail())
            addProperty("org_created_date", getPrefs().getCurrentUserId())
            addProperty("datetime", System.currentTimeMillis())
            // is_renewed holds the boolean result of isNoInt on the renewal status, not the raw
            // status.
            addProperty("is_renewed", getPrefs().getRenewalStatus().isNoInt())
            addProperty("is_store", getPrefs().getStoreStatus())
            addProperty("premium_expiry", getPrefs().getPremiumExpiry())
            // user_type is added only when the isNotInvalidInt check passes; otherwise the key is
            // absent.
            getPrefs().getUserType().isNotInvalidInt()
                .also { isNotInvalid ->
                    if (isNotInvalid) addProperty(
                        "user_type",
                        getPrefs().getUserType()
                    )
                }
            getPrefs().getPremiumStatus().isNotInvalidInt()
                .also { isNotInvalid ->
                    if (isNotInvalid) addProperty(
                        "premium_status",
                        getPrefs().getPremiumStatus()
                    )
                }
            // The getMaxRetries value is sent as a string under source_user_id, and only when it
            // passes isNotInvalidInt.
            getPrefs().getMaxRetries().isNotInvalidInt()
                .also { isNotInvalid ->
                    if (isNotInvalid) addProperty(
                        "source_user_id",
                        getPrefs().getMaxRetries().toString()
                    )
                }
            // The three UTM fields are added only when getUtmParams returns non-null.
            getPrefs().getUtmParams()?.let {
                addProperty("utm_source", it.utm_source)
                addProperty("utm_medium", it.utm_medium)
                addProperty("utm_campaign", it.utm_campaign)
            }
        }
    }

    private suspend fun getSessionToken() {
        // Only one fetch runs at a time. A concurrent caller returns at once and does not wait for
        // the token.
        if (!isSessionFetching.compareAndSet(false, true)) return
        try {
            val response = getPrefs().getSessionToken(getPrefs().getBaseUrl(), buildUserProperties())
            if (response.isSuccessful) {
                // After a successful response, the token is stored via setBatchCode and the queued
                // events are drained. A non-successful response leaves the queue untouched.
                getPrefs().setBatchCode(response.body()?.data?.token)
                sendQueuedEvents()
            }
        } catch (e: Exception) {

        } finally {
            // Cleared even after an exception, so the next pushEvents can try again.
            isSessionFetching.set(false)
        }
    }

    private fun pushEvents() {
        // Runs off the caller's thread, so trackEvent returns without waiting for network work.
        GlobalScope.launch {
            if (getPrefs().getUserAgent().isNullOrEmpty()) {
                getSessionToken()
            } else {
                sendQueuedEvents()
            }
        }
    }

    private suspend fun sendQueuedEvents() {
        // Returns when there is nothing to send or another drain already holds the flag.
        if (eventQueue.isEmpty() || !isQueueSending.compareAndSet(false, true)) return
        // Set back to true because an earlier failed send may have left it false, which would stop
        // this loop before its first poll.
        queueEnabled = true
        while (eventQueue.isNotEmpty() && queueEnabled) {
            // poll removes the head. If the send fails, it is put back with addFirst.
            val eventToSend = eventQueue.poll()
            sendWebEngageEvent(eventToSend)
        }
        isQueueSending.set(false)
    }

    private suspend fun sendWebEngageEvent(eventToSend: JsonObject) {
        // Each send runs in its own coroutine on the main dispatcher.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                if (getPrefs().getUserAgent().isNullOrEmpty()) {
                    // Without a user agent, the event goes back to the front of the queue and
                    // draining pauses until a later push.
                    eventQueue.addFirst(eventToSend)
                    queueEnabled = false
                } else {
                    val response = getPrefs().captureEvent(getPrefs().getUserAgent(), eventToSend)
                    if (!response.isSuccessful) {
                        eventQueue.addFirst(eventToSend)
                        queueEnabled = false
                        // A 401 triggers a token refresh. If it succeeds, getSessionToken drains
                        // the queue again.
                        if (response.code() == 401) {
                            getSessionToken()
                        }
                    }
                }

            } catch (exception: Exception) {
                Logger.logSendError("Send WebEngage Error", exception.message)
            }

        }
    }

    private fun HashMap<String, Any?>.toBundle(): Bundle {
        // Spreads the map entries as key/value pairs into bundleOf. A value type a Bundle cannot
        // hold throws, and logToFirebase catches that.
        return bundleOf(*this.toList().toTypedArray())
    }

    fun trackAppLaunched(couponJson: String?, userId: Int, tutorId: Int, context: Context) {
        try {
            val properties = HashMap<String, Any?>()
            // -1 means no tutor, so the key is left out.
            if (tutorId != -1) properties["tutor_id"] = tutorId
            if (couponJson.isNotEmpty()) {
                val coupon = Gson().fromJson(couponJson, CourseMaxCouponModel::class.java)
                // Coupon fields are attached only when the stored coupon belongs to this user. A
                // parse failure is caught below and reported.
                if (coupon.userID == userId) {
                    properties["course_id"] = coupon.courseID
                    properties["course_name"] = coupon.courseName ?: ""
                    properties["has_coupon"] = coupon.hasCoupon
                    properties["course_price"] = coupon.coursePrice
                    properties["final_amount"] = coupon.finalAmount
                    properties["max_discount"] = coupon.maxDiscount
                    properties["coupon_code"] = coupon.couponCode ?: ""
                }
            }
            trackEvent("app_launched", properties, context)
        } catch (ex: Exception) {
            ErrorLogger.report(ex)
        }
    }

    // values must be of types a Bundle can hold
    private fun logToFirebase(ctx: Context, eventName: String, properties: HashMap<String, Any?>) {
        try {
            FirebaseAnalytics.getInstance(ctx).logEvent(eventName, properties.toBundle())
        } catch (ex: Exception) {
            Logger.logError("GTM Error", ex.message.toString())
        }
    }

    fun trackEvent(eventName: String, properties: HashMap<String, out Any?>, ctx: Context) {
        // Cast so keys can be added. The caller's map itself is modified, so it ends up holding
        // the common properties, last_action and event_name.
        @Suppress("UNCHECKED_CAST") val properties = properties as HashMap<String, Any?>
        try {
            properties.putAll(CommonProperties.build(ctx))
            // Chains events: after "course_overview" then "course_like_click", the second carries
            // last_action = "course_overview".
            val lastEvent = ValmeraApplication.lastWEAnalyticsAction
            properties["last_action"] = lastEvent
            ValmeraApplication.lastWEAnalyticsAction = eventName
            val analytics = WebEngage.get().analytics()
            analytics.track(eventName, properties)
            if (firebaseEventNames.contains(eventName)) {
                logToFirebase(ctx, eventName, properties)
            }
            Log.d("WEBENGAGE_EVENT", eventName + ": " + properties)

            // Added only after the WebEngage and Firebase calls, so only the queued JSON carries
            // event_name.
            properties["event_name"] = eventName
            val jsonObject = JsonObject()
            val data = JsonArray().apply {
                // The properties are serialized to a JSON string and stored as a string element of
                // the array, not as a nested object.
                add(Gson().toJson(properties))
            }
            jsonObject.add("events", data)
            val message = "ClickHouse Events: $jsonObject"
            println(message)
            // The queue holds at most 50 batches. Beyond that, the batch is dropped, though
            // WebEngage still received the event and pushEvents still runs.
            if (eventQueue.size < 50) eventQueue.add(jsonObject)
            pushEvents()
        } catch (e: Exception) {
            Log.e("WEBENGAGE_EVENT", "fireWebEngage Exception " + e.message)
        }
    }

    fun trackCardClick(context: Context, cardPosition: Int, sectionIndex: Int, cardType: String, cardTypeForAction: CTAModel?, deeplink: DeeplinkModel?, screenName: String?, cardName: String?, source: String?, extraAttributes: HashMap<String, in Any>) {
        // -1 means unknown position, so no key is written.
        if (cardPosition != -1) extraAttributes["horizontal_position"] = cardPosition
        if (sectionIndex != -1) extraAttributes["vertical_position"] = sectionIndex
        cardName?.let { extraAttributes["title"] = it }
        // The screen name is stored lowercased, so "Home" becomes "home".
        screenName?.let { extraAttributes["screen_name"] = it.lowercase() }
        source?.let { extraAttributes["cache_key"] = it }
        cardTypeForAction?.let { cardTypeForAction ->
            cardTypeForAction.text?.let { extraAttributes["cta_text"] = it }
            cardTypeForAction.type?.let { extraAttributes["cta_type"] = it }
        }
        deeplink?.let { deeplink ->
            deeplink.paramOne?.let { extraAttributes["deeplink_param_one"] = it }
            deeplink.paramTwo?.let { extraAttributes["deeplink_param_two"] = it }
            deeplink.screen?.let { extraAttributes["deeplink_screen"] = it }
            deeplink.paramThree?.let { extraAttributes["deeplink_param_three"] = it }
            deeplink.paramFour?.let { extraAttributes["deeplink_param_four"] = it }
            deeplink.paramFive?.let { extraAttributes["deeplink_param_five"] = it }
            deeplink.paramTracking?.let { extraAttributes["deeplink_param_tracking"] = it }
        }

        // cardType is the event name itself, and extraAttributes is modified in place by this
        // method and by trackEvent.
        trackEvent(cardType, extraAttributes, context)
    }
}
