/*
 * Fetches an organisation's resource status and a tag list, and publishes each one as loading,
 * then success or error, through LiveData. Requests run on the IO scheduler and deliver on the UI
 * scheduler to companion handlers, which write the private mutable holders. Failures go to the
 * base controller with a tag and, for status, a bundle of the request arguments. openWebPage uses
 * that tag to run the matching fetch again.
 */
package resources

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.api.ApiDelegate
import app.ui.base.Resource
import app.ui.base.UserSessionView
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.batch.list.ResourceStatusResponseModel
import co.valmera.app.data.model.freeresources.TagsListModel
import co.valmera.app.data.model.tabs.StudyMaterialTabModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseController
import co.valmera.app.utils.AppConstants
import io.reactivex.disposables.CompositeDisposable
import scheduler.SchedulerProvider
import javax.inject.Inject

class ResourceViewModel @Inject constructor(
    private val dataManager: ApiDelegate,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseController
) : ViewModel(), UserSessionView by base {

    /**
     * Attaches this model as the controller's view at construction, before any fetch can report an
     * error through it.
     */
    init {
        base.attachView(this)
    }

    /**
     * Only this class and its companion write here, and observers see the read-only
     * resourceStatus.
     */
    private val resourceStatusLiveData = MutableLiveData<Resource<ResourceStatusResponseModel>>()
    val resourceStatus: LiveData<Resource<ResourceStatusResponseModel>>
        get() = resourceStatusLiveData

    /**
     * Fetches the study material status for a given org id
     * @param youTubeKey - YouTube Key Value added by the institute
     * @param orgId -  Organization Id of and institute
     */
    fun fetchResourceStatus(youTubeKey: String?, orgId: Int) {
        // setValue is synchronous and must run on the main thread, so this fetch must be started
        // there too.
        resourceStatusLiveData.setValue(Resource.loading())
        compositeDisposable.add(
            dataManager.getResourceStatusOrg(dataManager.getBaseUrl(), youTubeKey, "free", orgId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { onResourceStatusLoaded(youTubeKey,this, it) },
                    { onResourceStatusError(this, youTubeKey, orgId, it) }
                )
        )
    }

    private val mutableTagsLiveData = MutableLiveData<Resource<ArrayList<NameId>>>()
    val tagsLiveData: LiveData<Resource<ArrayList<NameId>>>
        get() = mutableTagsLiveData

    fun fetchTags() {
        // The first filter is YES and the other two are null.
        mutableTagsLiveData.setValue(Resource.loading())
        compositeDisposable.add(
            dataManager.getTags(
                dataManager.getBaseUrl(),
                AppConstants.YesNo.YES.value,
                null,
                null
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    {
                        onTagsLoaded(this, it)
                    },
                    { onTagsError(this, it) }
                )
        )
    }

    /**
     * Tab, search and tag selections held in the model for the screen to read and set.
     */
    var selectedTab: StudyMaterialTabModel? = null
    var parentTab: StudyMaterialTabModel? = null
    var currentTab: StudyMaterialTabModel? = null
    var searchQuery: String? = null
    var tags: ArrayList<NameId>? = null
    var initialFetch = true

    /**
     * The tag and bundle passed here are what a later openWebPage call needs to repeat the failed
     * request.
     */
    override fun handleError(error: RetrofitException?, bundle: Bundle?, tag: String?) {
        base.handleError(error, bundle, tag)
    }

    /**
     * For a status retry, the key and org id are read back from the bundle built in
     * onResourceStatusError. A null bundle skips the retry, and a missing org id reads as 0.
     */
    override fun openWebPage(bundle: Bundle?, eventType: String?) {
        when (eventType) {
            "GET_TAGS_API" -> {
                fetchTags()
            }
            "API_RESOURCE_STATUS" -> {
                bundle?.let {
                    fetchResourceStatus(it.getString("PARAM_YOUTUBE_KEY"), it.getInt("PARAM_ORG_ID"))
                }
            }
        }
    }

    fun onSearchQueryChanged(query: String?) {

    }

    /**
     * The handlers take the model as a parameter and reach its private LiveData from the
     * companion.
     */
    companion object {

        fun onResourceStatusLoaded(youTubeKey: String?, presenter: ResourceViewModel, apiModel: ResourceStatusResponseModel) {
            // A non-null key overwrites the response's youtubeKey before it is published.
            youTubeKey?.let { apiModel.youtubeKey = it }
            presenter.resourceStatusLiveData.setValue(Resource.success(apiModel))
        }

        fun onResourceStatusError(
            presenter: ResourceViewModel,
            youTubeKey: String?,
            orgId: Int,
            it: Throwable
        ) {
            // The error state carries no data.
            presenter.resourceStatusLiveData.setValue(Resource.error(null))

            val bundle = Bundle()
            bundle.putString("PARAM_YOUTUBE_KEY", youTubeKey)
            bundle.putInt("PARAM_ORG_ID", orgId)
            // A throwable that is not a RetrofitException is passed on as a null error.
            presenter.handleError((it as? RetrofitException), bundle, "API_RESOURCE_STATUS")
        }

        fun onTagsLoaded(presenter: ResourceViewModel, response: TagsListModel?) {
            // A null response or a missing list is published as a success that holds null, not as
            // an error.
            presenter.mutableTagsLiveData.setValue(Resource.success(response?.tagsList?.list))
        }

        fun onTagsError(presenter: ResourceViewModel, e: Throwable?) {
            presenter.mutableTagsLiveData.setValue(Resource.error(null))
            presenter.handleError((e as? RetrofitException), null, "GET_TAGS_API")
        }
    }
}
