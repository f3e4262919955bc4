package app.injection.generic;

import app.network.api.ApiDelegate;

import ju.a_2;

import scheduler.SchedulerProvider;

import javax.inject.Provider;

public final class GenericPresenterFactory<V extends GenericView> implements Provider {
  public final Provider<ApiDelegate> apiDelegateProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<a_2> disposableProvider;

  public GenericPresenterFactory(Provider<ApiDelegate> provider,
      Provider<SchedulerProvider> provider2, Provider<a_2> provider3) {
    this.apiDelegateProvider = provider;
    schedulerProvider = provider2;
    disposableProvider = provider3;
  }

  @Override
  public GenericPresenter<V> get() {
    return newInstance(apiDelegateProvider.get(), schedulerProvider.get(), disposableProvider.get());
  }

  public static <V extends GenericView> GenericPresenterFactory<V> create(
      Provider<ApiDelegate> provider, Provider<SchedulerProvider> provider2,
      Provider<a_2> provider3) {
    return new GenericPresenterFactory<V>(provider, provider2, provider3);
  }

  public static <V extends GenericView> GenericPresenter<V> newInstance(
      ApiDelegate apiDelegate, SchedulerProvider schedulerProvider,
      a_2 compositeDisposable) {
    return new GenericPresenter<V>(apiDelegate, schedulerProvider, compositeDisposable);
  }
}
