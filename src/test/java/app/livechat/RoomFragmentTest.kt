package app.livechat

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.session.SessionRegistry
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.data.model.antmedia.RoomParticipants
import co.valmera.app.ui.base.BaseActivity
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The live room screen (100ms) is out of the tree: the people panel is shown in a plain screen, the room's peers in its registry. */
@RunWith(RobolectricTestRunner::class)
class RoomFragmentTest {

    /** Nothing here calls the server, but the app's graph needs its address to build. */
    @org.junit.Before
    fun setUpUrl() {
        System.setProperty("valmera.url", "http://127.0.0.1:9/")
    }

    @After
    fun tearDown() {
        System.clearProperty("valmera.url")
        SessionRegistry.getInstance().getParticipants().clear()
    }

    private fun texts(screen: BaseActivity): List<String> {
        screen.findViewById<RecyclerView>(R.id.rvParticipants).apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        return visibleTexts(screen)
    }

    @Test
    fun theRoomsPeopleAreListedAndSearchedByName() {
        listOf("""{"name": "Asha Rao", "userType": 0}""", """{"name": "Ravi Kumar", "userType": 1}""").forEach {
            SessionRegistry.getInstance().getParticipants().add(Gson().fromJson(it, RoomParticipants::class.java))
        }
        val screen = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val fragment = RoomFragment.newInstance()
        screen.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        waitFor { texts(screen).contains("Ravi Kumar") }
        assertTrue(texts(screen).toString(), texts(screen).containsAll(listOf("Asha Rao", "Ravi Kumar")))

        val search = fragment.requireView().findViewById<EditText>(R.id.etSearch)
        search.setText("rav")
        waitFor { !texts(screen).contains("Asha Rao") }
        assertTrue(texts(screen).toString(), texts(screen).contains("Ravi Kumar") && !texts(screen).contains("Asha Rao"))

        search.setText("zed")
        waitFor { fragment.requireView().findViewById<View>(R.id.llNoSearchResult).visibility == View.VISIBLE }
        assertTrue(texts(screen).toString(), texts(screen).contains("No one matching \"zed\" is in this class"))
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.llNoSearchResult).visibility)
    }
}
