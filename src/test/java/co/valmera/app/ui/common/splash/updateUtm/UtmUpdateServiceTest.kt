/*
 * Checks that the UTM update service sends the attribution saved in the data manager. The test
 * saves a source, a campaign and a referral string, then starts the service through Robolectric.
 * It waits for a request and checks that exactly one was sent: a POST to v2/users/userTrack
 * carrying all three values.
 */
package co.valmera.app.ui.common.splash.updateUtm

import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.utm.UtmModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UtmUpdateServiceTest {

    @get:Rule
    val app = ServedApp(token = null)

    @Test
    fun startedServiceSendsTheSavedUtmAttribution() {
        val dataManager = (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate()
        dataManager.setUtmParams(UtmModel().apply { utm_source = "ads"; utm_campaign = "winter" }, "ref-42")

        // create must run before startCommand; flags 0 and start id 1 amount to a single start.
        Robolectric.buildService(UtmUpdateService::class.java).create().startCommand(0, 1)
        waitFor { app.server.requests.isNotEmpty() }

        val request = app.server.requests.single()
        assertEquals("POST /v2/users/userTrack", "${request.method} ${request.path}")
        // The values are checked as substrings, so the field order in the JSON body does not
        // matter; the body is the failure message.
        assertTrue(request.body, listOf("\"referStr\":\"ref-42\"", "\"utmSource\":\"ads\"", "\"utmCampaign\":\"winter\"").all { it in request.body })
    }
}
