/*
 * Puts a PaymentsPresenter typed to PaymentsView into a PaymentsListingActivity through the static
 * injectPresenter. The instance method injectMembers always throws UnsupportedOperationException,
 * so callers must use the static helper to inject.
 */
package app.di.activity;

import co.valmera.app.ui.common.userprofile.paymentsfragment.paymentslisting.PaymentsListingActivity;

import dagger.MembersInjector;

import app.payments.PaymentsPresenter;
import app.payments.PaymentsView;

public final class PaymentsListingActivityInjector implements MembersInjector<PaymentsListingActivity> {
  @Override
  public void injectMembers(PaymentsListingActivity instance) {
    // Members are injected through the static helper below.
    throw new UnsupportedOperationException();
  }

  public static void injectPresenter(PaymentsListingActivity instance,
      PaymentsPresenter<PaymentsView> presenter) {
    instance.presenter = presenter;
  }
}
