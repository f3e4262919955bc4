package app.telrania

import app.di.activity2.ActivityModule
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.liveClasses.CreateLiveSessionResponseModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.utils.AppConstants
import com.google.gson.JsonParser
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LiveSessionPresenter2Test {

    @get:Rule
    val app = ServedApp()

    private val calls = HashMap<String, Any?>()

    /**
     * The create-live-session screen is absent from the tree: the presenter as ActivityModule gives it to such a
     * screen, its view noting what it is told.
     */
    private fun presenter(): LiveSessionPresenter<LiveSessionView> {
        val module = ActivityModule(Robolectric.buildActivity(BaseActivity::class.java).setup().get())
        val presenter = module.provideLiveSessionPresenter(LiveSessionPresenter2_Factory.newInstance<LiveSessionView>(
            (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate(),
            module.provideSchedulerProvider(), module.provideCompositeDisposable()))
        presenter.attachView(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LiveSessionView::class.java)) { _, method, args ->
            calls[method.name] = args?.firstOrNull()
            when (method.returnType) { Boolean::class.javaPrimitiveType -> false; Int::class.javaPrimitiveType -> 0; else -> null }
        } as LiveSessionView)
        presenter.setDuration(AppConstants.LiveClassType.AGORA.liveClassType)
        return presenter
    }

    private fun scheduleAlgebraClass(presenter: LiveSessionPresenter<LiveSessionView>) =
        presenter.createSession(null, 31, 1, "Algebra revision", 1767225600000, 1, 1, false, -1, true, false, null, -1)

    @Test
    fun aTutorSchedulesALiveClassForACourse() {
        app.answer("POST/v2/live/classes/createSession.json", """{"data": {}}""")

        scheduleAlgebraClass(presenter())
        waitFor { calls.containsKey("onLiveSessionCreated") }

        assertTrue(calls["onLiveSessionCreated"] is CreateLiveSessionResponseModel)
        val sent = JsonParser.parseString(app.server.requests.single().body).asJsonObject
        assertEquals(31, sent["entityId"].asInt)
        assertEquals("Algebra revision", sent["title"].asString)
        assertEquals(1767225600000, sent["scheduleTime"].asLong)
        assertEquals(listOf(1, 1, 1), listOf(sent["isSchedule"].asInt, sent["isWeb"].asInt, sent["sendSms"].asInt))
    }

    @Test
    fun aFailedCreationShowsTheServerMessage() {
        scheduleAlgebraClass(presenter())
        waitFor { calls.containsKey("showToastMessage") }

        assertTrue(calls["showToastMessage"].toString(), calls["showToastMessage"].toString().startsWith("No answer for POST /v2/live/classes/createSession"))
    }
}
