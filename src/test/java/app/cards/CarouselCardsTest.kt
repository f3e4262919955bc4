/*
 * Robolectric tests of the cards tab. One test serves six carousel types, lays the list out and
 * compares each card's visible texts. The other injects the home fragment's presenter with a proxy
 * view and checks that a failed card fetch reports the card's position.
 */
package app.cards

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.wellenia.DynamicCardViewHolder
import app.wellenia.WelleNiaFragment
import app.wellenia.WelleNiaView
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.ui.tutor.home.HomeActivity
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The carousel card types of the home's cards tab (banner, image, text, continue-learning, featured courses and
 * games carousels), each shown by its card adapter once its content is fetched.
 * The graph-api answers the card list and every card's content at one path, so one answer holds them all.
 */
@RunWith(RobolectricTestRunner::class)
class CarouselCardsTest {

    @get:Rule
    val app = ServedApp()

    /**
     * Collects the non-blank texts of shown TextViews, depth first; a hidden view drops its whole
     * subtree.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun eachCarouselCardShowsItsItems() {
        val types = listOf("BANNER_CAROUSEL", "IMAGE_CAROUSEL_TITLE_TAG", "CAROUSEL_CARDS_WITH_TEXT_2", "CONTINUE", "COURSE_IMAGE_CAROUSEL_NEW", "GAMES_LISTING")
        // Each type gets query q-TYPE and cache key k-TYPE; the same answer, read as a card's
        // content, gives the heading For you and two items.
        app.answer("POST/cams/graph-api.json",
            """{"data": {"withAuth": {"cards": [${types.joinToString { """{"type": {"name": "$it"}, "query": "q-$it", "cacheKey": "k-$it"}""" }}]},
                "heading": "For you", "cards": [{"heading": "Algebra", "footer": {"heading": "Algebra"}},
                                               {"heading": "Geometry", "footer": {"heading": "Geometry"}}]}}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java)
            .putExtra(HomeActivity.EXTRA_TABS, """{"data": {"tabs": [{"name": "Home", "type": "CARDS", "query": "homeCards"}]}}""")
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        // A lambda, so each call finds the list again and lays it out tall enough for all six
        // cards to be bound.
        val list = { home.findViewById<RecyclerView>(R.id.recyclerView).apply { measure(0, 0); layout(0, 0, 1000, 30000) } }
        // Null while the position has no bound holder.
        val card = { i: Int -> list().findViewHolderForAdapterPosition(i) as DynamicCardViewHolder? }
        val shown = { (0 until 6).map { card(it)?.let { c -> texts(c.itemView) } } }
        // Five cards show the heading and both items; the games card's texts give only the
        // heading, so its two items are counted in its inner list instead.
        val expected = List(5) { listOf("For you", "Algebra", "Geometry") } + listOf(listOf("For you"))

        waitFor { shown() == expected && card(5)?.recyclerView?.childCount == 2 }

        assertEquals(expected, shown())
        assertEquals(2, card(5)?.recyclerView?.childCount)
    }

    @Test
    fun aCardWhoseContentFailsIsMarkedFailedAtItsPlace() {
        val fragment = WelleNiaFragment()
        Robolectric.buildActivity(HomeActivity::class.java).setup().get().mActivityComponent.inject(fragment)
        var failedAt: Any? = null
        fragment.presenter.attachView(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WelleNiaView::class.java)) { _, method, args ->
            if (method.name == "showFetchFailedDefaults") failedAt = args!![0]
            // Primitive returns get false or 0, because null there would make the proxy throw.
            when (method.returnType) { Boolean::class.javaPrimitiveType -> false; Int::class.javaPrimitiveType -> 0; else -> null }
        } as WelleNiaView)

        // Nothing is served, so the fetch fails and position 3 comes back through
        // showFetchFailedDefaults.
        fragment.presenter.openReplayCard("q-games", 3, "k-games")
        waitFor { failedAt != null }

        assertEquals(3, failedAt)
    }
}
