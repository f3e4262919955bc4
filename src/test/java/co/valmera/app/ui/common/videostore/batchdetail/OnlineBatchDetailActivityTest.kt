package co.valmera.app.ui.common.videostore.batchdetail

import app.callatra.CheckoutView
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ValmeraApplication
import co.valmera.app.ui.base.BaseActivity
import java.io.File
import java.lang.reflect.Proxy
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

/**
 * The screen is a skeleton, so its presenter is tested as the screen gets it: injected through the
 * app's AppComponent, shown through a view that records what it is told (and shows messages on the screen).
 */
@RunWith(RobolectricTestRunner::class)
class OnlineBatchDetailActivityTest {

    @get:Rule
    val answers = TemporaryFolder()

    private val server = ServerStandIn()
    private val told = ArrayList<Pair<String, List<Any?>>>()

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

    private fun <V> viewOf(type: Class<V>, screen: BaseActivity): V = type.cast(
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            told.add(method.name to (args?.toList() ?: emptyList()))
            if (method.declaringClass.isInstance(screen) && !method.name.endsWith("Progress")) method.invoke(screen, *(args ?: emptyArray())) else null
        })

    private fun toldTo(name: String): List<Any?>? {
        waitFor { told.any { it.first == name } }
        return told.firstOrNull { it.first == name }?.second
    }

    private fun toast(): String? {
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    private fun screen() = Robolectric.buildActivity(OnlineBatchDetailActivity::class.java).setup().get().apply {
        mActivityComponent.inject(this)
        presenter.attachView(viewOf(CheckoutView::class.java, this))
    }

    @Test
    fun aCourseIsCheckedOutAndPublishedByItsAdmin() {
        answer("POST/v2/course/cart/addNew.json", """{"status": "ok", "data": {"orderId": "o2", "gatewayOrderId": "g2", "gatewayTimeout": 60}}""")
        answer("PUT/v2/course/status.json", """{"message": "Course published"}""")
        val screen = screen()

        screen.presenter.getOrderId2(15, null, 900L, null, 0, null, null)
        assertEquals(listOf<Any?>("o2", "g2", 60), toldTo("onPaymentInitiated"))
        screen.presenter.updateItemCount(15, 1)

        assertEquals("Course published", toast())
        assertTrue(server.requests[1].body, server.requests[1].body.contains("15"))
    }

    @Test
    fun failedCheckoutAndAdminCallsShowTheServerMessage() {
        val screen = screen()
        screen.presenter.getOrderId2(15, null, 900L, null, 0, null, null)
        assertTrue(toast()!!.startsWith("No answer for POST /v2/course/cart/addNew"))

        screen.presenter.removeOrderItem(15)
        waitFor { ShadowToast.getTextOfLatestToast()!!.contains("delete") }
        assertTrue(ShadowToast.getTextOfLatestToast()!!.startsWith("No answer for DELETE /v2/course/delete/15"))
    }
}
