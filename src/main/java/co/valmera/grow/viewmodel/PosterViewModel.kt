package co.valmera.grow.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.api.ApiDelegate
import app.ui.base.Resource
import app.ui.base.RetrofitError
import app.ui.base.UserSessionView
import co.valmera.app.data.model.grow.common.MarketingFilterTag
import co.valmera.app.data.model.grow.common.PosterFilterTagsResponseModel
import co.valmera.app.data.model.grow.posters.PostersModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseController
import io.reactivex.disposables.CompositeDisposable
import scheduler.SchedulerProvider
import javax.inject.Inject

/**
 * Marketing posters (Grow): the poster categories as filter tags, and the posters of the selected tag, page by page.
 */
class PosterViewModel @Inject constructor(
    private val dataManager: ApiDelegate,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseController
) : ViewModel(), UserSessionView by base {

    private val filterTags = MutableLiveData<Resource<PosterFilterTagsResponseModel>>()
    val filterTagsLiveData: LiveData<Resource<PosterFilterTagsResponseModel>>
        get() = filterTags

    private val posters = MutableLiveData<Resource<PostersModel>>()
    val postersLiveData: LiveData<Resource<PostersModel>>
        get() = posters

    var isLoading = false
        private set
    var canLoadMore = true
        private set
    var selectedTag: MarketingFilterTag? = null
        private set

    private var offset = 0

    init {
        base.attachView(this)
    }

    fun selectTag(tag: MarketingFilterTag) {
        selectedTag = tag
    }

    fun fetchFilterTags() {
        filterTags.postValue(Resource.loading())
        compositeDisposable.add(
            dataManager.getPosterFilterTags(dataManager.getBaseUrl())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ filterTags.postValue(Resource.success(it)) }, {
                    val ex = it as? RetrofitException
                    filterTags.postValue(Resource.error(RetrofitError(ex)))
                })
        )
    }

    /** Loads the posters of a category: from the start when [reset], else the next page. */
    fun updateTagSelection(categoryId: Int, reset: Boolean) {
        if (reset) {
            offset = 0
            canLoadMore = true
        }
        isLoading = true
        posters.postValue(Resource.loading())
        compositeDisposable.add(
            dataManager.getMarketingCollateral(dataManager.getBaseUrl(), categoryId, PAGE_SIZE, offset)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    isLoading = false
                    canLoadMore = it.data.size >= PAGE_SIZE
                    offset += it.data.size
                    it.toClear = reset
                    posters.postValue(Resource.success(it))
                }, {
                    isLoading = false
                    val ex = it as? RetrofitException
                    posters.postValue(Resource.error(RetrofitError(ex)))
                })
        )
    }

    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
