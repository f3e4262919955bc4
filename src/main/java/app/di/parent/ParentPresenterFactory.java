package app.di.parent;

import javax.inject.Provider;

import app.network.api.ApiDelegate;
import ju.a_2;
import scheduler.SchedulerProvider;

public final class ParentPresenterFactory<V extends ProfileView> implements Provider<ProfilePresenterImpl<V>> {
  public final Provider<ApiDelegate> dataProvider;

  public final Provider<SchedulerProvider> networkProvider;

  public final Provider<a_2> analyticsProvider;

  public ParentPresenterFactory(Provider<ApiDelegate> dataProvider,
      Provider<SchedulerProvider> networkProvider, Provider<a_2> analyticsProvider) {
    this.dataProvider = dataProvider;
    this.networkProvider = networkProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static <V extends ProfileView> ParentPresenterFactory<V> create(
      Provider<ApiDelegate> dataProvider, Provider<SchedulerProvider> networkProvider,
      Provider<a_2> analyticsProvider) {
    return new ParentPresenterFactory<V>(dataProvider, networkProvider, analyticsProvider);
  }

  public static <V extends ProfileView> ProfilePresenterImpl<V> newInstance(ApiDelegate data,
      SchedulerProvider networkSchedulers, a_2 analyticsDisposable) {
    return new ProfilePresenterImpl<V>(data, networkSchedulers, analyticsDisposable);
  }

  @Override
  public ProfilePresenterImpl<V> get() {
    return newInstance(dataProvider.get(), networkProvider.get(), analyticsProvider.get());
  }
}
