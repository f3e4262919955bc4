package app.injection.batchinfo;

import app.network.api.ApiDelegate;

import co.valmera.app.ui.tutor.createbatch.batchinfo.BatchInfoPresenter;

import ju.a_2;

import scheduler.SchedulerProvider;

import javax.inject.Provider;

public final class BatchInfoPresenterFactory<V extends BatchInfoScreen> implements Provider {
  public final Provider<ApiDelegate> apiDelegateProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<a_2> disposableProvider;

  public BatchInfoPresenterFactory(Provider<ApiDelegate> provider,
      Provider<SchedulerProvider> provider2, Provider<a_2> provider3) {
    this.apiDelegateProvider = provider;
    schedulerProvider = provider2;
    disposableProvider = provider3;
  }

  @Override
  public BatchInfoPresenter<V> get() {
    return newInstance(apiDelegateProvider.get(), schedulerProvider.get(), disposableProvider.get());
  }

  public static <V extends BatchInfoScreen> BatchInfoPresenterFactory<V> create(
      Provider<ApiDelegate> provider, Provider<SchedulerProvider> provider2,
      Provider<a_2> provider3) {
    return new BatchInfoPresenterFactory<V>(provider, provider2, provider3);
  }

  public static <V extends BatchInfoScreen> BatchInfoPresenter<V> newInstance(
      ApiDelegate apiDelegate, SchedulerProvider schedulerProvider,
      a_2 compositeDisposable) {
    return new BatchInfoPresenter<V>(apiDelegate, schedulerProvider, compositeDisposable);
  }
}
