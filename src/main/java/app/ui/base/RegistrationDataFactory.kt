/*
 * Each invoke builds RegistrationData from the fixed phone number, country code, session id and
 * user type, plus values read from the org settings supplier. The supplier is called once per
 * setting, so each field reflects what it returns at that moment. A missing flag falls back to NO,
 * and a missing type falls back to INVALID.
 */
package app.ui.base

import co.valmera.app.data.model.splash.OrgSettingsResponse
import co.valmera.app.ui.common.loginV2.RegistrationData
import co.valmera.app.utils.AppConstants.YesNo

class RegistrationDataFactory(
    private val phoneNumber: String,
    private val countryCode: String,
    private val sessionId: Long,
    private val orgSettings: () -> OrgSettingsResponse?,
    private val userType: Int
) : () -> RegistrationData {
    /**
     * The settings country code has no fallback and stays null when settings are missing; the
     * ninth argument is always YES and the next three are always null.
     */
    override fun invoke(): RegistrationData {
        // Each org setting falls back to NO (flags) or INVALID (optional types) when settings are missing
        return RegistrationData(
            phoneNumber,
            countryCode,
            sessionId,
            orgSettings()?.data?.isEmailRequired ?: YesNo.NO.value,
            orgSettings()?.data?.isParentLoginAvailable ?: YesNo.NO.value,
            userType,
            orgSettings()?.data?.isRetryViaCallEnabled ?: YesNo.NO.value,
            orgSettings()?.data?.isMobileVerificationRequired ?: YesNo.NO.value,
            YesNo.YES.value,
            null,
            null,
            null,
            orgSettings()?.data?.countryCode,
            orgSettings()?.data?.saveUserInfoType ?: YesNo.INVALID.value,
            orgSettings()?.data?.isSecondaryVisible ?: YesNo.INVALID.value
        )
    }
}
