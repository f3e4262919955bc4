package co.valmera.app.ui.common.videostore.batchdetail

import app.callatra.CallaTraView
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
class ContentActivityTest {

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

    private fun screen() = Robolectric.buildActivity(ContentActivity::class.java).setup().get().apply {
        mActivityComponent.inject(this)
        presenter.attachView(viewOf(CallaTraView::class.java, this))
    }

    @Test
    fun aCourseIsPutInTheCartAndItsPaymentOrderShown() {
        answer("POST/v2/course/cart/addNew.json", """{"status": "ok", "data": {"orderId": "o1", "gatewayOrderId": "g1", "gatewayTimeout": 30}}""")

        screen().presenter.getOrderId3(12, null, 500L, "SAVE10", 1, null, null)

        assertEquals(listOf<Any?>("o1", "g1", 30), toldTo("showPaymentOrder"))
        val sent = server.requests.single()
        assertTrue(sent.body, sent.body.contains("12") && sent.body.contains("SAVE10"))
        assertEquals("token-1", sent.headers["x-access-token"])
    }

    @Test
    fun failedCheckoutCallsShowTheServerMessage() {
        val screen = screen()
        screen.presenter.getOrderId3(12, null, 500L, null, 0, null, null)
        assertTrue(toast()!!.startsWith("No answer for POST /v2/course/cart/addNew"))

        screen.presenter.getOrderIdV2("RAZORPAY", 12, null, 500L, null, 0, null, "KA", null, null)
        waitFor { ShadowToast.getTextOfLatestToast()!!.contains("order/create") }
        assertTrue(ShadowToast.getTextOfLatestToast()!!.startsWith("No answer for POST /v2/course/order/create"))
        assertTrue(told.none { it.first == "showPaymentOrder" || it.first == "showCart" })
    }
}
