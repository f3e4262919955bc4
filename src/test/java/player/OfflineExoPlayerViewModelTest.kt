package player

import androidx.lifecycle.ViewModelProvider
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.ResourceStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class OfflineExoPlayerViewModelTest {

    @get:Rule
    val app = ServedApp()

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
        app.answer("GET/cams/uploader/video/jw-signed-url.json", """{"drmUrls": {"licenseUrl": "https://drm.example/l", "manifestUrl": "https://drm.example/m.mpd"}}""")
        val viewModel = viewModel()

        viewModel.fetchDrmLicenseUrl("v1", "tok")
        waitFor { viewModel.drmLicenseLiveData.value?.status == ResourceStatus.SUCCESS }

        assertEquals("https://drm.example/l", viewModel.drmLicenseLiveData.value!!.data!!.drmUrls!!.licenseUrl)
        assertTrue(app.server.requests.single().path.contains("offlineDownload=true"))
    }

    @Test
    fun noTokenAsksNothingAndAFailedCallIsAnError() {
        val viewModel = viewModel()
        viewModel.fetchDrmLicenseUrl("v1", null)
        assertTrue(app.server.requests.isEmpty())

        viewModel.fetchDrmLicenseUrl("v1", "tok")
        waitFor { viewModel.drmLicenseLiveData.value?.status == ResourceStatus.ERROR }
        assertEquals(ResourceStatus.ERROR, viewModel.drmLicenseLiveData.value!!.status)
    }
}
