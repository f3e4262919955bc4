/*
 * Creates GenericPresenter objects, for view types bounded by GenericView, from an ApiDelegate, a
 * SchedulerProvider and a CompositeDisposable. get() resolves the three stored providers and
 * passes their values to the static newInstance. newInstance can also be called with values
 * already in hand, and create stands in for the constructor.
 */
package app.injection.generic;

import app.network.api.ApiDelegate;

import io.reactivex.disposables.CompositeDisposable;

import scheduler.SchedulerProvider;

import javax.inject.Provider;

public final class GenericPresenterFactory<V extends GenericView> implements Provider {
  public final Provider<ApiDelegate> apiDelegateProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> disposableProvider;

  public GenericPresenterFactory(Provider<ApiDelegate> provider,
      Provider<SchedulerProvider> provider2, Provider<CompositeDisposable> provider3) {
    this.apiDelegateProvider = provider;
    schedulerProvider = provider2;
    disposableProvider = provider3;
  }

  /**
   * A new presenter results from every call. The providers are resolved left to right as API,
   * scheduler, disposable.
   */
  @Override
  public GenericPresenter<V> get() {
    return newInstance(apiDelegateProvider.get(), schedulerProvider.get(), disposableProvider.get());
  }

  public static <V extends GenericView> GenericPresenterFactory<V> create(
      Provider<ApiDelegate> provider, Provider<SchedulerProvider> provider2,
      Provider<CompositeDisposable> provider3) {
    return new GenericPresenterFactory<V>(provider, provider2, provider3);
  }

  public static <V extends GenericView> GenericPresenter<V> newInstance(
      ApiDelegate apiDelegate, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new GenericPresenter<V>(apiDelegate, schedulerProvider, compositeDisposable);
  }
}
