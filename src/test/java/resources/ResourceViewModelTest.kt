package resources

import androidx.lifecycle.ViewModelProvider
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ValmeraApplication
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.utils.AppConstants
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import stubs.server.ServerStandIn

@RunWith(RobolectricTestRunner::class)
class ResourceViewModelTest {

    @get:Rule
    val answers = TemporaryFolder()

    private val server = ServerStandIn()

    @Before
    fun setUp() {
        server.start(answers.root)
        System.setProperty("valmera.url", server.url())
        val dataManager = (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate()
        dataManager.setAccessToken("token-1")
        dataManager.setLoginMode(AppConstants.LoginMode.MODE_LOGGED_IN)
        dataManager.setUserType(AppConstants.UserType.TUTOR.value)
    }

    @After
    fun tearDown() {
        System.clearProperty("valmera.url")
        server.shutdown()
    }

    /** The free-resources screen is absent from the tree: the ViewModel as that screen would get it. */
    private fun viewModel(): ResourceViewModel {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        return ViewModelProvider(activity, activity.viewModelFactory)[ResourceViewModel::class.java]
    }

    @Test
    fun tagsAndAVideosProcessingStatusComeFromTheServer() {
        File(answers.root, "GET/v2/tags.json").apply { parentFile!!.mkdirs() }.writeText("""{"data": {"list": [{"id": 4, "name": "Algebra"}]}}""")
        File(answers.root, "GET/v3/resource/video/status/yt-42.json").apply { parentFile!!.mkdirs() }.writeText("""{"message": "processing"}""")
        val viewModel = viewModel()

        viewModel.fetchTags()
        viewModel.fetchResourceStatus("yt-42", 9)
        waitFor { viewModel.tagsLiveData.value?.status == ResourceStatus.SUCCESS && viewModel.resourceStatus.value?.status == ResourceStatus.SUCCESS }

        assertEquals("Algebra", viewModel.tagsLiveData.value!!.data!![0].name)
        assertEquals("yt-42", viewModel.resourceStatus.value!!.data!!.youtubeKey)
        assertTrue(server.requests.any { it.path == "/v2/tags?default=1" })
        assertTrue(server.requests.any { it.path == "/v3/resource/video/status/yt-42?type=free&orgId=9" })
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
