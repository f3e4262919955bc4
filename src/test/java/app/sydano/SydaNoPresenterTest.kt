package app.sydano

import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.data.model.sydaNo.SydaNoTabsModel
import co.valmera.app.ui.tutor.home.HomeActivity
import com.google.gson.JsonParser
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The store tabs screen's presenter, as SydaNoFragment gets it (the activity's AppComponent): the fragment
 * itself can't show here, its layout's Material TabLayout doesn't inflate under Robolectric (Debian aapt's
 * API-29 R lacks android:lStar).
 */
@RunWith(RobolectricTestRunner::class)
class SydaNoPresenterTest {

    @get:Rule
    val app = ServedApp(token = null)

    /**
     * Last argument of each view method, by method name; a later call to the same method
     * overwrites it.
     */
    private val calls = HashMap<String, Any?>()

    /** Asks for the store tabs through the presenter the fragment is injected with, its view noting what it is told. */
    private fun fetchTabs() {
        val fragment = SydaNoFragment()
        // Injecting through the activity component gives the presenter the app's graph, which
        // talks to the served app.
        Robolectric.buildActivity(HomeActivity::class.java).setup().get().mActivityComponent.inject(fragment)
        fragment.presenter.attachView(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SydaNoView::class.java)) { _, method, args ->
            calls[method.name] = args?.firstOrNull()
            // A Proxy handler returning null for a primitive return type throws
            // NullPointerException, so those get false or 0.
            when (method.returnType) { Boolean::class.javaPrimitiveType -> false; Int::class.javaPrimitiveType -> 0; else -> null }
        } as SydaNoView)
        fragment.presenter.fetchTabs("store-tabs")
        // Either outcome ends the wait, so the failure test need not wait for waitFor to give up.
        waitFor { calls.containsKey("showTabs") || calls.containsKey("onError") }
    }

    @Test
    fun storeTabsAreFetchedWithTheTabQueryAndGivenToTheScreen() {
        app.answer("POST/cams/graph-api.json",
            """{"data": {"withAuth": {"storeTabs": [{"name": "Courses", "query": "q1", "tabCategoryId": "c1"},
               {"name": "Books", "query": "q2", "tabCategoryId": "c2"}]}}}""")

        fetchTabs()

        assertEquals(listOf("Courses", "Books"), (calls["showTabs"] as List<SydaNoTabsModel>).map { it.name })
        val sent = JsonParser.parseString(app.server.requests.single { it.path.startsWith("/cams/graph-api") }.body).asJsonObject
        // The argument of fetchTabs goes out as the request's query field.
        assertEquals("store-tabs", sent.get("query").asString)
    }

    @Test
    fun failedStoreTabsCallGivesTheServerMessage() {
        fetchTabs()

        assertTrue(calls["onError"].toString(), calls["onError"].toString().startsWith("No answer for POST /cams/graph-api"))
    }
}
