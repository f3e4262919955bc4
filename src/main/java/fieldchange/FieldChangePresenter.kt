/*
 * Sends one profile section's edited fields to the server and reports back to the attached view.
 * updateFields turns the section into a JSON body, shows progress, and runs the request on the io
 * scheduler. It handles the result on the ui scheduler, where success calls onFieldsUpdated and
 * failure goes to handleError.
 */
package fieldchange

import app.network.api.ApiDelegate
import app.profile.infoedit.FieldChangeListener
import co.valmera.app.data.model.studentprofile.info.InfoAdapterModel
import co.valmera.app.data.network.retrofit.RetrofitException
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import scheduler.SchedulerProvider

/** Saves the fields of a profile section (POST /v2/profiles/users/details/update). */
class FieldChangePresenter<V : FieldChangeListener> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), FieldChangeMvpPresenter<V> {

    override fun updateFields(userId: Int, section: InfoAdapterModel) {
        val fields = JsonArray()
        // A null subSections list sends an empty fields array; two fields give
        // {"sectionId":…,"fields":[{id,key,value},{id,key,value}]}.
        section.subSections?.forEach { field ->
            fields.add(JsonObject().apply {
                addProperty("id", field.id)
                addProperty("key", field.key)
                addProperty("value", field.value)
            })
        }
        val body = JsonObject().apply {
            addProperty("sectionId", section.sectionId)
            add("fields", fields)
        }
        view.showProgress()
        compositeDisposable.add(
            dataManager.updateUserDetails(dataManager.getBaseUrl(), userId, body)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // The view may have detached while the request ran, and then the result is
                    // dropped.
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    view.onFieldsUpdated()
                }, {
                    if (!isViewAttached) return@subscribe
                    view.hideProgress()
                    // Errors that are not a RetrofitException reach handleError as null.
                    handleError(it as? RetrofitException, null, "API_UPDATE_FIELDS")
                })
        )
    }
}
