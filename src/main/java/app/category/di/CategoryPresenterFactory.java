/*
 * Creates CategoryPresenter instances for Dagger. create wraps three providers in a factory. get
 * pulls an ApiDelegate, a SchedulerProvider and a CompositeDisposable from them and passes them to
 * newInstance, which runs the presenter constructor. Code that already holds the three values can
 * call newInstance directly.
 */
package app.category.di;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;
import app.network.api.ApiDelegate;
import scheduler.SchedulerProvider;

public final class CategoryPresenterFactory<V extends CategoryView> implements Provider {
  public final Provider<ApiDelegate> apiProvider;
  public final Provider<SchedulerProvider> schedulerProvider;
  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public CategoryPresenterFactory(Provider<ApiDelegate> apiProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.apiProvider = apiProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Each call queries every provider once and builds a fresh presenter; the factory keeps no
   * instance between calls.
   */
  @Override
  public CategoryPresenter<V> get() {
    return newInstance(apiProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends CategoryView> CategoryPresenterFactory<V> create(
      Provider<ApiDelegate> apiProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CategoryPresenterFactory<>(apiProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * V only types the result; no view is attached at construction.
   */
  public static <V extends CategoryView> CategoryPresenter<V> newInstance(ApiDelegate api,
      SchedulerProvider scheduler,
      CompositeDisposable compositeDisposable) {
    return new CategoryPresenter<>(api, scheduler, compositeDisposable);
  }
}
