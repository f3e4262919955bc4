/*
 * Drives an enquiry detail screen: it formats dates for display and for requests, builds Gson
 * request bodies, and runs enquiry, activity, student and batch calls through dataManager. Each
 * network method shows progress, subscribes on the io scheduler, delivers on the ui scheduler, and
 * stores the subscription in compositeDisposable. Results reach mvpView only while the view is
 * attached, and adding an activity or changing an activity's status refetches the activity list.
 * On error, each call packs its arguments into a Bundle with a string tag for handleError, and
 * openWebPage replays the matching call from a bundle and tag of that same shape.
 */
package app.enquiry

import android.os.Bundle
import co.april2019.ls.R
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.enquiry.EnquiryActivity
import co.valmera.app.data.model.enquiry.EnquiryStatus
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.CurrencyFormatter
import co.valmera.app.utils.DateUtils2
import app.network.api.ApiDelegate
import scheduler.SchedulerProvider
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList
import java.util.Calendar
import javax.inject.Inject

/**
 * A tutorId of -1 means no caretaker: every request method turns it into a null caretakerId, while
 * error bundles keep the raw -1 so a replay maps it the same way.
 */
class EnquiryPresenter<V : EnquiryView> @Inject constructor(
    dataManager: ApiDelegate,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) :
    BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable),
    EnquiryPresenterContract<V> {

    /**
     * Returns dataManager.getCachedCount() for users whose type equals the TUTOR value, and -1 for
     * anyone else; callers pass the result on as tutorId.
     */
    override fun getCurrentTutorId(): Int {
        return if (dataManager.getUserType() == AppConstants.UserType.TUTOR.value) {
            dataManager.getCachedCount()
        } else {
            -1
        }
    }

    /**
     * A null format returns null without calling DateUtils2; otherwise date is parsed with format
     * and rewritten in DateUtils2.API_FORMAT.
     */
    override fun formatDateForApi(date: String?, format: String?): String? {
        return format?.let {
            DateUtils2.formatDate(date, it, DateUtils2.API_FORMAT)
        }
    }

    /**
     * Same as formatDateForApi but targets DateUtils2.DISPLAY_FORMAT; a null format gives null.
     */
    override fun formatDateForDisplay(date: String?, format: String?): String? {
        return format?.let {
            DateUtils2.formatDate(date, it, DateUtils2.DISPLAY_FORMAT)
        }
    }

    /**
     * A null calendar yields null; otherwise its epoch milliseconds go to
     * DateUtils2.formatTimestamp.
     */
    override fun formatCalendar(calendar: Calendar?): String? {
        return calendar?.time?.time?.let { DateUtils2.formatTimestamp(it) }
    }

    /**
     * Builds request body for adding an activity
     */
    fun buildActivityBody(activity: EnquiryActivity?): JsonObject {
        // Gson's addProperty stores a null value as JSON null, so a null activity still produces
        // both the type and time keys.
        val body = JsonObject()
        body.addProperty("type", activity?.type)
        // endTime is read using DateUtils2.getDefaultFormat() and rewritten as a date plus a time
        // with seconds, so half past two in the afternoon is sent as 14:30:00 after the date part.
        body.addProperty(
            "time",
            DateUtils2.formatDate(
                activity?.endTime,
                DateUtils2.getDefaultFormat(),
                "yyyy-MM-dd HH:mm:ss"
            )
        )
        return body
    }

    /**
     * Builds request body for updating enquiry status
     */
    fun buildEnquiryStatusBody(status: EnquiryStatus?): JsonObject {
        val body = JsonObject()
        // Sends only status.value, not the whole status object; a null status sends JSON null.
        body.addProperty("status", status?.value)
        return body
    }

    /**
     * Builds request body for updating activity status
     */
    fun buildActivityStatusBody(status: String?): JsonObject {
        val body = JsonObject()
        // Unlike buildEnquiryStatusBody, the raw status string is sent exactly as given.
        body.addProperty("status", status)
        return body
    }

    override fun isTimeInPast(dateCalendar: Calendar, hour: Int, minute: Int): Boolean {
        // Starts from now, so seconds and milliseconds keep their current values; only the date
        // from dateCalendar and the given hour and minute are replaced.
        val selectedTime = Calendar.getInstance().apply {
            set(Calendar.YEAR, dateCalendar.get(Calendar.YEAR))
            set(Calendar.MONTH, dateCalendar.get(Calendar.MONTH))
            set(Calendar.DAY_OF_MONTH, dateCalendar.get(Calendar.DAY_OF_MONTH))
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
        }
        val currentTime = Calendar.getInstance()
        // Example: with now at 10:15 on the same day, hour 9 and minute 0 give true, while hour 11
        // gives false; the current minute counts as past once currentTime is at least a
        // millisecond later than selectedTime.
        return selectedTime.time.before(currentTime.time)
    }

    override fun getEnquiryActivities(enquiryId: Int, tutorId: Int) {
        // Progress is shown before subscribing; each branch hides it only if the view is still
        // attached.
        mvpView.showProgress()
        // The -1 from getCurrentTutorId means no caretaker filter, so it is sent as null.
        val caretakerId = if (tutorId == -1) null else tutorId
        compositeDisposable.add(
            dataManager.getEnquiryActivities(dataManager.getBaseUrl(), enquiryId, caretakerId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response ->
                        if (!isViewAttached) return@subscribe
                        // Reached only while the view is attached; a detached view gets neither
                        // hideProgress nor the result.
                        mvpView.hideProgress()
                        mvpView.showEnquiryActivities(response)
                    },
                    { throwable ->
                        if (!isViewAttached) return@subscribe
                        mvpView.hideProgress()
                        // These keys are the ones openWebPage reads back for the
                        // Get_Enquiry_Activities_API tag, so renaming either side breaks the
                        // replay.
                        val bundle = Bundle().apply {
                            putInt("param_enquiry_id", enquiryId)
                            putInt("ENQUIRY_CARETAKER_TUTOR_ID", tutorId)
                        }
                        handleError(
                            throwable as RetrofitException?,
                            bundle,
                            "Get_Enquiry_Activities_API"
                        )
                    }
                )
        )
    }

    override fun addEnquiryActivity(enquiryId: Int, activity: EnquiryActivity?, tutorId: Int) {
        mvpView.showProgress()
        // The body is built from activity, so a replay from the error bundle rebuilds it from the
        // same stored activity.
        val body = buildActivityBody(activity)
        val caretakerId = if (tutorId == -1) null else tutorId
        compositeDisposable.add(
            dataManager.addEnquiryActivity(
                dataManager.getBaseUrl(),
                enquiryId,
                body,
                caretakerId
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response ->
                        if (!isViewAttached) return@subscribe
                        mvpView.hideProgress()
                        // On success the list is refetched instead of being updated locally; that
                        // call shows progress again and adds its own subscription.
                        getEnquiryActivities(enquiryId, tutorId)
                    },
                    { throwable ->
                        if (!isViewAttached) return@subscribe
                        mvpView.hideProgress()
                        val bundle = Bundle().apply {
                            putInt("param_enquiry_id", enquiryId)
                            // activity is stored as a Parcelable so openWebPage can pass it back
                            // unchanged; a null activity is stored as null.
                            putParcelable("param_enquiry_activity", activity)
                            putInt("ENQUIRY_CARETAKER_TUTOR_ID", tutorId)
                        }
                        handleError(
                            throwable as RetrofitException?,
                            bundle,
                            "Add_Activity_API"
                        )
                    }
                )
        )
    }

    override fun updateEnquiryStatus(enquiryId: Int, status: EnquiryStatus?, tutorId: Int) {
        mvpView.showProgress()
        val body = buildEnquiryStatusBody(status)
        val caretakerId = if (tutorId == -1) null else tutorId
        compositeDisposable.add(
            dataManager.updateEnquiryV2(dataManager.getBaseUrl(), enquiryId, body, caretakerId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response ->
                        if (!isViewAttached) return@subscribe
                        mvpView.hideProgress()
                        // Shows the status that was requested, not anything read from the
                        // response.
                        mvpView.showStatusUpdated(status)
                    },
                    { throwable ->
                        if (!isViewAttached) return@subscribe
                        mvpView.hideProgress()
                        val bundle = Bundle().apply {
                            putInt("param_enquiry_id", enquiryId)
                            putParcelable("param_enquiry_status", status)
                            putInt("ENQUIRY_CARETAKER_TUTOR_ID", tutorId)
                        }
                        handleError(
                            throwable as RetrofitException?,
                            bundle,
                            "Update_Enquiry_Status_API"
                        )
                    }
                )
        )
    }

    override fun updateActivityStatus(
        enquiryId: Int,
        activityId: Int,
        status: String?,
        tutorId: Int
    ) {
        mvpView.showProgress()
        val body = buildActivityStatusBody(status)
        val caretakerId = if (tutorId == -1) null else tutorId
        compositeDisposable.add(
            dataManager.updateEnquiryActivity(
                dataManager.getBaseUrl(),
                enquiryId,
                activityId,
                body,
                caretakerId
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response ->
                        if (!isViewAttached) return@subscribe
                        mvpView.hideProgress()
                        // As with adding an activity, success refetches the whole activity list.
                        getEnquiryActivities(enquiryId, tutorId)
                    },
                    { throwable ->
                        if (!isViewAttached) return@subscribe
                        mvpView.hideProgress()
                        val bundle = Bundle().apply {
                            putInt("param_enquiry_id", enquiryId)
                            putInt("param_activity_id", activityId)
                            putString("param_activity_status", status)
                            putInt("ENQUIRY_CARETAKER_TUTOR_ID", tutorId)
                        }
                        handleError(
                            throwable as RetrofitException?,
                            bundle,
                            "Update_Activity_API"
                        )
                    }
                )
        )
    }

    override fun addStudent(
        name: String?,
        phone: String?,
        batches: ArrayList<BatchBaseModel>?,
        enquiryId: Int
    ) {
        mvpView.showProgress()
        // Unlike the other calls, this one takes no tutorId or caretaker id; the enquiry id
        // travels inside the body.
        val body = buildAddStudentBody(name, phone, batches, enquiryId)
        compositeDisposable.add(
            dataManager.addStudentsToBatch(dataManager.getBaseUrl(), body)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response ->
                        if (!isViewAttached) return@subscribe
                        mvpView.hideProgress()
                        mvpView.onStudentAdded()
                    },
                    { throwable ->
                        if (!isViewAttached) return@subscribe
                        mvpView.hideProgress()
                        val bundle = Bundle().apply {
                            putString("PARAM_NAME", name)
                            putString("PARAM_MOBILE", phone)
                            putInt("param_enquiry_id", enquiryId)
                            // batches is stored as a ParcelableArrayList so the replay receives
                            // the same list.
                            putParcelableArrayList(
                                "PARAM_BATCHES",
                                batches
                            )
                        }
                        handleError(
                            throwable as RetrofitException?,
                            bundle,
                            "API_ADD_STUDENT"
                        )
                    }
                )
        )
    }

    /**
     * Builds request body for adding a student
     */
    fun buildAddStudentBody(
        name: String?,
        phone: String?,
        batches: ArrayList<BatchBaseModel>?,
        enquiryId: Int
    ): JsonObject {
        // Build batches array
        val batchesArray = JsonArray()
        // A null batches list leaves batchCodeColl as an empty JSON array; each batch contributes
        // only its batchCode.
        batches?.forEach {
            batchesArray.add(it?.batchCode)
        }

        val body = JsonObject()
        body.addProperty("enquiryId", enquiryId)
        body.add("batchCodeColl", batchesArray)
        body.addProperty("name", name)

        // Format phone number
        val formattedPhone = phone?.replace(" ", "")?.replace("-", "")?.trim { it <= ' ' }
        // formattedPhone has every space and dash removed and characters up to ' ' trimmed from
        // both ends, so '98 765-4321' becomes '987654321'. When getSelectedOrganization() returns
        // null, neither mobile nor countryExt is added; otherwise mobile is countryISO (empty if
        // null) followed by that phone, and countryExt repeats countryISO.
        getSelectedOrganization()?.apply {
            body.addProperty("mobile", "${countryISO.orEmpty()}$formattedPhone")
            body.addProperty("countryExt", countryISO)
        }
        // email is always sent as an empty string.
        body.addProperty("email", "")

        return body
    }

    override fun deleteEnquiry(enquiryId: Int, tutorId: Int) {
        mvpView.showProgress()
        val caretakerId = if (tutorId == -1) null else tutorId
        compositeDisposable.add(
            dataManager.deleteEnquiry(dataManager.getBaseUrl(), enquiryId, caretakerId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response ->
                        if (!isViewAttached) return@subscribe
                        mvpView.hideProgress()
                        // The deletion message resource goes to setSelectedTab before
                        // onEnquiryDeleted, so the view receives both, in that order.
                        mvpView.setSelectedTab(R.string.enquiry_deletion_msg)
                        mvpView.onEnquiryDeleted()
                    },
                    { throwable ->
                        if (!isViewAttached) return@subscribe
                        mvpView.hideProgress()
                        val bundle = Bundle().apply {
                            putInt("param_enquiry_id", enquiryId)
                            putInt("ENQUIRY_CARETAKER_TUTOR_ID", tutorId)
                        }
                        handleError(
                            throwable as RetrofitException?,
                            bundle,
                            "Delete_Enquiry_API"
                        )
                    }
                )
        )
    }

    override fun loadBatches(): Unit? {
        // getUnreadCount() becomes -1, meaning no tutor filter, when it equals
        // getCurrentTutorId(). For example, 12 against 12 sends null and 7 against 12 sends 7; for
        // a non-tutor, getCurrentTutorId() is -1, so an unread count of -1 also sends null.
        val tutorId = getUnreadCount().let { current ->
            if (current == getCurrentTutorId()) -1 else current
        }

        mvpView.showProgress()
        // Batches are requested for the CAN_MANAGE_STUDENTS permission value and the OFFLINE mode
        // value.
        compositeDisposable.add(
            dataManager.getBatchesByTutor(
                dataManager.getBaseUrl(),
                AppConstants.Permission.CAN_MANAGE_STUDENTS.value,
                CurrencyFormatter.ModeTypeOption.OFFLINE.value,
                if (tutorId == -1) null else tutorId
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response ->
                        if (!isViewAttached) return@subscribe
                        mvpView.hideProgress()
                        mvpView.showBatches(response.data)
                    },
                    { throwable ->
                        if (!isViewAttached) return@subscribe
                        mvpView.hideProgress()
                        // No bundle is needed, because the replay just calls loadBatches again.
                        handleError(throwable as RetrofitException?, null, "BATCH_LIST_API")
                    }
                )
        )
        // Returns Unit explicitly to satisfy the Unit? return type declared in the contract.
        return Unit
    }

    override fun openWebPage(bundle: Bundle?, apiType: String?) {
        // Each tag must equal the string the matching error branch passes to handleError, and
        // unknown tags do nothing. Every branch except BATCH_LIST_API does nothing when the bundle
        // is null.
        when (apiType) {
            "Get_Enquiry_Activities_API" -> {
                if (bundle != null) {
                    // The raw tutorId, which may be -1, is read back so the replayed call maps it
                    // to a null caretaker id again.
                    val tutorId = bundle.getInt("ENQUIRY_CARETAKER_TUTOR_ID")
                    getEnquiryActivities(bundle.getInt("param_enquiry_id"), tutorId)
                }
            }

            "Add_Activity_API" -> {
                if (bundle != null) {
                    val tutorId = bundle.getInt("ENQUIRY_CARETAKER_TUTOR_ID")
                    // getParcelable returns null if no activity was stored, and buildActivityBody
                    // then sends JSON null fields.
                    addEnquiryActivity(
                        bundle.getInt("param_enquiry_id"),
                        bundle.getParcelable("param_enquiry_activity"),
                        tutorId
                    )
                }
            }

            "Update_Enquiry_Status_API" -> {
                if (bundle != null) {
                    val tutorId = bundle.getInt("ENQUIRY_CARETAKER_TUTOR_ID")
                    updateEnquiryStatus(
                        bundle.getInt("param_enquiry_id"),
                        bundle.getParcelable<EnquiryStatus>("param_enquiry_status"),
                        tutorId
                    )
                }
            }

            "Update_Activity_API" -> {
                if (bundle != null) {
                    val tutorId = bundle.getInt("ENQUIRY_CARETAKER_TUTOR_ID")
                    updateActivityStatus(
                        bundle.getInt("param_enquiry_id"),
                        bundle.getInt("param_activity_id"),
                        bundle.getString("param_activity_status"),
                        tutorId
                    )
                }
            }

            "Delete_Enquiry_API" -> {
                if (bundle != null) {
                    val tutorId = bundle.getInt("ENQUIRY_CARETAKER_TUTOR_ID")
                    deleteEnquiry(bundle.getInt("param_enquiry_id"), tutorId)
                }
            }

            "API_ADD_STUDENT" -> {
                if (bundle != null) {
                    val enquiryId = bundle.getInt("param_enquiry_id")
                    addStudent(
                        bundle.getString("PARAM_NAME"),
                        bundle.getString("PARAM_MOBILE"),
                        bundle.getParcelableArrayList("PARAM_BATCHES"),
                        enquiryId
                    )
                }
            }

            "BATCH_LIST_API" -> loadBatches()
        }
    }
}
