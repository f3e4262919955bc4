/*
 * Checks the ApiDelegate the application hands out against served answers. A served JSON body is
 * parsed into the coupon response model, and an access token set through the delegate is read back
 * and sent as the x-access-token header. A request with no registered answer surfaces as a
 * RetrofitException carrying code 404 and the server's text.
 */
package app.network.api

import co.valmera.app.ServedApp
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.network.retrofit.RetrofitException
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppDataManagerTest {

    @get:Rule
    val app = ServedApp(token = null)

    private lateinit var dataManager: ApiDelegate

    @Before
    fun setUp() {
        // joined by the app's own component, as every screen gets it
        dataManager = (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate()
    }

    @Test
    fun servedJsonIsParsedIntoItsModel() {
        app.answer("POST/cams/graph-api.json", """{"data": {"id": "C-7", "deleteCoupon": true}}""")
        val body = JsonObject().apply { addProperty("couponId", "C-7") }

        // blockingFirst waits for the first emission, so the request and parsing are done before
        // the assertions run.
        val response = dataManager.deleteCoupon(body).blockingFirst()

        // The served field "id" is expected to arrive as couponId on the model.
        assertEquals("C-7", response.data!!.couponId)
        assertEquals(true, response.data!!.deleteCoupon)
        assertTrue(app.server.requests.single().body.contains("\"couponId\":\"C-7\""))
    }

    @Test
    fun storedAccessTokenIsReadBackAndSentAsHeader() {
        app.answer("POST/v2/live/create/student.json", "{}")
        dataManager.setAccessToken("token-123")

        val token = dataManager.getAccessToken()
        // The token is passed explicitly; the header check below confirms it reaches the request
        // unchanged.
        dataManager.createStudentLiveSession(token, JsonObject()).blockingFirst()

        assertEquals("token-123", token)
        assertEquals("token-123", app.server.requests.single().headers["x-access-token"])
    }

    @Test
    fun serverErrorBecomesRetrofitExceptionWithItsMessage() {
        // No answer is registered, so the request fails; the return inside the catch ends the
        // test, and the throw after it runs only if no RetrofitException was raised.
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
