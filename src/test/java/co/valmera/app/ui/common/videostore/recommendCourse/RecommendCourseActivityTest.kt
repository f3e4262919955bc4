package co.valmera.app.ui.common.videostore.recommendCourse

import app.recommend.RecommendCourseView
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.videostore.recommendCourse.RecommendUser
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
class RecommendCourseActivityTest {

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

    private fun screen() = Robolectric.buildActivity(RecommendCourseActivity::class.java).setup().get().apply {
        mActivityComponent.inject(this)
        presenter.attachView(viewOf(RecommendCourseView::class.java, this))
    }

    private val users = arrayListOf(RecommendUser().apply { id = "31"; name = "Asha" }, RecommendUser().apply { id = "32"; name = "Vik" })

    @Test
    fun aCourseIsRecommendedToTheChosenUsers() {
        answer("POST/v2/course/recommend.json", """{"message": "Recommendation sent"}""")

        screen().presenter.sendRecommendation(12, "Try this", "A course for you", true, users)

        assertTrue(toldTo("finishWithResult") != null)
        assertEquals("Recommendation sent", ShadowToast.getTextOfLatestToast())
        val sent = server.requests.single().body
        assertTrue(sent, sent.contains("[31,32]") && sent.contains("A course for you"))
    }

    @Test
    fun aRefusedRecommendationLeavesTheScreenOpen() {
        screen().presenter.sendRecommendation(12, "Try this", "A course for you", false, users)
        waitFor { told.any { it.first == "hideProgress" } }

        assertEquals(1, server.requests.size)
        assertTrue(told.none { it.first == "finishWithResult" })
    }
}
