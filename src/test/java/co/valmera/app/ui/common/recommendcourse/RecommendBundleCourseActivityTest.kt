package co.valmera.app.ui.common.recommendcourse

import app.purchase.CoursePurchaseView
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.bundlerecommendation.BaseBundleModel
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
class RecommendBundleCourseActivityTest {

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

    private fun screen() = Robolectric.buildActivity(RecommendBundleCourseActivity::class.java).setup().get().apply {
        mActivityComponent.inject(this)
        presenter.attachView(viewOf(CoursePurchaseView::class.java, this))
    }

    @Test
    fun theRecommendedBundleIsShownAndTheCoursesPutInTheCart() {
        answer("GET/v2/course/recommended/courses.json", """{"data": {"Physics": [{"id": 4}]}}""")
        answer("POST/v2/course/cart/addNew.json", """{"status": "placed", "data": {"orderId": "o3"}}""")
        val screen = screen()

        screen.presenter.fetchBundle("12")
        assertTrue((toldTo("showBundle")!![0] as BaseBundleModel).data!!.containsKey("Physics"))
        screen.presenter.purchaseCourse(hashSetOf(12, 4), null, null, 1500L, null, 0)

        assertEquals(listOf<Any?>("o3", "placed"), toldTo("showCartPlaced"))
        assertTrue(server.requests[0].path.contains("12"))
    }

    @Test
    fun anEmptyBundleOrAFailedCallIsShown() {
        answer("GET/v2/course/recommended/courses.json", """{"data": {}}""")
        val screen = screen()
        screen.presenter.fetchBundle("12")
        assertTrue(toldTo("showNoCourses") != null)

        File(answers.root, "GET/v2/course/recommended/courses.json").delete()
        screen.presenter.fetchBundle("12")
        assertTrue(toast()!!.startsWith("No answer for GET /v2/course/recommended/courses"))
    }
}
