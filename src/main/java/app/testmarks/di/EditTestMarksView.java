/*
 * Presenter contract for editing test marks over TestStatsView. It covers the current test model,
 * mark formatting, save reporting and stats loading by batch code.
 */
package app.testmarks.di;

import co.valmera.app.data.model.base.TestBaseModel;

import app.ui.base.BottomSheetPresenter;

public interface EditTestMarksView<V extends TestStatsView> extends BottomSheetPresenter<V> {
    boolean isEditable();
    boolean isPublished();

    TestBaseModel getTest();
    void setTest(TestBaseModel test);

    void showTest(TestBaseModel test);

    String formatMark(String mark);

    /**
     * Both the publishOnly and success flags arrive in this one call, alongside the counts.
     */
    void showMarksSaved(boolean publishOnly, int marksEntered, String activeSize, boolean success, int studentCount);

    void showMarkUpdate(int marksEntered, String stats);

    void loadTestStats(String batchCode, boolean withTestLink);
}
