/*
 * Sends contacts picked on the device to the server as parents, course or batch faculty, students,
 * caretakers or enquiry caretakers. Each public add method posts loading to studentsLiveData,
 * builds a JSON body from the contacts and countryCode, runs the ApiDelegate call on the io
 * scheduler, and handles the result on the ui scheduler. Every subscription goes into the injected
 * CompositeDisposable. On failure the original inputs are packed into a Bundle under a tag and
 * handed to the controller's handleError. openWebPage reads the same tags and keys and calls the
 * matching add method again with those inputs.
 */
package app.contacts

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.di.payment.isNotEmpty
import app.network.api.ApiDelegate
import app.ui.base.Resource
import app.ui.base.UserSessionView
import scheduler.SchedulerProvider

import co.april2019.ls.R
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.data.model.base.UserBaseModel
import co.valmera.app.data.model.contact.ContactModel
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails
import co.valmera.app.data.model.student.AddStudentErrorModel
import co.valmera.app.data.model.student.ContactErrorModel
import co.valmera.app.data.model.student.StudentErrorModel
import co.valmera.app.data.model.tutordashboard.AddFacultyContactsModel
import co.valmera.app.data.model.videostore.overview.faculty.FacultyAddedResponseModel
import co.valmera.app.data.model.videostore.overview.faculty.FacultyInvalidContactsModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseController

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

/**
 * UserSessionView is delegated to baseController, so members not overridden here are answered by
 * the controller. handleError, getSelectedOrganization and getUserModel are overridden only to
 * forward to it explicitly.
 */
class AddContactsViewModel @Inject
constructor(val dataManager: ApiDelegate,
            private val compositeDisposable: CompositeDisposable,
            private val schedulerProvider: SchedulerProvider,
            private val baseController: BaseController) : ViewModel(), UserSessionView by baseController {

    // Shared by every add flow: loading when a request starts, error on failure, and success
    // carrying null when the request completes, so observers can only tell the outcome, not the
    // data.
    private val studentsResult = MutableLiveData<Resource<ArrayList<StudentBaseModel>>>()
    val studentsLiveData: LiveData<Resource<ArrayList<StudentBaseModel>>>
        get() = studentsResult

    // Posted only by onStudentsAddResponse when the server reports student conflicts; in that case
    // studentsResult gets no success after its loading value.
    private val studentErrorResult = MutableLiveData<Resource<StudentErrorModel>>()
    val studentErrorLiveData: LiveData<Resource<StudentErrorModel>>
        get() = studentErrorResult

    // Sent only with the batch faculty, batch student and student error-contact requests; the
    // other calls do not read it.
    var token: String? = null
    // Read when each request body is built, and applied to every contact in that request.
    var countryCode: String? = null
    // Replaced only when a batch faculty response carries an error block; a clean response leaves
    // the previous list in place.
    var coowners: ArrayList<NameId> = ArrayList()
        private set


    init {
        // Registers this ViewModel with the controller that backs the delegated UserSessionView
        // members and the error handling used below.
        baseController.attachView(this)
    }


    /**
     * Parent Add section
     */
    fun addParentContact(model: ContactModel?, studentId: Int) {
        // Loading is posted before the body is built, so observers see it even if building throws.
        studentsResult.postValue(Resource.loading())
        // The body is built once, before the call, from the current countryCode; changes to
        // countryCode after this call do not affect the request.
        compositeDisposable.add(dataManager.addParents(dataManager.baseUrl, buildContactBody(model, countryCode), studentId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response -> onParentAdded(response) }
                ) { throwable -> onParentAddError(model, studentId, throwable) })
    }

    private fun onParentAddError(model: ContactModel?, studentId: Int, throwable: Throwable) {
        // The UI state goes to error first; handleError then receives everything needed to repeat
        // the call.
        studentsResult.postValue(Resource.error(Exception("Error Occurred")))
        val extras = Bundle()
        extras.putParcelable(PARAM_CONTACT, model)
        extras.putInt(PARAM_STUDENT_ID, studentId)
        // Throwables that are not RetrofitException become null here, and handleError is still
        // called with the extras and tag.
        handleError(throwable as? RetrofitException?, extras, ADD_PARENT_CONTACT_API)
    }

    // The response body is not inspected; any successful response shows the same toast.
    private fun onParentAdded(model: BaseResponseModel) {
        baseController.showToast(R.string.parent_added_successfully)
        studentsResult.postValue(Resource.success(null))
    }

    /**
     * Faculty Add section
     */
    fun addFacultyCourseContacts(contacts: ArrayList<ContactModel>, courseId: Int, addFromContacts: Int = 0) {
        // addFromContacts goes into the request body as "addFromContacts" but is not kept for a
        // repeat, so openWebPage calls this with the default 0.
        studentsResult.postValue(Resource.loading())
        compositeDisposable.add(dataManager.addCoowner(dataManager.baseUrl, courseId, buildFacultyContactsBody(contacts, countryCode, addFromContacts))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ model -> onFacultyCourseAdded(model) }
                ) { throwable -> onFacultyCourseAddError(contacts, courseId, throwable) })
    }

    private fun onFacultyCourseAddError(contacts: ArrayList<ContactModel>, courseId: Int, throwable: Throwable) {
        studentsResult.postValue(Resource.error(Exception("Error Occurred")))
        val extras = Bundle()
        extras.putParcelableArrayList(PARAM_CONTACT, contacts)
        extras.putInt(PARAM_COURSE_ID, courseId)
        // The tag and keys must match the ADD_FACULTY_COURSE_CONTACTS_API branch of openWebPage,
        // which reads both PARAM_CONTACT and PARAM_COURSE_ID.
        handleError(throwable as? RetrofitException?, extras, ADD_FACULTY_COURSE_CONTACTS_API)

    }

    // A null data block means everything was added. Otherwise the count of invalid contacts drives
    // the message: 3 invalid entries give a formatted toast with "3", and 0 gives no toast.
    private fun onFacultyCourseAdded(model: FacultyAddedResponseModel) {
        if (model.facultyAddedDataModel == null) baseController.showToast(R.string.faculty_added_successfuly)
        else {
            val errorList = ArrayList<Any>()
            errorList.apply {
                // The let turns an empty list into null, and the elvis turns null back into an
                // empty list, so this adds the invalid contacts or nothing.
                addAll(model.facultyAddedDataModel?.getInvalidContactsList()?.let { if (it.size > 0) it else null }
                        ?: listOf<FacultyInvalidContactsModel>())
            }
            if (errorList.isNotEmpty()) baseController.showFormattedToast(errorList.size.toString(), R.string.x_faculty_couldnt_added)
        }
        studentsResult.postValue(Resource.success(null))
    }

    fun addFacultyBatchContacts(contacts: ArrayList<ContactModel>, addFromContacts: Int = 0) {
        studentsResult.postValue(Resource.loading())
        // Unlike the course variant, this request carries the session token and no course id.
        compositeDisposable.add(dataManager.addBatchCoowners(dataManager.baseUrl, token, buildFacultyContactsBody(contacts, countryCode, addFromContacts))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ model -> onFacultyBatchAdded(model) }
                ) { throwable -> onFacultyBatchAddError(contacts, throwable) })
    }

    private fun onFacultyBatchAddError(contacts: ArrayList<ContactModel>, throwable: Throwable) {
        studentsResult.postValue(Resource.error(Exception("Error Occurred")))
        val extras = Bundle()
        extras.putParcelableArrayList(PARAM_CONTACT, contacts)
        handleError(throwable as? RetrofitException?, extras, ADD_FACULTY_BATCH_CONTACTS_API)
    }

    // With an error block, coowners takes the faculty the server reports as added in this call.
    // The toast counts duplicates and invalid contacts together, so 2 duplicates and 1 invalid
    // give "3".
    private fun onFacultyBatchAdded(addFacultyErrorModel: AddFacultyContactsModel) {
        if (addFacultyErrorModel.addFacultyError == null) baseController.showToast(R.string.faculty_added_successfuly)
        else {
            coowners = addFacultyErrorModel.addFacultyError?.coownersDataAddedNow ?: ArrayList()
            val errorList = ArrayList<Any>()
            errorList.apply {
                addAll(addFacultyErrorModel.addFacultyError?.duplicateFaculty?.let {
                    if (it.size > 0) it
                    else null
                } ?: emptyList())
                addAll(addFacultyErrorModel.addFacultyError?.invalidContacts?.let { if (it.size > 0) it else null }
                        ?: emptyList())
            }
            if (errorList.isNotEmpty()) baseController.showFormattedToast(errorList.size.toString(), R.string.x_faculty_couldnt_added)
        }
        // Success is posted even when some contacts were rejected; the partial failure is shown
        // only through the toast.
        studentsResult.postValue(Resource.success(null))
    }


    /**
     * Students add section
     */
    fun addStudentsFromErrorContacts(contacts: ArrayList<ContactErrorModel>) {
        // These contacts already carry the server's error details, and the whole list is sent back
        // as one serialized string.
        studentsResult.postValue(Resource.loading())
        compositeDisposable.add(dataManager.updateParentToStudent(dataManager.baseUrl, token, buildStudentErrorContactsBody(contacts))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ model -> onStudentErrorsAdded(model) }
                ) { throwable -> onStudentErrorContactsAddError(contacts, throwable) })
    }

    private fun onStudentErrorContactsAddError(contacts: ArrayList<ContactErrorModel>, throwable: Throwable) {
        studentsResult.postValue(Resource.error(Exception("Error Occurred")))
        val extras = Bundle()
        extras.putParcelableArrayList(PARAM_CONTACT, contacts)
        handleError(throwable as? RetrofitException?, extras, ADD_STUDENTS_ERROR_CONTACTS_API)
    }

    private fun onStudentErrorsAdded(model: AddStudentErrorModel) {
        // The response is not inspected; any successful response counts as all students added.
        baseController.showToast(R.string.students_added_successfully)
        studentsResult.postValue(Resource.success(null))
    }

    fun addStudentsFromContacts(contacts: ArrayList<ContactModel>, addFromContact: Int = 0) {
        studentsResult.postValue(Resource.loading())
        // The body uses the key "addFromContact" in the singular, matching
        // buildStudentContactsBody.
        compositeDisposable.add(dataManager.addBatchStudents(dataManager.baseUrl, token, buildStudentContactsBody(contacts, countryCode, addFromContact))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ model -> onStudentsAddResponse(model) }
                ) { throwable -> onStudentsContactsAddError(contacts, throwable) })
    }

    private fun onStudentsContactsAddError(contacts: ArrayList<ContactModel>, throwable: Throwable) {
        studentsResult.postValue(Resource.error(Exception("Error Occurred")))
        val extras = Bundle()
        extras.putParcelableArrayList(PARAM_CONTACT, contacts)
        handleError(throwable as? RetrofitException?, extras, ADD_STUDENTS_CONTACTS_API)
    }

    // Without an error model, the success toast and a success state are posted. With one, only
    // studentErrorLiveData is updated, so the screen can show the conflicting students instead.
    private fun onStudentsAddResponse(model: AddStudentErrorModel) {
        if (model.getAddStudentError()?.errorModel == null) {
            baseController.showToast(R.string.students_added_successfully)
            studentsResult.postValue(Resource.success(null))
        } else studentErrorResult.postValue(Resource.success(model.getAddStudentError()?.errorModel))
    }


    fun addCaretakersFromContacts(contacts: ArrayList<ContactModel>) {
        studentsResult.postValue(Resource.loading())
        // The caretaker and enquiry caretaker requests use the nested body from
        // buildTutorContactsBody and send no token.
        compositeDisposable.add(dataManager.addFeeCaretakers(dataManager.baseUrl, buildTutorContactsBody(contacts, countryCode))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ model -> onCaretakersAdded(model) }
                ) { throwable -> onCaretakersAddError(contacts, throwable) })
    }

    private fun onCaretakersAddError(contacts: ArrayList<ContactModel>, throwable: Throwable) {
        studentsResult.postValue(Resource.error(Error("Error Occurred")))
        val extras = Bundle()
        extras.putParcelableArrayList(PARAM_CONTACT,contacts)
        handleError(throwable as? RetrofitException?, extras, ADD_CARETAKERS_CONTACTS_API)
    }

    // Same counting as the batch faculty handler, but coowners is left untouched and the
    // caretaker-specific message is shown.
    private fun onCaretakersAdded(model: AddFacultyContactsModel) {
        if (model.addFacultyError == null) baseController.showToast(R.string.caretaker_added_successfully)
        else {
            val errorList = ArrayList<Any>()
            errorList.apply {
                addAll(model.addFacultyError?.duplicateFaculty?.let {
                    if (it.size > 0) it
                    else null
                } ?: emptyList())
                addAll(model.addFacultyError?.invalidContacts?.let { if (it.size > 0) it else null }
                        ?: emptyList())
            }
            if (errorList.isNotEmpty()) baseController.showFormattedToast(errorList.size.toString(), R.string.caretaker_could_not_added)
        }
        studentsResult.postValue(Resource.success(null))
    }

    fun addEnquiryCaretakersFromContacts(contacts: ArrayList<ContactModel>) {
        studentsResult.postValue(Resource.loading())
        compositeDisposable.add(dataManager.addEnquiryCaretakers2(dataManager.baseUrl, buildTutorContactsBody(contacts, countryCode))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ model -> onEnquiryCaretakerAdded(model) }
                ) { throwable -> onEnquiryCaretakerAddError(contacts, throwable) })
    }

    private fun onEnquiryCaretakerAddError(contacts: ArrayList<ContactModel>, throwable: Throwable) {
        studentsResult.postValue(Resource.error(Exception("Error Occurred")))
        val extras = Bundle()
        extras.putParcelableArrayList(PARAM_CONTACT,contacts)
        handleError(throwable as? RetrofitException?, extras, ADD_ENQUIRY_CARETAKERS_CONTACTS_API)
    }

    // Same counting and messages as onCaretakersAdded; only the request and retry tag differ.
    private fun onEnquiryCaretakerAdded(model: AddFacultyContactsModel) {
        if (model.addFacultyError == null) baseController.showToast(R.string.caretaker_added_successfully)
        else {
            val errorList = ArrayList<Any>()
            errorList.apply {
                addAll(model.addFacultyError?.duplicateFaculty?.let {
                    if (it.size > 0) it
                    else null
                } ?: emptyList())
                addAll(model.addFacultyError?.invalidContacts?.let { if (it.size > 0) it else null }
                        ?: emptyList())
            }
            if (errorList.isNotEmpty()) baseController.showFormattedToast(errorList.size.toString(), R.string.caretaker_could_not_added)
        }
        studentsResult.postValue(Resource.success(null))
    }

    // Names are sent unchanged. Mobile numbers keep digits only, so "(012) 345-6789" becomes
    // "0123456789", and a null mobile stays null.
    fun buildStudentContactsBody(contacts: ArrayList<ContactModel>, countryCode: String?, addFromContact: Int): JsonObject {
        val body = JsonObject()
        val contactsArray = JsonArray().apply {
            contacts.forEach {
                val contactJson = JsonObject()
                contactJson.apply {
                    addProperty("name", it.name)
                    addProperty("mobile", it.mobile?.replace("[^0-9]".toRegex(), "")?.trim())
                    addProperty("countryCode", countryCode)
                }
                // The object is added to the array before email is set. Gson's JsonArray holds the
                // same instance, so the email added next still appears in the body.
                add(contactJson)
                if (isNotEmpty(it.email))
                    contactJson.addProperty("email", it.email)
            }
        }
        body.add("studentContacts", contactsArray)
        body.addProperty("addFromContact", addFromContact)

        return body
    }

    // Names keep only letters, digits and spaces, so "Jo-Ann." becomes "JoAnn". Mobiles keep only
    // digits. Email is added only when isNotEmpty accepts it.
    fun buildFacultyContactsBody(contacts: ArrayList<ContactModel>, countryCode: String?, addFromContacts: Int): JsonObject {
        val body = JsonObject()
        val value = JsonArray()
        contacts.forEach {
            val contactJson = JsonObject()
            contactJson.apply {
                addProperty("name", it.name.replace("[^a-zA-Z0-9 ]".toRegex(), "").trim())
                addProperty("mobile", it.mobile?.replace("[^0-9]".toRegex(), "")?.trim())
                if (isNotEmpty(it.email))
                    contactJson.addProperty("email", it.email)
                addProperty("countryCode", countryCode)
            }
            value.add(contactJson)
        }
        body.add("tutorContacts", value)
        body.addProperty("addFromContacts", addFromContacts)
        return body
    }

    // Each entry holds the cleaned name at the top level and a nested "contact" object holding the
    // country code, mobile and email.
    fun buildTutorContactsBody(contacts: ArrayList<ContactModel>, countryCode: String?): JsonObject {
        val body = JsonObject()
        val value = JsonArray()
        contacts.forEach {
            val contactJson = JsonObject()
            contactJson.apply {
                addProperty("name", it.name.replace("[^a-zA-Z0-9 ]".toRegex(), "").trim())
            }

            val nestedObject = JsonObject().apply {
                addProperty("countryCode", countryCode)
                // A null mobile leaves out the "mobile" key entirely instead of sending it as
                // null.
                it.mobile?.let { mobile ->
                    var phoneNum = mobile.replace("[^0-9]".toRegex(), "").trim()
                    // Only one leading zero is dropped: "0 98-765" becomes "098765" and then
                    // "98765", while "0012" becomes "012".
                    if (phoneNum.startsWith("0")) phoneNum = phoneNum.substring(1)
                    addProperty("mobile", phoneNum)
                }

                if (isNotEmpty(it.email)) {
                    addProperty("email", it.email)
                }
                // Gson's addProperty replaces an existing key, so the nested object still holds a
                // single countryCode.
                addProperty("countryCode", countryCode)
            }
            contactJson.add("contact",nestedObject)
            value.add(contactJson)
        }

        body.add("tutorContacts", value)
        return body
    }

    fun buildStudentErrorContactsBody(list: ArrayList<ContactErrorModel>): JsonObject {
        val body = JsonObject()
        // The list is serialized to a JSON string, so "studentContacts" holds a string value, not
        // a JSON array.
        body.addProperty("studentContacts", Gson().toJson(list))
        return body
    }

    // A single contact goes in one flat object. If model is null, name and mobile are added with
    // null values and email is skipped.
    fun buildContactBody(model: ContactModel?, countryCode: String?): JsonObject {
        val body = JsonObject()
        body.addProperty("name", model?.name?.replace("[^a-zA-Z0-9 ]".toRegex(), "")?.trim())

        val phoneNum: String? = model?.mobile?.replace("[^0-9]".toRegex(), "")?.trim()

        body.addProperty("mobile", phoneNum)
        if (isNotEmpty(model?.email)) body.addProperty("email", model?.email)
        body.addProperty("countryCode", countryCode)
        return body
    }

    // Receives the extras and tag built by the error callbacks above.
    override fun handleError(e: RetrofitException?, extras: Bundle?, tag: String?) = baseController.handleError(e, extras, tag)

    override fun getSelectedOrganization(): OrganizationDetails? = baseController.getSelectedOrganization()
    override fun getUserModel(): UserBaseModel? = baseController.getUserModel()

    override fun openWebPage(extras: Bundle?, tag: String?) {
        // A null tag returns at once; an unknown tag matches no branch and does nothing.
        when (tag ?: return) {
            ADD_FACULTY_COURSE_CONTACTS_API -> {
                val contacts = extras?.getParcelableArrayList<ContactModel>(PARAM_CONTACT)
                // Bundle.getInt returns 0 for a missing key, so courseId is null only when extras
                // is null.
                val courseId = extras?.getInt(PARAM_COURSE_ID)
                if (contacts != null && courseId != null)
                    addFacultyCourseContacts(contacts, courseId)
            }
            ADD_PARENT_CONTACT_API -> {
                val studentId = extras?.getInt(PARAM_STUDENT_ID)
                val contact = extras?.getParcelable<ContactModel>(PARAM_CONTACT)
                // The contact may be null here; addParentContact accepts that and builds a body
                // with null name and mobile.
                studentId?.let { addParentContact(contact, it) }
            }

            ADD_FACULTY_BATCH_CONTACTS_API -> {
                val contacts = extras?.getParcelableArrayList<ContactModel>(PARAM_CONTACT)
                // Default arguments are used here, so addFromContacts is 0 on this path whatever
                // the first call used.
                if (contacts != null) addFacultyBatchContacts(contacts)
            }

            ADD_STUDENTS_CONTACTS_API -> {
                val contacts = extras?.getParcelableArrayList<ContactModel>(PARAM_CONTACT)
                if (contacts != null) addStudentsFromContacts(contacts)
            }

            ADD_STUDENTS_ERROR_CONTACTS_API -> {
                val contacts = extras?.getParcelableArrayList<ContactErrorModel>(PARAM_CONTACT)
                if (contacts != null) addStudentsFromErrorContacts(contacts)
            }

            ADD_CARETAKERS_CONTACTS_API -> {
                val contacts = extras?.getParcelableArrayList<ContactModel>(PARAM_CONTACT)
                if (contacts != null) addCaretakersFromContacts(contacts)
            }

            ADD_ENQUIRY_CARETAKERS_CONTACTS_API -> {
                val contacts = extras?.getParcelableArrayList<ContactModel>(PARAM_CONTACT)
                if (contacts != null) addEnquiryCaretakersFromContacts(contacts)
            }
        }

    }

    // The tag strings tie each error callback to its openWebPage branch, and the PARAM keys name
    // the Bundle entries both sides use. Each tag must stay unique for the dispatch to reach the
    // right method.
    companion object {
        const val ADD_CARETAKERS_CONTACTS_API = "ADD_CARETAKER_FROM_CONTACTS_API"
        const val ADD_ENQUIRY_CARETAKERS_CONTACTS_API = "ADD_ENQUIRY_CARETAKER_FROM_CONTACTS_API"
        const val ADD_FACULTY_BATCH_CONTACTS_API = "ADD_FACULTY_BATCH_CONTACTS_API"
        const val ADD_FACULTY_COURSE_CONTACTS_API = "ADD_FACULTY_COURSE_CONTACTS_API"
        const val ADD_PARENT_CONTACT_API = "Add_Parent_Contacts_API"
        const val ADD_STUDENTS_CONTACTS_API = "Add_Students_Contacts_API"
        private const val ADD_STUDENTS_ERROR_CONTACTS_API = "Add_Students_Error_Contacts_API"
        const val PARAM_CONTACT = "param_contact"
        private const val PARAM_STUDENT_ID = "param_student_id"
        private const val PARAM_COURSE_ID = "param_course_id"
    }
}
