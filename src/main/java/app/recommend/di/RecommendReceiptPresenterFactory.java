/*
 * Yields RecommendReceiptPresenter instances. create stores three providers. get asks each
 * provider for its value once and sends the ApiDelegate, SchedulerProvider and CompositeDisposable
 * to newInstance, which calls the presenter constructor. V must extend RecommendReceiptView, the
 * view type used when the presenter is injected into the activity.
 */
package app.recommend.di;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;
import app.network.api.ApiDelegate;
import scheduler.SchedulerProvider;

public final class RecommendReceiptPresenterFactory<V extends RecommendReceiptView> implements
    Provider {
  public final Provider<ApiDelegate> apiProvider;
  public final Provider<SchedulerProvider> schedulerProvider;
  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public RecommendReceiptPresenterFactory(Provider<ApiDelegate> apiProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.apiProvider = apiProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Nothing is memoized; each call returns a presenter distinct from earlier ones.
   */
  @Override
  public RecommendReceiptPresenter<V> get() {
    return newInstance(apiProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends RecommendReceiptView> RecommendReceiptPresenterFactory<V> create(
      Provider<ApiDelegate> apiProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new RecommendReceiptPresenterFactory<>(apiProvider, schedulerProvider,
        compositeDisposableProvider);
  }

  /**
   * Direct construction path for callers that already hold the three dependencies.
   */
  public static <V extends RecommendReceiptView> RecommendReceiptPresenter<V> newInstance(
      ApiDelegate api, SchedulerProvider scheduler, CompositeDisposable compositeDisposable) {
    return new RecommendReceiptPresenter<>(api, scheduler, compositeDisposable);
  }
}
