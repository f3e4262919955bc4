package app.di.application

import androidx.lifecycle.ViewModelProvider
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.calendarview.VerticalDayModelSelected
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
class ClassTimingViewModelTest {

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

    /** The class timing calendar screen is absent from the tree: the ViewModel as it would get it, on a day of batch 5. */
    private fun classesOfTheDay(): ClassTimingViewModel {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity, activity.viewModelFactory)[ClassTimingViewModel::class.java]
        viewModel.batchId = 5
        viewModel.selectedDay = VerticalDayModelSelected("Tue", 1, "2026-12-01", true)
        viewModel.loadClasses(true)
        waitFor { viewModel.timingsLiveData.value?.status != ResourceStatus.LOADING }
        return viewModel
    }

    @Test
    fun theClassesOfTheSelectedDateAreLoadedAndOneIsDeleted() {
        answer("GET/v2/attendance/tab/5.json", """{"data": {"timings": [{"classId": 21, "subjectName": "Physics"}]}}""")
        answer("DELETE/v2/batch/class/21.json", """{"message": "Deleted"}""")

        val viewModel = classesOfTheDay()
        assertEquals("Physics", viewModel.timingsLiveData.value!!.data!!.second!![0].subjectName)
        assertEquals("/v2/attendance/tab/5?attDate=2026-12-01&myClasses=0&limit=50&offset=0&search=", server.requests[0].path)

        viewModel.classId = 21
        viewModel.deleteClass()
        waitFor { viewModel.statusLiveData.value?.status == ResourceStatus.SUCCESS }
        assertEquals("DELETE /v2/batch/class/21", server.requests[1].let { it.method + " " + it.path })
    }

    @Test
    fun aFailedLoadIsAnError() {
        assertEquals(ResourceStatus.ERROR, classesOfTheDay().timingsLiveData.value!!.status)
    }
}
