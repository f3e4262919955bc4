/*
 * Presenter contract for a homework detail screen over ParticipantsContract. It has edit and
 * submit state queries plus display calls keyed by homework id.
 */
package app.homework.di;

import app.ui.base.BottomSheetPresenter;

public interface HomeworkDetailView<V extends ParticipantsContract> extends BottomSheetPresenter<V> {
    boolean isEditable();

    boolean isSubmitted();

    void showHomeworkDetails(boolean submitted, int homeworkId, String title, String description);

    void showHomeworkUpdate(int totalParticipants, String stats);

    void showHomeworkStatus(int homeworkId);
}
