/*
 * Creates CownerDetailsPresenter objects, for view types bounded by CownerDetailsMvp, from an
 * ApiDelegate, a SchedulerProvider and a CompositeDisposable. The three providers are stored in
 * the constructor. get() resolves each one and forwards the values to the static newInstance,
 * which is also usable when the values are already known. create mirrors the constructor as a
 * static call.
 */
package app.injection.coowner;

import app.network.api.ApiDelegate;

import co.valmera.app.ui.tutor.batchdetails.settings.coownerdetails.CownerDetailsPresenter;

import io.reactivex.disposables.CompositeDisposable;

import scheduler.SchedulerProvider;

import javax.inject.Provider;

public final class CownerDetailsPresenterFactory<V extends CownerDetailsMvp> implements Provider {
  public final Provider<ApiDelegate> apiDelegateProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> disposableProvider;

  public CownerDetailsPresenterFactory(Provider<ApiDelegate> provider,
      Provider<SchedulerProvider> provider2, Provider<CompositeDisposable> provider3) {
    this.apiDelegateProvider = provider;
    schedulerProvider = provider2;
    disposableProvider = provider3;
  }

  /**
   * Every call yields a fresh presenter. Arguments are evaluated left to right, so the API,
   * scheduler and disposable providers are asked in that order.
   */
  @Override
  public CownerDetailsPresenter<V> get() {
    return newInstance(apiDelegateProvider.get(), schedulerProvider.get(), disposableProvider.get());
  }

  public static <V extends CownerDetailsMvp> CownerDetailsPresenterFactory<V> create(
      Provider<ApiDelegate> provider, Provider<SchedulerProvider> provider2,
      Provider<CompositeDisposable> provider3) {
    return new CownerDetailsPresenterFactory<V>(provider, provider2, provider3);
  }

  public static <V extends CownerDetailsMvp> CownerDetailsPresenter<V> newInstance(
      ApiDelegate apiDelegate, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new CownerDetailsPresenter<V>(apiDelegate, schedulerProvider, compositeDisposable);
  }
}
