/*
 * Creates ProfilePresenterImpl objects for a view type V bounded by ProfileView. It holds three
 * Providers, for ApiDelegate, SchedulerProvider and CompositeDisposable. get() reads one value
 * from each and hands them to newInstance, which calls the presenter constructor in that order.
 * create() only wraps the constructor and leaves V to the caller.
 */
package app.di.parent;

import javax.inject.Provider;

import app.network.api.ApiDelegate;
import io.reactivex.disposables.CompositeDisposable;
import scheduler.SchedulerProvider;

public final class ParentPresenterFactory<V extends ProfileView> implements Provider<ProfilePresenterImpl<V>> {
  public final Provider<ApiDelegate> dataProvider;

  public final Provider<SchedulerProvider> networkProvider;

  public final Provider<CompositeDisposable> analyticsProvider;

  public ParentPresenterFactory(Provider<ApiDelegate> dataProvider,
      Provider<SchedulerProvider> networkProvider, Provider<CompositeDisposable> analyticsProvider) {
    this.dataProvider = dataProvider;
    this.networkProvider = networkProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static <V extends ProfileView> ParentPresenterFactory<V> create(
      Provider<ApiDelegate> dataProvider, Provider<SchedulerProvider> networkProvider,
      Provider<CompositeDisposable> analyticsProvider) {
    return new ParentPresenterFactory<V>(dataProvider, networkProvider, analyticsProvider);
  }

  public static <V extends ProfileView> ProfilePresenterImpl<V> newInstance(ApiDelegate data,
      SchedulerProvider networkSchedulers, CompositeDisposable analyticsDisposable) {
    return new ProfilePresenterImpl<V>(data, networkSchedulers, analyticsDisposable);
  }

  @Override
  public ProfilePresenterImpl<V> get() {
    // Every call builds a new presenter; whether the dependencies are shared across calls rests
    // with the Providers.
    return newInstance(dataProvider.get(), networkProvider.get(), analyticsProvider.get());
  }
}
