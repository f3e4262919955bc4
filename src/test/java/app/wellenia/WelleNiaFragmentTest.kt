package app.wellenia

import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.valmera.app.data.model.wellenia.revampModels.DynamicCardCommonDataModel
import com.google.gson.JsonParser
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ValmeraApplication
import co.valmera.app.ui.tutor.home.HomeActivity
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
import stubs.server.ServerStandIn

/**
 * The home cards' presenter, as WelleNiaFragment gets it (the activity's AppComponent), its view noting what it
 * is told: the cards themselves can't show here, their layout (dynamic_card_common) doesn't inflate under
 * Robolectric (NoSuchFieldError ColorStateListItem_android_lStar, Debian aapt's API-29 R).
 */
@RunWith(RobolectricTestRunner::class)
class WelleNiaFragmentTest {

    @get:Rule
    val answers = TemporaryFolder()

    private val server = ServerStandIn()
    private val calls = HashMap<String, Any?>()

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

    private fun serve(path: String, json: String) = File(answers.root, path).apply { parentFile!!.mkdirs() }.writeText(json)

    private fun presenter(): CardActionView<WelleNiaView> {
        val fragment = WelleNiaFragment()
        Robolectric.buildActivity(HomeActivity::class.java).setup().get().mActivityComponent.inject(fragment)
        fragment.presenter.attachView(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WelleNiaView::class.java)) { _, method, args ->
            calls[method.name] = args?.firstOrNull()
            when (method.returnType) { Boolean::class.javaPrimitiveType -> false; Int::class.javaPrimitiveType -> 0; else -> null }
        } as WelleNiaView)
        return fragment.presenter
    }

    @Test
    fun cardListIsFetchedWithTheTabQueryAndGivenToTheScreen() {
        serve("POST/cams/graph-api.json",
            """{"data": {"withAuth": {"cards": [{"type": {"name": "CONTENT_LISTING"}, "query": "q1"}, {"type": {"name": "MY_DOWNLOADS"}, "query": "q2"}]}}}""")

        presenter().dismissCard("homeCards")
        waitFor { calls.containsKey("showWelleNia") }

        assertEquals(listOf("q1", "q2"), (calls["showWelleNia"] as List<WelleNiaModel>).map { it.query })
        val body = JsonParser.parseString(server.requests.single().body).asJsonObject
        assertEquals("homeCards", body["query"].asString)
        assertEquals("token-1", body["variables"].asJsonObject["token"].asString)
    }

    @Test
    fun listingCardContentIsFetchedWithItsCacheKeyAndGivenToTheScreen() {
        serve("POST/cams/graph-api.json", """{"data": {"heading": "Continue learning"}}""")

        presenter().openDeeplinkCard("CONTENT_LISTING", "q1", 0, "k1")
        waitFor { calls.containsKey("showCommonDataCard") }

        assertEquals("Continue learning", (calls["showCommonDataCard"] as DynamicCardCommonDataModel).heading)
        assertEquals("q1", JsonParser.parseString(server.requests.single { it.path == "/cams/graph-api?cacheKey=k1" }.body).asJsonObject["query"].asString)
    }

    @Test
    fun failedCardsCallGivesTheServerMessage() {
        presenter().dismissCard("homeCards")
        waitFor { calls.containsKey("onError") }

        assertTrue(calls["onError"].toString(), calls["onError"].toString().startsWith("No answer for POST /cams/graph-api"))
    }
}
