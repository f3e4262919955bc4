/*
 * Adds, lists and updates a course's faculty through ApiDelegate and publishes each request's
 * state as a Resource on one of three LiveData. Every request posts loading first, runs on the io
 * scheduler, delivers on the ui scheduler, and keeps its subscription in base.compositeDisposable.
 * The list fetch is paged by offset, with an optional search text, and tracks loading and
 * canLoadMore for the caller. Errors other than 406 go to base.handleError, and the list fetch
 * passes a tag and extras with them so that openWebPage can repeat the same fetch.
 */
package app.di.base2

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.contact.ContactModel
import co.valmera.app.data.model.videostore.overview.faculty.AllFacultiesModel
import co.valmera.app.data.model.videostore.overview.faculty.AllFacultiesResponseModel
import co.valmera.app.data.model.videostore.overview.faculty.FacultyAddedResponseModel
import co.valmera.app.data.model.videostore.overview.faculty.UpdateFacultyModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseController
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import app.ui.base.Resource
import app.ui.base.RetrofitError
import app.ui.base.UserSessionView
import app.network.api.ApiDelegate
import javax.inject.Inject
import extensions.isNotEmpty

class FacultyViewModel @Inject constructor(private val base:BaseController, private val dataManager: ApiDelegate): ViewModel(),UserSessionView by base{

    init {
        // UserSessionView is delegated to base, so base gets this instance as its view before any
        // request can report back through it.
        base.attachView(this)
    }

    private val addFacultyResult = MutableLiveData<Resource<FacultyAddedResponseModel>>()

    private val updateFacultyResult = MutableLiveData<Resource<String>>()

    /**
     * The Boolean is the isFirst flag of the fetch that produced the page, so observers can tell a
     * fresh first page from one to append.
     */
    private val allFacultiesResult = MutableLiveData<Resource<Pair<Boolean,AllFacultiesModel>>>()

    // Offset of the next page to request
    private var page = 0

    /**
     * The page size is also the last-page test: a page shorter than 20 items stops further
     * loading.
     */
    private val pageSize = 20

    /**
     * Sent with every page request; changing it does not reset page, but a fetch with isFirst true
     * starts again from offset 0.
     */
    private var searchText: String? = null

    /**
     * Set true when a list fetch starts and false when it succeeds or fails; adding and updating
     * faculty leave it untouched.
     */
    var loading: Boolean = false

    var canLoadMore = true

    fun getAllFacultiesLiveData(): LiveData<Resource<Pair<Boolean, AllFacultiesModel>>> = allFacultiesResult

    fun getAddFacultyLiveData(): LiveData<Resource<FacultyAddedResponseModel>> = addFacultyResult

    fun getUpdateFacultyLiveData(): LiveData<Resource<String>> = updateFacultyResult

    fun setSearchQuery(query: String?) {
        searchText = query
    }

    fun resetPaging(){
        page = 0
        canLoadMore = true
    }

    fun addFacultiesFromContacts(courseId:Int, contacts: ArrayList<ContactModel>) {

        addFacultyResult.postValue(Resource.loading())

        base.compositeDisposable.add(dataManager.addCoowner(
            dataManager.getBaseUrl(), courseId, buildContactsJson(contacts)
        )
            .subscribeOn(base.schedulerProvider.ioScheduler)
            .observeOn(base.schedulerProvider.uiScheduler)
            .subscribe(
                { t:FacultyAddedResponseModel -> addFacultyResult.postValue(Resource.success(t)) },
                { e ->
                    if ((e as? RetrofitException)?.statusCode == 406) {
                        return@subscribe
                    }
                    addFacultyResult.postValue(Resource.error(RetrofitError(e as? RetrofitException)))
                    handleError(e as? RetrofitException, null, null)
                })
        )
    }

    fun fetchAllFaculties(isFirst: Boolean,courseId:Int) {
        allFacultiesResult.postValue(Resource.loading())

        loading = true

        // The reset must run before the request is built so that a first fetch asks for offset 0.
        if (isFirst) {
            resetPaging()
        }

        base.compositeDisposable.add(dataManager.getCourseCoowners(dataManager.getBaseUrl(),courseId,pageSize, page, searchText)
            .subscribeOn(base.schedulerProvider.ioScheduler)
            .observeOn(base.schedulerProvider.uiScheduler)
            .subscribe(
                { t: AllFacultiesResponseModel ->
                    t.allFacultiesModel?.let { model ->
                        val faculties = model.facultiesModel
                        val users = faculties?.facultiesInfoList
                        users?.let {
                            // Example: at page 0 a full page of 20 moves page to 20 and keeps
                            // canLoadMore true; 7 items set canLoadMore false and leave page
                            // unchanged. A null list leaves both as they were.
                            if (it.size < pageSize) canLoadMore = false
                            else {
                                canLoadMore = true
                                page += pageSize
                            }
                        }
                        // Success is posted only when allFacultiesModel is present; otherwise
                        // observers see only the loading state.
                        allFacultiesResult.postValue(Resource.success(isFirst to model))
                    }

                    loading = false
                },
                { e ->
                    loading = false
                    // As in addFacultiesFromContacts, a 406 ends the call without an error
                    // Resource, though loading has already been cleared above.
                    if ((e as? RetrofitException)?.statusCode == 406) {
                        return@subscribe
                    }

                    allFacultiesResult.postValue(Resource.error(RetrofitError(e as? RetrofitException)))

                    // These keys and the tag must match the ones openWebPage reads to repeat this
                    // call.
                    val extras = Bundle()
                    extras.putBoolean("PARAM_TO_CLEAR", isFirst)
                    extras.putInt("PARAM_COURSE_ID", courseId)
                    handleError(e as? RetrofitException, extras, "API_GET_ALL_FACULTIES")
                }
            ))
    }

    // Names keep only letters, digits and spaces; mobile numbers keep only digits
    private fun buildContactsJson(list: ArrayList<ContactModel>): JsonObject {
        val json = JsonObject()

        val tutorArray = JsonArray()

        list.forEach {
            val contactJson = JsonObject()
            // A null name is sent as an empty string; the trim runs after the filter and removes
            // any leading or trailing spaces left behind.
            contactJson.addProperty("name", it.name?.let{name->name.replace("[^a-zA-Z0-9 ]".toRegex(), "").trim { it <= ' ' } } ?: "")

            // Example: "+1 (555) 010-2030" becomes "15550102030"; when nothing is left, the mobile
            // key is left out.
            var number = if (!it.mobile.isNullOrEmpty()) it.mobile?.replace("[^0-9]".toRegex(),"")?.trim{it<=' '} else ""
            if (number.isNotEmpty()) contactJson.addProperty("mobile", number)


            // The email is copied as given, without filtering, and only when it is not empty.
            if (it.email.isNotEmpty()) contactJson.addProperty("email", it.email)

            tutorArray.add(contactJson)
        }

        // The request body has the form {"tutorContacts":[{name, mobile?, email?}, …]}, with one
        // object per contact in list order.
        json.add("tutorContacts", tutorArray)

        return json
    }

    // Repeats the faculty fetch with the arguments saved in extras
    override fun openWebPage(extras: Bundle?, tag: String?) {
        // Any tag other than the faculty-list tag does nothing.
        when(tag){
            "API_GET_ALL_FACULTIES"->extras?.let {
                fetchAllFaculties(it.getBoolean("PARAM_TO_CLEAR"),extras.getInt("PARAM_COURSE_ID"))
            }
        }
    }

    /**
     * Builds {"userIds":[{"id":…,"active":…}, …]} with one entry per model in list order, and logs
     * the result before returning it.
     */
    private fun buildUpdateJson(list: ArrayList<UpdateFacultyModel>): JsonObject {
        val json = JsonObject()

        val usersArray = JsonArray()

        list.forEach {
            val userJson = JsonObject()
            userJson.addProperty("id", it.id)
            userJson.addProperty("active", it.active)
            usersArray.add(userJson)
        }

        json.add("userIds", usersArray)

        Log.d("StoreFacultyTAG", "getUpdateUseJson: $json")

        return json
    }

    fun updateFaculties(
        courseId: Int,
        updateFacultyList: ArrayList<UpdateFacultyModel>
    ){
        updateFacultyResult.postValue(Resource.loading())

        base.compositeDisposable.add(dataManager.updateCourseCoowner(
            dataManager.getBaseUrl(), courseId, buildUpdateJson(updateFacultyList)
        )
            .subscribeOn(base.schedulerProvider.ioScheduler)
            .observeOn(base.schedulerProvider.uiScheduler)
            .subscribe(
                { result: BaseResponseModel ->
                    updateFacultyResult.postValue(Resource.success(result.message))
                },
                {
                    // Unlike the other two requests, every error, 406 included, posts an error
                    // Resource and reaches handleError.
                    throwable ->
                    updateFacultyResult.postValue(Resource.error(RetrofitError(throwable as? RetrofitException)))
                    handleError(throwable as? RetrofitException, null, null)
                }
            ))
    }

    /**
     * Sends errors from all three requests to the shared BaseController handler along with any
     * retry tag and extras.
     */
    override fun handleError(e: RetrofitException?, extras: Bundle?, tag: String?) {
        base.handleError(e, extras, tag)
    }

    companion object
}
