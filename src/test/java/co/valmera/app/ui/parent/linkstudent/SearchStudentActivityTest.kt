/*
 * Runs the parent's link-a-student flow with no login token. search() resolves a
 * SCREEN_LINK_STUDENT deeplink through DeepLinkActivity and builds the search screen from the
 * intent it started. It then sends a search for "Meera". Clicking a result posts that student's id
 * to link it, after which only the linked student is listed. The second test covers a failed link
 * that is tried again and a search that finds nobody.
 */
package co.valmera.app.ui.parent.linkstudent

import android.view.View
import android.widget.EditText
import android.widget.ListView
import app.deeplink.DeeplinkRouter
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.deeplink.DeepLinkActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SearchStudentActivityTest {

    @get:Rule
    val app = ServedApp(token = null)

    /** The screen as a SCREEN_LINK_STUDENT deeplink opens it, with a search for "Meera" sent. */
    private fun search(): SearchStudentActivity {
        // A bare BaseActivity serves as the context that the router resolves the deeplink from.
        val host = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val router = Robolectric.buildActivity(DeepLinkActivity::class.java,
            DeeplinkRouter.resolveIntent(host, DeeplinkModel().apply { screen = "SCREEN_LINK_STUDENT" })).setup().get()
        // DeepLinkActivity passes control on by starting the search screen, and that started
        // intent builds it.
        val screen = Robolectric.buildActivity(SearchStudentActivity::class.java, shadowOf(router).nextStartedActivity).setup().get()
        screen.findViewById<EditText>(R.id.et_search_student).setText("Meera")
        screen.findViewById<View>(R.id.btn_search_student).performClick()
        return screen
    }

    @Test
    fun aStudentFoundByTheSearchIsLinkedToTheParentAndListed() {
        app.answer("POST/parents/students/search.json", """{"data": {"students": [{"studentId": 12, "name": "Meera"}, {"studentId": 13, "name": "Meera K"}]}}""")
        app.answer("POST/parents/students.json", """{"message": "Linked"}""")
        val screen = search()
        val list = screen.findViewById<ListView>(R.id.lv_students)
        waitFor { list.adapter.count == 2 }
        // The search sends the typed text as the body; single() holds because this is the first
        // request.
        assertEquals("""{"search":"Meera"}""", app.server.requests.single().body)

        // Clicks position 1, which is Meera K with id 13.
        list.performItemClick(null, 1, 1)
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("""{"studentIds":[13]}""", app.server.requests.last().body)
        // After the link, the list holds only the linked student, and its items are the student
        // names.
        assertEquals(listOf("Meera K"), (0 until list.adapter.count).map { list.adapter.getItem(it) })
    }

    @Test
    fun aFailedLinkShowsTheServerMessageAndCanBeTriedAgainAndNoStudentFoundTheEmptyState() {
        app.answer("POST/parents/students/search.json", """{"data": {"students": [{"studentId": 12, "name": "Meera"}]}}""")
        val screen = search()
        val list = screen.findViewById<ListView>(R.id.lv_students)
        waitFor { list.adapter.count == 1 }
        list.performItemClick(null, 0, 0)
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        // The link POST had no answer, so its failure message is toasted.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No answer for POST /parents/students"))
        list.performItemClick(null, 0, 0)
        // The path /parents/students matches only the link calls and not the search, so a count of
        // two means the link was sent again.
        waitFor { app.server.requests.count { it.path == "/parents/students" } == 2 }

        // The new answer replaces the earlier one; an empty student list should show the empty
        // view.
        app.answer("POST/parents/students/search.json", """{"data": {"students": []}}""")
        screen.findViewById<View>(R.id.btn_search_student).performClick()
        waitFor { list.adapter.count == 0 }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tv_empty).visibility)
    }
}
