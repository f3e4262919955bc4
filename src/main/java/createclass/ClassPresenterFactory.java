package createclass;

import javax.inject.Provider;

import app.network.api.ApiDelegate;
import ju.a_2;
import scheduler.SchedulerProvider;

public final class ClassPresenterFactory<V extends ClassView> implements Provider<ClassPresenter<V>> {
  public final Provider<ApiDelegate> dataProvider;

  public final Provider<SchedulerProvider> networkProvider;

  public final Provider<a_2> analyticsProvider;

  public ClassPresenterFactory(Provider<ApiDelegate> dataProvider,
      Provider<SchedulerProvider> networkProvider, Provider<a_2> analyticsProvider) {
    this.dataProvider = dataProvider;
    this.networkProvider = networkProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static <V extends ClassView> ClassPresenterFactory<V> create(
      Provider<ApiDelegate> dataProvider, Provider<SchedulerProvider> networkProvider,
      Provider<a_2> analyticsProvider) {
    return new ClassPresenterFactory<V>(dataProvider, networkProvider, analyticsProvider);
  }

  public static <V extends ClassView> ClassPresenter<V> newInstance(ApiDelegate data,
      SchedulerProvider networkSchedulers, a_2 analyticsDisposable) {
    return new ClassPresenter<V>(data, networkSchedulers, analyticsDisposable);
  }

  @Override
  public ClassPresenter<V> get() {
    return newInstance(dataProvider.get(), networkProvider.get(), analyticsProvider.get());
  }
}
