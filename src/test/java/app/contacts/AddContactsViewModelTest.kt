package app.contacts

import androidx.lifecycle.ViewModelProvider
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.contact.ContactModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.ResourceStatus
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.ServerStandIn

@RunWith(RobolectricTestRunner::class)
class AddContactsViewModelTest {

    @get:Rule
    val answers = TemporaryFolder()

    private val server = ServerStandIn()

    @Before
    fun setUp() {
        server.start(answers.root)
        System.setProperty("valmera.url", server.url())
        (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate().setAccessToken("token-1")
    }

    @After
    fun tearDown() {
        System.clearProperty("valmera.url")
        server.shutdown()
    }

    private fun answer(path: String, json: String) {
        File(answers.root, path).apply { parentFile!!.mkdirs() }.writeText(json)
    }

    /** The add-from-contacts screen is absent from the tree: the ViewModel as it would get it, for batch B123. */
    private fun addFromContacts(): AddContactsViewModel {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity, activity.viewModelFactory)[AddContactsViewModel::class.java]
        viewModel.token = "B123"
        viewModel.countryCode = "91"
        viewModel.addStudentsFromContacts(arrayListOf(ContactModel().apply { name = "Asha"; mobile = "+91 98765-43210" }), 1)
        return viewModel
    }

    @Test
    fun phoneContactsAreAddedAndTheOnesRefusedAreAddedFromTheErrorList() {
        answer("POST/batches/B123/students.json", """{"data": {"error": {"heading": "1 contact is a parent",
            "errorList": [{"name": "Ravi", "text": "Already a parent"}]}}}""")
        answer("POST/v3/update/parentToStudent/B123.json", """{"data": {}}""")

        val viewModel = addFromContacts()
        waitFor { viewModel.studentErrorLiveData.value != null }
        assertEquals("""{"studentContacts":[{"name":"Asha","mobile":"919876543210","countryCode":"91"}],"addFromContact":1}""",
            server.requests[0].body)
        val errors = viewModel.studentErrorLiveData.value!!.data!!.errorList!!
        assertEquals("Ravi", errors[0].name)

        viewModel.addStudentsFromErrorContacts(errors)
        waitFor { viewModel.studentsLiveData.value?.status == ResourceStatus.SUCCESS }
        assertEquals(ResourceStatus.SUCCESS, viewModel.studentsLiveData.value!!.status)
        assertEquals("/v3/update/parentToStudent/B123", server.requests[1].path)
    }

    @Test
    fun aFailedAddIsAnError() {
        val viewModel = addFromContacts()
        waitFor { viewModel.studentsLiveData.value?.status == ResourceStatus.ERROR }

        assertEquals(ResourceStatus.ERROR, viewModel.studentsLiveData.value!!.status)
    }
}
