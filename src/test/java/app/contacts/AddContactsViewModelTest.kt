/*
 * Drives AddContactsViewModel through a ViewModelProvider on a plain BaseActivity, with server
 * answers registered on the ServedApp rule before any call is made. The first test checks the JSON
 * body built from one phone contact. It then reads the refused contacts from studentErrorLiveData
 * and hands them back to addStudentsFromErrorContacts, which must send a second request to the
 * parent-to-student path. The second test registers no answers, so the add call fails and
 * studentsLiveData must end in ERROR.
 */
package app.contacts

import androidx.lifecycle.ViewModelProvider
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.data.model.contact.ContactModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.ResourceStatus
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AddContactsViewModelTest {

    @get:Rule
    val app = ServedApp()

    /** The add-from-contacts screen is absent from the tree: the ViewModel as it would get it, for batch B123. */
    private fun addFromContacts(): AddContactsViewModel {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        // Getting the ViewModel through the activity's viewModelFactory supplies its dependencies.
        // token and countryCode are set before the add call because the request path and body are
        // checked for them.
        val viewModel = ViewModelProvider(activity, activity.viewModelFactory)[AddContactsViewModel::class.java]
        viewModel.token = "B123"
        viewModel.countryCode = "91"
        // The expected body shows the number is normalised: "+91 98765-43210" loses its plus sign,
        // space and dash to become 919876543210, countryCode "91" is sent beside it, and the
        // trailing 1 is sent as addFromContact.
        viewModel.addStudentsFromContacts(arrayListOf(ContactModel().apply { name = "Asha"; mobile = "+91 98765-43210" }), 1)
        return viewModel
    }

    @Test
    fun phoneContactsAreAddedAndTheOnesRefusedAreAddedFromTheErrorList() {
        app.answer("POST/batches/B123/students.json", """{"data": {"error": {"heading": "1 contact is a parent",
            "errorList": [{"name": "Ravi", "text": "Already a parent"}]}}}""")
        app.answer("POST/v3/update/parentToStudent/B123.json", """{"data": {}}""")

        val viewModel = addFromContacts()
        waitFor { viewModel.studentErrorLiveData.value != null }
        assertEquals("""{"studentContacts":[{"name":"Asha","mobile":"919876543210","countryCode":"91"}],"addFromContact":1}""",
            app.server.requests[0].body)
        val errors = viewModel.studentErrorLiveData.value!!.data!!.errorList!!
        assertEquals("Ravi", errors[0].name)

        // Passing the error list straight back is the retry path. The first request is index 0, so
        // this one must be index 1.
        viewModel.addStudentsFromErrorContacts(errors)
        waitFor { viewModel.studentsLiveData.value?.status == ResourceStatus.SUCCESS }
        assertEquals(ResourceStatus.SUCCESS, viewModel.studentsLiveData.value!!.status)
        assertEquals("/v3/update/parentToStudent/B123", app.server.requests[1].path)
    }

    @Test
    fun aFailedAddIsAnError() {
        val viewModel = addFromContacts()
        waitFor { viewModel.studentsLiveData.value?.status == ResourceStatus.ERROR }

        assertEquals(ResourceStatus.ERROR, viewModel.studentsLiveData.value!!.status)
    }
}
