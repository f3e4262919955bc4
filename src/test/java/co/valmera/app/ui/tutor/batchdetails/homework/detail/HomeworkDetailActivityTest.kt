package co.valmera.app.ui.tutor.batchdetails.homework.detail

import android.content.Intent
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ValmeraApplication
import co.valmera.app.utils.AppConstants
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HomeworkDetailActivityTest {

    @After
    fun tearDown() {
        System.clearProperty("valmera.url")
    }

    @Test
    fun tutorSeesTheHomeworkOpenedAndMayEditIt() {
        System.setProperty("valmera.url", "http://127.0.0.1:9/")
        val dataManager = (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate()
        dataManager.setLoginMode(AppConstants.LoginMode.MODE_LOGGED_IN)
        dataManager.setUserType(AppConstants.UserType.TUTOR.value)
        fun open(id: Int?) = Robolectric.buildActivity(HomeworkDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), HomeworkDetailActivity::class.java)
                .putExtra(HomeworkDetailActivity.PARAM_TITLE, "Algebra sheet")
                .putExtra(HomeworkDetailActivity.PARAM_DESCRIPTION, "Solve 1 to 10")
                .apply { if (id != null) putExtra(HomeworkDetailActivity.PARAM_HOMEWORK_ID, id) }).setup().get()

        val screen = open(7)

        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).contains("Solve 1 to 10"))
        assertTrue(screen.s.isEditable)
        assertFalse(open(null).s.isEditable)
    }
}
