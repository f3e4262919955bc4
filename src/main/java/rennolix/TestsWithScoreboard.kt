package rennolix

import co.valmera.app.data.model.peerchallenge.FooterCard
import co.valmera.app.data.model.peerchallenge.ScoreBoardSummary

/** The batch's first page of tests with the offset of the next page (-1: none) and a student's scoreboard and footer card. */
class TestsWithScoreboard(
    val tests: List<TestListUiModel>,
    val nextOffset: Int,
    val summary: ScoreBoardSummary?,
    val card: FooterCard?
)
