/*
 * Assigns a PaidView presenter to a PaidFragment only through the static injectPresenter; calling
 * injectMembers throws UnsupportedOperationException.
 */
package paid;

import co.valmera.app.ui.tutor.feemanagement.paid.PaidFragment;

import dagger.MembersInjector;

public final class PaidFragmentInjector implements MembersInjector<PaidFragment> {
  @Override
  public void injectMembers(PaidFragment instance) {
    // Injection goes through the static method below.
    throw new UnsupportedOperationException();
  }

  public static void injectPresenter(PaidFragment instance, PaidView<ParticipantsView> presenter) {
    instance.presenter = presenter;
  }
}
