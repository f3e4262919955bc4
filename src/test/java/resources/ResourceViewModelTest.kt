package resources

import androidx.lifecycle.ViewModelProvider
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.ValmeraApplication
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.utils.AppConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ResourceViewModelTest {

    @get:Rule
    val app = ServedApp()

    @Before
    fun setUp() {
        val dataManager = (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate()
        dataManager.setLoginMode(AppConstants.LoginMode.MODE_LOGGED_IN)
        dataManager.setUserType(AppConstants.UserType.TUTOR.value)
    }

    /** The free-resources screen is absent from the tree: the ViewModel as that screen would get it. */
    private fun viewModel(): ResourceViewModel {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        return ViewModelProvider(activity, activity.viewModelFactory)[ResourceViewModel::class.java]
    }

    @Test
    fun tagsAndAVideosProcessingStatusComeFromTheServer() {
        app.answer("GET/v2/tags.json", """{"data": {"list": [{"id": 4, "name": "Algebra"}]}}""")
        app.answer("GET/v3/resource/video/status/yt-42.json", """{"message": "processing"}""")
        val viewModel = viewModel()

        viewModel.fetchTags()
        viewModel.fetchResourceStatus("yt-42", 9)
        waitFor { viewModel.tagsLiveData.value?.status == ResourceStatus.SUCCESS && viewModel.resourceStatus.value?.status == ResourceStatus.SUCCESS }

        assertEquals("Algebra", viewModel.tagsLiveData.value!!.data!![0].name)
        assertEquals("yt-42", viewModel.resourceStatus.value!!.data!!.youtubeKey)
        assertTrue(app.server.requests.any { it.path == "/v2/tags?default=1" })
        assertTrue(app.server.requests.any { it.path == "/v3/resource/video/status/yt-42?type=free&orgId=9" })
    }

    @Test
    fun failedTagsAreShown() {
        val viewModel = viewModel()

        viewModel.fetchTags()
        waitFor { viewModel.tagsLiveData.value?.status == ResourceStatus.ERROR }

        assertEquals(ResourceStatus.ERROR, viewModel.tagsLiveData.value!!.status)
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(ShadowToast.getTextOfLatestToast().toString(), ShadowToast.getTextOfLatestToast().startsWith("No answer for GET /v2/tags"))
    }
}
