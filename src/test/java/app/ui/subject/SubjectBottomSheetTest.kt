package app.ui.subject

import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import app.wellenia.RefreshListener
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.ui.base.BaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The home cards open this sheet from a card's deeplink (paramOne: the subjects, paramTwo: where the choice is sent). */
@RunWith(RobolectricTestRunner::class)
class SubjectBottomSheetTest {

    @get:Rule
    val app = ServedApp()

    private var refreshed = false

    @Before
    fun setUp() {
        app.answer("GET/v2/org/subjects.json",
            """{"data": [{"id": 1, "name": "Physics", "isSelected": 1}, {"id": 2, "name": "Chemistry", "isSelected": 0}]}""")
    }

    /** Shows the sheet, ticks Chemistry beside the Physics picked before, and submits. */
    private fun pickChemistryAndSubmit(): SubjectBottomSheet {
        val screen = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val deeplink = DeeplinkModel().apply { paramOne = "v2/org/subjects"; paramTwo = "v2/org/subjects/update" }
        val sheet = SubjectBottomSheet(deeplink, screen.viewModelFactory, object : RefreshListener {
            override fun onRetry() { refreshed = true }
        })
        sheet.show(screen.supportFragmentManager, "subjects")
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        val rows = sheet.requireView().findViewById<RecyclerView>(R.id.rv_subjects)
        waitFor { rows.adapter!!.itemCount == 2 }
        rows.apply { measure(0, 0); layout(0, 0, 1000, 1000) }
        val chemistry = (0 until rows.childCount).map { rows.getChildAt(it) as CheckBox }.single { it.text == "Chemistry" }
        chemistry.performClick()
        sheet.requireView().findViewById<android.view.View>(R.id.btn_submit).performClick()
        waitFor { app.server.requests.size == 2 }
        return sheet
    }

    @Test
    fun theSubjectsArePickedAndSent() {
        app.answer("PUT/v2/org/subjects/update.json", """{"message": "Saved"}""")

        pickChemistryAndSubmit()
        waitFor { refreshed }

        assertEquals("PUT /v2/org/subjects/update", "${app.server.requests[1].method} ${app.server.requests[1].path}")
        assertEquals("""{"subjectIds":[1,2]}""", app.server.requests[1].body)
        assertEquals(true, refreshed)
    }

    @Test
    fun aFailedSubmitKeepsTheSheetOpen() {
        val sheet = pickChemistryAndSubmit()
        waitFor(2) { refreshed }

        assertFalse(refreshed)
        assertEquals(true, sheet.isAdded)
    }
}
