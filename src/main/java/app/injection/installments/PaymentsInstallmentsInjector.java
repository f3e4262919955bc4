/*
 * Gives PaymentsInstallmentsActivity its presenter, an InstallmentsView typed with
 * InstallmentsMvp. Only the static injectPresenter works, because injectMembers throws
 * UnsupportedOperationException.
 */
package app.injection.installments;

import co.valmera.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsActivity;

import dagger.MembersInjector;

public final class PaymentsInstallmentsInjector implements MembersInjector<PaymentsInstallmentsActivity> {
  @Override
  public void injectMembers(PaymentsInstallmentsActivity instance) {
    // Injection goes through the static method below.
    throw new UnsupportedOperationException();
  }

  /**
   * The activity is in a different package, so its presenter field must be public.
   */
  public static void injectPresenter(PaymentsInstallmentsActivity instance,
      InstallmentsView<InstallmentsMvp> presenter) {
    instance.presenter = presenter;
  }
}
