package app.injection.notifications;

import app.network.api.ApiDelegate;

import ju.a_2;

import scheduler.SchedulerProvider;

import javax.inject.Provider;

public final class RecipientsPresenterFactory<V extends RecipientsView> implements Provider {
  public final Provider<ApiDelegate> apiDelegateProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<a_2> disposableProvider;

  public RecipientsPresenterFactory(Provider<ApiDelegate> provider,
      Provider<SchedulerProvider> provider2, Provider<a_2> provider3) {
    this.apiDelegateProvider = provider;
    schedulerProvider = provider2;
    disposableProvider = provider3;
  }

  @Override
  public RecipientsPresenterImpl<V> get() {
    return newInstance(apiDelegateProvider.get(), schedulerProvider.get(), disposableProvider.get());
  }

  public static <V extends RecipientsView> RecipientsPresenterFactory<V> create(
      Provider<ApiDelegate> provider, Provider<SchedulerProvider> provider2,
      Provider<a_2> provider3) {
    return new RecipientsPresenterFactory<V>(provider, provider2, provider3);
  }

  public static <V extends RecipientsView> RecipientsPresenterImpl<V> newInstance(ApiDelegate apiDelegate,
      SchedulerProvider schedulerProvider, a_2 compositeDisposable) {
    return new RecipientsPresenterImpl<V>(apiDelegate, schedulerProvider, compositeDisposable);
  }
}
