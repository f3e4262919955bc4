/*
 * Callbacks the enquiry presenter uses to deliver results: the activity list, an updated status,
 * the batch list, and completion of student creation or enquiry deletion.
 */
package app.enquiry

import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.enquiry.EnquiryListActivityModel
import co.valmera.app.data.model.enquiry.EnquiryStatus
import app.ui.base.BottomSheetView
import java.util.ArrayList

interface EnquiryView : BottomSheetView {
    fun showEnquiryActivities(response: EnquiryListActivityModel)
    fun showStatusUpdated(data: EnquiryStatus?)
    fun onStudentAdded()
    fun onEnquiryDeleted()
    fun showBatches(data: ArrayList<BatchBaseModel>?)
}
