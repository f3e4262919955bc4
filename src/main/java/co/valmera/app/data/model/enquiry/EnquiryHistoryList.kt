/*
 * Wraps an enquiry's history entries under "data"; an entry in the list may be null.
 */
package co.valmera.app.data.model.enquiry

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EnquiryHistoryList {

    @SerializedName("data")
    @Expose
    var enquiryHistoryList: ArrayList<EnquiryHistory?> = ArrayList()
}
