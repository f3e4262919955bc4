/*
 * Robolectric test of the cards tab with seven served cards, the first of them without a cache
 * key. One answer serves both the card list and each card's content: the heading Your week with a
 * single item. The test lays the list out until each fetched card shows its expected texts, then
 * checks which queries reached the server.
 */
package app.cards

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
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

/**
 * The home tab's stats, staggered text, payment, progress, purchase course and inline video cards, each showing
 * its items through its own adapter. The graph-api answers the card list and every card's content at one path,
 * so one answer holds them all. A card without a cache key is not fetched and stays empty.
 */
@RunWith(RobolectricTestRunner::class)
class StatsCardsTest {

    @get:Rule
    val app = ServedApp()

    /**
     * Collects the non-blank texts of shown TextViews, depth first; a hidden view drops its
     * subtree.
     */
    private fun texts(view: View): List<String> =
        if (!view.isShown) emptyList()
        else if (view is TextView) listOfNotNull(view.text.toString().takeIf { it.isNotBlank() })
        else if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else emptyList()

    @Test
    fun eachCardShowsItsItems() {
        val types = listOf("STATS", "STATS", "STAGGERED_TEXT", "PAYMENT_CAROUSEL_CARDS", "ONBOARDING_PROGESS", "PURCHASE_COURSE_DESIGN_CARD", "JW_INLINE_LIST")
        // Only indexes above 0 get a cache key, so the first STATS card is never fetched; for
        // example, index 2 gives query q2 and key k2.
        val cards = types.mapIndexed { i, type -> """{"type": {"name": "$type"}, "query": "q$i"${if (i > 0) ", \"cacheKey\": \"k$i\"" else ""}}""" }
        app.answer("POST/cams/graph-api.json",
            """{"data": {"withAuth": {"cards": [${cards.joinToString()}]}, "heading": "Your week",
                "cards": [{"heading": "Algebra", "subHeading": "Chapters done", "description": "Finish your profile",
                           "name": "Intro video", "footer": {"heading1": "+5%", "subHeading1": "Due 5 May"}}]}}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java)
            .putExtra(HomeActivity.EXTRA_TABS, """{"data": {"tabs": [{"name": "Home", "type": "CARDS", "query": "homeCards"}]}}""")
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        val list = home.findViewById<RecyclerView>(R.id.recyclerView)
        // Empty while the position has no bound holder.
        fun row(i: Int) = list.findViewHolderForAdapterPosition(i)?.itemView?.let { texts(it) } ?: emptyList()

        // shown[i] belongs to card i + 1; for example, shown[0], the second STATS card, takes the
        // heading, the subHeading and the footer's heading1.
        val shown = listOf(
            listOf("Algebra", "Chapters done", "+5%"),
            listOf("Algebra"),
            listOf("Algebra", "Chapters done", "+5%", "Due 5 May"),
            listOf("Algebra", "Finish your profile"),
            listOf("Algebra", "Chapters done"),
            listOf("Intro video"))
        waitFor {
            list.apply { measure(0, 0); layout(0, 0, 1000, 10000) }
            shown.indices.all { row(it + 1).containsAll(shown[it]) }
        }

        // The first card had no cache key, so nothing was fetched for it.
        assertEquals(emptyList<String>(), row(0))
        shown.forEachIndexed { i, expected -> assertTrue("${types[i + 1]}: ${row(i + 1)}", row(i + 1).containsAll(expected + "Your week")) }
        val queries = app.server.requests.map { JsonParser.parseString(it.body).asJsonObject["query"].asString }
        // Sorted, because the content requests need not arrive in card order; homeCards sorts
        // first and no q0 appears.
        assertEquals(listOf("homeCards", "q1", "q2", "q3", "q4", "q5", "q6"), queries.sorted())
    }
}
