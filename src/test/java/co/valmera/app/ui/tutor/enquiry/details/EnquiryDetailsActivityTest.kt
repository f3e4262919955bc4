package co.valmera.app.ui.tutor.enquiry.details

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.enquiry.EnquiryStatus
import co.valmera.app.ui.tutor.enquiry.details.history.EnquiryHistoryActivity
import co.valmera.app.utils.AppConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EnquiryDetailsActivityTest {

    @get:Rule
    val app = ServedApp()

    @Before
    fun setUp() {
        val dataManager = (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate()
        dataManager.setLoginMode(AppConstants.LoginMode.MODE_LOGGED_IN)
        dataManager.setUserType(AppConstants.UserType.TUTOR.value)
    }

    private fun open(): Activity {
        val won = EnquiryStatus().apply { name = "Converted"; value = "won"; colorCode = "#00AA00" }
        return Robolectric.buildActivity(EnquiryDetailsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), EnquiryDetailsActivity::class.java)
                .putExtra("param_enquiry_id", 5)
                .putExtra("ENQUIRY_CARETAKER_TUTOR_ID", 77)
                .putParcelableArrayListExtra("param_enquiry_statuses", arrayListOf(won))).setup().get()
    }

    @Test
    fun tutorSeesTheEnquiryAndChangesItsStatus() {
        app.answer("GET/v2/enquiries/5/activities.json", """{"data": {}}""")
        app.answer("PATCH/enquiries/5.json", """{"message": "ok"}""")

        val screen = open()
        val status = screen.findViewById<TextView>(R.id.tv_status)
        waitFor { status.text == screen.getString(R.string.enquiry_activities_loaded) }
        assertEquals("/v2/enquiries/5/activities?status=created&tutorId=77", app.server.requests[0].path)

        val list = screen.findViewById<RecyclerView>(R.id.rv_status)
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        list.getChildAt(0).findViewById<View>(R.id.ll_option).performClick()
        waitFor { status.text == "Converted" }

        val patch = app.server.requests.single { it.method == "PATCH" }
        assertEquals("/enquiries/5?tutorId=77", patch.path)
        assertEquals("""{"status":"won"}""", patch.body)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)

        screen.findViewById<View>(R.id.tv_history).performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(EnquiryHistoryActivity::class.java.name, next.component!!.className)
        assertEquals(5, next.getIntExtra("PARAM_ENQUIRY_ID", -1))
    }

    @Test
    fun failedLoadAndDeleteAreShown() {
        val screen = open()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No answer for GET /v2/enquiries/5/activities"))

        screen.findViewById<View>(R.id.tv_delete).performClick()
        waitFor { ShadowToast.getTextOfLatestToast().startsWith("No answer for DELETE") }

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No answer for DELETE /enquiries/5"))
        assertEquals(false, screen.isFinishing)
    }
}
