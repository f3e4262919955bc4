package app.di.base2

import androidx.lifecycle.ViewModelProvider
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.data.model.contact.ContactModel
import co.valmera.app.data.model.videostore.overview.faculty.UpdateFacultyModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.ResourceStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A course's faculties (co-owners): listed, added from contacts, switched on or off. */
@RunWith(RobolectricTestRunner::class)
class FacultyViewModelTest {

    @get:Rule
    val app = ServedApp()

    private fun viewModel(): FacultyViewModel {
        val screen = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        return ViewModelProvider(screen, screen.viewModelFactory)[FacultyViewModel::class.java]
    }

    @Test
    fun theFacultiesAreListedAddedAndUpdated() {
        app.answer("GET/v2/course/coowner/9.json", """{"data": {"faculties": {"facultiesInfo": [{"id": 3, "active": 1}]}}}""")
        app.answer("POST/v2/course/coowner/9.json", """{"data": {}}""")
        app.answer("PUT/v2/course/coowner/9.json", """{"message": "Updated"}""")
        val viewModel = viewModel()

        viewModel.fetchAllFaculties(true, 9)
        waitFor { viewModel.getAllFacultiesLiveData().value?.status == ResourceStatus.SUCCESS }
        assertEquals(3, viewModel.getAllFacultiesLiveData().value!!.data!!.second.facultiesModel!!.facultiesInfoList!![0].id)
        assertTrue(app.server.requests[0].path, app.server.requests[0].path.startsWith("/v2/course/coowner/9?limit=20&offset=0"))
        assertEquals("token-1", app.server.requests[0].headers["x-access-token"])

        viewModel.addFacultiesFromContacts(9, arrayListOf(ContactModel().apply { name = "Ann K."; mobile = "+91 98-765" }))
        waitFor { viewModel.getAddFacultyLiveData().value?.status == ResourceStatus.SUCCESS }
        assertEquals("""{"tutorContacts":[{"name":"Ann K","mobile":"9198765"}]}""", app.server.requests[1].body)

        viewModel.updateFaculties(9, arrayListOf(UpdateFacultyModel().apply { id = 3; active = 0 }))
        waitFor { viewModel.getUpdateFacultyLiveData().value?.status == ResourceStatus.SUCCESS }
        assertEquals("Updated", viewModel.getUpdateFacultyLiveData().value!!.data)
        assertEquals("""{"userIds":[{"id":3,"active":0}]}""", app.server.requests[2].body)
    }

    @Test
    fun aFailedListIsAnError() {
        val viewModel = viewModel()
        viewModel.fetchAllFaculties(true, 9)
        waitFor { viewModel.getAllFacultiesLiveData().value?.status == ResourceStatus.ERROR }
        assertEquals(ResourceStatus.ERROR, viewModel.getAllFacultiesLiveData().value!!.status)
    }
}
