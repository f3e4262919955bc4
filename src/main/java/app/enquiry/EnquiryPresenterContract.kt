/*
 * Declares what the enquiry screen can ask of its presenter: date formatting and past-time checks,
 * enquiry and activity requests, student creation and batch loading. It is bound to an EnquiryView
 * and extends BottomSheetPresenter.
 */
package app.enquiry

import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.enquiry.EnquiryActivity
import co.valmera.app.data.model.enquiry.EnquiryStatus
import app.ui.base.BottomSheetPresenter
import java.util.ArrayList
import java.util.Calendar

interface EnquiryPresenterContract<V : EnquiryView> : BottomSheetPresenter<V> {
    fun formatDateForDisplay(date: String?, format: String?): String?
    fun formatDateForApi(date: String?, format: String?): String?
    fun formatCalendar(calendar: Calendar?): String?
    fun isTimeInPast(dateCalendar: Calendar, hour: Int, minute: Int): Boolean
    /**
     * tutorId here is the value from getCurrentTutorId, and EnquiryPresenter treats -1 as no
     * caretaker.
     */
    fun getEnquiryActivities(enquiryId: Int, tutorId: Int)
    fun addEnquiryActivity(enquiryId: Int, activity: EnquiryActivity?, tutorId: Int)
    fun updateEnquiryStatus(enquiryId: Int, status: EnquiryStatus?, tutorId: Int)
    fun updateActivityStatus(enquiryId: Int, activityId: Int, status: String?, tutorId: Int)
    fun deleteEnquiry(enquiryId: Int, tutorId: Int)
    fun loadBatches(): Unit?
    fun addStudent(
        name: String?,
        phone: String?,
        batches: ArrayList<BatchBaseModel>?,
        enquiryId: Int
    )
    fun getCurrentTutorId(): Int
}
