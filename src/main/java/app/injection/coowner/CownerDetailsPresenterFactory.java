package app.injection.coowner;

import app.network.api.ApiDelegate;

import co.valmera.app.ui.tutor.batchdetails.settings.coownerdetails.CownerDetailsPresenter;

import ju.a_2;

import scheduler.SchedulerProvider;

import javax.inject.Provider;

public final class CownerDetailsPresenterFactory<V extends CownerDetailsMvp> implements Provider {
  public final Provider<ApiDelegate> apiDelegateProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<a_2> disposableProvider;

  public CownerDetailsPresenterFactory(Provider<ApiDelegate> provider,
      Provider<SchedulerProvider> provider2, Provider<a_2> provider3) {
    this.apiDelegateProvider = provider;
    schedulerProvider = provider2;
    disposableProvider = provider3;
  }

  @Override
  public CownerDetailsPresenter<V> get() {
    return newInstance(apiDelegateProvider.get(), schedulerProvider.get(), disposableProvider.get());
  }

  public static <V extends CownerDetailsMvp> CownerDetailsPresenterFactory<V> create(
      Provider<ApiDelegate> provider, Provider<SchedulerProvider> provider2,
      Provider<a_2> provider3) {
    return new CownerDetailsPresenterFactory<V>(provider, provider2, provider3);
  }

  public static <V extends CownerDetailsMvp> CownerDetailsPresenter<V> newInstance(
      ApiDelegate apiDelegate, SchedulerProvider schedulerProvider,
      a_2 compositeDisposable) {
    return new CownerDetailsPresenter<V>(apiDelegate, schedulerProvider, compositeDisposable);
  }
}
