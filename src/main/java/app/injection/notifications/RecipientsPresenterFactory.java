/*
 * Creates RecipientsPresenterImpl objects, for view types bounded by RecipientsView, from an
 * ApiDelegate, a SchedulerProvider and a CompositeDisposable. get() resolves the three providers
 * and hands their values to the static newInstance. newInstance is usable on its own with resolved
 * values, and create is a static form of the constructor.
 */
package app.injection.notifications;

import app.network.api.ApiDelegate;

import io.reactivex.disposables.CompositeDisposable;

import scheduler.SchedulerProvider;

import javax.inject.Provider;

public final class RecipientsPresenterFactory<V extends RecipientsView> implements Provider {
  public final Provider<ApiDelegate> apiDelegateProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> disposableProvider;

  public RecipientsPresenterFactory(Provider<ApiDelegate> provider,
      Provider<SchedulerProvider> provider2, Provider<CompositeDisposable> provider3) {
    this.apiDelegateProvider = provider;
    schedulerProvider = provider2;
    disposableProvider = provider3;
  }

  /**
   * Every call returns a new RecipientsPresenterImpl. Its providers are queried left to right in
   * the order API, scheduler, disposable.
   */
  @Override
  public RecipientsPresenterImpl<V> get() {
    return newInstance(apiDelegateProvider.get(), schedulerProvider.get(), disposableProvider.get());
  }

  public static <V extends RecipientsView> RecipientsPresenterFactory<V> create(
      Provider<ApiDelegate> provider, Provider<SchedulerProvider> provider2,
      Provider<CompositeDisposable> provider3) {
    return new RecipientsPresenterFactory<V>(provider, provider2, provider3);
  }

  public static <V extends RecipientsView> RecipientsPresenterImpl<V> newInstance(ApiDelegate apiDelegate,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new RecipientsPresenterImpl<V>(apiDelegate, schedulerProvider, compositeDisposable);
  }
}
