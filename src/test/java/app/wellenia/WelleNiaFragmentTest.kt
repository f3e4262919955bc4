/*
 * Exercises the home cards presenter the way the fragment gets it through injection, with a proxy
 * view that records each call's first argument under the method name. One test asks for the card
 * list by a query name and checks both the parsed cards and the JSON body that was sent. Another
 * fetches a single listing card with a cache key. The third leaves the request unanswered and
 * expects the failure text in onError.
 */
package app.wellenia

import co.valmera.app.ServedApp
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.valmera.app.data.model.wellenia.revampModels.DynamicCardCommonDataModel
import com.google.gson.JsonParser
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ui.tutor.home.HomeActivity
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The home cards' presenter, as WelleNiaFragment gets it (the activity's AppComponent), its view noting what it
 * is told: the cards themselves can't show here, their layout (dynamic_card_common) doesn't inflate under
 * Robolectric (NoSuchFieldError ColorStateListItem_android_lStar, Debian aapt's API-29 R).
 */
@RunWith(RobolectricTestRunner::class)
class WelleNiaFragmentTest {

    @get:Rule
    val app = ServedApp()

    /**
     * A later call with the same name overwrites the earlier argument, and each test gets a fresh
     * map with its own test instance.
     */
    private val calls = HashMap<String, Any?>()

    private fun presenter(): CardActionView<WelleNiaView> {
        val fragment = WelleNiaFragment()
        Robolectric.buildActivity(HomeActivity::class.java).setup().get().mActivityComponent.inject(fragment)
        fragment.presenter.attachView(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WelleNiaView::class.java)) { _, method, args ->
            calls[method.name] = args?.firstOrNull()
            // A primitive return type needs a non-null value, or the proxy throws on unboxing.
            when (method.returnType) { Boolean::class.javaPrimitiveType -> false; Int::class.javaPrimitiveType -> 0; else -> null }
        } as WelleNiaView)
        return fragment.presenter
    }

    @Test
    fun cardListIsFetchedWithTheTabQueryAndGivenToTheScreen() {
        app.answer("POST/cams/graph-api.json",
            """{"data": {"withAuth": {"cards": [{"type": {"name": "CONTENT_LISTING"}, "query": "q1"}, {"type": {"name": "MY_DOWNLOADS"}, "query": "q2"}]}}}""")

        // Here dismissCard with a query name triggers the card list fetch, and its argument
        // becomes the body's query field.
        presenter().dismissCard("homeCards")
        waitFor { calls.containsKey("showWelleNia") }

        assertEquals(listOf("q1", "q2"), (calls["showWelleNia"] as List<WelleNiaModel>).map { it.query })
        // single() requires exactly one request in total, so any other call made while the home
        // screen starts would fail this test.
        val body = JsonParser.parseString(app.server.requests.single().body).asJsonObject
        assertEquals("homeCards", body["query"].asString)
        // The token is expected inside the body's variables object.
        assertEquals("token-1", body["variables"].asJsonObject["token"].asString)
    }

    @Test
    fun listingCardContentIsFetchedWithItsCacheKeyAndGivenToTheScreen() {
        app.answer("POST/cams/graph-api.json", """{"data": {"heading": "Continue learning"}}""")

        // q1 is expected as the body's query and k1 as the cacheKey query parameter on the path.
        presenter().openDeeplinkCard("CONTENT_LISTING", "q1", 0, "k1")
        waitFor { calls.containsKey("showCommonDataCard") }

        assertEquals("Continue learning", (calls["showCommonDataCard"] as DynamicCardCommonDataModel).heading)
        assertEquals("q1", JsonParser.parseString(app.server.requests.single { it.path == "/cams/graph-api?cacheKey=k1" }.body).asJsonObject["query"].asString)
    }

    @Test
    fun failedCardsCallGivesTheServerMessage() {
        // No answer is registered, so the rule's failure text is expected to reach onError.
        presenter().dismissCard("homeCards")
        waitFor { calls.containsKey("onError") }

        assertTrue(calls["onError"].toString(), calls["onError"].toString().startsWith("No answer for POST /cams/graph-api"))
    }
}
