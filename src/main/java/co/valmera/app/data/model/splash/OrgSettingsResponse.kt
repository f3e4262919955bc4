/*
 * Carries the organisation settings under "data" as OrgSettings, or null when the key is absent.
 * Most flags are Ints rather than Booleans, so callers compare them with numbers. The non-null Int
 * fields read 0 when the server omits them, while the Int? fields stay null, which lets a caller
 * tell an absent setting from one set to 0.
 */
package co.valmera.app.data.model.splash

import com.google.gson.annotations.SerializedName

class OrgSettingsResponse {
    @SerializedName("data")
    var data: OrgSettings? = null

    class OrgSettings {
        @SerializedName("isInternational")
        var isInternational: Int? = null

        /**
         * safetyNetRetryEnabled is the only Boolean setting; as a Boolean? it is null when absent.
         */
        @SerializedName("safetyNetRetryEnabled")
        var safetyNetRetryEnabled: Boolean? = null

        @SerializedName("isEmailRequired")
        var isEmailRequired: Int = 0

        @SerializedName("isParentLoginAvailable")
        var isParentLoginAvailable: Int = 0

        @SerializedName("isRetryViaCallEnabled")
        var isRetryViaCallEnabled: Int = 0

        @SerializedName("isMobileVerificationRequired")
        var isMobileVerificationRequired: Int = 0

        @SerializedName("countryCode")
        var countryCode: String? = null
        @SerializedName("dateTimeStamp")
        var dateTimeStamp: String? = null
        @SerializedName("timeFormat")
        var timeFormat: String? = null
        @SerializedName("defaultLanguage")
        var defaultLanguage: String? = null

        @SerializedName("countryISO")
        var countryISO: String? = null

        @SerializedName("toShowAlternateOption")
        var toShowAlternateOption: Int = 0

        @SerializedName("guestLoginEnabled")
        var guestLoginEnabled: Int = 0

        @SerializedName("loginType")
        var loginType: Int = 0

        @SerializedName("deviceCountry")
        var deviceCountry: String? = null

        @SerializedName("mobileRegex")
        var mobileRegex: String? = null

        @SerializedName("saveUserInfoType")
        var saveUserInfoType: Int? = null

        @SerializedName("isSecondaryVisible")
        var isSecondaryVisible: Int? = null

        /**
         * The JSON key "homeworkStartDate" fills a property named homeworkStartDateEnabled. Match
         * the server's payload by the key, not by the property name.
         */
        @SerializedName("homeworkStartDate")
        var homeworkStartDateEnabled: Int? = null

        @SerializedName("homeworkAudioAttachment")
        var homeworkAudioAttachment: Int? = null

        @SerializedName("sendSmsDefault")
        var sendSmsDefault: Int? = null
    }
}
