package app.network.api

import co.valmera.app.ValmeraApplication
import co.valmera.app.data.network.retrofit.RetrofitException
import com.google.gson.JsonObject
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.ServerStandIn

@RunWith(RobolectricTestRunner::class)
class AppDataManagerTest {

    @get:Rule
    val answers = TemporaryFolder()

    private val server = ServerStandIn()
    private lateinit var dataManager: ApiDelegate

    @Before
    fun setUp() {
        server.start(answers.root)
        System.setProperty("valmera.url", server.url())
        // joined by the app's own component, as every screen gets it
        dataManager = (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate()
    }

    @After
    fun tearDown() {
        System.clearProperty("valmera.url")
        server.shutdown()
    }

    private fun answer(path: String, json: String) {
        File(answers.root, path).apply { parentFile!!.mkdirs() }.writeText(json)
    }

    @Test
    fun servedJsonIsParsedIntoItsModel() {
        answer("POST/cams/graph-api.json", """{"data": {"id": "C-7", "deleteCoupon": true}}""")
        val body = JsonObject().apply { addProperty("couponId", "C-7") }

        val response = dataManager.deleteCoupon(body).blockingFirst()

        assertEquals("C-7", response.data!!.couponId)
        assertEquals(true, response.data!!.deleteCoupon)
        assertTrue(server.requests.single().body.contains("\"couponId\":\"C-7\""))
    }

    @Test
    fun storedAccessTokenIsReadBackAndSentAsHeader() {
        answer("POST/v2/live/create/student.json", "{}")
        dataManager.setAccessToken("token-123")

        val token = dataManager.getAccessToken()
        dataManager.createStudentLiveSession(token, JsonObject()).blockingFirst()

        assertEquals("token-123", token)
        assertEquals("token-123", server.requests.single().headers["x-access-token"])
    }

    @Test
    fun serverErrorBecomesRetrofitExceptionWithItsMessage() {
        try {
            dataManager.deleteCoupon(JsonObject()).blockingFirst()
        } catch (e: RetrofitException) {
            assertEquals(404, e.code)
            assertTrue(e.errorMessage.startsWith("No answer for POST /cams/graph-api"))
            return
        }
        throw AssertionError("no RetrofitException")
    }
}
