/*
 * Checks the category listing opened for tab category 7. One test serves two categories and finds
 * their names on screen. The other registers no answer and expects the failure toast and the retry
 * view. launch builds the activity with the category id extra, and the screen calls the server
 * when it is set up.
 */
package co.valmera.app.ui.common.videostore.categoryListing

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.di.videostore.CategoryPresenter
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CategoryListingActivityTest {

    @get:Rule
    val app = ServedApp()

    /**
     * The id travels under CategoryPresenter.PARAM_TAG_CAT_ID and must reach the request as
     * tabCategoryId=7.
     */
    private fun launch() = Robolectric.buildActivity(CategoryListingActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), CategoryListingActivity::class.java)
            .putExtra(CategoryPresenter.PARAM_TAG_CAT_ID, 7)).setup().get()

    @Test
    fun theTabsCategoriesAreListed() {
        app.answer("GET/v2/course/category/get.json",
            """{"data": {"categories": [{"name": "Physics"}, {"name": "Chemistry"}]}}""")

        val screen = launch()
        waitFor { screen.findViewById<RecyclerView>(R.id.rv_categories).adapter!!.itemCount == 2 }
        // Laying out creates the rows, so their names count among the visible texts.
        screen.findViewById<RecyclerView>(R.id.rv_categories).apply { measure(0, 0); layout(0, 0, 1000, 2000) }

        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).containsAll(listOf("Physics", "Chemistry")))
        val path = app.server.requests.single().path
        // The query must carry both the deeplink category format and the tab id.
        assertTrue(path, path.contains("catFormat=deeplink") && path.contains("tabCategoryId=7"))
    }

    @Test
    fun aFailedCallShowsTheServerMessageAndRetry() {
        // No answer is registered, so the reply is a failure whose message starts with "No answer
        // for", and the screen toasts it.
        val screen = launch()
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No answer for GET /v2/course/category/get"))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tv_retry).visibility)
    }
}
