/*
 * Parses the "data" array of follow-up activities; a missing key keeps the list empty.
 */
package co.valmera.app.data.model.enquiry

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** An enquiry's follow-up activities (`GET v2/enquiries/{id}/activities`). */
class EnquiryListActivityModel {

    @SerializedName("data")
    @Expose
    var enquiryActivities: ArrayList<EnquiryActivity> = ArrayList()
}
