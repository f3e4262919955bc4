package app.cards

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.ui.tutor.home.HomeActivity
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The home card adapters as the home's cards tab shows them: a listing card's contents (FreeContentsAdapter), a tap
 * on one following its deeplink.
 * The graph-api answers both the card list and the card's content at one path, so one answer holds both.
 */
@RunWith(RobolectricTestRunner::class)
class FreeContentsAdapterTest {

    @get:Rule
    val app = ServedApp()

    @Test
    fun aListingCardOnTheHomeTabShowsItsContents() {
        app.answer("POST/cams/graph-api.json",
            """{"data": {"withAuth": {"cards": [{"type": {"name": "CONTENT_LISTING"}, "query": "q1", "cacheKey": "k1"}]},
                "heading": "Free videos", "cards": [{"heading": "Algebra basics", "deeplink": {"screen": "COURSE_CONTENT"}}, {"heading": "Geometry"}]}}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java)
            .putExtra(HomeActivity.EXTRA_TABS, """{"data": {"tabs": [{"name": "Home", "type": "CARDS", "query": "homeCards"}]}}""")
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()

        waitFor {
            home.findViewById<RecyclerView>(R.id.recyclerView)?.apply { measure(0, 0); layout(0, 0, 1000, 3000) }
            visibleTexts(home).contains("Algebra basics")
        }

        assertTrue(visibleTexts(home).toString(), visibleTexts(home).containsAll(listOf("Home", "Free videos", "Algebra basics")))
        val queries = app.server.requests.map { JsonParser.parseString(it.body).asJsonObject["query"].asString }
        assertEquals(listOf("homeCards", "q1"), queries)

        // a tap on a content follows its deeplink
        var item = ArrayList<View>().also { home.window.decorView.findViewsWithText(it, "Algebra basics", View.FIND_VIEWS_WITH_TEXT) }.single()
        while (item.parent !is RecyclerView) item = item.parent as View
        item.performClick()
        val next = shadowOf(home).nextStartedActivity
        assertEquals("co.valmera.app.ui.common.deeplink.DeepLinkActivity", next.component!!.className)
        assertTrue(next.getStringExtra("PARAM_DEEPLINK"), next.getStringExtra("PARAM_DEEPLINK")!!.contains("\"screen\":\"COURSE_CONTENT\""))
    }
}
