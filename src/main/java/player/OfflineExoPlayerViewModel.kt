/*
 * Backs the offline player's DRM license fetch as a ViewModel that also serves as the user-session
 * view by forwarding to an injected BaseController. fetchDrmLicenseUrl posts loading and requests
 * the signed URL over Rx. It then saves the returned DRM data off the main thread and posts
 * success with the stored asset id, and observers read the result through drmLicenseLiveData. On a
 * failure it posts an error resource and hands the exception to the controller's error handling.
 */
package player

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.api.ApiDelegate
import app.ui.base.Resource
import app.ui.base.UserSessionView
import co.valmera.app.data.model.jwplayer.JWSignatureData
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseController
import co.valmera.app.ui.common.offline.player.DrmHelper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import scheduler.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

class OfflineExoPlayerViewModel @Inject constructor(
    private val dataManager: ApiDelegate,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val baseController: BaseController,
    application: Application
) : ViewModel(), UserSessionView by baseController {

    init {
        // Registers this ViewModel with the controller at construction, so the controller holds it
        // before any fetch can reach handleError.
        baseController.attachView(this)
    }

    private val drmLicenseData = MutableLiveData<Resource<JWSignatureData>>()
    /**
     * Read-only view of drmLicenseData, so only this class can post values.
     */
    val drmLicenseLiveData : LiveData<Resource<JWSignatureData>> = drmLicenseData
    /**
     * Starts at 1 and goes up by one each time a license response is saved and posted.
     */
    var attemptCount = 1

    fun fetchDrmLicenseUrl(videoId: String?, token: String?) {
        // Both values must be non-empty; otherwise the call returns without posting anything, not
        // even loading.
        if(token.isNullOrEmpty().not() && videoId.isNullOrEmpty().not()){
            drmLicenseData.setValue(Resource.loading())
            compositeDisposable.add(dataManager.getJwSignedUrl(dataManager.getBaseUrl(), videoId, token , true)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // If either URL is null, no success value is posted for this response.
                    if (it.drmUrls?.licenseUrl != null && it.drmUrls?.manifestUrl != null) {
                        CoroutineScope(Dispatchers.IO).launch {
                            DrmHelper.saveDrmData(token, it.drmUrls?.manifestUrl, it.drmUrls?.licenseUrl, "")
                            // saveDrmData runs on the IO dispatcher, and the asset id is read only
                            // after it returns. The LiveData is set back on Main because setValue
                            // must be called on the main thread.
                            withContext(Dispatchers.Main) {
                                it.drmUrls?.assetId = DrmHelper.getAssetId()
                                drmLicenseData.setValue(Resource.success(it))
                                attemptCount++
                            }
                        }
                    }
                }, {
                    drmLicenseData.setValue(Resource.error(null))
                    handleError(it as RetrofitException?, null, "DRM_LICENSE_TOKEN_API")
                })
            )
        }
    }

    override fun handleError(retrofitException: RetrofitException?, bundle: Bundle?, tag: String?) {
        baseController.handleError(retrofitException, bundle, tag)
    }

    override fun openWebPage(bundle: Bundle?, tag: String?) {
        baseController.openWebPage(bundle, tag)
    }

    companion object
}
