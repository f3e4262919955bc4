package co.valmera.app.ui.common.offline.player

import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.jwplayer.SubscriberData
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
import player.OnlineExoPlayerView
import stubs.server.ServerStandIn

/**
 * The screen is a skeleton, so its presenter is tested as the screen gets it: injected through the
 * app's AppComponent, shown through a view that records what it is told (and shows messages on the screen).
 */
@RunWith(RobolectricTestRunner::class)
class OnlineExoPlayerActivityTest {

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

    private fun screen() = Robolectric.buildActivity(OnlineExoPlayerActivity::class.java).setup().get().apply {
        mActivityComponent.inject(this)
        presenter.attachView(viewOf(OnlineExoPlayerView::class.java, this))
    }

    @Test
    fun theSignedUrlIsFetchedAndTheWatchProgressSent() {
        answer("GET/cams/uploader/video/jw-signed-url.json", """{"url": "https://cdn.example/v1.m3u8"}""")
        answer("POST/v2/course/content/updateSubscriberActivity.json", """{"message": "ok"}""")
        val screen = screen()

        screen.presenter.fetchSignedUrl("v1", "c9")
        assertEquals(listOf<Any?>("https://cdn.example/v1.m3u8"), toldTo("onVideoUrlFetched"))
        screen.presenter.updateSubscriber(SubscriberData().apply { courseId = 3; contentId = 9; activityType = "view"; duration = 40; lastSeek = 35 })
        waitFor { server.requests.size == 2 }

        assertTrue(server.requests[0].path.contains("url=v1") && server.requests[0].path.contains("contentId=c9"))
        val progress = server.requests[1].body
        assertTrue(progress, progress.contains("\"courseId\":3") && progress.contains("\"duration\":40"))
    }

    @Test
    fun aRefusedUrlIsShownAndNoProgressIsSentWithoutACourse() {
        answer("GET/cams/uploader/video/jw-signed-url.json", """{"error": "Video not available"}""")
        val screen = screen()

        screen.presenter.fetchSignedUrl("v1", "c9")
        assertEquals("Video not available", toast())
        screen.presenter.updateSubscriber(SubscriberData().apply { activityType = "view"; duration = 40 })
        Thread.sleep(300)

        assertEquals(1, server.requests.size)
        assertTrue(told.none { it.first == "onVideoUrlFetched" })
    }
}
