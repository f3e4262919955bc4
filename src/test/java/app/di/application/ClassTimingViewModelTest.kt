package app.di.application

import androidx.lifecycle.ViewModelProvider
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.data.model.calendarview.VerticalDayModelSelected
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.ResourceStatus
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ClassTimingViewModelTest {

    @get:Rule
    val app = ServedApp()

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
        app.answer("GET/v2/attendance/tab/5.json", """{"data": {"timings": [{"classId": 21, "subjectName": "Physics"}]}}""")
        app.answer("DELETE/v2/batch/class/21.json", """{"message": "Deleted"}""")

        val viewModel = classesOfTheDay()
        assertEquals("Physics", viewModel.timingsLiveData.value!!.data!!.second!![0].subjectName)
        assertEquals("/v2/attendance/tab/5?attDate=2026-12-01&myClasses=0&limit=50&offset=0&search=", app.server.requests[0].path)

        viewModel.classId = 21
        viewModel.deleteClass()
        waitFor { viewModel.statusLiveData.value?.status == ResourceStatus.SUCCESS }
        assertEquals("DELETE /v2/batch/class/21", app.server.requests[1].let { it.method + " " + it.path })
    }

    @Test
    fun aFailedLoadIsAnError() {
        assertEquals(ResourceStatus.ERROR, classesOfTheDay().timingsLiveData.value!!.status)
    }
}
