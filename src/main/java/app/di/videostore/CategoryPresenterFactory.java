/*
 * Creates CategoryPresenter objects for a view type V bounded by CategoryView. Three Providers,
 * for ApiDelegate, SchedulerProvider and CompositeDisposable, are stored at construction. get()
 * reads each one and hands the values to newInstance, which calls the presenter constructor in
 * that order. create() wraps the constructor and leaves V to the caller.
 */
package app.di.videostore;

import javax.inject.Provider;

import app.network.api.ApiDelegate;
import io.reactivex.disposables.CompositeDisposable;
import scheduler.SchedulerProvider;

public final class CategoryPresenterFactory<V extends CategoryView> implements Provider<CategoryPresenter<V>> {
  public final Provider<ApiDelegate> dataProvider;

  public final Provider<SchedulerProvider> networkProvider;

  public final Provider<CompositeDisposable> analyticsProvider;

  public CategoryPresenterFactory(Provider<ApiDelegate> dataProvider,
      Provider<SchedulerProvider> networkProvider, Provider<CompositeDisposable> analyticsProvider) {
    this.dataProvider = dataProvider;
    this.networkProvider = networkProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static <V extends CategoryView> CategoryPresenterFactory<V> create(
      Provider<ApiDelegate> dataProvider, Provider<SchedulerProvider> networkProvider,
      Provider<CompositeDisposable> analyticsProvider) {
    return new CategoryPresenterFactory<V>(dataProvider, networkProvider, analyticsProvider);
  }

  /**
   * The argument order follows the CategoryPresenter constructor, with SchedulerProvider before
   * CompositeDisposable.
   */
  public static <V extends CategoryView> CategoryPresenter<V> newInstance(ApiDelegate data,
      SchedulerProvider networkSchedulers, CompositeDisposable analyticsDisposable) {
    return new CategoryPresenter<V>(data, networkSchedulers, analyticsDisposable);
  }

  @Override
  public CategoryPresenter<V> get() {
    return newInstance(dataProvider.get(), networkProvider.get(), analyticsProvider.get());
  }
}
