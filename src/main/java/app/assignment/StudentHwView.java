/*
 * Declares presenter operations beyond MvpPresenter, for views bounded by AssignmentDetailView;
 * StudentHwMembersInjector stores an instance of it into StudentHwActivity.presenter.
 */
package app.assignment;

import com.google.gson.JsonObject;

import app.ui.base.MvpPresenter;

public interface StudentHwView<V extends AssignmentDetailView> extends MvpPresenter<V> {

  int getSelectedPosition();

  void updateCounts(
    final int acceptedTotal,
    final int submittedTotal
  );

  void updateItem(
    final int selectedPosition,
    final int index
  );

  void showSortDialog(
    final int sortCategory,
    final int sortOrder,
    final JsonObject response
  );

  void showMessage(final String message);

  /**
   * loadDetail and updateStatus both pick their target by a homework id and a student id, each
   * passed as an int.
   */
  void loadDetail(final int homeworkId, final int studentId);

  void updateStatus(final int homeworkId, final int studentId, final String status);
}
