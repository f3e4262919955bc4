/*
 * Sets a PerformanceSubTabFragment's presenter field: injectMembers pulls one
 * PerformanceMvpPresenter from the stored provider and passes it to the static injectPresenter,
 * which assigns it.
 */
package app.di.support;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupportFragment_MembersInjector implements MembersInjector<PerformanceSubTabFragment> {
  @Override
  public void injectMembers(PerformanceSubTabFragment instance) {
    // The provider is asked on every injection, so its scope decides sharing.
    SupportFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PerformanceSubTabFragment instance,
      PerformanceMvpPresenter<PerformanceView> presenter) {
    instance.presenter = presenter;
  }

  private final Provider<PerformanceMvpPresenter<PerformanceView>> presenterProvider;

  public SupportFragment_MembersInjector(
      Provider<PerformanceMvpPresenter<PerformanceView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }
}
