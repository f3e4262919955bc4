/*
 * Builds ClassPresenter objects for a view type V bounded by ClassView. Three Providers, for
 * ApiDelegate, SchedulerProvider and CompositeDisposable, are stored once. get() reads each one
 * and passes the values to newInstance, which calls the presenter constructor in that order.
 * create() only wraps the constructor.
 */
package createclass;

import javax.inject.Provider;

import app.network.api.ApiDelegate;
import io.reactivex.disposables.CompositeDisposable;
import scheduler.SchedulerProvider;

public final class ClassPresenterFactory<V extends ClassView> implements Provider<ClassPresenter<V>> {
  public final Provider<ApiDelegate> dataProvider;

  public final Provider<SchedulerProvider> networkProvider;

  public final Provider<CompositeDisposable> analyticsProvider;

  public ClassPresenterFactory(Provider<ApiDelegate> dataProvider,
      Provider<SchedulerProvider> networkProvider, Provider<CompositeDisposable> analyticsProvider) {
    this.dataProvider = dataProvider;
    this.networkProvider = networkProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static <V extends ClassView> ClassPresenterFactory<V> create(
      Provider<ApiDelegate> dataProvider, Provider<SchedulerProvider> networkProvider,
      Provider<CompositeDisposable> analyticsProvider) {
    return new ClassPresenterFactory<V>(dataProvider, networkProvider, analyticsProvider);
  }

  public static <V extends ClassView> ClassPresenter<V> newInstance(ApiDelegate data,
      SchedulerProvider networkSchedulers, CompositeDisposable analyticsDisposable) {
    return new ClassPresenter<V>(data, networkSchedulers, analyticsDisposable);
  }

  @Override
  public ClassPresenter<V> get() {
    // Every call creates a new presenter; sharing of dependencies depends on the Providers.
    return newInstance(dataProvider.get(), networkProvider.get(), analyticsProvider.get());
  }
}
