package player

import androidx.lifecycle.ViewModelProvider
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ValmeraApplication
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.ResourceStatus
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.ServerStandIn

@RunWith(RobolectricTestRunner::class)
class OfflineExoPlayerViewModelTest {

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

    private fun toast(): String? {
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    private fun viewModel(): OfflineExoPlayerViewModel {
        val screen = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        return ViewModelProvider(screen, screen.viewModelFactory)[OfflineExoPlayerViewModel::class.java]
    }

    @Test
    fun theDrmLicenseOfADownloadIsFetched() {
        answer("GET/cams/uploader/video/jw-signed-url.json", """{"drmUrls": {"licenseUrl": "https://drm.example/l", "manifestUrl": "https://drm.example/m.mpd"}}""")
        val viewModel = viewModel()

        viewModel.fetchDrmLicenseUrl("v1", "tok")
        waitFor { viewModel.drmLicenseLiveData.value?.status == ResourceStatus.SUCCESS }

        assertEquals("https://drm.example/l", viewModel.drmLicenseLiveData.value!!.data!!.drmUrls!!.licenseUrl)
        assertTrue(server.requests.single().path.contains("offlineDownload=true"))
    }

    @Test
    fun noTokenAsksNothingAndAFailedCallIsAnError() {
        val viewModel = viewModel()
        viewModel.fetchDrmLicenseUrl("v1", null)
        assertTrue(server.requests.isEmpty())

        viewModel.fetchDrmLicenseUrl("v1", "tok")
        waitFor { viewModel.drmLicenseLiveData.value?.status == ResourceStatus.ERROR }
        assertEquals(ResourceStatus.ERROR, viewModel.drmLicenseLiveData.value!!.status)
    }
}
