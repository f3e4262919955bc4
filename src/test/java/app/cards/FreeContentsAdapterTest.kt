package app.cards

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ui.subject.SubjectBottomSheet
import app.wellenia.WelleNiaFragment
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
import org.robolectric.android.controller.ActivityController

/**
 * The home card adapters as the home's cards tab shows them: a listing card's contents (FreeContentsAdapter), a tap
 * on one following its deeplink, or, for a deeplink that names no screen, opening the home's subject picker.
 * The graph-api answers both the card list and the card's content at one path, so one answer holds both.
 */
@RunWith(RobolectricTestRunner::class)
class FreeContentsAdapterTest {

    @get:Rule
    val app = ServedApp()

    private lateinit var controller: ActivityController<HomeActivity>

    private fun openHome(): HomeActivity {
        app.answer("POST/cams/graph-api.json",
            """{"data": {"withAuth": {"cards": [{"type": {"name": "CONTENT_LISTING"}, "query": "q1", "cacheKey": "k1"}]},
                "heading": "Free videos", "cards": [{"heading": "Algebra basics", "deeplink": {"screen": "COURSE_CONTENT"}},
                {"heading": "Pick your subjects", "deeplink": {"paramOne": "v2/org/subjects", "paramTwo": "v2/org/subjects/update"}}]}}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java)
            .putExtra(HomeActivity.EXTRA_TABS, """{"data": {"tabs": [{"name": "Home", "type": "CARDS", "query": "homeCards"}]}}""")
        controller = Robolectric.buildActivity(HomeActivity::class.java, intent).setup()
        val home = controller.get()
        waitFor {
            home.findViewById<RecyclerView>(R.id.recyclerView)?.apply { measure(0, 0); layout(0, 0, 1000, 3000) }
            visibleTexts(home).contains("Algebra basics")
        }
        return home
    }

    /** Taps a content of the listing card, scrolled to it. */
    private fun tap(home: HomeActivity, text: String) {
        fun contents(view: View): List<RecyclerView> = (if (view is RecyclerView && view.adapter is FreeContentsAdapter) listOf(view) else emptyList()) +
            ((view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).flatMap { contents(group.getChildAt(it)) } } ?: emptyList())
        fun found() = ArrayList<View>().also { home.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
        val row = contents(home.window.decorView).single()
        for (position in 0 until row.adapter!!.itemCount) {
            if (found().isNotEmpty()) break
            row.scrollToPosition(position)
            row.measure(0, 0); row.layout(0, 0, 1000, row.measuredHeight)
        }
        var item = found().single()
        while (item.parent !is RecyclerView) item = item.parent as View
        item.performClick()
    }

    @Test
    fun aListingCardOnTheHomeTabShowsItsContents() {
        val home = openHome()

        assertTrue(visibleTexts(home).toString(), visibleTexts(home).containsAll(listOf("Home", "Free videos", "Algebra basics")))
        val queries = app.server.requests.map { JsonParser.parseString(it.body).asJsonObject["query"].asString }
        assertEquals(listOf("homeCards", "q1"), queries)

        // a tap on a content follows its deeplink
        tap(home, "Algebra basics")
        val next = shadowOf(home).nextStartedActivity
        assertEquals("co.valmera.app.ui.common.deeplink.DeepLinkActivity", next.component!!.className)
        assertTrue(next.getStringExtra("PARAM_DEEPLINK"), next.getStringExtra("PARAM_DEEPLINK")!!.contains("\"screen\":\"COURSE_CONTENT\""))
    }

    @Test
    fun aContentWhoseDeeplinkNamesNoScreenOpensTheSubjectPicker() {
        app.answer("GET/v2/org/subjects.json", """{"data": [{"id": 1, "name": "Physics", "isSelected": 1}, {"id": 2, "name": "Chemistry", "isSelected": 0}]}""")
        app.answer("PUT/v2/org/subjects/update.json", """{"message": "Saved"}""")
        val home = openHome()

        tap(home, "Pick your subjects")
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        fun sheet() = all(home.supportFragmentManager).filterIsInstance<SubjectBottomSheet>().singleOrNull()
        waitFor { sheet()?.view?.findViewById<RecyclerView>(R.id.rv_subjects)?.adapter?.itemCount == 2 }
        val sheet = sheet()!!
        assertTrue(sheet.parentFragment is WelleNiaFragment)
        val rows = sheet.requireView().findViewById<RecyclerView>(R.id.rv_subjects).apply { measure(0, 0); layout(0, 0, 1000, 1000) }
        (0 until rows.childCount).map { rows.getChildAt(it) as CheckBox }.single { it.text == "Chemistry" }.performClick()
        sheet.requireView().findViewById<View>(R.id.btn_submit).performClick()
        waitFor { app.server.requests.any { it.method == "PUT" } }

        assertEquals(null, shadowOf(home).nextStartedActivity)
        assertEquals("GET /v2/org/subjects", app.server.requests.first { it.path == "/v2/org/subjects" }.let { "${it.method} ${it.path}" })
        assertEquals("""{"subjectIds":[1,2]}""", app.server.requests.single { it.method == "PUT" }.let { assertEquals("/v2/org/subjects/update", it.path); it.body })

        // the picker showing when the home is recreated (a rotation) goes, and the home stays
        tap(home, "Pick your subjects")
        waitFor { sheet() != null }
        controller.recreate()
        waitFor { all(controller.get().supportFragmentManager).none { it is SubjectBottomSheet } }
        assertEquals(listOf(WelleNiaFragment::class.java), all(controller.get().supportFragmentManager).map { it.javaClass })
    }
}
