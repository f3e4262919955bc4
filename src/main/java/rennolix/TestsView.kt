package rennolix

import co.valmera.app.data.model.base.TestBaseModel
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails

/** What a row of the batch's test list ([TestsAdapter]) asks of its screen. */
interface TestsView {
    fun onTestClicked(test: TestBaseModel)
    fun onTestAttemptClicked(test: TestBaseModel)
    /**
     * The adapter asks this on every bind to decide whether a row shows its attempt button.
     */
    fun isStudent(): Boolean
    fun getOrganizationDetails(): OrganizationDetails
}
