package co.valmera.app.data.model.enquiry

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A page of the tutor's enquiries (`GET v2/enquiries`) with the statuses an enquiry can be given. */
class EnquiryListModel {

    /**
     * Both defaults hold only when the key is absent, because a JSON null still sets null.
     */
    @SerializedName("data")
    @Expose
    var enquiries: ArrayList<Enquiry> = ArrayList()

    @SerializedName("statuses")
    @Expose
    var statuses: ArrayList<EnquiryStatus> = ArrayList()
}
