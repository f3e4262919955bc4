package co.valmera.app.ui.tutor.couponManagement.createCoupon

import app.coupon.CouponView
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.coupon.CouponCreateModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.couponManagement.createCoupon.CreateCoupon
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
class CreateCouponTest {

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

    private fun screen() = Robolectric.buildActivity(CreateCoupon::class.java).setup().get().apply {
        mActivityComponent.inject(this)
        presenter.attachView(viewOf(CouponView::class.java, this))
    }

    private val coupon = CouponCreateModel().apply { name = "Summer"; code = "SUMMER"; amount = 10f; couponType = "PUBLIC" }

    @Test
    fun aNewCouponIsSentAndShownCreated() {
        answer("POST/cams/graph-api.json", """{"data": {}}""")

        screen().presenter.createCoupon(coupon, false)

        assertTrue(toldTo("showCreatedCoupon") != null)
        val sent = server.requests.single().body
        assertTrue(sent.contains("\"code\":\"SUMMER\"") && sent.contains("\"token\":\"token-1\"") && sent.contains("\"amount\":10.0"))
    }

    @Test
    fun theServersRefusalOrAFailedCallIsShown() {
        answer("POST/cams/graph-api.json", """{"errors": [{"message": "Code already used"}]}""")
        screen().presenter.createCoupon(coupon, true)
        assertEquals("Code already used", toast())

        File(answers.root, "POST/cams/graph-api.json").delete()
        ShadowToast.reset()
        val screen = screen()
        screen.presenter.updateCouponCourses(com.google.gson.JsonArray(), "SUMMER")
        assertEquals(screen.getString(R.string.something_went_wrong), toast())
        assertTrue(told.none { it.first == "showUpdatedCoupon" || it.first == "showCreatedCoupon" })
    }
}
