/*
 * Opens the tutor's test performance screen for a test with ids 9 and 5, and checks the
 * leaderboard fetched for it. The request path carries the test id, with the batch test id, limit
 * 20 and offset 0 as query parameters. Picking a batch and applying the filter sends a second
 * request that adds the chosen ids as an encoded array. When no answer is set, the request fails
 * and the leaderboard frame shows its retry view.
 */
package app.leaderboard

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ProgramRun.Companion.waitFor
import co.valmera.app.ServedApp
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.base.TestBaseModel
import co.valmera.app.ui.tutor.testdetails.TestPerformanceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A tutor's test performance screen (opened as the batch's test list opens it) shows the test's leaderboard. */
@RunWith(RobolectricTestRunner::class)
class LeaderboardFragmentTest {

    @get:Rule
    val app = ServedApp()

    /**
     * The extras are the test, an empty batch and the ongoing flag. Each call builds a new
     * activity, so the server's request list holds only this test's requests.
     */
    private fun open(): TestPerformanceActivity {
        val test = TestBaseModel().apply { testId = 9; batchTestId = 5 }
        val intent = Intent(RuntimeEnvironment.getApplication(), TestPerformanceActivity::class.java)
            .putExtra("param_test", test).putExtra("param_batch_details", BatchBaseModel()).putExtra("param_is_ongoing", true)
        return Robolectric.buildActivity(TestPerformanceActivity::class.java, intent).setup().get()
    }

    @Test
    fun theLeaderboardIsShownAndThePickedBatchesAskItAgain() {
        // The answer is keyed by method and by path with .json appended. The asserted request path
        // below carries a query string, so matching ignores the query.
        app.answer("GET/v2/leaderboard/batches/tests/stats/9.json", """{"data": {"leaderboard": [
            {"name": "Asha Rao", "rank": 1, "scoredMarks": 45.5}, {"name": "Ravi Kumar", "rank": 4, "scoredMarks": 30}],
            "batches": [{"name": "Morning batch", "id": 3}, {"name": "Evening batch", "id": 4}]}}""")

        val screen = open()
        val board = screen.findViewById<RecyclerView>(R.id.rv_leaderboard)
        // Rows exist only once the list is measured and laid out, so each poll lays it out again
        // before reading the texts.
        waitFor { board.measure(0, 0); board.layout(0, 0, 1000, 2000); visibleTexts(screen).contains("Ravi Kumar") }
        val texts = visibleTexts(screen)
        // Marks arrive as 45.5 and 30 and are expected with two decimals, as 45.50 and 30.00; rank
        // 4 shows as #4.
        assertTrue(texts.toString(), texts.containsAll(listOf("Asha Rao", "45.50", "Ravi Kumar", "30.00", "#4", "Morning batch")))
        assertEquals("/v2/leaderboard/batches/tests/stats/9?limit=20&offset=0&batchTestId=5", app.server.requests.single().path)

        screen.findViewById<RecyclerView>(R.id.rv_batches).getChildAt(0).findViewById<View>(R.id.tv_batch_name).performClick()
        screen.findViewById<View>(R.id.tv_apply_filter).performClick()
        waitFor { app.server.requests.size == 2 }
        // %5B3%5D is [3] URL-encoded: the tapped first batch has id 3, and the first request's
        // parameters stay in front of it.
        assertEquals("/v2/leaderboard/batches/tests/stats/9?limit=20&offset=0&batchTestId=5&batchIdArray=%5B3%5D",
            app.server.requests[1].path)
    }

    @Test
    fun aServerErrorShowsRetry() {
        // No leaderboard answer is set here, so the request fails and the retry view inside
        // fl_leaderboard turns visible.
        val screen = open()
        val retry = screen.findViewById<View>(R.id.fl_leaderboard).findViewById<View>(R.id.tv_retry)
        waitFor { retry.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, retry.visibility)
    }
}
