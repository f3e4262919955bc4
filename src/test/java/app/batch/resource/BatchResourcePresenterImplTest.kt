package app.batch.resource

import app.di.activity2.ActivityModule
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.batch.list.ResourceStatusResponseModel
import co.valmera.app.ui.base.BaseActivity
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
class BatchResourcePresenterImplTest {

    @get:Rule
    val app = ServedApp()

    private val calls = HashMap<String, Any?>()

    /** The batch screen that hosts this presenter is absent: the presenter as ActivityModule gives it to a screen. */
    private fun presenter(): BatchResourcePresenter<BatchResourceView> {
        val module = ActivityModule(Robolectric.buildActivity(BaseActivity::class.java).setup().get())
        val presenter = module.provideBatchResourcePresenter(BatchResourcePresenterImpl_Factory.newInstance<BatchResourceView>(
            (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate(),
            module.provideSchedulerProvider(), module.provideCompositeDisposable()))
        presenter.attachView(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BatchResourceView::class.java)) { _, method, args ->
            calls[method.name] = args?.firstOrNull()
            when (method.returnType) { Boolean::class.javaPrimitiveType -> false; Int::class.javaPrimitiveType -> 0; else -> null }
        } as BatchResourceView)
        return presenter
    }

    @Test
    fun theBatchAndAVideosProcessingStatusAreGivenToTheScreen() {
        app.answer("GET/v2/batches/B12/overview.json", """{"data": {"batchId": 12, "ownerId": 4}}""")
        app.answer("GET/v3/resource/video/status/yt9.json", """{"message": "processing"}""")
        val presenter = presenter()

        presenter.loadBatchDetail("B12")
        waitFor { calls.containsKey("showBatchDetail") }
        presenter.loadResourceStatus("yt9", "B12")
        waitFor { calls.containsKey("showResourceStatus") }

        assertEquals(12, (calls["showBatchDetail"] as BatchList).batchId)
        assertEquals("yt9", (calls["showResourceStatus"] as ResourceStatusResponseModel).youtubeKey)
        assertEquals("/v3/resource/video/status/yt9?batchCode=B12", app.server.requests[1].path)
    }

    @Test
    fun aFailedTabSettingsCallGivesTheServerMessage() {
        presenter().loadTabSettings("B12")
        waitFor { calls.containsKey("onError") }

        assertTrue(calls["onError"].toString(), calls["onError"].toString().startsWith("No answer for GET /v2/batch/tabs/B12"))
    }
}
