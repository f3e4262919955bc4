/*
 * Puts an UnpaidView<UnpaidContract> into UnpaidFragment.presenter through the static
 * injectPresenter. injectMembers throws UnsupportedOperationException, so the static method is the
 * only working path.
 */
package app.injection.fees;

import co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidFragment;

import dagger.MembersInjector;

public final class UnpaidMembersInjector implements MembersInjector<UnpaidFragment> {
  @Override
  public void injectMembers(UnpaidFragment instance) {
    // Injection goes through the static method below.
    throw new UnsupportedOperationException();
  }

  public static void injectPresenter(
    final UnpaidFragment view,
    final UnpaidView<UnpaidContract> presenter
  ) {
    view.presenter = presenter;
  }
}
