/*
 * Produces BatchInfoPresenter instances, for any view type bounded by BatchInfoScreen, from three
 * providers: an ApiDelegate, a SchedulerProvider and a CompositeDisposable. get() takes one value
 * from each provider and passes them to the static newInstance. The injection graph can also call
 * newInstance directly with ready values, and create wraps the constructor.
 */
package app.injection.batchinfo;

import app.network.api.ApiDelegate;

import co.valmera.app.ui.tutor.createbatch.batchinfo.BatchInfoPresenter;

import io.reactivex.disposables.CompositeDisposable;

import scheduler.SchedulerProvider;

import javax.inject.Provider;

public final class BatchInfoPresenterFactory<V extends BatchInfoScreen> implements Provider {
  public final Provider<ApiDelegate> apiDelegateProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> disposableProvider;

  public BatchInfoPresenterFactory(Provider<ApiDelegate> provider,
      Provider<SchedulerProvider> provider2, Provider<CompositeDisposable> provider3) {
    this.apiDelegateProvider = provider;
    schedulerProvider = provider2;
    disposableProvider = provider3;
  }

  /**
   * Each call builds a new presenter. The providers are queried left to right as API, scheduler,
   * then disposable, which matches the presenter constructor's argument order.
   */
  @Override
  public BatchInfoPresenter<V> get() {
    return newInstance(apiDelegateProvider.get(), schedulerProvider.get(), disposableProvider.get());
  }

  public static <V extends BatchInfoScreen> BatchInfoPresenterFactory<V> create(
      Provider<ApiDelegate> provider, Provider<SchedulerProvider> provider2,
      Provider<CompositeDisposable> provider3) {
    return new BatchInfoPresenterFactory<V>(provider, provider2, provider3);
  }

  public static <V extends BatchInfoScreen> BatchInfoPresenter<V> newInstance(
      ApiDelegate apiDelegate, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new BatchInfoPresenter<V>(apiDelegate, schedulerProvider, compositeDisposable);
  }
}
