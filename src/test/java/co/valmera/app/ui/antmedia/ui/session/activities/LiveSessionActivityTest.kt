/*
 * Opens the live room through its deeplink, once as a student and once as a tutor. It checks the
 * single join request the room sends and the panels it shows. joinLiveRoom sets the user type,
 * answers that type's join endpoint and waits for three fragments. The tutor test opens the room
 * with no answer, so its join fails. A participant is put in the shared SessionRegistry before the
 * student's room opens.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import androidx.recyclerview.widget.RecyclerView
import app.session.SessionRegistry
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.antmedia.RoomParticipants
import co.valmera.app.joinLiveRoom
import co.valmera.app.openByDeeplink
import co.valmera.app.utils.AppConstants
import com.google.gson.Gson
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/** The live room that the SCREEN_LIVE_SESSION deeplink opens: it joins the session, then shows its panels. */
@RunWith(RobolectricTestRunner::class)
class LiveSessionActivityTest {

    @get:Rule
    val app = ServedApp()

    /**
     * Kept so tearDown can end the student's room; it stays null in the tutor test.
     */
    private var room: ActivityController<LiveSessionActivity>? = null

    /** The room's panels watch the shared registry: the room goes before the next test fills it. */
    @After
    fun tearDown() {
        room?.pause()?.stop()?.destroy()
        SessionRegistry.getInstance().getParticipants().clear()
    }

    @Test
    fun aStudentJoinsTheRoomAndSeesTheChatAndThePeopleInIt() {
        // Added before joining, so the participants panel has a row when it appears.
        SessionRegistry.getInstance().getParticipants().add(Gson().fromJson("""{"name": "Asha Rao", "userType": 0}""", RoomParticipants::class.java))
        val room = joinLiveRoom(app).also { room = it }.get()
        // The test window gives the list no real size, so it is measured and laid out by hand for
        // its rows to be built and counted as shown.
        room.findViewById<RecyclerView>(R.id.rvParticipants).apply { measure(0, 0); layout(0, 0, 1000, 2000) }

        assertTrue(visibleTexts(room).toString(), visibleTexts(room).containsAll(listOf("Reload", "No messages yet", "Asha Rao")))
        val request = app.server.requests.single()
        assertEquals("/v1/100ms/joinSession", request.path)
        // The student endpoint's body is expected to carry isTutor as false.
        assertEquals(false, JsonParser.parseString(request.body).asJsonObject["isTutor"].asBoolean)
    }

    @Test
    fun aTutorJoinsAsTheHostAndAFailedJoinShowsNoPanels() {
        (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate().setUserType(AppConstants.UserType.TUTOR.value)
        val room = openByDeeplink<LiveSessionActivity>("SCREEN_LIVE_SESSION", "77", "Physics batch")
        waitFor { app.server.requests.isNotEmpty() }
        // waitFor stops at the first recorded request, not at its answer. The sleep and idle give
        // the failed join time to come back before the fragments are counted.
        Thread.sleep(500)
        ShadowLooper.idleMainLooper()

        assertEquals(0, room.supportFragmentManager.fragments.size)
        val request = app.server.requests.single()
        assertEquals("/mm/v3/session/join", request.path)
        // The third deeplink parameter reaches the join body as entityName.
        assertEquals("Physics batch", JsonParser.parseString(request.body).asJsonObject["entityName"].asString)
    }
}
