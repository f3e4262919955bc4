/*
 * Sets an OtpActivity's presenter field: injectMembers takes a presenter from the stored provider
 * and passes it to the static injectPresenter, which does the assignment.
 */
package app.di.otp;

import co.valmera.app.ui.common.otp.OtpActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OtpActivity_MembersInjector implements MembersInjector<OtpActivity> {
  @Override
  public void injectMembers(OtpActivity instance) {
    // Called per injection, so the provider decides whether presenters are shared.
    OtpActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(OtpActivity instance, OtpView<OtpMvpView> presenter) {
    instance.presenter = presenter;
  }

  private final Provider<OtpView<OtpMvpView>> presenterProvider;

  public OtpActivity_MembersInjector(Provider<OtpView<OtpMvpView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }
}
