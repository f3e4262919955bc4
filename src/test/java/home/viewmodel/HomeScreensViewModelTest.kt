/*
 * Gets HomeScreensViewModel from a running HomeActivity through the activity's own factory. It
 * checks what the ViewModel's LiveData hold after the user, org and bottom-tab loads. start()
 * fires the user and tab fetches, then waits until the tabs have settled and either the org status
 * has settled or the session data holds an exception. Each test registers only the replies it
 * needs, so unanswered calls drive the error case.
 */
package home.viewmodel

import androidx.lifecycle.ViewModelProvider
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.ui.tutor.home.HomeActivity
import co.valmera.app.utils.AppConstants
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The home screens' ViewModel, as a home screen gets it (the app's ViewModelFactory). */
@RunWith(RobolectricTestRunner::class)
class HomeScreensViewModelTest {

    /**
     * Built with no token.
     */
    @get:Rule
    val app = ServedApp(token = null)

    /** Loads the user, then the org, and the bottom tabs, as a home screen starts. */
    private fun start(): Pair<HomeActivity, HomeScreensViewModel> {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Scoped to the activity, so this is the same instance the screen gets from the same
        // factory.
        val viewModel = ViewModelProvider(home, home.viewModelFactory)[HomeScreensViewModel::class.java]
        // The org is not fetched here; its status is expected to follow from the user load.
        viewModel.fetchUserDetails()
        viewModel.fetchBottomTabs()
        // A null status means nothing has been posted yet, and LOADING means a call is in flight.
        // If the user call fails the org never settles, so an exception on the session data also
        // ends the wait.
        waitFor { viewModel.getBottomTabsData().value?.status.let { it != null && it != ResourceStatus.LOADING } &&
            (viewModel.getOrgDetailsData().value?.status.let { it != null && it != ResourceStatus.LOADING } || viewModel.getSessionData().value?.exception != null) }
        return home to viewModel
    }

    @Test
    fun theUserTheOrgAndTheTabsAreLoadedAndTheLoginKept() {
        app.answer("GET/v2/users/details.json", """{"data": {"user": {"id": 5, "name": "Ravi", "type": ${AppConstants.UserType.TUTOR.value}}}}""")
        app.answer("GET/v2/org/details.json", """{"data": {"orgDetails": {"orgId": 12, "countryISO": "91"}}}""")
        app.answer("GET/v2/org/home/tabs.json", """{"data": {"tabs": [{"name": "Learn", "type": "CARDS", "query": "home"}]}}""")

        val (home, viewModel) = start()

        assertEquals(ResourceStatus.SUCCESS, viewModel.getOrgDetailsData().value?.status)
        // The login data combines the user reply with the org reply: name Ravi and orgId 12.
        val login = viewModel.getUserLoginData().value!!.data!!
        assertEquals("Ravi", login.user.name)
        assertEquals(12, login.organizationDetails.orgId)
        assertEquals("Learn", viewModel.getBottomTabsData().value?.data?.data?.tabs?.single()?.name)
        // The user type from the reply must be stored in the data manager.
        assertEquals(AppConstants.UserType.TUTOR.value, home.dataManager.getUserType())
    }

    @Test
    fun failedCallsEndInErrors() {
        // With no replies at all, the user call ends in the session exception and the tabs call
        // ends in ERROR.
        val viewModel = start().second
        assertEquals("Error Occurred", viewModel.getSessionData().value?.exception?.message)
        assertEquals(ResourceStatus.ERROR, viewModel.getBottomTabsData().value?.status)

        // Now the user is answered but the org is not, so a fresh start() gets past the user step
        // and the org load ends in ERROR.
        app.answer("GET/v2/users/details.json", """{"data": {"user": {"id": 5, "name": "Ravi", "type": ${AppConstants.UserType.TUTOR.value}}}}""")
        assertEquals(ResourceStatus.ERROR, start().second.getOrgDetailsData().value?.status)
    }
}
