/*
 * Sends profile edits and new parent contacts to the server and reports the results to a
 * ProfileView. Each public call shows progress and builds a JsonObject body. The request runs on
 * the io scheduler, and its result reaches the matching success or error method on the ui
 * scheduler. Both success paths show the server message, if there is one, and then call
 * onSubmitSuccess. Both error paths pass the error to handleError with a tag, but openWebPage
 * repeats only the add-parent request, using the bundle keys stored on that path.
 */
package app.di.parent

import android.os.Bundle
import app.di.payment.isNotEmpty
import app.network.api.ApiDelegate
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import scheduler.SchedulerProvider

class ProfilePresenterImpl<V : ProfileView> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) :
    BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable),ProfilePresenter<V> {
    override fun editProfile(name: String, mobile: String, email: String, userId: Int, userType: Int) {
        view.showProgress()
        compositeDisposable.add(
            dataManager.updateTutorProfile(dataManager.getBaseUrl(), buildEditProfileRequest(name,
                mobile, email, userId, userType)
            ).subscribeOn(
                schedulerProvider.io()
            )
                .observeOn(schedulerProvider.ui())
                .subscribe({ onEditProfileSuccess(it) }, { onEditProfileError(name, userId, userType, it) })
        )
    }

    override fun addParentContacts(name: String, mobile: String, email: String, studentId:Int) {
        view.showProgress()
        compositeDisposable.add(
            dataManager.addParents(dataManager.getBaseUrl(),
                buildParentContactsRequest(name,
                mobile, email), studentId).subscribeOn(
                schedulerProvider.io()
            ).observeOn(schedulerProvider.ui())
                .subscribe({ onAddParentContactsSuccess(it) }, {
                    onAddParentContactsError(
                        name,
                        mobile,
                        email,
                        studentId,
                        it
                    )
                })
        )
    }

    /**
     * Results that arrive after the view detaches are dropped here and in every other handler.
     */
    private fun onEditProfileSuccess(response: BaseResponseModel?) {
        if (!isViewAttached) {
            return
        }
        view.hideProgress()
        response?.message?.let { view.showToastMessage(it) }
        view.onSubmitSuccess()
    }

    private fun onEditProfileError(name: String, userId: Int, userType: Int, throwable: Throwable) {
        if (!isViewAttached) {
            return
        }
        view.hideProgress()
        val bundle = Bundle()
        bundle.putString("param_name", name)
        bundle.putInt("param_user_id", userId)
        bundle.putInt("param_user_type", userType)
        handleError(
            if (throwable is RetrofitException) throwable else null,
            null,
            "Edit_Profile_API"
        )
    }

    private fun onAddParentContactsSuccess(response: BaseResponseModel?) {
        if (!isViewAttached) {
            return
        }
        view.hideProgress()
        response?.message?.let { view.showToastMessage(it) }
        view.onSubmitSuccess()
    }

    private fun onAddParentContactsError(
        name: String,
        mobile: String,
        email: String,
        studentId: Int,
        throwable: Throwable
    ) {
        if (!isViewAttached) {
            return
        }
        // These keys are the ones openWebPage reads back to repeat addParentContacts.
        val bundle = Bundle()
        bundle.putString("param_name", name)
        bundle.putString("param_mobile", mobile)
        bundle.putString("param_email", email)
        bundle.putInt("param_student_id", studentId)
        handleError(
            if (throwable is RetrofitException) throwable else null,
            bundle,
            "Add_Parent_Contacts_API"
        )
        // Progress is hidden after handleError on this path, the reverse of the edit-profile
        // order.
        view.hideProgress()

    }

    private fun buildParentContactsRequest(
        name: String,
        mobile: String,
        email: String
    ): JsonObject {
        val jo = JsonObject()
        // Name keeps only ASCII letters, digits and spaces and is then trimmed, so "Ann-Marie
        // O'Neil " becomes "AnnMarie ONeil". Mobile keeps digits only, so "+1 (555) 010-2000"
        // becomes "15550102000".
        jo.addProperty("name", name.replace("[^a-zA-Z0-9 ]".toRegex(), "").trim { it <= ' ' })
        jo.addProperty(
            "mobile", mobile.replace(
                "[^0-9]".toRegex(),
                ""
            ).trim())
        // Email is left out when isNotEmpty fails or when it is the literal text "null".
        if (email.isNotEmpty() && email != "null") {
            jo.addProperty("email", email)
        }
        // The country code is read from the view while the body is built, before the request is
        // subscribed.
        jo.addProperty("countryCode", view.getCountryCode())
        return jo
    }

    private fun buildEditProfileRequest(
        name: String,
        mobile: String,
        email: String,
        userId: Int,
        userType: Int
    ): JsonObject {
        val jo = JsonObject()
        jo.addProperty("name", name)
        // Mobile gets the trimmed countryISO of the selected organization as a prefix, so " +44"
        // and "7700900000" give "+447700900000". With no organization or ISO, the mobile is sent
        // alone. Name is not filtered, and email is always sent.
        if (mobile.isNotEmpty()) {
            jo.addProperty("mobile", "${ getSelectedOrganization()?.countryISO?.trim() ?: "" }$mobile")
        }
        jo.addProperty("userId", userId)
        jo.addProperty("type", userType)
        jo.addProperty("email", email)
        return jo
    }

    /**
     * The base handling runs first, and then only the add-parent tag is repeated. getInt returns 0
     * for a missing student id, so with a non-null bundle only name, mobile and email can block
     * the retry.
     */
    override fun openWebPage(bundle: Bundle?, tag: String?) {
        super.openWebPage(bundle, tag)
        if (tag == "Add_Parent_Contacts_API") {
            val name = bundle?.getString("param_name")
            val mobile = bundle?.getString("param_mobile")
            val studentId = bundle?.getInt("param_student_id")
            val email = bundle?.getString("param_email")
            if (name != null && mobile != null && studentId != null && email != null) {
                addParentContacts(name, mobile, email, studentId)
            }
        }
    }
}
