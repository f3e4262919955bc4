package ui.resources

import androidx.lifecycle.ViewModelProvider
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.ValmeraApplication
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.utils.AppConstants
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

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

    /** The add-resource screen is absent from the tree: the ViewModel as that screen would get it. */
    private fun checkLink(answer: String): ResourceViewModel {
        app.answer("POST/v2/youtubeCheck.json", answer)
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity, activity.viewModelFactory)[ResourceViewModel::class.java]
        viewModel.fetchYoutubeItem("yt-42")
        waitFor { viewModel.getYouTubeItem().value?.status != ResourceStatus.LOADING }
        return viewModel
    }

    @Test
    fun tutorChecksAYoutubeLinkBeforeAddingIt() {
        val viewModel = checkLink("""{"data": {"items": [{"snippet": {"title": "Intro to vectors"}}]}}""")

        assertEquals("Intro to vectors", viewModel.getYouTubeItem().value!!.data!!.snippet.title)
        assertEquals("""{"id":"yt-42"}""", app.server.requests.single().body)
    }

    @Test
    fun linkWithoutAVideoIsRefused() {
        val viewModel = checkLink("""{"data": {"items": []}}""")

        assertEquals(ResourceStatus.ERROR, viewModel.getYouTubeItem().value!!.status)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.invalid_video_link_url), viewModel.getYouTubeItem().value!!.error!!.message)
    }
}
