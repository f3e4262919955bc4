/*
 * Loads subjects with an Rx call on the io scheduler and publishes loading, then success or error,
 * through subjectsState. Submitting builds a JSON body and reports the same way through
 * submitState. Both requests go to the base URL with a path from the deeplink. Both are kept in
 * the injected CompositeDisposable, which onCleared clears.
 */
package app.di.presenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.api.ApiDelegate
import app.ui.base.Resource
import app.ui.base.RetrofitError
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.wellenia.courseIn.CategoryDataModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.utils.AppConstants
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import scheduler.SchedulerProvider
import javax.inject.Inject

/**
 * The subjects sheet of the home cards: loads the subjects from the deeplink's first parameter (a URL)
 * and sends the picked ones (with the card's params) to its second.
 */
class SubjectViewModel @Inject constructor(
    private val dataManager: ApiDelegate,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider
) : ViewModel() {

    private val subjectsData = MutableLiveData<Resource<ArrayList<CategoryDataModel.SubjectItem>>>()
    private val submitData = MutableLiveData<Resource<String>>()
    /**
     * Only fetchSubjects fills this set. selectedSubjects hands out the same mutable set, not a
     * copy.
     */
    private val selectedIds = HashSet<Int>()

    fun subjectsState(): LiveData<Resource<ArrayList<CategoryDataModel.SubjectItem>>> = subjectsData

    fun submitState(): LiveData<Resource<String>> = submitData

    /** The ids of the subjects the user had picked before. */
    fun selectedSubjects(): HashSet<Int> = selectedIds

    fun fetchSubjects(deeplink: DeeplinkModel?) {
        subjectsData.value = Resource.loading()
        compositeDisposable.add(
            dataManager.getCategoryData(dataManager.getBaseUrl(), deeplink?.paramOne)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    val subjects = response.data ?: arrayListOf()
                    // The set is cleared first so ids from an earlier load do not linger.
                    // mapNotNullTo skips null ids: selected items with ids 3 and null add only 3.
                    selectedIds.clear()
                    subjects.filter { it.isSelected == AppConstants.YesNo.YES.value }.mapNotNullTo(selectedIds) { it.id }
                    subjectsData.value = Resource.success(subjects)
                }, {
                    // An error that is not a RetrofitException reaches RetrofitError as null.
                    subjectsData.value = Resource.error(RetrofitError(it as? RetrofitException))
                })
        )
    }

    fun submitSubjects(deeplink: DeeplinkModel?, params: HashMap<String, Any?>?, subjects: List<CategoryDataModel.SubjectItem>?) {
        submitData.value = Resource.loading()
        val body = JsonObject()
        // Each param value is sent as its string form, so the number 5 becomes "5". A null value
        // becomes JSON null.
        params?.forEach { (key, value) -> body.addProperty(key, value?.toString()) }
        val ids = JsonArray()
        // Ids keep the order of the given list. A null list sends an empty "subjectIds" array.
        subjects?.forEach { subject -> ids.add(subject.id) }
        body.add("subjectIds", ids)
        compositeDisposable.add(
            dataManager.updateByUrl(dataManager.getBaseUrl(), deeplink?.paramTwo, body)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // A response without a message still succeeds, carrying an empty string.
                    submitData.value = Resource.success(it.message ?: "")
                }, {
                    submitData.value = Resource.error(RetrofitError(it as? RetrofitException))
                })
        )
    }

    override fun onCleared() {
        compositeDisposable.clear()
    }
}
