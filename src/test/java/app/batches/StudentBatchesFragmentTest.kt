package app.batches

import androidx.lifecycle.ViewModelProvider
import co.valmera.app.ServedApp
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ui.tutor.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The My batches ViewModel, as StudentBatchesFragment gets it (the app's ViewModelFactory): the screen itself
 * can't show here, its layout's SearchView doesn't inflate under Robolectric (NoSuchFieldError
 * ColorStateListItem_android_lStar, Debian aapt's API-29 R).
 */
@RunWith(RobolectricTestRunner::class)
class StudentBatchesFragmentTest {

    @get:Rule
    val app = ServedApp()

    private fun viewModel(): BatchesViewModel {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        return ViewModelProvider(home, home.viewModelFactory)[BatchesViewModel::class.java]
    }

    @Test
    fun studentsBatchesAreFetchedSortedByCreation() {
        app.answer("GET/v2/batches/details.json", """{"data": {"batchList": [{"batchCode": "AB12", "name": "Morning Maths"}], "totalBatchesCount": 1}}""")
        val viewModel = viewModel()

        viewModel.fetchBatches(true, "", "createdAt")
        waitFor { viewModel.getBatchesLiveData().value?.status == ResourceStatus.SUCCESS }

        assertEquals(listOf("Morning Maths"), viewModel.getBatchesLiveData().value!!.data!!.first!!.getBatchList()!!.map { it.name })
        val request = app.server.requests.single { it.path.startsWith("/v2/batches/details") }
        assertTrue(request.path, request.path.contains("offset=0") && request.path.contains("sortBy=createdAt"))
        assertEquals("token-1", request.headers["x-access-token"])
    }

    @Test
    fun batchCodeJoinSendsTheCodeAndGivesTheAnswerOrAnError() {
        app.answer("POST/students/batches/ab12/requests.json", """{"message": "Request sent to the tutor"}""")
        val viewModel = viewModel()

        viewModel.joinBatch("ab12")
        waitFor { viewModel.getJoinBatchLiveData().value?.status == ResourceStatus.SUCCESS }
        assertEquals("Request sent to the tutor", (viewModel.getJoinBatchLiveData().value!!.data as BaseResponseModel).getMessage())
        viewModel.joinBatch("zz99")
        waitFor { viewModel.getJoinBatchLiveData().value?.status == ResourceStatus.ERROR }

        assertEquals(ResourceStatus.ERROR, viewModel.getJoinBatchLiveData().value?.status)
        assertEquals("token-1", app.server.requests.first { it.path.startsWith("/students/batches/ab12/requests") }.headers["x-access-token"])
    }
}
