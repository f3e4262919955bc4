package app.resources.batch

import androidx.lifecycle.ViewModelProvider
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.utils.AppConstants
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BatchResourceViewModelTest {

    @get:Rule
    val app = ServedApp()

    @Before
    fun setUp() {
        val dataManager = (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate()
        dataManager.setLoginMode(AppConstants.LoginMode.MODE_LOGGED_IN)
        dataManager.setUserType(AppConstants.UserType.TUTOR.value)
    }

    /** The batch resources screen (ResourcesFragment) is absent from the tree: the ViewModel as it would get it. */
    private fun folderOfBatch(): BatchResourceViewModel {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity, activity.viewModelFactory)[BatchResourceViewModel::class.java]
        viewModel.setBatch(BatchBaseModel().apply { batchId = 42; batchCode = "B-42" })
        viewModel.setParentFolderId(3)
        viewModel.fetchBatchResources()
        waitFor { viewModel.getResourcesResult().value?.status != ResourceStatus.LOADING }
        return viewModel
    }

    @Test
    fun tutorSeesTheResourcesOfABatchFolder() {
        app.answer("POST/v2/resourcesV2/B-42/3.json",
            """{"data": {"folders": [{"id": 5, "name": "Week 1"}], "videos": []}}""")

        val viewModel = folderOfBatch()

        assertEquals(1, viewModel.getResourcesResult().value!!.data!!.data!!.folders!!.size)
        val body = JsonParser.parseString(app.server.requests.single().body).asJsonObject
        assertEquals(0, body["offset"].asInt)
    }

    @Test
    fun failedLoadIsAnError() {
        val viewModel = folderOfBatch()

        assertEquals(ResourceStatus.ERROR, viewModel.getResourcesResult().value!!.status)
        assertEquals("/v2/resourcesV2/B-42/3", app.server.requests.single().path)
    }
}
