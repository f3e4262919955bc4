/*
 * Declares presenter operations on top of BottomSheetPresenter, with V bounded by UnpaidContract;
 * UnpaidMembersInjector stores an instance of it into UnpaidFragment.presenter.
 */
package app.injection.fees;

import java.util.HashSet;

import app.ui.base.BottomSheetPresenter;

public interface UnpaidView<V extends UnpaidContract> extends BottomSheetPresenter<V> {

  /**
   * This method and onSearchResults both take ids as a HashSet<Integer>, so each id appears at
   * most once and no order is carried.
   */
  void onFilterApplied(
    final String startDate,
    final String endDate,
    final int sortOrder,
    final HashSet<Integer> selectedIds
  );

  void onSearchResults(
    final String query,
    final String fees,
    final int totalItems,
    final HashSet<Integer> selectedIds
  );

  boolean isLoading();

  boolean isEmpty();

  void showError(final String message);

  void refresh();

  void updateTotals(
    final int total,
    final int paid,
    final int unpaid
  );

  void removeItem(final int position);
}
