package app.leaderboard

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.ProgramRun.Companion.visibleTexts
import co.valmera.app.ServedApp
import co.valmera.app.data.model.leaderboard.Leaderboard
import co.valmera.app.ui.base.BaseActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The leaderboard screen is a bare skeleton in the tree: the rows are shown in a list of a plain screen. */
@RunWith(RobolectricTestRunner::class)
class LeaderboardAdapterTest {

    /** Nothing here calls the server, but the app's graph needs its address to build. */
    @get:Rule
    val app = ServedApp(token = null)

    @Test
    fun eachStudentsRankMarksAndAccuracyAreShownAndEmptyRowsHidden() {
        // Ravi has no accuracy. The third row has only rank -1.
        val rows: ArrayList<Leaderboard> = Gson().fromJson("""[
            {"name": "Asha", "rank": 1, "scoredMarks": 95.5, "accuracy": 92.5},
            {"name": "Ravi", "rank": 4, "scoredMarks": 61},
            {"rank": -1}]""", object : TypeToken<ArrayList<Leaderboard>>() {}.type)
        val screen = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val list = RecyclerView(screen).apply { layoutManager = LinearLayoutManager(screen); adapter = LeaderboardAdapter(screen, rows) }
        screen.setContentView(list)
        // The rows are laid out by hand so the adapter binds them.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)

        val texts = visibleTexts(screen)
        // Marks are shown with two decimals: 95.5 becomes "95.50" and 61 becomes "61.00". Accuracy
        // is shown as " 92.5 %", with the leading space. Rank 4 is shown as "#4".
        assertTrue(texts.toString(), texts.containsAll(listOf("Asha", "95.50", " 92.5 %", "Ravi", "61.00", "#4")))
        // Rank 1 is not shown as the text "#1".
        assertFalse(texts.toString(), texts.contains("#1"))
        // The row with rank -1 is hidden.
        assertFalse(list.getChildAt(2).isShown)
    }
}
