/*
 * Drives the online player. It fetches a signed video URL and tells the view to play a plain URL,
 * play DRM content or show an error. It also reports the device IP lookup back to the view and
 * starts a SafetyNet check when the org settings ask for it. Subscriber watch data goes to
 * QuariVikUtility on an IO coroutine, with this presenter as the listener. The last data sent is
 * kept so that, when the utility signals an API start, it can be bundled and passed to
 * fetchAuthToken, and openWebPage can run the update again from that bundle.
 */
package player

import android.os.Bundle
import app.deeplink.Logger
import app.deeplink.SafetyNetVerifier
import app.di.payment.isNotEmpty
import app.di.payment.isTrue
import app.network.api.ApiDelegate
import app.offline.subscriber.QuariVikUtility
import app.offline.subscriber.QuariVikUtility.QuariVikListener
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.jwplayer.SubscriberData
import co.valmera.app.data.model.jwplayer.QuariVikResponse
import co.valmera.app.data.network.retrofit.RetrofitException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import scheduler.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

class OnlineExoPlayerPresenter<V : OnlineExoPlayerView> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
    private val quariVikUtility: QuariVikUtility
) : BaseOfflinePlayerPresenter<V>(dataManager, schedulerProvider, compositeDisposable),
    QuariVikListener {

    private val logTag = "OnlineExoPlayerPresenter"
    /**
     * Set by updateSubscriber and read by errorCallback; it stays null until the first update.
     */
    private var subscriberData : SubscriberData?= null

    override fun checkSafetyNet() {
        // Does nothing unless the application holds a SafetyNet response and the org setting
        // safetyNetRetryEnabled is true. A null key, nonce or project id is passed as an empty
        // string.
        ValmeraApplication.getInstance().safetyNetResponse?.let { safetyNetData ->
            if(dataManager.getOrgSettings()?.data?.safetyNetRetryEnabled.isTrue()){
                SafetyNetVerifier.verify(dataManager, safetyNetData.apiKey?:"", safetyNetData.nonce?:"",  safetyNetData.isPlayIntegrityOn, safetyNetData.projectId?:"")
            }
        }
    }

    override fun checkIpAddress(props: HashMap<String, Any>) {
        getCompositeDisposable()
            .add(
                dataManager.getFormattedResponse("json")
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe({ json ->
                        getView().onIpAddressFetched(json, props)
                        Logger.debug("IpAddress", "checkForDeviceIpAddress: $json")
                    }, {
                        // On failure the view is still called with the same props, with a null
                        // result.
                        getView().onIpAddressFetched(null, props)
                        Logger.error("ipAddressError", "stacktrace: ${it.stackTrace}")
                    })
            )
    }

    override fun fetchSignedUrl(videoId: String?, drmToken: String?) {
        getCompositeDisposable()
            .add(
                dataManager.getJwSignedUrl(dataManager.getBaseUrl(), videoId, drmToken, false)
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(
                        { response ->
                            Logger.debug(logTag, "getSignedUrl: response fetched successfully")
                            // The order matters. An error text wins even when drmUrls is also set,
                            // DRM URLs come next, and only a response with neither falls through
                            // to the plain URL.
                            when {
                                isNotEmpty(response?.error) -> {
                                    response?.error?.let { getView().showToastMessage(it) }
                                }

                                response?.drmUrls != null -> {
                                    // If either DRM URL is empty, the view gets no callback at all
                                    // for this response.
                                    if (isNotEmpty(response.drmUrls?.licenseUrl) && isNotEmpty(
                                            response.drmUrls?.manifestUrl
                                        )
                                    ) {
                                        getView().onDrmUrlsFetched(response.drmUrls)
                                    }
                                }
                                else -> {
                                    // This branch is also reached when response is null, and the
                                    // view then gets a null URL.
                                    getView().onVideoUrlFetched(response?.url)
                                }
                            }
                        },
                        { throwable ->
                            Logger.error("Online Exoplayer Impl", throwable.message.toString())
                            throwable.printStackTrace()
                            // Uses a fixed message when the throwable carries none.
                            getView().showToastMessage(throwable.message ?: "Unable to load video")
                        }

                    )
            )
    }

    override fun updateLocalSubscriber(
        videoId: String,
        subsId: Long,
        orgId: Int,
        courseId: Long,
        watchTime: Int
    ) {
        // Runs on Dispatchers.IO in the presenter's coroutine scope, so this method returns before
        // the local update finishes.
        getCoroutineScope().launch(Dispatchers.IO) {
            quariVikUtility.updateLocalSubscriber(videoId, subsId, orgId, courseId, watchTime)
        }
    }

    override fun updateSubscriber(videoData: SubscriberData) {
        getCoroutineScope().launch(Dispatchers.IO) {
            // Saved before the utility call so that errorCallback can put it in the bundle if that
            // call signals an API start.
            subscriberData = videoData
            quariVikUtility.updateSubscriber(videoData, this@OnlineExoPlayerPresenter)
        }
    }

    override fun openWebPage(bundle: Bundle?, tag: String?) {
        // Only the API_UPDATE_SUBSCRIBER tag is handled; every other tag is ignored.
        when (tag) {
            "API_UPDATE_SUBSCRIBER" -> {
                // Runs the subscriber update again with the data saved when the call started
                val subsData = when(val data = bundle?.getSerializable("PARAM_SUBSCRIBER_DATA")) {
                    is SubscriberData -> data
                    else -> null
                }

                // Reads the key that errorCallback.onApiStart writes. A missing value, or one that
                // is not SubscriberData, is dropped without an update.
                subsData?.let { updateSubscriber(it) }
            }
        }
    }

    override val errorCallback: QuariVikListener.ErrorCallback
        get() = object : QuariVikListener.ErrorCallback {
            override fun onApiStart(tag: String) {
                super.onApiStart(tag)
                Bundle().also { bundle ->
                    bundle.putSerializable("PARAM_SUBSCRIBER_DATA", subscriberData)
                    // The bundle carries the subscriber data saved by updateSubscriber under
                    // PARAM_SUBSCRIBER_DATA, and that data may be null.
                    fetchAuthToken(bundle, tag)
                }
            }

            override fun onError(retrofitException: RetrofitException?) {
            }

        }

    /**
     * A new QuariVikCallback is returned on each access.
     */
    override val successCallback: QuariVikListener.SuccessCallback
        get() = QuariVikCallback()

    class QuariVikCallback : QuariVikListener.SuccessCallback {
        override fun onSuccess(response: QuariVikResponse?) {
        }
    }


}
