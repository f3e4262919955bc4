package co.valmera.app.data.model.login_signup_otp

import com.google.gson.annotations.SerializedName

class OrganizationDetails {
    @SerializedName("buildType")
    var buildType: Int? = null

    @SerializedName("isInternational")
    var isInternational: Int? = null

    @SerializedName("countryISO")
    var countryISO: String? = null
}
