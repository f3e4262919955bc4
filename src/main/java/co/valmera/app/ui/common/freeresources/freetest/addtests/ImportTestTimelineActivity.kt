/*
 * Edits a shared free test's number of attempts and its time window, then saves them. The item
 * read from the intent holds all the edited state: the attempts and time-range sheets call back
 * into this activity, which writes each choice onto the item and its label. Done sends the item's
 * three values in one update call. On success a saved sheet appears, and its confirmation returns
 * RESULT_OK and closes.
 */
package co.valmera.app.ui.common.freeresources.freetest.addtests

import android.os.Bundle
import android.widget.TextView
import app.freetest.AttemptsBottomSheet
import app.freetest.FreeTestBottomSheetCallback
import app.freetest.FreeTestTimeRangeBottomSheet
import app.freetest.TestSavedBottomSheet
import co.april2019.ls.R
import co.valmera.app.data.model.freeresources.TestFolderListItem
import co.valmera.app.ui.base.BaseActivity
import com.google.gson.JsonObject

/**
 * A free test's timeline (param_test_folder_list_item): its attempts and the time it may be taken, each chosen
 * in its sheet; done sends them and confirms the test saved (edited, if param_test_edit_type).
 */
class ImportTestTimelineActivity : BaseActivity(), FreeTestBottomSheetCallback, TestSavedBottomSheet.Callback {

    private lateinit var item: TestFolderListItem
    private var startText: String? = null
    private var endText: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_import_test_timeline)
        // The caller must put a TestFolderListItem under this key; the cast has no fallback.
        item = intent.getSerializableExtra("param_test_folder_list_item") as TestFolderListItem
        findViewById<TextView>(R.id.tv_name).text = item.name
        val attempts = findViewById<TextView>(R.id.tv_attempts)
        // A count of -1 and a missing count both show the unlimited label; a count of 3 shows "3".
        attempts.text = item.noOfAttempts?.takeIf { it != -1 }?.toString() ?: getString(R.string.unlimited)
        attempts.setOnClickListener { AttemptsBottomSheet(this, attempts.text.toString()).show(supportFragmentManager, null) }
        findViewById<TextView>(R.id.tv_time_range).setOnClickListener {
            // The sheet opens on the times chosen before ("Anytime" is no start time), so Done alone keeps them
            FreeTestTimeRangeBottomSheet(this, startText.takeIf { item.epochStartTime != -1L }, endText).apply {
                // Only positive epochs seed the sheet's dates; -1, 0 or null leave the sheet's own
                // defaults.
                item.epochStartTime?.takeIf { it > 0 }?.let { startDate = it }
                item.epochEndTime?.takeIf { it > 0 }?.let { endDate = it }
            }.show(supportFragmentManager, null)
        }
        findViewById<TextView>(R.id.btn_done).setOnClickListener { save() }
    }

    private fun save() {
        val body = JsonObject().apply {
            addProperty("noOfAttempts", item.noOfAttempts)
            addProperty("epochStartTime", item.epochStartTime)
            addProperty("epochEndTime", item.epochEndTime)
        }
        // A failure only shows an error; the item keeps the edited values, so Done can be pressed
        // again.
        dataManager.updateSharedTest(dataManager.getBaseUrl(), item.id, body)
            .subscribeOn(networkHelper.io())
            .observeOn(networkHelper.ui())
            .subscribe({
                TestSavedBottomSheet(this, intent.getBooleanExtra("param_test_edit_type", false)).show(supportFragmentManager, null)
            }, { showErrorCode(R.string.some_error_occurred) })
    }

    override fun onAttemptsSelected(attemptText: String?) {
        findViewById<TextView>(R.id.tv_attempts).text = attemptText
        // The reverse of the label rule: "3" stores 3, while any text that isn't a number, such as
        // the unlimited label, stores -1.
        item.noOfAttempts = attemptText?.toIntOrNull() ?: -1
    }

    override fun onStartTimeSelected(dateText: String?, millis: Long) {
        startText = dateText
        item.epochStartTime = millis
        // The label shows whichever halves are known; with only a start chosen it reads "start - "
        // until an end arrives.
        findViewById<TextView>(R.id.tv_time_range).text = "$startText - ${endText ?: ""}"
    }

    override fun onEndTimeSelected(dateText: String?, millis: Long) {
        endText = dateText
        item.epochEndTime = millis
        findViewById<TextView>(R.id.tv_time_range).text = "${startText ?: ""} - $endText"
    }

    override fun onConfirmed() {
        setResult(RESULT_OK)
        finish()
    }
}
