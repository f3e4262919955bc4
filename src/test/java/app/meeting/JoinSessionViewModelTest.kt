package app.meeting

import androidx.lifecycle.ViewModelProvider
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.common.deeplink.ParamList
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.utils.AppConstants
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class JoinSessionViewModelTest {

    @get:Rule
    val app = ServedApp()

    @Before
    fun setUp() {
        val dataManager = (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate()
        dataManager.setLoginMode(AppConstants.LoginMode.MODE_LOGGED_IN)
    }

    /** The live room screen is absent from the tree: the ViewModel as that screen would get it. */
    private fun viewModel(): JoinSessionViewModel {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        return ViewModelProvider(activity, activity.viewModelFactory)[JoinSessionViewModel::class.java]
    }

    @Test
    fun participantAndHostJoinALiveSession() {
        app.answer("POST/v1/100ms/joinSession.json", """{"data": {}}""")
        app.answer("POST/mm/v3/session/join.json", """{"data": {}}""")
        val viewModel = viewModel()

        viewModel.displayName = "Ravi"
        viewModel.joinSession(null)
        waitFor { viewModel.joinResponse.value != null }
        assertNotNull(viewModel.joinResponse.value)
        val join = app.server.requests.single()
        assertEquals("/v1/100ms/joinSession", join.path)
        assertEquals("Ravi", JsonParser.parseString(join.body).asJsonObject["displayName"].asString)

        viewModel.isHostMode = true
        viewModel.joinSession(ParamList())
        waitFor { viewModel.joinResponseV3.value != null }
        assertNotNull(viewModel.joinResponseV3.value)
        assertEquals("/mm/v3/session/join", app.server.requests.last().path)
    }
}
