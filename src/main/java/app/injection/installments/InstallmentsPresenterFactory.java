/*
 * Produces InstallmentsPresenter instances, for view types bounded by InstallmentsMvp, from
 * providers of ApiDelegate, SchedulerProvider and CompositeDisposable. The constructor stores the
 * three providers. get() resolves each one and passes the results to the static newInstance, which
 * builds the presenter in the same argument order. create offers the constructor as a static
 * method.
 */
package app.injection.installments;

import app.network.api.ApiDelegate;

import co.valmera.app.ui.tutor.feemanagement.feerecord.installments.InstallmentsPresenter;

import io.reactivex.disposables.CompositeDisposable;

import scheduler.SchedulerProvider;

import javax.inject.Provider;

public final class InstallmentsPresenterFactory<V extends InstallmentsMvp> implements Provider {
  public final Provider<ApiDelegate> apiDelegateProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> disposableProvider;

  public InstallmentsPresenterFactory(Provider<ApiDelegate> provider,
      Provider<SchedulerProvider> provider2, Provider<CompositeDisposable> provider3) {
    this.apiDelegateProvider = provider;
    schedulerProvider = provider2;
    disposableProvider = provider3;
  }

  /**
   * Each call creates a separate presenter. Java's left-to-right argument evaluation means the API
   * provider is read first and the disposable provider last.
   */
  @Override
  public InstallmentsPresenter<V> get() {
    return newInstance(apiDelegateProvider.get(), schedulerProvider.get(), disposableProvider.get());
  }

  public static <V extends InstallmentsMvp> InstallmentsPresenterFactory<V> create(
      Provider<ApiDelegate> provider, Provider<SchedulerProvider> provider2,
      Provider<CompositeDisposable> provider3) {
    return new InstallmentsPresenterFactory<V>(provider, provider2, provider3);
  }

  public static <V extends InstallmentsMvp> InstallmentsPresenter<V> newInstance(
      ApiDelegate apiDelegate, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new InstallmentsPresenter<V>(apiDelegate, schedulerProvider, compositeDisposable);
  }
}
