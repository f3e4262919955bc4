/*
 * Sends a subscriber's activity to a server and adjusts the locally stored content record for that
 * activity. updateLocalSubscriber looks up an item by id on the IO dispatcher and picks one of
 * four store calls by subscriberType. updateSubscriber checks the input, builds the request body
 * through buildParams and runs a blocking call on IO. It raises the tracking flag around that
 * request and reports the HTTP outcome to QuariVikListener callbacks on the Main dispatcher.
 */
package app.offline.subscriber

import app.di.payment.isNotInvalidInt
import app.network.api.ApiDelegate
import co.valmera.app.data.model.jwplayer.SubscriberData
import co.valmera.app.data.model.jwplayer.QuariVikResponse
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.DateUtils2
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QuariVikUtility @Inject constructor(private val dataManager: ApiDelegate) {

    /**
     * The five id and type fields always go in. duration and lastSeek are left out when
     * activityType equals "count" in any letter case, so "COUNT" also drops them.
     */
    private fun buildParams(data: SubscriberData): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("courseId", data.courseId)
        jsonObject.addProperty("contentId", data.contentId)
        jsonObject.addProperty("contentType", data.contentType)
        jsonObject.addProperty("activityType", data.activityType)
        jsonObject.addProperty("sourceType", data.sourceType)
        if (!data.activityType.equals("count", true)) {
            jsonObject.addProperty("duration", data.duration)
            jsonObject.addProperty("lastSeek", data.lastSeek)
        }
        return jsonObject
    }

    suspend fun updateLocalSubscriber(
        contentId: String,
        lastSeek: Long,
        totalCount: Int,
        totalDuration: Long,
        subscriberType: Int,
        currentTimestamp: String = DateUtils2.getCurrentTimeInUtc("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
        isContentModifiable: Boolean = true
    ): Unit = withContext(Dispatchers.IO) {
        // If no stored item matches contentId, the call returns without any update.
        val content = dataManager.getItemById(contentId) ?: return@withContext
        // Update the locally stored item depending on the subscriber type
        when (subscriberType) {
            // When isContentModifiable is true, the stored count minus totalCount is sent, so 10
            // available and 3 used gives 7. When it is false, totalCount is passed as is.
            1 -> dataManager.updateContentStatus(
                contentId, currentTimestamp, if (isContentModifiable)
                    content.videoCountAvailable - totalCount
                else totalCount
            )

            // The remaining time is derived the same way: a duration of 600 with lastSeek 120
            // sends 480, otherwise lastSeek is passed directly.
            2 -> dataManager.countSessionEvents(
                contentId, currentTimestamp, if (isContentModifiable)
                    content.duration - lastSeek
                else lastSeek, totalDuration
            )

            3 -> dataManager.computeSignature(
                contentId, currentTimestamp, totalDuration
            )

            else -> {
                // Any other subscriberType, including 0, only updates the timestamp with the NO
                // flag.
                dataManager.updateContentTimeStamp(contentId, currentTimestamp, AppConstants.YesNo.NO.value)
            }
        }
    }

    suspend fun updateSubscriber(data: SubscriberData, listener: QuariVikListener?): Unit =
        withContext(Dispatchers.IO) {
            // A courseId that fails the check ends the call silently, with no listener callback.
            if (!isNotInvalidInt(data.courseId)) {
                return@withContext
            }
            // Only VIEW activities need a positive duration and are stored as JSON before sending;
            // other types skip both steps.
            if (data.activityType == AppConstants.ActivityType.VIEW.value) {
                if (data.duration <= 0) {
                    return@withContext
                }
                dataManager.setFilterEnabled(Gson().toJson(data), false)
            }
            // The tracking flag is set before the request; the finally block clears it once the
            // call has been created, whatever the outcome.
            dataManager.setTrackingEnabled(true)

            dataManager.updateSubscriberActivityCall(
                dataManager.getBaseUrl(), buildParams(data)
            ).also { call ->
                try {
                    // execute blocks the thread, which is why the whole method runs in the IO
                    // context.
                    val response = call.execute()
                    when (response.code()) {
                        200 -> {
                            dataManager.setNotificationsEnabled6(true)
                            dataManager.setTrackingEnabled(false)
                            // Callbacks switch to Main; a null listener or callback means nobody
                            // is told.
                            withContext(Dispatchers.Main) {
                                listener?.successCallback?.onSuccess(response.body())
                            }
                        }

                        401 -> {
                            dataManager.setNotificationsEnabled6(false)
                            dataManager.setTrackingEnabled(false)
                            val error = RetrofitException.create(
                                response.raw().request.url.toString(), response, null
                            )

                            // onApiStart is sent only for an expired session, and onError still
                            // follows in both cases.
                            if (error.isSessionExpired()) {
                                withContext(Dispatchers.Main) {
                                    listener?.errorCallback?.onApiStart(API_UPDATE_SUBSCRIBER)
                                }
                            }
                            withContext(Dispatchers.Main) {
                                listener?.errorCallback?.onError(error)
                            }
                        }

                        else -> {
                            dataManager.setNotificationsEnabled6(false)
                            dataManager.setTrackingEnabled(false)
                            withContext(Dispatchers.Main) {
                                listener?.errorCallback?.onError(null)
                            }
                        }
                    }
                } catch (e: IOException) {
                    // Only IOException is caught; other exceptions propagate after finally runs.
                    e.printStackTrace()
                    dataManager.setNotificationsEnabled6(false)
                    withContext(Dispatchers.Main) {
                        listener?.errorCallback?.onError(null)
                    }
                } finally {
                    dataManager.setTrackingEnabled(false)
                }
            }
        }

    /**
     * Either callback may be null. onApiStart has an empty default, so implementers need only
     * onError.
     */
    interface QuariVikListener {
        val errorCallback: ErrorCallback?
        val successCallback: SuccessCallback?

        interface SuccessCallback {
            fun onSuccess(response: QuariVikResponse?)
        }

        interface ErrorCallback {
            fun onError(error: RetrofitException?)
            fun onApiStart(apiTag: String) {}
        }
    }

    companion object {
        /**
         * Tag passed to onApiStart when a 401 response reports an expired session.
         */
        private const val API_UPDATE_SUBSCRIBER = "API_UPDATE_SUBSCRIBER"
    }
}
