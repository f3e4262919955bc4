package co.valmera.app.data.model.login_signup_otp

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** Answer of v2/org/details: the organisation the user belongs to. */
class OrgDetailsResponse : BaseResponseModel() {
    /**
     * Org details sit at data.orgDetails; either level may be null.
     */
    @SerializedName("data")
    var orgDetailsData: OrgDetailsData? = null

    class OrgDetailsData {
        @SerializedName("orgDetails")
        var organizationDetails: OrganizationDetails? = null
    }
}
