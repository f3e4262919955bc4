package app.di.common

import android.os.Bundle
import android.widget.EditText
import co.april2019.ls.R
import co.valmera.app.ServedApp
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.homework.AssignmentDetail
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.utils.AppConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeworkCreateUpdateFragmentTest {

    /** The add-homework screen that holds the form, as the fragment requires its host (a skeleton in the tree). */
    class Host : BaseActivity(), HomeworkCreateUpdateFragment.HomeworkSaveListener {
        var saved: AssignmentDetail? = null
        override fun onSaveRequested(assignmentDetail: AssignmentDetail) { saved = assignmentDetail }
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(android.widget.FrameLayout(this).apply { id = android.R.id.content + 1 })
        }
    }

    @get:Rule
    val app = ServedApp(token = null)

    private fun showForm(): Host {
        val dataManager = (RuntimeEnvironment.getApplication() as ValmeraApplication).getApiDelegate()
        dataManager.setLoginMode(AppConstants.LoginMode.MODE_LOGGED_IN)
        dataManager.setUserType(AppConstants.UserType.TUTOR.value)
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content + 1, HomeworkCreateUpdateFragment.createInstance(null, "B-42", false, 3, 42)).commitNow()
        return host
    }

    private fun done(host: Host, topic: String) {
        host.findViewById<EditText>(R.id.et_topic).setText(topic)
        host.findViewById<android.view.View>(R.id.btn_done).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun tutorSavesAHomeworkForAllStudents() {
        val host = showForm()

        done(host, "Algebra sheet")

        assertEquals("Algebra sheet", host.saved!!.topic)
        assertEquals(1, host.saved!!.allSelected)
    }

    @Test
    fun topicMissingOrTooShortIsRefused() {
        val host = showForm()

        done(host, "")
        assertTrue(ShadowToast.showedToast(host.getString(R.string.Topic_name_required)))
        done(host, "Al")
        assertTrue(ShadowToast.showedToast(host.getString(R.string.topic_name_more_than_2_chars)))
        assertNull(host.saved)
    }
}
