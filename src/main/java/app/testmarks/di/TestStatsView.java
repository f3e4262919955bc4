/*
 * View contract that the test-marks presenter is parameterized on. It shows test links,
 * per-student stats, batch stats, and retry, progress or empty states.
 */
package app.testmarks.di;

import co.valmera.app.data.model.base.TestBaseModel;
import co.valmera.app.data.model.student.TestLinkModel;
import co.valmera.app.data.model.tests.stats.BatchStats;
import co.valmera.app.data.model.tests.student.StudentTestStatsv2;

import app.ui.base.BottomSheetView;

public interface TestStatsView extends BottomSheetView {
    void showTestLink(TestLinkModel.TestLink testLink, TestBaseModel testBaseModel);

    void showStats(StudentTestStatsv2 stats);

    void hideProgress5();

    void showEmptyState5();

    /**
     * The trueIfStudent flag is passed both here and to showBatchStats.
     */
    void showRetry(boolean trueIfStudent);

    void showBatchStats(BatchStats batchStats, boolean trueIfStudent);
}
