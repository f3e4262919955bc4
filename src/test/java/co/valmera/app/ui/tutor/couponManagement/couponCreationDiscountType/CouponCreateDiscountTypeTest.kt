package co.valmera.app.ui.tutor.couponManagement.couponCreationDiscountType

import app.coupon2.CouponView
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
class CouponCreateDiscountTypeTest {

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

    private fun screen() = Robolectric.buildActivity(CouponCreateDiscountType::class.java).setup().get().apply {
        mActivityComponent.inject(this)
        presenter.attachView(viewOf(CouponView::class.java, this))
    }

    @Test
    fun aCouponIsAppliedAndItsAmountValidated() {
        answer("POST/cams/graph-api.json", """{"data": {"validator": {"couponAmount": true}}}""")
        val screen = screen()

        screen.presenter.applyCoupon("SAVE10")
        assertTrue(toldTo("showCouponApplied") != null)
        screen.presenter.validateCouponAmount(50)

        assertEquals(listOf<Any?>(true), toldTo("showCouponValidity"))
        assertTrue(server.requests[0].body.contains("SAVE10") && server.requests[1].body.contains("50"))
    }

    @Test
    fun errorsInTheAnswersAreShown() {
        answer("POST/cams/graph-api.json", """{"errors": [{"message": "Coupon expired"}]}""")
        val screen = screen()

        screen.presenter.applyCoupon("OLD")
        assertEquals("Coupon expired", toast())
        ShadowToast.reset()
        screen.presenter.validateCouponAmount(500)
        assertEquals("Coupon expired", toast())
        assertTrue(told.none { it.first == "showCouponApplied" || it.first == "showCouponValidity" })
    }
}
